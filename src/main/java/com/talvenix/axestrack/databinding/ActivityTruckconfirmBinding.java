/*
 * Holds references to the truck-confirm layout: a ScrollView holding eleven TextViews, the
 * bidprice EditText, the buttonYesTruck Button and the truckImage ImageView. inflate builds
 * R.layout.activity_truckconfirm and passes the root to bind. bind finds all fourteen views by ID
 * and stops and throws at the first one that is absent. Only when every lookup succeeds does it
 * build the object through the private constructor.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityTruckconfirmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView TextView1;

  @NonNull
  public final TextView TextView10;

  @NonNull
  public final TextView TextView11;

  @NonNull
  public final TextView TextView12;

  @NonNull
  public final TextView TextView13;

  @NonNull
  public final TextView TextView15;

  @NonNull
  public final TextView TextView3;

  @NonNull
  public final TextView TextView6;

  @NonNull
  public final TextView TextView7;

  @NonNull
  public final TextView TextView9;

  /**
   * Bound from the ID TextView_Heading3; the underscore is dropped from the field name.
   */
  @NonNull
  public final TextView TextViewHeading3;

  @NonNull
  public final EditText bidprice;

  @NonNull
  public final Button buttonYesTruck;

  @NonNull
  public final ImageView truckImage;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityTruckconfirmBinding(@NonNull ScrollView rootView, @NonNull TextView TextView1,
      @NonNull TextView TextView10, @NonNull TextView TextView11, @NonNull TextView TextView12,
      @NonNull TextView TextView13, @NonNull TextView TextView15, @NonNull TextView TextView3,
      @NonNull TextView TextView6, @NonNull TextView TextView7, @NonNull TextView TextView9,
      @NonNull TextView TextViewHeading3, @NonNull EditText bidprice,
      @NonNull Button buttonYesTruck, @NonNull ImageView truckImage) {
    this.rootView = rootView;
    this.TextView1 = TextView1;
    this.TextView10 = TextView10;
    this.TextView11 = TextView11;
    this.TextView12 = TextView12;
    this.TextView13 = TextView13;
    this.TextView15 = TextView15;
    this.TextView3 = TextView3;
    this.TextView6 = TextView6;
    this.TextView7 = TextView7;
    this.TextView9 = TextView9;
    this.TextViewHeading3 = TextViewHeading3;
    this.bidprice = bidprice;
    this.buttonYesTruck = buttonYesTruck;
    this.truckImage = truckImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, the top of the layout.
    return rootView;
  }

  @NonNull
  public static ActivityTruckconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruckconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_truckconfirm, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTruckconfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // IDs are checked in this fixed order, which sorts them by name: TextView1, TextView10 to
    // TextView13, TextView15, TextView3, TextView6, TextView7, TextView9, TextView_Heading3, then
    // the lowercase IDs. If both TextView3 and bidprice are missing, the error names TextView3,
    // because it is reached first.
    missingId: {
      id = R.id.TextView1;
      // findViewById is generic, so each assignment casts. A view of another type under the ID
      // throws ClassCastException rather than being reported as missing.
      TextView TextView1 = rootView.findViewById(id);
      if (TextView1 == null) {
        break missingId;
      }

      id = R.id.TextView10;
      TextView TextView10 = rootView.findViewById(id);
      if (TextView10 == null) {
        break missingId;
      }

      id = R.id.TextView11;
      TextView TextView11 = rootView.findViewById(id);
      if (TextView11 == null) {
        break missingId;
      }

      id = R.id.TextView12;
      TextView TextView12 = rootView.findViewById(id);
      if (TextView12 == null) {
        break missingId;
      }

      id = R.id.TextView13;
      TextView TextView13 = rootView.findViewById(id);
      if (TextView13 == null) {
        break missingId;
      }

      id = R.id.TextView15;
      TextView TextView15 = rootView.findViewById(id);
      if (TextView15 == null) {
        break missingId;
      }

      id = R.id.TextView3;
      TextView TextView3 = rootView.findViewById(id);
      if (TextView3 == null) {
        break missingId;
      }

      id = R.id.TextView6;
      TextView TextView6 = rootView.findViewById(id);
      if (TextView6 == null) {
        break missingId;
      }

      id = R.id.TextView7;
      TextView TextView7 = rootView.findViewById(id);
      if (TextView7 == null) {
        break missingId;
      }

      id = R.id.TextView9;
      TextView TextView9 = rootView.findViewById(id);
      if (TextView9 == null) {
        break missingId;
      }

      id = R.id.TextView_Heading3;
      TextView TextViewHeading3 = rootView.findViewById(id);
      if (TextViewHeading3 == null) {
        break missingId;
      }

      id = R.id.bidprice;
      EditText bidprice = rootView.findViewById(id);
      if (bidprice == null) {
        break missingId;
      }

      id = R.id.buttonYesTruck;
      Button buttonYesTruck = rootView.findViewById(id);
      if (buttonYesTruck == null) {
        break missingId;
      }

      id = R.id.truckImage;
      ImageView truckImage = rootView.findViewById(id);
      if (truckImage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the ScrollView cast throws
      // ClassCastException if the root is of another type.
      return new ActivityTruckconfirmBinding((ScrollView) rootView, TextView1, TextView10,
          TextView11, TextView12, TextView13, TextView15, TextView3, TextView6, TextView7,
          TextView9, TextViewHeading3, bidprice, buttonYesTruck, truckImage);
    }
    // id still holds the last ID tried, the one whose lookup returned null; getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vehicle_info_trip_details layout to typed view references. The inflate methods load
 * the layout and pass its root to bind, or a caller can hand an already inflated root straight to
 * bind. bind resolves twenty-two child views by resource ID and stops at the first one that is
 * absent. Only when all of them are found does it call the private constructor, so every instance
 * holds a complete set of non-null views. Callers read children through the public final fields
 * and reach the FrameLayout root through getRoot.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class VehicleInfoTripDetailsBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; bind casts the view it receives to FrameLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so when it is missing along with later views, its ID is the one
   * reported.
   */
  @NonNull
  public final LinearLayout custseen13;

  @NonNull
  public final LinearLayout custsen11;

  @NonNull
  public final LinearLayout custsen12;

  @NonNull
  public final LinearLayout custsen14;

  @NonNull
  public final LinearLayout custsen15;

  @NonNull
  public final CardView cv;

  /**
   * Handed over as found; nothing in this class sets an adapter or layout manager on it, so
   * callers must do that before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textcustsen11;

  @NonNull
  public final TextView textcustsen11Value;

  @NonNull
  public final TextView textcustsen12;

  @NonNull
  public final TextView textcustsen12Value;

  @NonNull
  public final TextView textcustsen13;

  @NonNull
  public final TextView textcustsen13Value;

  @NonNull
  public final TextView textcustsen14;

  @NonNull
  public final TextView textcustsen14Value;

  @NonNull
  public final TextView textcustsen15;

  @NonNull
  public final TextView textcustsen15Value;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView vNumber;

  @NonNull
  public final TextView vNumberValue;

  @NonNull
  public final CardView vehicleInfo;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter
   * once all lookups have succeeded.
   */
  private VehicleInfoTripDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout custseen13, @NonNull LinearLayout custsen11,
      @NonNull LinearLayout custsen12, @NonNull LinearLayout custsen14,
      @NonNull LinearLayout custsen15, @NonNull CardView cv, @NonNull RecyclerView recyclerView,
      @NonNull TextView textcustsen11, @NonNull TextView textcustsen11Value,
      @NonNull TextView textcustsen12, @NonNull TextView textcustsen12Value,
      @NonNull TextView textcustsen13, @NonNull TextView textcustsen13Value,
      @NonNull TextView textcustsen14, @NonNull TextView textcustsen14Value,
      @NonNull TextView textcustsen15, @NonNull TextView textcustsen15Value,
      @NonNull TextView title, @NonNull ImageView titleIcon, @NonNull TextView vNumber,
      @NonNull TextView vNumberValue, @NonNull CardView vehicleInfo) {
    this.rootView = rootView;
    this.custseen13 = custseen13;
    this.custsen11 = custsen11;
    this.custsen12 = custsen12;
    this.custsen14 = custsen14;
    this.custsen15 = custsen15;
    this.cv = cv;
    this.recyclerView = recyclerView;
    this.textcustsen11 = textcustsen11;
    this.textcustsen11Value = textcustsen11Value;
    this.textcustsen12 = textcustsen12;
    this.textcustsen12Value = textcustsen12Value;
    this.textcustsen13 = textcustsen13;
    this.textcustsen13Value = textcustsen13Value;
    this.textcustsen14 = textcustsen14;
    this.textcustsen14Value = textcustsen14Value;
    this.textcustsen15 = textcustsen15;
    this.textcustsen15Value = textcustsen15Value;
    this.title = title;
    this.titleIcon = titleIcon;
    this.vNumber = vNumber;
    this.vNumberValue = vNumberValue;
    this.vehicleInfo = vehicleInfo;
  }

  /**
   * Returns the FrameLayout given to bind; when inflate ran without attaching, the caller adds
   * this view to a container itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout parameters declared on the root are not applied and
   * nothing is attached.
   */
  @NonNull
  public static VehicleInfoTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The LayoutInflater call always gets false for attaching, so parent only supplies LayoutParams;
   * the root is then added with addView when attachToParent is true, which requires parent to be
   * non-null in that case. bind runs on the new root either way, so a missing child throws before
   * anything is returned, but after the root may already have been added to parent.
   */
  @NonNull
  public static VehicleInfoTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_info_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its constant in id before calling findViewById, which searches rootView and
   * its descendants, so a break leaves behind the ID of the view that failed. Example: if
   * textcustsen12 is absent, the nine lookups before it succeed, id becomes R.id.textcustsen12,
   * the break skips the return, and the exception names that ID.
   */
  @NonNull
  public static VehicleInfoTripDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Labelled block: each break jumps to just past its closing brace, skipping the return, so
    // reaching the code below means a lookup failed.
    missingId: {
      id = R.id.custseen13;
      LinearLayout custseen13 = rootView.findViewById(id);
      if (custseen13 == null) {
        break missingId;
      }

      id = R.id.custsen11;
      LinearLayout custsen11 = rootView.findViewById(id);
      if (custsen11 == null) {
        break missingId;
      }

      id = R.id.custsen12;
      LinearLayout custsen12 = rootView.findViewById(id);
      if (custsen12 == null) {
        break missingId;
      }

      id = R.id.custsen14;
      LinearLayout custsen14 = rootView.findViewById(id);
      if (custsen14 == null) {
        break missingId;
      }

      id = R.id.custsen15;
      LinearLayout custsen15 = rootView.findViewById(id);
      if (custsen15 == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textcustsen11;
      TextView textcustsen11 = rootView.findViewById(id);
      if (textcustsen11 == null) {
        break missingId;
      }

      id = R.id.textcustsen11Value;
      TextView textcustsen11Value = rootView.findViewById(id);
      if (textcustsen11Value == null) {
        break missingId;
      }

      id = R.id.textcustsen12;
      TextView textcustsen12 = rootView.findViewById(id);
      if (textcustsen12 == null) {
        break missingId;
      }

      id = R.id.textcustsen12Value;
      TextView textcustsen12Value = rootView.findViewById(id);
      if (textcustsen12Value == null) {
        break missingId;
      }

      id = R.id.textcustsen13;
      TextView textcustsen13 = rootView.findViewById(id);
      if (textcustsen13 == null) {
        break missingId;
      }

      id = R.id.textcustsen13Value;
      TextView textcustsen13Value = rootView.findViewById(id);
      if (textcustsen13Value == null) {
        break missingId;
      }

      id = R.id.textcustsen14;
      TextView textcustsen14 = rootView.findViewById(id);
      if (textcustsen14 == null) {
        break missingId;
      }

      id = R.id.textcustsen14Value;
      TextView textcustsen14Value = rootView.findViewById(id);
      if (textcustsen14Value == null) {
        break missingId;
      }

      id = R.id.textcustsen15;
      TextView textcustsen15 = rootView.findViewById(id);
      if (textcustsen15 == null) {
        break missingId;
      }

      id = R.id.textcustsen15Value;
      TextView textcustsen15Value = rootView.findViewById(id);
      if (textcustsen15Value == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Resource ID title_icon maps to the field titleIcon; the same happens below for
      // vehicle_info and vehicleInfo.
      id = R.id.title_icon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.vNumber;
      TextView vNumber = rootView.findViewById(id);
      if (vNumber == null) {
        break missingId;
      }

      id = R.id.vNumberValue;
      TextView vNumberValue = rootView.findViewById(id);
      if (vNumberValue == null) {
        break missingId;
      }

      id = R.id.vehicle_info;
      CardView vehicleInfo = rootView.findViewById(id);
      if (vehicleInfo == null) {
        break missingId;
      }

      // Runs only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new VehicleInfoTripDetailsBinding((FrameLayout) rootView, custseen13, custsen11,
          custsen12, custsen14, custsen15, cv, recyclerView, textcustsen11, textcustsen11Value,
          textcustsen12, textcustsen12Value, textcustsen13, textcustsen13Value, textcustsen14,
          textcustsen14Value, textcustsen15, textcustsen15Value, title, titleIcon, vNumber,
          vNumberValue, vehicleInfo);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

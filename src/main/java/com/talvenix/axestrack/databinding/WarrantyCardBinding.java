/*
 * Inflates the warranty_card layout, or wraps one already inflated, and exposes its LinearLayout
 * root and thirteen descendants as typed final fields. These include text views, a progress bar, a
 * button and an ObliqueView. Both inflate overloads hand the view tree to bind, which resolves
 * every child by id in a fixed order. A binding is returned only when all thirteen are found;
 * otherwise bind throws NullPointerException naming the first missing id.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class WarrantyCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is not looked up but is the view given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout btnLinearLayout2;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frameWarranty;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView imeiWarranty;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView userWarranty;

  @NonNull
  public final TextView vehicleWarranty;

  @NonNull
  public final TextView warrantyDateFrom;

  @NonNull
  public final TextView warrantyDateTo;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private WarrantyCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout btnLinearLayout2, @NonNull CardView card,
      @NonNull FrameLayout frameWarranty, @NonNull TextView heading, @NonNull TextView imeiWarranty,
      @NonNull ObliqueView obliqueView2, @NonNull ProgressBar pbr, @NonNull Button shareButton,
      @NonNull TextView userWarranty, @NonNull TextView vehicleWarranty,
      @NonNull TextView warrantyDateFrom, @NonNull TextView warrantyDateTo) {
    this.rootView = rootView;
    this.back = back;
    this.btnLinearLayout2 = btnLinearLayout2;
    this.card = card;
    this.frameWarranty = frameWarranty;
    this.heading = heading;
    this.imeiWarranty = imeiWarranty;
    this.obliqueView2 = obliqueView2;
    this.pbr = pbr;
    this.shareButton = shareButton;
    this.userWarranty = userWarranty;
    this.vehicleWarranty = vehicleWarranty;
    this.warrantyDateFrom = warrantyDateFrom;
    this.warrantyDateTo = warrantyDateTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarrantyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the parent-derived layout
    // params while leaving the add under this method's control.
    View root = inflater.inflate(R.layout.warranty_card, parent, false);
    if (attachToParent) {
      // This add happens before bind, so if bind then throws, the root stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarrantyCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Thirteen checks follow the order of the fields. Each assigns id before calling findViewById,
    // which searches the root and its descendants, so a break leaves id on the first view not
    // found. For example, id is left on shareButton when it alone is absent.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnLinearLayout2;
      LinearLayout btnLinearLayout2 = rootView.findViewById(id);
      if (btnLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.frame_warranty;
      FrameLayout frameWarranty = rootView.findViewById(id);
      if (frameWarranty == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.imei_warranty;
      TextView imeiWarranty = rootView.findViewById(id);
      if (imeiWarranty == null) {
        break missingId;
      }

      id = R.id.obliqueView2;
      ObliqueView obliqueView2 = rootView.findViewById(id);
      if (obliqueView2 == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.user_warranty;
      TextView userWarranty = rootView.findViewById(id);
      if (userWarranty == null) {
        break missingId;
      }

      id = R.id.vehicle_warranty;
      TextView vehicleWarranty = rootView.findViewById(id);
      if (vehicleWarranty == null) {
        break missingId;
      }

      id = R.id.warranty_date_from;
      TextView warrantyDateFrom = rootView.findViewById(id);
      if (warrantyDateFrom == null) {
        break missingId;
      }

      id = R.id.warranty_date_to;
      TextView warrantyDateTo = rootView.findViewById(id);
      if (warrantyDateTo == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after every lookup, so a missing child is reported before
      // a wrong root type raises ClassCastException.
      return new WarrantyCardBinding((LinearLayout) rootView, back, btnLinearLayout2, card,
          frameWarranty, heading, imeiWarranty, obliqueView2, pbr, shareButton, userWarranty,
          vehicleWarranty, warrantyDateFrom, warrantyDateTo);
    }
    // Only reachable through a break; getResourceName turns the stored id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

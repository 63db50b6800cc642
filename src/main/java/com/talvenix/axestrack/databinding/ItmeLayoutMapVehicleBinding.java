/*
 * Binds the itme_layout_map_vehicle view tree: a LinearLayout root holding a CardView, two
 * ImageViews, a LinearLayout, a RelativeLayout and a vehicle-number TextView. inflate produces the
 * tree from the layout resource, and bind resolves the six children by ID, returning a binding
 * only when all are present. Fields are final and set once in the private constructor, so a
 * binding always refers to the views of the tree it was built from.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ItmeLayoutMapVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvTop;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout marker;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Stores the views bind already checked; it is reachable only from bind.
   */
  private ItmeLayoutMapVehicleBinding(@NonNull LinearLayout rootView, @NonNull CardView cvTop,
      @NonNull ImageView imgAdd, @NonNull ImageView imgStatus, @NonNull LinearLayout marker,
      @NonNull RelativeLayout rlAdd, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.cvTop = cvTop;
    this.imgAdd = imgAdd;
    this.imgStatus = imgStatus;
    this.marker = marker;
    this.rlAdd = rlAdd;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeLayoutMapVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, for callers that add the view elsewhere or use it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeLayoutMapVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding it to the parent happens next,
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.itme_layout_map_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeLayoutMapVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup is followed by its own null check, and the first failure stores its ID and jumps
    // to the throw. For example, a layout lacking both img_status and rl_add yields a message for
    // img_status, since rl_add is never reached.
    missingId: {
      CardView cvTop = rootView.findViewById(R.id.cv_top);
      if (cvTop == null) {
        id = R.id.cv_top;
        break missingId;
      }
      ImageView imgAdd = rootView.findViewById(R.id.img_add);
      if (imgAdd == null) {
        id = R.id.img_add;
        break missingId;
      }
      ImageView imgStatus = rootView.findViewById(R.id.img_status);
      if (imgStatus == null) {
        id = R.id.img_status;
        break missingId;
      }
      LinearLayout marker = rootView.findViewById(R.id.marker);
      if (marker == null) {
        id = R.id.marker;
        break missingId;
      }
      RelativeLayout rlAdd = rootView.findViewById(R.id.rl_add);
      if (rlAdd == null) {
        id = R.id.rl_add;
        break missingId;
      }
      // Last of the six lookups, so passing this check guarantees every constructor argument is
      // non-null.
      TextView tvVehicleNumber = rootView.findViewById(R.id.tv_vehicle_number);
      if (tvVehicleNumber == null) {
        id = R.id.tv_vehicle_number;
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new ItmeLayoutMapVehicleBinding((LinearLayout) rootView, cvTop, imgAdd, imgStatus,
          marker, rlAdd, tvVehicleNumber);
    }
    // Only reached after a break. The stored numeric ID becomes its resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the kms_summary_graph_row view tree, a LinearLayout row holding four LinearLayout
 * containers, four ImageViews and a vehicle TextView. inflate builds the row from the layout
 * resource, and bind finds each of the nine children once, keeping them in final fields.
 * Containers and images are separate fields with no link between them in this code, so any pairing
 * comes from the layout and whoever fills it. bind returns only when all nine views exist and
 * otherwise throws naming the first absent ID.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class KmsSummaryGraphRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerMonth;

  @NonNull
  public final LinearLayout containerOdo;

  @NonNull
  public final LinearLayout containerToday;

  @NonNull
  public final LinearLayout containerYesterday;

  @NonNull
  public final ImageView ivM;

  @NonNull
  public final ImageView ivO;

  @NonNull
  public final ImageView ivT;

  @NonNull
  public final ImageView ivY;

  @NonNull
  public final TextView vehicle;

  /**
   * Private constructor that copies the nine checked views and the root; it is reachable only
   * through bind.
   */
  private KmsSummaryGraphRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerMonth, @NonNull LinearLayout containerOdo,
      @NonNull LinearLayout containerToday, @NonNull LinearLayout containerYesterday,
      @NonNull ImageView ivM, @NonNull ImageView ivO, @NonNull ImageView ivT,
      @NonNull ImageView ivY, @NonNull TextView vehicle) {
    this.rootView = rootView;
    this.containerMonth = containerMonth;
    this.containerOdo = containerOdo;
    this.containerToday = containerToday;
    this.containerYesterday = containerYesterday;
    this.ivM = ivM;
    this.ivO = ivO;
    this.ivT = ivT;
    this.ivY = ivY;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmsSummaryGraphRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither sized for a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmsSummaryGraphRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only gives the row matching layout params. Attachment is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.kms_summary_graph_row, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmsSummaryGraphRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four containers are looked up before the four images and the vehicle text. With
    // container_odo missing, container_month is found, container_odo returns null, and the message
    // names container_odo while the later seven IDs are never looked up.
    missingId: {
      LinearLayout containerMonth = rootView.findViewById(R.id.container_month);
      if (containerMonth == null) {
        id = R.id.container_month;
        break missingId;
      }
      LinearLayout containerOdo = rootView.findViewById(R.id.container_odo);
      if (containerOdo == null) {
        id = R.id.container_odo;
        break missingId;
      }
      LinearLayout containerToday = rootView.findViewById(R.id.container_today);
      if (containerToday == null) {
        id = R.id.container_today;
        break missingId;
      }
      LinearLayout containerYesterday = rootView.findViewById(R.id.container_yesterday);
      if (containerYesterday == null) {
        id = R.id.container_yesterday;
        break missingId;
      }
      // Image lookups follow in the order iv_m, iv_o, iv_t, iv_y, matching the field order rather
      // than the container order above.
      ImageView ivM = rootView.findViewById(R.id.iv_m);
      if (ivM == null) {
        id = R.id.iv_m;
        break missingId;
      }
      ImageView ivO = rootView.findViewById(R.id.iv_o);
      if (ivO == null) {
        id = R.id.iv_o;
        break missingId;
      }
      ImageView ivT = rootView.findViewById(R.id.iv_t);
      if (ivT == null) {
        id = R.id.iv_t;
        break missingId;
      }
      ImageView ivY = rootView.findViewById(R.id.iv_y);
      if (ivY == null) {
        id = R.id.iv_y;
        break missingId;
      }
      // Last lookup; reaching the constructor below means all nine fields will be non-null.
      TextView vehicle = rootView.findViewById(R.id.vehicle);
      if (vehicle == null) {
        id = R.id.vehicle;
        break missingId;
      }
      // The cast requires the row's root to be a LinearLayout.
      return new KmsSummaryGraphRowBinding((LinearLayout) rootView, containerMonth, containerOdo,
          containerToday, containerYesterday, ivM, ivO, ivT, ivY, vehicle);
    }
    // Only reached after a break. The numeric ID is turned into its resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

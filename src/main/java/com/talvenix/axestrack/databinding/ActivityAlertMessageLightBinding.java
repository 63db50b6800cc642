/*
 * Gives typed access to the views of the activity_alert_message_light layout, which has the same
 * view set as the dark variant: a LinearLayout root, alert RecyclerView, back
 * FloatingActionButton, MapView, toolbar, vehicle panel and two vehicle texts. inflate creates the
 * tree and hands its root to bind. bind resolves the seven child views by ID in a fixed order and
 * returns a binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first ID that failed.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

public final class ActivityAlertMessageLightBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alertList;

  @NonNull
  public final FloatingActionButton backAlert;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final Toolbar toolbarAlert;

  @NonNull
  public final RelativeLayout vehicleInfo;

  @NonNull
  public final TextView vehicleLocation;

  @NonNull
  public final TextView vehicleNumber;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ActivityAlertMessageLightBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alertList, @NonNull FloatingActionButton backAlert,
      @NonNull MapView mapview, @NonNull Toolbar toolbarAlert,
      @NonNull RelativeLayout vehicleInfo, @NonNull TextView vehicleLocation,
      @NonNull TextView vehicleNumber) {
    this.rootView = rootView;
    this.alertList = alertList;
    this.backAlert = backAlert;
    this.mapview = mapview;
    this.toolbarAlert = toolbarAlert;
    this.vehicleInfo = vehicleInfo;
    this.vehicleLocation = vehicleLocation;
    this.vehicleNumber = vehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertMessageLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertMessageLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and attaching is done by hand, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alert_message_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertMessageLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block with id still set to that view's ID. For example, if
    // mapview is absent, the toolbar and vehicle lookups never run.
    missingId: {
      id = R.id.alertList;
      RecyclerView alertList = rootView.findViewById(id);
      if (alertList == null) {
        break missingId;
      }

      id = R.id.backAlert;
      FloatingActionButton backAlert = rootView.findViewById(id);
      if (backAlert == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.toolbarAlert;
      Toolbar toolbarAlert = rootView.findViewById(id);
      if (toolbarAlert == null) {
        break missingId;
      }

      id = R.id.vehicle_info;
      RelativeLayout vehicleInfo = rootView.findViewById(id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.vehicle_location;
      TextView vehicleLocation = rootView.findViewById(id);
      if (vehicleLocation == null) {
        break missingId;
      }

      id = R.id.vehicle_number;
      TextView vehicleNumber = rootView.findViewById(id);
      if (vehicleNumber == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded.
      return new ActivityAlertMessageLightBinding((LinearLayout) rootView, alertList, backAlert,
          mapview, toolbarAlert, vehicleInfo, vehicleLocation, vehicleNumber);
    }
    // Converts the failed ID into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

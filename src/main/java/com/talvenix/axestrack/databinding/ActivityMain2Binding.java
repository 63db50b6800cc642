/*
 * Gives typed access to the activity_main2 layout: a RelativeLayout root containing ten
 * RelativeLayouts and ten ImageViews named o1 to o10. Instances come only from bind, reached
 * either directly with an existing root or through inflate, which first creates the root from the
 * layout resource. bind looks up all twenty views in one pass. It either returns a fully populated
 * binding or throws a NullPointerException naming the first missing id. Nothing is cached, so each
 * call to bind searches the tree again.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout geofences;

  @NonNull
  public final RelativeLayout logout;

  @NonNull
  public final RelativeLayout notifications;

  @NonNull
  public final ImageView o1;

  @NonNull
  public final ImageView o10;

  @NonNull
  public final ImageView o2;

  @NonNull
  public final ImageView o3;

  @NonNull
  public final ImageView o4;

  @NonNull
  public final ImageView o5;

  @NonNull
  public final ImageView o6;

  @NonNull
  public final ImageView o7;

  @NonNull
  public final ImageView o8;

  @NonNull
  public final ImageView o9;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final RelativeLayout refueling;

  @NonNull
  public final RelativeLayout registerdevice;

  @NonNull
  public final RelativeLayout renewals;

  @NonNull
  public final RelativeLayout support;

  @NonNull
  public final RelativeLayout tracking;

  @NonNull
  public final RelativeLayout vehicleService;

  /**
   * Private, so only bind can build an instance, after every argument has been checked for null.
   */
  private ActivityMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout geofences, @NonNull RelativeLayout logout,
      @NonNull RelativeLayout notifications, @NonNull ImageView o1, @NonNull ImageView o10,
      @NonNull ImageView o2, @NonNull ImageView o3, @NonNull ImageView o4, @NonNull ImageView o5,
      @NonNull ImageView o6, @NonNull ImageView o7, @NonNull ImageView o8, @NonNull ImageView o9,
      @NonNull RelativeLayout profile, @NonNull RelativeLayout refueling,
      @NonNull RelativeLayout registerdevice, @NonNull RelativeLayout renewals,
      @NonNull RelativeLayout support, @NonNull RelativeLayout tracking,
      @NonNull RelativeLayout vehicleService) {
    this.rootView = rootView;
    this.geofences = geofences;
    this.logout = logout;
    this.notifications = notifications;
    this.o1 = o1;
    this.o10 = o10;
    this.o2 = o2;
    this.o3 = o3;
    this.o4 = o4;
    this.o5 = o5;
    this.o6 = o6;
    this.o7 = o7;
    this.o8 = o8;
    this.o9 = o9;
    this.profile = profile;
    this.refueling = refueling;
    this.registerdevice = registerdevice;
    this.renewals = renewals;
    this.support = support;
    this.tracking = tracking;
    this.vehicleService = vehicleService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no container; the root is left detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added with
    // addView, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup and breaks on null, so the first absent view decides
    // the error. With geofences present and logout absent, the message names logout even if later
    // views are also absent.
    missingId: {
      id = R.id.geofences;
      RelativeLayout geofences = rootView.findViewById(id);
      if (geofences == null) {
        break missingId;
      }

      id = R.id.logout;
      RelativeLayout logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.notifications;
      RelativeLayout notifications = rootView.findViewById(id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.o1;
      ImageView o1 = rootView.findViewById(id);
      if (o1 == null) {
        break missingId;
      }

      // o10 is checked right after o1 and before o2, so a missing o10 is reported ahead of any
      // missing o2 to o9.
      id = R.id.o10;
      ImageView o10 = rootView.findViewById(id);
      if (o10 == null) {
        break missingId;
      }

      id = R.id.o2;
      ImageView o2 = rootView.findViewById(id);
      if (o2 == null) {
        break missingId;
      }

      id = R.id.o3;
      ImageView o3 = rootView.findViewById(id);
      if (o3 == null) {
        break missingId;
      }

      id = R.id.o4;
      ImageView o4 = rootView.findViewById(id);
      if (o4 == null) {
        break missingId;
      }

      id = R.id.o5;
      ImageView o5 = rootView.findViewById(id);
      if (o5 == null) {
        break missingId;
      }

      id = R.id.o6;
      ImageView o6 = rootView.findViewById(id);
      if (o6 == null) {
        break missingId;
      }

      id = R.id.o7;
      ImageView o7 = rootView.findViewById(id);
      if (o7 == null) {
        break missingId;
      }

      id = R.id.o8;
      ImageView o8 = rootView.findViewById(id);
      if (o8 == null) {
        break missingId;
      }

      id = R.id.o9;
      ImageView o9 = rootView.findViewById(id);
      if (o9 == null) {
        break missingId;
      }

      id = R.id.profile;
      RelativeLayout profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.refueling;
      RelativeLayout refueling = rootView.findViewById(id);
      if (refueling == null) {
        break missingId;
      }

      id = R.id.registerdevice;
      RelativeLayout registerdevice = rootView.findViewById(id);
      if (registerdevice == null) {
        break missingId;
      }

      id = R.id.renewals;
      RelativeLayout renewals = rootView.findViewById(id);
      if (renewals == null) {
        break missingId;
      }

      id = R.id.support;
      RelativeLayout support = rootView.findViewById(id);
      if (support == null) {
        break missingId;
      }

      id = R.id.tracking;
      RelativeLayout tracking = rootView.findViewById(id);
      if (tracking == null) {
        break missingId;
      }

      // The resource id is vehicle_service while the field is vehicleService; error messages use
      // the resource name with the underscore.
      id = R.id.vehicle_service;
      RelativeLayout vehicleService = rootView.findViewById(id);
      if (vehicleService == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all twenty lookups succeed. A root of
      // another type therefore throws ClassCastException rather than the missing-view error.
      return new ActivityMain2Binding((RelativeLayout) rootView, geofences, logout, notifications,
          o1, o10, o2, o3, o4, o5, o6, o7, o8, o9, profile, refueling, registerdevice, renewals,
          support, tracking, vehicleService);
    }
    // Reached only by a break. At that point id holds the failed lookup's resource id, which
    // getResourceName turns into a package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the vehicle list screen's layout to typed fields. inflate builds the view tree from the
 * activity_vehicle_list_ninja layout and hands its root to bind. bind finds each required child by
 * id and stores it in a final field. A caller can either inflate through this class or pass an
 * already inflated root to bind. Lookups run in a fixed order, and the first missing id ends
 * binding with an exception naming that id, so no instance ever holds a null view.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.tabs.TabLayout;

import org.osmdroid.views.MapView;

/**
 * Holds one reference per required view of a single inflated tree. The fields are final and set
 * only by the private constructor, so a binding always describes exactly the tree it was built
 * from.
 */
public final class ActivityVehicleListNinjaBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout AxestrackSwipeContainer;

  @NonNull
  public final CoordinatorLayout driverlistcoordinator;

  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final MapView mapNinja;

  @NonNull
  public final LinearLayout myTabs;

  @NonNull
  public final ImageView options;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final LinearLayout overlayLinear;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RelativeLayout realtiveLayout;

  @NonNull
  public final ImageView refreshTv;

  @NonNull
  public final ImageView sortTv;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView text;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout vehicleListContainer;

  @NonNull
  public final TextView versioncode;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityVehicleListNinjaBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout AxestrackSwipeContainer,
      @NonNull CoordinatorLayout driverlistcoordinator, @NonNull LinearLayout emptyList,
      @NonNull MapView mapNinja, @NonNull LinearLayout myTabs, @NonNull ImageView options,
      @NonNull FrameLayout overlay, @NonNull LinearLayout overlayLinear, @NonNull ProgressBar pbr,
      @NonNull RelativeLayout realtiveLayout, @NonNull ImageView refreshTv,
      @NonNull ImageView sortTv, @NonNull TabLayout tabs, @NonNull TextView text,
      @NonNull RelativeLayout vehicleListContainer, @NonNull TextView versioncode) {
    this.rootView = rootView;
    this.AxestrackSwipeContainer = AxestrackSwipeContainer;
    this.driverlistcoordinator = driverlistcoordinator;
    this.emptyList = emptyList;
    this.mapNinja = mapNinja;
    this.myTabs = myTabs;
    this.options = options;
    this.overlay = overlay;
    this.overlayLinear = overlayLinear;
    this.pbr = pbr;
    this.realtiveLayout = realtiveLayout;
    this.refreshTv = refreshTv;
    this.sortTv = sortTv;
    this.tabs = tabs;
    this.text = text;
    this.vehicleListContainer = vehicleListContainer;
    this.versioncode = versioncode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleListNinjaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleListNinjaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here and done by hand below, but parent is still passed so the
    // inflater can compute layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_vehicle_list_ninja, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleListNinjaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // names that view. For example, if only pbr is absent, the eight views before it are found, id
    // holds R.id.pbr, and the message names that resource.
    missingId: {
      id = R.id.AxestrackSwipeContainer;
      SwipeRefreshLayout AxestrackSwipeContainer = rootView.findViewById(id);
      if (AxestrackSwipeContainer == null) {
        break missingId;
      }

      id = R.id.driverlistcoordinator;
      CoordinatorLayout driverlistcoordinator = rootView.findViewById(id);
      if (driverlistcoordinator == null) {
        break missingId;
      }

      id = R.id.empty_list;
      LinearLayout emptyList = rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.mapNinja;
      MapView mapNinja = rootView.findViewById(id);
      if (mapNinja == null) {
        break missingId;
      }

      id = R.id.myTabs;
      LinearLayout myTabs = rootView.findViewById(id);
      if (myTabs == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlayLinear;
      LinearLayout overlayLinear = rootView.findViewById(id);
      if (overlayLinear == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.realtiveLayout;
      RelativeLayout realtiveLayout = rootView.findViewById(id);
      if (realtiveLayout == null) {
        break missingId;
      }

      id = R.id.refreshTv;
      ImageView refreshTv = rootView.findViewById(id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.sortTv;
      ImageView sortTv = rootView.findViewById(id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Needs no null check because the root was passed in as non-null. This cast and the one in
      // the constructor call both require a RelativeLayout root.
      RelativeLayout vehicleListContainer = (RelativeLayout) rootView;

      id = R.id.versioncode;
      TextView versioncode = rootView.findViewById(id);
      if (versioncode == null) {
        break missingId;
      }

      return new ActivityVehicleListNinjaBinding((RelativeLayout) rootView,
          AxestrackSwipeContainer, driverlistcoordinator, emptyList, mapNinja, myTabs, options,
          overlay, overlayLinear, pbr, realtiveLayout, refreshTv, sortTv, tabs, text,
          vehicleListContainer, versioncode);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the vehiclelist_expand screen. It has every field name of
 * VehiclelistExpand4Binding, with driverlistcoordinator typed as a ConstraintLayout. It adds two
 * frame layouts, a payment card with amount, due date, message, pay and close texts, a status text
 * and a vehicle info card. inflate builds the tree from the layout and passes its root to bind,
 * which finds each view by id in a fixed order and stops at the first one missing. Otherwise bind
 * stores all of them in final fields that callers read directly; getRoot() and
 * vehicleListContainer are the same RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.tabs.TabLayout;

public final class VehiclelistExpandBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; vehicleListContainer references the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout AxestrackSwipeContainer;

  /**
   * cvPayment, frPaymentLayout and the amount, due date, message, pay and close text views are all
   * required: bind fails if the layout lacks any one of them.
   */
  @NonNull
  public final CardView cvPayment;

  @NonNull
  public final ImageView dashboard;

  /**
   * A ConstraintLayout here, whereas VehiclelistExpand4Binding types the same field as a
   * CoordinatorLayout, so shared code cannot treat the two bindings' fields alike.
   */
  @NonNull
  public final ConstraintLayout driverlistcoordinator;

  @NonNull
  public final ImageView filterTv;

  @NonNull
  public final FrameLayout frLayout;

  @NonNull
  public final FrameLayout frPaymentLayout;

  @NonNull
  public final ImageView graphs;

  @NonNull
  public final LinearLayout groupFilterContainer;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final LinearLayout myTabs;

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
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvDueDateLabel;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaymentMsg;

  @NonNull
  public final TextView txtStatus;

  /**
   * Not a child lookup: bind assigns the root view here, so this field and getRoot() return one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout vehicleListContainer;

  @NonNull
  public final CardView vehicleinfoCard;

  @NonNull
  public final RecyclerView vehiclelistView;

  @NonNull
  public final TextView versioncode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Argument order must match the call in bind, since many parameters share a type.
   */
  private VehiclelistExpandBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout AxestrackSwipeContainer, @NonNull CardView cvPayment,
      @NonNull ImageView dashboard, @NonNull ConstraintLayout driverlistcoordinator,
      @NonNull ImageView filterTv, @NonNull FrameLayout frLayout,
      @NonNull FrameLayout frPaymentLayout, @NonNull ImageView graphs,
      @NonNull LinearLayout groupFilterContainer, @NonNull ImageView mapView,
      @NonNull LinearLayout myTabs, @NonNull FrameLayout overlay,
      @NonNull LinearLayout overlayLinear, @NonNull ProgressBar pbr,
      @NonNull RelativeLayout realtiveLayout, @NonNull ImageView refreshTv,
      @NonNull ImageView sortTv, @NonNull TabLayout tabs, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvClose, @NonNull TextView tvDueDate,
      @NonNull TextView tvDueDateLabel, @NonNull TextView tvPay, @NonNull TextView tvPaymentMsg,
      @NonNull TextView txtStatus, @NonNull RelativeLayout vehicleListContainer,
      @NonNull CardView vehicleinfoCard, @NonNull RecyclerView vehiclelistView,
      @NonNull TextView versioncode) {
    this.rootView = rootView;
    this.AxestrackSwipeContainer = AxestrackSwipeContainer;
    this.cvPayment = cvPayment;
    this.dashboard = dashboard;
    this.driverlistcoordinator = driverlistcoordinator;
    this.filterTv = filterTv;
    this.frLayout = frLayout;
    this.frPaymentLayout = frPaymentLayout;
    this.graphs = graphs;
    this.groupFilterContainer = groupFilterContainer;
    this.mapView = mapView;
    this.myTabs = myTabs;
    this.overlay = overlay;
    this.overlayLinear = overlayLinear;
    this.pbr = pbr;
    this.realtiveLayout = realtiveLayout;
    this.refreshTv = refreshTv;
    this.sortTv = sortTv;
    this.tabs = tabs;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvClose = tvClose;
    this.tvDueDate = tvDueDate;
    this.tvDueDateLabel = tvDueDateLabel;
    this.tvPay = tvPay;
    this.tvPaymentMsg = tvPaymentMsg;
    this.txtStatus = txtStatus;
    this.vehicleListContainer = vehicleListContainer;
    this.vehicleinfoCard = vehicleinfoCard;
    this.vehiclelistView = vehiclelistView;
    this.versioncode = versioncode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclelistExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and attaches nothing; the caller
    // adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiclelistExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's RelativeLayout root rather than
    // parent. Attaching is done next by hand, which requires a non-null parent if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.vehiclelist_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiclelistExpandBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out of the labelled block, leaving
      // later ids unsearched. For example, a layout without tv_amount but with every earlier view
      // makes the error name tv_amount.
      id = R.id.AxestrackSwipeContainer;
      SwipeRefreshLayout AxestrackSwipeContainer = rootView.findViewById(id);
      if (AxestrackSwipeContainer == null) {
        break missingId;
      }

      // The resource id is snake_case, cv_payment, while the field is camelCase; the error reports
      // the resource name, not the field name.
      id = R.id.cv_payment;
      CardView cvPayment = rootView.findViewById(id);
      if (cvPayment == null) {
        break missingId;
      }

      id = R.id.dashboard;
      ImageView dashboard = rootView.findViewById(id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.driverlistcoordinator;
      ConstraintLayout driverlistcoordinator = rootView.findViewById(id);
      if (driverlistcoordinator == null) {
        break missingId;
      }

      id = R.id.filterTv;
      ImageView filterTv = rootView.findViewById(id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.frLayout;
      FrameLayout frLayout = rootView.findViewById(id);
      if (frLayout == null) {
        break missingId;
      }

      id = R.id.frPaymentLayout;
      FrameLayout frPaymentLayout = rootView.findViewById(id);
      if (frPaymentLayout == null) {
        break missingId;
      }

      id = R.id.graphs;
      ImageView graphs = rootView.findViewById(id);
      if (graphs == null) {
        break missingId;
      }

      id = R.id.group_filter_container;
      LinearLayout groupFilterContainer = rootView.findViewById(id);
      if (groupFilterContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myTabs;
      LinearLayout myTabs = rootView.findViewById(id);
      if (myTabs == null) {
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
      // findViewById's result is cast to the variable's type on assignment, so a view of another
      // class under this id throws ClassCastException rather than returning null.
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The payment text views are checked one by one like the rest, so a layout lacking just
      // tv_close fails with that id even though every other payment view exists.
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = rootView.findViewById(id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_due_date_label;
      TextView tvDueDateLabel = rootView.findViewById(id);
      if (tvDueDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payment_msg;
      TextView tvPaymentMsg = rootView.findViewById(id);
      if (tvPaymentMsg == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root doubles as the container, so no lookup runs and id keeps R.id.txtStatus. A later
      // miss still reports correctly because each lookup sets id first. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout vehicleListContainer = (RelativeLayout) rootView;

      id = R.id.vehicleinfoCard;
      CardView vehicleinfoCard = rootView.findViewById(id);
      if (vehicleinfoCard == null) {
        break missingId;
      }

      id = R.id.vehiclelistView;
      RecyclerView vehiclelistView = rootView.findViewById(id);
      if (vehiclelistView == null) {
        break missingId;
      }

      id = R.id.versioncode;
      TextView versioncode = rootView.findViewById(id);
      if (versioncode == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as vehicleListContainer. With many
      // TextView parameters in a row, swapping two arguments would compile yet bind the wrong
      // views.
      return new VehiclelistExpandBinding((RelativeLayout) rootView, AxestrackSwipeContainer,
          cvPayment, dashboard, driverlistcoordinator, filterTv, frLayout, frPaymentLayout, graphs,
          groupFilterContainer, mapView, myTabs, overlay, overlayLinear, pbr, realtiveLayout,
          refreshTv, sortTv, tabs, tvAmount, tvAmountLabel, tvClose, tvDueDate, tvDueDateLabel,
          tvPay, tvPaymentMsg, txtStatus, vehicleListContainer, vehicleinfoCard, vehiclelistView,
          versioncode);
    }
    // Only reached through a break; getResourceName maps the int in id to its full
    // package:id/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

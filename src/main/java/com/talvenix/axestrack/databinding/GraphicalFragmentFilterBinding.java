/*
 * Binds a filter panel that pairs a pie chart with a radio group of three filter choices, a
 * refresh label, a status label and a switch. inflate reads R.layout.graphical_fragment_filter and
 * passes the root to bind. bind resolves each child by id, throws with the name of the first one
 * absent, and needs the root to be a FrameLayout.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.github.mikephil.charting.charts.PieChart;

public final class GraphicalFragmentFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PieChart chart1;

  /**
   * close is not a separate child: bind sets it to the root itself, so close and getRoot() return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout close;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFilterByGroup;

  @NonNull
  public final RadioButton rbFilterByTripStatus;

  @NonNull
  public final RadioButton rbFilterByVehicleMovement;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView status;

  @NonNull
  public final SwitchCompat switch1;

  private GraphicalFragmentFilterBinding(@NonNull FrameLayout rootView, @NonNull PieChart chart1,
      @NonNull FrameLayout close, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbFilterByGroup, @NonNull RadioButton rbFilterByTripStatus,
      @NonNull RadioButton rbFilterByVehicleMovement, @NonNull TextView refresh,
      @NonNull TextView status, @NonNull SwitchCompat switch1) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.close = close;
    this.radioGroup = radioGroup;
    this.rbFilterByGroup = rbFilterByGroup;
    this.rbFilterByTripStatus = rbFilterByTripStatus;
    this.rbFilterByVehicleMovement = rbFilterByVehicleMovement;
    this.refresh = refresh;
    this.status = status;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphicalFragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphicalFragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so that the root, not the parent, reaches bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.graphical_fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphicalFragmentFilterBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.chart1;
      PieChart chart1 = rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      // No lookup happens here because the root doubles as close, so id is not updated and this
      // step can fail only through the cast, which throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout close = (FrameLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_filter_by_group;
      // The buttons are looked up from the root, not from radioGroup, so they are found wherever
      // they sit in the tree; nothing here checks that they are children of the group.
      RadioButton rbFilterByGroup = rootView.findViewById(id);
      if (rbFilterByGroup == null) {
        break missingId;
      }

      id = R.id.rb_filter_by_trip_status;
      RadioButton rbFilterByTripStatus = rootView.findViewById(id);
      if (rbFilterByTripStatus == null) {
        break missingId;
      }

      id = R.id.rb_filter_by_vehicle_movement;
      RadioButton rbFilterByVehicleMovement = rootView.findViewById(id);
      if (rbFilterByVehicleMovement == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchCompat switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      return new GraphicalFragmentFilterBinding((FrameLayout) rootView, chart1, close, radioGroup,
          rbFilterByGroup, rbFilterByTripStatus, rbFilterByVehicleMovement, refresh, status,
          switch1);
    }
    // id holds the last id tried, which is the missing one; chart1 is tried first, so a tree with
    // none of these views reports chart1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

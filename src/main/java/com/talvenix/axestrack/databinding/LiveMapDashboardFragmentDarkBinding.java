/*
 * Binds the live_map_dashboard_fragment_dark layout, whose root is a CardView, to eighteen public
 * fields. These cover a ProgressiveGauge, a LineChart, a Spinner, map containers, images and
 * status TextViews. inflate creates the tree, optionally attaches it, and defers to bind. bind
 * looks up seventeen children by id in field order and throws a NullPointerException naming the
 * first one absent. The maincard field is not looked up: it is the root itself, so maincard and
 * getRoot return the same CardView.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.github.anastr.speedviewlib.ProgressiveGauge;
import com.github.mikephil.charting.charts.LineChart;

public final class LiveMapDashboardFragmentDarkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressiveGauge ProgressiveGauge;

  @NonNull
  public final FrameLayout betaLayout;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final TextView currentHead;

  @NonNull
  public final TextView idleSince;

  @NonNull
  public final LinearLayout logLayout;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than finding it by id.
   */
  @NonNull
  public final CardView maincard;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final FrameLayout mapViewLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView notMoving;

  @NonNull
  public final TextView pointsInQueue;

  @NonNull
  public final Spinner spinnerodo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView touchimage;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvSelectVihicle;

  /**
   * The parameter order must match the call at the end of bind, where maincard is passed as the
   * root cast to CardView.
   */
  private LiveMapDashboardFragmentDarkBinding(@NonNull CardView rootView,
      @NonNull ProgressiveGauge ProgressiveGauge, @NonNull FrameLayout betaLayout,
      @NonNull LineChart chart1, @NonNull TextView connectionStatus, @NonNull TextView currentHead,
      @NonNull TextView idleSince, @NonNull LinearLayout logLayout, @NonNull CardView maincard,
      @NonNull ImageView mapImage, @NonNull FrameLayout mapViewLayout,
      @NonNull TextView noDataText, @NonNull TextView notMoving, @NonNull TextView pointsInQueue,
      @NonNull Spinner spinnerodo, @NonNull TextView title, @NonNull ImageView touchimage,
      @NonNull TextView tvLive, @NonNull TextView tvSelectVihicle) {
    this.rootView = rootView;
    this.ProgressiveGauge = ProgressiveGauge;
    this.betaLayout = betaLayout;
    this.chart1 = chart1;
    this.connectionStatus = connectionStatus;
    this.currentHead = currentHead;
    this.idleSince = idleSince;
    this.logLayout = logLayout;
    this.maincard = maincard;
    this.mapImage = mapImage;
    this.mapViewLayout = mapViewLayout;
    this.noDataText = noDataText;
    this.notMoving = notMoving;
    this.pointsInQueue = pointsInQueue;
    this.spinnerodo = spinnerodo;
    this.title = title;
    this.touchimage = touchimage;
    this.tvLive = tvLive;
    this.tvSelectVihicle = tvSelectVihicle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, which is the same object as maincard.
    return rootView;
  }

  @NonNull
  public static LiveMapDashboardFragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMapDashboardFragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets bind receive the card root itself. Attaching inside
    // inflate would return the parent instead, and the CardView casts in bind would then apply to
    // the wrong view.
    View root = inflater.inflate(R.layout.live_map_dashboard_fragment_dark, parent, false);
    // addView is called on parent directly, so a true attachToParent with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMapDashboardFragmentDarkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The local variable is named like its class, so later uses of ProgressiveGauge as an
      // expression in this block, such as the constructor argument, refer to the variable.
      id = R.id.ProgressiveGauge;
      ProgressiveGauge ProgressiveGauge = (ProgressiveGauge) rootView.findViewById(id);
      if (ProgressiveGauge == null) {
        break missingId;
      }

      // Layout ids use underscores while fields use camel case, so beta_layout becomes betaLayout.
      // An id renamed in the layout must be changed here as well.
      id = R.id.beta_layout;
      FrameLayout betaLayout = (FrameLayout) rootView.findViewById(id);
      if (betaLayout == null) {
        break missingId;
      }

      id = R.id.chart1;
      LineChart chart1 = (LineChart) rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.connection_status;
      TextView connectionStatus = (TextView) rootView.findViewById(id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.current_head;
      TextView currentHead = (TextView) rootView.findViewById(id);
      if (currentHead == null) {
        break missingId;
      }

      id = R.id.idle_since;
      TextView idleSince = (TextView) rootView.findViewById(id);
      if (idleSince == null) {
        break missingId;
      }

      id = R.id.log_layout;
      LinearLayout logLayout = (LinearLayout) rootView.findViewById(id);
      if (logLayout == null) {
        break missingId;
      }

      // The root is itself the maincard view, so it is cast rather than looked up. A root that is
      // not a CardView throws ClassCastException here, before the remaining lookups run.
      CardView maincard = (CardView) rootView;

      id = R.id.map_image;
      ImageView mapImage = (ImageView) rootView.findViewById(id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.mapViewLayout;
      FrameLayout mapViewLayout = (FrameLayout) rootView.findViewById(id);
      if (mapViewLayout == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = (TextView) rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.not_moving;
      TextView notMoving = (TextView) rootView.findViewById(id);
      if (notMoving == null) {
        break missingId;
      }

      id = R.id.points_in_queue;
      TextView pointsInQueue = (TextView) rootView.findViewById(id);
      if (pointsInQueue == null) {
        break missingId;
      }

      id = R.id.spinnerodo;
      Spinner spinnerodo = (Spinner) rootView.findViewById(id);
      if (spinnerodo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touchimage;
      ImageView touchimage = (ImageView) rootView.findViewById(id);
      if (touchimage == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = (TextView) rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all seventeen ids were found.
      id = R.id.tv_select_vihicle;
      TextView tvSelectVihicle = (TextView) rootView.findViewById(id);
      if (tvSelectVihicle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView and maincard are the same
      // CardView passed twice.
      return new LiveMapDashboardFragmentDarkBinding((CardView) rootView, ProgressiveGauge,
          betaLayout, chart1, connectionStatus, currentHead, idleSince, logLayout, maincard,
          mapImage, mapViewLayout, noDataText, notMoving, pointsInQueue, spinnerodo, title,
          touchimage, tvLive, tvSelectVihicle);
    }
    // id holds the id of the failed lookup, for example R.id.spinnerodo when the Spinner is
    // absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

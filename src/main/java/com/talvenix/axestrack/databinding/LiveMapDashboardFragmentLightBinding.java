/*
 * Wraps the inflated live_map_dashboard_fragment_light layout, whose root must be a CardView, and
 * keeps each required widget in a final field so callers skip repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds 17 children by id in a fixed
 * order and constructs the wrapper only when all are present. The first absent id ends the search
 * with a NullPointerException naming that resource, while a child of the wrong type or a root that
 * is not a CardView fails with ClassCastException.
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

public final class LiveMapDashboardFragmentLightBinding implements ViewBinding {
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
   * Not found by id: bind fills it by casting the root, so it is always the same object getRoot
   * returns.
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
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private LiveMapDashboardFragmentLightBinding(@NonNull CardView rootView,
      @NonNull ProgressiveGauge ProgressiveGauge, @NonNull FrameLayout betaLayout,
      @NonNull LineChart chart1, @NonNull TextView connectionStatus,
      @NonNull TextView currentHead, @NonNull TextView idleSince, @NonNull LinearLayout logLayout,
      @NonNull CardView maincard, @NonNull ImageView mapImage, @NonNull FrameLayout mapViewLayout,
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
    return rootView;
  }

  @NonNull
  public static LiveMapDashboardFragmentLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMapDashboardFragmentLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: parent is used only to create matching LayoutParams, and
    // attaching is left to the addView below so that inflate returns the root rather than the
    // parent.
    View root = inflater.inflate(R.layout.live_map_dashboard_fragment_light, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMapDashboardFragmentLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still set to the failing resource.
    // Example: if connection_status is absent, the first three lookups succeed, id holds the
    // connection_status id at the break, and the message below names it.
    missingId: {
      id = R.id.ProgressiveGauge;
      // findViewById is generic, so a view with this id that is not a ProgressiveGauge makes the
      // assignment throw ClassCastException instead of giving null; the same holds for every
      // lookup below.
      ProgressiveGauge ProgressiveGauge = rootView.findViewById(id);
      if (ProgressiveGauge == null) {
        break missingId;
      }

      id = R.id.beta_layout;
      FrameLayout betaLayout = rootView.findViewById(id);
      if (betaLayout == null) {
        break missingId;
      }

      id = R.id.chart1;
      LineChart chart1 = rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.connection_status;
      TextView connectionStatus = rootView.findViewById(id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.current_head;
      TextView currentHead = rootView.findViewById(id);
      if (currentHead == null) {
        break missingId;
      }

      id = R.id.idle_since;
      TextView idleSince = rootView.findViewById(id);
      if (idleSince == null) {
        break missingId;
      }

      id = R.id.log_layout;
      LinearLayout logLayout = rootView.findViewById(id);
      if (logLayout == null) {
        break missingId;
      }

      // If the root is not a CardView this cast throws ClassCastException here, before map_image
      // and the later views are looked up.
      CardView maincard = (CardView) rootView;

      id = R.id.map_image;
      ImageView mapImage = rootView.findViewById(id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.mapViewLayout;
      FrameLayout mapViewLayout = rootView.findViewById(id);
      if (mapViewLayout == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.not_moving;
      TextView notMoving = rootView.findViewById(id);
      if (notMoving == null) {
        break missingId;
      }

      id = R.id.points_in_queue;
      TextView pointsInQueue = rootView.findViewById(id);
      if (pointsInQueue == null) {
        break missingId;
      }

      id = R.id.spinnerodo;
      Spinner spinnerodo = rootView.findViewById(id);
      if (spinnerodo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touchimage;
      ImageView touchimage = rootView.findViewById(id);
      if (touchimage == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_select_vihicle;
      TextView tvSelectVihicle = rootView.findViewById(id);
      if (tvSelectVihicle == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, since the maincard cast already succeeded.
      return new LiveMapDashboardFragmentLightBinding((CardView) rootView, ProgressiveGauge,
          betaLayout, chart1, connectionStatus, currentHead, idleSince, logLayout, maincard,
          mapImage, mapViewLayout, noDataText, notMoving, pointsInQueue, spinnerodo, title,
          touchimage, tvLive, tvSelectVihicle);
    }
    // getResourceName turns the integer id left from the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null result; the constructor is never
    // reached, so no partly filled instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

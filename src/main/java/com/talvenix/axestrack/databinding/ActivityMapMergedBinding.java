/*
 * Binds the views of the activity_map_merged layout to typed, non-null fields so callers can reach
 * them without their own lookups. A caller gets a binding in one of two ways: through an inflate
 * overload, which inflates the layout and hands the new root to bind, or by passing an already
 * inflated root straight to bind. bind looks up 51 views by id in a fixed order and throws at the
 * first one it cannot find. When all are present, it passes them positionally to the private
 * constructor. The object holds no other state, and getRoot returns the FrameLayout that was
 * bound.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, because the constructor is private, so every field is set once to
 * a view that bind has already found. Each public field name is the id it was looked up by, with
 * underscores dropped and the letter after each one upper-cased. For example, beta_layout becomes
 * betaLayout, while backMap and refreshFab keep their ids unchanged.
 */
public final class ActivityMapMergedBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to FrameLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FloatingActionButton backMap;

  @NonNull
  public final FrameLayout betaLayout;

  @NonNull
  public final CardView connected;

  @NonNull
  public final ImageView connectedImage;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final TextView currentHead;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final CardView disconnected;

  @NonNull
  public final ImageView disconnectedImage;

  @NonNull
  public final ImageView film;

  @NonNull
  public final RelativeLayout flag;

  @NonNull
  public final TextView history;

  /**
   * historyFrame (history_frame), historycard (historycard), history, viewHistory and
   * viewHistoryText are five separate views, each resolved from its own id.
   */
  @NonNull
  public final FrameLayout historyFrame;

  @NonNull
  public final CardView historycard;

  /**
   * idleSince and the idlesince field below come from two different ids, idle_since and idlesince.
   * Both must exist in the layout, and using one in place of the other changes which TextView is
   * touched.
   */
  @NonNull
  public final TextView idleSince;

  @NonNull
  public final TextView idlesince;

  @NonNull
  public final LinearLayout layoutSocket;

  @NonNull
  public final TextView live;

  @NonNull
  public final ImageView liveMapPlay;

  @NonNull
  public final ImageView liveMapStop;

  @NonNull
  public final TextView liveTimeText;

  @NonNull
  public final LinearLayout livemapslayout;

  /**
   * The type comes from the com.eyalbira.loadingdots library; bind requires a view of this class
   * under loading_dots.
   */
  @NonNull
  public final LoadingDots loadingDots;

  @NonNull
  public final LinearLayout logLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FloatingActionButton mapType;

  @NonNull
  public final CardView mapscard;

  @NonNull
  public final TextView mapvieww;

  @NonNull
  public final FloatingActionButton navigate;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final FrameLayout overlaymap;

  @NonNull
  public final TextView pointsInQueue;

  @NonNull
  public final CardView reconnecting;

  @NonNull
  public final ImageView reconnectingImage;

  @NonNull
  public final FloatingActionButton refreshFab;

  @NonNull
  public final CardView socketCard;

  /**
   * ArcProgress is the app's own view class from its Utilities package; bind requires one under
   * the speed id.
   */
  @NonNull
  public final ArcProgress speed;

  @NonNull
  public final TextView speedtv;

  /**
   * timeLayout (time_layout), timeLayoutSmall (time_layout_small) and timelayout (timelayout) are
   * three separate LinearLayouts found under three distinct ids.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout timeLayoutSmall;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout timelayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final CardView viewHistory;

  @NonNull
  public final TextView viewHistoryText;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final ImageView whiteLine;

  /**
   * Takes the root plus the 51 views in the same order as the fields. Neighbouring parameters
   * often share a type, such as runs of TextView and LinearLayout. Two swapped arguments in the
   * call inside bind would therefore still compile but put views in the wrong fields, so that call
   * must follow this list exactly.
   */
  private ActivityMapMergedBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull FloatingActionButton backMap, @NonNull FrameLayout betaLayout,
      @NonNull CardView connected, @NonNull ImageView connectedImage,
      @NonNull TextView connectionStatus, @NonNull TextView currentHead,
      @NonNull LinearLayout dateLayout, @NonNull TextView dateText, @NonNull CardView disconnected,
      @NonNull ImageView disconnectedImage, @NonNull ImageView film, @NonNull RelativeLayout flag,
      @NonNull TextView history, @NonNull FrameLayout historyFrame, @NonNull CardView historycard,
      @NonNull TextView idleSince, @NonNull TextView idlesince, @NonNull LinearLayout layoutSocket,
      @NonNull TextView live, @NonNull ImageView liveMapPlay, @NonNull ImageView liveMapStop,
      @NonNull TextView liveTimeText, @NonNull LinearLayout livemapslayout,
      @NonNull LoadingDots loadingDots, @NonNull LinearLayout logLayout,
      @NonNull LinearLayout mainLayout, @NonNull FloatingActionButton mapType,
      @NonNull CardView mapscard, @NonNull TextView mapvieww,
      @NonNull FloatingActionButton navigate, @NonNull TextView noDataText,
      @NonNull FrameLayout overlaymap, @NonNull TextView pointsInQueue,
      @NonNull CardView reconnecting, @NonNull ImageView reconnectingImage,
      @NonNull FloatingActionButton refreshFab, @NonNull CardView socketCard,
      @NonNull ArcProgress speed, @NonNull TextView speedtv, @NonNull LinearLayout timeLayout,
      @NonNull LinearLayout timeLayoutSmall, @NonNull TextView timeText,
      @NonNull LinearLayout timelayout, @NonNull TextView title, @NonNull FrameLayout titleLayout,
      @NonNull TextView updateTime, @NonNull CardView viewHistory,
      @NonNull TextView viewHistoryText, @NonNull LinearLayout viewLayout,
      @NonNull ImageView whiteLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.backMap = backMap;
    this.betaLayout = betaLayout;
    this.connected = connected;
    this.connectedImage = connectedImage;
    this.connectionStatus = connectionStatus;
    this.currentHead = currentHead;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.disconnected = disconnected;
    this.disconnectedImage = disconnectedImage;
    this.film = film;
    this.flag = flag;
    this.history = history;
    this.historyFrame = historyFrame;
    this.historycard = historycard;
    this.idleSince = idleSince;
    this.idlesince = idlesince;
    this.layoutSocket = layoutSocket;
    this.live = live;
    this.liveMapPlay = liveMapPlay;
    this.liveMapStop = liveMapStop;
    this.liveTimeText = liveTimeText;
    this.livemapslayout = livemapslayout;
    this.loadingDots = loadingDots;
    this.logLayout = logLayout;
    this.mainLayout = mainLayout;
    this.mapType = mapType;
    this.mapscard = mapscard;
    this.mapvieww = mapvieww;
    this.navigate = navigate;
    this.noDataText = noDataText;
    this.overlaymap = overlaymap;
    this.pointsInQueue = pointsInQueue;
    this.reconnecting = reconnecting;
    this.reconnectingImage = reconnectingImage;
    this.refreshFab = refreshFab;
    this.socketCard = socketCard;
    this.speed = speed;
    this.speedtv = speedtv;
    this.timeLayout = timeLayout;
    this.timeLayoutSmall = timeLayoutSmall;
    this.timeText = timeText;
    this.timelayout = timelayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.updateTime = updateTime;
    this.viewHistory = viewHistory;
    this.viewHistoryText = viewHistoryText;
    this.viewLayout = viewLayout;
    this.whiteLine = whiteLine;
  }

  /**
   * Satisfies ViewBinding by returning the same FrameLayout instance that bind received, with no
   * further lookup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The root therefore
   * gets no layout parameters from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityMapMergedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the new
   * root. When it is false, parent may be null.
   */
  @NonNull
  public static ActivityMapMergedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout parameters for that root. Passing true would
    // make bind receive the parent, and the FrameLayout cast would then fail, which is why
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_map_merged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the root itself counts if it
   * carries one of these ids. rootView must be a FrameLayout, or the cast before construction
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityMapMergedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call with id still
    // holding the id that failed. The return at its end is reached only when all 51 lookups
    // succeed.
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was
      // missing. If a view exists under an id but its class cannot be assigned to the declared
      // local type, the assignment throws ClassCastException instead of the missing-view error.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.backMap;
      FloatingActionButton backMap = rootView.findViewById(id);
      if (backMap == null) {
        break missingId;
      }

      id = R.id.beta_layout;
      FrameLayout betaLayout = rootView.findViewById(id);
      if (betaLayout == null) {
        break missingId;
      }

      id = R.id.connected;
      CardView connected = rootView.findViewById(id);
      if (connected == null) {
        break missingId;
      }

      id = R.id.connected_image;
      ImageView connectedImage = rootView.findViewById(id);
      if (connectedImage == null) {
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

      id = R.id.date_layout;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.disconnected;
      CardView disconnected = rootView.findViewById(id);
      if (disconnected == null) {
        break missingId;
      }

      id = R.id.disconnected_image;
      ImageView disconnectedImage = rootView.findViewById(id);
      if (disconnectedImage == null) {
        break missingId;
      }

      id = R.id.film;
      ImageView film = rootView.findViewById(id);
      if (film == null) {
        break missingId;
      }

      id = R.id.flag;
      RelativeLayout flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_frame;
      FrameLayout historyFrame = rootView.findViewById(id);
      if (historyFrame == null) {
        break missingId;
      }

      id = R.id.historycard;
      CardView historycard = rootView.findViewById(id);
      if (historycard == null) {
        break missingId;
      }

      id = R.id.idle_since;
      TextView idleSince = rootView.findViewById(id);
      if (idleSince == null) {
        break missingId;
      }

      id = R.id.idlesince;
      TextView idlesince = rootView.findViewById(id);
      if (idlesince == null) {
        break missingId;
      }

      id = R.id.layout_socket;
      LinearLayout layoutSocket = rootView.findViewById(id);
      if (layoutSocket == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = rootView.findViewById(id);
      if (live == null) {
        break missingId;
      }

      id = R.id.live_map_play;
      ImageView liveMapPlay = rootView.findViewById(id);
      if (liveMapPlay == null) {
        break missingId;
      }

      id = R.id.live_map_stop;
      ImageView liveMapStop = rootView.findViewById(id);
      if (liveMapStop == null) {
        break missingId;
      }

      id = R.id.live_time_text;
      TextView liveTimeText = rootView.findViewById(id);
      if (liveTimeText == null) {
        break missingId;
      }

      id = R.id.livemapslayout;
      LinearLayout livemapslayout = rootView.findViewById(id);
      if (livemapslayout == null) {
        break missingId;
      }

      id = R.id.loading_dots;
      LoadingDots loadingDots = rootView.findViewById(id);
      if (loadingDots == null) {
        break missingId;
      }

      id = R.id.log_layout;
      LinearLayout logLayout = rootView.findViewById(id);
      if (logLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.map_type;
      FloatingActionButton mapType = rootView.findViewById(id);
      if (mapType == null) {
        break missingId;
      }

      id = R.id.mapscard;
      CardView mapscard = rootView.findViewById(id);
      if (mapscard == null) {
        break missingId;
      }

      id = R.id.mapvieww;
      TextView mapvieww = rootView.findViewById(id);
      if (mapvieww == null) {
        break missingId;
      }

      id = R.id.navigate;
      FloatingActionButton navigate = rootView.findViewById(id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.overlaymap;
      FrameLayout overlaymap = rootView.findViewById(id);
      if (overlaymap == null) {
        break missingId;
      }

      id = R.id.points_in_queue;
      TextView pointsInQueue = rootView.findViewById(id);
      if (pointsInQueue == null) {
        break missingId;
      }

      id = R.id.reconnecting;
      CardView reconnecting = rootView.findViewById(id);
      if (reconnecting == null) {
        break missingId;
      }

      id = R.id.reconnecting_image;
      ImageView reconnectingImage = rootView.findViewById(id);
      if (reconnectingImage == null) {
        break missingId;
      }

      id = R.id.refreshFab;
      FloatingActionButton refreshFab = rootView.findViewById(id);
      if (refreshFab == null) {
        break missingId;
      }

      id = R.id.socket_card;
      CardView socketCard = rootView.findViewById(id);
      if (socketCard == null) {
        break missingId;
      }

      id = R.id.speed;
      ArcProgress speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speedtv;
      TextView speedtv = rootView.findViewById(id);
      if (speedtv == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_layout_small;
      LinearLayout timeLayoutSmall = rootView.findViewById(id);
      if (timeLayoutSmall == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timelayout;
      LinearLayout timelayout = rootView.findViewById(id);
      if (timelayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = rootView.findViewById(id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.view_history;
      CardView viewHistory = rootView.findViewById(id);
      if (viewHistory == null) {
        break missingId;
      }

      id = R.id.view_history_text;
      TextView viewHistoryText = rootView.findViewById(id);
      if (viewHistoryText == null) {
        break missingId;
      }

      id = R.id.view_layout;
      LinearLayout viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.white_line;
      ImageView whiteLine = rootView.findViewById(id);
      if (whiteLine == null) {
        break missingId;
      }

      // Reached only with every local non-null, which is what allows each field to carry @NonNull.
      return new ActivityMapMergedBinding((FrameLayout) rootView, arrow, backMap, betaLayout,
          connected, connectedImage, connectionStatus, currentHead, dateLayout, dateText,
          disconnected, disconnectedImage, film, flag, history, historyFrame, historycard, idleSince,
          idlesince, layoutSocket, live, liveMapPlay, liveMapStop, liveTimeText, livemapslayout,
          loadingDots, logLayout, mainLayout, mapType, mapscard, mapvieww, navigate, noDataText,
          overlaymap, pointsInQueue, reconnecting, reconnectingImage, refreshFab, socketCard, speed,
          speedtv, timeLayout, timeLayoutSmall, timeText, timelayout, title, titleLayout,
          updateTime, viewHistory, viewHistoryText, viewLayout, whiteLine);
    }
    // Converts the numeric id to its resource name, of the form package:type/entry, so a layout
    // lacking white_line gives a message ending in id/white_line. Only the first missing id is
    // reported: if both arrow and film are absent, the message names arrow because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by throwing rather than by returning null, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

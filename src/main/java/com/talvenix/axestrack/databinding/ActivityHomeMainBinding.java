/*
 * Wraps the activity_home_main layout as a set of typed view references, so screen code reads
 * fields instead of calling findViewById. Either inflate overload builds the view tree from
 * R.layout.activity_home_main and hands its root to bind; bind can also be called directly on a
 * tree that is already inflated. bind resolves each required id under the root in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. If every id is
 * found, it passes the views to the private constructor. The result keeps the root FrameLayout for
 * getRoot and exposes each child as a final field, with the included toolbar exposed as its own
 * ToolbarBinding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.FullDrawerLayout;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every field is final and set once, and the constructor is private, so an instance exists only
 * after bind has found all listed views. Field names follow the layout ids: snake_case ids become
 * camelCase and camelCase ids keep their spelling, so a field's id can be read from its name.
 */
public final class ActivityHomeMainBinding implements ViewBinding {
    /**
     * The outermost view of the layout. bind casts the view it receives to FrameLayout, so this is
     * the same object passed to bind. Unlike the other fields it is private and reached only
     * through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView accountInfo;

    @NonNull
    public final ImageView arrow;

    /**
     * backMap, chartRouter, fbVehicleList, mapType, mapTypeRouter, navigate, playBack and
     * refreshFab are the eight FloatingActionButton fields, all of the Material type imported from
     * com.google.android.material.
     */
    @NonNull
    public final FloatingActionButton backMap;

    @NonNull
    public final FrameLayout betaLayout;

    @NonNull
    public final FloatingActionButton chartRouter;

    /**
     * connected, disconnected and reconnecting are three separate CardViews, each paired with its
     * own ImageView (connectedImage, disconnectedImage, reconnectingImage). The binding holds all
     * three at once and sets no visibility on any of them.
     */
    @NonNull
    public final CardView connected;

    @NonNull
    public final ImageView connectedImage;

    @NonNull
    public final TextView connectionStatus;

    /**
     * container and containerBody are different views of different types, bound to the ids
     * container and container_body.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FrameLayout containerBody;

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
    public final RelativeLayout divmap;

    /**
     * One of four DonutProgress views from the app's Utilities package, bound to
     * donut_progress_all, donut_progress_idle, donut_progress_running and
     * donut_progress_unreachable. The binding only finds them and sets none of their values.
     */
    @NonNull
    public final DonutProgress donutProgressAll;

    @NonNull
    public final DonutProgress donutProgressIdle;

    @NonNull
    public final DonutProgress donutProgressRunning;

    @NonNull
    public final DonutProgress donutProgressUnreachable;

    @NonNull
    public final LinearLayout drawerContainerLLayout;

    /**
     * Typed as the app's FullDrawerLayout, so the drawer_layout element must be that class or a
     * subclass. A view of another class under that id fails the typed assignment in bind with a
     * ClassCastException.
     */
    @NonNull
    public final FullDrawerLayout drawerLayout;

    @NonNull
    public final ImageView dropdownDown;

    @NonNull
    public final ImageView dropdownUp;

    @NonNull
    public final FloatingActionButton fbVehicleList;

    @NonNull
    public final ImageView film;

    @NonNull
    public final RelativeLayout flag;

    @NonNull
    public final TextView history;

    @NonNull
    public final FrameLayout historyFrame;

    @NonNull
    public final CardView historycard;

    /**
     * idleSince and idlesince differ only in letter case but are two different views, bound to the
     * ids idle_since and idlesince. Check which one you mean when editing either.
     */
    @NonNull
    public final TextView idleSince;

    @NonNull
    public final TextView idlesince;

    @NonNull
    public final ImageView ivPlateIcon;

    @NonNull
    public final ImageView ivVehicleIcon;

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

    @NonNull
    public final LinearLayout llLatLng;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LoadingDots loadingDots;

    @NonNull
    public final LinearLayout logLayout;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final RelativeLayout mapContainer;

    @NonNull
    public final FloatingActionButton mapType;

    @NonNull
    public final FloatingActionButton mapTypeRouter;

    @NonNull
    public final CardView mapscard;

    @NonNull
    public final TextView mapvieww;

    @NonNull
    public final FloatingActionButton navigate;

    @NonNull
    public final TextView noDataText;

    /**
     * numberofVeh and its green, red and yellow variants are four separate TextViews whose ids
     * match the field names. Nothing in this class links them to the four donut views.
     */
    @NonNull
    public final TextView numberofVeh;

    @NonNull
    public final TextView numberofVehgreen;

    @NonNull
    public final TextView numberofVehred;

    @NonNull
    public final TextView numberofVehyellow;

    @NonNull
    public final FrameLayout overlayRouter;

    @NonNull
    public final FrameLayout overlaymap;

    @NonNull
    public final FloatingActionButton playBack;

    @NonNull
    public final TextView pointsInQueue;

    @NonNull
    public final CardView reconnecting;

    @NonNull
    public final ImageView reconnectingImage;

    @NonNull
    public final FloatingActionButton refreshFab;

    @NonNull
    public final RelativeLayout relativeLayoutDonuts;

    @NonNull
    public final LinearLayout routeMapperContainer;

    @NonNull
    public final TextView routerMapPlay;

    /**
     * One of two SeekBar fields, the other being seekbarMap. This class sets no range, progress or
     * listener on either of them.
     */
    @NonNull
    public final SeekBar seekBarRouteMapperSpeed;

    @NonNull
    public final LinearLayout seekbarLayout;

    @NonNull
    public final SeekBar seekbarMap;

    @NonNull
    public final LinearLayout seekbarlayout;

    @NonNull
    public final CardView socketCard;

    /**
     * A custom ArcProgress from the app's Utilities package. It is separate from the speedtv and
     * tvSpeed text views and from speedSpinner, which has no adapter attached here.
     */
    @NonNull
    public final ArcProgress speed;

    @NonNull
    public final Spinner speedSpinner;

    @NonNull
    public final TextView speedtv;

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

    /**
     * Not a view but the nested ToolbarBinding built from the view with id toolbar. Reach the
     * toolbar's own children through this binding's fields.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvKmRun;

    @NonNull
    public final TextView tvLat;

    @NonNull
    public final TextView tvLong;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVehicleNumber;

    @NonNull
    public final TextView updateTime;

    @NonNull
    public final EditText vehicleListSearch;

    @NonNull
    public final FrameLayout vehiclePlateLayout;

    /**
     * viewHistory is a CardView while viewHistoryText is a TextView. Likewise history,
     * historyFrame and historycard are three views of three types, so a field's type cannot be
     * read from its name alone.
     */
    @NonNull
    public final CardView viewHistory;

    @NonNull
    public final TextView viewHistoryText;

    @NonNull
    public final LinearLayout viewLayout;

    @NonNull
    public final ImageView whiteLine;

    private ActivityHomeMainBinding(@NonNull FrameLayout rootView, @NonNull TextView accountInfo,
            @NonNull ImageView arrow, @NonNull FloatingActionButton backMap,
            @NonNull FrameLayout betaLayout, @NonNull FloatingActionButton chartRouter,
            @NonNull CardView connected, @NonNull ImageView connectedImage,
            @NonNull TextView connectionStatus, @NonNull RelativeLayout container,
            @NonNull FrameLayout containerBody, @NonNull TextView currentHead,
            @NonNull LinearLayout dateLayout, @NonNull TextView dateText,
            @NonNull CardView disconnected, @NonNull ImageView disconnectedImage,
            @NonNull RelativeLayout divmap, @NonNull DonutProgress donutProgressAll,
            @NonNull DonutProgress donutProgressIdle, @NonNull DonutProgress donutProgressRunning,
            @NonNull DonutProgress donutProgressUnreachable,
            @NonNull LinearLayout drawerContainerLLayout, @NonNull FullDrawerLayout drawerLayout,
            @NonNull ImageView dropdownDown, @NonNull ImageView dropdownUp,
            @NonNull FloatingActionButton fbVehicleList, @NonNull ImageView film,
            @NonNull RelativeLayout flag, @NonNull TextView history,
            @NonNull FrameLayout historyFrame, @NonNull CardView historycard,
            @NonNull TextView idleSince, @NonNull TextView idlesince, @NonNull ImageView ivPlateIcon,
            @NonNull ImageView ivVehicleIcon, @NonNull LinearLayout layoutSocket,
            @NonNull TextView live, @NonNull ImageView liveMapPlay, @NonNull ImageView liveMapStop,
            @NonNull TextView liveTimeText, @NonNull LinearLayout livemapslayout,
            @NonNull LinearLayout llLatLng, @NonNull LinearLayout llSearch,
            @NonNull LoadingDots loadingDots, @NonNull LinearLayout logLayout,
            @NonNull LinearLayout mainLayout, @NonNull RelativeLayout mapContainer,
            @NonNull FloatingActionButton mapType, @NonNull FloatingActionButton mapTypeRouter,
            @NonNull CardView mapscard, @NonNull TextView mapvieww,
            @NonNull FloatingActionButton navigate, @NonNull TextView noDataText,
            @NonNull TextView numberofVeh, @NonNull TextView numberofVehgreen,
            @NonNull TextView numberofVehred, @NonNull TextView numberofVehyellow,
            @NonNull FrameLayout overlayRouter, @NonNull FrameLayout overlaymap,
            @NonNull FloatingActionButton playBack, @NonNull TextView pointsInQueue,
            @NonNull CardView reconnecting, @NonNull ImageView reconnectingImage,
            @NonNull FloatingActionButton refreshFab,
            @NonNull RelativeLayout relativeLayoutDonuts,
            @NonNull LinearLayout routeMapperContainer, @NonNull TextView routerMapPlay,
            @NonNull SeekBar seekBarRouteMapperSpeed, @NonNull LinearLayout seekbarLayout,
            @NonNull SeekBar seekbarMap, @NonNull LinearLayout seekbarlayout,
            @NonNull CardView socketCard, @NonNull ArcProgress speed,
            @NonNull Spinner speedSpinner, @NonNull TextView speedtv,
            @NonNull LinearLayout timeLayout, @NonNull LinearLayout timeLayoutSmall,
            @NonNull TextView timeText, @NonNull LinearLayout timelayout, @NonNull TextView title,
            @NonNull FrameLayout titleLayout, @NonNull ToolbarBinding toolbar,
            @NonNull TextView tvDate, @NonNull TextView tvKmRun, @NonNull TextView tvLat,
            @NonNull TextView tvLong, @NonNull TextView tvSpeed, @NonNull TextView tvTime,
            @NonNull TextView tvVehicleNumber, @NonNull TextView updateTime,
            @NonNull EditText vehicleListSearch, @NonNull FrameLayout vehiclePlateLayout,
            @NonNull CardView viewHistory, @NonNull TextView viewHistoryText,
            @NonNull LinearLayout viewLayout, @NonNull ImageView whiteLine) {
        // Only stores references, with no checks and no copying. Each field is the very object
        // found in the tree passed to bind, so changes made through a field show on screen.
        this.rootView = rootView;
        this.accountInfo = accountInfo;
        this.arrow = arrow;
        this.backMap = backMap;
        this.betaLayout = betaLayout;
        this.chartRouter = chartRouter;
        this.connected = connected;
        this.connectedImage = connectedImage;
        this.connectionStatus = connectionStatus;
        this.container = container;
        this.containerBody = containerBody;
        this.currentHead = currentHead;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.disconnected = disconnected;
        this.disconnectedImage = disconnectedImage;
        this.divmap = divmap;
        this.donutProgressAll = donutProgressAll;
        this.donutProgressIdle = donutProgressIdle;
        this.donutProgressRunning = donutProgressRunning;
        this.donutProgressUnreachable = donutProgressUnreachable;
        this.drawerContainerLLayout = drawerContainerLLayout;
        this.drawerLayout = drawerLayout;
        this.dropdownDown = dropdownDown;
        this.dropdownUp = dropdownUp;
        this.fbVehicleList = fbVehicleList;
        this.film = film;
        this.flag = flag;
        this.history = history;
        this.historyFrame = historyFrame;
        this.historycard = historycard;
        this.idleSince = idleSince;
        this.idlesince = idlesince;
        this.ivPlateIcon = ivPlateIcon;
        this.ivVehicleIcon = ivVehicleIcon;
        this.layoutSocket = layoutSocket;
        this.live = live;
        this.liveMapPlay = liveMapPlay;
        this.liveMapStop = liveMapStop;
        this.liveTimeText = liveTimeText;
        this.livemapslayout = livemapslayout;
        this.llLatLng = llLatLng;
        this.llSearch = llSearch;
        this.loadingDots = loadingDots;
        this.logLayout = logLayout;
        this.mainLayout = mainLayout;
        this.mapContainer = mapContainer;
        this.mapType = mapType;
        this.mapTypeRouter = mapTypeRouter;
        this.mapscard = mapscard;
        this.mapvieww = mapvieww;
        this.navigate = navigate;
        this.noDataText = noDataText;
        this.numberofVeh = numberofVeh;
        this.numberofVehgreen = numberofVehgreen;
        this.numberofVehred = numberofVehred;
        this.numberofVehyellow = numberofVehyellow;
        this.overlayRouter = overlayRouter;
        this.overlaymap = overlaymap;
        this.playBack = playBack;
        this.pointsInQueue = pointsInQueue;
        this.reconnecting = reconnecting;
        this.reconnectingImage = reconnectingImage;
        this.refreshFab = refreshFab;
        this.relativeLayoutDonuts = relativeLayoutDonuts;
        this.routeMapperContainer = routeMapperContainer;
        this.routerMapPlay = routerMapPlay;
        this.seekBarRouteMapperSpeed = seekBarRouteMapperSpeed;
        this.seekbarLayout = seekbarLayout;
        this.seekbarMap = seekbarMap;
        this.seekbarlayout = seekbarlayout;
        this.socketCard = socketCard;
        this.speed = speed;
        this.speedSpinner = speedSpinner;
        this.speedtv = speedtv;
        this.timeLayout = timeLayout;
        this.timeLayoutSmall = timeLayoutSmall;
        this.timeText = timeText;
        this.timelayout = timelayout;
        this.title = title;
        this.titleLayout = titleLayout;
        // Stores the nested binding built in bind, not the raw toolbar View found there.
        this.toolbar = toolbar;
        this.tvDate = tvDate;
        this.tvKmRun = tvKmRun;
        this.tvLat = tvLat;
        this.tvLong = tvLong;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
        this.tvVehicleNumber = tvVehicleNumber;
        this.updateTime = updateTime;
        this.vehicleListSearch = vehicleListSearch;
        this.vehiclePlateLayout = vehiclePlateLayout;
        this.viewHistory = viewHistory;
        this.viewHistoryText = viewHistoryText;
        this.viewLayout = viewLayout;
        this.whiteLine = whiteLine;
    }

    /**
     * Satisfies ViewBinding with a covariant FrameLayout return, so callers get the root with its
     * concrete type without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the stored reference rather than doing a lookup, so every call yields the same
        // object.
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the inflated root stays detached. With no parent,
     * LayoutInflater does not turn the root element's layout_ attributes into LayoutParams, and
     * the caller must attach the root itself.
     */
    @NonNull
    public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it
     * directly. A null parent with true throws NullPointerException after inflation has already
     * run.
     */
    @NonNull
    public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, because
        // LayoutInflater.inflate returns the parent instead of the new root when it attaches.
        // Inflating detached keeps root as the layout's own root, which bind needs. A non-null
        // parent still supplies LayoutParams for the root, and addView then appends it as the
        // parent's last child.
        View root = inflater.inflate(R.layout.activity_home_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when attaching, a missing view throws with the root already
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any inflated instance of this layout, not only one from inflate. The argument must
     * be the layout's root, since it is cast to FrameLayout when the binding is built. A root of
     * another class throws ClassCastException there, and only after every child lookup has
     * succeeded.
     */
    @NonNull
    public static ActivityHomeMainBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // A labeled block: control leaves it either through the return at its end, meaning every
        // lookup succeeded, or through a break that lands on the throw below. Because id is
        // assigned before each lookup, after a break it holds the one that failed.
        missingId: {
            // findViewById searches rootView and all its descendants, so a view counts as found at
            // any depth. Only the first missing id in this order is reported; with several
            // missing, fixing one may reveal the next on the following run.
            id = R.id.accountInfo;
            // findViewById is generic, so the cast to the declared type happens at this
            // assignment. If the view with this id is of another class, a ClassCastException is
            // thrown here instead of the missing-view exception; the same holds for every typed
            // lookup below.
            TextView accountInfo = rootView.findViewById(id);
            if (accountInfo == null) {
                break missingId;
            }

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

            // An example of the naming rule: the id beta_layout becomes the field betaLayout,
            // while a camelCase id such as backMap above is used unchanged.
            id = R.id.beta_layout;
            FrameLayout betaLayout = rootView.findViewById(id);
            if (betaLayout == null) {
                break missingId;
            }

            id = R.id.chart_router;
            FloatingActionButton chartRouter = rootView.findViewById(id);
            if (chartRouter == null) {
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

            id = R.id.container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.container_body;
            FrameLayout containerBody = rootView.findViewById(id);
            if (containerBody == null) {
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

            id = R.id.divmap;
            RelativeLayout divmap = rootView.findViewById(id);
            if (divmap == null) {
                break missingId;
            }

            // The four DonutProgress lookups run back to back. If only donut_progress_idle were
            // absent, id would be left at that value and the message would name it, even though
            // donut_progress_all had been found just before.
            id = R.id.donut_progress_all;
            DonutProgress donutProgressAll = rootView.findViewById(id);
            if (donutProgressAll == null) {
                break missingId;
            }

            id = R.id.donut_progress_idle;
            DonutProgress donutProgressIdle = rootView.findViewById(id);
            if (donutProgressIdle == null) {
                break missingId;
            }

            id = R.id.donut_progress_running;
            DonutProgress donutProgressRunning = rootView.findViewById(id);
            if (donutProgressRunning == null) {
                break missingId;
            }

            id = R.id.donut_progress_unreachable;
            DonutProgress donutProgressUnreachable = rootView.findViewById(id);
            if (donutProgressUnreachable == null) {
                break missingId;
            }

            id = R.id.drawerContainerLLayout;
            LinearLayout drawerContainerLLayout = rootView.findViewById(id);
            if (drawerContainerLLayout == null) {
                break missingId;
            }

            id = R.id.drawer_layout;
            FullDrawerLayout drawerLayout = rootView.findViewById(id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.dropdown_down;
            ImageView dropdownDown = rootView.findViewById(id);
            if (dropdownDown == null) {
                break missingId;
            }

            id = R.id.dropdown_up;
            ImageView dropdownUp = rootView.findViewById(id);
            if (dropdownUp == null) {
                break missingId;
            }

            id = R.id.fb_vehicleList;
            FloatingActionButton fbVehicleList = rootView.findViewById(id);
            if (fbVehicleList == null) {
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

            // idle_since and idlesince are looked up one after the other as separate ids. Both
            // must be present, so removing either from the layout makes bind throw.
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

            id = R.id.ivPlateIcon;
            ImageView ivPlateIcon = rootView.findViewById(id);
            if (ivPlateIcon == null) {
                break missingId;
            }

            id = R.id.iv_vehicle_icon;
            ImageView ivVehicleIcon = rootView.findViewById(id);
            if (ivVehicleIcon == null) {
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

            id = R.id.llLatLng;
            LinearLayout llLatLng = rootView.findViewById(id);
            if (llLatLng == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            // LoadingDots comes from an external library rather than the app's Utilities package,
            // so that library must be on the classpath for this typed lookup to compile.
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

            id = R.id.mapContainer;
            RelativeLayout mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.map_type;
            FloatingActionButton mapType = rootView.findViewById(id);
            if (mapType == null) {
                break missingId;
            }

            id = R.id.map_type_router;
            FloatingActionButton mapTypeRouter = rootView.findViewById(id);
            if (mapTypeRouter == null) {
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

            id = R.id.numberofVeh;
            TextView numberofVeh = rootView.findViewById(id);
            if (numberofVeh == null) {
                break missingId;
            }

            id = R.id.numberofVehgreen;
            TextView numberofVehgreen = rootView.findViewById(id);
            if (numberofVehgreen == null) {
                break missingId;
            }

            id = R.id.numberofVehred;
            TextView numberofVehred = rootView.findViewById(id);
            if (numberofVehred == null) {
                break missingId;
            }

            id = R.id.numberofVehyellow;
            TextView numberofVehyellow = rootView.findViewById(id);
            if (numberofVehyellow == null) {
                break missingId;
            }

            id = R.id.overlayRouter;
            FrameLayout overlayRouter = rootView.findViewById(id);
            if (overlayRouter == null) {
                break missingId;
            }

            id = R.id.overlaymap;
            FrameLayout overlaymap = rootView.findViewById(id);
            if (overlaymap == null) {
                break missingId;
            }

            id = R.id.playBack;
            FloatingActionButton playBack = rootView.findViewById(id);
            if (playBack == null) {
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

            id = R.id.relative_layout_donuts;
            RelativeLayout relativeLayoutDonuts = rootView.findViewById(id);
            if (relativeLayoutDonuts == null) {
                break missingId;
            }

            id = R.id.routeMapperContainer;
            LinearLayout routeMapperContainer = rootView.findViewById(id);
            if (routeMapperContainer == null) {
                break missingId;
            }

            id = R.id.router_map_play;
            TextView routerMapPlay = rootView.findViewById(id);
            if (routerMapPlay == null) {
                break missingId;
            }

            id = R.id.seekBarRouteMapperSpeed;
            SeekBar seekBarRouteMapperSpeed = rootView.findViewById(id);
            if (seekBarRouteMapperSpeed == null) {
                break missingId;
            }

            // seekbar_layout here and seekbarlayout a few lookups later are distinct ids, bound to
            // seekbarLayout and seekbarlayout. The same holds for time_layout and timelayout
            // below, bound to timeLayout and timelayout.
            id = R.id.seekbar_layout;
            LinearLayout seekbarLayout = rootView.findViewById(id);
            if (seekbarLayout == null) {
                break missingId;
            }

            id = R.id.seekbar_map;
            SeekBar seekbarMap = rootView.findViewById(id);
            if (seekbarMap == null) {
                break missingId;
            }

            id = R.id.seekbarlayout;
            LinearLayout seekbarlayout = rootView.findViewById(id);
            if (seekbarlayout == null) {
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

            id = R.id.speedSpinner;
            Spinner speedSpinner = rootView.findViewById(id);
            if (speedSpinner == null) {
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

            // Looked up as a plain View, because the toolbar is exposed through its own binding
            // rather than as a typed view.
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // ToolbarBinding.bind receives the toolbar view, so the toolbar's children are
            // resolved relative to it rather than to rootView. It runs mid-sequence, so anything
            // it throws leaves this method before the later ids, tvDate onward, are checked.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvKmRun;
            TextView tvKmRun = rootView.findViewById(id);
            if (tvKmRun == null) {
                break missingId;
            }

            id = R.id.tvLat;
            TextView tvLat = rootView.findViewById(id);
            if (tvLat == null) {
                break missingId;
            }

            id = R.id.tvLong;
            TextView tvLong = rootView.findViewById(id);
            if (tvLong == null) {
                break missingId;
            }

            id = R.id.tvSpeed;
            TextView tvSpeed = rootView.findViewById(id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvVehicleNumber;
            TextView tvVehicleNumber = rootView.findViewById(id);
            if (tvVehicleNumber == null) {
                break missingId;
            }

            id = R.id.update_time;
            TextView updateTime = rootView.findViewById(id);
            if (updateTime == null) {
                break missingId;
            }

            id = R.id.vehicleListSearch;
            EditText vehicleListSearch = rootView.findViewById(id);
            if (vehicleListSearch == null) {
                break missingId;
            }

            id = R.id.vehiclePlateLayout;
            FrameLayout vehiclePlateLayout = rootView.findViewById(id);
            if (vehiclePlateLayout == null) {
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

            // The last lookup. Reaching the return below means every listed view and the toolbar
            // binding were obtained.
            id = R.id.white_line;
            ImageView whiteLine = rootView.findViewById(id);
            if (whiteLine == null) {
                break missingId;
            }

            // The cast to FrameLayout is the only check on rootView's own type. Because it happens
            // here, after all lookups, a wrongly typed root is reported only once every child is
            // present. The argument order mirrors the constructor's parameter list one to one.
            return new ActivityHomeMainBinding((FrameLayout) rootView, accountInfo, arrow, backMap,
                    betaLayout, chartRouter, connected, connectedImage, connectionStatus, container,
                    containerBody, currentHead, dateLayout, dateText, disconnected, disconnectedImage,
                    divmap, donutProgressAll, donutProgressIdle, donutProgressRunning,
                    donutProgressUnreachable, drawerContainerLLayout, drawerLayout, dropdownDown,
                    dropdownUp, fbVehicleList, film, flag, history, historyFrame, historycard,
                    idleSince, idlesince, ivPlateIcon, ivVehicleIcon, layoutSocket, live,
                    liveMapPlay, liveMapStop, liveTimeText, livemapslayout, llLatLng, llSearch,
                    loadingDots, logLayout, mainLayout, mapContainer, mapType, mapTypeRouter, mapscard,
                    mapvieww, navigate, noDataText, numberofVeh, numberofVehgreen, numberofVehred,
                    numberofVehyellow, overlayRouter, overlaymap, playBack, pointsInQueue, reconnecting,
                    reconnectingImage, refreshFab, relativeLayoutDonuts, routeMapperContainer,
                    routerMapPlay, seekBarRouteMapperSpeed, seekbarLayout, seekbarMap, seekbarlayout,
                    socketCard, speed, speedSpinner, speedtv, timeLayout, timeLayoutSmall, timeText,
                    timelayout, title, titleLayout, binding_toolbar, tvDate, tvKmRun, tvLat, tvLong,
                    tvSpeed, tvTime, tvVehicleNumber, updateTime, vehicleListSearch, vehiclePlateLayout,
                    viewHistory, viewHistoryText, viewLayout, whiteLine);
        }
        // The id always comes from R, so getResourceName resolves to the full resource name of the
        // missing view, for example "com.talvenix.axestrack:id/arrow" when the arrow lookup fails. The
        // text names the view to look for in the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so neither inflate overload declares or
        // catches it and it reaches whoever asked for the binding. No partially filled binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.talvenix.axestrack.Activities;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.LiveMapModel;
import com.talvenix.axestrack.Common.LiveMapModelSocket;
import com.talvenix.axestrack.Common.MapHistoryModel;
import com.talvenix.axestrack.Common.MapViewModel;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Shows one vehicle on a map with three tabs: map view, live and history.
 */
public class Home extends AppCompatActivity implements
        View.OnClickListener,
        OnMapReadyCallback,
        ClusterManager.OnClusterClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>, GoogleMap.OnInfoWindowClickListener {


    private GoogleMap mMap;
    private ClusterManager<VehicleClusterInfo> mClusterManager;
    public LiveMapModelSocket modelSocket;
    private Context context;
    private MapHistoryModel.TrackingHistory trackingHistoryTask;
    private MapHistoryModel mapHistoryModel;
    private BlockingQueue<LiveMapDataNode> prodQueue;
    private int count;
    private long startMillis;
    private VehicleInfo myvehicleInfo;
    private LiveMapModel model;
    private TextView title;
    private TextView mapvieww;
    private LinearLayout main_layout;
    private CardView view_history;
    private ArcProgress speed;
    private RelativeLayout divMap;
    private RelativeLayout mapContainer;
    private TextView live;
    private TextView history;
    private ImageView play;
    private ImageView stop;
    FloatingActionButton back;
    private FrameLayout beta_layout;
    /**
     * Static, so it is shared across instances and survives recreation of the activity. The shown
     * code sets 0 for map view, 1 for live and 2 for history.
     */
    public static int selected = 0;
    private boolean mapCreated;
    private MapViewModel mapViewModel;
    public TextView time_text;
    private TextView view_history_text;
    public TextView date_text;
    private TextView update_time;
    /**
     * Static holders for the history date and time picked through MapHistoryModel's callbacks.
     */
    public static String date = null, time = null;
    private Boolean isbackpressed;
    private TextView no_data_text;
    private ImageView arrow;
    private String lastDateTime;
    private BitmapDescriptor vehIcon;
    private Marker marker;

    private LinearLayout date_layout,time_layout,time_layout_small;
    private FrameLayout frameLayout, vehNmae;

    private TextView idle_since;
    private ImageView dropdown_down;
    private ImageView dropdown_up, film;
    private LoadingDots dots;
    private CardView mapsCard,socket_card;
    FloatingActionButton maptype;
    FloatingActionButton refreshMap,navigate,playBack,fbVehicleList;
    ProgressDialog dialog;
    FrameLayout overlayout;



    String frommap = "Yes";
    Boolean fromMap;
    /**
     * In the arrow handler, 0 selects model's stop dialog and any other value selects
     * modelSocket's.
     */
    public static int chosen;


    private OnClickDonut listener;

    /**
     * Prepares the map screen. Views are reset at once, and the vehicle-dependent setup is
     * deferred by 200 ms.
     */
    public void initializations() {


        if (divMap != null) {
            divMap.setVisibility(View.GONE);
        }

        playBack.setVisibility(View.GONE);

        dropdown_up.setVisibility(View.GONE);
        dropdown_down.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);


        maptype.setVisibility(View.VISIBLE);
        beta_layout = findViewById(R.id.beta_layout);

        no_data_text = (TextView) findViewById(R.id.no_data_text);

        // chosen is reset to 1 on every call. The delayed step at the end of setup reads it.
        chosen = 1;
        film = findViewById(R.id.film);
        dots = findViewById(R.id.loading_dots);
        idle_since = findViewById(R.id.idlesince);

        socket_card.setVisibility(View.VISIBLE);
        // four taps within three seconds open the choosing dialog
        socket_card.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {

                    long pressTime = System.currentTimeMillis();
                    // A series restarts when no tap has been counted yet (startMillis is 0) or
                    // when more than 3000 ms have passed since the first tap of the current
                    // series, not since the previous tap. Taps at 0, 1000, 2000 and 2900 ms reach
                    // a count of 4. Taps at 0, 1000, 2000 and 3100 ms restart at 1 on the last
                    // tap.
                    if (startMillis == 0 || (pressTime - startMillis) > 3000) {
                        startMillis = pressTime;
                        count = 1;
                    } else {
                        count += 1;
                    }

                    // Only the exact count 4 opens the dialog, so a fifth or later tap in the same
                    // window does nothing. Nothing happens while selected is 1.
                    if(count == 4 && selected != 1) {
                        LogUtils.debug("Map ", "Tapped 4 times");
                        ShowDialogForChoosing();
                    }

                    // Only ACTION_DOWN is consumed. Other actions return false.
                    return true;
                }
                return false;
            }
        });


        // The flag keeps initializeGoogleMap to a single call even when initializations runs
        // again.
        if (!mapCreated) {
            mapCreated = true;
            initializeGoogleMap();
        }


        // The rest of the setup runs 200 ms later on this thread's looper. Fields set below, such
        // as myvehicleInfo, mapViewModel and dialog, are not ready when this method returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception from clearing the map is swallowed.
                try{
                    if (mMap != null) {
                        mMap.clear();
                    }
                }catch(Exception e){}

                if(mClusterManager!=null){
                    mClusterManager.clearItems();
                }

                // The vehicle is read again on each run. If it is null, the map container is
                // hidden and no listeners below are attached.
                myvehicleInfo = AxesTrackApplication.getVehicleInfo();

                if(myvehicleInfo==null){
                    mapContainer.setVisibility(View.GONE);
                    return;
                }
                else{

                    mapContainer.setVisibility(View.VISIBLE);
                    fbVehicleList.setVisibility(View.GONE);
                    main_layout.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    vehNmae.setVisibility(View.VISIBLE);

                    refreshMap.setVisibility(View.VISIBLE);
                    refreshMap.setVisibility(View.VISIBLE);
                    navigate.setVisibility(View.VISIBLE);
                    if(AxesTrackApplication.getUserType(Home.this).equals("2") && AxesTrackApplication.getLoginType(Home.this)!= utils.DEALER)
                        vehNmae.setBackground(ContextCompat.getDrawable(Home.this,R.drawable.bg_round_yellow_2));

                    if(myvehicleInfo!=null)
                        title.setText(myvehicleInfo.getVehicleName());

                    context = Home.this;
                    stop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if(model!=null){
                                model.showStopDialog(true);
                            }
                        }
                    });


                    // A fresh queue is created on each run, so any nodes still queued are dropped.
                    prodQueue = new LinkedBlockingDeque<>();
                    if (myvehicleInfo != null) {
                        mapViewModel = new MapViewModel(myvehicleInfo, context, new MapViewModel.mapviewInterface() {
                            @Override
                            public void dismissDialog() {
                                // Dismissal is skipped for a finishing activity or a dialog not
                                // showing. An IllegalArgumentException from a detached window is
                                // caught.
                                if(!isFinishing()&&dialog!=null)
                                    if(dialog!=null&&dialog.isShowing())
                                        try{
                                            dialog.dismiss();
                                        } catch (IllegalArgumentException e){
                                            e.printStackTrace();
                                        }
                            }
                        });
                    }


                    // onMapReady is called directly with whatever mMap holds at this point rather
                    // than waiting for the map callback.
                    onMapReady(mMap);
                    if (myvehicleInfo != null) {

                        // The callbacks write the picked date and time both to the text views and
                        // to the static fields that the view-history click reads.
                        mapHistoryModel = new MapHistoryModel(myvehicleInfo, context, new MapHistoryModel.DateUpdate() {
                            @Override
                            public void UpdateDate(String dates) {
                                date_text.setText(dates);
                                date = dates;
                            }

                            @Override
                            public void UpdateTime(String times) {

                                time_text.setText(times);
                                time = times;
                            }

                            @Override
                            public void UpdateMap(Double latitude, Double longitude, String speed, String time) {

                                // The label shows the vehicle's stored date, not the time passed
                                // to this callback.
                                update_time.setText("Last Received On -" + myvehicleInfo.getDate());
                                mapHistoryModel.setUpMap(mMap, vehIcon, latitude, longitude, speed, time);


                            }
                            @Override
                            public void UpdateMap(Boolean semi) {

                                // Only true changes the label. False leaves the previous text.
                                if(semi)
                                    update_time.setText("NO DATA AVAILABLE");
                            }
                        });


                        // This local date hides the static field. The text view shows today, but
                        // the static date stays as it was, so the view-history click still needs a
                        // picker to have set it.
                        final Date date = new Date();
                        // The pattern gives the day without padding, the full month name in the
                        // default locale, and a four-digit year.
                        final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy");
                        String strDate = dateFormat.format(date.getTime());
                        date_text.setText(strDate);
                        final Calendar calendar = Calendar.getInstance();
                        // Hour and minute are not zero-padded, so 9:05 shows as "9:5". The hour is
                        // on a 24-hour clock.
                        String strTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
                        time_text.setText(strTime);

                        date_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogFragment newFragment = new MapHistoryModel.StartDatePicker();
                                newFragment.show(getFragmentManager(), "start_date_picker");
                            }
                        });
                        time_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogFragment newFragment = new MapHistoryModel.TimePickerFragment1();
                                newFragment.show(getFragmentManager(), "History Time");
                            }
                        });

                        view_history.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Both static values must be set by the picker callbacks. Because
                                // they are static, a value picked on an earlier visit also passes
                                // this check.
                                if (date != null && time != null) {
                                    if (mMap != null) {
                                        mMap.clear();
                                    }

                                    // Date and time are joined with one space. Their format comes
                                    // from the strings the picker callbacks supply.
                                    String dateTimeSet = date + " " + time;
                                    // A new task is created on each click because the inner class
                                    // is bound to mapHistoryModel.
                                    trackingHistoryTask = mapHistoryModel.new TrackingHistory();
                                    trackingHistoryTask.execute(dateTimeSet);


                                } else {
                                    Toast.makeText(context, "Please select date and time", Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
                        // Theme 0 uses the *_dark drawables and this color set. Any other value
                        // uses the *_light ones.
                        if (AxesTrackApplication.getThemenew(context)==0) {
                            speed.setTextColor(Color.parseColor("#1A1C22"));
                            update_time.setTextColor(Color.parseColor("#1A1C22"));
                            date_text.setTextColor(Color.parseColor("#D8D8D8"));
                            time_text.setTextColor(Color.parseColor("#1A1C22"));
                            view_history_text.setTextColor(Color.parseColor("#1A1C22"));
                            date_layout.setBackgroundColor(Color.parseColor("#D8D8D8"));
                            time_layout.setBackgroundColor(Color.parseColor("#30333D"));
                            time_layout_small.setBackgroundColor(Color.parseColor("#1A1C22"));
                            view_history.setCardBackgroundColor(getResources().getColor(R.color.lightgray));
                            time_text.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_history_dark));
                            date_text.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedright_corners_dark));
                            arrow.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedtop_corners_dark));
                            live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                            history.setTextColor(Color.parseColor("#ffffff"));
                            live.setTextColor(Color.parseColor("#ffffff"));
                        }else {
                            speed.setTextColor(Color.parseColor("#59B4BF"));
                            update_time.setTextColor(Color.parseColor("#59B4BF"));
                            date_text.setTextColor(Color.parseColor("#F2F0F0"));
                            time_text.setTextColor(Color.parseColor("#59B4BF"));
                            view_history_text.setTextColor(Color.parseColor("#59B4BF"));
                            date_layout.setBackgroundColor(Color.parseColor("#D5ECF5"));
                            time_layout.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            time_layout_small.setBackgroundColor(Color.parseColor("#59B4BF"));
                            view_history.setCardBackgroundColor(getResources().getColor(R.color.lightblue));
                            time_text.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_history_light));
                            date_text.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedright_corners_light));
                            arrow.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedtop_corners_light));
                            live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                            live.setTextColor(Color.parseColor("#59B4BF"));
                            history.setTextColor(Color.parseColor("#59B4BF"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                        }


                        live.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (AxesTrackApplication.getThemenew(context)==0) {
                                    mapvieww.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                    history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                    live.setBackgroundColor(Color.parseColor("#1A1C22"));

                                    mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                    history.setTextColor(Color.parseColor("#ffffff"));
                                    live.setTextColor(Color.parseColor("#ffffff"));
                                }else {
                                    mapvieww.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                    history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                    live.setBackgroundColor(Color.parseColor("#59B4BF"));
                                    mapvieww.setTextColor(Color.parseColor("#59B4BF"));
                                    history.setTextColor(Color.parseColor("#59B4BF"));
                                    live.setTextColor(Color.parseColor("#ffffff"));
                                }
                                refreshMap.setVisibility(View.GONE);
                                navigate.setVisibility(View.GONE);
                                // selected is 1 after a live click and 2 after a history click.
                                selected = 1;
                                // Markers are removed and the map cleared only when mapViewModel
                                // exists. Errors from clear are swallowed.
                                if (mapViewModel != null) {
                                    if (mapViewModel.marker != null) {
                                        mapViewModel.marker.remove();
                                        LogUtils.debug("Map Merged Activity", "Marker removed 1");
                                    }
                                    if (mapViewModel.marker1 != null) {
                                        mapViewModel.marker1.remove();
                                        LogUtils.debug("Map Merged Activity", "Marker removed 2");
                                    }
                                    if (mapViewModel.marker2 != null) {
                                        mapViewModel.marker2.remove();
                                        LogUtils.debug("Map Merged Activity", "Marker removed 3");
                                    }
                                    if (mapViewModel.marker3 != null) {
                                        mapViewModel.marker3.remove();
                                        LogUtils.debug("Map Merged Activity", "Marker removed 4");
                                    }
                                    try {
                                        mMap.clear();
                                    } catch (Exception e) {

                                    }
                                }

                                LogUtils.debug("Home Service ", "Started ");
                                GetCoordinates();
                                slideright(frameLayout);
                            }
                        });

                        mapvieww.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                lastDateTime = null;
                                // Tab colors change only when coming from live or history. With
                                // selected 0 they stay as set above.
                                if (selected == 1 || selected == 2) {
                                    if (AxesTrackApplication.getThemenew(context)==0) {
                                        live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                        history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                        mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                                        mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                        history.setTextColor(Color.parseColor("#ffffff"));
                                        live.setTextColor(Color.parseColor("#ffffff"));
                                    }else {
                                        live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                        history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                        mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                                        live.setTextColor(Color.parseColor("#59B4BF"));
                                        history.setTextColor(Color.parseColor("#59B4BF"));
                                        mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                    }
                                }
                                // The map-view click never changes selected. After live was chosen
                                // it stays 1, so refresh and navigate remain hidden.
                                if (selected != 1) {
                                    refreshMap.setVisibility(View.VISIBLE);
                                    navigate.setVisibility(View.VISIBLE);
                                }
                                slideright(frameLayout);

                            }
                        });

                        history.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                lastDateTime = null;
                                if (AxesTrackApplication.getThemenew(context)==0) {
                                    mapvieww.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                    live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                    history.setBackgroundColor(Color.parseColor("#1A1C22"));
                                    mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                    history.setTextColor(Color.parseColor("#ffffff"));
                                    live.setTextColor(Color.parseColor("#ffffff"));
                                }else {
                                    mapvieww.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                    live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                    history.setBackgroundColor(Color.parseColor("#59B4BF"));
                                    mapvieww.setTextColor(Color.parseColor("#59B4BF"));
                                    live.setTextColor(Color.parseColor("#59B4BF"));
                                    history.setTextColor(Color.parseColor("#ffffff"));
                                }
                                refreshMap.setVisibility(View.GONE);
                                navigate.setVisibility(View.GONE);
                                selected = 2;
                                setHistory();
                            }
                        });

                        // This local listener hides the field of the same name.
                        GestureListener listener = new GestureListener();
                        final GestureDetector detector = new GestureDetector(Home.this,listener);

                        // Returning true consumes every touch on mapsCard after the detector sees
                        // it.
                        mapsCard.setOnTouchListener((view, motionEvent) -> {
                            detector.onTouchEvent(motionEvent);
                            return true;
                        });

                        // Maps is initialized before the vehicle icon is built, since creating a
                        // BitmapDescriptor needs an initialized Maps SDK.
                        MapsInitializer.initialize(getApplicationContext());


                        fromMap = true;

                        // If building the icon throws a NullPointerException, vehIcon keeps its
                        // earlier value. That value is later passed to setUpMap and
                        // GetVehicleByVolleySingle.
                        try {

                            vehIcon = VehicleIcons.bitmapDescriptorFromVector(context,myvehicleInfo.getVehtype(),myvehicleInfo);
                            LogUtils.debug("GmapActivity","veh Type ?"+myvehicleInfo.getVehtype());
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }

                        Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/keepcalm.ttf");
                        live.setTypeface(typeFace);
                        mapvieww.setTypeface(typeFace);
                        history.setTypeface(typeFace);

                        // The arrow starts in the "Open" state.
                        arrow.setTag("Open");
                        slideUp(main_layout);
                        arrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The arrow's tag selects the action: "Close" either slides up or
                                // asks to stop, and "Open" slides down. Any other tag does
                                // nothing. While live (selected 1), the stop dialog of model is
                                // used when chosen is 0, and that of modelSocket otherwise.
                                if(v.getTag().equals("Close")){
                                    if(chosen == 0) {
                                        if(selected == 1 && model!=null) {
                                            isbackpressed = false;
                                            model.showStopDialog(true);
                                        }
                                        else
                                            slideUp(main_layout);
                                    }
                                    else{
                                        if(selected == 1 && modelSocket != null) {
                                            isbackpressed = false;
                                            modelSocket.showStopDialog(true);
                                        }
                                        else
                                            slideUp(main_layout);
                                    }



                                }else if(v.getTag().equals("Open")){
                                    slideDown();
                                }
                            }
                        });


                        // The dialog exists only from here on. Until then, dismissDialog sees null
                        // and does nothing.
                        dialog=new ProgressDialog(Home.this);

                        // In the shown code frommap is always "Yes", so only selected == 0 decides
                        // whether navigate and refresh are shown.
                        if (frommap.equals("Yes") && selected == 0) {
                            navigate.setVisibility(View.VISIBLE);
                            refreshMap.setVisibility(View.VISIBLE);
                        } else {
                            navigate.setVisibility(View.GONE);
                            refreshMap.setVisibility(View.GONE);
                        }

                        overlayout.setVisibility(View.GONE);
                        navigate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showNavigationDialog();
                            }
                        });



                        refreshMap.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This progress dialog cannot be cancelled by the user. It closes
                                // through the dismissDialog callback given to mapViewModel.
                                dialog.setMessage("Refreshing the Map Getting The latest data...");
                                dialog.setIndeterminate(true);
                                dialog.setCancelable(false);
                                // Showing a dialog for a finishing activity can fail, so only the
                                // show is skipped. The refresh request is still sent.
                                if(!isFinishing())
                                    dialog.show();
                                mapViewModel.GetVehicleByVolleySingle(vehIcon, mMap);
                            }
                        });


                        play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(model!=null){

                                    model.play();
                                }
                            }
                        });

                        setFloatingButtons();
                        setnamecolors();
                        // After a further 100 ms, a chosen value of 1 clears the map and switches
                        // to live. This sets selected only; it does not remove markers or call
                        // GetCoordinates as the live click does.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                slideright(frameLayout);
                                if (chosen == 1) {
                                    if (mMap != null) {
                                        mMap.clear();
                                    }
                                    selected = 1;
                                    slideUp(main_layout);
                                }
                            }
                        }, 100);
                    }else {
                        mapContainer.setVisibility(View.GONE);
                        return;
                    }


                }
            }
        },200);


    }

    // An upward fling on the map card slides it up.
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // A fling counts when the finger moves more than 20 px and the vertical speed exceeds
            // 150 px/s. A matching downward fling does nothing. Returning false leaves the event
            // unconsumed.
            if ((e1.getY() - e2.getY()) > 20 && Math.abs(velocityY) > 150) {
                slideUp(mapsCard);
            } else if ((e2.getY() - e1.getY()) > 20 && Math.abs(velocityY) > 150) {

            }
            return false;
        }
    }


}

package com.talvenix.axestrack.Activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.LiveMapModel;
import com.talvenix.axestrack.Common.LiveMapModelSocket;
import com.talvenix.axestrack.Common.MapViewModel;
import com.talvenix.axestrack.Fragments.Common.EventViewerFragment;
import com.talvenix.axestrack.Fragments.Common.EventViewerListFragmentGoogle;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Common.RouteMapperFragment;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Fragments.Common.VehicleLite;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;

/**
 * Main screen. It hosts the vehicle map and its cluster markers and routes back presses through
 * several overlapping views. It registers itself as the click, map-ready, cluster and info-window
 * listener.
 */
public class Home extends AppCompatActivity
        implements View.OnClickListener, OnMapReadyCallback,
        ClusterManager.OnClusterClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>,
        GoogleMap.OnInfoWindowClickListener {
    /**
     * Static, so the value is shared across every Home instance and survives recreation of the
     * activity. The code resets it to 0 whenever the map is left.
     */
    public static int selected = 0;
    static SharedPreferences settings;
    public static Boolean fromGraphs = false;
    /**
     * In this code, 0 pairs with model and 1 with modelSocket when the stop dialog is shown.
     */
    public static int chosen;
    public LiveMapModelSocket modelSocket;
    FrameLayout overlayout;
    FloatingActionButton maptype;
    FloatingActionButton navigate;
    private Context context;
    private RelativeLayout mapContainer;
    private BitmapDescriptor vehIcon;
    private LiveMapModel model;
    private GoogleMap mMap;
    private MapViewModel mapViewModel;
    private VehicleInfo myvehicleInfo;
    private boolean firsttimesocket;
    private boolean routeMapperVisibility;
    private EventViewerListFragmentGoogle eventViewerListFragmentGoogle;
    private EventViewerFragment eventViewerFragment;
    private RouteMapperFragment routeMapperFragment;
    private LinearLayout routeMapperContainer;
    private DrawerFragment drawerFragment;
    private ImageView arrow;
    private ImageView film;
    private LoadingDots dots;
    private boolean isOverlayOpen;
    private SeekBar seekbar_map;
    private Spinner speedSpinner;
    private FrameLayout vehiclePlateLayout;
    private TextView tvLng;
    private TextView tvLat;
    private TextView tvKmRun;
    private TextView tvSpeed;
    private TextView tvTime;
    private TextView tvDate;
    private LinearLayout log_layout, main_layout;
    private FrameLayout beta_layout, frameLayout;

    /**
     * Hides the beta and log panels, re-enables the three mode buttons and slides the map frame
     * off to the right. It then animates the given layout back to its resting vertical position.
     * What follows depends on selected, chosen and firsttimesocket once the slide ends.
     */
    public void slideUp(View myLayout) {
        beta_layout.setVisibility(View.GONE);
        log_layout.setVisibility(View.GONE);
        boolean hitapi = false;
        mapvieww.setEnabled(true);
        history.setEnabled(true);
        live.setEnabled(true);
        // A real layout only triggers the follow-up click when chosen is not 1. Otherwise
        // main_layout is slid back instead and the end callback never takes the first branch.
        if (myLayout != null && chosen != 1) {
            hitapi = true;
        } else {
            myLayout = main_layout;
        }

        slideright(frameLayout);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(myLayout, "translationY", 0f);
        translateY.setDuration(500);
        translateY.start();
        // Copied into a final local because the anonymous listener can capture only effectively
        // final variables. This freezes the decision made before the animation starts.
        boolean finalHitapi = hitapi;
        translateY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The arrow tag "Open" records that the panel is now in its open position.
                arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_downwards_arrow_key));
                arrow.setTag("Open");
                mapvieww.setEnabled(true);
                history.setEnabled(true);
                live.setEnabled(true);
                LogUtils.debug("Selected " + selected, "final " + selected);
                // Reset selected before performClick so that the click handler sees the cleared
                // state rather than re-entering this path.
                if (selected == 1 && finalHitapi) {
                    selected = 0;
                    mapvieww.performClick();
                } else if (chosen != 1) {
                    selected = 0;
                    if (mapViewModel != null) {
                        mapViewModel.setUpMapIfNeeded(mMap, vehIcon, getIntent());
                        if (AxesTrackApplication.getThemenew(context) == 0) {
                            live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                            history.setTextColor(Color.parseColor("#ffffff"));
                            live.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                            live.setTextColor(Color.parseColor("#59B4BF"));
                            history.setTextColor(Color.parseColor("#59B4BF"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                } else if (selected == 1) {
                    LogUtils.debug("Selected " + selected, "map view model " + mapViewModel);
                    if (mapViewModel != null) {
                        if (firsttimesocket) {
                            // Runs only on the first slide-up after firsttimesocket is set. It
                            // moves the camera straight to the vehicle at street-level zoom 16.
                            // Both coordinates are parsed from strings, so a null or non-numeric
                            // latitude or longitude throws here, inside the animation callback.
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(myvehicleInfo.getLatitude()), Double.parseDouble(myvehicleInfo.getLongitude())), 16));
                            // Cleared so later slide-ups keep the user's camera and take the
                            // setUpMapIfNeeded path below.
                            firsttimesocket = false;
                            if (AxesTrackApplication.getThemenew(context) == 0) {
                                mapvieww.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                live.setBackgroundColor(Color.parseColor("#1A1C22"));
                                mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                history.setTextColor(Color.parseColor("#ffffff"));
                                live.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                mapvieww.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                live.setBackgroundColor(Color.parseColor("#59B4BF"));
                                mapvieww.setTextColor(Color.parseColor("#59B4BF"));
                                history.setTextColor(Color.parseColor("#59B4BF"));
                                live.setTextColor(Color.parseColor("#ffffff"));
                            }
                        } else {
                            // draw map using map view model
                            mapViewModel.setUpMapIfNeeded(mMap, vehIcon, getIntent());
                            if (AxesTrackApplication.getThemenew(context) == 0) {
                                live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                                mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                history.setTextColor(Color.parseColor("#ffffff"));
                                live.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                                live.setTextColor(Color.parseColor("#59B4BF"));
                                history.setTextColor(Color.parseColor("#59B4BF"));
                                mapvieww.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }

                    }
                    // Clicking the map view button runs its own click handling after the buttons
                    // are recoloured. That handling can change the colours and selected again.
                    mapvieww.performClick();
                } else if (LiveMapModelSocket.onUserClosed) {
                    if (mapViewModel != null) {
                        mapViewModel.setUpMapIfNeeded(mMap, vehIcon, getIntent());
                        if (AxesTrackApplication.getThemenew(context) == 0) {
                            live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                            history.setTextColor(Color.parseColor("#ffffff"));
                            live.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                            live.setTextColor(Color.parseColor("#59B4BF"));
                            history.setTextColor(Color.parseColor("#59B4BF"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    mapvieww.performClick();
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    /**
     * Animates the view back to translationX 0, its laid-out position.
     */
    public void slideleft(View myLayout) {
        LogUtils.debug("Maps Merged", "Sliding left");

        ObjectAnimator translateX = ObjectAnimator.ofFloat(myLayout, "translationX", 0f);
        translateX.setDuration(500);
        translateX.start();
        translateX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Moves the view right by its own width, which places it just off its left edge position. A
     * view that has not been laid out yet has width 0 and does not move. frameLayout is made
     * visible when the slide ends, whatever view was passed in.
     */
    public void slideright(View myLayout) {
        LogUtils.debug("MapsMerged", "Slide right");

        ObjectAnimator translateX = ObjectAnimator.ofFloat(myLayout, "translationX", myLayout.getWidth());
        translateX.setDuration(500);
        translateX.start();
        translateX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtils.debug("Home", "Progess Start>>> ");
                frameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public boolean checkTheInternetSpeed(Context context) {
        return Utility.isConnectedFast(context);
    }

    /**
     * The cast assumes R.id.map holds a SupportMapFragment. If no fragment has that id, this
     * throws NullPointerException. onMapReady on this activity receives the map asynchronously.
     */
    private void initializeGoogleMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
    }

    private TextView mapvieww;
    private TextView live;
    private TextView history;
    String frommap = "Yes";
    Boolean fromMap;
    private Boolean isbackpressed;
    boolean doubleBackToExitPressedOnce;

    @Override
    public void onBackPressed() {
        // The order of these checks sets priority. Filters come first, then the vehicle-list
        // screens, then playback reset, route mapper, map container and finally the fragment
        // stack. Each earlier step that consumes the press returns before the later ones run.
        if (!checkIfFilterApplied()) {
            return;
        }
        // Returns true only when one of the listed titled screens was replaced by the vehicle
        // list. In that case the press is fully handled here.
        if (openVehicleListFragment()) { // check vehicle list
            return;
        }
        // Resets the playback controls to their idle state. The spinner goes to index 1, the
        // second speed entry, not the first. The plate overlay is hidden even when the press goes
        // on to close other views.
        if (seekbar_map != null) {
            seekbar_map.setProgress(0);
            tvDate.setText("-");
            tvTime.setText("-");
            tvSpeed.setText("-");
            tvKmRun.setText("-");
            tvLat.setText("-");
            tvLng.setText("-");
            speedSpinner.setSelection(1);
            vehiclePlateLayout.setVisibility(View.GONE);
        }
        // Closing the route mapper removes all three report fragments. Each removal is its own
        // commit, so they are applied asynchronously after this method returns. The fields are
        // nulled at once so later presses do not try to remove them again.
        if (routeMapperVisibility) {
            VehicleListActivity.reportClickedFromVehicleList = false;
            routeMapperVisibility = false;
            routeMapperContainer.setVisibility(View.GONE);
            if (routeMapperFragment != null) {
                routeMapperFragment.onDestroy();
                getSupportFragmentManager().beginTransaction().remove(routeMapperFragment).commit();
                routeMapperFragment = null;
            }
            if (eventViewerListFragmentGoogle != null) {
                getSupportFragmentManager().beginTransaction().remove(eventViewerListFragmentGoogle).commit();
                eventViewerListFragmentGoogle = null;
            }
            if (eventViewerFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(eventViewerFragment).commit();
                eventViewerFragment = null;
            }
            mapContainer.setVisibility(View.GONE);
        } else if(mapContainer.getVisibility() == View.VISIBLE) {
            // Back from the map ends with selected reset to 0 and firsttimesocket set to true. The
            // next socket map opening then re-centres the camera on the vehicle.
            isbackpressed = true;

            if(film!=null)
                film.setVisibility(View.GONE);
            if(dots!=null)
                dots.setVisibility(View.GONE);

            LogUtils.debug("Selected ", "Back ? " + selected);
            if (selected == 1) {
                if (chosen == 0) {
                    if (model != null) model.showStopDialog(false);
                } else if (chosen == 1) {
                    if (modelSocket != null) {
                        modelSocket.showStopDialog(false);
                    } else {
                        // An open overlay is closed on its own first. The map container stays
                        // visible, and only the next back press hides it.
                        if(isOverlayOpen) {
                            overlayout.setVisibility(View.GONE);
                            maptype.setVisibility(View.VISIBLE);
                            // Inside this branch selected is always 1, so this test is always
                            // false and navigate is always hidden when the overlay closes here.
                            if(frommap.equals("Yes") && selected == 0)
                                navigate.setVisibility(View.VISIBLE);
                            else
                                navigate.setVisibility(View.GONE);
                            isOverlayOpen = false;
                            return;
                        }
                        else {
                            if (getIntent().getBooleanExtra(Messages.class.getName(), false)) {
                                firsttimesocket = true;
                                mapContainer.setVisibility(View.GONE);
                                selected = 0;
                            } else {
                                firsttimesocket = true;
                                mapContainer.setVisibility(View.GONE);
                                selected = 0;
                            }

                        }
                    }
                }
            } else {
                LogUtils.debug("Map ", "Back");
                // fromMap is a Boolean that is unboxed here, so it must be set before the map
                // container can be visible with selected other than 1, or this throws
                // NullPointerException.
                if (fromMap) {
                    mapContainer.setVisibility(View.GONE);
                    selected = 0;
                    firsttimesocket = true;
                } else {
                    if(isOverlayOpen) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if(frommap.equals("Yes") && selected == 0)
                            navigate.setVisibility(View.VISIBLE);
                        else
                            navigate.setVisibility(View.GONE);
                        isOverlayOpen = false;
                        return;
                    }
                    else {
                        if (getIntent().getBooleanExtra(Messages.class.getName(), false)) {
                            firsttimesocket = true;
                            mapContainer.setVisibility(View.GONE);
                            selected = 0;
                        } else {
                            firsttimesocket = true;
                            mapContainer.setVisibility(View.GONE);
                            selected = 0;
                        }
                        LogUtils.debug(Messages.class.getName(), "" + getIntent().getBooleanExtra(Messages.class.getName(), false));
                    }

                }
            }
        } else {

            Fragment birthdayFragment = getSupportFragmentManager().findFragmentByTag("TECommerce");
            Fragment PendingofCurrentMOnth = getSupportFragmentManager().findFragmentByTag("TEcommerceFragment");
            Fragment graphs = getSupportFragmentManager().findFragmentByTag("Graphs");
            Fragment groupFilterForHomeFragment = getSupportFragmentManager().findFragmentByTag("groupFilterForHomeFragment");
            Fragment FuelMap = getSupportFragmentManager().findFragmentByTag("FuelMap");
            VehicleListActivity vehicleListActivity = null;
            // The tag can be held by a fragment of another type. The cast failure is swallowed,
            // and the list is then treated as absent.
            try {
                vehicleListActivity = (VehicleListActivity) getSupportFragmentManager().findFragmentByTag("VehicleListActivity");
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            // With default page 2 and the vehicle list visible, back returns to the dashboard
            // instead of leaving. The cached dashboard data and the group position are cleared
            // first, so the dashboard rebuilds from scratch.
            if (Utility.getDefaultpage(this) == 2 && vehicleListActivity != null && vehicleListActivity.isVisible()) {
                LogUtils.debug("Home ", " Go to Dashboard");
                AxesTrackApplication.setDonut(null);
                AxesTrackApplication.setDelay(null);
                AxesTrackApplication.setIdle(null);
                AxesTrackApplication.setGroup_dashboard(null);
                AxesTrackApplication.setIdle_column(null);
                AxesTrackApplication.setDelay_column(null);
                AxesTrackApplication.setGroup_dashboard_position(0);
                getSupportFragmentManager().popBackStack();
                DashboardActivity dashboardActivity = new DashboardActivity();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container_body, dashboardActivity,"DashboardActivity");
                ft.commit();

                ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle("Dashboard");
                hideAndShowFilters(true);
            } else {
                if (drawerFragment.chkdraweropen()) {

                    drawerFragment.HideDrawer();
                } else {
                    if (birthdayFragment != null && birthdayFragment.isVisible()) {
                        super.onBackPressed();
                    } else if (PendingofCurrentMOnth != null && PendingofCurrentMOnth.isVisible()) {
                        // A provider value of 0 lets back act normally. Any other value sends the
                        // user to MainLandingActivity and finishes this activity.
                        if (AxesTrackApplication.getTCOmmerceProvider(Home.this) == 0) {
                            super.onBackPressed();
                        } else {
                            Intent tcommerce = new Intent(this, MainLandingActivity.class);
                            startActivity(tcommerce);
                            finish();
                        }
                    } else if (graphs != null && graphs.isVisible()) {
                        fromGraphs = true;
                        getSupportFragmentManager().popBackStack();
                        hideAndShowFilters(true);
                    } else if (groupFilterForHomeFragment != null && groupFilterForHomeFragment.isVisible()) {
                        vehicleListActivity.getData();
                        if (AxesTrackApplication.getGroup_dashboard() != null) {
                            AxesTrackApplication.setGroup_dashboard(null);
                            finish();
                        } else {
                            getSupportFragmentManager().beginTransaction()
                                    .remove(groupFilterForHomeFragment).commit();
                            super.onBackPressed();
                        }
                    } else if (FuelMap != null && FuelMap.isVisible()) {
                        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                                .setMessage("Are you sure you want to exit?")
                                .setNegativeButton(android.R.string.no, null)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        fromGraphs = true;
                                        getSupportFragmentManager().popBackStack();
                                        hideAndShowFilters(true);
                                    }
                                }).create();

                        alertDialog.show();

                    } else {
                        if (AxesTrackApplication.getTCOmmerceProvider(Home.this) == 0) {
                            // Exit needs two presses within 2000 ms. The first press sets the flag
                            // and shows a toast, and the delayed runnable clears it. The handler
                            // is bound to the calling thread's looper, which is the main thread
                            // here.
                            if (doubleBackToExitPressedOnce) {
                                try {
                                    // Cached dashboard data is cleared before the activity is
                                    // left, so a later launch does not show stale values.
                                    AxesTrackApplication.setDonut(null);
                                    AxesTrackApplication.setDelay(null);
                                    AxesTrackApplication.setIdle(null);
                                    AxesTrackApplication.setGroup_dashboard(null);
                                    LogUtils.debug("Home", "Back Pressed");
                                    super.onBackPressed();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            doubleBackToExitPressedOnce = true;
                            Toast.makeText(Home.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    doubleBackToExitPressedOnce = false;
                                }
                            }, 2000);
                        } else {
                            Intent tcommerce = new Intent(this, MainLandingActivity.class);
                            startActivity(tcommerce);
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles back from the geo fence, notification, settings, drivers and searched-list screens
     * by returning to the vehicle list. Default page 0 opens VehicleLite with filters shown, and
     * any other value opens VehicleListActivity with filters hidden. The action bar title must be
     * set, and settings must be initialised before this runs.
     */
    private boolean openVehicleListFragment(){
        Fragment vehicleListActivityFragment;
        String user = settings.getString("userType", "");
        Boolean UserRole_HomeScreenCheck = settings.getBoolean("UserRole_HomeScreenCheck", false);
        String title = getSupportActionBar().getTitle().toString();
        if (title.equalsIgnoreCase("My Geo Fences") || title.equalsIgnoreCase("Notifications")
                || title.equalsIgnoreCase("Settings") || title.equalsIgnoreCase("Drivers List")
                ||title.equalsIgnoreCase("Searched Vehicle List")) {
            if (user.equals("2") && !UserRole_HomeScreenCheck
            ) {
                if (Utility.getDefaultpage(this) == 0) {
                    vehicleListActivityFragment = new VehicleLite();
                    hideAndShowFilters(true);
                } else {
                    vehicleListActivityFragment = new VehicleListActivity();
                    hideAndShowFilters(false);
                }
            } else {
                if (Utility.getDefaultpage(this) == 0) {
                    vehicleListActivityFragment = new VehicleLite();
                    hideAndShowFilters(true);
                } else {
                    vehicleListActivityFragment = new VehicleListActivity();
                    hideAndShowFilters(false);
                }
            }

            if (Utility.getDefaultpage(this) == 0) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container_body, vehicleListActivityFragment);
                ft.commit();
                ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle("");
            } else {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // The tag matters. onBackPressed looks the list up by "VehicleListActivity" to
                // decide whether back returns to the dashboard. The VehicleLite path above is
                // added untagged, so it never matches that lookup.
                ft.replace(R.id.container_body, vehicleListActivityFragment, "VehicleListActivity");
                ft.commit();
                ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle("");
            }

            return true;
        }
        return false;
    }

}

package com.talvenix.axestrack.Activities;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.Adapter.GridMenuAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.model.VehicleInfoForMapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class Home extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, ClusterManager.OnClusterClickListener<VehicleClusterInfo>, ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>,  GoogleMap.OnInfoWindowClickListener {
    public LinearLayout llSearch;
    public EditText search;
    ProgressDialog dialog;
    private Context context;
    private ArrayList<VehicleInfo> vehiclelist;
    private ArrayList<VehicleInfoForMapView> vehiclelistForMapView;
    private DialogPlus dialogPlus;
    private int height;
    private boolean isPlotClicked;
    private VehicleInfo vehicleInfo;
    private MyLocationObject myLoc1, myLocState;
    private String state;
    FloatingActionButton fbVehicleList;

    private BlockingQueue<LiveMapDataNode> prodQueue;


    /**
     * A map focus target in one of two forms: a point with a radius, or a named state with a
     * point. Each constructor sets only its own fields, so the other LatLng stays null.
     */
    public class MyLocationObject {
        LatLng myLoc;
        LatLng myLocState;
        int radius;
        boolean isNearBy;
        String state;

        MyLocationObject(double latitude, double longitude, int radius, boolean isNearBy) {
            this.myLoc = new LatLng(latitude, longitude);
            this.radius = radius;
            this.isNearBy = isNearBy;
        }

        public MyLocationObject(String state, boolean isNearBy, double latitude, double longitude) {
            this.state = state;
            this.isNearBy = isNearBy;
            this.myLocState = new LatLng(latitude, longitude);
        }
    }

    /**
     * Builds the bottom menu dialog of vehicle actions as a five-column grid and routes each grid
     * tap by the item's name. The selected vehicle must already be in vehicleInfo before a tap
     * arrives.
     */
    private void MapViewWork() {
        MapsInitializer.initialize(getApplicationContext());
        final ArrayList<VListAXNmenu> myMenuOfOptions = utils.getMyMenuOfOptions(this);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Screen height in pixels; the menu content height below is a fraction of it.
        height = size.y;
        context = this;
        // Below API 21 a different header layout is used. Every other builder setting is the same
        // in both branches.
        if (Build.VERSION.SDK_INT < 21) {
            dialogPlus = DialogPlus.newDialog(context)
                    .setHeader(R.layout.header_vehicle_list_demo_map_4)
                    .setContentHolder(new GridHolder(5))
                    .setContentBackgroundResource(getbackground())
                    .setAdapter(new GridMenuAdapter(context, R.layout.vehicle_menu_grid_item_map, myMenuOfOptions, false))
                    .setPadding(20, 20, 20, 20)
                    .setContentHeight((int) (height * (myMenuOfOptions.size() <= 10 ? 0.38 : 0.47)))
                    .setExpanded(false)
                    .create();
        } else {
            dialogPlus = DialogPlus.newDialog(context)
                    .setHeader(R.layout.header_vehicle_list_demo_map)
                    .setContentHolder(new GridHolder(5))
                    .setContentBackgroundResource(getbackground())
                    .setAdapter(new GridMenuAdapter(context, R.layout.vehicle_menu_grid_item_map, myMenuOfOptions, false))
                    .setPadding(20, 20, 20, 20)
                    .setContentHeight((int) (height * (myMenuOfOptions.size() <= 10 ? 0.38 : 0.47)))
                    .setExpanded(false)
                    .create();

        }
        // A theme value of 0 selects the dark header drawables and colors. Any other value selects
        // the light ones.
        if (AxesTrackApplication.getThemenew(context) == 0) {

            ((ImageView) dialogPlus.getHeaderView().findViewById(R.id.closeHeader)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dark));
            TextView view = ((TextView) dialogPlus.getHeaderView().findViewById(R.id.vehicle_header_name));
            view.setBackgroundColor(getResources().getColor(R.color.darkgray));
            view.setTextColor(getResources().getColor(R.color.white));
            ((ImageView) dialogPlus.getHeaderView().findViewById(R.id.headerline)).setBackgroundColor(getResources().getColor(R.color.white));
            ((LinearLayout) dialogPlus.getHeaderView().findViewById(R.id.linear_layout_header)).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_new_dark));

        } else {
            ((ImageView) dialogPlus.getHeaderView().findViewById(R.id.closeHeader)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_light));
            TextView view = ((TextView) dialogPlus.getHeaderView().findViewById(R.id.vehicle_header_name));
            view.setBackgroundColor(getResources().getColor(R.color.graylight));
            view.setTextColor(getResources().getColor(R.color.darkblue));
            ((ImageView) dialogPlus.getHeaderView().findViewById(R.id.headerline)).setBackgroundColor(getResources().getColor(R.color.bluelight));
            ((LinearLayout) dialogPlus.getHeaderView().findViewById(R.id.linear_layout_header)).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_new_light));


        }

        // The no-argument LinkedBlockingDeque is bounded only by Integer.MAX_VALUE, so put() never
        // blocks in practice.
        prodQueue = new LinkedBlockingDeque<LiveMapDataNode>();
        MapsInitializer.initialize(getApplicationContext());
        GridView holderView = (GridView) dialogPlus.getHolderView();
        holderView.setVerticalSpacing(30);

        holderView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch is on the item's display name, so each case label must match the menu
                // text exactly. A name with no case does nothing.
                String names = ((VListAXNmenu) parent.getAdapter().getItem(position)).names;
                switch (names) {
                    case "Maps":
                        // Login type 0 hands the location to an external map app through a geo
                        // URI. Latitude and longitude must be numeric strings, or parseDouble
                        // throws.
                        if (AxesTrackApplication.getLoginType(context) == 0) {
                            double lat = Double.parseDouble(vehicleInfo.getLatitude());
                            double lng = Double.parseDouble(vehicleInfo.getLongitude());
                            String label = vehicleInfo.getVehicleName();
                            String uriBegin = "geo:" + lat + "," + lng;
                            String query = lat + "," + lng + "(" + label + ")";
                            String encodedQuery = Uri.encode(query);
                            // Uri.encode keeps the parentheses but escapes the comma. With lat
                            // 12.5, lng 77.6 and label T1 this gives
                            // "geo:12.5,77.6?q=12.5%2C77.6(T1)&z=16".
                            String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
                            Uri uri = Uri.parse(uriString);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            LogUtils.debug("position", "2131231117");
                            // The vehicle goes through the application object rather than as an
                            // Intent extra. This holds for every case that calls setVehicleInfo.
                            AxesTrackApplication.setVehicleInfo(vehicleInfo);
                            Intent intent = new Intent(context, MapMergedActivity.class);
                            intent.putExtra("MAPS", true);
                            intent.putExtra("From_Map", "Yes");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                overridePendingTransition(SplashActivity.getStyle(), 0);
                            } catch (Exception e) {
                                LogUtils.debug("Exception", e.getMessage() + "");
                            } finally {
                                context.startActivity(intent);
                            }
                        }
                        break;

                    case "Info":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent intent = new Intent(context, VehicleDetailActivity.class);
                        context.startActivity(intent);
                        break;

                    case "Event Log":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, EventViewerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                        break;
                    case "Messages":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, AlertMessageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                        break;
                    case "Playback":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, RouteMapperActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;

                    case "Share":
                        // The coordinates and name are concatenated unencoded, spaces included,
                        // into a link that is placed in the shared text.
                        String mapLink = "http://maps.google.com/maps?q=loc:" + vehicleInfo.getLatitude() + "," + vehicleInfo.getLongitude() + " (" + vehicleInfo.getVehicleName() + ")";
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, "Vehicle Name - " + vehicleInfo.getVehicleName() + "\n Location - " + vehicleInfo.getLocation() + "\n mobile - " + vehicleInfo.getDriverMobile() + "\n Date - " + vehicleInfo.getDate() + "\n Map - " + Uri.parse(mapLink));
                        intent.setType("text/plain");
                        startActivity(intent);
                        break;

                    case "Dialer":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        String number = vehicleInfo.getDriverMobile();
                        // A driver number containing "Doesn't Exist" means no number is stored. In
                        // that case only a toast is shown.
                        if (number.contains("Doesn't Exist")) {
                            Toast.makeText(context, "Driver Phone Number is not updated in database", Toast.LENGTH_LONG).show();
                        } else {
                            number = number.trim();
                            Intent intentTemp = new Intent(Intent.ACTION_DIAL);
                            // The trimmed number is URI-encoded so characters such as '+' and
                            // spaces survive inside the tel: URI. ACTION_DIAL only fills in the
                            // dialer and does not place the call.
                            intentTemp.setData(Uri.parse("tel:" + Uri.encode(number)));
                            intentTemp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentTemp);
                            break;
                        }
                        break;

                    case "Lock":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // Lock opens only for the listed device types. "GT 06" and "Prime 07"
                        // match as substrings; the rest must match exactly, case included.
                        if (!vehicleInfo.getGpsDevice().contains("GT 06") && !vehicleInfo.getGpsDevice().equals("TK06A") && !vehicleInfo.getGpsDevice().contains("Prime 07") && !vehicleInfo.getGpsDevice().equals("Teltonika FM Series") && !vehicleInfo.getGpsDevice().equals("COBAN") && !vehicleInfo.getGpsDevice().equals("TCPNANO") && !vehicleInfo.getGpsDevice().equals("TK103") && !vehicleInfo.getGpsDevice().equals("jv200")) {
                            Toast.makeText(context, "Currently the Lock Feature is only supported for few GPS Device. Other devices will be supported later...", Toast.LENGTH_LONG).show();
                        } else {
                            intent = new Intent(context, Activity_lock.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        break;
                    case "Near By":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        utils.ShowTheConsentDialog(new LatLng(Double.parseDouble(vehicleInfo.getLatitude()), Double.parseDouble(vehicleInfo.getLongitude())), vehicleInfo, true, Home.this);
                        break;
                    case "Link":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        createLifeDialog();
                        break;

                    case "Trip Summary":
                        // Here dialog is still the ProgressDialog field. The local of the same
                        // name declared below shadows it only from its declaration onward.
                        dialog.dismiss();
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);

                        ConsineeDialogFragment dialog = new ConsineeDialogFragment(context, new ConsineeDialogFragment.OnFragmentInteractionListener() {
                            @Override
                            public void onFragmentInteraction(String value) {


                                context.startActivity(new Intent(context, TripAnalysisActivity.class));
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "hello");
                        break;

                    // These five reports share one screen, and the menu name is passed as the
                    // "reportName" extra to pick the report.
                    case "Sensor Report":
                    case "Day Wise KM":
                    case "Movement Report":
                    case "Geo Fence":
                    case "Daily Utilisation":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, ReportActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("reportName", names);
                        context.startActivity(intent);
                        break;

                    case "Performance":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(Home.this, PerformanceReportActivity.class);
                        startActivity(intent);
                        break;

                }
            }
        });
    }


    /**
     * The icon follows the theme, as in the menu header: 0 means dark, anything else light.
     */
    private void vehicleListOnMapDialog() {
        if (AxesTrackApplication.getThemenew(this) == 0)
            this.fbVehicleList.setImageDrawable(getResources().getDrawable(R.drawable.select_vehicle));
        else
            this.fbVehicleList.setImageDrawable(getResources().getDrawable(R.drawable.select_vehicle_light));
        // The cached map list is reused only when it is non-empty and a plot was clicked.
        // Otherwise it is rebuilt from the application's current vehicle list.
        if (vehiclelistForMapView.size() > 0 && isPlotClicked)
            showVehicleDialog(vehiclelistForMapView);
        else {
            // The list is cleared before refilling so repeated opens do not append duplicates.
            vehiclelistForMapView.clear();
            vehiclelist = AxesTrackApplication.GetVehicleList();
            for (VehicleInfo info : vehiclelist) {
                // A field-by-field copy of each VehicleInfo. Every rebuilt entry gets false for
                // the boolean argument before getWarnMsg.
                VehicleInfoForMapView tempVehicleInfoForMapView = new VehicleInfoForMapView(
                        info.getVehicleID(),
                        info.getVehicleName(),
                        info.getDate(),
                        info.getLatitude(),
                        info.getLongitude(),
                        info.getImei(),
                        info.getVehicleWebID(),
                        info.getLocation(),
                        info.getMoving(),
                        info.getNoDate(),
                        info.getCompanyId(),
                        info.getTrackNum(),
                        info.getExtraInfo(),
                        info.getMobileNo(),
                        info.getGpsDevice(),
                        info.getDriverMobile(),
                        info.getIdleEngineTime(),
                        info.getFltSpeed(),
                        info.getTripStatus(),
                        info.getQty(),
                        info.getEtoa(),
                        info.getGroup(),
                        info.getFleetCards(),
                        info.getAngle(),
                        info.getVehtype(),
                        info.getX(),
                        info.getY(),
                        info.getDelayTime(),
                        false,
                        info.getWarnMsg(),
                        info.getIcon()
                );
                vehiclelistForMapView.add(tempVehicleInfoForMapView);
            }
            showVehicleDialog(vehiclelistForMapView);
        }
    }


    /**
     * Shows a dialog asking for a radius around myLoc, then builds a MyLocationObject from it and
     * passes that to defaultMapViewClicked.
     */
    public void ShowTheKMRadiusDialog(final LatLng myLoc, final com.talvenix.axestrack.Vo.VehicleInfo vi, boolean isNearby, final int _activity) {
        final Dialog dialogForEnteringRadius = new Dialog(this);
        dialogForEnteringRadius.setContentView(R.layout.cutom_vicinity);
        dialogForEnteringRadius.setTitle(this.getString(R.string.km_ran));
        dialogForEnteringRadius.show();
        Button Cancel = dialogForEnteringRadius.findViewById(R.id.CancelKM);
        Button SubmitOk = dialogForEnteringRadius.findViewById(R.id.SubmitOk);
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogForEnteringRadius.dismiss();
            }
        });
        SubmitOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText Value = dialogForEnteringRadius.findViewById(R.id.DialogBoxRadiusEditText);
                HideTheKeyboard();
                String ValueText = Value.getText().toString();
                Boolean b = false;
                // For _activity 0, nearBy is true only when the field is left empty. Any other
                // _activity value always sets nearBy to true.
                if (_activity == 0) {
                    b = ValueText.length() > 0 ? false : true;
                } else b = true;
                // With state cleared here, the radius form of MyLocationObject is the one built
                // and passed on.
                Home.this.state = "";
                double latitude = 0;
                double longitude = 0;

                boolean nearBy = b;

                latitude = myLoc.latitude;
                longitude = myLoc.longitude;

                if (String.valueOf(myLoc.latitude) != null) {
                    if (Home.this.state.isEmpty()) {
                        // The radius is the entered text parsed as an int.
                        myLoc1 = new MyLocationObject(latitude, longitude, Integer.parseInt(ValueText), nearBy);
                        LogUtils.debug("wonder basemap", latitude + "\n" + longitude);
                    } else {
                        myLocState = new MyLocationObject(Home.this.state, nearBy, latitude, longitude);
                        LogUtils.debug("state", Home.this.state + "\n" + latitude + "\n" + longitude + "\n" + nearBy);
                    }

                }
                if (Home.this.state.isEmpty()) {
                    defaultMapViewClicked(myLoc1);
                } else {
                    defaultMapViewClicked(myLocState);
                }
                dialogForEnteringRadius.dismiss();
            }
        });

    }

    /**
     * Stores the dashboard card order as string positions starting at "1". User type "2" gets trip
     * status and trip delay first, and the shared cards follow in the same relative order. Other
     * users start directly with idle time.
     */
    private void setDashboardPositionsPreference() {
        if (AxesTrackApplication.getUserType(this).equalsIgnoreCase("2")) {
            Utility.setTripStatus("1", this);
            Utility.setTripDelay("2", this);
            Utility.setVehicleIdleTime("3", this);
            Utility.setVehicleStatus("4", this);
            Utility.setlastSevenDayKmRun("5", this);
            Utility.setvehicleMap("6", this);
            Utility.setGroupsDashboard("7", this);
            Utility.setlastSevenDayFuelPrice("8", this);
            Utility.settodayFuelPrices("9", this);
        } else {
            Utility.setVehicleIdleTime("1", this);
            Utility.setVehicleStatus("2", this);
            Utility.setlastSevenDayKmRun("3", this);
            Utility.setvehicleMap("4", this);
            Utility.setGroupsDashboard("5", this);
            Utility.setlastSevenDayFuelPrice("6", this);
            Utility.settodayFuelPrices("7", this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Tapping the collapsed search row swaps it for the editable field.
        if (v.getId() == R.id.ll_search) {
            search.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
        }

    }


    /**
     * Reduces a "yyyy-MM-dd HH:mm:ss.SS" timestamp to "yyyy-MM-dd HH:mm", dropping seconds and the
     * fraction.
     */
    private String dateFormater(String inputDate) {
        Date outputDate = null;
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");
        try {
            outputDate = input.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return output.format(outputDate);
    }
}

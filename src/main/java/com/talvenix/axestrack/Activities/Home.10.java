package com.talvenix.axestrack.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.talvenix.axestrack.Adapter.VehicleNameAndStatusAdapterforMapView;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.model.VehicleInfoForMapView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.orhanobut.dialogplus.DialogPlus;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Map screen that shows vehicles as clustered markers. A dialog lets the user search and pick
 * vehicles, then plots only the picked ones.
 */
public class Home extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback
        ,ClusterManager.OnClusterClickListener<VehicleClusterInfo>, ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>,ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>
        ,GoogleMap.OnInfoWindowClickListener {
    /**
     * Vehicle left off the map. Items are skipped when their name equals this one's name, in both
     * readItems and setSevenVehiclesOnMap.
     */
    private VehicleInfo _v;
    private Dialog dialogvehicle;
    private GoogleMap mMap;
    public EditText search;
    private VehicleNameAndStatusAdapterforMapView vehicleNameAndStatusAdapter;
    private ArrayList<VehicleInfo> vehiclelist;
    /**
     * Filled by the plot button from the selected rows and cleared each time the vehicle dialog
     * opens.
     */
    private ArrayList<VehicleInfoForMapView> sevenVehicleList;
    private boolean isPlotClicked;


    private VehicleClusterInfo vehicleClusterInfo;

    private ArrayList<VehicleInfoForMapView> vehiclelistForMapView;
    private Context context;
    private ClusterManager<VehicleClusterInfo> mClusterManager;
    private VehicleInfo vehicleInfo;
    /**
     * readItems reads only myLoc and radius, which only the first constructor sets. An object from
     * the second constructor has a null myLoc.
     */
    public class MyLocationObject{
        LatLng myLoc;
        LatLng myLocState;
        int radius;
        boolean isNearBy;
        String state;
        MyLocationObject(double latitude, double longitude, int radius, boolean isNearBy){
            this.myLoc = new LatLng(latitude,longitude);
            this.radius=radius;
            this.isNearBy=isNearBy;
        }

        public MyLocationObject(String state, boolean isNearBy, double latitude, double longitude) {
            this.state = state;
            this.isNearBy = isNearBy;
            myLocState = new LatLng(latitude, longitude);
        }
    }
    /**
     * Adds every vehicle except _v to the cluster manager and animates the camera over them once
     * the map has loaded. With a location object, only vehicles within 1.1 times its radius are
     * kept, and the camera frames those plus the location itself.
     */
    private void readItems(MyLocationObject object) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLngBounds.Builder builderHome = new LatLngBounds.Builder();
        ArrayList<VehicleInfo> items = AxesTrackApplication.GetVehicleList();
        ArrayList<VehicleClusterInfo> vehicleClusterInfoArrayList = new ArrayList<>();
        // The location is included first, so builderHome is never empty and its build() cannot
        // fail even when no vehicle is in range.
        if(object!=null)
            builderHome.include(object.myLoc);
        for (int i = 0; i < items.size(); i++) {
            // info window anchor offsets derived from the vehicle heading
            double sectionAngle = -items.get(i).getAngle() * Math.PI / 180.0;
            // Worked values: angle 0 gives (0.5, 0), angle 90 gives (0, 0.5), angle 180 gives
            // (0.5, 1). The point moves around a circle of radius 0.5 centred in the marker.
            double lanValue = Math.sin(sectionAngle) * 0.5 + 0.5;
            double latValue = -(Math.cos(sectionAngle) * 0.5 - 0.5);
            // The list index i becomes the item's id, so ids are positions in GetVehicleList, not
            // vehicle ids.
            VehicleClusterInfo vehicleClusterInfo = new VehicleClusterInfo(i, items.get(i).getVehicleName(), items.get(i).getDate()
                    , Double.parseDouble(items.get(i).getLatitude()),
                    Double.parseDouble(items.get(i).getLongitude()), items.get(i).getImei(),
                    items.get(i).getVehicleWebID(), items.get(i).getLocation(),
                    items.get(i).getMoving(), items.get(i).getNoDate(),
                    items.get(i).getCompanyId(), items.get(i).getTrackNum(),
                    items.get(i).getExtraInfo(), items.get(i).getMobileNo(),
                    items.get(i).getGpsDevice(), items.get(i).getDriverMobile(),
                    items.get(i).getIdleTime(), items.get(i).getFltSpeed(),
                    items.get(i).getTripStatus(), items.get(i).getQty(),
                    items.get(i).getEtoa(), items.get(i).getVehtype(), items.get(i).getAngle()
                    , lanValue, latValue, items.get(i).getDelayTime(), items.get(i).getWarnMsg(), items.get(i).getIcon());
            // Matching is by vehicle name only, so every vehicle sharing _v's name is left out.
            boolean flag = false;
            if(_v!=null){
                if(vehicleClusterInfo.getVehicleName().equals(_v.getVehicleName())) {
                    flag = true;
                }
            }
            if (!flag){
                vehicleClusterInfoArrayList.add(vehicleClusterInfo);
                builder.include(vehicleClusterInfo.getPosition());
            }
            if(object!=null){
                if (!flag) {
                    double distance = CalculateDistanceUsingHaversineFormula(object.myLoc.latitude, object.myLoc.longitude
                            , Double.parseDouble(items.get(i).getLatitude()), Double.parseDouble(items.get(i).getLongitude()));
                    // The 10% margin keeps vehicles just past the edge. For example, radius 10
                    // keeps distances up to 11. The radius must use the same unit as the distance
                    // function.
                    if (distance <= object.radius * 1.1)
                        builderHome.include(vehicleClusterInfo.getPosition());
                    else
                        vehicleClusterInfoArrayList.remove(vehicleClusterInfo);
                }
            }
        }
        // A failure here only shows a toast. The camera still moves to the bounds built above.
        try {
            mClusterManager.addItems(vehicleClusterInfoArrayList);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"Excetpion",Toast.LENGTH_LONG).show();
        }
        final CameraUpdate cu;
        // LatLngBounds.Builder.build() throws IllegalStateException when nothing was included. So
        // without a location object, at least one vehicle other than _v is needed here.
        if(object!=null)
            cu = CameraUpdateFactory.newLatLngBounds(builderHome.build(),getResources().getDisplayMetrics().widthPixels,getResources().getDisplayMetrics().heightPixels, 200);
        else
            cu = CameraUpdateFactory.newLatLngBounds(builder.build(),getResources().getDisplayMetrics().widthPixels,getResources().getDisplayMetrics().heightPixels, 200);
        // newLatLngBounds is applied only after the map has loaded. The display size is passed so
        // the update does not depend on the map view's layout. The padding is 200 px.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mMap.animateCamera(cu,2000, null);

            }
        });
    }



    // Flat-earth approximation: degrees scaled by the cosine of the latitude, about 111 km per degree
    protected static double CalculateDistanceUsingHaversineFormula(double lat1, double lon1, double lat2, double lon2)
    {
        // Degrees are scaled by 111, so the result is in kilometres. Example: a 1 degree latitude
        // difference gives 111. At latitude 60, a 1 degree longitude difference gives about 55.5.
        double latDiff = lat1 - lat2;
        // 22/7 stands in for pi here, which makes the angle about 0.04% larger.
        double lat2Radians = lat2 * 22.0 / 7.0 / 180.0;
        double cos = Math.cos(lat2Radians);
        double lonDiff = lon1 - lon2;
        return Math.sqrt(latDiff * latDiff + cos * lonDiff * (Math.cos(lat2Radians) * lonDiff)) * 111.0;
    }




    /**
     * Drops the marker from twice its height and bounces it over 2000 ms, one frame every 16 ms.
     * When a cycle ends it calls itself again, so the bounce repeats until the marker or handler
     * is gone. The Handler binds to the calling thread's looper.
     */
    protected void setMarkerBounce(final Marker marker) {
        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - startTime;
                // The max clamps t to 0 once the interpolation reaches or passes 1. That ends the
                // current cycle.
                float t = Math.max(
                        1 - interpolator.getInterpolation((float) elapsed / 2000),
                        0);
                marker.setAnchor(0.5f, 1.0f + t);
                if (t > 0.0) {
                    handler.postDelayed(this, 16);
                } else {
                    setMarkerBounce(marker);
                }
            }
        });
    }

    /**
     * Case-insensitive substring match on the vehicle name. Rows with a null name never match.
     * Empty text matches every row that has a name.
     */
    private void filter(String text) {
        ArrayList<VehicleInfoForMapView> filteredlist = new ArrayList<>();
        for (int i = 0; i < vehiclelistForMapView.size(); i++) {
            if (vehiclelistForMapView.get(i).getVehicleName()!= null ? vehiclelistForMapView.get(i).getVehicleName().toLowerCase().contains(text.toLowerCase()) : false){
                filteredlist.add(vehiclelistForMapView.get(i));
            }
        }
        vehicleNameAndStatusAdapter.filterList(filteredlist);
    }

    private DialogPlus dialogPlus;
    private void showVehicleDialog(final ArrayList<VehicleInfoForMapView> vehiclelist) {

        dialogvehicle = new Dialog(this);
        dialogvehicle.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogvehicle.getWindow().setLayout(800,800);
        dialogvehicle.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Theme value 0 selects the dark layout. Any other value selects the light layout.
        if (AxesTrackApplication.getThemenew(this) == 0) {
            dialogvehicle.setContentView(R.layout.dialog_for_mapview_layout);
        } else {
            dialogvehicle.setContentView(R.layout.dialog_for_mapview_layout_light);
        }

        dialogvehicle.setCanceledOnTouchOutside(true);
        dialogvehicle.setCancelable(true);
        recyclerView =  dialogvehicle.findViewById(R.id.recyclerView);
        final EditText search =  dialogvehicle.findViewById(R.id.search);
        search.setMaxLines(1);
        final TextView plot =  dialogvehicle.findViewById(R.id.plot);
        final RelativeLayout rlSearch = dialogvehicle.findViewById(R.id.rlSearch);
        final ImageView imgSearch = dialogvehicle.findViewById(R.id.imgSearch);
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (search.isShown()) {
                    search.setVisibility(View.GONE);
                    // The query is cleared when the search box is hidden, so the list goes back to
                    // unfiltered.
                    search.setText("");
                } else {
                    search.setVisibility(View.VISIBLE);
                }

            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });
        search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables() is the right-hand drawable. The layout must
                // set one, or the bounds lookup fails.
                final int DRAWABLE_RIGHT = 2;

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    if(event.getX() >= (search.getRight() - search.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()))
                    {
                        if (search.getText().toString().trim().length() > 0) {
                            search.setText("");

                        }
                        // Consuming the tap on the clear icon keeps the EditText from also moving
                        // the cursor there.
                        return true;
                    }
                }
                return false;
            }
        });
        // Only selections from this dialog session get plotted.
        if(sevenVehicleList.size()>0){
            sevenVehicleList.clear();
        }
        plot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlotClicked = true;
                int count=0;
                for (VehicleInfoForMapView vehicleInfoForMapView: vehiclelist) {
                    if(vehicleInfoForMapView.isSelected()==true){
                        count++;
                    sevenVehicleList.add(vehicleInfoForMapView);
                    }
                }

                // The map is wiped and a fresh ClusterManager replaces the old one, so every
                // listener and the renderer must be registered again.
                mMap.clear();
                mClusterManager = new ClusterManager<VehicleClusterInfo>(context, mMap);
                mMap.setOnCameraChangeListener(mClusterManager);
                mMap.setOnMarkerClickListener(mClusterManager);
                mMap.setOnInfoWindowClickListener(mClusterManager);
                mMap.setInfoWindowAdapter(mClusterManager.getMarkerManager());
                mClusterManager.setRenderer(new CustomClusterRenderer(context,mMap,mClusterManager));
                mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<VehicleClusterInfo>() {
                    @Override
                    public boolean onClusterClick(Cluster<VehicleClusterInfo> cluster) {
                        Toast.makeText(context, "Total vehicles in this cluster are: " + cluster.getSize(), Toast.LENGTH_SHORT).show();
                        // Returning false lets the cluster manager's default click handling run
                        // after the toast.
                        return false;
                    }
                });
                mClusterManager.setOnClusterInfoWindowClickListener(new ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>() {
                    @Override
                    public void onClusterInfoWindowClick(Cluster<VehicleClusterInfo> cluster) {

                    }
                });
                mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>() {
                    @Override
                    public boolean onClusterItemClick(VehicleClusterInfo vehicleClusterInfo) {
                        Home.this.vehicleClusterInfo = vehicleClusterInfo;
                        LogUtils.debug("item",vehicleClusterInfo.getEtoa()+"  "+vehicleClusterInfo.getVehicleName() +" "+vehicleClusterInfo.getVehicleName());
                        // Returning false lets the marker's default click behaviour run, which
                        // shows its info window.
                        return false;
                    }
                });
                mClusterManager.setOnClusterItemInfoWindowClickListener(new ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>() {
                    @Override
                    public void onClusterItemInfoWindowClick(VehicleClusterInfo item) {
                        double sectionAngle = -item.getAngle() * Math.PI / 180.0;
                        double lanValue = Math.sin(sectionAngle) * 0.5 + 0.5;
                        double latValue = -(Math.cos(sectionAngle) * 0.5 - 0.5);

                        // Fields that VehicleClusterInfo does not carry are passed as empty
                        // strings or an empty list.
                        vehicleInfo = new VehicleInfo(item.getVehicleID(), item.getVehicleName(), item.getDate(),
                                String.valueOf(item.getLatitude()), String.valueOf(item.getLongitude()), item.getImei(),
                                item.getVehicleWebID(), item.getLocation(), item.getMoving(), item.getNoDate(),
                                item.getCompanyId(), item.getTrackNum(), item.getExtraInfo(), item.getMobileNo(),
                                item.getGpsDevice(), item.getDriverMobile(), item.getIdleTime(), "",
                                "", item.getQty(), item.getEtoa(), "", new ArrayList<>(),
                                item.getAngle(), item.getVehicleType(), lanValue, latValue, item.getDelayTime(),item.getWarnMsg(),item.getIcon());
                        dialogPlus.show();
                        View view = dialogPlus.getHeaderView();
                        TextView vehicle_header_name = view.findViewById(R.id.vehicle_header_name);
                        vehicle_header_name.setText(vehicleInfo.getVehicleName() + "");
                        View closeHeader = view.findViewById(R.id.closeHeader);
                        closeHeader.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPlus.dismiss();
                            }
                        });
                    }
                });
                // Items must be added before cluster() renders them.
                setSevenVehiclesOnMap(sevenVehicleList);
                 mClusterManager.cluster();
                mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(new MyCustomAdapterForItems ());
                if(count!=0)
                    Toast.makeText(Home.this,"Number of vehicles are "+count,Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(Home.this,"You have not selected any vehicle ",Toast.LENGTH_SHORT).show();
                dialogvehicle.dismiss();
            }
        });
        setAdapter(vehiclelist,dialogvehicle);
        dialogvehicle.show();
    }

    /**
     * Adds the picked vehicles, minus _v, to the current cluster manager and frames them once the
     * map has loaded. An empty list does nothing, including no camera move.
     */
    private void setSevenVehiclesOnMap(ArrayList<VehicleInfoForMapView> sevenVehicleList) {
        if(sevenVehicleList.size()>0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLngBounds.Builder builderHome = new LatLngBounds.Builder();
            ArrayList<VehicleClusterInfo> vehicleClusterInfoArrayList = new ArrayList<>();
            for (int i = 0; i < sevenVehicleList.size(); i++) {
                double sectionAngle = -sevenVehicleList.get(i).getAngle() * Math.PI / 180.0;
                double lanValue = Math.sin(sectionAngle) * 0.5 + 0.5;
                double latValue = -(Math.cos(sectionAngle) * 0.5 - 0.5);
                VehicleClusterInfo vehicleClusterInfo = new VehicleClusterInfo(i,
                        sevenVehicleList.get(i).getVehicleName(),
                        sevenVehicleList.get(i).getDate()
                        , Double.parseDouble(sevenVehicleList.get(i).getLatitude()),
                        Double.parseDouble(sevenVehicleList.get(i).getLongitude()),
                        sevenVehicleList.get(i).getImei(),
                        sevenVehicleList.get(i).getVehicleWebID(), sevenVehicleList.get(i).getLocation(),
                        sevenVehicleList.get(i).getMoving(), sevenVehicleList.get(i).getNoDate(),
                        sevenVehicleList.get(i).getCompanyId(), sevenVehicleList.get(i).getTrackNum(),
                        sevenVehicleList.get(i).getExtraInfo(), sevenVehicleList.get(i).getMobileNo(),
                        sevenVehicleList.get(i).getGpsDevice(), sevenVehicleList.get(i).getDriverMobile(),
                        sevenVehicleList.get(i).getIdleTime(), sevenVehicleList.get(i).getFltSpeed(),
                        sevenVehicleList.get(i).getTripStatus(), sevenVehicleList.get(i).getQty(),
                        sevenVehicleList.get(i).getEtoa(), sevenVehicleList.get(i).getVehtype(),
                        sevenVehicleList.get(i).getAngle(), lanValue, latValue, sevenVehicleList.get(i).getDelayTime(),
                        sevenVehicleList.get(i).getWarnMsg(),sevenVehicleList.get(i).getIcon());
                boolean flag = false;
                if(_v!=null){
                    if(vehicleClusterInfo.getVehicleName().equals(_v.getVehicleName())) {
                        flag = true;
                    }
                }
                if(!flag){
                    vehicleClusterInfoArrayList.add(vehicleClusterInfo);
                    builder.include(vehicleClusterInfo.getPosition());
                }

            }
            try {
                mClusterManager.addItems(vehicleClusterInfoArrayList);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"Excetpion",Toast.LENGTH_LONG).show();
        }
            // If every picked vehicle is _v, builder is empty and build() throws.
            final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(),getResources().getDisplayMetrics().widthPixels,getResources().getDisplayMetrics().heightPixels, 200);

                mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    mMap.animateCamera(cu,2000, null);

                }
            });
        }
    }



    private RecyclerView recyclerView;
    private void setAdapter(final ArrayList<VehicleInfoForMapView> vehiclelist, final Dialog dialogvehicle) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

            // selected vehicles first
            Collections.sort(vehiclelist, new Comparator<VehicleInfoForMapView>() {
                @Override
                public int compare(VehicleInfoForMapView cp1, VehicleInfoForMapView cp2) {
                    return Boolean.compare(cp2.isSelected(),cp1.isSelected());
                }
            });

        vehicleNameAndStatusAdapter = new VehicleNameAndStatusAdapterforMapView(this, vehiclelist) {
            @Override
            public void onClickAddVehicle(int position, String vehicleName, ArrayList<VehicleInfoForMapView> vehiclelist) {

            }

        };
        recyclerView.setAdapter(vehicleNameAndStatusAdapter);
    }

}

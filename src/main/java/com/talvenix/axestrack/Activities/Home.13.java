package com.talvenix.axestrack.Activities;
import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.LiveMapModel;
import com.talvenix.axestrack.Common.MapViewModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.WonderDealersColumns;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

public class Home extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback,
        ClusterManager.OnClusterClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo> ,GoogleMap.OnInfoWindowClickListener {

    private LiveMapModel model;
    private Context context;
    public static int selected=0;
    private VehicleInfo myvehicleInfo;
    private GoogleMap mMap;
    private ImageView play;
    private TextView txtLiveTime;
    private String lastDateTime;
    private boolean taskrunning,firstTime;
    ProgressDialog progressDialog;
    private ArcProgress speed;
    private CountDownTimer time_serverSyncLiveNodes;
    private List<LiveMapDataNode> nodeList;
    private BitmapDescriptor vehIcon;
    private TextView live,history,mapvieww;
    Dialog dialogForState;
    FloatingActionButton navigate;
    String radiusWonder, stateWonder;
    private MapViewModel mapViewModel;
    private Boolean isbackpressed;
    private LinearLayout livemapslayout;
    private CardView mapsCard;
    private LinearLayout main_layout;
    private RelativeLayout mapContainer;
    FloatingActionButton refreshMap;





    public interface LoaderCallback{
        void onDismiss(Boolean dismissed);
    }

    public interface OnClickDonut{
        void onClick(View view);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 20 ;
        private static final int SWIPE_VELOCITY_THRESHOLD = 150;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float diffY = e1.getY() - e2.getY();
            if (diffY > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                slideUp(mapsCard);
            } else if (e2.getY() - e1.getY() > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
            }
            return false;
        }
    }

//********************************************************* LIVE TRACKING CODE ***********************************************************************


    public class LiveMapDataFetching extends AsyncTask<String,Void,String> {

        private final BlockingQueue<LiveMapDataNode> producerQueue;

        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> producerQueue){
            this.producerQueue=producerQueue;
        }

        @Override
        protected String doInBackground(String... voids) {

            LogUtils.debug("Queue ? "+producerQueue.size(),"And ? ");

            StringBuilder content = new StringBuilder();

            boolean engage=checkTheInternetSpeed(context);

            if(!isCancelled()) {

                try {
                    LogUtils.debug("", "Data Fetching Sent Request");

                    URL url = new URL("http://tracking-api.example/api/mobilelivetrack/");

                    HttpURLConnection con = (HttpURLConnection) url.openConnection();

                    con.setConnectTimeout(120000);
                    con.setReadTimeout(120000);

                    con.setDoOutput(true);
                    con.setDoInput(true);

                    con.setRequestMethod("POST");
                    con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                    con.setUseCaches(false);
                    con.connect();


                    DataOutputStream wr = new DataOutputStream(con.getOutputStream());


                    if (lastDateTime == null)
                        lastDateTime = "EMPTY";

                    LogUtils.debug("", "LastDateTime:" + lastDateTime);
                    String postData = "imei=" + URLEncoder.encode(myvehicleInfo.getImei(), "UTF-8") + "&dttime=" + URLEncoder.encode(lastDateTime, "UTF-8");

                    LogUtils.debug("LiveMap", "postData > " + postData);

                    wr.writeBytes(postData);
                    wr.flush();
                    wr.close();

                    InputStream in = con.getInputStream();

                    String line;

                    BufferedReader inputt = new BufferedReader(new InputStreamReader(in));
                    while ((line = inputt.readLine()) != null)
                        content.append(line);

                    try {
                        inputt.close();
                    } catch (IOException i) {
                        content.append("Hell Slow");
                        i.printStackTrace();
                    }
                } catch (Exception e) {
                    content.append("Hell Slow");
                    e.printStackTrace();
                }
            } else {
                if (!Utility.isConnectedToInternet(context)) {
                    content.append("Hell NoCoverage");
                }
                else {
                    if(!engage){
                        content.append("Hell Slow");
                    }
                    else if(isCancelled()){
                        content.append("Task Cancelled");
                    }
                }
            }

            return content.toString();
        }



        @Override
        protected void onPreExecute() {

            if(!firstTime) {
                progressDialog=new ProgressDialog(context);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String s) {

            LogUtils.debug("livemap first","Data Fetching PostExecute");

            try {
                if(progressDialog!=null){
                    if(!firstTime) {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                LogUtils.debug("Exception",""+e.getMessage());
            }
            firstTime=true;

            if(s.equalsIgnoreCase("Hell Slow"))
            {
                synchronized (messageShowBuffer){
                    messageShowBuffer="Internet is slow, Live Map Rendering may take time";
                }

                Toast.makeText(context, messageShowBuffer, Toast.LENGTH_LONG).show();
            }
            else if(s.equalsIgnoreCase("Hell NoCoverage"))
            {
                synchronized (messageShowBuffer){
                    messageShowBuffer="Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(context, messageShowBuffer, Toast.LENGTH_LONG).show();
            }
            else {
                try {
                    LogUtils.debug("Response", "IS ? " + s);
                    JSONArray jsonArray = new JSONArray(s);

                    synchronized (messageShowBuffer) {
                        if (jsonArray.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");
                        }
                    }

                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject json = jsonArray.getJSONObject(i);

                            double lat = json.getDouble("lat");
                            double lng = json.getDouble("lng");
                            String lastTime = json.getString("dttime");
                            int speed = json.getInt("speed");

                            GeoPoint geopoint = new GeoPoint(lat, lng);
                            LogUtils.debug("Latitude", "is >> " + lat);
                            LiveMapDataNode node = new LiveMapDataNode(geopoint, lastTime, speed);

                            producerQueue.put(node);
                            lastDateTime = lastTime;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            super.onPostExecute(s);

            LogUtils.debug("NINJA MAP","SIZE is queue > "+producerQueue.size()+" and "+prodQueue.size());

            if(producerQueue.size()>= 2) {
                time_serverSyncLiveNodes.cancel();
                taskrunning=false;

                nodeList=new ArrayList<>();
                int size = producerQueue.size();
                for(int i = 0; i < size; i++)
                {
                    try {
                        LiveMapDataNode nodes=producerQueue.take();
                        nodeList.add(nodes);
                        LogUtils.debug("VehicleList","queue size >> "+ producerQueue.size() );
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                AxesTrackApplication.setVehicleInfo(myvehicleInfo);
                if (OnClearFromRecentService.running) {
                    if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
                        Intent intent = new Intent(context, LiveMapOsmNinja.class);
                        LogUtils.debug("vehicleList", "List size" + nodeList.size());
                        intent.putExtra("NodeList", (Serializable) nodeList);
                        intent.putExtra("LastTime", lastDateTime);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        mMap.clear();
                        slideDown();
                        livemapslayout.setVisibility(View.VISIBLE);
                        if (myvehicleInfo != null) {
                            model = new LiveMapModel(context, nodeList, lastDateTime, myvehicleInfo, new LiveMapModel.updateMap() {
                                @Override
                                public void updateMap(LatLng loc, String time, int speed) {
                                }
                                @Override
                                public void updatespeed(int speed) {
                                }
                                @Override
                                public void finish(Boolean finished) {
                                    if (finished) {
                                        livemapslayout.setVisibility(View.GONE);
                                        selected = 0;
                                        refreshMap.setVisibility(View.VISIBLE);
                                        navigate.setVisibility(View.VISIBLE);
                                        slideUp(main_layout);
                                    } else {
                                        if (isbackpressed) {
                                            mapContainer.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }, mMap, speed,txtLiveTime);
                        } else {
                            finish();
                        }
                        model.scheduleTimer(Home.this, 30);
                        model.SetLiveMap();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                model.play();
                            }
                        }, 1000);

                        LogUtils.debug("VehicleList", "Last Time > " + lastDateTime);
                        LogUtils.debug("vehicleList", "List size" + nodeList.size());
                    }
                }
            }
            else
            {
                time_serverSyncLiveNodes.cancel();
                taskrunning=false;
                lastDateTime=null;
                producerQueue.clear();
                Toast.makeText(context, "Vehicle Not Moving", Toast.LENGTH_SHORT).show();
                selected=0;
                if (mapViewModel!=null){
                    mapViewModel.setUpMapIfNeeded(mMap,vehIcon,getIntent());
                    if(AxesTrackApplication.getThemenew(context)==0)
                    {
                        live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                        history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                        mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                        mapvieww.setTextColor(Color.parseColor("#ffffff"));
                        history.setTextColor(Color.parseColor("#ffffff"));
                        live.setTextColor(Color.parseColor("#ffffff"));
                    }
                    else{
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
    }
    private BlockingQueue<LiveMapDataNode> prodQueue;



    private String messageShowBuffer;



    public class GetWonderDealersForState extends AsyncTask<String, String, String> {

        ProgressDialog pdialog = new ProgressDialog(Home.this);
        Context myContext=getApplicationContext();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pdialog.setMessage(getString(R.string.wait_));
            pdialog.setIndeterminate(false);
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            if (pdialog.isShowing())
                pdialog.cancel();
            radiusWonder="0";

            Intent viewFinder = new Intent(getApplicationContext(), StateCustomViewActivity.class);
            viewFinder.putExtra("MyLocLat","0.0");
            viewFinder.putExtra("MyLocLng","0.0");
            viewFinder.putExtra("MyRadius",radiusWonder);
            viewFinder.putExtra("NearBy",false);
            viewFinder.putExtra("StateCity",stateWonder);
            startActivity(viewFinder);
            dialogForState.dismiss();
        }

        @Override
        protected String doInBackground(String... params) {

            StringBuilder stringBuilder =new StringBuilder();

            try {

                URL url = new URL(Axestrack.Url_Path+"axestrack/getwonderdealers/");

                String postData="uname="+ URLEncoder.encode(AxesTrackApplication.getUserName(getBaseContext()), "UTF-8")
                        +"&pwd="+ URLEncoder.encode(AxesTrackApplication.getPassword(getBaseContext()), "UTF-8");
                LogUtils.debug("wonder url",String.valueOf(url));
                HttpURLConnection conn= (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");

                conn.setUseCaches(false);
                conn.connect();

                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(postData);
                wr.flush();
                wr.close();

                InputStream inputStream=conn.getInputStream();
                String line;
                BufferedReader inputReader = new BufferedReader(new InputStreamReader(inputStream));
                while ((line = inputReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                LogUtils.debug("Error", String.valueOf(e));
                e.printStackTrace();
            }
            try {
                JSONObject jsonData = new JSONObject(stringBuilder.toString());
                JSONArray jsonArray = jsonData.getJSONArray("result");
                ArrayList<HashMap<String, String>> wonderDealersList = new ArrayList<>();
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject r = jsonArray.getJSONObject(i);
                    String Id = r.getString("ID");
                    String Code = r.getString("Code");
                    String Name = r.getString("Name");
                    String Zipcode= r.getString("Zipcode");
                    String City= r.getString("City");
                    String Tehsil= r.getString("Tehsil");
                    String District = r.getString("District");
                    String State= r.getString("State");
                    String Latitude= r.getString("Latitude");
                    String Longitude = r.getString("Longitude");
                    String Type= r.getString("Type");
                    String AddressLine= r.getString("Address_line");
                    String ContactNo = r.getString("ContactNo");
                    String ModifiedDate = r.getString("ModifiedDate");

                    HashMap<String,String> wonderDealers= new HashMap<>();
                    wonderDealers.put("ID",Id);
                    wonderDealers.put("Code",Code);
                    wonderDealers.put("Name",Name);
                    wonderDealers.put("Zipcode",Zipcode);
                    wonderDealers.put("City",City);
                    wonderDealers.put("Tehsil",Tehsil);
                    wonderDealers.put("District",District);
                    wonderDealers.put("State",State);
                    wonderDealers.put("Latitude",Latitude);
                    wonderDealers.put("Longitude",Longitude);
                    wonderDealers.put("Type",Type);
                    wonderDealers.put("Address_line",AddressLine);
                    wonderDealers.put("ContactNo",ContactNo);
                    wonderDealers.put("ModifiedDate",ModifiedDate);
                    wonderDealersList.add(wonderDealers);
                    WonderDealersColumns wonderDealersColumns = new WonderDealersColumns(wonderDealersList);
                    wonderDealersColumns.setListAxes(wonderDealersList);
                    AxesTrackApplication.SetWonderDealersList(wonderDealersList);
                    AxesTrackApplication.setWonderDealers(wonderDealersList);
                }
            } catch (Exception e) {
                LogUtils.debug("home Exception",e.getMessage());
            }


            return null;
        }

    }



    private double gLatitude;
    private double gLongitude;


    public class myCurrentLocation {
        LocationManager _LocMgr;
        boolean ifGPSEnabled = false;
        boolean ifNWEnabled = false;

        Context context;
        private long updateTime = 1000 * 60 * 30;
        LocationListener LocationListenerGPS = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    gLatitude = location.getLatitude();
                    gLongitude = location.getLongitude();
                }
                ifGPSEnabled = true;
                ifNWEnabled = false;
                LogUtils.debug("Lat", String.valueOf(gLatitude));
                LogUtils.debug("Lng", String.valueOf(gLongitude));
                AxesTrackApplication.setMyLocLatitude(String.valueOf(gLatitude), Home.this);
                AxesTrackApplication.setMyLocLongitude(String.valueOf(gLongitude), Home.this);
                LogUtils.debug("", "onLocationChanged GPS");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
                LogUtils.debug("", "onProviderEnabled GPS");
                isGPSEnabledDisabled = 1;
            }

            @Override
            public void onProviderDisabled(String provider) {
                LogUtils.debug("", "onProviderDisabled GPS");
                isGPSEnabledDisabled = 0;
                Toast.makeText(getApplicationContext(), getString(R.string.GPS), Toast.LENGTH_LONG).show();
            }
        };
        LocationListener LocationListenerNetwork = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                gLatitude = location.getLatitude();
                gLongitude = location.getLongitude();
                ifGPSEnabled = false;
                ifNWEnabled = true;
                LogUtils.debug("", "onLocationChanged NW");
                LogUtils.debug("Lat", String.valueOf(gLatitude));
                LogUtils.debug("Lng", String.valueOf(gLongitude));
                AxesTrackApplication.setMyLocLatitude(String.valueOf(gLatitude), Home.this);
                AxesTrackApplication.setMyLocLongitude(String.valueOf(gLongitude), Home.this);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {
                LogUtils.debug("", "onProviderEnabled NW");

            }

            @Override
            public void onProviderDisabled(String provider) {
                LogUtils.debug("", "onProviderDisabled NW");

            }
        };

        public boolean getLocation() {
            if (_LocMgr == null) {
                _LocMgr = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            }
            try {
                ifGPSEnabled = _LocMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                ifNWEnabled = _LocMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (!ifGPSEnabled && !ifNWEnabled) {
                return false;
            } else {
                try {
                    // Updates are only requested once a location permission has been granted
                    if (ifGPSEnabled && (ActivityCompat.checkSelfPermission(Home.this.getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(Home.this.getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        _LocMgr.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                updateTime,
                                0,
                                LocationListenerGPS);
                        if (ifNWEnabled) {

                            _LocMgr.requestLocationUpdates(
                                    LocationManager.NETWORK_PROVIDER,
                                    updateTime,
                                    0,
                                    LocationListenerNetwork);
                        }
                        return true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        }

        public void removeUpdates() {
            _LocMgr.removeUpdates(LocationListenerGPS);
            _LocMgr.removeUpdates(LocationListenerNetwork);
        }
    }

    private int isGPSEnabledDisabled;
}

package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.LiveMapActivity;
import com.talvenix.axestrack.Activities.LiveMapMmi;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Model.VehicleModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

/**
 * This fragment lists vehicles from the server and the local DB, filters them by status colour,
 * and polls track points for one vehicle to open a live map.
 */
public class VehicleListActivity extends Fragment implements View.OnClickListener, DialogMessageBox.NoticeDialogListener, Home.OnClickDonut, TextToSpeech.OnInitListener {

    List<LiveMapDataNode> nodeList;

    public VehicleInfo vehicleInfo;
    public Activity context;
    View vehiclelistview;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    private ArrayList<VehicleInfo> arraylistFromApi = new ArrayList<>();
    public ArrayList<VehicleInfo> savelist, vehicleList, donut_list;
    private VehicleListCardAdapter listAdapternew;
    private SwipeRefreshLayout swipeContainer;
    private DatabaseContentHelper databaseContentHelper;
    private boolean checkIdAppUpdated = false;
    /**
     * This map is shared by every instance and holds imei to vehicle mobile. It persists across
     * loads.
     */
    public static Map<String,String> VehicleMapList = new HashMap<>();
    private BlockingQueue<LiveMapDataNode> prodQueue;
    /**
     * This is the dttime cursor for live-track polling. null means it restarts at "EMPTY".
     */
    private String lastDateTime = null;
    private VehicleCardInterface mVehicleCardInterface;
    private String messageShowBuffer = "";
    private boolean firstTime = false;
    TextView number_green, number_red, number_yellow, number;

    private void getDataFromResponse(List<VehicleModel> data) {
        arraylistFromApi.clear();
        for (int i = 0; i < data.size(); i++) {
            VehicleModel vehyclemodel = null;
            // Each record has its own try, so a parse failure skips only that vehicle and the loop
            // goes on.
            try {
                vehyclemodel = data.get(i);

                String vehicleName = vehyclemodel.getVehicle();
                String vehicleId = vehyclemodel.getVehicleId();
                String latitude = String.valueOf(vehyclemodel.getLati());

                String longtitude = String.valueOf(vehyclemodel.getLong());
                String date = vehyclemodel.getDate();
                String imeiStr = vehyclemodel.getImei();
                String distance = vehyclemodel.getLocation();
                int angle = vehyclemodel.getAngle();
                int outOfT = vehyclemodel.getIcon();
                int moving = Integer.parseInt(vehyclemodel.getMoving());
                int dataNotAval = Integer.parseInt(vehyclemodel.getNoDate());
                int companyId = Integer.parseInt(vehyclemodel.getCompanyId());
                String trackNumber = vehyclemodel.getTrackNum();
                String extraInfo = vehyclemodel.getExtraInfo();
                String vehicleMobile = vehyclemodel.getMobile();
                String gpsDeviceType = vehyclemodel.getDevice();
                String driverMobile = vehyclemodel.getDriverMobile();
                String idleTime = vehyclemodel.getIdleTime();
                String floatingSpeed = vehyclemodel.getFltSpeed();
                String groupName = vehyclemodel.getGroup();
                String vehicleTypeName = vehyclemodel.getVehTypeName();
                String delay = vehyclemodel.getDelayTime();
                String warn_msg = vehyclemodel.getWarnMsg();
                int delayTime = 0;
                // A null or non-numeric delay leaves delayTime at 0.
                try {
                    delayTime = Integer.parseInt(delay);
                } catch (NumberFormatException n) {
                }
                String tripStatus = String.valueOf(vehyclemodel.getTripStatus());
                List driverCards = vehyclemodel.getFleetCards();
                ArrayList<Cards> cardsObject = new ArrayList<>();
                int cardSize = driverCards.size();
                if (cardSize != 0) {
                    Gson gson = new Gson();
                    Type driverCartType = new TypeToken<List<Cards>>() {
                    }.getType();
                    // The cards are round-tripped through their string form into typed Cards. An
                    // empty list keeps the empty ArrayList.
                    cardsObject = gson.fromJson(driverCards.toString(), driverCartType);
                }
                int qty = 0;
                if (vehyclemodel.getQty() != null)
                    qty = (int) Double.parseDouble(vehyclemodel.getQty());
                String momemntString = vehyclemodel.getEtoa();
                if (driverMobile == null || driverMobile.length() == 0 || driverMobile.equals("0"))
                    driverMobile = "Doesn't Exist";
                if (gpsDeviceType == null || gpsDeviceType.length() == 0)
                    gpsDeviceType = "Not Defined";
                // A record is skipped only when imei is "-1" and vehicleId is also empty. If
                // either one is set, the record is kept.
                if (!imeiStr.equals("-1") || !vehicleId.equals("")) {
                    // The marker anchor lies on a circle of radius 0.5 around the centre of the
                    // unit icon square, turned by the heading. For example, angle 0 gives anchor
                    // (0.5, 0), and angle 90 gives sin(-π/2) = -1, so the anchor is (0, 0.5).
                    double Radian = (-angle * Math.PI) / 180;
                    double pointX = 0.5 * Math.sin(Radian);
                    double pointY = 0.5 * Math.cos(Radian);
                    double anchorX = pointX + 0.5;
                    double anchorY = -(pointY - 0.5);
                    // The index is the 1-based position in the response. Skipped records still use
                    // up a number.
                    VehicleInfo vehicleInfo = new VehicleInfo(i + 1, vehicleName, date, latitude, longtitude, imeiStr, vehicleId, distance, moving, dataNotAval, companyId, trackNumber, extraInfo, vehicleMobile, gpsDeviceType, driverMobile, idleTime, floatingSpeed, tripStatus, qty, momemntString, groupName, cardsObject, angle, vehicleTypeName,anchorX,anchorY,delayTime,warn_msg,outOfT);
                    if (Utility.getNonGpsCheck(vehicleInfo))
                        vehicleInfo.setTripStatus("Vehicle without GPS");
                    if(groupName!=null && !groupName.equals(""))
                        DashboardActivity.groups_name.add(groupName);
                    // parseInt runs before the add, so a non-numeric vehicleId throws here and the
                    // catch below leaves this record out of the list.
                    Home.vehicleidMap.put(Integer.parseInt(vehicleId), vehicleName);
                    arraylistFromApi.add(vehicleInfo);
                    // This map is static and keyed by imei. Together, both branches store the
                    // mobile whenever the key is absent or its value differs.
                    if(VehicleMapList.containsKey(imeiStr) && !Objects.equals(vehicleMobile,VehicleMapList.get(imeiStr))){
                        VehicleMapList.put(imeiStr,vehicleMobile);
                    }else if(!VehicleMapList.containsKey(imeiStr)){
                        VehicleMapList.put(imeiStr,vehicleMobile);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.debug("Error", String.valueOf(e));
            }
        }
        // The DB is written only when at least one record parsed. The list shown below is read
        // back from the DB, not taken from this response.
        if (arraylistFromApi.size() > 0) {
            databaseContentHelper.insertvehicleList(arraylistFromApi);
        }
        try {
            savelist = new ArrayList<>();
            vehicleList = new ArrayList<>();
            savelist.clear();
            savelist = databaseContentHelper.getVehicleListFromDB();
            vehicleList.clear();
            vehicleList.addAll(savelist);
            // A single row with company and vehicle id -1 named "Exception" marks a failed load.
            // It sets checkIdAppUpdated, empties the list and is never published to the
            // application.
            if (vehicleList.size() > 0 && vehicleList.get(0).getCompanyId() == -1 && vehicleList.get(0).getVehicleID() == -1
                    && vehicleList.get(0).getVehicleName().equals("Exception")) {
                checkIdAppUpdated = true;
                vehicleList.clear();

            } else {
                AxesTrackApplication.SetVehicleList(vehicleList);
                checkIdAppUpdated = false;
            }
        } catch (Exception e) {
            // Any failure reading the DB is treated the same way as the "Exception" row.
            checkIdAppUpdated = true;
            e.printStackTrace();
            LogUtils.debug("Error", e + "  " + e.getMessage());
        }
    }

    ////////////////////////////////////////////////////LIVE  MAP MMI Starts///////////////////////////////////////////////////////////////////////

    public void LiveMapDataFetchingMmi(BlockingQueue<LiveMapDataNode> prodQ) {
        // When offline, no request is made and only a toast is shown.
        if (Utility.isConnectedToInternet(vehiclelistview.getContext())) {
            checkIdAppUpdated = false;
            arraylistFromApi.clear();
            // The stored vehicle list is cleared before the request is sent, whether or not the
            // request later succeeds.
            databaseContentHelper.clearAllVehicleList();
            // The blocking progress dialog is shown only while firstTime is false. The listeners
            // dismiss it under the same condition.
            if(!firstTime){
                progressDialog = new ProgressDialog(context);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
            vehicleList = new ArrayList<>();
            try {
                // "EMPTY" is sent as dttime when there is no earlier point to continue from.
                if (lastDateTime == null)
                    lastDateTime = "EMPTY";
                String url = "http://fleet-server.example/" + "api/mobilelivetrack/";
                LogUtils.debug("   url", "" + url);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            if(progressDialog!=null && !firstTime){
                                progressDialog.cancel();
                                progressDialog.dismiss();
                            }
                            Log.e("API Call", "on Response");
                            LogUtils.debug("Response", "IS ? " + response);
                            JSONArray jsonArray = new JSONArray(response);
                            synchronized (messageShowBuffer) {
                                if (jsonArray.length() == 0) {
                                    messageShowBuffer = "Not Moving!";
                                    LogUtils.debug("", "Data Storing PostExecute Not Moving");
                                }
                            }
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    double lat = jsonObject.getDouble("lat");
                                    double lng = jsonObject.getDouble("lng");
                                    String time = jsonObject.getString("dttime");
                                    int speed = jsonObject.getInt("speed");
                                    GeoPoint osmDroidGeoPoint = new GeoPoint(lat, lng);
                                    com.mmi.util.GeoPoint mmiGeoPoint = new com.mmi.util.GeoPoint(lat,lng);
                                    LogUtils.debug("Latitude", "is >> " + lat);
                                    LiveMapDataNode liveMapDataNode = new LiveMapDataNode(osmDroidGeoPoint,mmiGeoPoint,time, speed);
                                    prodQ.put(liveMapDataNode);
                                    // This moves the cursor to the time of the last point. The
                                    // next request sends it as dttime, so only newer points are
                                    // returned.
                                    lastDateTime = time;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        LogUtils.debug("NINJA MAP", "SIZE is queue > " + prodQ.size() + " and " + prodQueue.size());
                        // At least 3 points are needed before a map opens. With fewer, the cursor
                        // is reset so the next call sends "EMPTY" again, and the partial points
                        // are discarded.
                        if (prodQ.size() >= 3) {
                            nodeList = new ArrayList<>();
                            // The size is read once before the loop because each take() shrinks
                            // the queue. Only that many items are taken, so take() never blocks on
                            // an empty queue.
                            int len = prodQ.size();
                            for (int j = 0; j < len; j++) {
                                LiveMapDataNode temp = null;
                                try {
                                    temp = prodQ.take();
                                    nodeList.add(temp);
                                    LogUtils.debug("VehicleList", "queue size >> " + prodQ.size());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            AxesTrackApplication.setVehicleInfo(vehicleInfo);
                            SharedPreferences sharedPreferences = Utility.GetSharedPreferences(getActivity());
                            // A map screen is started only while OnClearFromRecentService.running
                            // is set. Otherwise the points taken from the queue are dropped.
                            if (OnClearFromRecentService.running) {
                                // BASIC logins without the UserRole_GoldMaps preference open
                                // LiveMapMmi. All other logins open LiveMapActivity. Both receive
                                // the same extras.
                                if (AxesTrackApplication.getLoginType(context) == utils.BASIC && !sharedPreferences.getBoolean("UserRole_GoldMaps",false)) {
                                    Intent liveTrack = new Intent(context, LiveMapMmi.class);
                                    LogUtils.debug("vehicleList", "List size" + nodeList.size());
                                    liveTrack.putExtra("NodeList", (Serializable) nodeList);
                                    liveTrack.putExtra("LastTime", lastDateTime);
                                    liveTrack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(liveTrack);
                                } else {
                                    Intent livetrack = new Intent(context, LiveMapActivity.class);
                                    LogUtils.debug("VehicleList", "Last Time > " + lastDateTime);
                                    LogUtils.debug("vehicleList", "List size" + nodeList.size());
                                    livetrack.putExtra("NodeList", (Serializable) nodeList);
                                    livetrack.putExtra("LastTime", lastDateTime);
                                    livetrack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(livetrack);
                                }
                            }
                        } else {
                            lastDateTime = null;
                            prodQ.clear();
                            Toast.makeText(context, "Vehicle Not Moving", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            if (progressDialog != null && !firstTime) {
                                progressDialog.cancel();
                                progressDialog.dismiss();
                            }
                        }catch (Exception e){
                            LogUtils.debug("Exception",""+e.getMessage());
                        }
                        // Fragment.getResources needs an attached fragment, so the toast and the
                        // refresh reset are skipped once it is detached.
                        if (getActivity() != null) {
                            Toast.makeText(vehiclelistview.getContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            if ((swipeContainer.isRefreshing()))
                                swipeContainer.setRefreshing(false);
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> details = new HashMap<String, String>();
                        try {
                            // vehicleInfo must be set before the request is queued, because its
                            // imei is read when Volley builds the body.
                            details.put("imei", URLEncoder.encode(vehicleInfo.getImei(), "UTF-8"));
                            details.put("dttime", URLEncoder.encode(lastDateTime, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        return details;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "application/x-www-form-urlencoded;");
                        return params;
                    }
                };

                // The timeout is 90000 ms with one retry. With a multiplier of 1.0, Volley doubles
                // the timeout for the retry to 180000 ms, so a call can take about 270 s before
                // the error listener runs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(90000,
                        1,
                        1.0f));
                // addToRequestque will add that current request to RequestQueue
                // tag will usefull to cancel specific request
                AxesTrackApplication.getInstance(vehiclelistview.getContext()).addToRequestQueue(stringRequest, "API Call start");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(vehiclelistview.getContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
    }


    private void filterbycolormethod(int moving, int data, int color) {
        // savelist and vehicleList must be different list objects, or this clear would empty the
        // source before it is read.
        vehicleList.clear();
        Log.d("My_Tag_", "Filter : " + moving + " " + data + " " + color);
        for (int x = 0; x < savelist.size(); x++) {
            // Vehicles without GPS are listed only under the filter moving == 1, data == 1, and
            // they ignore their own moving and no-data values.
            if(Utility.getNonGpsCheck(savelist.get(x))){
                if(moving==1 && data==1){
                    vehicleList.add(savelist.get(x));
                    // This shows the size of the whole saved list, not the filtered count.
                    number.setText(""+savelist.size());
                }
            }
            else if (savelist.get(x).getMoving() == moving && savelist.get(x).getNoDate() == data) {
                vehicleList.add(savelist.get(x));
            } else if (savelist.get(x).getMoving() == moving && savelist.get(x).getNoDate() == data) {
                vehicleList.add(savelist.get(x));
            } else if (savelist.get(x).getMoving() == moving && savelist.get(x).getNoDate() == data) {
                vehicleList.add(savelist.get(x));
            }
        }


        listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
        // The donut is recomputed from the filtered list, unlike the donut filter below.
        setdonutProgressNew(vehicleList);
        setTextViewColor(color, vehicleList.size());
        recyclerView.setAdapter(listAdapternew);
        listAdapternew.notifyDataSetChanged();

    }

    /**
     * This is the same filter applied to donut_list. The result replaces the application-wide
     * vehicle list, and the donut is left unchanged.
     */
    private void filterbycolormethodDonut(int moving, int data, int color) {
        vehicleList.clear();
        LogUtils.debug("VehicleList", "DonutList ?" + donut_list.size());
        for (int x = 0; x < donut_list.size(); x++) {
            if(Utility.getNonGpsCheck(donut_list.get(x))){
                if(moving==1 && data==1){
                    vehicleList.add(donut_list.get(x));
                    number.setText(""+donut_list.size());
                }
            }
            else if (donut_list.get(x).getMoving() == moving && donut_list.get(x).getNoDate() == data) {
                vehicleList.add(donut_list.get(x));
            } else if (donut_list.get(x).getMoving() == moving && donut_list.get(x).getNoDate() == data) {
                vehicleList.add(donut_list.get(x));
            } else if (donut_list.get(x).getMoving() == moving && donut_list.get(x).getNoDate() == data) {
                vehicleList.add(donut_list.get(x));
            }
        }

        listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
        AxesTrackApplication.SetVehicleList(vehicleList);
        setTextViewColor(color, vehicleList.size());
        recyclerView.setAdapter(listAdapternew);
        listAdapternew.notifyDataSetChanged();
    }

    /**
     * Codes 1, 2 and 3 write the count into the green, yellow and red views, and 4 writes it into
     * the total view. The other views are hidden but the chosen one is not made visible. Any other
     * code changes nothing.
     */
    private void setTextViewColor(int i, int size) {
        if (i == 1) {
            number_green.setText("" + size);

            number.setVisibility(View.GONE);
            number_yellow.setVisibility(View.GONE);
            number_red.setVisibility(View.GONE);
        } else if (i == 2) {
            number_yellow.setText("" + size);

            number.setVisibility(View.GONE);
            number_green.setVisibility(View.GONE);
            number_red.setVisibility(View.GONE);

        } else if (i == 3) {
            number_red.setText("" + size);

            number.setVisibility(View.GONE);
            number_yellow.setVisibility(View.GONE);
            number_green.setVisibility(View.GONE);
        } else if (i == 4) {
            number.setText("" + size);

            number_green.setVisibility(View.GONE);
            number_yellow.setVisibility(View.GONE);
            number_red.setVisibility(View.GONE);
        }

    }
}

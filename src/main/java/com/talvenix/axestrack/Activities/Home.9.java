package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.RouteMapperFragment;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragment;
import com.talvenix.axestrack.Model.MarkerData;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.orhanobut.dialogplus.DialogPlus;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * This screen shows the vehicle map with clustered markers, route playback and time-limited share
 * links. It handles the cluster and marker clicks itself.
 */
public class Home extends AppCompatActivity
        implements View.OnClickListener, OnMapReadyCallback
        , ClusterManager.OnClusterClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>,
        GoogleMap.OnInfoWindowClickListener

        {

    private Context context = this;
    private DrawerFragment drawerFragment;
    private RelativeLayout divMap;
    private TextView title;
    private ProgressDialog progressBar,dialog_link;
    private ImageView dropdown_up, dropdown_down;
    private AlertDialog dialog1;
    private Retrofit retrofit;

    /*-----------Setting the Map------------------*/
    private GoogleMap mMap;

    FloatingActionButton maptype;


    private RouteMapperFragment routeMapperFragment;
    private TextView tvPlay;
    private SeekBar seekbar_map;
    private TextView tvTime, tvDate, tvSpeed, tvKmRun, tvLat, tvLng;
    private LinearLayout latLngLayout;
    private int routeMapperSpeed;


    private GoogleApiClient client;
    private DialogPlus dialogPlus;
    private VehicleInfo vehicleInfo;
    private VehicleClusterInfo vehicleClusterInfo;


    ArrayList<MarkerData> markerPlaces;

    public void showPlaybackLayout() {
        dropdown_up.setVisibility(View.GONE);
        dropdown_down.setVisibility(View.GONE);
        divMap = (RelativeLayout) findViewById(R.id.divmap);
        divMap.setVisibility(View.VISIBLE);
        maptype.setVisibility(View.VISIBLE);
        final SeekBar seekBar = (SeekBar) findViewById(R.id.seekBarRouteMapperSpeed);

        final FloatingActionButton map_type_layout = (FloatingActionButton) findViewById(R.id.map_type_router);
        final FloatingActionButton chart_router = (FloatingActionButton) findViewById(R.id.chart_router);
        FrameLayout overlay = findViewById(R.id.overlayRouter);
        tvPlay = (TextView) findViewById(R.id.router_map_play);
        final LinearLayout seekbar_layout = (LinearLayout) findViewById(R.id.seekbar_layout);
        seekbar_map = (SeekBar) findViewById(R.id.seekbar_map);
        tvDate = (TextView) findViewById(R.id.tvDate);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvSpeed = (TextView) findViewById(R.id.tvSpeed);
        tvKmRun = (TextView) findViewById(R.id.tvKmRun);
        tvLat = (TextView) findViewById(R.id.tvLat);
        tvLng = (TextView) findViewById(R.id.tvLong);
        latLngLayout = (LinearLayout) findViewById(R.id.llLatLng);
        tvPlay.setBackground(getResources().getDrawable(R.drawable.ic_play_arrow));
        tvPlay.setTag("Start");
        // routeMapperFragment must be non-null here, because it is used without the check that the
        // click handlers make.
        routeMapperFragment.addPlaceholderPolyline();

        // The speed bar starts at 16 and is hidden just below. Its listener only logs the value,
        // and routeMapperSpeed is never read from it.
        seekBar.setProgress(16);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                LogUtils.debug("routemaper", "" + routeMapperSpeed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar.setVisibility(View.GONE);
        latLngLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(CLIPBOARD_SERVICE);
                try {
                    clipboard.setPrimaryClip(ClipData.newPlainText("LatLong", URLEncoder.encode(AxesTrackApplication.GetDeviceId(v.getContext()), "UTF-8")));
                    Toast.makeText(v.getContext(), "Location copied to clipboard!", Toast.LENGTH_LONG).show();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Returning false leaves the long press unconsumed, so the view's normal handling
                // still runs after it.
                return false;
            }
        });

        // perform seek bar change listener event used for getting the progress value
        seekbar_map.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                if (routeMapperFragment != null) {
                    if (fromUser) {
                        // Only drags by the user make the fragment jump. The second argument tells
                        // it whether playback is running, so a paused route stays paused after the
                        // jump.
                        routeMapperFragment.jumpSeekBar(progresValue, tvPlay.getTag().equals("Pause"));
                    }
                }
                // Any change to 0, including one from code, wipes the map and redraws the
                // placeholder line. This runs even when the change did not come from the user.
                if (progresValue == 0) {
                    mMap.clear();
                    routeMapperFragment.addPlaceholderPolyline();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        if (mMap != null) {
            mMap.clear();
        }

        map_type_layout.setVisibility(View.INVISIBLE);
        divMap.setVisibility(View.VISIBLE);
        seekbar_layout.setVisibility(View.VISIBLE);
        // The chart button is only ever made visible here, for ADVANCE users or login type 2. It
        // is never hidden again by this method.
        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE)
                || AxesTrackApplication.getLoginType(context) == 2) {
            chart_router.setVisibility(View.VISIBLE);
        }

        chart_router.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (routeMapperFragment != null) {
                    routeMapperFragment.onChartClick();
                }
            }
        });

        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag drives a small state machine: Start goes to Pause, Pause goes to Resume,
                // and Resume goes back to Pause. The text "Start" is set only when the layout is
                // shown, so it is never reached again during a session.
                if (v.getTag().equals("Start")) {
                    // The screen is kept on only while playback runs. The flag is cleared on Pause
                    // and set again on Resume.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    tvPlay.setTag("Pause");
                    tvPlay.setBackground(getResources().getDrawable(R.drawable.ic_pause_black));
                    // Recorded places are cleared only on the first Start and kept across Pause
                    // and Resume. markerPlaces must already be created before the first tap.
                    markerPlaces.clear();
                    if (routeMapperFragment != null) {
                        routeMapperFragment.StartMap();
                    }
                } else if (v.getTag().equals("Pause")) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    tvPlay.setBackground(getResources().getDrawable(R.drawable.ic_play_arrow));
                    tvPlay.setTag("Resume");
                    if (routeMapperFragment != null) {
                        routeMapperFragment.StopMap();
                    }
                } else if (v.getTag().equals("Resume")) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    tvPlay.setTag("Pause");
                    tvPlay.setBackground(getResources().getDrawable(R.drawable.ic_pause_black));
                    if (routeMapperFragment != null) {
                        routeMapperFragment.StartMap();
                    }

                }

            }

        });

    }

    /**
     * The NullPointerException catch covers failures inside the drawer fragment itself. When that
     * happens, the drawer is reported as closed.
     */
    public boolean isDrawerOpened() {
        try {
            if (drawerFragment != null) {
                if (drawerFragment.chkdraweropen()) {
                    return true;
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The drawer is hidden only if it reports that it is open. Errors are logged and ignored.
     */
    public void hideDrawer() {
        try {
            if (drawerFragment != null) {
                if (drawerFragment.chkdraweropen()) {
                    drawerFragment.HideDrawer();
                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void saveUsernamePassword(String username, String password, int remember) {
        LogUtils.debug("Main Activity ", "Saving Values " + remember);
        // The values are stored under the keys "User", "Pwd" and "remember". apply() writes them
        // in the background, so a read made immediately afterwards through a different path may
        // not see them yet.
        SharedPreferences.Editor editor = Utility.GetSharedPreferencesLogin(this).edit();
        editor.putString("User", username);
        editor.putString("Pwd", password);
        editor.putInt("remember", remember);
        editor.apply();
    }

    @Override
    public boolean onClusterClick(Cluster<VehicleClusterInfo> cluster) {
        // When multiple item is pressed then this is call
        Toast.makeText(this, "Total vehicles in this cluster are: " + cluster.getSize(), Toast.LENGTH_SHORT).show();
        // Returning false lets the map still run its default marker-click behaviour after the
        // toast.
        return false;
    }


    @Override
    public boolean onClusterItemClick(VehicleClusterInfo vehicleClusterInfo) {
        // when Individual item is pressed then this is call
        this.vehicleClusterInfo = vehicleClusterInfo;
        LogUtils.debug("item", vehicleClusterInfo.getEtoa() + "  " + vehicleClusterInfo.getVehicleName() + " " + vehicleClusterInfo.getVehicleName());
        // Returning false keeps the default click handling, which opens the info window that
        // onClusterItemInfoWindowClick responds to.
        return false;
    }

    @Override
    public void onClusterItemInfoWindowClick(VehicleClusterInfo vehicleClusterInfo) {
        // Marker anchor derived from the vehicle's heading
        double x_axis = Math.sin(-vehicleClusterInfo.getAngle() * Math.PI / 180) * 0.5 + 0.5;
        double y_axis = -(Math.cos(-vehicleClusterInfo.getAngle() * Math.PI / 180) * 0.5 - 0.5);

        // The empty strings and the empty list fill constructor slots that the cluster item has no
        // values for. The anchor values computed above are passed through.
        vehicleInfo = new VehicleInfo(vehicleClusterInfo.getVehicleID(), vehicleClusterInfo.getVehicleName(),
                vehicleClusterInfo.getDate(), String.valueOf(vehicleClusterInfo.getLatitude()), String.valueOf(vehicleClusterInfo.getLongitude()),
                vehicleClusterInfo.getImei(), vehicleClusterInfo.getVehicleWebID(), vehicleClusterInfo.getLocation(),
                vehicleClusterInfo.getMoving(), vehicleClusterInfo.getNoDate(), vehicleClusterInfo.getCompanyId(),
                vehicleClusterInfo.getTrackNum(), vehicleClusterInfo.getExtraInfo(), vehicleClusterInfo.getMobileNo(),
                vehicleClusterInfo.getGpsDevice(), vehicleClusterInfo.getDriverMobile(), vehicleClusterInfo.getIdleTime(),
                "", "", vehicleClusterInfo.getQty(), vehicleClusterInfo.getEtoa(), "",
                new ArrayList<>(), vehicleClusterInfo.getAngle(), vehicleClusterInfo.getVehicleType(),
                x_axis, y_axis, vehicleClusterInfo.getDelayTime(), vehicleClusterInfo.getWarnMsg(), vehicleClusterInfo.getIcon());
        // The header is filled in after show(), so the header views already exist when they are
        // looked up.
        dialogPlus.show();

        View header = dialogPlus.getHeaderView();
        TextView messsage = header.findViewById(R.id.vehicle_header_name);
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        messsage.setText("" + vehicleInfo.getVehicleName());
        header.findViewById(R.id.closeHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });

    }

    private void createLifeDialog() {
        dialog_link= new ProgressDialog(context);
        dialog_link.setMessage("Please wait getting data...");
        dialog_link.setCancelable(false);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        View view;
        view = getLayoutInflater().inflate(R.layout.dialog_life_spann, null);
        alertDialog.setView(view);
        Random r = new Random();
        // The index falls between 0 and 10, which stays inside the icon array.
        int i1 = r.nextInt(11);

        int geofence_icons[] = {R.drawable.geofence_116, R.drawable.geofence_114, R.drawable.geofence_111, R.drawable.geofence_110, R.drawable.geofence_108
                , R.drawable.geofence_106, R.drawable.geofence_105, R.drawable.geofence_104, R.drawable.geofence_103, R.drawable.geofence_102, R.drawable.geofence_101,
                R.drawable.geofence_115
        };
        ImageView image_map = view.findViewById(R.id.image_map);
        TextView vehicle_name = (TextView) view.findViewById(R.id.title);

        FrameLayout flag = view.findViewById(R.id.title_layout);

        vehicle_name.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
        // The flag section is shown only when the country code is "IN".
        if (!AxesTrackApplication.getCountryCode(getApplicationContext()).equals("IN")) {
            RelativeLayout linearLayout = view.findViewById(R.id.flag);
            linearLayout.setVisibility(View.GONE);
        }
        // Users of type "2" who are not dealers get the yellow title background. displaydialog
        // applies the same rule to the title colour.
        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
            flag.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_yellow_2));
        }

        image_map.setImageDrawable(ContextCompat.getDrawable(context, geofence_icons[i1]));
        View twentyFourHr, fourtyEightHr, seventyTwoHr;

        final AlertDialog dialog = alertDialog.create();

        twentyFourHr = view.findViewById(R.id.hr24);
        fourtyEightHr = view.findViewById(R.id.hr48);
        seventyTwoHr = view.findViewById(R.id.hr72);

        twentyFourHr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wait dialog is shown before the request is queued, so the callbacks can find
                // it showing and dismiss it. getApi also opens its own spinner, so two progress
                // dialogs are open together.
                dialog_link.show();
                // The argument is the link lifetime in hours. It is sent as a string, for example
                // "24".
                getApi(24);
                dialog.dismiss();
            }
        });
        fourtyEightHr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_link.show();
                getApi(48);
                dialog.dismiss();
            }
        });
        seventyTwoHr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_link.show();
                getApi(72);
                dialog.dismiss();
            }
        });

        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.show();
    }

    private void showDailog() {
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("Please Wait ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setCancelable(false);
        progressBar.setMax(100);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.show();
    }


    /**
     * A new client and Retrofit instance are built on every call. The request uses the stored
     * login fields and the vehicle currently held by AxesTrackApplication.
     */
    private void getApi(int time) {

        showDailog();
        LogUtils.debug("VehicleList", "Api" + time);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // the request carries the user's credentials, so nothing of it is logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        ApiList apiList = retrofit.create(ApiList.class);
        Call<ResponseBody> call = apiList.createSharing(AxesTrackApplication.getUserName(context), AxesTrackApplication.getPassword(context),
                AxesTrackApplication.getUserType(context), String.valueOf(AxesTrackApplication.getWebUserId(context)),
                String.valueOf(AxesTrackApplication.getWebCompanyId(context)), String.valueOf(AxesTrackApplication.getWebProviderId(context)),
                String.valueOf(AxesTrackApplication.getVehicleInfo().getVehicleWebID()), String.valueOf(time),
                AxesTrackApplication.getVehicleInfo().getImei(), AxesTrackApplication.getVehicleInfo().getVehicleName());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The spinner is dismissed before parsing starts, so it closes even when the
                    // body is unreadable.
                    progressBar.dismiss();
                    try {
                        if(dialog_link.isShowing()) {
                            dialog_link.dismiss();
                        }
                        LogUtils.debug("VehicleList", "url ?" + call.request());
                        // An OkHttp body can be read only once, so the text is kept in jsonData
                        // for both logging and parsing.
                        String jsonData = response.body().string();
                        LogUtils.debug("VehicleList", "response ?" + jsonData);
                        JSONObject jObject = new JSONObject(jsonData);
                        // The reply must have the form {"Table":[{...}]}, and only the first row
                        // is used. A missing key or an empty array throws JSONException, which is
                        // caught here, so no dialog appears.
                        JSONArray jArray = jObject.getJSONArray("Table");
                        JSONObject jsonObject = jArray.getJSONObject(0);
                        displaydialog(jsonObject);

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    progressBar.dismiss();
                    if(dialog_link.isShowing()) {
                        dialog_link.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(dialog_link.isShowing()) {
                    dialog_link.dismiss();
                }
                Toast.makeText(context, "Cannot create Link", Toast.LENGTH_SHORT).show();
                LogUtils.debug("VehicleList", "failed");
                progressBar.dismiss();
            }
        });

    }



    private void displaydialog(JSONObject object) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view;
        // Theme value 0 selects the dark layout, and any other value selects the light one.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            view = layoutInflater.inflate(R.layout.new_link_dialog_dark, null);
        } else {
            view = layoutInflater.inflate(R.layout.custom_dialog_link, null);
        }
        alertDialog.setView(view);


        TextView title, link, date_created, date_expire, status;
        title = (TextView) view.findViewById(R.id.title);
        link = (TextView) view.findViewById(R.id.url);
        date_created = (TextView) view.findViewById(R.id.date_created);
        date_expire = (TextView) view.findViewById(R.id.date_expire);
        status = (TextView) view.findViewById(R.id.status);
        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
            title.setTextColor(getResources().getColor(R.color.color_darkgrey));
        }

        TextView cancel, share;
        cancel = (TextView) view.findViewById(R.id.cancel);
        share = (TextView) view.findViewById(R.id.share);

        LinearLayout linearLayout = view.findViewById(R.id.ll_created_on);
        // A row containing "Error" is shown as an error: link, dates and share are hidden and the
        // server text goes in the status line.
        if (!object.has("Error")) {
            try {
                link.setVisibility(View.VISIBLE);
                date_expire.setVisibility(View.VISIBLE);
                date_created.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);

                title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                link.setText(object.getString("URL"));
                date_expire.setText(dateFormater(object.getString("LiveDate").trim()));
                LogUtils.debug("LifeSpan", "message ?" + object.getString("Msg"));
                // Sts 1 means a new link was made, so the created-on row is hidden. Any other
                // value means a link already exists, and its creation date is shown.
                if (Integer.parseInt(object.getString("Sts")) == 1) {
                    status.setText("Link has been created. ");
                    linearLayout.setVisibility(View.GONE);
                } else {
                    status.setText("Link already created. ");
                    linearLayout.setVisibility(View.VISIBLE);
                    date_created.setText(dateFormater(object.getString("CreatedDate")));

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);
                    // The text currently shown in the dialog is what gets shared, not the JSON
                    // value.
                    share_intent.putExtra(Intent.EXTRA_TEXT, link.getText().toString());
                    share_intent.setType("text/plain");
                    startActivity(share_intent);
                    dialog1.dismiss();
                }
            });
        } else {
            try {
                String error = object.getString("Error");
                title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                link.setVisibility(View.GONE);
                date_expire.setVisibility(View.GONE);
                date_created.setVisibility(View.GONE);
                share.setVisibility(View.GONE);
                status.setText(error);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        final AlertDialog dialog = alertDialog.create();
        // The handlers above read dialog1 only when they are clicked, so assigning it here, before
        // show(), is early enough. Each call replaces the previous dialog reference.
        dialog1 = dialog;
        // The transparent window background lets the rounded card layout show its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private int getbackground() {
        // This uses the same theme rule as displaydialog: 0 means dark.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            return (R.drawable.rounded_new_card_color_for_dialog_dark);
        } else {
            return (R.drawable.rounded_new_card_color_for_dialog_light);
        }
    }
}

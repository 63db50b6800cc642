package com.talvenix.axestrack.Activities;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.MapViewModel;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.WonderDealersColumns;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class Home extends AppCompatActivity implements
        View.OnClickListener, OnMapReadyCallback
        , ClusterManager.OnClusterClickListener<VehicleClusterInfo>
        , ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>
        , ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>
        , ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>
        , GoogleMap.OnInfoWindowClickListener {
    private DrawerFragment drawerFragment;
    private TextView title;
    private Context context;
    private MapViewModel mapViewModel;
    private VehicleClusterInfo vehicleClusterInfo;
    static SharedPreferences settings;
    public static int chosen;
    String radiusWonder;
    Dialog dialogForRadius;
    private String state;
    private Marker marker;

    public void ShowDialogForChoosing()
    {
        // The open vehicle info window is hidden before the modal dialog is shown.
        mapViewModel.hideInfoWindow();
        final Dialog dialogForMapView = new Dialog(this);
        dialogForMapView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Width and height are given in pixels, so on screens of different density the dialog does
        // not take the same share of the screen.
        dialogForMapView.getWindow().setLayout(750,150);
        dialogForMapView.getWindow().setDimAmount(0.9f);
        dialogForMapView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if(AxesTrackApplication.getThemenew(this)==0)
            dialogForMapView.setContentView(R.layout.custom_method_choosing_dialog);
        else dialogForMapView.setContentView(R.layout.custom_method_choosing_dialog_light);
        TextView title = (TextView) dialogForMapView.findViewById(R.id.title);
        title.setText("Choose method for live map");
        TextView cusMap = (TextView) dialogForMapView.findViewById(R.id.cusMap);
        RadioButton oldradioButton=dialogForMapView.findViewById(R.id.oldMethodButton);
        RadioButton newradioButton=dialogForMapView.findViewById(R.id.newMethodButton);
        Switch aSwitch=dialogForMapView.findViewById(R.id.method_switch);
        // The radio buttons are set before their listeners are attached. This way the initial
        // state neither persists a value nor dismisses the dialog.
        if(chosen==1)
        {
            newradioButton.setChecked(true);
            oldradioButton.setChecked(false);
        }
        else
        {
            newradioButton.setChecked(false);
            oldradioButton.setChecked(true);
            aSwitch.setChecked(false);
        }
        dialogForMapView.show();
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // "livemap" holds 1 for the socket method and 0 for the API method. When settings
                // is null only the static chosen changes, so the choice is lost once the process
                // ends.
                if(isChecked)
                {
                    LogUtils.debug("Choosing method","Socket");
                    Home.chosen=1;
                    // The shared preferences may not be loaded yet, and in that case the value is
                    // not saved.
                    if (Home.settings != null) {
                        SharedPreferences.Editor editor = Home.settings.edit();
                        editor.putInt("livemap", Home.chosen);
                        editor.apply();
                    }
                    dialogForMapView.dismiss();
                }
                else
                {
                    LogUtils.debug("Choosing method","API");
                    Home.chosen=0;
                    if (Home.settings != null) {
                        SharedPreferences.Editor editor = Home.settings.edit();
                        editor.putInt("livemap", Home.chosen);
                        editor.apply();
                    }
                    dialogForMapView.dismiss();
                }
            }
        });
        // This listener runs on both check and uncheck, so it also runs when the other button
        // clears it. It writes 0 either way, and the toast shows only when this button became
        // checked.
        oldradioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("Choosing method","API");
                newradioButton.setChecked(false);
                Home.chosen=0;
                if (Home.settings != null) {
                    SharedPreferences.Editor editor = Home.settings.edit();
                    editor.putInt("livemap", Home.chosen);
                    editor.apply();
                }
                if (isChecked)
                    Toast.makeText(Home.this.context, "Old Method Chosen", Toast.LENGTH_LONG).show();
                dialogForMapView.dismiss();

            }
        });
        // chosen is assigned after oldradioButton.setChecked(false), whose own listener may fire
        // and write 0. The write here comes last, so 1 is what stays in memory and in "livemap".
        newradioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("Choosing method","Socket");
                 oldradioButton.setChecked(false);
                 Home.chosen=1;
                if (Home.settings != null) {
                    SharedPreferences.Editor editor = Home.settings.edit();
                    editor.putInt("livemap", Home.chosen);
                    editor.apply();
                }
                if (isChecked)
                    Toast.makeText(Home.this.context, "New Method Chosen", Toast.LENGTH_LONG).show();
                dialogForMapView.dismiss();
            }
        });

    }

    /**
     * Any exception, for example while drawerFragment is still null, is swallowed, so the call
     * silently does nothing.
     */
    public void showOnlyLogoutInDrawer(boolean firstOption, boolean secondOption)
    {
        try {
            drawerFragment.showOnlyLogout(firstOption, secondOption);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches dealers for the account, stores them in AxesTrackApplication, and then opens the
     * nearby view for the saved location and radiusWonder.
     */
    public class GetWonderDealersForNearBy extends AsyncTask<String, String, String>
    {
        /**
         * Created along with the task, so the task must be constructed while Home is alive. It is
         * not cancelable, and it stays up until onPostExecute.
         */
        ProgressDialog pdialog = new ProgressDialog(Home.this);
        Context myContext=getApplicationContext();

        protected void onPreExecute()
        {

            super.onPreExecute();

            pdialog.setMessage(getString(R.string.wait_));
            pdialog.setIndeterminate(false);
            pdialog.setCancelable(false);
            pdialog.show();
        }
        protected String doInBackground(String... params)
        {
            LogUtils.debug("wonder","doin");
            StringBuilder stringBuilder = new StringBuilder();

            try
            {
                URL url=new URL(Axestrack.Url_Path+"axestrack/"+"getwonderdealers/");
                // Form-encoded POST body. Only the user name goes through URLEncoder, so the
                // password is sent as stored.
                final String POST_PARAMS = "uname=" + URLEncoder.encode(AxesTrackApplication.getUserName(Home.this.getBaseContext()), "UTF-8") + "&pwd=" + AxesTrackApplication.getPassword(Home.this.getBaseContext());
                LogUtils.debug("wonder url", String.valueOf(url));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                connection.connect();
                DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                dos.writeBytes(POST_PARAMS);
                dos.flush();
                dos.close();
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = reader.readLine()) != null)
                {
                    stringBuilder.append(line);
                }
                try {
                    reader.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            catch (Exception e)
            {
                LogUtils.debug("Error", String.valueOf(e));
                e.printStackTrace();
            }

            // On any network or HTTP failure the builder stays empty. JSONObject then throws on
            // "", and the catch below leaves the dealer lists untouched.
            String res=stringBuilder.toString();
            LogUtils.debug("res wonder", String.valueOf(stringBuilder));
            try
            {
                JSONObject jsonObj=new JSONObject(res);
                JSONArray array = jsonObj.getJSONArray("result");

                final ArrayList<HashMap<String,String>> mylist= new ArrayList<HashMap<String,String>>();

                for(int i=0;i<array.length();i++) {
                    //contains total json object.
                    JSONObject responseObj = array.getJSONObject(i);
                    // getString throws when a key is absent. One row without any of these fourteen
                    // keys ends parsing at that row.
                    String ID = responseObj.getString("ID");
                    String Code = responseObj.getString("Code");
                    String Name = responseObj.getString("Name");
                    String Zipcode = responseObj.getString("Zipcode");
                    String City = responseObj.getString("City");
                    String Tehsil = responseObj.getString("Tehsil");
                    String District = responseObj.getString("District");
                    String State = responseObj.getString("State");
                    String Latitude = responseObj.getString("Latitude");
                    String Longitude = responseObj.getString("Longitude");
                    String Type = responseObj.getString("Type");
                    String Address_line = responseObj.getString("Address_line");
                    String ContactNo = responseObj.getString("ContactNo");
                    String ModifiedDate = responseObj.getString("ModifiedDate");
                    HashMap<String, String> maps = new HashMap<String, String>();
                    maps.put("ID", ID);
                    maps.put("Code", Code);
                    maps.put("Name", Name);
                    maps.put("Zipcode", Zipcode);
                    maps.put("City", City);
                    maps.put("Tehsil", Tehsil);
                    maps.put("District", District);
                    maps.put("State", State);
                    maps.put("Latitude", Latitude);
                    maps.put("Longitude", Longitude);
                    maps.put("Type", Type);
                    maps.put("Address_line", Address_line);
                    maps.put("ContactNo", ContactNo);
                    maps.put("ModifiedDate", ModifiedDate);
                    mylist.add(maps);
                    // The shared dealer lists are republished after every row. If a later row
                    // throws, the application still holds every row parsed before it.
                    WonderDealersColumns wonderDeal=new WonderDealersColumns(mylist);
                    wonderDeal.setListAxes(mylist);
                    AxesTrackApplication.SetWonderDealersList(mylist);
                    AxesTrackApplication.setWonderDealers(mylist);
                }
            }
            catch (Exception e)
            {
                LogUtils.debug("Home Exception",e.getMessage());
            }
            // The result is always null. onPostExecute reads the parsed dealers from
            // AxesTrackApplication, not from its argument.
            return null;

        }
        @Override
        protected void onPostExecute(String result)
        {
            if (pdialog.isShowing()) {
                pdialog.cancel();
            }

            // The nearby screen opens only when both the stored latitude and longitude are
            // non-empty. Otherwise a GPS toast is shown.
            if(!(AxesTrackApplication.getMyLocLat(Home.this.getApplicationContext()).isEmpty()||AxesTrackApplication.getMyLocLng(Home.this.getApplicationContext()).isEmpty()))
            {
                Intent intent=new Intent(getApplicationContext(),NearByCustomViewActivity.class);
                intent.putExtra("MyLocLat",AxesTrackApplication.getMyLocLat(Home.this.getApplicationContext()));
                intent.putExtra("MyLocLng",AxesTrackApplication.getMyLocLng(Home.this.getApplicationContext()));
                intent.putExtra("MyRadius",Home.this.radiusWonder);
                intent.putExtra("StateCity","");
                intent.putExtra("NearBy",false);
                startActivity(intent);
            }
            else
                Toast.makeText(Home.this,R.string.GPS,Toast.LENGTH_SHORT).show();
            // Runs whether or not the screen opened, so dialogForRadius must be non-null before
            // this task is executed.
            dialogForRadius.dismiss();
        }

    }
    private class MyCustomAdapterForItems implements GoogleMap.InfoWindowAdapter
    {
        @Override
        public View getInfoWindow(Marker marker)
        {
            // The content comes from the vehicleClusterInfo field, not from the marker argument.
            // The field must already hold the clicked item when the map asks for this window.
            View vv;
            LogUtils.debug("hello", "" + vehicleClusterInfo.getVehicleName());
            vv = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_custom_marker_new, null);
            CardView cardView = vv.findViewById(R.id.inner_card);
            TextView siteTxt = (TextView) vv.findViewById(R.id.title);
            TextView distance = (TextView) vv.findViewById(R.id.loc);
            ImageView alertimage = (ImageView) vv.findViewById(R.id.imagealert);
            if (AxesTrackApplication.getThemenew(context) == 0) {
                cardView.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                siteTxt.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_info_window_blue_dark));
                distance.setTextColor(Color.parseColor("#ffffff"));
                siteTxt.setTextColor(Color.parseColor("#ffffff"));
                // For user type "2", a non-dealer login overrides the white title with yellow.
                // This holds in both themes.
                if (AxesTrackApplication.getUserType(context).equals("2")) {

                    if (AxesTrackApplication.getLoginType(context) != utils.DEALER)
                        siteTxt.setTextColor(Color.parseColor("#F5BE17"));
                }
            }
            else {
                cardView.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                siteTxt.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_info_window_blue_light));
                distance.setTextColor(Color.parseColor("#193761"));
                siteTxt.setTextColor(Color.parseColor("#ffffff"));
                if (AxesTrackApplication.getUserType(context).equals("2")) {

                    if (AxesTrackApplication.getLoginType(context) != utils.DEALER)
                        siteTxt.setTextColor(Color.parseColor("#F5BE17"));
            }
            }
            {

            siteTxt.setText(vehicleClusterInfo.getVehicleName());
            String loc = vehicleClusterInfo.getLocation();
            String toggleLoc;
            // Login type 3 shows trip text instead of the raw location. "No trip assigned" is
            // shown unchanged.
            if (AxesTrackApplication.getLoginType(Home.this)!=3) {
                distance.setText(vehicleClusterInfo.getLocation());
            } else {
                if(vehicleClusterInfo.getTripStatus().contains("No trip assigned")){
                    distance.setText(vehicleClusterInfo.getTripStatus());
                }else {
                    if (loc.contains("Left")) {
                        // Expects text shaped like "Left A on t, B is near": the +5 skips "Left "
                        // and the destination runs to the first "on" found, even inside a word.
                        // Here Destination is "A " and LastLoc is " B ". If "on" or "is " is
                        // missing, substring gets -1 and throws.
                        String TmpDesti = loc.substring(loc.indexOf("Left") + 5);
                        String Destination = TmpDesti.substring(0, TmpDesti.indexOf("on"));
                        String TmpLast = loc.substring(loc.indexOf(",") + 1);
                        String LastLoc = TmpLast.substring(0, (TmpLast.indexOf("is ")));
                        LogUtils.debug(Destination, LastLoc);
                        toggleLoc = Destination + " --> " + LastLoc + "\n Etoa : " + vehicleClusterInfo.getEtoa() + "\n Qty : " + vehicleClusterInfo.getQty();
                        LogUtils.debug("AxesWholeVeh", toggleLoc);
                        distance.setText(toggleLoc);
                    } else {
                        distance.setText(vehicleClusterInfo.getTripStatus());
                    }
                }
            }

            utils.setDrawable(Home.this, alertimage, R.drawable.ic_pin_img);


            // The view is not attached to any parent, so it has to be measured with no constraints
            // and laid out at that size before the map draws it.
            vv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            vv.layout(0, 0, vv.getMeasuredWidth(), vv.getMeasuredHeight());
            vv.buildDrawingCache();
            return vv;
        }}

        @Override
        public View getInfoContents(Marker marker) {
            // getInfoWindow always returns a view, so the map never falls back to default contents
            // and this method is never consulted for them.
            return null;
        }
    }
    /**
     * Each constructor fills a separate set of fields. The fields it does not set keep their
     * defaults: null for objects, 0 for radius.
     */
    public class MyLocationObject{
        LatLng myLoc;
        String state;
        LatLng myLocState;
        int radius;
        boolean isNearBy;


        MyLocationObject(double lat,double lng,int radius,boolean isNearBy) {
            this.myLoc=new LatLng(lat,lng);
            this.radius=radius;
            this.isNearBy=isNearBy;
        }
        public MyLocationObject(String state,boolean isNearBy,double lat,double lng) {
            this.state=state;
            this.isNearBy=isNearBy;
            this.myLocState=new LatLng(lat,lng);

        }

    }
    @Override
    public void onClusterInfoWindowClick(Cluster<VehicleClusterInfo> cluster)
    {

     }

    public class CustomClusterRenderer extends DefaultClusterRenderer<VehicleClusterInfo> {
        private final Paint clusterMedium;
        private final Paint clusterSmall;
        private final Paint clusterLarge;


        public CustomClusterRenderer(Context context, GoogleMap map,
                                     ClusterManager<VehicleClusterInfo> clusterManager) {
            super(context, map, clusterManager);

            clusterMedium = new Paint();
            clusterMedium.setColor(Color.WHITE);
            clusterMedium.setAlpha(255);
            clusterMedium.setTextAlign(Paint.Align.CENTER);
            clusterMedium.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD_ITALIC));

            clusterMedium.setTextSize(getApplicationContext().getResources().getDimension(R.dimen.cluster_text_size_medium));

            // The copy takes color, alignment and typeface from clusterMedium, so clusterMedium
            // must be fully set up first. Only the text size differs between the three paints.
            clusterSmall = new Paint(clusterMedium);
            clusterSmall.setTextSize(getApplicationContext().getResources().getDimension(R.dimen.cluster_text_size_small));

            clusterLarge = new Paint(clusterMedium);
            clusterLarge.setTextSize(getApplicationContext().getResources().getDimension(R.dimen.cluster_text_size_large));
        }

        @Override
        protected void onBeforeClusterItemRendered(VehicleClusterInfo item, MarkerOptions markerOptions) {
            BitmapDescriptor markerDescriptor;

           if (item != null && item.getMoving() == 1) {
                markerDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
            } else {
               if (item != null && item.getNoDate() == 1) {
                   markerDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
               }else
                   markerDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW);
            }
            try {

                // The icon is rotated by the vehicle angle and kept flat so it turns with the map,
                // and it is anchored at its centre. A null item or a failing icon lookup lands in
                // the catch. The marker then keeps whatever options were applied before the
                // failure.
                markerOptions.rotation((float) item.getAngle()).icon(VehicleIcons.bitmapDescriptorFromVector(context, item.getVehicleType(), item))
                        .title("Vehicle:" + item.getVehicleName()).flat(true).snippet("Locaton:" + item.getLocation()).anchor(0.5f, 0.5f).infoWindowAnchor((float) item.getX(), (float) item.getY());

            } catch (Exception e) {

                Toast.makeText(getApplicationContext(), "Something went wrong in retrieving the Vehicle Details...", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected void onClusterItemRendered(VehicleClusterInfo clusterItem, Marker marker) {
            super.onClusterItemRendered(clusterItem, marker);
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<VehicleClusterInfo> cluster, MarkerOptions markerOptions) {
            BitmapDescriptor descriptor=null;

            // Icon buckets are 2–4 icn0, 5–24 icn1, 25–99 icn2, 100–249 icn3 and 250+ icn4.
            // Together they cover every size, so descriptor is never left null.
            if (cluster.getSize() < 5) {
                descriptor = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn0, cluster.getSize()));
            } else if (cluster.getSize() >= 5 && cluster.getSize() < 25) {
                descriptor = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn1, cluster.getSize()));
            } else if (cluster.getSize() >= 25 && cluster.getSize() < 100) {
                descriptor = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn2, cluster.getSize()));
            } else if (cluster.getSize() >= 100 && cluster.getSize() < 250) {
                descriptor = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn3, cluster.getSize()));
            } else if (cluster.getSize() >= 250) {
                descriptor = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn4, cluster.getSize()));
            }
            try {
                // Icon failures show a toast instead of stopping the cluster render pass.
                markerOptions.icon(descriptor);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),"Some problem in rendering Clusters", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            // Any group of two or more becomes a cluster icon, while a single vehicle is drawn as
            // its own marker. This means onBeforeClusterRendered only sees sizes of 2 and up.
            return cluster.getSize() > 1;
        }

        private Bitmap getClusterBitmap(Resources resources, int resource, int text) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Canvas can draw only on a mutable bitmap. Decoding is asked for a mutable result,
            // and an immutable one is copied as ARGB_8888.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                options.inMutable = true;
            }

            Bitmap bitmap = BitmapFactory.decodeResource(resources, resource, options);
            if (!bitmap.isMutable())
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            Paint textPaint = null;

            // The text size shrinks as the digit count grows, and the baseline moves up to keep
            // the digits centred. For example, 120 on a 100×100 icon uses clusterMedium with its
            // baseline at y=60. x is the half width because the paints use center alignment.
            if (text < 100) {
                textPaint = clusterLarge;
                canvas.drawText(String.valueOf(text), (bitmap.getWidth() * 0.5f), (bitmap.getHeight() * .64f), textPaint);
            } else if (text < 1000) {
                textPaint = clusterMedium;
                canvas.drawText(String.valueOf(text), (bitmap.getWidth() * 0.5f), (bitmap.getHeight() * .60f), textPaint);
            } else {
                textPaint = clusterSmall;
                canvas.drawText(String.valueOf(text), (bitmap.getWidth() * 0.5f), (bitmap.getHeight() * .56f), textPaint);
            }

            return bitmap;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu stays empty.
        return true;
    }

}

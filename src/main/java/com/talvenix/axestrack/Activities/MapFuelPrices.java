/*
 * Shows an India choropleth of per-state diesel or petrol prices and, when a region is tapped,
 * fetches and lists that state's city prices. onCreateView builds the view, the Retrofit client
 * and the lookup tables, reads the state price list from the arguments and draws the diesel map.
 * The switch redraws the same chart with petrol or diesel values. A tap calls the city-price
 * endpoint, parses the JSON reply on a background AsyncTask and posts the result to a Handler,
 * which opens ActivityAsDialogFuelPrices. The static counter i, the static state_name and the
 * static main_date carry state between these steps.
 */
package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.anychart.APIlib;
import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.listener.Event;
import com.anychart.chart.common.listener.ListenersInterface;
import com.anychart.charts.Map;
import com.anychart.core.map.series.Choropleth;
import com.anychart.core.ui.ColorRange;
import com.anychart.enums.LabelsOverlapMode;
import com.anychart.enums.SelectionMode;
import com.anychart.enums.SidePosition;
import com.anychart.graphics.vector.text.HAlign;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.Common.FuelPriceModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.apis.ApiList;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Each entry in the argument list is read as one state, with its two-letter code held in the
 * city-name field.
 */
public class MapFuelPrices extends Fragment {

    /**
     * Both keys are static and start out null; newInstance assigns only ARG_PARAM1, setting it to
     * the param1 value it is about to store.
     */
    private static String ARG_PARAM1 ;
    private static String ARG_PARAM2 ;
    private DatabaseHandler databaseHandler;
    private List<String> state_list;
    /**
     * Maps a full state name to the chart region id in the form "IN.XX"; getStateName searches it
     * in reverse, from id back to name.
     */
    private java.util.Map<String,String> state_id_map;
    private ProgressDialog dialog;
    private View rootView;
    /**
     * Keyed by the bare two-letter code, without the "IN." prefix; the data builders look up a
     * region's fill colour here.
     */
    private java.util.Map<String,String> state_color_map;
    private AnyChartView maps_fuel_diesel;
    /**
     * Static, so the handler can read the name of the last tapped region after the asynchronous
     * request returns.
     */
    private static String state_name;
    /**
     * The one chart object for both fuels; switching fuel removes its series and adds a new
     * choropleth instead of building a new map.
     */
    Map map_diesel;
    private ArrayList<FuelPriceModel> fuelPriceModelList;
    /**
     * Keyed by full region id; true shows that region's price label on the map and false hides it.
     */
    private HashMap<String,Boolean> state_label_map;
    private SwitchCompat aSwitch;
    /**
     * True while the switch shows petrol; the tap handler reads it to pick a fuel, although both
     * branches make the same request.
     */
    private boolean checked = false;
    private ApiList fuelpriceApi;
    private AsyncTask<Void, Void, Void> fuelasync;
    ProgressDialog progressDialogForFuel;
    private ProgressDialog waitingdialog;
    private TextView disclaimer;

    /**
     * The list travels in the Bundle as a Serializable under "list", and onCreateView casts it
     * back to an ArrayList of FuelPriceModel.
     */
    public static MapFuelPrices newInstance(String param1, String param2, ArrayList<FuelPriceModel> fuelList) {
        MapFuelPrices fragment = new MapFuelPrices();
        Bundle args = new Bundle();
        ARG_PARAM1 = param1;
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable("list", fuelList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Works only after state_ID has filled state_id_map. Example: "OD" becomes "OR", then the loop
     * finds the key whose id is "IN.OR" and returns "Odisha".
     */
    private String getStateName(String state) {
        // map the codes that differ from the chart ids
        if (state.equalsIgnoreCase("OD")) {
            state = "OR";
        } else if (state.equalsIgnoreCase("TS")) {
            state = "TL";
        } else if (state.equalsIgnoreCase("CG")) {
            state = "CT";
        } else if (state.equalsIgnoreCase("UK")) {
            state = "UT";
        }
        // getting the state name
        for (String key : state_id_map.keySet()) {
            // Compares ids case-insensitively, so a lower-case code such as "mh" still matches
            // "IN.MH".
            if (state_id_map.get(key).equalsIgnoreCase("IN."+state)) {
                return key;
            }
        }
        // A code with no matching id gives an empty string, and that empty string is what is
        // passed on as the state extra.
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.activity_map_fuel_prices, container, false);
        // The same AnyChartView shows both diesel and petrol; only its series change.
        maps_fuel_diesel = (AnyChartView) rootView.findViewById(R.id.mapfueldiesel);
        state_list = new ArrayList<>();
        state_id_map = new HashMap<>();
        state_color_map = new HashMap<>();
        databaseHandler = DatabaseHandler.getInstance(getActivity());
        aSwitch = (SwitchCompat)rootView.findViewById(R.id.fuel_switch);
        // A failure to hide the drawer is logged and ignored so the map still builds.
        try {
            Home.getActivityInstance().hideDrawer();
        }catch (Exception e) {
            e.printStackTrace();
        }
        disclaimer = (TextView) rootView.findViewById(R.id.disclaimer);
        disclaimer.setText("*Fuel Prices gets updated at 12 PM Everyday.\nFuel prices may vary for some states");
        ((Home)getActivity()).mToolbar.setTitle("Maps Chart");
        // AnyChart builds its chart objects against the active view, so this call must come before
        // AnyChart.map().
        APIlib.getInstance().setActiveAnyChartView(maps_fuel_diesel);
        map_diesel = AnyChart.map();
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Building Fuel Map..");
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        // Not cancellable; it is closed by the delayed runnable in drawChart, by the ones posted
        // from the switch, or by onPause.
        dialog.show();
        HttpLoggingInterceptor httpLoggingInterceptor=new HttpLoggingInterceptor();
        // Level NONE means the interceptor logs no traffic.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient=new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        // The scalars converter hands raw bodies through untouched; the callback reads them as
        // ResponseBody and parses the JSON by hand.
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        fuelpriceApi=retrofit.create(ApiList.class);
        state_label_map = new HashMap<>();
        // Registered before drawChart, but it runs only on a later toggle, when the lookup tables
        // and fuelPriceModelList are already filled.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without this the new choropleth would be stacked on top of the previous fuel's
                // series.
                map_diesel.removeAllSeries();
                if (!isChecked) {
                    checked = false;
                    dialog.setMessage("Please wait getting diesel prices");
                    dialog.show();
                    map_diesel
                            .title()
                            .padding(10, 0, 10, 0)
                            .text("Diesel prices as per states");

                    // Uses the same hover and selection colours as drawChart, so toggling back
                    // restores the first diesel look.
                    Choropleth series2 = map_diesel.choropleth(getDataDiesel());
                    series2
                            .hovered()
                            .fill("#f48fb1")
                            .stroke("#f99fb9");
                    series2
                            .selected()
                            .fill("#c2185b")
                            .stroke("#c2185b");
                    series2.labels().enabled(true);
                    series2.labels().fontSize(10);
                    series2.labels().fontColor("#212121");
                    series2.labels().format("{%Value}");
                    series2.tooltip(false);

                    // Gives the chart seven seconds to render before the dialog closes; the null
                    // activity check skips the work if the fragment has been detached.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }, 7000);
                }else {
                    checked = true;
                    dialog.setMessage("Please wait getting petrol prices");
                    dialog.show();
                    map_diesel
                            .title()
                            .padding(10, 0, 10, 0)
                            .text("Petrol prices as per states");

                    // Petrol gets a red hover and selection fill, so the two fuels are told apart
                    // while a region is active.
                    Choropleth series2 = map_diesel.choropleth(getDataPetrol());
                    series2
                            .hovered()
                            .fill("#ff0000")
                            .stroke("#f99fb9");
                    series2
                            .selected()
                            .fill("#ff0000")
                            .stroke("#c2185b");
                    series2.labels().enabled(true);
                    series2.labels().fontSize(10);
                    series2.labels().fontColor("#212121");
                    series2.labels().format("{%Value}");
                    series2.tooltip(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }, 7000);
                }
            }
        });
        // These four fill the tables that getDataDiesel and the click path read, so they must run
        // before drawChart.
        addstates();
        state_ID();
        state_color();
        state_label();
        setclicklistener();
        // Resets the shared tap counter so the first tap on a freshly created map gets through.
        i = 0;
        // Must be set before drawChart, because getDataDiesel loops over this list.
        fuelPriceModelList = (ArrayList<FuelPriceModel>) getArguments().getSerializable("list");
        drawChart();
        return rootView;
    }

    /**
     * The keys must match the ids built in getDataDiesel and getDataPetrol; a code missing from
     * this map gives a null enabled value to the label entry.
     */
    private void state_label() {
        state_label_map.put("IN.JK",true);
        state_label_map.put("IN.PB",true);
        state_label_map.put("IN.HP",true);
        state_label_map.put("IN.HR",false);
        state_label_map.put("IN.RJ",true);
        state_label_map.put("IN.DL",false);
        state_label_map.put("IN.UT",false);
        state_label_map.put("IN.UP",true);
        state_label_map.put("IN.BR",true);
        state_label_map.put("IN.MP",true);
        state_label_map.put("IN.MH",true);
        state_label_map.put("IN.GJ",true);
        state_label_map.put("IN.JH",true);
        state_label_map.put("IN.CT",false);
        state_label_map.put("IN.AP",true);
        state_label_map.put("IN.TL",false);
        state_label_map.put("IN.OR",false);
        state_label_map.put("IN.WB",true);
        state_label_map.put("IN.TN",true);
        state_label_map.put("IN.KA",true);
        state_label_map.put("IN.Kl",false);
        state_label_map.put("IN.AS",false);
        state_label_map.put("IN.MN",true);
        state_label_map.put("IN.NL",false);
        state_label_map.put("IN.ML",false);
        state_label_map.put("IN.SK",false);
        state_label_map.put("IN.TR",false);
        state_label_map.put("IN.AR",true);
        state_label_map.put("IN.MZ",false);
        state_label_map.put("IN.DN",false);
        state_label_map.put("IN.CH",false);
        state_label_map.put("IN.PY",false);
        state_label_map.put("IN.GA",false);
    }

    /**
     * Static and public, so any code in the process that sets it to a non-zero value stops map
     * taps until something resets it to 0.
     */
    public static int i;

    private void setclicklistener() {
        // The field names passed here are the ones the chart adds to each click event, so getData
        // can return "name" and "value".
        map_diesel.setOnClickListener(new ListenersInterface.OnClickListener(new String[] {"name", "value"}) {
            @Override
            public void onClick(Event event) {
                // The static counter lets one click through at a time: i is incremented after a
                // request and reset once its reply is handled or fails. Being static, it is shared
                // by every instance in the process.
                if (i==0) {
                    if (checked) {
                        // Stored before the request so the handler can resolve the state's full
                        // name once the reply arrives.
                        state_name = event.getData().get("name");
                        getFuelPricesforstate(event.getData().get("name"),true);
                        i++;
                    }else {
                        state_name = event.getData().get("name");
                        getFuelPricesforstate(event.getData().get("name"),false);
                        i++;
                    }
                    LogUtils.debug("TAG", "name ?" + event.getData().get("name") + "value ?" + event.getData().get("value"));
                }
            }
        });
    }

    /**
     * Written on the AsyncTask worker thread during parsing and read later on the main thread by
     * displayDialog, for example as day, full month name and year joined by spaces.
     */
    public static String main_date;

    /**
     * Does nothing if the API client is missing or the fragment is detached; in that case i stays
     * incremented from the click.
     */
    private void getFuelPricesforstate(final String state, final boolean it_is_petrol) {
        //getting fuel prices for particular state
        if (this.fuelpriceApi != null && getActivity() != null) {
            // Sends the stored credentials, the provider id as a string and the tapped region's
            // name.
            Call<ResponseBody> getfuelprices = fuelpriceApi.getfuelpricecity(AxesTrackApplication.getUserName(getActivity()), AxesTrackApplication.getPassword(getActivity()), String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())),state);
            getfuelprices.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Resetting i here lets the user tap again after a failed or empty reply.
                    if (!response.isSuccessful() || response.body() == null) {
                        i = 0;
                        return;
                    }
                    String res = null;
                    try {
                        // A body can be read only once, so the text is copied into a final
                        // variable for the background task.
                        res = response.body().string();
                        final List<FuelPriceModel> fuel_list = new ArrayList<>();
                        LinkedHashMap<String, String> petrol_map = new LinkedHashMap<>();
                        LinkedHashMap<String, String> diesel_map = new LinkedHashMap<>();
                        LogUtils.debug("Map fuel ", "res ?" + res);
                        final String finalRes = res;
                        // parsing the fuel prices off the main thread
                        fuelasync = new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                // getActivity() is called without a null check here, so this step
                                // needs the fragment to be attached when the task starts.
                                progressDialogForFuel = new ProgressDialog(getActivity());
                                progressDialogForFuel.setMessage("Please wait fetching fuel prices..");
                                progressDialogForFuel.setIndeterminate(true);
                                progressDialogForFuel.setCancelable(false);
                                if (progressDialogForFuel != null && !getActivity().isFinishing()) {
                                    progressDialogForFuel.show();
                                }
                            }

                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    // Expects a top-level object holding "date", "state" and the
                                    // "diesel" and "petrol" objects, each keyed by city; a missing
                                    // key throws JSONException.
                                    JSONObject jsonObject = new JSONObject(finalRes);
                                    LogUtils.debug("Map fuel ", "res ?" + finalRes);
                                    String dates = jsonObject.getString("date");
                                    JSONObject diesel = jsonObject.getJSONObject("diesel");
                                    JSONObject petrol = jsonObject.getJSONObject("petrol");
                                    String state_name = jsonObject.getString("state");
                                    // getting date and application date format
                                    String dateInString =dates;
                                    // A date that fails to parse is only logged, and main_date
                                    // keeps the value from the previous reply.
                                    SimpleDateFormat formatter = new SimpleDateFormat("MMddyyyy");
                                    try {
                                        Date datestring = formatter.parse(dateInString);
                                        String datess = (String) DateFormat.format("dd",   datestring);
                                        String months = (String) DateFormat.format("MMMM",   datestring);
                                        String yyyy = (String) DateFormat.format("yyyy",   datestring);
                                        // Built from three separately formatted pieces and joined
                                        // with single spaces.
                                        main_date = datess+" "+months+" "+yyyy;
                                        LogUtils.debug("Map Fuel ", "Date ? " + months);
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                        LogUtils.debug("Map Fuel","Exception");
                                    }
                                    // getting city names for diesel and petrol
                                    List<String> label_diesel = new ArrayList<>();
                                    List<String> label_petrol = new ArrayList<>();
                                    // JSONObject.keys gives the city names; no particular order is
                                    // promised.
                                    Iterator<String> diesel1 = diesel.keys();
                                    // An empty JSON object simply yields no labels.
                                    while (diesel1.hasNext()) {
                                        label_diesel.add(diesel1.next());
                                    }
                                    Iterator<String> petrol1 = petrol.keys();
                                    while (petrol1.hasNext()) {
                                        label_petrol.add(petrol1.next());
                                    }
                                    // creating and adding a model for every city present in both lists
                                    for (int p = 0;p<label_diesel.size();p++) {
                                        for (int q=0;q<label_petrol.size();q++) {
                                            if (label_diesel.get(p).equalsIgnoreCase(label_petrol.get(q))) {
                                                FuelPriceModel fuelPriceModel = new FuelPriceModel();
                                                fuelPriceModel.setCity_name(label_diesel.get(p));
                                                //check for increase or decrease petrol
                                                if (petrol.getString(label_diesel.get(p)).contains("-")) {
                                                    fuelPriceModel.setPetrol_increase(0);
                                                    LogUtils.debug("Dashboard", "City petrol ?" + label_diesel.get(p) + " 0 ");
                                                } else if (petrol.getString(label_diesel.get(p)).contains("+")) {
                                                    fuelPriceModel.setPetrol_increase(1);
                                                    LogUtils.debug("Dashboard","City petrol ?" + label_diesel.get(p) + " 1 ");
                                                } else {
                                                    fuelPriceModel.setPetrol_increase(2);
                                                    LogUtils.debug("Dashboard", "City petrol ?" + label_diesel.get(p) + " 2 ");
                                                }
                                                // The full price text, sign included, is kept; the
                                                // dialog activity receives it unchanged.
                                                fuelPriceModel.setPetrol_prices(petrol.getString(label_diesel.get(p)));
                                                //checking for increase or decrease diesel
                                                if (diesel.getString(label_diesel.get(p)).contains("-")) {
                                                    fuelPriceModel.setDiesel_increase(0);
                                                } else if (diesel.getString(label_diesel.get(p)).contains("+")) {
                                                    fuelPriceModel.setDiesel_increase(1);
                                                } else {
                                                    fuelPriceModel.setDiesel_increase(2);
                                                }
                                                // Values are read with the diesel-side key spelling
                                                // for both fuels.
                                                fuelPriceModel.setDiesel_prices(diesel.getString(label_diesel.get(p)));
                                                fuel_list.add(fuelPriceModel);
                                            }
                                        }
                                    }
                                }catch (JSONException e) {
                                    e.printStackTrace();
                                    LogUtils.debug("Map fuel ","exception");
                                    if (progressDialogForFuel != null && progressDialogForFuel.isShowing() && !getActivity().isFinishing()) {
                                        progressDialogForFuel.dismiss();
                                    }
                                }
                                return null;
                            }
                            @Override
                            protected void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);
                                // Resetting the counter here lets the next tap through once
                                // parsing ends, whether it succeeded or not.
                                i = 0;
                                Message message = new Message();
                                if (progressDialogForFuel != null && progressDialogForFuel.isShowing()) {
                                    progressDialogForFuel.dismiss();
                                }
                                // arg1 1 tells the handler to open the city price dialog using the
                                // list in obj.
                                message.obj = fuel_list;
                                message.arg1 = 1;
                                handler.sendMessage(message);
                            }
                        };

                        if (getActivity() != null) {
                            // A new task is always PENDING, so this check lets it run; it runs on
                            // the shared thread pool rather than the serial executor.
                            if (fuelasync.getStatus() != AsyncTask.Status.RUNNING) {
                                fuelasync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }
                    } catch (IOException e) {
                        // A failed body read also frees the tap counter.
                        e.printStackTrace();
                        i = 0;
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only resets the counter; the user sees no message.
                    i = 0;
                }
            });
        }
    }

    /**
     * Builds a non-cancellable spinner dialog that touches outside it cannot close and stores it
     * in waitingdialog.
     */
    private void showDialog() {
        waitingdialog = new ProgressDialog(getActivity());
        waitingdialog.setMessage("Please Wait ...");
        waitingdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        waitingdialog.setProgress(0);
        waitingdialog.setCancelable(false);
        waitingdialog.setMax(100);
        waitingdialog.setCanceledOnTouchOutside(false);
        waitingdialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the build dialog if the fragment leaves the screen before the delayed dismiss
        // runs.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that creates the
     * fragment and runs handleMessage there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            LogUtils.debug("Map Fuel", "Handler");
            if (message.arg1 == 1) {
                // showing a dialog after getting fuel values
                ArrayList<FuelPriceModel> fuelPriceModels = (ArrayList<FuelPriceModel>) message.obj;
                // Turns the tapped region's name into a full state name through the code-to-id
                // table; a name with no matching id gives "".
                String selected_state = getStateName(state_name);
                // showing the dialog
                displayDialog(selected_state,fuelPriceModels);
                for (int p = 0;p<fuelPriceModels.size();p++) {
                    LogUtils.debug("City ?"+fuelPriceModels.get(p).getCity_name(), "Petrol ?"+fuelPriceModels.get(p).getPetrol_prices());
                }
            }else if (message.arg1 == 2) {
                // logging the diesel rate of each city
                HashMap<String, String> diesel_first_default = (HashMap<String, String>) message.obj;
                String selected_state = getStateName(MapFuelPrices.state_name);
                for (String city_name : diesel_first_default.keySet()) {
                    LogUtils.debug("City ? " + city_name, "diesel rate ? " + diesel_first_default.get(city_name));
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Thirty-six names in display order; state_ID gives ids for all of them except Lakshadweep and
     * the Andaman and Nicobar Islands.
     */
    private void addstates() {
        state_list.add("Jammu and Kashmir");
        state_list.add("Punjab");
        state_list.add("Himachal Pradesh");
        state_list.add("Haryana");
        state_list.add("Rajasthan");
        state_list.add("Delhi");
        state_list.add("Uttarakhand");
        state_list.add("Uttar Pradesh");
        state_list.add("Bihar");
        state_list.add("Madhya Pradesh");
        state_list.add("Daman and Diu");
        state_list.add("Maharashtra");
        state_list.add("Gujarat");
        state_list.add("Jharkhand");
        state_list.add("Chhattisgarh");
        state_list.add("Andhra Pradesh");
        state_list.add("Telangana");
        state_list.add("Odisha");
        state_list.add("West Bengal");
        state_list.add("Tamil Nadu");
        state_list.add("Karnataka");
        state_list.add("Kerala");
        state_list.add("Assam");
        state_list.add("Manipur");
        state_list.add("Nagaland");
        state_list.add("Meghalaya");
        state_list.add("Sikkim");
        state_list.add("Tripura");
        state_list.add("Arunachal Pradesh");
        state_list.add("Mizoram");
        state_list.add("Dadra and nagar Haveli");
        state_list.add("Chandigarh");
        state_list.add("Puducherry");
        state_list.add("Lakshadweep");
        state_list.add("Andaman and Nicobar Islands");
        state_list.add("Goa");
    }
    /**
     * The ids follow the "IN.XX" form the chart's India geo data uses, and getStateName relies on
     * this map alone.
     */
    private void state_ID() {
        state_id_map.put("Jammu and Kashmir", "IN.JK");
        state_id_map.put("Punjab", "IN.PB");
        state_id_map.put("Himachal Pradesh", "IN.HP");
        state_id_map.put("Haryana", "IN.HR");
        state_id_map.put("Rajasthan", "IN.RJ");
        state_id_map.put("Delhi", "IN.DL");
        state_id_map.put("Uttarakhand", "IN.UT");
        state_id_map.put("Uttar Pradesh", "IN.UP");
        state_id_map.put("Bihar", "IN.BR");
        state_id_map.put("Madhya Pradesh", "IN.MP");
        state_id_map.put("Daman and Diu", "IN.DN");
        state_id_map.put("Maharashtra", "IN.MH");
        state_id_map.put("Gujarat", "IN.GJ");
        state_id_map.put("Jharkhand", "IN.JH");
        state_id_map.put("Chhattisgarh", "IN.CT");
        state_id_map.put("Andhra Pradesh", "IN.AP");
        state_id_map.put("Telangana", "IN.TL");
        state_id_map.put("Odisha", "IN.OR");
        state_id_map.put("West Bengal", "IN.WB");
        state_id_map.put("Tamil Nadu", "IN.TN");
        state_id_map.put("Karnataka", "IN.KA");
        state_id_map.put("Kerala", "IN.Kl");
        state_id_map.put("Assam", "IN.AS");
        state_id_map.put("Manipur", "IN.MN");
        state_id_map.put("Nagaland", "IN.NL");
        state_id_map.put("Meghalaya", "IN.ML");
        state_id_map.put("Sikkim", "IN.SK");
        state_id_map.put("Tripura", "IN.TR");
        state_id_map.put("Arunachal Pradesh", "IN.AR");
        state_id_map.put("Mizoram", "IN.MZ");
        state_id_map.put("Dadra and nagar Haveli", "IN.DN");
        state_id_map.put("Chandigarh", "IN.CH");
        state_id_map.put("Puducherry", "IN.PY");
        state_id_map.put("Goa", "IN.GA");
    }
    /**
     * Holds fills for codes such as "OR", "TL", "CT" and "UT", which the special cases in the data
     * builders ask for directly.
     */
    private void state_color() {
        state_color_map.put("JK", "#99e1e5");
        state_color_map.put("PB", "#f3e8cb");
        state_color_map.put("HP", "#fbafaf");
        state_color_map.put("HR", "#d7f8f7");
        state_color_map.put("RJ", "#ffffc1");
        state_color_map.put("DL", "#ffe2e2");
        state_color_map.put("UT", "#a7ff83");
        state_color_map.put("UP", "#ffebbc");
        state_color_map.put("BR", "#dadbc0");
        state_color_map.put("MP", "#feceab");
        state_color_map.put("DD", "#f0eeb1");
        state_color_map.put("MH", "#f8e4dd");
        state_color_map.put("GJ", "#c2faf1");
        state_color_map.put("JH", "#d0f9b1");
        state_color_map.put("CT", "#cca8e9");
        state_color_map.put("AP", "#ffedb2");
        state_color_map.put("TL", "#fff8b5");
        state_color_map.put("OR", "#fde9c9");
        state_color_map.put("WB", "#ffccfc");
        state_color_map.put("TN", "#fde9c9");
        state_color_map.put("KA", "#c5f5c2");
        state_color_map.put("KL", "#ede7cf");
        state_color_map.put("AS", "#fffac0");
        state_color_map.put("MN", "#daf4f5");
        state_color_map.put("NL", "#f9f3cf");
        state_color_map.put("ML", "#f1efe9");
        state_color_map.put("SK", "#fdf3f3");
        state_color_map.put("TR", "#cca8e9");
        state_color_map.put("AR", "#dadbc0");
        state_color_map.put("MZ", "#fbafaf");
        state_color_map.put("DN", "#f3e8cb");
        state_color_map.put("CH", "#f3e8cb");
        state_color_map.put("PY", "#f3e8cb");
        state_color_map.put("GA", "#fde9c9");
    }

    /**
     * Sets up the map once: title, geo data, colour range and interaction, then the first diesel
     * series and the view binding.
     */
    private void drawChart() {
        map_diesel.removeAllSeries();
        map_diesel.title().enabled(true);
        map_diesel.title().useHtml(true);
        map_diesel.title().hAlign(HAlign.CENTER);
        map_diesel.title().fontFamily("Verdana, Helvetica, Arial, sans-serif");
        map_diesel
                .title()
                .padding(10, 0, 10, 0)
                .text("Diesel Prices as per state");
        // Names the India map whose region ids the data entries must match; the script added below
        // supplies it.
        map_diesel.geoData("anychart.maps.india");
        ColorRange colorRange = map_diesel.colorRange();
        // The range is configured but disabled, so each region takes the fill from its own data
        // entry and no legend bar is drawn.
        colorRange.enabled(false);
        colorRange
                .colorLineSize(10)
                .stroke("#B9B9B9")
                .labels("{ 'padding': 3 }")
                .labels("{ 'size': 7 }");
        colorRange.ticks().enabled(true);
        colorRange.ticks().stroke("#B9B9B9").position(SidePosition.OUTSIDE).length(10);
        colorRange.minorTicks().enabled(true);
        colorRange.minorTicks().stroke("#B9B9B9").position("outside").length(5);
        // Selection is off, so a tap shows no selected colour and only fires the click listener.
        map_diesel.interactivity().selectionMode(SelectionMode.NONE);
        map_diesel.padding(0, 0, 0, 0);
        // Allows labels to overlap so small regions keep their price text.
        map_diesel.overlapMode(LabelsOverlapMode.ALLOW_OVERLAP);
        Choropleth series2 = map_diesel.choropleth(getDataDiesel());
        series2
                .hovered()
                .fill("#f48fb1")
                .stroke("#f99fb9");
        series2
                .selected()
                .fill("#c2185b")
                .stroke("#c2185b");
        series2.labels().enabled(true);
        series2.labels().fontSize(10);
        series2.labels().fontColor("#212121");
        series2.labels().format("{%Value}");
        series2.tooltip(false);
        // Both scripts are loaded from the app's assets before the chart is set; the first holds
        // the India geo data and the second handles projection.
        maps_fuel_diesel.addScript("file:///android_asset/india.js");
        maps_fuel_diesel.addScript("file:///android_asset/proj4.js");
        // Hands the configured chart to the view, which renders it in its WebView.
        maps_fuel_diesel.setChart(map_diesel);
        // This first build waits five seconds before closing the dialog; later toggles wait seven.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 5000);
    }

    /**
     * The model list goes into the Intent as an extra and main_date is taken from the static
     * field, so the date shown is from the last parsed reply.
     */
    private void displayDialog(String selected_state,ArrayList<FuelPriceModel> fuelPriceModels) {
        LogUtils.debug("Map fuel", "Displayng dialog");
        Intent intent = new Intent(getActivity(), ActivityAsDialogFuelPrices.class);
        intent.putExtra("state", selected_state);
        intent.putExtra("fuel_list", fuelPriceModels);
        intent.putExtra("date",main_date);
        startActivity(intent);
    }

    private void drawChartPetrol() {

    }

    /**
     * Builds one entry per state, taking the first five characters of the diesel price as the
     * value. Example: "MH" with "89.97" as its first five characters gives id "IN.MH", value
     * 89.97, fill "#f8e4dd" and a visible label.
     */
    private List<DataEntry> getDataDiesel() {

        List<DataEntry> data = new ArrayList<>();
        for (int p = 0;p<fuelPriceModelList.size();p++) {
            // Four source codes differ from the chart ids, so these branches swap in the chart id
            // and its colour and add no label entry.
            if (fuelPriceModelList.get(p).getCity_name().equalsIgnoreCase("OD")) {
                data.add(new CustomDataEntry("IN.OR", fuelPriceModelList.get(p).getCity_name(), Float.parseFloat(fuelPriceModelList.get(p).getDiesel_prices().substring(0, 5)), state_color_map.get("OR")));
            }else if (fuelPriceModelList.get(p).getCity_name().equalsIgnoreCase("TS")) {
                data.add(new CustomDataEntry("IN.TL", fuelPriceModelList.get(p).getCity_name(), Float.parseFloat(fuelPriceModelList.get(p).getDiesel_prices().substring(0, 5)), state_color_map.get("TL")));
            }else if (fuelPriceModelList.get(p).getCity_name().equalsIgnoreCase("CG")) {
                data.add(new CustomDataEntry("IN.CT", fuelPriceModelList.get(p).getCity_name(), Float.parseFloat(fuelPriceModelList.get(p).getDiesel_prices().substring(0, 5)), state_color_map.get("CT")));
            }else if (fuelPriceModelList.get(p).getCity_name().equalsIgnoreCase("UK")) {
                data.add(new CustomDataEntry("IN.UT", fuelPriceModelList.get(p).getCity_name(), Float.parseFloat(fuelPriceModelList.get(p).getDiesel_prices().substring(0, 5)), state_color_map.get("UT")));
            }else {
                // Each price text needs at least five characters, and those characters must parse
                // as a float, or this line throws.
                data.add(new CustomDataEntry("IN."+fuelPriceModelList.get(p).getCity_name(), fuelPriceModelList.get(p).getCity_name(), Float.parseFloat(fuelPriceModelList.get(p).getDiesel_prices().substring(0, 5)), state_color_map.get(fuelPriceModelList.get(p).getCity_name()), new LabelDataEntry(state_label_map.get("IN."+fuelPriceModelList.get(p).getCity_name()))));
            }
        }
        return data;
    }

    /**
     * Mirrors getDataDiesel and reads the petrol price text, so the two maps keep the same
     * regions, colours and labels.
     */
    private List<DataEntry> getDataPetrol() {
        List<DataEntry> data = new ArrayList<>();
        for (int p = 0;p<fuelPriceModelList.size();p++) {
            if (fuelPriceModelList.get(p).getCity_name().equalsIgnoreCase("OD")) {
                data.add(new CustomDataEntry("IN.OR", fuelPriceModelList.get(p).getCity_name(), Float.parseFloat(fuelPriceModelList.get(p).getPetrol_prices().substring(0, 5)), state_color_map.get("OR")));
            }else if (fuelPriceModelList.get(p).getCity_name().equalsIgnoreCase("TS")) {
                data.add(new CustomDataEntry("IN.TL", fuelPriceModelList.get(p).getCity_name(), Float.parseFloat(fuelPriceModelList.get(p).getPetrol_prices().substring(0, 5)), state_color_map.get("TL")));
            }else if (fuelPriceModelList.get(p).getCity_name().equalsIgnoreCase("CG")) {
                data.add(new CustomDataEntry("IN.CT", fuelPriceModelList.get(p).getCity_name(), Float.parseFloat(fuelPriceModelList.get(p).getPetrol_prices().substring(0, 5)), state_color_map.get("CT")));
            }else if (fuelPriceModelList.get(p).getCity_name().equalsIgnoreCase("UK")) {
                data.add(new CustomDataEntry("IN.UT", fuelPriceModelList.get(p).getCity_name(), Float.parseFloat(fuelPriceModelList.get(p).getPetrol_prices().substring(0, 5)), state_color_map.get("UT")));
            }else {
                data.add(new CustomDataEntry("IN."+fuelPriceModelList.get(p).getCity_name(), fuelPriceModelList.get(p).getCity_name(), Float.parseFloat(fuelPriceModelList.get(p).getPetrol_prices().substring(0, 5)), state_color_map.get(fuelPriceModelList.get(p).getCity_name()), new LabelDataEntry(state_label_map.get("IN."+fuelPriceModelList.get(p).getCity_name()))));
            }
        }
        return data;
    }

    /**
     * Passed as the "label" field of a region, so enabled turns that region's price label on or
     * off.
     */
    class LabelDataEntry extends DataEntry {
        LabelDataEntry(Boolean enabled) {
            setValue("enabled", enabled);
        }
    }

    /**
     * The "id" must equal a region id in the India geo data for the value to land on a region;
     * "fill" overrides the series colour for that region.
     */
    class CustomDataEntry extends DataEntry {
        public CustomDataEntry(String id, String name, Number value, String fill) {
            setValue("id", id);
            setValue("name", name);
            setValue("value", value);
            setValue("fill", fill);
        }
        public CustomDataEntry(String id, String name, Number value, String fill, LabelDataEntry label) {
            setValue("id", id);
            setValue("name", name);
            setValue("value", value);
            setValue("fill", fill);
            setValue("label", label);
        }
    }
}

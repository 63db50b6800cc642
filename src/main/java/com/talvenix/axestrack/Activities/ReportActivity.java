/*
 * Android screen that requests a tabular report for the current vehicle over a chosen date-time
 * range and shows the result as a table whose columns can be filtered. onCreate reads the report
 * name, wires the views and date pickers, and for "Sensor Report" loads a sensor list into a
 * spinner through getSensorList and processResponse. The generate button runs
 * validateSensorSelection and validateDates, clears the table and calls callApiForReportData. Its
 * response goes to createTable, which builds a header row of filter fields and hands the rows to
 * addData; typing in a header field calls searching, which rebuilds the body rows. The two range
 * calendars, the spinner map, the selected sensor fields and the table layout are shared by all of
 * these steps.
 */
package com.talvenix.axestrack.Activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Model.CommonReportModel;
import com.talvenix.axestrack.Model.CompanyMasterRequest;
import com.talvenix.axestrack.Model.CompanyMasterResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReportActivity extends AppCompatActivity {
    private final String baseUrl = "http://tracking.example/newapi/";
    private TextView tvStartDate, tvStartTime, tvEndDate, tvEndTime, tvGenerateReport;
    private LinearLayout llStartDate, llEndDate;
    /**
     * Start of the report range. setDefaultDate moves it back six days and the start pickers
     * overwrite it; callApiForReportData sends it in reportDateFormat. All three calendars take
     * the current moment when the activity is created, so the end of the range starts as "now".
     */
    final Calendar myCalendarStartDate = Calendar.getInstance();
    final Calendar myCalendarEndDate = Calendar.getInstance();
    /**
     * Fixed at creation time. It caps the maximum date of both date pickers and supplies the
     * initial time labels.
     */
    final Calendar todayCalendar = Calendar.getInstance();
    /**
     * Comes from the "reportName" intent extra. It picks the report type sent to the server and
     * decides whether the sensor row is shown; any name not listed in callApiForReportData leaves
     * the report type empty.
     */
    private String reportName = "";
    /**
     * Display formats for the labels: a day, short month and two-digit year, and a 12-hour clock
     * with a marker, so 14:07 shows as "02:07 PM" in an English locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yy",
            Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa",
            Locale.getDefault());
    /**
     * 24-hour format for the request body, so the same 14:07 is sent with hour 14 and seconds
     * appended as ":00".
     */
    private final SimpleDateFormat reportDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.getDefault());
    private Context context;
    private DatePickerDialog startDatePickerDialog, endDatePickerDialog;
    public VehicleInfo myVehicleInfo;
    private Retrofit.Builder builder;
    private Retrofit retrofit;
    private HorizontalScrollView horizontalScrollView;
    private NestedScrollView scrollView;
    private TableLayout ll;
    Toolbar toolbar;
    /**
     * Every header filter field that createTable creates; setEditTextFocusable enables or disables
     * each one depending on whether it is visible on screen.
     */
    private List<EditText> headerEditText = new ArrayList<>();
    private Spinner sensorSpinner;
    /**
     * Spinner labels and their sensor ids, matched by position. Position 0 always holds the
     * placeholder text with DEFAULT_SENSOR_ID.
     */
    private String[] spinnerArray;
    private HashMap<Integer, String> spinnerMap = new HashMap<>();
    private LinearLayout sensorLayout;
    /**
     * Last sensor the user actually picked; both stay empty until a real sensor is selected.
     */
    private String selectedSensorName = "", selectedSensorId = "";
    /**
     * Placeholder label and id stored at spinner position 0, used to tell "nothing chosen" apart
     * from a real sensor.
     */
    private final String SELECT_SENSOR_TYPE = "Select sensor type", DEFAULT_SENSOR_ID = "-10";
    private ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        context = this;

        try {
            if (getIntent().getExtras() != null) {
                // The report name is the only extra read here; if there are no extras, it keeps
                // its empty default.
                reportName = getIntent().getExtras().getString("reportName");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create());

        // Vehicle set elsewhere in the application; every request on this screen takes its vehicle
        // or company id from it.
        myVehicleInfo = AxesTrackApplication.getVehicleInfo();
        llStartDate = findViewById(R.id.ll_start_date);
        llEndDate = findViewById(R.id.ll_end_date);
        tvStartDate = findViewById(R.id.tv_startDate);
        tvEndDate = findViewById(R.id.tv_endDate);
        tvStartTime = findViewById(R.id.tv_startTime);
        tvEndTime = findViewById(R.id.tv_endTime);
        toolbar = findViewById(R.id.toolbarAlert);
        tvGenerateReport = findViewById(R.id.tv_generate_report);
        horizontalScrollView = findViewById(R.id.horizontalScrollView);
        scrollView = findViewById(R.id.nestedScrollView);
        sensorSpinner = findViewById(R.id.sensorSpinner);
        sensorLayout = findViewById(R.id.sensor_layout);
        progressBar = findViewById(R.id.progressBar);

        ll = (TableLayout) findViewById(R.id.tableLayout);

        // The sensor row is only used for the sensor report. The spinner is first filled with the
        // placeholder alone, so it has an adapter before getSensorList replaces the list once the
        // network reply arrives.
        if (myVehicleInfo != null && reportName.equals("Sensor Report")) {
            sensorLayout.setVisibility(View.VISIBLE);
            spinnerArray = new String[1];
            spinnerArray[0] = SELECT_SENSOR_TYPE;
            spinnerMap.put(0, DEFAULT_SENSOR_ID);
            setDataInSpinner();
            getSensorList();

            sensorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    // Choosing the placeholder is ignored, so the selected fields keep the
                    // previous sensor. validateSensorSelection then sees that the shown item no
                    // longer matches selectedSensorName and blocks the report.
                    if (sensorSpinner.getSelectedItem().toString().equals(SELECT_SENSOR_TYPE) &&
                            spinnerMap.get(sensorSpinner.getSelectedItemPosition()).equals(DEFAULT_SENSOR_ID))
                        return;
                    selectedSensorName = sensorSpinner.getSelectedItem().toString();
                    selectedSensorId = spinnerMap.get(sensorSpinner.getSelectedItemPosition());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            sensorLayout.setVisibility(View.GONE);
        }

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(view->{
            finish();
        });

        // Without a vehicle there is nothing to report on, so the screen closes before the title,
        // pickers and button are set up. The sensor branch above already checks for null, so
        // getSensorList never runs without a vehicle.
        if(myVehicleInfo==null){
            finish();
            return;
        }

        if(myVehicleInfo.getVehicleName()!=null){
            toolbar.setTitle(myVehicleInfo.getVehicleName()+" - "+reportName);
        }


        // Theme value 0 gives a black toolbar; any other value gives the light blue one.
        if(AxesTrackApplication.getThemenew(context)==0){
            toolbar.setBackgroundColor(getResources().getColor(R.color.black1));
        }else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.bluelight));
        }

        llStartDate.setOnClickListener(view -> showDatePicker("startDate"));
        llEndDate.setOnClickListener(view -> showDatePicker("endDate"));

        // Runs after the views are looked up, because it writes the initial range into the date
        // and time labels.
        setDefaultDate();

        tvGenerateReport.setEnabled(true);
        tvGenerateReport.setOnClickListener(view -> {

            // The sensor check runs before the date check, so only one toast shows per press. The
            // table is cleared only after both pass, and the progress bar shown here is hidden in
            // both request callbacks.
            if (!validateSensorSelection())
                return;
            if (!validateDates())
                return;
            ll.removeAllViews();
            progressBar.setVisibility(View.VISIBLE);
            callApiForReportData(reportName);
        });

        // Scroll-change listeners on plain views exist only from API 23. On older devices the
        // header fields are never re-checked after the table is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            horizontalScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    setEditTextFocusable();
                }
            });

            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    setEditTextFocusable();
                }
            });
        }
    }

    /**
     * Posts the vehicle's company id and fills the spinner from the reply. With no connection it
     * only shows a toast. A reply with an empty list shows the server message, or a default text,
     * and leaves the placeholder-only spinner in place. A reply whose success flag is false
     * changes nothing. HTTP errors and transport failures both show the same failure toast.
     */
    private void getSensorList() {
        if (!Utility.isConnectedToInternet(this)) {
            Toast.makeText(getApplicationContext(), "No Internet Connection!",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        CompanyMasterRequest companyMasterRequest = new CompanyMasterRequest();
        companyMasterRequest.setCid(myVehicleInfo.getCompanyId());
        ApiList list = ApiClient.getClient(this).create(ApiList.class);
        Call<CompanyMasterResponse> getSensorList = list.getCompanyMaster(companyMasterRequest);
        getSensorList.enqueue(new Callback<CompanyMasterResponse>() {
            @Override
            public void onResponse(Call<CompanyMasterResponse> call, Response<CompanyMasterResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        if (response.body().getData().isEmpty()) {
                            Toast.makeText(getApplicationContext(), response.body().getMsg() != null ?
                                    response.body().getMsg() : "No Data Found!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        processResponse(response.body().getData());
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Failed to get sensor list",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CompanyMasterResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Failed to get sensor list",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds the labels and the id map with the placeholder at 0 and each sensor shifted up by
     * one position. For sensors A with id 7 and B with id 9, the labels are [placeholder, A, B]
     * and the map is {0:"-10", 1:"7", 2:"9"}. An empty list returns early and keeps the current
     * spinner.
     */
    private void processResponse(List<CompanyMasterResponse.DataItem> data) {
        if (data.size() == 0)
            return;
        spinnerArray = new String[data.size() + 1];
        spinnerMap.clear();
        for (int i = 0; i < data.size() + 1; i++) {
            if (i == 0) {
                spinnerArray[i] = SELECT_SENSOR_TYPE;
                spinnerMap.put(i, DEFAULT_SENSOR_ID);
            } else {
                spinnerArray[i] = data.get(i - 1).getSensorName();
                spinnerMap.put(i, data.get(i - 1).getSensorId());
            }
        }
        // The new array must be in place before this call, because the adapter is built from
        // spinnerArray as it stands.
        setDataInSpinner();
    }

    /**
     * Makes a new adapter each time, so any earlier list is fully replaced. Position 0, the
     * placeholder, is selected only when at least one real sensor follows it.
     */
    private void setDataInSpinner() {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sensorSpinner.setAdapter(spinnerArrayAdapter);
        if (spinnerArray.length > 1)
            sensorSpinner.setSelection(0);
    }

    /**
     * getLocalVisibleRect returns false when a field is completely clipped by the scroll views.
     * Such fields are disabled so they cannot take input, and they are enabled again once part of
     * them scrolls back into view.
     */
    private void setEditTextFocusable() {
        for (EditText et : headerEditText) {
            Rect scrollBounds = new Rect();
            horizontalScrollView.getHitRect(scrollBounds);
            if (!et.getLocalVisibleRect(scrollBounds)) {
                et.setEnabled(false);
            } else {
                et.setEnabled(true);
            }
        }
    }

    /**
     * Builds one request body for every report type. The display name is mapped to a server report
     * type; "Day Wise KM", for example, sends "daywisekmsummary". Only the sensor report also
     * sends the chosen sensor id. Both hour fields are fixed at -1, and the range goes out as the
     * two calendars formatted with reportDateFormat.
     */
    private void callApiForReportData(String reportNameString) {
        String startDateStr = reportDateFormat.format(myCalendarStartDate.getTime());
        String endDateStr = reportDateFormat.format(myCalendarEndDate.getTime());
        // Falls back to "0" when there is no vehicle, so the parseInt below always gets a number.
        String vehicleWebId = myVehicleInfo != null ? String.valueOf(myVehicleInfo.getVehicleWebID()) : "0";

        CommonReportModel commonReportModel = new CommonReportModel();

        String reportFor = "";
        switch (reportNameString) {
            case "Movement Report":
                reportFor = "vehlogrpt";
                break;
            case "Sensor Report":
                commonReportModel.setSensor1(selectedSensorId);
                reportFor = "sensor";
                break;
            case "Daily Utilisation":
                reportFor = "detdailyutil";
                break;
            case "Geo Fence":
                reportFor = "ntssite";
                break;
            case "Day Wise KM":
                reportFor = "daywisekmsummary";
                break;
        }

        ApiList api = ApiClient.getClient(this).create(ApiList.class);

        commonReportModel.setReportType(reportFor);
        commonReportModel.setvId(Integer.parseInt(vehicleWebId));
        commonReportModel.setFromHour(-1);
        commonReportModel.setToHour(-1);
        commonReportModel.setfDate(startDateStr);
        commonReportModel.settDate(endDateStr);
        // The result is read as a raw body rather than a model because the data rows have no fixed
        // columns; createTable takes the column names from the JSON keys.
        Call<ResponseBody> call = api.commonReport(commonReportModel);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    JSONObject res = null;
                    try {
                        // The body can be read as a string only once. It is parsed into a
                        // JSONObject and then converted again with Gson, and createTable works on
                        // the Gson JsonArray.
                        res = new JSONObject(response.body().string());
                        LogUtils.debug(ReportActivity.class.getSimpleName(), "res>>> " + res);
                        Gson gson = new Gson();
                        JsonObject responseObj = gson.fromJson(res.toString(), JsonObject.class);
                        if (responseObj.get("success").getAsBoolean()) {
                            // A successful reply hands its "data" array to createTable. Otherwise
                            // the server's "msg" is shown if it is present and not null, or a
                            // default text if not.
                            createTable(context, responseObj.getAsJsonArray("data"));
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    responseObj.has("msg") && !responseObj.get("msg").isJsonNull() ? responseObj.get("msg").getAsString() : "No data found!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Failed to get the report data",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for every response, including unsuccessful HTTP codes, which show no
                // message; the spinner is hidden either way.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Failed to get the report data",
                        Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private OkHttpClient getHeaders() {
        String token = AxesTrackApplication.getAuthToken(context);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(logging);

        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder()
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .header("AuthToken", token);

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        return httpClient.build();
    }

    private OkHttpClient getFvtHeaders() {
        String token = AxesTrackApplication.getAuthToken(context);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(logging);

        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder()
                    .header("Content-Type", "application/json")
                    .header("AuthToken", token);

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        return httpClient.build();
    }

    /**
     * Applies only to the sensor report. The spinner's current label and its mapped id must both
     * equal the last sensor recorded by the listener. Because both start empty, pressing generate
     * before picking any sensor fails, and so does pressing it after going back to the
     * placeholder.
     */
    private boolean validateSensorSelection() {
        if (reportName.equals("Sensor Report")) {
            if (sensorSpinner.getSelectedItem() == null || !sensorSpinner.getSelectedItem().toString().equals(selectedSensorName) ||
                    !spinnerMap.get(sensorSpinner.getSelectedItemPosition()).equals(selectedSensorId)) {
                Toast.makeText(this, "Please select a valid sensor", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Calendar.after is strict, so a start equal to the end passes. The date pickers cannot stop
     * an end time earlier in the day than the start time, so this check is the only guard against
     * that case.
     */
    private boolean validateDates() {
        if (myCalendarStartDate.after(myCalendarEndDate)) {
            Toast.makeText(this, "End date cannot be before the start date", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Makes the default range the current moment minus six days up to now, which covers seven
     * calendar days including today. Both time labels show the current time, which matches both
     * calendars because they share the creation moment.
     */
    private void setDefaultDate() {
        myCalendarStartDate.add(Calendar.DAY_OF_YEAR, -6);

        tvStartDate.setText(dateFormat.format(myCalendarStartDate.getTime()));
        tvEndDate.setText(dateFormat.format(myCalendarEndDate.getTime()));
        tvStartTime.setText(timeFormat.format(todayCalendar.getTime()));
        tvEndTime.setText(timeFormat.format(todayCalendar.getTime()));
    }

    /**
     * Opens the chosen date dialog at the calendar's current day. Confirming a date writes it and
     * its label, then chains a 12-hour time dialog that sets the hour and minute. Cancelling the
     * time dialog keeps the new date with the old time.
     */
    private void showDatePicker(String dateType) {
        int startYear = myCalendarStartDate.get(Calendar.YEAR);
        int startMonth = myCalendarStartDate.get(Calendar.MONTH);
        int startDay = myCalendarStartDate.get(Calendar.DAY_OF_MONTH);

        int endYear = myCalendarEndDate.get(Calendar.YEAR);
        int endMonth = myCalendarEndDate.get(Calendar.MONTH);
        int endDay = myCalendarEndDate.get(Calendar.DAY_OF_MONTH);
        switch (dateType) {
            case "startDate":
                startDatePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                    myCalendarStartDate.set(Calendar.YEAR, view.getYear());
                    myCalendarStartDate.set(Calendar.MONTH, view.getMonth());
                    myCalendarStartDate.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
                    tvStartDate.setText(dateFormat.format(myCalendarStartDate.getTime()));

                    new TimePickerDialog(this, (view1, hourOfDay, minute) -> {
                        myCalendarStartDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        myCalendarStartDate.set(Calendar.MINUTE, minute);
                        tvStartTime.setText(timeFormat.format(myCalendarStartDate.getTime()));

                    }, myCalendarStartDate.get(Calendar.HOUR_OF_DAY), myCalendarStartDate.get(Calendar.MINUTE), false).show();
                }, startYear, startMonth, startDay);
                DatePicker datePicker = startDatePickerDialog.getDatePicker();
                // Dates after the activity's creation day cannot be picked.
                datePicker.setMaxDate(todayCalendar.getTimeInMillis());
                startDatePickerDialog.show();
                break;

            case "endDate":
                endDatePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                    myCalendarEndDate.set(Calendar.YEAR, view.getYear());
                    myCalendarEndDate.set(Calendar.MONTH, view.getMonth());
                    myCalendarEndDate.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
                    tvEndDate.setText(dateFormat.format(myCalendarEndDate.getTime()));

                    new TimePickerDialog(this, (view1, hourOfDay, minute) -> {
                        myCalendarEndDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        myCalendarEndDate.set(Calendar.MINUTE, minute);
                        tvEndTime.setText(timeFormat.format(myCalendarEndDate.getTime()));

                    }, myCalendarEndDate.get(Calendar.HOUR_OF_DAY), myCalendarEndDate.get(Calendar.MINUTE),
                            false).show();
                }, endYear, endMonth, endDay);
                datePicker = endDatePickerDialog.getDatePicker();
                datePicker.setMaxDate(todayCalendar.getTimeInMillis());
                // The end date cannot fall on a day before the start. This limit is read when the
                // dialog opens, so changing the start later does not move it; validateDates covers
                // that case.
                datePicker.setMinDate(myCalendarStartDate.getTimeInMillis());
                endDatePickerDialog.show();
                break;
        }
    }

    // create header Row
    // prepare list of all the headers
    // prepare list of lists with data
    private void createTable(Context context, JsonArray data) {
        // The keys of the first object become the column headers, and keys beginning with "_" are
        // skipped everywhere. Each object becomes one row of string values in its own key order,
        // with JSON null shown as "". So [{"_id":1,"Date":"x","KM":5}] gives headers [Date, KM]
        // and the row ["x","5"]. Columns line up only when every object lists the same kept keys
        // in the same order as the first.
        if (data.size() > 0) {
            ll.setVisibility(View.VISIBLE);

            List<String> headerList = new ArrayList<>();
            List<List<String>> bodyList = new ArrayList<>();
            int i = 0;
            for (JsonElement element : data) {
                JsonObject jObj = element.getAsJsonObject();
                List<String> secondList = new ArrayList<>();
                for (Map.Entry<String, JsonElement> entry : jObj.entrySet()) {
                    String key = entry.getKey();
                    if (key.startsWith("_"))
                        continue;
                    if (i == 0) {
                        headerList.add(key);
                    }
                    secondList.add(entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
                }
                i++;
                bodyList.add(secondList);
            }
            TableRow tbrow0 = new TableRow(this);
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
            tbrow0.setLayoutParams(layoutParams);

            // Corner cell of the header that sits above the row-number column.
            EditText et = (EditText) LayoutInflater.from(context).inflate(R.layout.row_edittext, null);
            et.setText("#");
            et.setGravity(Gravity.CENTER);
            et.setBackgroundColor(getResources().getColor(R.color.bluelight1));
            et.setTextColor(getResources().getColor(R.color.white));
            tbrow0.addView(et);

            // Each column gets a single-line field hinting its name. Any edit passes that column's
            // index and the whole typed text to searching, so the table is filtered by the last
            // edited column only.
            for (int j = 0; j < headerList.size(); j++) {
                EditText et1 = (EditText) LayoutInflater.from(context).inflate(R.layout.row_edittext, null);
                et1.setHint(headerList.get(j));
                et1.setSingleLine(true);
                int finalJ = j;
                et1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable string) {
                        searching(bodyList, finalJ, string.toString());
                    }
                });
                headerEditText.add(et1);
                tbrow0.addView(et1);
            }

            // The header must be child 0 of the table, because searching removes and rebuilds
            // every row after it.
            ll.addView(tbrow0, ll.getChildCount());
            addData(bodyList);
        } else {
            ll.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends one row per record after the header, numbered from 1. Each data cell is kept between
     * 100 and 200 dp wide.
     */
    public void addData(List<List<String>> rowList) {
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < rowList.size(); i++) {
            TableRow tbrow0 = new TableRow(this);
            tbrow0.setLayoutParams(layoutParams);

            TextView et = (TextView) LayoutInflater.from(context).inflate(R.layout.row_textview, null);
            et.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
            et.setText(String.format("%d", (i + 1)));
            tbrow0.addView(et);

            for (int j = 0; j < rowList.get(i).size(); j++) {
                TextView et1 = (TextView) LayoutInflater.from(context).inflate(R.layout.row_textview, null);
                et1.setText(rowList.get(i).get(j));
                et1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                et1.setMinWidth(Math.round(pxFromDp(this, 100)));
                et1.setMaxWidth(Math.round(pxFromDp(this, 200)));
                tbrow0.addView(et1);
            }

            ll.addView(tbrow0, ll.getChildCount());
        }

    }

    /**
     * Multiplies by the screen density, so 100 dp at density 2.0 gives 200 px.
     */
    public static float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rebuilds the body rows, keeping only records whose cell in column index contains param,
     * ignoring case. An empty param matches every record, so clearing a field brings all rows
     * back. The returned list is always a copy of the full list, not the filtered result.
     */
    public List<List<String>> searching(List<List<String>> fullList, int index, String param) {
        int count = 0;
        List<List<String>> filterList = new ArrayList<>();
        filterList.addAll(fullList);

        // remove all row except header row
        for (int i = ll.getChildCount() - 1; i > 0; i--) {
            // Removing from the end leaves the lower indices valid while views are taken out, and
            // the loop stops before index 0 so the header stays.
            ll.removeViewAt(i);
        }

        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < fullList.size(); i++) {
            TableRow tbrow0 = new TableRow(this);
            tbrow0.setLayoutParams(layoutParams);

            boolean flag = false;
            TextView et = (TextView) LayoutInflater.from(context).inflate(R.layout.row_textview, null);
            // The number is taken before the match test, and count only grows when a record
            // matches. Kept rows are therefore numbered 1, 2, 3 with no gaps, and rows that do not
            // match are built but never added.
            et.setText(String.format("%d", (count + 1)));
            et.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
            tbrow0.addView(et);
            for (int j = 0; j < fullList.get(i).size(); j++) {
                TextView et1 = (TextView) LayoutInflater.from(context).inflate(R.layout.row_textview, null);
                et1.setText(fullList.get(i).get(j));
                et1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                tbrow0.addView(et1);

                if (index == j) {
                    if (fullList.get(i).get(j).toLowerCase().contains(param.toLowerCase())) {
                        count++;
                        flag = true;
                    }
                }
            }
            // Only matching rows are attached to the table, and they keep the order of the full
            // list.
            if (flag) {
                ll.addView(tbrow0, ll.getChildCount());
            }
        }
        return filterList;
    }


}

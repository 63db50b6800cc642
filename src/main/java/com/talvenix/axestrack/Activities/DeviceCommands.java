/*
 * Shows the commands available for the current vehicle, lets the user send one, and lists the
 * command history as a table that can be filtered by column. On create, RequestAPI loads the
 * command list and status, then chains into RequestHistoryAPI, whose JSON array createTable turns
 * into a header row of filter fields followed by data rows built by addData. Tapping a command
 * runs sendCmdApi, and on success it re-runs RequestAPI with that command id so the history
 * reloads for it. The refresh icon re-runs RequestAPI with null. Each request reads the vehicle
 * from AxesTrackApplication and shows its own non-cancelable progress dialog until its callback
 * closes it.
 */
package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.CMDAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Model.GetVehicleCammandRequest;
import com.talvenix.axestrack.Model.GetVehicleCammandResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.config.Configuration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceCommands extends AppCompatActivity {
    /**
     * Backing list handed to CMDAdapter at creation; RequestAPI clears and refills it in place, so
     * the adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private final ArrayList<GetVehicleCammandResponse.DataItem.CommandsItem> cmdModelArrayList = new ArrayList<>();
    private AppCompatActivity mActivity = DeviceCommands.this;
    public VehicleInfo myvehicleInfo;
    private TextView tvStatus;
    private LinearLayout llStatus;
    private CMDAdapter adapter;
    private Button history;
    public Context context;
    private ImageView refrash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_commands);
        context = getBaseContext();
        // Every request below calls getVehicleWebID on this value, so a vehicle must already be
        // selected; only the toolbar title checks it for null.
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        history = findViewById(R.id.history);
        llStatus = findViewById(R.id.llStatus);
        refrash = findViewById(R.id.refrash);
        // Stays hidden until createTable receives at least one history entry.
        history.setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new CMDAdapter(DeviceCommands.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's tag is read as an Integer and turned into its decimal string,
                // which is sent as the command id.
                String numberTag = String.valueOf(((Integer) view.getTag()).intValue());
                sendCmdApi(numberTag);
            }
        }, cmdModelArrayList);
        recyclerView.setAdapter(adapter);

        tvStatus = findViewById(R.id.tvStatus);
        tvStatus.setVisibility(View.GONE);
        llStatus.setVisibility(View.GONE);
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");
        setUpToolBar();
        // Initial load with no command id; the same null is passed on to RequestHistoryAPI and set
        // as its cmdid.
        RequestAPI(null);
        refrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestAPI(null);
            }
        });
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the history container between visible and gone; the button itself
                // is only shown when history rows exist.
                if (mActivity.findViewById(R.id.container_body).getVisibility() == View.VISIBLE) {
                    mActivity.findViewById(R.id.container_body).setVisibility(View.GONE);
                } else {
                    mActivity.findViewById(R.id.container_body).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends one command for the current vehicle and, on an HTTP success, shows the server's
     * message and reloads commands and history for that command id.
     */
    private void sendCmdApi(String cmdId) {
        ProgressDialog dialog = new ProgressDialog(mActivity);
        // Without connectivity no dialog is created on screen and only a toast appears, so nothing
        // is sent.
        if (Utility.isConnectedToInternet(mActivity)) {
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage("Please wait...");
            dialog.show();
            ApiList apiList = ApiClient.getClient(mActivity).create(ApiList.class);
            GetVehicleCammandRequest loginWebRequest = new GetVehicleCammandRequest();
            // Only the vehicle id and command id are set here; company and provider ids are added
            // only by the two fetch requests.
            loginWebRequest.setVid(myvehicleInfo.getVehicleWebID());
            loginWebRequest.setCmdid(cmdId);
            apiList.sendVehicleCommands(loginWebRequest).enqueue(new Callback<GetVehicleCammandResponse>() {
                @Override
                public void onResponse(Call<GetVehicleCammandResponse> call, Response<GetVehicleCammandResponse> response) {
                    if (response.isSuccessful()) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        GetVehicleCammandResponse getVehicleCammandResponse = response.body();
                        Toast.makeText(context, getVehicleCammandResponse.getMsg(), Toast.LENGTH_LONG).show();
                        // Chains into the list reload with the sent id, which RequestAPI forwards
                        // to the history request.
                        RequestAPI(cmdId);
                    } else {
                        // A non-2xx response only closes the dialog; no message is shown and
                        // nothing is reloaded.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetVehicleCammandResponse> call, Throwable t) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            Toast.makeText(context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // Falls back to an empty title when no vehicle is set.
        toolbar.setTitle(myvehicleInfo != null ? myvehicleInfo.getVehicleName() : "");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Theme value 0 gives the black1 toolbar; any other value gives bluelight.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.black1));
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.bluelight));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });
    }

    /**
     * Fetches the command list and latest status for the current vehicle, company and provider,
     * then always follows a 2xx response with RequestHistoryAPI using the given cmdId.
     */
    public void RequestAPI(String cmdId) {
        ProgressDialog dialog = new ProgressDialog(mActivity);
        if (Utility.isConnectedToInternet(mActivity)) {
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage("Please wait...");
            dialog.show();
            ApiList apiList = ApiClient.getClient(mActivity).create(ApiList.class);
            GetVehicleCammandRequest loginWebRequest = new GetVehicleCammandRequest();
            loginWebRequest.setCid(AxesTrackApplication.getWebCompanyId(mActivity));
            loginWebRequest.setVid(myvehicleInfo.getVehicleWebID());
            loginWebRequest.setPid(AxesTrackApplication.getWebProviderId(mActivity));
            apiList.getVehicleCommands(loginWebRequest).enqueue(new Callback<GetVehicleCammandResponse>() {
                @Override
                public void onResponse(Call<GetVehicleCammandResponse> call, Response<GetVehicleCammandResponse> response) {
                    if (response.isSuccessful()) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        GetVehicleCammandResponse getVehicleCammandResponse = response.body();
                        // isSuccess is the server's own flag, separate from the HTTP status; when
                        // it is false the list and status views keep their previous contents.
                        if (getVehicleCammandResponse.isSuccess()) {
                            cmdModelArrayList.clear();
                            cmdModelArrayList.addAll(getVehicleCammandResponse.getData().getCommands());
                            adapter.notifyDataSetChanged();
                            // Only the first status entry is displayed; with a null or empty
                            // status list the status views keep their earlier visibility, which is
                            // hidden after onCreate.
                            if (getVehicleCammandResponse.getData().getStatus() != null && !getVehicleCammandResponse.getData().getStatus().isEmpty()) {
                                tvStatus.setText("Staus : " + getVehicleCammandResponse.getData().getStatus().get(0).getStatus());
                                tvStatus.setVisibility(View.VISIBLE);
                                llStatus.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs after any 2xx response, even when isSuccess is false, so the
                        // history table is refreshed independently of the command list.
                        RequestHistoryAPI(cmdId);
                    } else {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetVehicleCammandResponse> call, Throwable t) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            Toast.makeText(context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches history rows as a raw body and parses it with org.json, so the table can take
     * whatever fields each row carries; a true success flag passes the data array, re-serialized,
     * to createTable.
     */
    public void RequestHistoryAPI(String cmdId) {
        ProgressDialog dialog = new ProgressDialog(mActivity);
        if (Utility.isConnectedToInternet(mActivity)) {
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage("Please wait...");
            dialog.show();
            ApiList apiList = ApiClient.getClient(mActivity).create(ApiList.class);
            GetVehicleCammandRequest loginWebRequest = new GetVehicleCammandRequest();
            loginWebRequest.setCmdid(cmdId);
            loginWebRequest.setCid(AxesTrackApplication.getWebCompanyId(mActivity));
            loginWebRequest.setVid(myvehicleInfo.getVehicleWebID());
            loginWebRequest.setPid(AxesTrackApplication.getWebProviderId(mActivity));
            apiList.getVehicleCommandData(loginWebRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // string() reads and consumes the body, so it is read exactly once
                            // here.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getBoolean("success")) {
                                createTable(jsonObject.getJSONArray("data").toString());
                            } else {
                                Toast.makeText(mActivity, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException | IOException e) {
                            // A body that cannot be read or parsed closes the non-cancelable
                            // dialog and shows the error message.
                            dialog.dismiss();
                            Toast.makeText(mActivity, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mActivity, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                    // Reached after every onResponse branch, so the dialog closes whether the body
                    // parsed or not.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(mActivity, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Table shared by createTable, addData and searching; it is assigned in createTable, and
     * searching only runs from watchers created there, so the other two rely on createTable having
     * run.
     */
    private TableLayout ll;

    /**
     * Rebuilds the history table from a JSON array of objects: a header row with a # cell and one
     * filter field per key, then one data row per object.
     */
    private void createTable(String json) {
        ll = findViewById(R.id.tableLayout);
        ll.removeAllViews();

        JsonArray array = JsonParser.parseString(json).getAsJsonArray();

        // An empty array leaves the table cleared and hides the history button.
        if(array.size() == 0){
            history.setVisibility(View.GONE);
            return;
        }else history.setVisibility(View.VISIBLE);

        List<String> headers = new ArrayList<>();
        List<List<String>> rows = new ArrayList<>();

        int rowIndex = 0;
        for (JsonElement item : array) {
            JsonObject obj = item.getAsJsonObject();
            List<String> row = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                String value = "";
                // Headers come from the first object's keys only; every row's values are added in
                // its own entry order, so columns line up only when objects share the same keys.
                if (rowIndex == 0) {
                    String key = entry.getKey();
                    // replace removes every underscore, not just the leading one; for example
                    // "_cmd_name" becomes the header "cmdname".
                    if (entry.getKey().startsWith("_")) {
                        key = key.replace("_", "");
                    }
                    headers.add(key);
                }
                // A JSON null becomes an empty cell rather than the text null.
                if (!entry.getValue().isJsonNull()) {
                    value = entry.getValue().getAsString();
                }
                row.add(value);
            }
            rowIndex++;
            rows.add(row);
        }

        TableRow header = new TableRow(this);
        header.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT));

        // Heads the index column that addData and searching fill with 1-based row numbers.
        EditText patchText = (EditText) LayoutInflater.from(context).inflate(R.layout.row_edittext, null);
        patchText.setText("#");
        patchText.setGravity(Gravity.CENTER);
        patchText.setBackgroundColor(getResources().getColor(R.color.bluelight1));
        patchText.setTextColor(getResources().getColor(R.color.white));
        header.addView(patchText);

        for (int j = 0; j < headers.size(); j++) {
            EditText text = (EditText) LayoutInflater.from(context).inflate(R.layout.row_edittext, null);
            text.setHint(headers.get(j));
            text.setSingleLine(true);
            // Copied into a final local so the watcher filters the same column j; since the # cell
            // is not stored in rows, j matches index i in each row list.
            int finalJ = j;
            text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit re-filters on this column's text alone; text typed in other header
                    // fields is not combined with it.
                    searching(rows, finalJ, editable.toString());
                }
            });
            header.addView(text);
        }
        ll.addView(header, ll.getChildCount());
        addData(rows);
    }

    /**
     * Appends one TableRow per data row, each starting with its 1-based position, then its values
     * in cells sized between 100 and 200 dp.
     */
    public void addData(List<List<String>> rows) {
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
        for (int j = 0; j < rows.size(); j++) {
            TableRow row = new TableRow(this);
            row.setLayoutParams(layoutParams);
            TextView textPatch = (TextView) LayoutInflater.from(context).inflate(R.layout.row_textview, null);
            textPatch.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
            textPatch.setText(String.format("%d", (j + 1)));
            row.addView(textPatch);

            for (int i = 0; i < rows.get(j).size(); i++) {
                TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.row_textview, null);
                text.setText(rows.get(j).get(i));
                text.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                // pxFromDp turns the dp limits into pixels; at density 2.0 this gives a 200 px
                // minimum and 400 px maximum.
                text.setMinWidth(Math.round(pxFromDp(this, 100)));
                text.setMaxWidth(Math.round(pxFromDp(this, 200)));
                row.addView(text);
            }
            ll.addView(row, ll.getChildCount());
        }
    }


    /**
     * Divides by the display density; for example 300 px at density 1.5 gives 200 dp.
     */
    public static float dpFromPx(final Context context, final float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Multiplies by the display density; for example 100 dp at density 2.0 gives 200 px.
     */
    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Redraws the data rows, keeping only those whose value in column pos contains the search
     * text, and renumbers the kept rows from 1.
     */
    public List<List<String>> searching(List<List<String>> rows, int pos, String value) {

        int cnt = 0;
        List<List<String>> list = new ArrayList<>();
        list.addAll(rows);
        // keep the header row at index 0, drop all data rows
        for (int k = ll.getChildCount() - 1; k > 0; k--) {
            ll.removeViewAt(k);
        }

        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
        for (int j = 0; j < rows.size(); j++) {
            boolean contains = false;
            TableRow row = new TableRow(this);
            row.setLayoutParams(layoutParams);
            TextView textPatch = (TextView) LayoutInflater.from(context).inflate(R.layout.row_textview, null);
            // cnt counts matches so far, so kept rows are numbered 1, 2, 3 in order even when
            // earlier rows were dropped.
            textPatch.setText(String.format("%d", (cnt + 1)));
            textPatch.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
            row.addView(textPatch);

            for (int i = 0; i < rows.get(j).size(); i++) {
                TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.row_textview, null);
                text.setText(rows.get(j).get(i));
                text.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                row.addView(text);

                // Case-insensitive substring match on the chosen column only; for example "ON"
                // matches "Engine on", and an empty search text matches every row.
                if (pos == i) {
                    if (rows.get(j).get(i).toLowerCase().contains(value.toLowerCase())) {
                        contains = true;
                        cnt = cnt + 1;
                    }
                }
            }
            // A row is built for every entry but added to the table only when it matched.
            if (contains) {
                ll.addView(row, ll.getChildCount());
            }
        }
        // The returned list holds every input row, not only the matches.
        return list;
    }
}

/*
 * Shows any pending bill for the company, collects phone and email, runs a Cashfree web checkout
 * and records the result with the backend, while also listing past payments in a table and a list.
 * On creation the activity registers itself as the checkout callback, asks the server for a
 * pending payment and loads the payment history; the pending payment's payId, amount and vendorId
 * later feed the order and session requests. Pressing pay chains three steps: getCfToken fetches
 * an order id, getSessionId turns it into a payment session and opens the checkout, and the
 * gateway then calls onPaymentVerify or onPaymentFailure, both of which pass the order id to
 * saveCfResponse. A saved result opens a status dialog, reloads the history and sets paymentDone,
 * which makes the back arrow return RESULT_OK instead of a plain back press. One ProgressDialog is
 * shared by every request, so each response path is expected to dismiss it.
 */
package com.talvenix.axestrack.Activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.PaymentHistoryAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Model.CheckPendingPaymentRequest;
import com.talvenix.axestrack.Model.CheckPendingPaymentResponse;
import com.talvenix.axestrack.Model.GetOrderIdRequest;
import com.talvenix.axestrack.Model.GetOrderIdResponse;
import com.talvenix.axestrack.Model.GetSessionIdResponse;
import com.talvenix.axestrack.Model.GetSessionTokenRequest;
import com.talvenix.axestrack.Model.PaymentHistoryModel;
import com.talvenix.axestrack.Model.PaymentHistoryRequest;
import com.talvenix.axestrack.Model.PaymentHistoryResponse;
import com.talvenix.axestrack.Model.SavePaymentResponse;
import com.talvenix.axestrack.Model.SaveResponseModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the gateway's checkout callback so the activity itself receives payment results; the
 * registration in onCreate makes it the target.
 */
public class CashFreeTestActivity extends AppCompatActivity implements CFCheckoutResponseCallback {
    private final String TAG = CashFreeTestActivity.class.getSimpleName();
    private ImageView ivBack;
    private String cfToken;
    /**
     * Held as an Activity so it can be passed to dialogs and inflaters that need a themed window.
     */
    private Activity context;
    /**
     * Server id of the pending bill; stays at the int default 0 until checkForPendingPayment fills
     * it, and getCfToken and getSessionId send whatever value is current.
     */
    private int payId;
    /**
     * Non-cancelable, indeterminate dialog reused by every network step; its message is replaced
     * before each show.
     */
    ProgressDialog progressDialog;
    private EditText ediPhone, edtEmail;
    private CardView cvPaymentLayout;
    private TextView tvMessage, tvAmount, tvDueDate, tvPay;
    /**
     * Filled from the first pending-payment record; vendorId is sent with the session request,
     * while message and dueDate are only displayed.
     */
    private String message, dueDate, vendorId;
    private double amount;
    private RecyclerView rvPaymentHistory;
    private PaymentHistoryAdapter paymentHistoryAdapter;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Table holding one header row plus one row per history record, rebuilt by createTable.
     */
    private TableLayout ll;
    /**
     * Backing list for the RecyclerView; cleared at the start of each history response and
     * refilled.
     */
    List<PaymentHistoryModel> paymentHistoryModelList = new ArrayList<>();
    /**
     * Set once a save of a payment result succeeds; read by the back arrow handler.
     */
    private boolean paymentDone = false;
    /**
     * Collects each header cell created by createTable; cells are only appended here.
     */
    private List<EditText> headerEditText = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashfree_test);
        context = this;
        ivBack = findViewById(R.id.iv_back);
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        tvMessage = findViewById(R.id.tv_payment_msg);
        tvAmount = findViewById(R.id.tv_amount);
        tvDueDate = findViewById(R.id.tv_due_date);
        tvPay = findViewById(R.id.tv_pay);
        edtEmail = findViewById(R.id.edit_email);
        ediPhone = findViewById(R.id.edit_phone);
        cvPaymentLayout = findViewById(R.id.cv_payment);
        // The payment card stays hidden until checkForPendingPayment finds a pending bill.
        cvPaymentLayout.setVisibility(View.GONE);
        try {
            // Registering here, before any doPayment call, routes checkout results into
            // onPaymentVerify and onPaymentFailure; if registration throws, the trace is printed
            // and the screen still loads.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (CFException e) {
            e.printStackTrace();
        }
        rvPaymentHistory = findViewById(R.id.rv_payment_history);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPaymentHistory.setLayoutManager(layoutManager);
        progressBar = findViewById(R.id.progressBar);
        ll = findViewById(R.id.tableLayout);
        // Runs asynchronously; its response fills the amount, payId and vendorId that the pay
        // button later relies on.
        checkForPendingPayment();
        // Both fields use the same watcher type, so editing either one re-evaluates whether pay is
        // enabled; until the first edit the button keeps its layout state.
        ediPhone.addTextChangedListener(new TextWatch());
        edtEmail.addTextChangedListener(new TextWatch());
        tvPay.setOnClickListener(view -> {
            progressDialog.setMessage("Payment Processing");
            progressDialog.show();
            // Starts the order id, session, checkout chain; the dialog shown here is dismissed by
            // whichever step ends the chain.
            getCfToken();
        });
        getPaymentHistory();
        ivBack.setOnClickListener(view -> {
            // After a saved payment the caller gets RESULT_OK with the launching intent plus an
            // extra under "key"; otherwise the ordinary back handling runs.
            if (paymentDone) {
                Intent intent = getIntent();
                intent.putExtra("key", "ascasc");
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                onBackPressed();
            }
        });
    }

    /**
     * Loads Cashfree payments for the current company and provider and feeds them both to the
     * table and to the RecyclerView.
     */
    private void getPaymentHistory() {
        progressDialog.setMessage("Payment History Retrieving...");
        progressDialog.show();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The same formatted timestamp, in the device's default locale, is sent as both the from
        // and the to bound.
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        PaymentHistoryRequest paymentHistoryRequest = new PaymentHistoryRequest();
        paymentHistoryRequest.setCid(String.valueOf(AxesTrackApplication.getWebCompanyId(this)));
        paymentHistoryRequest.setPid(String.valueOf(AxesTrackApplication.getWebProviderId(this)));
        // Flag "cf" and status 1 are fixed filter values sent with every history request.
        paymentHistoryRequest.setFlag("cf");
        paymentHistoryRequest.setStatus(1);
        paymentHistoryRequest.setFrmdt(currentDateandTime);
        paymentHistoryRequest.setTodt(currentDateandTime);
        ApiClient.getClient(this).create(ApiList.class).getPaymentHistory(paymentHistoryRequest).enqueue(new Callback<PaymentHistoryResponse>() {
            @Override
            public void onResponse(Call<PaymentHistoryResponse> call, Response<PaymentHistoryResponse> response) {
                // Cleared before the success check so an error response leaves an empty list
                // rather than stale rows.
                paymentHistoryModelList.clear();
                if (response.isSuccessful()) {
                    try {
                        // Old rows are removed before createTable adds a new header row, so
                        // reloading does not stack headers.
                        ll.removeAllViews();
                        PaymentHistoryResponse response1 = response.body();
                        // The table is built from the data whatever isSuccess returns; any
                        // exception, such as from an absent body, falls to the catch, which only
                        // dismisses the dialog.
                        createTable(context, response1.getData());
                        if (response1.isSuccess()) {
                            JSONArray jsonArray = new JSONArray(response1.getData());
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is turned back into text and parsed by Gson
                                    // into a PaymentHistoryModel for the adapter.
                                    PaymentHistoryModel paymentHistoryModel = new Gson().fromJson(jsonArray.get(i).toString(), PaymentHistoryModel.class);
                                    paymentHistoryModelList.add(paymentHistoryModel);
                                }
                            }
                        }
                        // A new adapter is attached each time rather than notifying the old one,
                        // so the list reflects the latest response.
                        paymentHistoryAdapter = new PaymentHistoryAdapter(context, paymentHistoryModelList);
                        rvPaymentHistory.setAdapter(paymentHistoryAdapter);
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PaymentHistoryResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Renders records as a grid without knowing their fields: the records are serialized with Gson
     * and each JSON object's keys and values become columns.
     */
    private void createTable(Context context, List<PaymentHistoryResponse.DataItem> dataItems) {
        // Round-tripping through Gson turns typed DataItem objects into generic JsonObjects whose
        // entrySet can be walked field by field.
        String json = new Gson().toJson(dataItems, new TypeToken<ArrayList<PaymentHistoryResponse.DataItem>>() {
        }.getType());
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        // Counts processed records so that only the first record's keys become column headers.
        int j = 0;

        if (array.size() > 0) {
            ll.setVisibility(View.VISIBLE);
            List<List<String>> dataModelListData = new ArrayList<>();
            List<String> header = new ArrayList<>();

            for (JsonElement ar : array) {
                JsonObject jsonObject = ar.getAsJsonObject();
                List<String> dataModelListValue = new ArrayList<>();
                // Example: records starting with {"_id":7,"amt":500,"note":null} give header [amt,
                // note] and first row ["500", ""]; later records add values but no header names.
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    String key = entry.getKey();
                    // fields whose keys start with an underscore are not shown
                    if (key.startsWith("_")){
                        continue;
                    }
                    if (j == 0) {
                        header.add(key);
                    }
                    // JSON null becomes an empty string so the value still occupies its column
                    // position.
                    dataModelListValue.add(entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
                }
                j++;
                dataModelListData.add(dataModelListValue);
            }

            // Header row: a fixed "#" cell for the row number, then one cell per column name.
            TableRow row = new TableRow(this);
            row.setLayoutParams(new TableRow.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT));

            EditText editText = (EditText) LayoutInflater.from(context).inflate(R.layout.row_edittext, null);
            editText.setText("#");
            editText.setGravity(Gravity.CENTER);
            editText.setBackgroundColor(getResources().getColor(R.color.bluelight1));
            editText.setTextColor(getResources().getColor(R.color.white));
            // Header cells are disabled so they display but cannot be edited.
            editText.setEnabled(false);
            row.addView(editText);

            for (int i = 0; i < header.size(); i++) {
                EditText rowValue2 = (EditText) LayoutInflater.from(context).inflate(R.layout.row_edittext, null);
                // Column names are set as hints, so they show while the cell's text is empty.
                rowValue2.setHint(header.get(i));
                rowValue2.setSingleLine(true);
                rowValue2.setEnabled(false);
                rowValue2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                headerEditText.add(rowValue2);
                row.addView(rowValue2);
            }

            // Appending at getChildCount places the header after anything already in the table;
            // because the caller clears the table first, it becomes the first row.
            ll.addView(row, ll.getChildCount());
            // Data rows are added only after the header so they line up under it.
            addData(dataModelListData);
        } else {
            // With no records the table is hidden and a toast reports that nothing was found.
            ll.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends one TableRow per record: a running number cell, then one cell per value in the
     * record's order.
     */
    public void addData(List<List<String>> tableData) {
        // counter numbers rows from 1; size and max are cell width limits of 100 and 200 dp,
        // converted to pixels per cell.
        int counter = 0, size = 100, max = 200;

        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < tableData.size(); i++) {
            TableRow tableRow = new TableRow(this);
            tableRow.setLayoutParams(layoutParams);
            TextView textView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.row_textview, null);
            TableRow.LayoutParams param1 = new TableRow.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            textView1.setLayoutParams(param1);
            // Pre-increment makes the first row read "1", the second "2", and so on.
            textView1.setText(String.format("%d", ++counter));
            tableRow.addView(textView1);

            for (int j = 0; j < tableData.get(i).size(); j++) {
                TextView textView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.row_textview, null);
                textView2.setText(tableData.get(i).get(j));
                TableRow.LayoutParams param2 = new TableRow.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                textView2.setLayoutParams(param2);
                // Each value cell's width is held between the 100 and 200 dp limits after
                // conversion by ReportActivity.pxFromDp, so columns stay within that range.
                textView2.setMinWidth(Math.round(ReportActivity.pxFromDp(this, size)));
                textView2.setMaxWidth(Math.round(ReportActivity.pxFromDp(this, max)));
                tableRow.addView(textView2);
            }
            ll.addView(tableRow, ll.getChildCount());
        }
    }

    /**
     * First step of the pay flow: asks the server for an order id tied to payId, then passes the
     * first returned id to getSessionId.
     */
    private void getCfToken() {
        GetOrderIdRequest getOrderIdRequest = new GetOrderIdRequest();
        getOrderIdRequest.setPayId(payId);
        ApiClient.getClient(this).create(ApiList.class).getOrderIdToken(getOrderIdRequest).enqueue(new Callback<GetOrderIdResponse>() {
            @Override
            public void onResponse(Call<GetOrderIdResponse> call, Response<GetOrderIdResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        LogUtils.debug("VehicleList", "url ?" + call.request());
                        GetOrderIdResponse response1 = response.body();
                        if (response1 != null && response1.isSuccess()) {
                            // An empty data list ends the flow by dismissing the dialog without
                            // opening checkout.
                            if (response1.getData().size() > 0) {
                                String orderId = response1.getData().get(0).getOrderId();
                                getSessionId(orderId);
                            } else {
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetOrderIdResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Second step: sends order id, payId, amount, vendorId, the company id as customer id, and the
     * trimmed email and phone to obtain a payment session id, then starts the web checkout.
     */
    private void getSessionId(String orderId) {
        GetSessionTokenRequest getSessionTokenRequest = new GetSessionTokenRequest();
        getSessionTokenRequest.setPayId(payId);
        getSessionTokenRequest.setOrderId(orderId);
        getSessionTokenRequest.setCustomerId(AxesTrackApplication.getWebCompanyId(this));
        getSessionTokenRequest.setOrderAmount(amount);
        getSessionTokenRequest.setCustomerEmail(edtEmail.getText().toString().trim());
        getSessionTokenRequest.setCustomerMobile(ediPhone.getText().toString().trim());
        getSessionTokenRequest.setVendorId(vendorId);
        ApiClient.getClient(this).create(ApiList.class).getPaymentSessionId(getSessionTokenRequest).enqueue(new Callback<GetSessionIdResponse>() {
            @Override
            public void onResponse(Call<GetSessionIdResponse> call, Response<GetSessionIdResponse> response) {
                // The dialog is dismissed as soon as any response arrives, before checkout opens,
                // so the gateway's screen is not covered.
                progressDialog.dismiss();
                // Only a successful body leads to checkout; other responses end quietly after the
                // dismissal.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    try {
                        cfToken = response.body().getData().get(0).getPaymentSessionId();
                        // The session uses the SANDBOX environment with the returned session id
                        // and the order id the server issued.
                        CFSession session = new CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.SANDBOX)
                                .setPaymentSessionID(cfToken)
                                .setOrderId(orderId).build();
                        CFWebCheckoutTheme cfWebCheckoutTheme = new CFWebCheckoutTheme.CFWebCheckoutThemeBuilder()
                                .setNavigationBarBackgroundColor("#2980b9")
                                .setNavigationBarTextColor("#ffffff")
                                .build();
                        CFWebCheckoutPayment webCheckoutPayment = new CFWebCheckoutPayment.CFWebCheckoutPaymentBuilder().setSession(session)
                                .setCFWebCheckoutUITheme(cfWebCheckoutTheme)
                                .build();
                        // Launches the gateway's web checkout; the outcome arrives later through
                        // the callback registered in onCreate, not as a return value.
                        CFPaymentGatewayService.getInstance().doPayment(CashFreeTestActivity.this, webCheckoutPayment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSessionIdResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Called by the gateway when checkout ends with an order to verify; s is the order id,
     * forwarded so the server can record the final status.
     */
    @Override
    public void onPaymentVerify(String s) {
        progressDialog.setMessage("Save Payment Status");
        progressDialog.show();
        // The pending-payment card is hidden here; on failure it stays visible so the user can try
        // again.
        cvPaymentLayout.setVisibility(View.GONE);
        saveCfResponse(s);
        LogUtils.debug("CashFree>>> ", "OrderId>> " + s);
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String s) {
        progressDialog.setMessage("Save Payment Status");
        progressDialog.show();
        saveCfResponse(s);
        LogUtils.debug("CashFree>>> ", "cfErrorResponse>> " + cfErrorResponse.toJSON().toString());
    }

    /**
     * Pay is enabled only when the trimmed phone is non-empty and the trimmed email is non-empty
     * and matches Android's email pattern; an email lacking an @ keeps the button grey whatever
     * the phone holds.
     */
    private void buttonEnable() {
        boolean isEnabled = false;
        if (ediPhone.getText().toString().trim().length() > 0 && edtEmail.getText().toString().trim().length() > 0 && Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText()
                .toString().trim()).matches()) {
            isEnabled = true;
        }
        tvPay.setEnabled(isEnabled);
        // Clickable is toggled together with enabled so the click listener cannot fire while
        // disabled.
        tvPay.setClickable(isEnabled);
        if (isEnabled) {
            tvPay.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        } else {
            tvPay.setBackgroundColor(ContextCompat.getColor(this, R.color.darkgraylight));
        }
    }

    /**
     * Builds an OkHttp client whose first interceptor sets a form-urlencoded content type and the
     * stored auth token on each request, with full body logging added after it.
     */
    private OkHttpClient getHeaders(Context context) {
        String deviceToken = AxesTrackApplication.getAuthToken(context);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Interceptors run in order, so the logging interceptor sees requests already carrying
        // these headers.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    builder.header("Content-Type", "application/x-www-form-urlencoded");
                    builder.header("AuthToken", deviceToken);

                    return chain.proceed(builder.build());
                })
                .addInterceptor(httpLoggingInterceptor);
        return okHttpClient.build();
    }

    /**
     * Last step: sends the order id to the server, which reports the payment status, and maps that
     * status to a dialog.
     */
    private void saveCfResponse(String orderId) {
        SaveResponseModel saveResponseModel = new SaveResponseModel();
        saveResponseModel.setOrderId(orderId);
        ApiClient.getClient(this).create(ApiList.class).saveCfResponse(saveResponseModel).enqueue(new Callback<SavePaymentResponse>() {
            @Override
            public void onResponse(Call<SavePaymentResponse> call, Response<SavePaymentResponse> response) {
                if (response.isSuccessful()) {
                    // The dialog is dismissed before parsing so it does not stay up if parsing
                    // throws.
                    progressDialog.dismiss();
                    try {
                        SavePaymentResponse response1 = response.body();
                        if (response1 != null && response1.isSuccess()) {
                            // Set on any successful save, whatever the payment status, which
                            // switches the back arrow to returning RESULT_OK.
                            paymentDone = true;
                            // "success" maps to dialog type 1, "failed" to 4, and any other status
                            // text to 2; only the first data item is read.
                            if (response1.getData().get(0).getPaymentStatus().equals("success")) {
                                showResponseDialog(1, response1.getData().get(0).getMsg());
                            } else if (response1.getData().get(0).getPaymentStatus().equals("failed")) {
                                showResponseDialog(4, response1.getData().get(0).getMsg());
                            } else {
                                showResponseDialog(2, response1.getData().get(0).getMsg());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SavePaymentResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Refreshes the history, then shows a custom dialog whose icon is chosen by id and whose text
     * is msg.
     */
    private void showResponseDialog(int id, String msg) {
        // Reloading here makes the just-saved payment appear in the table and list behind the
        // status dialog.
        getPaymentHistory();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View alertLayout = getLayoutInflater().inflate(R.layout.dialog_payment_response, null);
        builder.setView(alertLayout);
        ImageView ivStatus = alertLayout.findViewById(R.id.iv_payment_status);
        TextView tvMsg = alertLayout.findViewById(R.id.tv_payment_msg);
        TextView tvOK = alertLayout.findViewById(R.id.tv_ok);
        // id 1 shows the success icon, 2 cancelled, 3 clock, 4 exclamation; any other id keeps
        // whatever image the layout sets.
        switch (id) {
            case 1: {
                ivStatus.setImageDrawable(getDrawable(R.drawable.success));
                break;
            }
            case 2: {
                ivStatus.setImageDrawable(getDrawable(R.drawable.cancelled));
                break;
            }
            case 3: {
                ivStatus.setImageDrawable(getDrawable(R.drawable.clock));
                break;
            }
            case 4: {
                ivStatus.setImageDrawable(getDrawable(R.drawable.exclamation));
                break;
            }
        }
        tvMsg.setText(msg);
        final AlertDialog alert = builder.create();
        // The layout supplies its own OK view instead of builder buttons, so that view must
        // dismiss the dialog itself.
        tvOK.setOnClickListener(view -> alert.dismiss());
        alert.show();
    }

    /**
     * Asks the server for a pending bill for this company, with forceDb and isAmount both 0, and
     * if one exists shows it and stores the values the pay flow needs.
     */
    public void checkForPendingPayment() {
        ApiList apiList = ApiClient.getClient(this).create(ApiList.class);
        CheckPendingPaymentRequest checkPendingPaymentRequest = new CheckPendingPaymentRequest();
        checkPendingPaymentRequest.setcId(String.valueOf(AxesTrackApplication.getWebCompanyId(this)));
        checkPendingPaymentRequest.setForceDb(0);
        checkPendingPaymentRequest.setIsAmount(0);
        apiList.getPendingPayment(checkPendingPaymentRequest).enqueue(new Callback<CheckPendingPaymentResponse>() {
            @Override
            public void onResponse(Call<CheckPendingPaymentResponse> call, Response<CheckPendingPaymentResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        LogUtils.debug("VehicleList", "url ?" + call.request());
                        CheckPendingPaymentResponse response1 = response.body();
                        if (response1 != null && response1.getSuccess()) {
                            if (response1.getData().size() > 0) {
                                // Only the first pending record is used; any further records are
                                // ignored.
                                CheckPendingPaymentResponse.PendingData pendingData = response1.getData().get(0);
                                message = pendingData.getPaymentMsg();
                                amount = pendingData.getAmount();
                                vendorId = pendingData.getProviderUpi();
                                dueDate = pendingData.getDueDate();
                                payId = pendingData.getPayId();
                                cvPaymentLayout.setVisibility(View.VISIBLE);
                                // The double is concatenated directly, so an amount of 499.0 is
                                // shown as "499.0 INR".
                                tvAmount.setText(amount + " INR");
                                tvMessage.setText(message);
                                tvDueDate.setText(dueDate);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure leaves the card hidden and shows no message.
            @Override
            public void onFailure(Call<CheckPendingPaymentResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Shared watcher for phone and email; only afterTextChanged acts, re-running buttonEnable
     * after every edit.
     */
    class TextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            buttonEnable();
        }
    }
}

/*
 * Collects a device IMEI either from the camera scanner or from the text field and sends it to the
 * server check. A positive answer opens the registration screen with the IMEI and closes this one;
 * otherwise a toast shows the server's message. The scanner view is placed in content_barcode, and
 * its camera runs only between onResume and onPause. Each decoded barcode both fills the field and
 * triggers the check, after which the preview is re-armed following a delay.
 */
package com.talvenix.axestrack.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.apis.ApiList;

import org.json.JSONArray;
import org.json.JSONObject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Registers a ninja device: its IMEI is scanned from the barcode or typed in, checked with
 * checkImei/ (first object of the answer: result "1" when the device can be registered, else a
 * message), and then RegisterActivity maps it to a vehicle.
 */
public class BarCodeScan extends BaseScannerActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;
    private EditText bar_code;
    private TextView empty;
    /**
     * Base URL for the Retrofit client. Retrofit requires it to end in "/", which holds because
     * Url_Path ends in "/".
     */
    private String url = Axestrack.Url_Path + "ninja/";
    private Retrofit retrofit;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_bar_code_scan);
        ViewGroup contentFrame = findViewById(R.id.content_barcode);
        mScannerView = new ZXingScannerView(this);
        contentFrame.addView(mScannerView);
        bar_code = findViewById(R.id.bar_code);
        Button register = findViewById(R.id.barCode_register);
        empty = findViewById(R.id.empty_Bar);

        // BODY level makes OkHttp log the full request and response bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // The scalars converter lets the call return a raw ResponseBody, which checkImei parses as
        // a JSON array itself.
        retrofit = new Retrofit.Builder().
                baseUrl(url).
                client(client).
                addConverterFactory(ScalarsConverterFactory.create())
                .build();

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that input made only of spaces counts as empty and shows the error
                // instead of calling the server.
                String code = bar_code.getText().toString().trim();
                if (code.equals("")) {
                    empty.setText("IMEI cannot be empty");
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                    checkImei(code);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler must be set before startCamera so that decoded results reach handleResult;
        // stopping the camera in onPause releases it while the screen is hidden.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // A result with null text skips the check, but the preview is still resumed below.
        if (rawResult.getText() != null) {
            LogUtils.debug("BarCode", "result > " + rawResult.getText());
            bar_code.setText(rawResult.getText());
            checkImei(rawResult.getText());
        }
        // Wait 2 seconds to resume the preview.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The scanner stops after one result until resumeCameraPreview hands it this
                // handler again.
                mScannerView.resumeCameraPreview(BarCodeScan.this);
            }
        }, 2000);
    }

    private void checkImei(final String imei) {
        // The request runs asynchronously, and Retrofit on Android delivers the callbacks on the
        // main thread, where the toasts and startActivity run.
        retrofit.create(ApiList.class).checkImei("1", imei).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx answer ends here with nothing shown.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    // A null body, a parse failure, an empty array or a missing "result" key all
                    // throw and are only logged below.
                    JSONObject object = new JSONArray(response.body().string()).getJSONObject(0);
                    if (object.getString("result").equals("1")) {
                        Intent intent = new Intent(BarCodeScan.this, RegisterActivity.class);
                        intent.putExtra("Imei", imei);
                        startActivity(intent);
                        // finish removes the scanner from the back stack, so leaving
                        // RegisterActivity does not return here.
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), object.optString("message", "Device not recognised"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtils.debug("BarCode", "" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when the request could not be sent or the answer could not be read, not
                // for HTTP error statuses.
                Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Scans a QR code with the camera and sends its text, with the URL-encoded device id, to the
 * qrCode endpoint through its own Retrofit client that adds the auth token header. A success reply
 * closes the screen; a failure reply or a network error shows a toast and restarts the preview for
 * another scan. Camera permission is checked on every resume, and the scanner's resources are
 * released on pause.
 */
package com.talvenix.axestrack.Activities;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Model.QRScanRequest;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.ResponseModel;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.apis.ApiList;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class QRScanActivity extends AppCompatActivity {
    CodeScanner mCodeScanner;
    private Toolbar toolbar;
   String[] permissions = {Manifest.permission.CAMERA};
    String rationale = "Please provide permission so that you can scan QR code";


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qr_scanner);
        toolbar= findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Retrofit.Builder keeps the last client it is given, so requests go through this
        // httpClient, with its auth header and logging, and not through the client built just
        // below.
        OkHttpClient httpClient = getHeaders();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The authtoken header value is hidden in the logged request.
        logging.redactHeader("authtoken");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/newapi/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        ApiList service = retrofit.create(ApiList.class);

        CodeScannerView scannerView     = findViewById(R.id.scanner_view);
        ProgressBar progressBar         = findViewById(R.id.progress_bar);
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(result -> {

            // The decode callback's work is moved to the UI thread because it changes the progress
            // bar and shows toasts.
            runOnUiThread(() -> {
                try {
                    progressBar.setVisibility(View.VISIBLE);
                    Call<ResponseModel> responseModel = service.qrCode(
                            new QRScanRequest(result.getText(),
                                    URLEncoder.encode(AxesTrackApplication.GetDeviceId(QRScanActivity.this), "UTF-8")));
                    responseModel.enqueue(new Callback<ResponseModel>() {
                        @Override
                        public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {

                            LogUtils.debug("TAG", "QR_RESPONSE>>> "+response);
                            progressBar.setVisibility(View.GONE);

                            // On a non-2xx reply only the progress bar is hidden; no toast is
                            // shown and the preview is not restarted here.
                            if (response.isSuccessful()){
                                ResponseModel responseModel1 = response.body();
                                // A success flag ends the screen. Otherwise the server's message
                                // is shown and the preview restarts so another code can be
                                // scanned.
                                if (responseModel1.isSuccess()) {
                                    finish();
                                }else{
                                    Toast.makeText(QRScanActivity.this, ""+responseModel1.getMessage(), Toast.LENGTH_SHORT).show();
                                    mCodeScanner.startPreview();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseModel> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(QRScanActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                            mCodeScanner.startPreview();
                        }
                    });

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            });
        });



        // Tapping the scanner view restarts the preview at any time.
        scannerView.setOnClickListener(view -> mCodeScanner.startPreview());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        // Only the granted case is handled: the preview starts once camera permission is granted.
        // This runs on every resume, so coming back from settings checks again.
        Permissions.check(this, permissions, rationale, options, new PermissionHandler() {
            @Override
            public void onGranted() {
                mCodeScanner.startPreview();
            }
        });
    }


    @Override

    protected void onPause() {

        // Camera resources are released before super.onPause so the camera is freed while the
        // screen is in the background.
        mCodeScanner.releaseResources();

        super.onPause();

    }

    /**
     * The token is read once when the client is built, so every request from this client carries
     * that value. The added interceptor sets Content-Type to JSON and the authtoken header on
     * every request.
     */
    private OkHttpClient getHeaders() {

        String  authToken           = AxesTrackApplication.getAuthToken(QRScanActivity.this);

        // set your desired log level
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        logging.redactHeader("authtoken");
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(logging);

        builder.addInterceptor(chain -> {
            // Request customization: add request headers
            okhttp3.Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.header("Content-Type", "application/json");
            requestBuilder.header("authtoken", authToken);

            return chain.proceed(requestBuilder.build());
        });

        // Only whether a token exists is logged, never its value.
        LogUtils.debug("TAG", "authToken>> "+(authToken == null ? "missing" : "present"));
        return builder.build();
    }

}

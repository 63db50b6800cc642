/*
 * Lets the user identify a product either by scanning a QR code with the camera or by typing the
 * code, then asks the ninja API whether the code is recognised. The camera result handler and the
 * manual register button both feed the same lookup, which runs asynchronously through a Retrofit
 * client built once in onCreate. A positive answer opens CreateProfile and a negative one shows a
 * toast. The camera is started in onResume and stopped in onPause, and after each scan the preview
 * is resumed two seconds later so the next code can be read.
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

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.apis.ApiList;
import com.google.zxing.Result;

import java.io.IOException;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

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

public class QrCodeScan extends BaseScannerActivity implements ZXingScannerView.ResultHandler {

    /**
     * Created in code and added into the content frame; it is both the camera preview and the
     * source of decoded results.
     */
    private ZXingScannerView mScannerView;
    private static final String FLASH_STATE = "FLASH_STATE";
    private EditText qr_code;
    private Button register;
    private TextView empty;
    private String url = "http://fleet-api.example/ninja/";
    /**
     * Built once in onCreate and reused by every lookup; the scalars converter lets responses
     * arrive as raw text that is parsed by hand.
     */
    private Retrofit retrofit;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qr_code_scan);
        ViewGroup contentFrame = findViewById(R.id.content);
        mScannerView = new ZXingScannerView(this);
        contentFrame.addView(mScannerView);
        qr_code = findViewById(R.id.qr_manual);
        register = findViewById(R.id.qr_register);
        empty = findViewById(R.id.empty_Code);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        retrofit = new Retrofit.Builder().
                baseUrl(url).
                client(client).
                addConverterFactory(ScalarsConverterFactory.create())
                .build();

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkManualCode();
            }
        });
    }

    private void checkManualCode()
    {
        String code = qr_code.getText().toString();
        // Only an exactly empty field is rejected; a code made of spaces is sent as typed.
        if(code.equals(""))
        {
            empty.setText("Code cannot be empty");
            empty.setVisibility(View.VISIBLE);
        }
        else
        {
            empty.setVisibility(View.GONE);
            checkingProduct(code);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered on every resume, before the camera starts, so decoded results
        // reach handleResult.
        mScannerView.setResultHandler(this);
        // Start camera on resume
        mScannerView.setAspectTolerance((float) 0.2);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera here frees it while the activity is in the background; onResume
        // starts it again.
        mScannerView.stopCamera();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
    }

    @Override
    public void handleResult(Result rawResult) {
        if(rawResult.getText()!=null)
        {
            LogUtils.debug("QR","result > "+rawResult.getText());
            checkingProduct(rawResult.getText());
        }
        // Wait 2 seconds to resume the preview.
        Handler handler = new Handler();
        // The delay runs whether or not text was decoded, so the scanner is always re-armed;
        // passing this activity back in keeps handleResult as the receiver of the next decode.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(QrCodeScan.this);
            }
        }, 2000);
    }

    private void openCreateProfile()
    {
        LogUtils.debug("QrCode","Scan");
        Intent intent = new Intent(this,CreateProfile.class);
        startActivity(intent);
    }

    /**
     * Sends the code to checkninjaproduct without blocking and reacts in the Retrofit callback,
     * which on Android runs on the main thread, so starting an activity or showing a toast there
     * is allowed.
     */
    private void checkingProduct(String code)
    {
        ApiList list = retrofit.create(ApiList.class);
        Call<ResponseBody>  body = list.checkninjaproduct(code);
        body.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful())
                {
                    try {
                        LogUtils.debug("QR","URL >> "+call.request().url());
                        String json = response.body().string();
                        LogUtils.debug("QR","response is > "+json);
                        // The body must be a JSON array whose first object holds the string fields
                        // return and product; if the array is empty or either key is missing, the
                        // JSONException is caught and nothing changes on screen. For example
                        // [{"return":"Yes","product":"x"}] opens CreateProfile, while
                        // [{"return":"No","product":"x"}] shows the toast.
                        JSONArray jsonArray = new JSONArray(json);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String result = jsonObject.getString("return");
                        jsonObject.getString("product");
                        // The match is exact and case-sensitive, so a return of "yes" counts as
                        // not recognised.
                        if(result.equals("Yes"))
                        {
                            openCreateProfile();
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(),"Qr code not recognised",Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}

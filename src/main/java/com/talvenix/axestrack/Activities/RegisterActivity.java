/*
 * Registers a tracking device, identified by the IMEI passed in the launching intent, against a
 * vehicle number and vehicle type for the stored user. onCreate fills a label-to-id table of
 * vehicle types, shows its labels in a spinner and builds a Retrofit client. The submit button
 * then joins the three number fields, looks up the chosen label's id and calls mapimei with the
 * stored username and password. The server's message is shown as a toast and Main2Activity is
 * opened; going back, by the back arrow or the system key, also opens Main2Activity and finishes
 * this screen.
 */
package com.talvenix.axestrack.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.apis.ApiList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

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

public class RegisterActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private EditText veh_name1,veh_name2,veh_name3;
    /**
     * vehNumber is rebuilt on each submit; Imei comes from the intent extra "Imei" and is null if
     * the caller did not set it.
     */
    private String vehNumber,Imei;
    private TextView register,blank;
    /**
     * The base URL is the app-wide path with ninja/ appended; Retrofit rejects a base URL whose
     * path does not end in a slash, so the trailing slash is required.
     */
    private String url = Axestrack.Url_Path+"ninja/";
    private Retrofit retrofit;
    private ImageView back;
    private Spinner spinner;
    /**
     * Maps each spinner label to the type id string sent to the server; being a LinkedHashMap it
     * keeps insertion order, so the spinner lists labels in the order they are put.
     */
    private HashMap<String,String> vehicletypes;
    private List<String> types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        vehicletypes = new LinkedHashMap<>();
        types = new ArrayList<>();
        register = findViewById(R.id.submitt);
        blank = findViewById(R.id.blank);
        back = findViewById(R.id.back);
        veh_name1 = findViewById(R.id.v_name);
        veh_name2 = findViewById(R.id.v_name2);
        veh_name3 = findViewById(R.id.v_name3);
        Imei = getIntent().getStringExtra("Imei");



        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Requests carry the user's credentials, so they are not logged.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        retrofit = new Retrofit.Builder().
                baseUrl(url).
                client(client).
                addConverterFactory(ScalarsConverterFactory.create())
                .build();
        spinner = findViewById(R.id.spinner);
        addDataInHashMap();
        // Must run after addDataInHashMap, otherwise the list backing the adapter would be empty.
        types.addAll(vehicletypes.keySet());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter shows the same types list, so every label on screen is exactly a key of
        // vehicletypes and the selection can be looked up there.
        ArrayAdapter dataAdapter = new ArrayAdapter(getApplicationContext(),
                R.layout.register_drop_down, types);
        dataAdapter.setDropDownViewResource(R.layout.register_drop_down_item);
        spinner.setSelection(types.size()-1);
        spinner.setSelected(true);
        spinner.setAdapter(dataAdapter);
        spinner.setPrompt("Vehicle Type");

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerDevice();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling this screen is replaced by Main2Activity rather than only
        // returning to whatever launched it.
        Intent intent = new Intent(this,Main2Activity.class);
        startActivity(intent);
        finish();
    }

    private void registerDevice()
    {
        LogUtils.debug("Register","item selected ? "+spinner.getSelectedItemPosition());
            // The three fields are concatenated with no separator, e.g. "MH", "12" and "AB1234"
            // give "MH12AB1234"; the result is empty only when all three are empty, so partly
            // filled input is still sent.
            vehNumber = veh_name1.getText().toString()+veh_name2.getText().toString()+veh_name3.getText().toString();
            LogUtils.debug("Register","vehicle number > "+vehNumber);
            if(vehNumber.equals(""))
            {
                blank.setVisibility(View.VISIBLE);
            }
            else
            {
                blank.setVisibility(View.GONE);
                // getSelectedItem returns the label shown, which is the map key, so
                // vehicletypes.get(item) yields its id, e.g. "Taxi" gives "4".
                String item = spinner.getSelectedItem().toString();
                LogUtils.debug("register","item name > "+item);
                LogUtils.debug("register","imei > "+Imei+
                        "name > "+vehNumber+
                        "vehicle type > "+vehicletypes.get(item));
                ApiList list = retrofit.create(ApiList.class);
                // Credentials are read from AxesTrackApplication at submit time, so the request
                // uses whichever user is stored at that moment.
                Call<ResponseBody>  body = list.mapimei(AxesTrackApplication.getUserName(getApplicationContext()),AxesTrackApplication.getPassword(getApplicationContext()),"1",Imei,vehNumber,
                        vehicletypes.get(item));
                body.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if(response.isSuccessful())
                        {
                            LogUtils.debug("Register","successful");
                            try {
                                String json = response.body().string().toString();
                                LogUtils.debug("register","response > "+json);
                                // Expects a JSON array whose first object has string fields result
                                // and message; result is only read, yet a missing key still
                                // throws, and message is shown verbatim. Any parse error is caught
                                // and skips both the toast and the navigation.
                                JSONArray jsonArray = new JSONArray(json);
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                jsonObject.getString("result");
                                String message = jsonObject.getString("message");
                                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                                // Navigation happens whatever value result holds, as long as the
                                // body parsed.
                                Intent intent = new Intent(RegisterActivity.this,Main2Activity.class);
                                startActivity(intent);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network or conversion failures only log and toast, so the user stays on
                        // the form and can submit again.
                        LogUtils.debug("register","request failed > "+t.getMessage());
                        Toast.makeText(getApplicationContext(),"Registration failed, please try again",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }


    /**
     * Fills the label-to-id table; ids are kept as strings because they go straight into the
     * request. Labels are distinct keys, so putting a repeated label would replace the earlier id
     * while keeping its first position.
     */
    private void addDataInHashMap()
    {
        vehicletypes.put("Personal Car","26");
        vehicletypes.put("Ambulance","2");
        vehicletypes.put("Bike","3");
        vehicletypes.put("Taxi","4");
        vehicletypes.put("jeep","6");
        vehicletypes.put("Machinery","7");
        vehicletypes.put("Public Bus","9");
        vehicletypes.put("School Bus","10");
        vehicletypes.put("Tractor","11");
        vehicletypes.put("Trailer","12");
        vehicletypes.put("Trucks","13");
        vehicletypes.put("Tempo/Pick up","15");
        vehicletypes.put("Container - 22 ft","16");
        vehicletypes.put("Container - 32ft","17");
        vehicletypes.put("Container - 32ft high cube","18");
        vehicletypes.put("CNG/Petrol/Diesel","19");
        vehicletypes.put("Electric Auto","20");
        vehicletypes.put("Commercial","21");
        vehicletypes.put("Private","22");
        vehicletypes.put("20ft","23");
        vehicletypes.put("40ft","24");
        vehicletypes.put("Mobile","25");

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

/*
 * Vehicle profile screen with four fields: model, year of manufacture, driver name and driver
 * number. A single button switches between edit and save, chosen by its own label. Save checks
 * that every field is filled, then sends the trimmed values with the stored credentials and web
 * provider id through updateuserprofile. A successful reply locks the fields again and sets the
 * label back to Edit.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NinjaDriverFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NinjaDriverFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextInputEditText email, mobile, fname, lname;
    RoundedImageView imageview;
    Toolbar toolbar;
    TextView save;
    private String mParam1;
    private String mParam2;
    private TextInputEditText vehiclemodel, vehiclemanufacture, drivername, drivernumber;


    public NinjaDriverFragment() {
        // Required empty public constructor
    }


    public static NinjaDriverFragment newInstance(String param1, String param2) {
        NinjaDriverFragment fragment = new NinjaDriverFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_driver_profile, container, false);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // request bodies carry the user's credentials, so they are not logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client=new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();

        // Retrofit requires the base URL to end with "/", which "axestrack/" supplies after
        // Url_Path.
        retrofit = new Retrofit.Builder().baseUrl(Axestrack.Url_Path+"axestrack/").client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        // Runs after retrofit is built, because the save button wired up here leads to setupApi,
        // which uses it.
        initialise(view);

        return view;
    }

    private void initialise(View v) {
        toolbar = v.findViewById(R.id.toolbar);
        imageview = v.findViewById(R.id.imageview);
        vehiclemodel = v.findViewById(R.id.vehicleModel);
        vehiclemanufacture = v.findViewById(R.id.yearofManufacture);
        drivername = v.findViewById(R.id.drivername);
        drivernumber=v.findViewById(R.id.driverNumber);

        // The toolbar's back arrow uses the activity's back handling.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        toolbar.setTitle("Vehicle Profile");

        save = v.findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is read from the label: trimmed and case-insensitive, "save" submits,
                // and any other text switches to editing. For example, "    Edit   " enables the
                // four fields and sets "    Save   ", which trims to "save", so the next tap
                // submits.
                if (save.getText().toString().trim().equalsIgnoreCase("save"))
                    setupApi();
                else {
                    vehiclemodel.setEnabled(true);
                    vehiclemanufacture.setEnabled(true);
                    drivername.setEnabled(true);
                    drivernumber.setEnabled(true);
                    Toast.makeText(getActivity(), "Edit Your Details", Toast.LENGTH_SHORT).show();
                    save.setText("    Save   ");
                }
            }
        });
    }

    Retrofit retrofit;

    /**
     * Fields are checked in screen order and the first empty one (after trim) stops the call, so
     * only one error shows at a time.
     */
    private void setupApi() {
        if (vehiclemodel.getText().toString().trim().length() == 0) {
            vehiclemodel.setError("Field Empty");
            return;
        }
        if (vehiclemanufacture.getText().toString().trim().length() == 0) {
            vehiclemanufacture.setError("Field Empty");
            return;
        }
        if (drivername.getText().toString().trim().length()==0) {
            drivername.setError("Field Empty");
            return;
        }
        if (drivernumber.getText().toString().trim().length()==0){
            drivernumber.setError("Field Empty");
            return;
        }
        // Each value is trimmed before sending, so "  Tata " goes as "Tata". The provider id is
        // turned into a string for the last argument.
        Call<ResponseBody> call = retrofit.create(ApiList.class).updateuserprofile(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                vehiclemodel.getText().toString().trim(),
                vehiclemanufacture.getText().toString().trim(),
                drivername.getText().toString().trim(),
                drivernumber.getText().toString().trim(),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 2xx reply changes the UI, and its body is not read. On an error status or
                // a failure the fields stay editable and the label stays Save, so the user can
                // submit again.
                if (response.isSuccessful()) {
                    Toast.makeText(getActivity(), "Profile Updated", Toast.LENGTH_SHORT).show();
                    vehiclemodel.setEnabled(false);
                    vehiclemanufacture.setEnabled(false);
                    drivername.setEnabled(false);
                    drivernumber.setEnabled(false);
                    save.setText("    Edit   ");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}

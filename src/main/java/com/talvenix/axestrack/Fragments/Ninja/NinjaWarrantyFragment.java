/*
 * Builds a warranty card for the selected vehicle. User name, vehicle name and IMEI are filled
 * right away from app-level state, and the warranty dates are then fetched by IMEI. The fetch uses
 * a Retrofit instance built here with the scalars converter, and the response is parsed by hand
 * with org.json. The share button reads the text views at click time, so it shares whatever is
 * shown then, including empty dates if the request has not finished. When no vehicle is selected,
 * no request is made and the dates stay empty.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiList;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Warranty card of the device in the vehicle picked from the vehicle menu
 * (AxesTrackApplication.getVehicleInfo()). getninjadevicewarranty/ answers, like the other ninja
 * calls, with an array whose first object holds result ("1" found), message, WarrantyFrom and
 * WarrantyTo. The card can be shared as text; Warranty_fragment sits in its frame.
 */
public class NinjaWarrantyFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Retrofit needs a base URL ending in a slash, and the "ninja/" suffix provides it.
     */
    private String url = Axestrack.Url_Path + "ninja/";
    /**
     * Kept as fields so both the share listener and the network callback can reach the views.
     */
    private TextView user_warranty, vehicle_warranty, imei_warranty, warranty_date_from, warranty_date_to;
    private ProgressBar pbr;

    public NinjaWarrantyFragment() {
        // Required empty public constructor
    }

    public static NinjaWarrantyFragment newInstance(String param1, String param2) {
        NinjaWarrantyFragment fragment = new NinjaWarrantyFragment();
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
        View view = inflater.inflate(R.layout.warranty_card, container, false);
        TextView heading = view.findViewById(R.id.heading);
        heading.setText("Warranty");
        user_warranty = view.findViewById(R.id.user_warranty);
        vehicle_warranty = view.findViewById(R.id.vehicle_warranty);
        imei_warranty = view.findViewById(R.id.imei_warranty);
        warranty_date_from = view.findViewById(R.id.warranty_date_from);
        warranty_date_to = view.findViewById(R.id.warranty_date_to);
        pbr = view.findViewById(R.id.pbr);
        Button shareButton = view.findViewById(R.id.shareButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Builds six lines of plain text, Warranty, User, Vehicle, IMEI, From and To, each
                // with its label followed by the current text of its view.
                share.putExtra(Intent.EXTRA_TEXT, "Warranty\nUser: " + user_warranty.getText()
                        + "\nVehicle: " + vehicle_warranty.getText() + "\nIMEI: " + imei_warranty.getText()
                        + "\nFrom: " + warranty_date_from.getText() + "\nTo: " + warranty_date_to.getText());
                // The chooser lets the user pick the target app each time instead of using a saved
                // default.
                startActivity(Intent.createChooser(share, "Share warranty"));
            }
        });
        // Only on first creation; on recreation the child fragment manager restores the existing
        // Warranty_fragment, so adding it again would put a second one in the frame.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.frame_warranty, new Warranty_fragment()).commit();
        }

        // This is app-wide state read once, when the view is built, so picking another vehicle
        // later does not refresh an open card.
        VehicleInfo vehicleInfo = AxesTrackApplication.getVehicleInfo();
        user_warranty.setText(AxesTrackApplication.getUserName(getActivity()));
        if (vehicleInfo != null) {
            vehicle_warranty.setText(vehicleInfo.getVehicleName());
            imei_warranty.setText(vehicleInfo.getImei());
            getWarranty(vehicleInfo.getImei());
        }
        return view;
    }

    private void getWarranty(String imei) {
        // Shown here and hidden in both callbacks once the fragment is still attached.
        pbr.setVisibility(View.VISIBLE);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE logs nothing, so the interceptor adds no output.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // The scalars converter lets the body be read as raw text, which is then parsed below.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(ScalarsConverterFactory.create()).build();
        // Sends the stored user name and password along with the IMEI.
        retrofit.create(ApiList.class).getwarranty(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()), imei).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The check comes before any view is touched, so a late answer after detach is
                // dropped.
                if (!isAdded()) {
                    return;
                }
                pbr.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        // body().string() can be read only once. An empty array or a body that is
                        // not JSON throws, and the catch below logs it.
                        JSONObject object = new JSONArray(response.body().string()).getJSONObject(0);
                        // Only the exact string "1" counts as found, which fills both dates; any
                        // other result shows the server's message as a toast.
                        if (object.getString("result").equals("1")) {
                            warranty_date_from.setText(object.getString("WarrantyFrom"));
                            warranty_date_to.setText(object.getString("WarrantyTo"));
                        } else {
                            Toast.makeText(getActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A missing key or a parse error is only logged, and the date views keep
                        // their previous text.
                        LogUtils.debug("Warranty", "" + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure only the progress bar is hidden; no message is shown.
                if (isAdded()) {
                    pbr.setVisibility(View.GONE);
                }
            }
        });
    }
}

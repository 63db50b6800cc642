/*
 * Shows the signed-in user's own name, email and mobile in four text fields that cannot be edited.
 * onCreateView binds and disables the fields, hides save, and then starts the fueluser request.
 * The callback parses the body with org.json, takes the first Table row and copies four keys into
 * the fields. Failures and bad replies leave the fields empty, and the only record of a parse
 * problem is a debug log.
 */
package com.talvenix.axestrack.Fragments.tcom.ProfileKyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in fuel user's own details (fueluser/: Table[0] with FirstName, LastName, Email and
 * Mobile), shown read-only; there is no call that changes them, so save stays hidden.
 */
public class KycProfileFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Bound in onCreateView before the request starts, because the callback writes straight into
     * them.
     */
    private TextInputEditText fname, lname, email, mobile;

    public KycProfileFragment() {
        // Required empty public constructor
    }

    public static KycProfileFragment newInstance(String param1, String param2) {
        KycProfileFragment fragment = new KycProfileFragment();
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
        View v = inflater.inflate(R.layout.fragment_kyc_profile, container, false);
        Toolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.setTitle("Profile");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        fname = v.findViewById(R.id.fname);
        lname = v.findViewById(R.id.lname);
        email = v.findViewById(R.id.email);
        mobile = v.findViewById(R.id.mobile);
        // Disabled edit texts take no focus or input, so the values stay display-only.
        for (TextInputEditText field : new TextInputEditText[]{fname, lname, email, mobile}) {
            field.setEnabled(false);
        }
        TextView save = v.findViewById(R.id.save);
        // GONE also removes the button's space from the layout, not just its visibility.
        save.setVisibility(View.GONE);
        ApiCall();
        return v;
    }

    private void ApiCall() {
        // Unlike the other tcom lists, this call also sends the user type, placed between the
        // company id and the provider id.
        Call<ResponseBody> call = Apis.getRetro(getActivity()).create(ApiList.class).fueluser(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                AxesTrackApplication.getUserType(getActivity()),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // There is no spinner on this screen, so a detached fragment or a non-2xx reply
                // simply returns and leaves the fields blank.
                if (!isAdded() || !response.isSuccessful()) {
                    return;
                }
                try {
                    // Only the first row is used. A missing Table, an empty array or a non-JSON
                    // body throws a JSONException into the catch.
                    JSONObject user = new JSONObject(response.body().string()).getJSONArray("Table").getJSONObject(0);
                    // optString gives "" for an absent key, so a missing name clears the field
                    // instead of throwing.
                    fname.setText(user.optString("FirstName"));
                    lname.setText(user.optString("LastName"));
                    email.setText(user.optString("Email"));
                    mobile.setText(user.optString("Mobile"));
                } catch (Exception e) {
                    LogUtils.debug("exc", "" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}

/*
 * Loads the user's earnings rows from getearnings and shows them through TcomEarningsAdapter.
 * onCreateView sets up the toolbar, progress bar and list, then fires the request. The enqueue
 * callback hides the spinner and maps the body onto DataEarnings. It then either toasts that
 * nothing exists yet or installs the adapter with the rows. Unlike the KYC list, a network failure
 * here also tells the user with a toast, and each callback checks isAdded before touching views.
 */
package com.talvenix.axestrack.Fragments.tcom.earnings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.TcomEarningsAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.DataEarnings;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the monthly earnings (getearnings/) with TcomEarningsAdapter.
 */
public class EarningsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView recyclerView;
    private ProgressBar pbr;

    public EarningsFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments bundle so they survive recreation; onCreate copies them
     * back into mParam1 and mParam2.
     */
    public static EarningsFragment newInstance(String param1, String param2) {
        EarningsFragment fragment = new EarningsFragment();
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
        View v = inflater.inflate(R.layout.fragment_earnings, container, false);
        // The casts are redundant with generic findViewById but harmless; the ids must exist in
        // fragment_earnings or the calls below throw.
        Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.setTitle("Earnings");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        pbr = (ProgressBar) v.findViewById(R.id.pbr);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        // Needed before any adapter is attached, or the rows would not be laid out.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ApiCall();
        return v;
    }

    private void ApiCall() {
        // Shown for the duration of the request; both callbacks hide it.
        pbr.setVisibility(View.VISIBLE);
        // A new service proxy is created on every call; the arguments to getearnings are
        // credentials followed by user, company and provider ids as text.
        ApiList apiInterface = Apis.getRetro(getActivity()).create(ApiList.class);
        Call<ResponseBody> dataCall = apiInterface.getearnings(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));
        dataCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Replies after detach return early because getActivity and the views would no
                // longer be usable.
                if (!isAdded()) {
                    return;
                }
                pbr.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // Reading the body consumes it. A parse failure or null body jumps to the
                        // catch and is only logged.
                        DataEarnings earnings = (DataEarnings) Utility.getJsonToClassObject(response.body().string(), DataEarnings.class);
                        // A null Table (key missing) and an empty Table both lead to the toast,
                        // and no adapter is set.
                        if (earnings.Table == null || earnings.Table.size() == 0) {
                            Toast.makeText(getActivity(), "No earnings yet", Toast.LENGTH_SHORT).show();
                        } else {
                            recyclerView.setAdapter(new TcomEarningsAdapter(getActivity(), earnings.Table));
                        }
                    } else {
                        // A non-2xx status is logged with the HTTP message only, with no
                        // user-visible notice.
                        LogUtils.debug("response " + response.isSuccessful(), response.message());
                    }
                } catch (Exception e) {
                    LogUtils.debug("exc", "" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only when still attached does it clear the spinner and show the failure toast,
                // since Toast needs a live context.
                if (isAdded()) {
                    pbr.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Unable to load earnings", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

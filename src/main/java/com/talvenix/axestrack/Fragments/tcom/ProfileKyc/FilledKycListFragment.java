/*
 * Fetches the signed-in user's filed KYC requests and lists them in a RecyclerView. onCreateView
 * binds the toolbar, progress bar and list, then starts the filedkyc request, so a fresh request
 * goes out each time the view is rebuilt. The asynchronous callback hides the spinner and parses
 * the body into DataFilledKyc. It then either reports an empty list or installs
 * TcomFilledKycListAdapter, whose click callback swaps in the edit screen. Each callback first
 * checks isAdded, so a reply that lands after the fragment has left does nothing.
 */
package com.talvenix.axestrack.Fragments.tcom.ProfileKyc;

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

import com.talvenix.axestrack.Activities.TcomProfileActivity;
import com.talvenix.axestrack.Adapter.TcomFilledKycListAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.DataFilledKyc;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The KYC requests raised so far (filedkyc/). Tapping one opens it in KYC_EditFragment with its
 * id and status; a rejected one (status 4) can be saved again there.
 */
public class FilledKycListFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView recyclerView;
    private ProgressBar pbr;

    public FilledKycListFragment() {
        // Required empty public constructor
    }

    /**
     * Values put in the arguments bundle are restored by the framework when the fragment is
     * recreated, unlike values passed to a constructor.
     */
    public static FilledKycListFragment newInstance(String param1, String param2) {
        FilledKycListFragment fragment = new FilledKycListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor; both fields
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filled_kyc_list, container, false);
        Toolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.setTitle("Filled KYC");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the arrow to the host activity's back handling, so it acts like the system
                // back key.
                getActivity().onBackPressed();
            }
        });
        pbr = v.findViewById(R.id.pbr);
        recyclerView = v.findViewById(R.id.recyclerView);
        // RecyclerView lays out nothing without a layout manager, so it is set here before the
        // adapter arrives in the callback.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs last because the callback uses pbr and recyclerView, which must already be bound.
        ApiCall();
        return v;
    }

    private void ApiCall() {
        // The spinner stays visible until onResponse or onFailure hides it.
        pbr.setVisibility(View.VISIBLE);
        // The three numeric ids are sent as text; String.valueOf turns an id of 42 into "42".
        Call<ResponseBody> call = Apis.getRetro(getActivity()).create(ApiList.class).filedkyc(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so views can be touched there.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A detached fragment has no activity and no live views, so the early return
                // avoids touching them.
                if (!isAdded()) {
                    return;
                }
                // Hidden before parsing, so the spinner also goes away on error and empty replies.
                pbr.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // The body can be read only once. A null body or malformed JSON throws
                        // into the catch below, where it is only logged.
                        DataFilledKyc data = (DataFilledKyc) Utility.getJsonToClassObject(response.body().string(), DataFilledKyc.class);
                        // Covers both a missing Table key (null) and an empty array. The return
                        // skips the adapter, so the list stays blank under the toast.
                        if (data.Table == null || data.Table.size() == 0) {
                            Toast.makeText(getActivity(), "No KYC filed yet", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        recyclerView.setAdapter(new TcomFilledKycListAdapter(getActivity(), data.Table, new TcomFilledKycListAdapter.KycClick() {
                            @Override
                            public View onClick(DataFilledKyc.FilledKyc selected_item, View view, int position) {
                                // Id is turned into text for the edit screen's arguments, and
                                // Status is passed as it came. The swap uses the static manager
                                // TcomProfileActivity.FM and the tcom_main_container view.
                                Utility.replaceFragment(TcomProfileActivity.FM, R.id.tcom_main_container,
                                        KYC_EditFragment.newInstance(String.valueOf(selected_item.Id), selected_item.Status),
                                        KYC_EditFragment.class.getName(), true);
                                // The clicked view goes back to the adapter unchanged.
                                return view;
                            }
                        }));
                    } else {
                        // A non-2xx reply is only logged; the user sees an empty list and no
                        // message.
                        LogUtils.debug("response " + response.isSuccessful(), response.message());
                    }
                } catch (Exception e) {
                    LogUtils.debug("exc", "" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only clears the spinner; no message is shown.
                if (isAdded()) {
                    pbr.setVisibility(View.GONE);
                }
            }
        });
    }
}

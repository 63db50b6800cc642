/*
 * Collects a name for a fuel card order and sends it to the server as a card request. initialise
 * sets up the toolbar's back arrow and a history button, which both dismiss the dialog. It also
 * sets up a Submit button that checks the text field and then calls ApiCall. ApiCall posts the
 * request with the stored login and ids and reads the first row of the reply. An error text is
 * shown in an alert and the dialog stays open; a success text dismisses the dialog and is then
 * shown in an alert.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.talvenix.axestrack.Activities.TcomActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.tcom.fuel.CardOrderHistoryFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.tcom.DataGetStatus;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestCardsFragment extends DialogFragment {
    /**
     * Argument keys, shared only by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private int mParam2;
    ImageView history;
    TextInputEditText vname;
    TextView Submit;
    Toolbar toolbar;
    /**
     * Progress indicator, shown while a request runs and hidden again by the callbacks.
     */
    private View pbr;
    private String mydata;
    private ApiList api;
    public Spinner txn_spinner;

    public static RequestCardsFragment newInstance(String param1, int param2) {
        RequestCardsFragment fragment = new RequestCardsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private final String val[] = {
            "link",
            "delink",
            "move"
    };

    public RequestCardsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_request_cards, container, false);
        // The title feature must be requested before the dialog's content is set, hence here and
        // not later. The transparent background leaves the frame to the layout.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initialise(v);
        return v;
    }

    private void initialise(View v) {
        pbr = v.findViewById(R.id.pbr);
        Submit = (TextView) v.findViewById(R.id.submit);
        vname = (TextInputEditText) v.findViewById(R.id.vname);
        history = v.findViewById(R.id.history);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.setTitle("Order Fuelpay Cards");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.HideTheKeyboardEditText(getActivity(), vname);
                // Whitespace-only input counts as empty: the field is only marked and no request
                // is sent.
                if (vname.getText().toString().trim().length() == 0) {
                    vname.setError("Field Empty");
                } else {
                    ApiCall();
                }
            }
        });
        //BPCL added in spinner
        final String ar[] = {"BPCL"};
        // The spinner holds one fixed entry and is disabled, so getSelectedItem in ApiCall always
        // returns "BPCL".
        txn_spinner = (Spinner) v.findViewById(R.id.txn_spinner);
        ArrayAdapter<String> txnAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, android.R.id.text1, ar);
        txn_spinner.setAdapter(txnAdapter);
        txn_spinner.setEnabled(false);
        txn_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Dismisses first, then swaps CardOrderHistoryFragment into the activity's main container
        // through TcomActivity's static FragmentManager FM.
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                        CardOrderHistoryFragment.newInstance(null, ""), CardOrderHistoryFragment.class.getName(),
                        true);
            }
        });
    }

    /**
     * Sends the request. The description is the spinner text, two spaces, "Fuel Card: " and the
     * trimmed name, e.g. "BPCL  Fuel Card: Truck 12". A new ApiList is created on each call and
     * kept in api.
     */
    private void ApiCall() {
        utils.HideTheKeyboard(getActivity());
        pbr.setVisibility(View.VISIBLE);
        api = Apis.getRetro(getActivity()).create(ApiList.class);
        api.requestcards(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(txn_spinner.getSelectedItem().toString() + "  Fuel Card: " + vname.getText().toString().trim()),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        // The reply can arrive after the dialog has been dismissed; once it is no
                        // longer added, getActivity() returns null, so the code below is skipped.
                        if (!isAdded()) {
                            return;
                        }

                        if (response.isSuccessful()) {
                            try {
                                mydata = response.body().string();
                                LogUtils.debug("mydata", mydata);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // An unreadable body is passed to onFailure so that the bar is
                                // hidden there, and the return stops the code below from parsing
                                // an old mydata.
                                onFailure(call, e);
                                return;
                            }
                            try {
                                utils.HideTheKeyboard(getActivity());
                                utils.HideTheKeyboard(getActivity());
                                DataGetStatus data = (DataGetStatus) Utility.getJsonToClassObject(mydata, DataGetStatus.class);
                                // The reply's first Table row carries either success or error. A
                                // null success shows the error text and leaves the dialog open for
                                // another try.
                                if (data.Table.get(0).success == null) {
                                    Utility.showAlerts(getActivity(), "Error",
                                            "" + data.Table.get(0).error);
                                } else {
                                    // On success the dialog closes and the success text appears in
                                    // an alert on the activity.
                                    dismiss();
                                    Utility.showAlerts(getActivity(),
                                            "Request Raised", "" + data.Table.get(0).success);
                                }
                            } catch (Exception e) {
                                LogUtils.debug("exc", "" + e.getMessage());
                                // A reply that doesn't parse, or has an empty Table so that get(0)
                                // throws, sends the activity back.
                                getActivity().onBackPressed();
                            }

                        } else {
                            // Non-2xx replies are only logged: the user sees no message and the
                            // form stays open.
                            LogUtils.debug("response " + response.isSuccessful(), response.message().toString());

                        }
                        // Both branches end here. The IOException path returns early and relies on
                        // onFailure to hide the bar.
                        pbr.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network errors and unreadable bodies only hide the bar; the dialog stays
                        // open, so Submit can be pressed again.
                        pbr.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard before super, while the view and activity are still attached.
        utils.HideTheKeyboard(getActivity());
        super.onDestroyView();
    }
}

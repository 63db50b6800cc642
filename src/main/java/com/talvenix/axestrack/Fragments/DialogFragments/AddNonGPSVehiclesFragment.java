/*
 * Lets the user name a non-GPS vehicle, pick its type and send both for the card given as
 * arguments. onCreate unpacks the card and mode. onCreateView builds the toolbar and buttons and
 * at once requests vehicle types to fill the spinner, and the submit button posts the entry once a
 * name is typed and a type is selected. Both request callbacks store the raw reply in mydata and
 * toggle the shared progress view. A reply carrying a card is broadcast on the EventBus, and each
 * dismissal, successful or not, passes through onDestroyView, which puts the card list dialog
 * back.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talvenix.axestrack.Adapter.VehicleTypeAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DataGetCards;
import com.talvenix.axestrack.Vo.tcom.DataGetStatus;
import com.talvenix.axestrack.Vo.tcom.DataGetVehicalType;
import com.talvenix.axestrack.Vo.tcom.VehicleType;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog for adding a non-GPS vehicle against the card passed in. It loads vehicle types into the
 * spinner, then submits the entered name and the chosen type. When its view is torn down it
 * reopens the card list dialog unless the manager's state is already saved.
 */
public class AddNonGPSVehiclesFragment extends DialogFragment {

    /**
     * Card the vehicle is added against, read from the arguments; ApiCall needs its card id and
     * onDestroyView passes it on to reopen the list.
     */
    private Cards mParam1;
    /**
     * Mode sent with the request as text; 0 yields the word "Alloted" in the result message, any
     * other value "re-Alloted".
     */
    private int mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextInputEditText vname;
    /**
     * Progress view shown while either request runs and hidden again in each callback, on success
     * and failure alike.
     */
    private View pbr;
    Toolbar toolbar;
    TextView Submit;
    public Spinner txn_spinner;
    private ApiList api;
    /**
     * Raw text of the latest reply, written by both request callbacks; it keeps its earlier value
     * if a reply has no body.
     */
    private String mydata;

    private final String[] val = {"link", "delink", "move"};

    public AddNonGPSVehiclesFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the card as a Serializable and the mode as an int into the arguments bundle, so both
     * survive recreation of the fragment, which then goes through the empty constructor.
     */
    public static AddNonGPSVehiclesFragment newInstance(Cards param1, int param2) {
        AddNonGPSVehiclesFragment fragment = new AddNonGPSVehiclesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null and mParam2 stays 0.
        if (getArguments() != null) {
            mParam1 = (Cards) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_non_gps_vehicles, container, false);
        LogUtils.debug("hello ", "AddNonGPSVehiclesFragment");
        initialise(view);
        return view;
    }

    private void initialise(View view) {
        pbr = view.findViewById(R.id.pbr);
        Submit = view.findViewById(R.id.submit);
        vname = view.findViewById(R.id.vname);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Add NonGPS Vehicle");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // enqueue returns at once and Retrofit's callback runs later on the main thread, so
        // txn_spinner is assigned below before the type list reaches it.
        ApiCallgetType();
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only name is flagged on the field and nothing is sent;
                // only a non-empty trimmed name reaches ApiCall.
                if (vname.getText().toString().trim().length() == 0) {
                    vname.setError("Field Empty");
                } else {
                    ApiCall();
                }
            }
        });

        txn_spinner = view.findViewById(R.id.txn_spinner);
    }

    private void ApiCall() {
        // No selection exists until the type request has filled the spinner, so a tap before that,
        // or after a failed load, sends nothing.
        if (txn_spinner.getSelectedItem() == null) {
            return;
        }
        pbr.setVisibility(View.VISIBLE);
        RequestBody formBody = new FormBody.Builder()
                .add("usr", AxesTrackApplication.getUserName(getActivity()))
                .add("pwd", AxesTrackApplication.getPassword(getActivity()))
                .add("uId", String.valueOf(AxesTrackApplication.getCurrentUserId(getActivity())))
                .add("cId", String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())))
                .add("vname", String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())))
                .add("vtype", String.valueOf(txn_spinner.getSelectedItem().toString()))
                .add("uname", AxesTrackApplication.getUserName(getActivity()))
                .add("ip", String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())))
                .build();
        api = Apis.getRetro(getActivity()).create(ApiList.class);
        // Arguments go in this order: user name, password, web user id, company id, trimmed
        // vehicle name, the selected type's Id, user name again, local IP, card id, mode as text
        // and provider id.
        Call<ResponseBody> call1 = api.addnongpsvehicle(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(vname.getText().toString().trim()),
                String.valueOf(((VehicleType) txn_spinner.getSelectedItem()).Id),
                AxesTrackApplication.getUserName(getActivity()),
                String.valueOf(Utility.getLocalIpAddress()),
                String.valueOf(mParam1.CardId),
                "" + mParam2,
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                LogUtils.debug("url", "" + call.request().url().url());
                try {
                    if (response.body() != null) {
                        // string() reads the body through, so the text is kept in mydata for the
                        // parses below.
                        mydata = response.body().string();
                        LogUtils.debug("mydata", mydata);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {
                    try {
                        // The reply is first read as a status row; a success text closes the
                        // dialog and shows that text, an error text shows an error alert and
                        // leaves the dialog open for another try.
                        DataGetStatus dataGetStatus = (DataGetStatus) Utility.getJsonToClassObject(mydata, DataGetStatus.class);
                        if (dataGetStatus.Table.get(0).success != null) {
                            AddNonGPSVehiclesFragment.this.dismiss();
                            Utility.showAlerts(getActivity(), "" + dataGetStatus.Table.get(0).success);

                        } else {
                            if (dataGetStatus.Table.get(0).error != null) {
                                Utility.showAlerts(getActivity(), "Error", "" + dataGetStatus.Table.get(0).error);
                            } else {
                                // When the status row has neither field, the same text is parsed
                                // again as a card list and its first row is taken as the updated
                                // card.
                                DataGetCards dataGetCards = (DataGetCards) Utility.getJsonToClassObject(mydata, DataGetCards.class);
                                String s1;
                                // With mode 0 and a row whose CardNumber is 12 and VehicleName is
                                // V1, the message reads "Card 12 Successfully Alloted to V1"; with
                                // mode 1 it says re-Alloted.
                                if (mParam2 == 0)
                                    s1 = "Alloted";
                                else
                                    s1 = "re-Alloted";
                                if (dataGetCards.Table.get(0) == null) {
                                    Utility.showAlerts(getActivity(), "Error", "Card can not be " + s1);

                                } else {
                                    Cards c1 = dataGetCards.Table.get(0);
                                    // The updated card is posted on the default EventBus so
                                    // subscribers elsewhere receive it before this dialog closes.
                                    EventBus.getDefault().post(c1);
                                    AddNonGPSVehiclesFragment.this.dismiss();
                                    Utility.showAlerts(getActivity(), "Card " + c1.CardNumber + " Successfully " + s1 + " to " + c1.VehicleName);
                                }
                            }
                        }


                    } catch (Exception exc) {
                        // Any parse failure, including an empty Table whose get(0) throws, closes
                        // the dialog and only logs the message.
                        AddNonGPSVehiclesFragment.this.dismiss();
                        LogUtils.debug("exc", "" + exc.getMessage());

                    }
                } else {
                    LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                }
                // Progress is hidden for successful and unsuccessful HTTP codes alike; a non-2xx
                // reply is only logged and the dialog stays open.
                pbr.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only hides progress, so the user can press Submit again.
                pbr.setVisibility(View.GONE);
            }
        });
    }

    private void ApiCallgetType() {
        pbr.setVisibility(View.VISIBLE);
        RequestBody formBody = new FormBody.Builder()
                .add("usr", AxesTrackApplication.getUserName(getActivity()))
                .add("pwd", AxesTrackApplication.getPassword(getActivity()))
                .add("uId", String.valueOf(AxesTrackApplication.getCurrentUserId(getActivity())))
                .add("cId", String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())))
                .build();
        api = Apis.getRetro(getActivity()).create(ApiList.class);
        // The type request passes user name, password, web user id, company id and provider id.
        Call<ResponseBody> call1 = api.vehicletype(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                try {
                    if (response.body() != null) {
                        mydata = response.body().string();
                        LogUtils.debug("mydata", mydata);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {
                    try {
                        // The Table rows go straight to VehicleTypeAdapter, which renders each in
                        // vehicle_type_row's myVehicleTypeTv; ApiCall later casts the selected
                        // item back to VehicleType.
                        DataGetVehicalType dataGetVehicalType = (DataGetVehicalType) Utility.getJsonToClassObject(mydata, DataGetVehicalType.class);
                        ArrayList<String> str = new ArrayList<String>();
                        VehicleTypeAdapter adapter = new VehicleTypeAdapter(getActivity(),
                                R.layout.vehicle_type_row, R.id.myVehicleTypeTv, dataGetVehicalType.Table);
                        txn_spinner.setAdapter(adapter);
                        // Preselects list position 10 when the list is long enough.
                        if (adapter.getCount() > 10) {
                            txn_spinner.setSelection(10);
                        }

                    } catch (Exception exc) {
                        // A reply that fails to parse leaves the spinner without an adapter, so
                        // Submit stays inert through the null check in ApiCall.
                        LogUtils.debug("exc", "" + exc.getMessage());

                    }
                } else {
                    LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                }
                pbr.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pbr.setVisibility(View.GONE);
                // If the types cannot be fetched at all the dialog closes, and onDestroyView then
                // brings back the card list.
                AddNonGPSVehiclesFragment.this.dismiss();
            }
        });
    }


    @Override
    public void onDestroy() {
        LogUtils.debug("hello", "destroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.debug("hello", "onDestroyView");
        // This runs on every teardown, both dismissal and configuration change. The card list is
        // shown again with the same card and mode unless the manager's state is already saved.
        FragmentManager fm = getFragmentManager();
        // Showing a dialog after the manager has saved its state would throw
        // IllegalStateException, so in that case the list is not reopened.
        if (fm != null && !fm.isStateSaved()) {
            VehicleCardsListFragment f2 = VehicleCardsListFragment.newInstance(mParam1,mParam2);
            f2.show(fm, VehicleCardsListFragment.class.getName());
        }
    }

}

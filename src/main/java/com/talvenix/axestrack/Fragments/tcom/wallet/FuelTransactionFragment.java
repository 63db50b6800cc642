/*
 * Dialog for adding money to the fuel wallet. On creation it fetches and shows the current fuel
 * balance, and the submit button sends the entered amount as a load request. Both requests read
 * credentials and ids from AxesTrackApplication and run asynchronously through Retrofit, showing
 * the shared progress bar while they wait. A successful load dismisses the dialog and alerts the
 * server's message, while a non-2xx balance reply or a network failure of the balance fetch
 * finishes the host activity.
 */
package com.talvenix.axestrack.Fragments.tcom.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.DataGetStatus;
import com.talvenix.axestrack.Vo.tcom.DataGetWallet;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelTransactionFragment extends DialogFragment {
    EditText amt;
    Toolbar toolbar;
    /**
     * These are the keys under which newInstance stores the two strings and onCreate reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ApiList api;
    private String mydata;
    private String mParam1;
    private String mParam2;
    TextView curr;
    private ProgressBar pbr;
    private TextView submit;

    public static FuelTransactionFragment newInstance(String first, String second) {
        FuelTransactionFragment fragment = new FuelTransactionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, first);
        args.putString(ARG_PARAM2, second);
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
        View view = inflater.inflate(R.layout.fragment_fuel_transaction, container, false);
        initialise(view);
        // The balance fetch starts only after initialise has bound curr and pbr, because its
        // callback writes to both.
        ApiCall2();
        return view;
    }

    private void initialise(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        amt = view.findViewById(R.id.amt);
        curr = view.findViewById(R.id.curr);
        submit = view.findViewById(R.id.submit);
        pbr = view.findViewById(R.id.pbr);
        toolbar.setTitle("Add Funds In Fuel");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only dismisses this dialog and leaves the host screen open.
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAllData();
            }
        });

    }


    private void checkAllData() {
      // Only a blank amount is rejected here. Any other text, such as "abc" or "0", is sent as
      // typed after trimming.
      if (amt.getText().toString().trim().isEmpty()) {
          amt.setError("Enter Amount");
      }else {
          ApiCall();
      }
    }

    private void ApiCall() {
        pbr.setVisibility(View.VISIBLE);
        new FormBody.Builder()
                .add("usr", AxesTrackApplication.getUserName(getActivity()))
                .add("pwd", AxesTrackApplication.getPassword(getActivity()))
                .add("uId", String.valueOf(AxesTrackApplication.getCurrentUserId(getActivity())))
                .add("cId", String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())))
                .add("fcard", "fuel")
                .add("amt", String.valueOf(amt.getText().toString().trim()))
                .add("ip", String.valueOf(Utility.getLocalIpAddress()))
                 .build();
         // The API is kept in a field here, while ApiCall2 uses a local instance.
         api = Apis.getRetro(getActivity()).create(ApiList.class);
         // Arguments are positional: user name, password, web user id, company id, the fixed card
         // type "fuel", the trimmed amount, the device's local IP as text, and the provider id.
         api.loadfuelmoney(AxesTrackApplication.getUserName(getActivity()),
                 AxesTrackApplication.getPassword(getActivity()),
                 String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                 String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                 "fuel",
                 String.valueOf(amt.getText().toString().trim()),
                 String.valueOf(Utility.getLocalIpAddress()),
                 String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))).
                 enqueue(new Callback<ResponseBody>() {
                     @Override
                     public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                         try {
                             // A read failure is only printed. Parsing still proceeds with
                             // whatever mydata holds at that point.
                             mydata = response.body() != null ? response.body().string() : null;
                         } catch (IOException e) {
                             e.printStackTrace();
                         }
                         try {
                             DataGetStatus dataGetStatus = (DataGetStatus) Utility.getJsonToClassObject(mydata, DataGetStatus.class);
                             // A missing success field counts as failure and shows the error text.
                             // That text reads "null" when the server sent no error either,
                             // because "" + null gives "null".
                             if (dataGetStatus.Table.get(0).success == null) {
                                 Utility.showAlerts(getActivity(), "Error", "" + dataGetStatus.Table.get(0).error);
                             } else {
                                 // The dialog is dismissed first, and the alert is then shown with
                                 // the activity as its context.
                                 FuelTransactionFragment.this.dismiss();
                                 Utility.showAlerts(getActivity(), "Request Raised", "" + dataGetStatus.Table.get(0).success);
                             }
                         }catch (Exception ex){
                             // Any parse or lookup failure, such as a null body or an empty Table,
                             // closes the dialog without showing a message.
                             FuelTransactionFragment.this.dismiss();
                         }
                         pbr.setVisibility(View.GONE);
                     }

                     @Override
                     public void onFailure(Call<ResponseBody> call, Throwable t) {
                         // On network failure the dialog stays open with the typed amount kept, so
                         // submit can be pressed again.
                         pbr.setVisibility(View.GONE);
                     }
                 });
    }

    private void ApiCall2() {
        pbr.setVisibility(View.VISIBLE);
        ApiList api = Apis.getRetro(getActivity()).create(ApiList.class);
        api.getbal(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            mydata = response.body() != null ? response.body().string() : null;
                            try {
                                if (response.isSuccessful()) {
                                    DataGetWallet dataGetWallet = (DataGetWallet) Utility.getJsonToClassObject(mydata, DataGetWallet.class);
                                    // The balance comes from the first array element's Fuel_Bal. A
                                    // value of 500 is shown as "Curr. Bal. ₹  500".
                                    curr.setText("Curr. Bal. " + "₹" + "  " + dataGetWallet.Table[0].Fuel_Bal);
                                } else {
                                    // A non-2xx balance response finishes the whole host activity,
                                    // not only this dialog.
                                    getActivity().finish();
                                }
                            } catch (Exception ex) {
                                // Parse failures, such as a null body or an empty array, are only
                                // logged, and the balance text stays unset.
                                LogUtils.debug("exc", "" + ex.getMessage());
                            }
                            pbr.setVisibility(View.GONE);

                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On failure the progress bar is hidden, and the host activity is finished
                        // only if this dialog is still attached.
                        pbr.setVisibility(View.GONE);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                });
    }
}

/*
 * Shows the user's wallet balances fetched from the server and gives buttons to reach the other
 * wallet screens. onViewCreated and the refresh button both run ApiCall. Its response writes the
 * main and fuel balances from the first table row and hides the fuel and third balance rows when
 * their value is zero. An unsuccessful status or a network failure closes the hosting activity.
 * The navigation buttons swap the content of tcom_main_container through TcomActivity.FM or open a
 * dialog.
 */
package com.talvenix.axestrack.Fragments.tcom.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.TcomActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.DataGetWallet;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class WalletFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ProgressBar pbr;
    Response response;
    private String mydata, mydata1;
    private LinearLayout rqst;
    private String mParam1;
    private String mParam2;
    private TextView money, f_money, h_money;
    private LinearLayout Add_money_in_fuel_wallet, ll_f, ll_h;

    public WalletFragment() {
        // Required empty public constructor
    }

    /**
     * Both arguments are stored and read back in onCreate; the shown code never uses them
     * afterwards.
     */
    public static WalletFragment newInstance(String param1, String param2) {
        WalletFragment fragment = new WalletFragment();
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
        response = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_wallet, container, false);

        initialise(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The request is started only after initialise has found the views, because the callback
        // writes balances into them.
        ApiCall();


    }

    private void ApiCall() {
        pbr.setVisibility(View.VISIBLE);
        ApiList apiInterface = Apis.getRetro(getActivity()).create(ApiList.class);
        Call<ResponseBody> dataCall;
        // Asks for balances using the stored credentials plus the web user, company and provider
        // ids.
        dataCall = apiInterface.getbal(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));

        dataCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    mydata = response.body() != null ? response.body().string() : null;
                    try {
                        if (response.isSuccessful()) {
                            DataGetWallet user = (DataGetWallet) Utility.getJsonToClassObject(mydata, DataGetWallet.class);
                            money.setText("\u20B9  " + user.Table[0].Wallet_Bal);
                            f_money.setText("\u20B9  " + user.Table[0].Fuel_Bal);
                            // A zero balance hides that row, for example Fuel_Bal 0 hides ll_f;
                            // any other value shows it.
                            ll_f.setVisibility(user.Table[0].Fuel_Bal == 0 ? View.GONE : View.VISIBLE);
                            ll_h.setVisibility(user.Table[0].Happay_Bal == 0 ? View.GONE : View.VISIBLE);

                        } else {
                            // A non-success status closes the whole hosting activity, not just
                            // this page.
                            getActivity().finish();
                            LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                        }
                    } catch (Exception e) {
                        LogUtils.debug("exc", "" + e.getMessage());
                    }


                    // Reached after success, error status or a parse exception, since the inner
                    // catch absorbs those.
                    pbr.setVisibility(View.GONE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure also closes the activity, but only while the fragment is
                // attached.
                pbr.setVisibility(View.GONE);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    private void initialise(View v) {
        money = (TextView) v.findViewById(R.id.money);
        Add_money_in_fuel_wallet = (LinearLayout) v.findViewById(R.id.Add_money_in_fuel_wallet);
        rqst = (LinearLayout) v.findViewById(R.id.rqst);
        pbr = (ProgressBar) v.findViewById(R.id.pbr);
        f_money = (TextView) v.findViewById(R.id.f_money);
        h_money = (TextView) v.findViewById(R.id.h_money);
        ll_h = (LinearLayout) v.findViewById(R.id.ll_h);
        ll_f = (LinearLayout) v.findViewById(R.id.ll_f);
        // Refresh repeats the same request and overwrites the shown balances.
        v.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiCall();
            }
        });
        v.findViewById(R.id.rqst).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The passed true is the last argument to Utility.replaceFragment, whose behaviour
                // is not shown here.
                Utility.replaceFragment(TcomActivity.FM,R.id.tcom_main_container,RaiseTransactionFragment.newInstance("", ""),RaiseTransactionFragment.class.getName(),true);
            }
        });
        v.findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History opens the transaction list for the "main" wallet type.
                Utility.replaceFragment(TcomActivity.FM,R.id.tcom_main_container,WalletTransactionsFragment.newInstance("main", ""),WalletTransactionsFragment.class.getName(),true);
            }
        });
        v.findViewById(R.id.ll_f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the fuel balance row opens the same "main" transaction list as the
                // history button.
                Utility.replaceFragment(TcomActivity.FM,R.id.tcom_main_container,WalletTransactionsFragment.newInstance("main", ""),WalletTransactionsFragment.class.getName(),true);
            }
        });
        v.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        v.findViewById(R.id.Add_money_in_fuel_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown as a dialog on the activity's fragment manager rather than replacing the
                // main container.
                FuelTransactionFragment.newInstance("", "").show(getActivity().getSupportFragmentManager(), FuelTransactionFragment.class.getName());
            }
        });
        // The third balance text is fixed and never replaced by the response, which only toggles
        // that row's visibility.
        h_money.setText("Coming Soon..");
    }


}

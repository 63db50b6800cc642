/*
 * Fetches the user's filed insurance requests with the stored credentials and ids, shows them in a
 * list, and sends a tapped row to the next step according to its status. onCreateView finds the
 * views, sets up the toolbar, refresh listener and Retrofit ApiList, and only then starts the
 * first fetch; a pull-to-refresh runs the same fetch again. The adapter reports taps through
 * callback, which shows a toast, opens the quotes or form screen, or asks for a payment mode and
 * posts a status change. The chosen payment mode and the parsed row data are kept in fields, and
 * the status-change response reads them again to pick the next screen.
 */
package com.talvenix.axestrack.Fragments.Insurance;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvenix.axestrack.Adapter.CheckFilesSinsAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.InsuranceQuoteListInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.insuranceModels.QuotesModel;
import com.talvenix.axestrack.Vo.tcom.AwsImagesContainer;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to CheckFilesSinsAdapter as the InsuranceQuoteListInterface, so row taps come back
 * into callback.
 */
public class CheckFileSinsFragment extends Fragment implements InsuranceQuoteListInterface {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView rv;

    private Toolbar toolbar;
    private SwipeRefreshLayout swipeToRefresh;
    private ApiList api;
    private Call<ResponseBody> apiList;
    private String data;
    private TextView tvNoDataFound;
    private ArrayList<QuotesModel> quotearrayList;
    private QuotesModel quotesModel;
    /**
     * The order matters: callback maps dialog index 0 to link payment and index 1 to bank
     * transfer.
     */
    private CharSequence paymentMode[] = {"Through Link", "Bank Transfer"};
    private ProgressBar pbr;
    /**
     * Set by the payment dialog and read again when the status-change response arrives; it stays
     * empty until the user picks a mode.
     */
    private String strPaymentMode = "";
    private ProgressDialog progressBar;
    /**
     * Built from the tapped row's data in callback, given the payment method by the dialog, and
     * read again for the payment link after the status update.
     */
    private AwsImagesContainer awsImagesContainer;
    private List<CheckFiledInsuranceModelNew.Table> arrayList = new ArrayList<>();
    /**
     * Status code sent with the update: 11 for link payment, 9 for bank transfer.
     */
    private String strStatus="";


    /**
     * Both strings go into the argument bundle so they survive fragment recreation; onCreate reads
     * them back.
     */
    public static CheckFileSinsFragment newInstance(String param1, String param2) {
        CheckFileSinsFragment fragment = new CheckFileSinsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public CheckFileSinsFragment() {
        // Required empty public constructor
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
        View view = inflater.inflate(R.layout.fragment_check_file_sins, container, false);
        // Views must be found first, and api must exist before the fetch, because
        // getCheckFiledInsApiCall uses both api and swipeToRefresh.
        getIds(view);
        setUpToolBar();
        handleListeners();
        initializations();
        getCheckFiledInsApiCall();
        return view;
    }

    private void getIds(View view) {
        rv = view.findViewById(R.id.rv_check_list);
        toolbar = view.findViewById(R.id.toolbar);
        swipeToRefresh = view.findViewById(R.id.swip_refresh);
        tvNoDataFound = view.findViewById(R.id.tv_no_data);
    }

    private void setUpToolBar() {
        toolbar.setTitle(R.string.My_Insurance);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    private void handleListeners() {

    }

    private void initializations() {
        // This one ApiList instance serves both the list fetch and the status update.
        api = Apis.getRetro(getActivity()).create(ApiList.class);

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull repeats the full fetch, and both callbacks of that call clear the
                // spinner.
                getCheckFiledInsApiCall();
            }
        });

        swipeToRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
    }

    /**
     * Each call builds a new layout manager and adapter, so every refresh replaces the whole list
     * instead of updating the old adapter.
     */
    public void setAdapter(List<CheckFiledInsuranceModelNew.Table> list) {

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);

        CheckFilesSinsAdapter adapter = new CheckFilesSinsAdapter(getActivity(),
                list, this);
        rv.setAdapter(adapter);
    }


    private void getCheckFiledInsApiCall() {
        // The spinner shows for the first load as well as for pulls; every callback branch below
        // turns it off.
        swipeToRefresh.setRefreshing(true);
        // The numeric user, company and provider ids are sent as strings together with the stored
        // user name and password.
        Call<ResponseBody> call = api.getCheckFileSins(AxesTrackApplication.getUserName(getActivity())
                , AxesTrackApplication.getPassword(getActivity())
                , String.valueOf(AxesTrackApplication.getWebUserId(getActivity()))
                , String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity()))
                , String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // data is a field, so it keeps whatever the previous call stored until
                        // this read succeeds; a failed read is handled as a failed call.
                        data = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFailure(call, e);
                        return;
                    }
                    // A successful read hides the empty message before parsing, even if the
                    // returned table has no rows.
                    tvNoDataFound.setVisibility(View.GONE);
                    CheckFiledInsuranceModelNew checkFiledInsuranceModelNew = new CheckFiledInsuranceModelNew();
                    Gson gson = new Gson();
                    // Gson maps the response's top-level "Table" array into
                    // CheckFiledInsuranceModelNew, and that list becomes the adapter's data.
                    checkFiledInsuranceModelNew = gson.fromJson(data, CheckFiledInsuranceModelNew.class);
                    arrayList = checkFiledInsuranceModelNew.getTable();
                    setAdapter(arrayList);
                    swipeToRefresh.setRefreshing(false);

                } else {
                    swipeToRefresh.setRefreshing(false);
                    // An HTTP error only stops the spinner and logs the message; the current list
                    // and empty-text state stay as they were.
                    LogUtils.debug("response " + response.isSuccessful(), response.message().toString());

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                swipeToRefresh.setRefreshing(false);
                // A network or read failure shows the empty message but leaves any list already on
                // screen.
                tvNoDataFound.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Parses insData into awsImagesContainer first so the payment branch can add to it. Status 5
     * shows a toast, 2 or 3 opens the quote list with insJson and insType, 4 reopens the form with
     * insData and the id, and 8 asks for a payment mode; other statuses do nothing beyond the
     * parse.
     */
    @Override
    public void callback(String insJson,Integer insId, Integer status, String insType, String insData, String strEmailId, String strAmount) {
        awsImagesContainer=new AwsImagesContainer();
        awsImagesContainer=new Gson().fromJson(insData,AwsImagesContainer.class);
        if (status == 5) {
            Toast.makeText(getActivity(), "In Process", Toast.LENGTH_SHORT).show();
        }else if(status==2||status==3){
            Utility.replaceFragment(getActivity().getSupportFragmentManager(),
                    R.id.container_insurance, FrequentQuotesFragment.newInstance(insJson, insType),
                    FrequentQuotesFragment.class.getName(), true);

        }else if (status == 4) {
            Fragment fragment=InsuranceFormFragment.newInstance(true, insData, String.valueOf(insId));
            Utility.replaceFragment(getActivity().getSupportFragmentManager(),
                    R.id.container_insurance, fragment,
                    fragment.getClass().getName(), true);
        }else if(status==8){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle("Payment Mode");
            builder.setItems(paymentMode, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Tapping "Through Link" sends status 11 with mode link; tapping "Bank
                    // Transfer" sends status 9 with mode bank and later opens the proof upload
                    // screen.
                    switch (i) {
                        case 0:
                            strPaymentMode="link";
                            strStatus="11";
                            break;

                        case 1:
                            strPaymentMode="bank";
                            strStatus="9";
                            break;

                    }
                    // The container is serialized again with the method set, so the server
                    // receives the row's data plus the chosen payment method.
                    awsImagesContainer.setPaymentMethod(strPaymentMode);
                    String JSON = new GsonBuilder()
                            .create()
                            .toJson(awsImagesContainer);
                    updateStatusApiCall(String.valueOf(insId), strStatus, JSON, strEmailId,strAmount);
                }

            });

            builder.show();

        }
    }

    /**
     * Creates a new spinner dialog on each call and stores it in progressBar so the response
     * handlers can dismiss it; a touch outside does not close it.
     */
    private void showDailog()
    {
        progressBar=new ProgressDialog(getActivity());
        progressBar.setMessage("Please Wait ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.show();
    }

    /**
     * Sends the id, status, JSON and email; strAmount is not sent here but is passed on to the
     * bank proof screen.
     */
    private void updateStatusApiCall(String strInsId, String strStatus, String JSON, String strEmailId, String strAmount) {
        showDailog();
        Call<ResponseBody> call = api.changeStatus(strInsId, strStatus, JSON, strEmailId);
        apiList = call;
        apiList.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    progressBar.dismiss();
                    try {
                        String data = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The fragment may have been detached while the request ran, so it returns
                    // before using the activity.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "Status Updated", Toast.LENGTH_SHORT).show();
                    // Reads the mode field set by the dialog: link opens the payment page at
                    // awsImagesContainer's payment link, and bank opens the proof upload screen
                    // with all the request values.
                    if(strPaymentMode.equals("link")){
                        Utility.replaceFragment(getActivity().getSupportFragmentManager(),
                                R.id.container_insurance, WebViewInsurancePaymentFragment.newInstance(awsImagesContainer.getPaymentLink(),""),
                                WebViewInsurancePaymentFragment.class.getName(), true);
                    }else if(strPaymentMode.equals("bank")){

                        Utility.replaceFragment(getActivity().getSupportFragmentManager(),
                                R.id.container_insurance, UploadProofInsuranceFragment.newInstance(strInsId,strStatus,strPaymentMode,JSON,strEmailId,strAmount),
                                UploadProofInsuranceFragment.class.getName(), true);
                    }

                } else {
                    // A non-success response closes the spinner without any message.
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });

    }

}

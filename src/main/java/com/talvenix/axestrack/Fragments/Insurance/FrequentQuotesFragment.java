/*
 * Shows the quotes passed in as JSON for one insurance request and lets the user pick one.
 * onCreate reads the quote JSON and insurance type from the arguments. initializations parses the
 * JSON as third-party quotes when the type is "1" and as comprehensive quotes otherwise, and
 * setAdapter then gives both lists and the insurance id to FrequentQuotesAdapter. A tapped quote
 * comes back through callback, which asks for confirmation and posts the choice; on success the
 * InsDetails of the first returned row opens the insurance form.
 */
package com.talvenix.axestrack.Fragments.Insurance;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvenix.axestrack.Adapter.FrequentQuotesAdapter;
import com.talvenix.axestrack.CustomObserver.FrequentQuotesListInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.insuranceModels.ComprehensiveQuoteModel;
import com.talvenix.axestrack.Vo.insuranceModels.ThirdPartyQuoteModel;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to FrequentQuotesAdapter as the FrequentQuotesListInterface, so quote selections
 * arrive in callback.
 */
public class FrequentQuotesFragment extends Fragment implements FrequentQuotesListInterface {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String responseData;
    private String insType;
    private RecyclerView rv;
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeToRefresh;
    /**
     * Both lists start empty and only the one matching insType is replaced, so the other one
     * reaches the adapter still empty.
     */
    private List<ThirdPartyQuoteModel.ThirdPartyQuote> arrayListThirdPartyQuote = new ArrayList<>();
    private List<ComprehensiveQuoteModel.QuoteList> arrayListComprehensiveQuote = new ArrayList<>();
    private ApiList api;
    private Call<ResponseBody> apiList;
    private ProgressDialog progressBar;
    /**
     * Taken from whichever quote model is parsed; it stays empty until initializations runs.
     */
    private String insuranceId = "";
    private TextView tvNoDataFound;


    public static FrequentQuotesFragment newInstance(String param1, String param2) {
        FrequentQuotesFragment fragment = new FrequentQuotesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FrequentQuotesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // ARG_PARAM1 carries the quote JSON and ARG_PARAM2 the insurance type, matching the
            // insJson and insType that CheckFileSinsFragment passes.
            responseData = getArguments().getString(ARG_PARAM1);
            insType = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_frequent_quotes, container, false);
        getIds(view);
        setUpToolBar();
        handleListeners();
        initializations();
        // Must come after initializations, which fills the lists and insuranceId that the adapter
        // receives.
        setAdapter();
        return view;
    }

    private void getIds(View view) {
        rv = view.findViewById(R.id.recycler_view);
        toolbar = view.findViewById(R.id.toolbar);
        swipeToRefresh=view.findViewById(R.id.swip_refresh);
        tvNoDataFound=view.findViewById(R.id.tv_no_data);
    }

    private void setUpToolBar() {
        toolbar.setTitle(R.string.Final_Quotes);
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
        api = Apis.getRetro(getActivity()).create(ApiList.class);

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only stops the spinner, since the quotes come from the arguments and
                // there is no request to repeat.
                swipeToRefresh.setRefreshing(false);
            }
        });

        // For example, type "1" is parsed as ThirdPartyQuoteModel, and any other value such as "2"
        // is parsed as ComprehensiveQuoteModel.
        if(insType.equals("1")){

            ThirdPartyQuoteModel thirdPartyQuoteModel=new ThirdPartyQuoteModel();
            Gson gson = new Gson();
            thirdPartyQuoteModel = gson.fromJson(responseData, ThirdPartyQuoteModel.class);
            arrayListThirdPartyQuote =thirdPartyQuoteModel.getThirdPartyQuotes();

            insuranceId=thirdPartyQuoteModel.getInsuranceId();
        }else{
            ComprehensiveQuoteModel comprehensiveQuoteModel=new ComprehensiveQuoteModel();
            Gson gson = new Gson();
            comprehensiveQuoteModel = gson.fromJson(responseData, ComprehensiveQuoteModel.class);
            arrayListComprehensiveQuote =comprehensiveQuoteModel.getQuoteList();
            insuranceId=comprehensiveQuoteModel.getInsuranceId();
        }
    }

    public void setAdapter() {

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);

        // The adapter gets both lists and insType, so it can show whichever list matches the type.
        FrequentQuotesAdapter adapter = new FrequentQuotesAdapter(getActivity(),this,
                arrayListThirdPartyQuote,insType,arrayListComprehensiveQuote,insuranceId);
        rv.setAdapter(adapter);
    }

    @Override
    public void callback(String strInsId, String strInsurerName, String strInsurerAmount) {
        AlertDialog ad = new AlertDialog.Builder(getActivity())

                .setMessage("Are you sure want to select this quote ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getVerifiedDataApiCall(strInsId, strInsurerName, strInsurerAmount);
                    }
                })
                .setNegativeButton("No", null)
                .show();

    }

    /**
     * Creates a new spinner dialog on each call so the response handlers can dismiss the current
     * one; a touch outside does not close it.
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

    private void getVerifiedDataApiCall(String strInsId, String strInsurerName, String strInsurerAmount) {
        showDailog();
        // Posts the insurance id with the chosen insurer's name and amount, as reported by the
        // adapter.
        Call<ResponseBody> call = api.getVerifiedInsurance(strInsId, strInsurerName, strInsurerAmount);
        apiList = call;
        apiList.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    progressBar.dismiss();
                    String data = null;
                    try {
                        data = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Only the first element of the "Table" array is used; a missing key or empty
                    // array throws JSONException, which is logged, and the user stays on this
                    // screen.
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray jsonArray = jsonObject.getJSONArray("Table");
                        JSONObject j = jsonArray.getJSONObject(0);

                        String insJson=j.optString("InsDetails");
                        // optString returns "" for a missing key, so an absent InsDetails means no
                        // navigation.
                        if(!insJson.equals("")){

                            // The form opens with the returned details and the same insurance id
                            // that was sent in this call.
                            Utility.replaceFragment(getActivity().getSupportFragmentManager(),
                                    R.id.container_insurance, InsuranceFormFragment.newInstance(true, insJson, strInsId),
                                    InsuranceFormFragment.class.getName(), true);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A non-success response closes the spinner without telling the user.
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.dismiss();
                // Network failures, unlike HTTP errors, show a toast.
                Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

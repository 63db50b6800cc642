/*
 * Shows a per-vehicle kilometre summary as a vertical list plus a horizontal graph strip, both
 * built from one KmsSummary list. When the view is created, a non-empty list cached in
 * AxesTrackApplication is reused; otherwise the refresh spinner is shown and GetKmsSummaryVolley
 * fetches the report. That fetch parses the JSON into KmsSummary entries, stores them in the
 * application cache, then binds the list and graph adapters. Pull-to-refresh repeats the fetch,
 * and the search menu item filters the shown rows by vehicle name through searchvehicle. Without a
 * connection, the container is replaced by TapToRetry, and the back button swaps in a new
 * VehicleListActivity.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvenix.axestrack.Adapter.KmsGraphAdapter;
import com.talvenix.axestrack.Adapter.KmsSummaryAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Model.KmSummaryModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.KmsSummary;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KmsSummaryActivity extends Fragment implements DialogMessageBox.NoticeDialogListener{
    RecyclerView recyclerView;
    public Context context;
    SwipeRefreshLayout refreshLayout;
    View kmsview;
    /**
     * Full list of rows from the last fetch or the cache. searchlist holds only the rows matching
     * the current query, so a search never shrinks this list.
     */
    ArrayList<KmsSummary> kmsSummaryList ;
    ArrayList<KmsSummary> searchlist ;
    private SearchView searchview;
    FloatingActionButton back;
    private RecyclerView recyclerViewGraph;

    public KmsSummaryActivity (){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        kmsview = inflater.inflate(R.layout.kms_summary, container, false);
        context = kmsview.getContext();

        back = (FloatingActionButton) kmsview.findViewById(R.id.backKms);
        recyclerView = kmsview.findViewById(R.id.kms_summary_listView);
        recyclerViewGraph = kmsview.findViewById(R.id.recyclerView);

        refreshLayout = kmsview.findViewById(R.id.swipeContinerKmsSummary);


        LinearLayoutManager llm = new LinearLayoutManager(kmsview.getContext().getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        setHasOptionsMenu(true);

        if (AxesTrackApplication.getThemenew(context) == 0){
            back.setImageResource(R.drawable.ic_back_dark);
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
        }
        else{
            back.setImageResource(R.drawable.ic_back_light);
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));

        }

        // A null cache and an empty cache both lead to a network fetch; only a non-empty cache is
        // shown without one.
        if(AxesTrackApplication.getKmsSummaryList() == null){
            // Posting the call defers it until the layout has been attached, so the spinner is
            // drawn while the fetch runs.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
            GetKmsSummaryVolley();
        } else if ( AxesTrackApplication.getKmsSummaryList().size()>0) {
            kmsSummaryList = AxesTrackApplication.getKmsSummaryList();
            setupGraph();
            KmsSummaryAdapter trackingadapter = new KmsSummaryAdapter(context.getApplicationContext(), kmsSummaryList);
            recyclerView.setAdapter(trackingadapter);
        }else{
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
            GetKmsSummaryVolley();

        }
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A fresh VehicleListActivity replaces this fragment without a back-stack entry,
                // so back does not return here.
                VehicleListActivity vt = new VehicleListActivity();

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_body, vt);
                transaction.commit();
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Vehicle List");
            }
        });

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                GetKmsSummaryVolley();
            }
        });

        return kmsview;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.vehiclelist_menu,menu);
        super.onCreateOptionsMenu(menu,menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The search view is configured on each selection and receives a new listener each time.
        // With 12 rows the hint reads "12 Vehicle"; an empty list instead gives a toast that
        // depends on whether a fetch is still running.
        if (item.getItemId() == R.id.searchView) {
            searchview = (SearchView) item.getActionView();

            final EditText txtSearch = (EditText) searchview.findViewById(androidx.appcompat.R.id.search_src_text);
            txtSearch.setTextColor(getResources().getColor(R.color.white));
            txtSearch.setHintTextColor(getResources().getColor(R.color.white));
            if (kmsSummaryList.size() == 0) {
                if (refreshLayout.isRefreshing()) {
                    Toast.makeText(kmsview.getContext(), "Please wait for processing completed", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(kmsview.getContext(), "There is no item in list please pull to refresh the list", Toast.LENGTH_LONG).show();
                }
            }
            if ((kmsSummaryList.size() != 0)) {
                searchview.setQueryHint(kmsSummaryList.size() + " Vehicle");
            }

            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String newText) {
                    searchvehicle(newText);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    searchvehicle(newText);
                    return true;
                }
            };
            searchview.setOnQueryTextListener(queryTextListener);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The tag is built from the base URL, company id, timezone offset and user id. In both
            // branches the spinner is switched off, and any exception here is ignored.
            String tag_string_req = Axestrack.Url_Path + "mobiledata/getkmsdata/" + AxesTrackApplication.getWebCompanyId(context) + "/" + Utility.getCurrentTimezoneOffset(getContext()) + "/" + AxesTrackApplication.getWebUserId(context);
            if (AxesTrackApplication.getInstance(kmsview.getContext()).isPanding(tag_string_req)) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            } else {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onDialogPositiveClick(DialogMessageBox dialog) {
        // Only message boxes of type 2 lead to logout; every other type and the negative button do
        // nothing here.
        if (dialog.getMessageBoxType() == 2) {
            Logout();
        }
    }

    @Override
    public void onDialogNegativeClick(DialogMessageBox dialog) {

    }

    public void Logout() {
        Utility.Logout_Task(context);
        // The host activity is finished right after Utility.Logout_Task runs.
        getActivity().finish();
    }

    public void GetKmsSummaryVolley() {
        // Collapses and unfocuses the search view, so a reload shows the full list without an old
        // query still sitting in the box.
        if (searchview != null) {
            searchview.setIconified(true);
            searchview.clearFocus();
        }


        // A slow connection only produces a warning; the fetch still goes ahead when the
        // connectivity check below passes.
        if (!Utility.isConnectedFast(kmsview.getContext().getApplicationContext())) {
            Toast.makeText(kmsview.getContext().getApplicationContext(), "You are using slow internet,it might take more time to load...", Toast.LENGTH_LONG).show();
        }
        if (Utility.isConnectedToInternet(kmsview.getContext())) {

            // The list is rebuilt from scratch on every fetch, so repeated refreshes do not append
            // duplicates.
            kmsSummaryList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();

            ApiList api= ApiClient.getClient(requireContext()).create(ApiList.class);
            KmSummaryModel  model= new KmSummaryModel();
            // The request body asks for the "kmsummary" report type with forApp set to 1.
            model.setReporttype("kmsummary");
            model.setForApp(1);

            Call<ResponseBody> call= api.kmSummary(model);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-2xx status skips parsing and toasts, and only clears the spinner
                    // below.
                    if(response.isSuccessful()){
                        try {
                            // Expects {"success": bool, "data": [...]}. Every field of each entry
                            // is read with getString, so a missing key throws JSONException, which
                            // shows the failure message.
                            JSONObject object= new JSONObject(response.body().string());
                            if(object.getBoolean("success")){
                                JSONArray array= object.getJSONArray("data");
                                for(int i=0;i<array.length();i++){
                                    JSONObject obj= array.getJSONObject(i);
                                    String vehicle,driver,mobile,odometer,today,yesterday,month;

                                    vehicle= obj.getString("vehicle");
                                    driver= obj.getString("driver");
                                    mobile= obj.getString("mobile");
                                    odometer= obj.getString("odometer");
                                    today= obj.getString("today");
                                    yesterday= obj.getString("yesterday");
                                    month= obj.getString("month");

                                    // Rows are numbered from 1 in response order, so the third
                                    // array entry gets serial 3.
                                    KmsSummary kmsSummary = new KmsSummary(i+1, vehicle, driver,mobile,odometer,today,yesterday,month);
                                    kmsSummaryList.add(kmsSummary);

                                    // The growing list is handed to the application cache and read
                                    // back on each pass, so the cache holds every parsed row when
                                    // the loop ends.
                                    AxesTrackApplication.setKmsSummaryList(kmsSummaryList);
                                    kmsSummaryList = AxesTrackApplication.getKmsSummaryList();

                                    KmsSummaryAdapter trackingadapter = new KmsSummaryAdapter(context.getApplicationContext(), kmsSummaryList);
                                    recyclerView.setAdapter(trackingadapter);
                                }
                                // The graph is built only when the data array had at least one
                                // entry.
                                if (kmsSummaryList.size() > 0) {
                                    setupGraph();
                                }
                            }else{
                                // The server's "msg" text is shown when present, otherwise "No
                                // data found!".
                                String msg= object.optString("msg","No data found!");
                                Toast.makeText(kmsview.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (IOException | JSONException e) {
                            Toast.makeText(kmsview.getContext(), "Failed to get the report data", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Runs after any response, successful or not, so the spinner is cleared once
                    // the call completes.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(kmsview.getContext(), "Failed to get the report data", Toast.LENGTH_SHORT).show();
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            });

        } else {
            // The retry screen is added to the back stack, so pressing back returns to this
            // fragment.
            TapToRetry tpr = new TapToRetry();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.container_body, tpr);
            transaction.commit();
        }

    }
    /**
     * Builds a client with 40-second connect, read and write timeouts, body-level logging, and an
     * interceptor that sets a JSON Content-Type and an AuthToken header on each request.
     */
    private OkHttpClient getFvtHeaders() {
        String AuthToken = AxesTrackApplication.getAuthToken(context);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor);
        httpClient.addInterceptor(httpLoggingInterceptor);
        // The token is read once when the client is built, so a token changed afterwards needs a
        // new client.
        httpClient.addInterceptor((Interceptor.Chain chain) -> {
            Request.Builder ongoing = chain.request().newBuilder();
            ongoing.header("Content-Type", "application/json");
            ongoing.header("AuthToken", AuthToken);
            return chain.proceed(ongoing.build());
        });
        return httpClient.build();
    }

    private void setupGraph() {
        // Each call installs a new horizontal layout manager and a new graph adapter over the
        // current full list.
        recyclerViewGraph.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        KmsGraphAdapter kmsGraphAdapter = new KmsGraphAdapter(getActivity(), kmsSummaryList,null);
        recyclerViewGraph.setAdapter(kmsGraphAdapter);
    }

    public void searchvehicle(String newText) {
        // A fresh result list is built on each keystroke. The query is matched as a
        // case-insensitive substring, so "ab" matches "KAB 12", and an empty query matches every
        // name. When the full list is empty the loop never runs, and the rows on screen stay as
        // they were.
        searchlist = new ArrayList<>();
        for (int i = 0; i < kmsSummaryList.size(); i++) {
            String vname = kmsSummaryList.get(i).getVehicle();
            // the query is matched as plain text, not as a regular expression
            Pattern repati = Pattern.compile(Pattern.quote(newText), Pattern.CASE_INSENSITIVE);
            Matcher matcher = repati.matcher(vname);
            if (matcher.find()) {
                searchlist.add(kmsSummaryList.get(i));
            }
            KmsSummaryAdapter trackingadapter = new KmsSummaryAdapter(context.getApplicationContext(), searchlist);
            recyclerView.setAdapter(trackingadapter);
        }
    }
}

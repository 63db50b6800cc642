package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Fragments.DialogFragments.GraphicalFilter;
import com.talvenix.axestrack.Model.CheckPendingPaymentRequest;
import com.talvenix.axestrack.Model.CheckPendingPaymentResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fragment that lists vehicles as cards and hosts the filter dialog, chart links, sort toggle and
 * pull-to-refresh. savelist is the list the filters start from; vehicleList is the one the sort
 * and search use.
 */
public class VehicleListActivity extends Fragment implements View.OnClickListener, DialogMessageBox.NoticeDialogListener, Home.OnClickDonut, TextToSpeech.OnInitListener {

    private GroupFilterForHomeFragment groupFilterForHomeFragment;
    private TripFilterForHomeFragment tripFilterForHomeFragment;
    private IdleFilterForHomeFragment idleFilterForHomeFragment;
    private DelayFilterForHomeFragment delayFilterForHomeFragment;
    public Activity context;
    public ArrayList<VehicleInfo> OrgVehicleList = new ArrayList<>();
    public ArrayList<VehicleInfo> vehicleList, savelist;
    private ArrayList<String> groupArrayList = new ArrayList<>();
    private ArrayList<String> tripStatusArrayList = new ArrayList<>();
    public boolean isSortingToggled = false;
    RecyclerView recyclerView;
    View vehiclelistview;
    private VehicleListCardAdapter listAdapter;
    private VehicleListCardAdapter listAdapternew;
    private VehicleCardInterface mVehicleCardInterface;
    private SearchView searchview;
    private SwipeRefreshLayout swipeContainer;
    private TextToSpeech ttobj;
    private Retrofit.Builder builder;

    /**
     * Builds and shows the bottom-anchored filter dialog. The dark layout is used when getThemenew
     * returns 0.
     */
    public Dialog dialogCommonCode(int theme) {
        // Create custom dialog object
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (AxesTrackApplication.getThemenew(context) == 0) {
            dialog.setContentView(R.layout.filter_new_screen_dark);
        } else {
            dialog.setContentView(R.layout.filter_new_screen);
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // With BOTTOM gravity, y is the offset up from the bottom edge, here 100 px.
        wlp.y = 100;
        wlp.gravity = Gravity.BOTTOM;
        // Clears the blur flag so the screen behind is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;      //flag for background blur
        wlp.windowAnimations = R.style.DialogAnimation_2;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Transparent window background so only the layout's own shape is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);                //background of dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        LinearLayout treemap = (LinearLayout) dialog.findViewById(R.id.treeMap);
        // A view holds one click listener, so the listener set on treemap further down replaces
        // this one.
        treemap.setOnClickListener(this);
        LinearLayout vehice_status = (LinearLayout) dialog.findViewById(R.id.vehicle_status);
        LinearLayout trip_status = (LinearLayout) dialog.findViewById(R.id.trip_status);
        LinearLayout group_filter = (LinearLayout) dialog.findViewById(R.id.group_filter);
        LinearLayout ll_transparent_layout = (LinearLayout) dialog.findViewById(R.id.ll_transparent_layout);
        ll_transparent_layout.setOnClickListener(v -> dialog.dismiss());
        // Rebuilt from savelist each time the dialog opens; savelist must be non-null. Null and
        // empty groups are skipped. Duplicates are kept, since only whether the list is empty
        // matters here.
        groupArrayList.clear();
        for (int i = 0; i < savelist.size(); i++) {
            if (savelist.get(i).getGroup() == null) {
                continue;
            }
            if (!savelist.get(i).getGroup().equals("")) {
                groupArrayList.add(savelist.get(i).getGroup());
            }
        }
        // The group option is shown only if at least one vehicle has a non-empty group.
        if (groupArrayList != null && groupArrayList.size() > 0) {
            group_filter.setVisibility(View.VISIBLE);
        } else {
            group_filter.setVisibility(View.GONE);
        }
        // Same rule for trip status: the option is shown only if some vehicle has a non-empty
        // status.
        tripStatusArrayList.clear();
        for (int i = 0; i < savelist.size(); i++) {
            if (!savelist.get(i).getTripStatus().equals("")) {
                tripStatusArrayList.add(savelist.get(i).getTripStatus());
            }
        }
        if (tripStatusArrayList != null && tripStatusArrayList.size() > 0) {
            trip_status.setVisibility(View.VISIBLE);
        } else {
            trip_status.setVisibility(View.GONE);
        }
        vehice_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a refresh is running, so the filter is not built from a list that
                // is being reloaded.
                if (!swipeContainer.isRefreshing()) {
                    graphcalledforFilter("1");
                    dialog.dismiss();
                }
            }
        });
        trip_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeContainer.isRefreshing()) {
                    graphcalledforFilter("2");
                    dialog.dismiss();
                }
            }
        });
        group_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                graphcalledforFilter("3");
                dialog.dismiss();
            }
        });
        treemap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeContainer.isRefreshing()) {
                    // Chart screens open only for login type 2; other types get a message. The
                    // dialog closes either way.
                    if (AxesTrackApplication.getLoginType(context) == 2) {
                        // Replace plus addToBackStack, so Back returns to this list.
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, TreeMapFragment.newInstance("", ""), "Graphs")
                                .addToBackStack(Graphs.class.getName())
                                .commit();
                    } else {
                        Toast.makeText(context, "Please update to Platinum", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.Cloud).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeContainer.isRefreshing()) {
                    if (AxesTrackApplication.getLoginType(context) == 2) {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, Graphs.newInstance("", ""), "Graphs")
                                .addToBackStack(Graphs.class.getName())
                                .commit();
                    } else {
                        Toast.makeText(context, "Please update to Platinum", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.map_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeContainer.isRefreshing()) {
                    if (AxesTrackApplication.getLoginType(context) == 2) {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, GraphsIndiaMap.newInstance("", ""), "Graphs")
                                .addToBackStack(GraphsIndiaMap.class.getName())
                                .commit();
                    } else {
                        Toast.makeText(context, "Please update to Platinum", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.vertical_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeContainer.isRefreshing()) {
                    if (AxesTrackApplication.getLoginType(context) == 2) {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, GraphsVerticalChart.newInstance("", ""), "Graphs")
                                .addToBackStack(Graphs.class.getName())
                                .commit();
                    } else {
                        Toast.makeText(context, "Please update to Platinum", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    /**
     * The title is "1" for vehicle status, "2" for trip status and "3" for group, matching the
     * three dialog options that call this.
     */
    private void graphcalledforFilter(String title) {
        final GraphicalFilter graphicalFilter = GraphicalFilter.newInstance(title);
        graphicalFilter.setAdapter1(getActivity(), savelist, this)
                .setReset(new GraphicalFilter.ResetListener() {
                    @Override
                    public void onReset() {
                        // Reset makes OrgVehicleList a full copy of savelist and shows a new
                        // adapter over savelist.
                        OrgVehicleList.clear();
                        OrgVehicleList.addAll(savelist);
                        listAdapternew = new VehicleListCardAdapter(context,
                                savelist, mVehicleCardInterface);
                        recyclerView.setAdapter(listAdapternew);
                    }

                    @Override
                    public void onPieSelect(Boolean flag, String color) {
                        LogUtils.debug("index", "index" + color);
                        // flag true means a vehicle-status slice was picked; otherwise the value
                        // is a trip status. Matching is by substring, with a leading space on
                        // three of the labels, and "NoGps" is tested first. A label matching none
                        // of the four leaves the dialog open.
                        if (flag) {
                            if (color.contains("NoGps")) {
                                filterbycolormethod(1, 1, 0);
                                graphicalFilter.dismiss();
                            } else if (color.contains(" Moving")) {
                                filterbycolormethod(1, 0, 1);
                                graphicalFilter.dismiss();
                            } else if (color.contains(" Unreachable")) {
                                filterbycolormethod(0, 1, 3);
                                graphicalFilter.dismiss();
                            } else if (color.contains(" Idle")) {
                                filterbycolormethod(0, 0, 2);
                                graphicalFilter.dismiss();
                            }
                        } else {
                            // Visible filter fragments are removed before the trip-status filter
                            // is applied, so only one filter shows at a time.
                            hideFilters();
                            filterbyTripStatusMethod(color);
                            graphicalFilter.dismiss();
                        }
                    }
                }).Fire();
    }

    /**
     * Swaps the search bar for ll_search, then removes each visible filter fragment and clears the
     * value it stored in AxesTrackApplication.
     */
    private void removefilterTitle() {
        getActivity().findViewById(R.id.vehicleListSearch).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        // isVisible() is true only when the fragment is added and shown, so fragments never added
        // are skipped. All four filter fields must be set before this runs.
        if (groupFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setGroup_dashboard(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(groupFilterForHomeFragment).commit();
        }
        if (tripFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDonut(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(tripFilterForHomeFragment).commit();
        }
        if (idleFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setIdle(null);
            AxesTrackApplication.setIdle_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(idleFilterForHomeFragment).commit();
        }
        if (delayFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDelay(null);
            AxesTrackApplication.setDelay_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(delayFilterForHomeFragment).commit();
        }
    }

    //method used to refresh the vehicle list
    public void refreshTheListContent() {
        getActivity().findViewById(R.id.vehicleListSearch).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_search).setVisibility(View.VISIBLE);

        if (groupFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setGroup_dashboard(null);

            getActivity().getSupportFragmentManager().beginTransaction().remove(groupFilterForHomeFragment).commit();
        }
        if (tripFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDonut(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(tripFilterForHomeFragment).commit();
        }

        if (idleFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setIdle(null);
            AxesTrackApplication.setIdle_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(idleFilterForHomeFragment).commit();
        }

        if (delayFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDelay(null);
            AxesTrackApplication.setDelay_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(delayFilterForHomeFragment).commit();
        }
        // Posting with a 0 ms delay runs the reload on a later pass of the main looper, after this
        // method returns, rather than inline. Any speech still playing is stopped first, before
        // the list is reloaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ttobj != null && ttobj.isSpeaking()) {
                    ttobj.stop();
                }
                GetVehicleByRetrofit();
            }
        }, 0);
        // Kept in its own try so a failure in the payment check cannot stop the refresh above.
        try {
            if (Home.getActivityInstance() != null) {
                //Check For Pending Payments
                Home.getActivityInstance().checkForPendingPayment(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Waits 1000 ms so the asynchronous payment check has a chance to finish first. If it is
        // slower, this call shows the older state, and the response handler in
        // checkForPendingPayment updates the layout again.
        new Handler().postDelayed(this::showHidePaymentLayout, 1000);
    }


    /**
     * Only the first data entry is used. An empty list clears the values through setValues(false,
     * null). Unsuccessful responses, success=false and network failures leave the current state as
     * it is.
     */
    public void checkForPendingPayment() {
        ApiList service = ApiClient.getClient(requireContext())
                .create(ApiList.class);
        CheckPendingPaymentRequest request = new CheckPendingPaymentRequest();
        request.setcId(String.valueOf(AxesTrackApplication.getWebCompanyId(requireContext())));
        request.setForceDb(1);
        request.setIsAmount(0);
        Call<CheckPendingPaymentResponse> call = service.getPendingPayment(request);

        call.enqueue(new Callback<CheckPendingPaymentResponse>() {
            @Override
            public void onResponse(Call<CheckPendingPaymentResponse> call, Response<CheckPendingPaymentResponse> response) {
                if (response.isSuccessful()) {

                    try {
                        LogUtils.debug("VehicleList", "url ?" + call.request());
                        CheckPendingPaymentResponse checkPendingPaymentResponse = response.body();
                        if (checkPendingPaymentResponse != null) {
                            if (checkPendingPaymentResponse.getSuccess()) {
                                if (checkPendingPaymentResponse.getData().size() > 0) {
                                    CheckPendingPaymentResponse.PendingData data = (CheckPendingPaymentResponse.PendingData) checkPendingPaymentResponse.getData().get(0);
                                    setValues(true, data);
                                } else {
                                    setValues(false, null);
                                }
                                showHidePaymentLayout();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckPendingPaymentResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Builds a client that sends form-encoded requests with the AuthToken header. The token is
     * read once here, so a later token change needs a new client. header() replaces any header of
     * the same name rather than adding a second one.
     */
    private OkHttpClient getHeaders(Context context) {
        String token = AxesTrackApplication.getAuthToken(context);
        // The logging interceptor is added before the header interceptor. Application interceptors
        // run in order, so the logged request does not show the two headers added below. Level
        // BODY logs full request and response bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder ongoing = request.newBuilder();
                    ongoing.header("Content-Type", "application/x-www-form-urlencoded");
                    ongoing.header("AuthToken", token);
                    return chain.proceed(ongoing.build());
                }).build();
    }

    /**
     * Same removal as removefilterTitle, without changing the search bar.
     */
    public void hideFilters() {
        if (groupFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setGroup_dashboard(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(groupFilterForHomeFragment).commit();
        }
        if (tripFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDonut(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(tripFilterForHomeFragment).commit();
        }
        if (idleFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setIdle(null);
            AxesTrackApplication.setIdle_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(idleFilterForHomeFragment).commit();
        }
        if (delayFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDelay(null);
            AxesTrackApplication.setDelay_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(delayFilterForHomeFragment).commit();
        }
    }

    /**
     * Pull-down triggers refreshTheListContent. If swipeContainer is not set yet, the user is only
     * shown a message.
     */
    public void setTheRefreshToPullEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (swipeContainer != null) {
                swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshTheListContent();
                    }
                });
            }

            if (swipeContainer != null) {
                swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
            }
            if (swipeContainer == null) {
                Toast.makeText(context.getApplicationContext(), "Swipe To Refresh is not supported on your Android Version!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Each call flips the toggle; while a refresh runs it shows a message and leaves the toggle
     * unchanged. When on, vehicleList is sorted in place A-Z, ignoring case, so its previous order
     * is lost. When off, vList is shown as given, so the caller must pass the list in the order
     * wanted.
     */
    public void sortList(ArrayList<VehicleInfo> vList) {
        if (swipeContainer.isRefreshing()) {
            Toast.makeText(context, getResources().getString(R.string.process), Toast.LENGTH_SHORT).show();
        } else {
            isSortingToggled = !isSortingToggled;
            //To sort Elements alphabetically (A-Z)
            if (isSortingToggled) {

                Collections.sort(vehicleList, new Comparator<VehicleInfo>() {
                    @Override
                    public int compare(VehicleInfo lhs, VehicleInfo rhs) {
                        return lhs.getVehicleName().compareToIgnoreCase(rhs.getVehicleName());
                    }
                });
                listAdapter = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                //Show MSG
                Utility.MessageBox("Sorting Enabled!!!", context);

            } else {
                listAdapter = new VehicleListCardAdapter(context, vList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                //Show MSG
                Utility.MessageBox("Sorting Disabled!!!", context);

            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The hint shows the vehicle count. On an empty list the message depends on whether a
        // refresh is still running.
        if (id == R.id.searchView) {
            searchview = (SearchView) item.getActionView();
            if (vehicleList.size() == 0) {
                if (swipeContainer.isRefreshing()) {
                    Toast.makeText(vehiclelistview.getContext(), getResources().getString(R.string.process1), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(vehiclelistview.getContext(), getResources().getString(R.string.pull), Toast.LENGTH_LONG).show();
                }
            }
            if (vehicleList.size() != 0) {
                try {
                    searchview.setQueryHint(vehicleList.size() + " Vehicles");
                } catch (Exception e) {
                    searchview.setQueryHint(((vehicleList.size()) - 1) + " Vehicles");
                }
            }
            // The query listeners only log and return true; no filtering happens here.
            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    LogUtils.debug("new Text", newText);
                    return true;
                }
            });
        }
        // Returns true for every item, which marks it as handled here.
        return true;
    }


}

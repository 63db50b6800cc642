package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.GroupsDashboard;
import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Fragments.DialogFragments.GraphicalFilter;
import com.talvenix.axestrack.Model.HomeDataRequest;
import com.talvenix.axestrack.Model.HomeDataResponse;
import com.talvenix.axestrack.Model.VehicleModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.GroupModel;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.orhanobut.dialogplus.DialogPlus;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fragment listing the vehicles, with search, the filter panels (idle, delay, trip, group)
 * and loading of the vehicle home data.
 */
public class VehicleListActivity extends Fragment implements View.OnClickListener, DialogMessageBox.NoticeDialogListener,Home.OnClickDonut,TextToSpeech.OnInitListener {


    View vehiclelistview;
    EditText search;
    TextView number;
    RecyclerView recyclerView;
    public ArrayList<VehicleInfo> vehicleList,savelist;
    public ArrayList<VehicleInfo> donut_list;
    private SwipeRefreshLayout swipeContainer;
    private Retrofit retrofit;
    public Activity context;
    public ArrayList<VehicleInfo> searchList;
    /**
     * Emptied at the start of every reload.
     */
    private ArrayList<VehicleInfo> arraylistFromApi = new ArrayList<>();
    private boolean checkIdAppUpdated = false;
    private DatabaseContentHelper databaseContentHelper;
    private VehicleCardInterface mVehicleCardInterface;
    private VehicleListCardAdapter listAdapter;
    private DialogPlus dialog;
    private TextToSpeech ttobj;
    private GroupFilterForHomeFragment groupFilterForHomeFragment;
    private DelayFilterForHomeFragment delayFilterForHomeFragment;
    private IdleFilterForHomeFragment idleFilterForHomeFragment;
    private TripFilterForHomeFragment tripFilterForHomeFragment;
    /**
     * Scratch list filled by the idle, delay and trip filter builders.
     */
    private ArrayList<GroupModel> arrayList1 = new ArrayList<>();
    private ArrayList<GroupModel> arrayListIdle = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDialogPositiveClick(DialogMessageBox dialog) {
     // Only message box type 2 leads to logout; other types do nothing.
     int messageBoxType = dialog.getMessageBoxType();
        if (messageBoxType == 2) {
            Logout();
        }
    }


    /**
     * Ends the session through Utility.Logout_Task, starts MainActivity and finishes the current
     * activity.
     */
    public void Logout() {

        Utility.Logout_Task(context);
        Intent replyMsgIntent = new Intent(requireActivity(), MainActivity.class);
        replyMsgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        replyMsgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(replyMsgIntent);
        requireActivity().finish();
    }
    public void searchVehicle(String query) {
        // Stops any running speech before the list changes.
        if(ttobj!=null && ttobj.isSpeaking()) {
            ttobj.stop();
        }

        LogUtils.debug("Search Vehicle", "Query " + query);

        // The query is ignored while a refresh runs, because GetVehicleByRetrofit swaps
        // vehicleList for an empty list until the response is parsed.
        if (!swipeContainer.isRefreshing()) {
                // An empty query shows the whole vehicleList again.
                if (query.length() == 0) {
                    LogUtils.debug("vehicleList length", "" + vehicleList.size());
                    listAdapter = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                } else {
                    searchList = new ArrayList<>();
                    for (int i = 0; i < vehicleList.size(); i++) {
                        VehicleInfo vo = vehicleList.get(i);
                        // Fields are lower-cased but the query is not, so a query with upper-case
                        // letters never matches; callers must pass it in lower case. Null fields
                        // are skipped one by one, not treated as a non-match of the whole vehicle.
                        if ((vo.getVehicleName() != null && vo.getVehicleName().toLowerCase().contains(query)) ||
                                (vo.getLocation() != null && vo.getLocation().toLowerCase().contains(query)) ||
                                (vo.getDate() != null && vo.getDate().toLowerCase().contains(query)) ||
                                (vo.getGroup() != null && vo.getGroup().toLowerCase().contains(query))) {
                            searchList.add(vehicleList.get(i));
                        }
                    }
                    listAdapter = new VehicleListCardAdapter(context, searchList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                }
            }

    }

    /**
     * Replaces whatever panel is in group_filter_container with the group panel; it goes on the
     * back stack, so Back pops it. The fragment reads the "arrayList" and "position" arguments.
     */
    public void addGroupTitleFilter(ArrayList<GroupModel> list,int position) {
        removefilterTitle();

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        groupFilterForHomeFragment = new GroupFilterForHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("arrayList",list);
        bundle.putInt("position",position);
        groupFilterForHomeFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.group_filter_container, groupFilterForHomeFragment,"groupFilterForHomeFragment").addToBackStack(null).commit();
    }
    /**
     * One entry per key of GroupsDashboard.groups_map, counted by the size of its vehicle list.
     * The order follows HashMap iteration, so it is not stable between calls.
     */
    public ArrayList<GroupModel> getNewModelList(String type)
    {
        ArrayList<GroupModel> list=new ArrayList<>();
        HashMap<String, List<VehicleInfo>> group_vehiclelists = new HashMap<>();
        group_vehiclelists = GroupsDashboard.groups_map;
        for(String name: group_vehiclelists.keySet())
        {
            GroupModel model=new GroupModel();
            model.setGroupName(name);
            model.setCount(group_vehiclelists.get(name).size());
            list.add(model);
        }
        return list;
    }
   public void addIdleTitleFilter() {
        List<String> newlist = new ArrayList<>();
        if (vehicleList.size() > 0 && vehicleList != null) {
            HashSet<String> hashSet = null;
            newlist.clear();
            for (int i = 0; i < vehicleList.size(); i++) {

                // A vehicle with a non-empty idle time adds every label of
                // GraphicalFilter.arrayilde once. With N such vehicles and L labels, newlist holds
                // N×L entries and each label's count is N. A null idle time throws here.
                if (!vehicleList.get(i).getIdleEngineTime().equals("")) {
                    for (int j = 0; j < GraphicalFilter.arrayilde.length; j++) {

                        if (!vehicleList.get(i).getIdleEngineTime().equals("")) {
                            newlist.add(GraphicalFilter.arrayilde[j]);
                        }

                    }

                }
            }
            // The HashSet keeps one entry per label and loses their order. sortIdleList puts the
            // labels back into a fixed order.
            hashSet = new HashSet(newlist);
            // arrayList1 is shared by the idle, delay and trip builders and is cleared only inside
            // this branch. When vehicleList is empty, the panel receives whatever the previous
            // builder left in it.
            arrayList1.clear();
            for (String s2 : hashSet) {
                GroupModel groupModel = new GroupModel();
                groupModel.setGroupName(s2);
                groupModel.setCount(Collections.frequency(newlist, s2));
                arrayList1.add(groupModel);
            }

        }
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        idleFilterForHomeFragment = new IdleFilterForHomeFragment();
        Bundle bundle = new Bundle();
        arrayListIdle = sortIdleList(arrayList1);
        bundle.putParcelableArrayList("arrayList", arrayListIdle);
        idleFilterForHomeFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.group_filter_container, idleFilterForHomeFragment,"idleFilterForHomeFragment").addToBackStack(null).commit();
    }
    public void addDelayTitleFilter() {
        List<String> newlist = new ArrayList<>();
        if (vehicleList.size() > 0 && vehicleList != null) {
            HashSet<String> hashSet = null;
            newlist.clear();
            for (int i = 0; i < vehicleList.size(); i++) {

                // Only vehicles with a non-zero delay time count. Each one adds every label of
                // GraphicalFilter.arraydelay once, so all labels end up with the same count.
                if (!(vehicleList.get(i).getDelayTime()==0)) {
                    for (int j = 0; j < GraphicalFilter.arraydelay.length; j++) {

                        if (!(vehicleList.get(i).getDelayTime()==0)) {
                            newlist.add(GraphicalFilter.arraydelay[j]);
                        }

                    }

                }
            }
            hashSet = new HashSet(newlist);
            arrayList1.clear();
            for (String s2 : hashSet) {
                GroupModel groupModel = new GroupModel();
                groupModel.setGroupName(s2);
                groupModel.setCount(Collections.frequency(newlist, s2));
                arrayList1.add(groupModel);
            }

        }
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        delayFilterForHomeFragment = new DelayFilterForHomeFragment();
        Bundle bundle = new Bundle();
        arrayListIdle = sortDelayList(arrayList1);
        bundle.putParcelableArrayList("arrayList", arrayListIdle);
        delayFilterForHomeFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.group_filter_container, delayFilterForHomeFragment,"delayFilterForHomeFragment").addToBackStack(null).commit();
    }
    /**
     * Keeps only the buckets present in tree, in the order <2, 2-5, 5-10, 10-24, 24-32, 32+,
     * matched ignoring case. Labels outside this list are dropped, and the zero counts set here
     * never reach the output. Example: {"5-10":2, "<2":4} gives [<2:4, 5-10:2].
     */
    private ArrayList<GroupModel> sortIdleList(ArrayList<GroupModel> tree) {
        ArrayList<GroupModel> newSortedList = new ArrayList<>();
        ArrayList<GroupModel> sortedlist = new ArrayList<>();
        GroupModel groupModel = new GroupModel();
        groupModel.setGroupName("<2");
        groupModel.setCount(0);
        newSortedList.add(groupModel);
        GroupModel groupModel1 = new GroupModel();
        groupModel1.setGroupName("2-5");
        groupModel1.setCount(0);
        newSortedList.add(groupModel1);
        GroupModel groupModel11 = new GroupModel();
        groupModel11.setGroupName("5-10");
        groupModel11.setCount(0);
        newSortedList.add(groupModel11);
        GroupModel groupModel12 = new GroupModel();
        groupModel12.setGroupName("10-24");
        groupModel12.setCount(0);
        newSortedList.add(groupModel12);
        GroupModel groupModel13 = new GroupModel();
        groupModel13.setGroupName("24-32");
        groupModel13.setCount(0);
        newSortedList.add(groupModel13);
        GroupModel groupModel14 = new GroupModel();
        groupModel14.setGroupName("32+");
        groupModel14.setCount(0);
        newSortedList.add(groupModel14);
        // Reorder the counted groups into the fixed bucket order
        for(int i=0;i<newSortedList.size();i++)
        {
            for(int j=0;j<tree.size();j++)
            {
                // Copies the name and count into a new object, so the result does not share
                // GroupModel instances with tree.
                GroupModel groupModel2 = new GroupModel();
                if(newSortedList.get(i).getGroupName().equalsIgnoreCase(tree.get(j).getGroupName()))
                {
                    groupModel2.setGroupName(tree.get(j).getGroupName());
                    groupModel2.setCount(tree.get(j).getCount());
                    sortedlist.add(groupModel2);
                }

            }

        }

    return sortedlist;
    }
    /**
     * Same scheme as sortIdleList with the order No Delay, 0-6, 6-12, 12-18, 18-24, 24+. Example:
     * {"24+":1, "0-6":3} gives [0-6:3, 24+:1].
     */
    private ArrayList<GroupModel> sortDelayList(ArrayList<GroupModel> tree) {
        ArrayList<GroupModel> newSortedList = new ArrayList<>();
        ArrayList<GroupModel> sortedlist = new ArrayList<>();
        GroupModel groupModel = new GroupModel();
        groupModel.setGroupName("No Delay");
        groupModel.setCount(0);
        newSortedList.add(groupModel);
        GroupModel groupModel1 = new GroupModel();
        groupModel1.setGroupName("0-6");
        groupModel1.setCount(0);
        newSortedList.add(groupModel1);
        GroupModel groupModel11 = new GroupModel();
        groupModel11.setGroupName("6-12");
        groupModel11.setCount(0);
        newSortedList.add(groupModel11);
        GroupModel groupModel12 = new GroupModel();
        groupModel12.setGroupName("12-18");
        groupModel12.setCount(0);
        newSortedList.add(groupModel12);
        GroupModel groupModel13 = new GroupModel();
        groupModel13.setGroupName("18-24");
        groupModel13.setCount(0);
        newSortedList.add(groupModel13);
        GroupModel groupModel14 = new GroupModel();
        groupModel14.setGroupName("24+");
        groupModel14.setCount(0);
        newSortedList.add(groupModel14);
        // Reorder the counted groups into the fixed bucket order
        for(int i=0;i<newSortedList.size();i++)
        {
            for(int j=0;j<tree.size();j++)
            {
                GroupModel groupModel2 = new GroupModel();
                if(newSortedList.get(i).getGroupName().equalsIgnoreCase(tree.get(j).getGroupName()))
                {
                    groupModel2.setGroupName(tree.get(j).getGroupName());
                    groupModel2.setCount(tree.get(j).getCount());
                    sortedlist.add(groupModel2);
                }

            }

        }

        return sortedlist;
    }
    public void addTripTitleFilter() {
        List<String> newlist = new ArrayList<>();
        if (vehicleList.size() > 0 && vehicleList != null) {
            HashSet<String> hashSet = null;
            newlist.clear();
            for (int i = 0; i < vehicleList.size(); i++) {
                if (!vehicleList.get(i).getTripStatus().equals("")) {
                    for (int j = 0; j < GraphicalFilter.array3.length; j++) {

                        // The trip status is lower-cased before the substring test, so labels in
                        // GraphicalFilter.array3 only match if they are lower case themselves. A
                        // status containing two labels is counted under both.
                        if (vehicleList.get(i).getTripStatus().toLowerCase().contains(GraphicalFilter.array3[j])) {
                            newlist.add(GraphicalFilter.array3[j]);
                        }

                    }

                }
            }
            hashSet = new HashSet(newlist);
            arrayList1.clear();
            for (String s2 : hashSet) {
                GroupModel groupModel = new GroupModel();
                groupModel.setGroupName(s2);
                groupModel.setCount(Collections.frequency(newlist, s2));
                arrayList1.add(groupModel);
            }

        }
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        tripFilterForHomeFragment = new TripFilterForHomeFragment();
        Bundle bundle = new Bundle();
         // Unlike the idle and delay panels, this list is passed without sorting, so its order is
         // the HashSet iteration order.
         bundle.putParcelableArrayList("arrayList", arrayList1);
        bundle.putInt("position",0);
        tripFilterForHomeFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.group_filter_container, tripFilterForHomeFragment,"tripFilterForHomeFragment").addToBackStack(null).commit();
    }
    /**
     * Searches savelist rather than vehicleList.
     */
    public void searchVehicleByGroup(String query) {
        if (query.length() == 0) {
            LogUtils.debug("vehicleList length", "" + vehicleList.size());

            // donut_list is refilled in place instead of reassigned, so any holder of the same
            // list reference sees the new contents.
            donut_list.clear();
            donut_list.addAll(savelist);

            setdonutProgress(donut_list);
            listAdapter = new VehicleListCardAdapter(context, savelist, mVehicleCardInterface);
            // The application-wide vehicle list is set to what is on screen, savelist here and
            // searchList below.
            AxesTrackApplication.SetVehicleList(savelist);
            recyclerView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        } else {
            searchList = new ArrayList<>();
            for (int i = 0; i < savelist.size(); i++) {
                VehicleInfo vo = savelist.get(i);
                if ((vo.getVehicleName() != null && vo.getVehicleName().toLowerCase().contains(query)) ||
                        (vo.getLocation() != null && vo.getLocation().toLowerCase().contains(query)) ||
                        (vo.getDate() != null && vo.getDate().toLowerCase().contains(query)) ||
                        (vo.getGroup() != null && vo.getGroup().toLowerCase().contains(query))) {
                    searchList.add(savelist.get(i));
                }
            }


            donut_list.clear();
            donut_list.addAll(searchList);
            setdonutProgress(donut_list);
            // The count label is updated only for a non-empty query.
            number.setText(""+searchList.size());
            listAdapter = new VehicleListCardAdapter(context, searchList, mVehicleCardInterface);
            recyclerView.setAdapter(listAdapter);
            AxesTrackApplication.SetVehicleList(searchList);
            listAdapter.notifyDataSetChanged();



        }
    }

    public void GetVehicleByRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiList api = ApiClient.getClient(requireContext()).create(ApiList.class);
        // When offline, no request is made and TapToRetry replaces container_body on the back
        // stack.
        if (Utility.isConnectedToInternet(vehiclelistview.getContext())) {
            checkIdAppUpdated = false;
            // The cached lists and the stored vehicle list are emptied before the request. Until
            // the response is parsed, vehicleList stays empty, and it stays empty if the call
            // fails.
            arraylistFromApi.clear();
            databaseContentHelper.clearAllVehicleList();
            vehicleList = new ArrayList<>();
            LogUtils.debug(VehicleListActivity.class.getSimpleName(), "homepageApi>>> ");
            Call<HomeDataResponse> homeDataResponseCall = api.getHomeData(new HomeDataRequest());
            homeDataResponseCall.enqueue(new Callback<HomeDataResponse>() {

                @Override
                public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {
                    // dialog must already be assigned before this call, since the callback
                    // dereferences it without a null check.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // A 403 logs out only while the device is online; offline it just shows a
                    // message.
                    if (response.code() == 403) {
                        Toast.makeText(context, getResources().getString(R.string.error_403), Toast.LENGTH_SHORT).show();
                        if (Utility.isConnectedToInternet(context)) {
                            Logout();
                        } else {
                            Toast.makeText(context, R.string.intern, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                try {
                                    List<VehicleModel> dataList = response.body().getData();
                                    // A single element carrying a non-blank error message is a
                                    // server-side error, not a vehicle. The message is shown and
                                    // an empty list is displayed.
                                    if (dataList.size() == 1 && StringUtils.isNotBlank(dataList.get(0).getErrorMsg())) {
                                        new android.app.AlertDialog.Builder(vehiclelistview.getContext())
                                                .setMessage(dataList.get(0).getErrorMsg())
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();

                                        // The search box and savelist are reset before the new
                                        // data is shown, so an old query is not applied to the
                                        // fresh list.
                                        search.setText("");
                                        savelist.clear();
                                        AxesTrackApplication.SetVehicleList(savelist);
                                        try {
                                            showAllData();
                                        } catch (Exception e) {
                                            LogUtils.debug("JSONException", "" + e.getMessage());
                                        }
                                    } else {
                                        search.setText("");
                                        savelist.clear();
                                        AxesTrackApplication.SetVehicleList(savelist);
                                        try {
                                            getDataFromResponse(dataList);
                                            showAllData();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            LogUtils.debug("JSONException", "" + e.getMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }


                            }
                        } else if (response.code() == 500) {
                            // Only 500 gets a message; other unsuccessful codes are silent.
                            Toast.makeText(vehiclelistview.getContext(), "500 - Internal Server Error", Toast.LENGTH_LONG).show();
                        }
                        // The refresh indicator is stopped for every non-403 response, including a
                        // body whose isSuccess() is false, which otherwise shows nothing.
                        if (swipeContainer.isRefreshing()) {
                            swipeContainer.setRefreshing(false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The toast and indicator reset run only while the fragment is still attached
                    // to an activity.
                    if (getActivity() != null) {
                        Toast.makeText(vehiclelistview.getContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                        if (swipeContainer.isRefreshing()) {
                            swipeContainer.setRefreshing(false);
                        }
                    }

                }
            });
        } else {
            TapToRetry apiList = new TapToRetry();
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.container_body, apiList);
            ft.commit();
        }

    }



    /**
     * The "loading … login" notice is shown at most once per flag set, because the flag is cleared
     * here.
     */
    private void showAllData() {
        if (checkIdAppUpdated) {
            Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.loading) + getResources().getString(R.string.login), Toast.LENGTH_LONG).show();
            checkIdAppUpdated = false;
        }
        // Sends vehicleList as the message object with arg1 = 1. The message holds the list
        // reference current at this moment, so a later reassignment of vehicleList does not reach
        // it.
        final Message m = new Message();
        m.obj = vehicleList;
        m.arg1 = 1;
        handler.sendMessage(m);
    }
}

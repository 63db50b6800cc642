/*
 * Builds the dashboard's group cards from a vehicle list. The constructor stores the inputs, and
 * createGroupsCard first groups the vehicles by group name into the static groups_map. It then
 * fills the RecyclerView with one of two adapters: fewer than eight groups get one GroupModelOne
 * card each, and eight or more are packed two per GroupsModel row with colors cycled by index.
 * Both adapters share the same click handling. A tap either opens the vehicle list fragment in
 * Home for the chosen group or, while DashboardActivity.moving is set, asks the live map to show
 * its stop dialog.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Adapter.DashboardGroupsAdapter;
import com.talvenix.axestrack.Adapter.DashboardGroupsAdapterThree;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupsDashboard {

    private List<String> group_names;
    private RecyclerView groups_recycler;
    private Context context;
    private ArrayList<GroupsModel> recycler_list;
    private ArrayList<GroupModelOne> recyclerlist_one;
    private List<VehicleInfo> vehiclelist;
    /**
     * Public and static, and replaced by every constructor call, so after createGroupsCard runs it
     * holds the grouping of the most recently built dashboard.
     */
    public static HashMap<String, List<VehicleInfo>> groups_map;
    /**
     * Reassigned for each group in creategroupsmap, so each map value is its own list rather than
     * one shared list.
     */
    ArrayList<VehicleInfo> group_list;

    public GroupsDashboard(RecyclerView groups_recycler, List<VehicleInfo> vehiclelist, List<String> group_names, Context context) {
        this.groups_recycler = groups_recycler;
        this.group_names = group_names;
        this.vehiclelist = vehiclelist;
        this.context = context;
        recycler_list = new ArrayList<>();
        groups_map = new HashMap<>();
        recyclerlist_one = new ArrayList<>();
        group_list = new ArrayList<>();
    }

    /**
     * Call this once per instance: the map entries are overwritten, but recyclerlist_one and
     * recycler_list are only appended to, so a second call adds every row again.
     */
    public void createGroupsCard(final Context context) {


        creategroupsmap();
        // The layout depends on the number of distinct group names: 7 groups give seven single
        // cards, while 8 or more switch to two-per-row cards. Iteration follows HashMap key order,
        // not the order of group_names.
        if (groups_map.size() < 8) {
            for (String str : groups_map.keySet()) {
                List<VehicleInfo> vehiclelist = groups_map.get(str);
                int numberofvehicles = vehiclelist.size();
                GroupModelOne groups_model_one = new GroupModelOne();
                groups_model_one.setGroup_name(str);
                groups_model_one.setNumberofvehicles(numberofvehicles);
                groups_model_one.setGroup_name_small(getFirstLetters(str));
                groups_model_one.setTextColor();
                recyclerlist_one.add(groups_model_one);
            }

            final DashboardGroupsAdapter dashboardGroupsAdapter = new DashboardGroupsAdapter(
                    recyclerlist_one, context, new DashboardGroupsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, String clicked_s, int clicked_num) {

                    // Clicked group name is passed
                    if (!DashboardActivity.moving) {

                        // The selected group and position are stored on AxesTrackApplication
                        // before the fragment is swapped in.
                        AxesTrackApplication.setGroup_dashboard( clicked_s );
                        AxesTrackApplication.setGroup_dashboard_position( clicked_num );

                        Intent in=new Intent(context, Home.class);
                        VehicleListActivity vehicle_list = new VehicleListActivity();
                        FragmentTransaction transaction = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                        // Replaces whatever fragment is in container_body of the current Home
                        // instance, tagged "VehicleListActivity".
                        transaction.replace(R.id.container_body, vehicle_list, "VehicleListActivity");
                        transaction.commit();
                        Home.getActivityInstance().getSupportActionBar().setTitle("");
                        Home.getActivityInstance().hideAndShowFilters(false);

                    } else {

                        DashboardActivity.getLiveMapInstanceOsm().showStopDialog(context,"groups","",true,clicked_s,String.valueOf(clicked_num));

                    }

                }
            });
            groups_recycler.setAdapter(dashboardGroupsAdapter);
        } else {
            // color_num indexes GroupsModel's 15-entry color arrays and wraps back to 0 after 14;
            // set_left alternates between filling the left half and the right half of one row.
            int color_num = 0;
            boolean set_left = true;
            int total_size = groups_map.keySet().size();
            int iteration = 0;
            GroupsModel groups_model = null;


            for (String s : groups_map.keySet()) {

                // Reset before use so the index stays within 0..14.
                if (color_num == 15) {

                    color_num = 0;
                }

                if (set_left) {
                    groups_model = new GroupsModel();


                    //Set Left
                    List<VehicleInfo> vehiclelist = groups_map.get(s);
                    int numberofvehicles = vehiclelist.size();
                    groups_model.setGroup_name(s);
                    groups_model.setGroup_name_small(getFirstLetters(s));
                    groups_model.setNumberofvehicles(numberofvehicles);
                    groups_model.setTextColor(color_num);
                    color_num++;
                    iteration++;
                    // True here only for the last group when the count is odd. For example, with 9
                    // groups the ninth opens a fifth row, which is added here with an empty right
                    // half and zero vehicles because no right-side pass follows.
                    if (iteration == total_size) {

                        LogUtils.debug("Just ", "One Value");
                        groups_model.setGroup_name2("");
                        groups_model.setGroup_name_small2("");
                        groups_model.setNumberofvehicles2(0);
                        recycler_list.add(groups_model);
                    }
                    set_left = false;
                } else {

                    // Checked again because the left-side pass has already incremented color_num.
                    if (color_num == 15) {

                        color_num = 0;
                    }
                    //Set Right
                    List<VehicleInfo> vehiclelist = groups_map.get(s);
                    int numberofvehicles = vehiclelist.size();
                    groups_model.setGroup_name2(s);
                    LogUtils.debug("Second group ", " " + s);

                    groups_model.setGroup_name_small2(getFirstLetters(s));
                    groups_model.setNumberofvehicles2(numberofvehicles);
                    groups_model.setTextColor2(color_num);
                    color_num++;
                    // A row is added only once its right half is filled, so with an even count
                    // every row is added here.
                    recycler_list.add(groups_model);
                    iteration++;
                    set_left = true;
                }

            }
            // Same click behaviour as the adapter used for fewer than eight groups.
            DashboardGroupsAdapterThree dashboardGroupsAdapter = new DashboardGroupsAdapterThree(recycler_list, context, new DashboardGroupsAdapterThree.OnItemClickListener() {
                @Override
                public void onItemClick(View view, String clicked_s, int clicked_num) {
                    if (!DashboardActivity.moving) {

                        AxesTrackApplication.setGroup_dashboard( clicked_s );
                        AxesTrackApplication.setGroup_dashboard_position( clicked_num );

                        VehicleListActivity vehicle_list = new VehicleListActivity();
                        FragmentTransaction transaction = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container_body, vehicle_list, "VehicleListActivity");
                        transaction.commit();
                        Home.getActivityInstance().getSupportActionBar().setTitle("");
                        Home.getActivityInstance().hideAndShowFilters(false);

                    } else {

                        DashboardActivity.getLiveMapInstanceOsm().showStopDialog(context,"groups","",true,clicked_s,String.valueOf(clicked_num));

                    }
                }
            });
            groups_recycler.setAdapter(dashboardGroupsAdapter);

        }

    }

    /**
     * Deduplicates group_names with a HashSet, which is case-sensitive, then collects vehicles
     * whose group matches each name ignoring case. Names such as "Fleet" and "fleet" therefore
     * become two keys holding the same vehicles. Vehicles with a null group are never collected,
     * and a name with no matching vehicle still gets an empty list, which shows as zero vehicles.
     */
    private void creategroupsmap() {

        //Unique Groups - Use Hashset

        Set<String> unique_groups = new HashSet<String>(group_names);

        for (String key : unique_groups) {
            group_list = new ArrayList<>();
            LogUtils.debug("Set ", " unique ?" + key);
            for (int i = 0; i < vehiclelist.size(); i++) {
                if (vehiclelist.get(i).getGroup() != null && vehiclelist.get(i).getGroup().equalsIgnoreCase(key)) {
                    group_list.add(vehiclelist.get(i));
                }
            }

            groups_map.put(key, group_list);

        }
    }


    /**
     * Builds an abbreviation of up to three letters from the first character of each
     * space-separated word. For example, "North Zone Fleet Two" gives "NZF" and "Depot" gives "D";
     * null or empty text returns "".
     */
    public String getFirstLetters(String text) {
        String result = "";


        if (text != null && !text.equals("")) {

            LogUtils.debug("Text", "Text ?" + text);
            String[] ary = text.split(" ");
            for (int i = 0; i < ary.length; i++) {


                try {

                    // Consecutive spaces produce empty words whose charAt(0) throws; the catch
                    // skips them, so "A  B" still yields "AB".
                    result = result + ary[i].charAt(0);
                    if (result.length() == 3) {
                        break;
                    }

                } catch (StringIndexOutOfBoundsException s) {
                    s.printStackTrace();
                }


            }
        }
        return result;
    }


}

package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.OpenStreetMapActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Listeners.HidingScrollListener;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;

public class VehicleListActivity extends Fragment implements View.OnClickListener, DialogMessageBox.NoticeDialogListener, Home.OnClickDonut, TextToSpeech.OnInitListener {

    public Activity context;

    public ArrayList<VehicleInfo> OrgVehicleList = new ArrayList<VehicleInfo>();
    public ArrayList<VehicleInfo> vehicleList;

    RecyclerView recyclerView;
    ImageView mapView;

    private TextToSpeech ttobj;

    public boolean isFilterToggled = false;
    private ImageView refresh;
    private SwipeRefreshLayout swipeContainer;
    private TabLayout tabs;
    private LinearLayout myTabs;
    /**
     * Builds the bottom tab bar. Its layout depends on user type, login type and SDK level.
     * context and recyclerView must already be set, because both are used here. Resulting layouts:
     * basic users get Refresh, Sort, Filter. Login type 3 gets Map view, Refresh, Sort, Filter.
     * ADVANCE or login type 2 on SDK 21+ gets Dashboard, Map view, Refresh, Sort, Filter. The same
     * users below SDK 21 get Map view, Refresh, Sort, Filter.
     */
    private void setupTabBar(View view) {
        myTabs = (LinearLayout) view.findViewById(R.id.myTabs);
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        // Three tabs always exist first. Later branches only add tabs or relabel positions, so
        // every index they touch must already exist.
        tabs.addTab(tabs.newTab());
        tabs.addTab(tabs.newTab());
        tabs.addTab(tabs.newTab());
        if (!AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) && AxesTrackApplication.getLoginType(context) != 2) {
            // Login type 3 needs a fourth tab, because the block below labels positions 1 to 3.
            if (AxesTrackApplication.getLoginType(context) == 3) {
                tabs.addTab(tabs.newTab());
                tabs.getTabAt(0).setIcon(R.drawable.map_view_tab);
                tabs.getTabAt(0).setText("Map view");
            } else {
                tabs.getTabAt(0).setIcon(R.drawable.refresh_tab);
                tabs.getTabAt(0).setText(getResources().getString(R.string.refresh));
            }
        } else if (Build.VERSION.SDK_INT < 21) {
            tabs.getTabAt(0).setIcon(R.drawable.map_view_tab);
            tabs.getTabAt(0).setText("Map view");
            tabs.getTabAt(1).setIcon(R.drawable.refresh_tab);
            tabs.getTabAt(1).setText(getResources().getString(R.string.refresh));
        }

        if (AxesTrackApplication.getLoginType(context) == 3) {
            tabs.getTabAt(1).setIcon(R.drawable.refresh_tab);
            tabs.getTabAt(1).setText(getResources().getString(R.string.refresh));
            tabs.getTabAt(2).setIcon(R.drawable.sort_tab);
            tabs.getTabAt(2).setText(getResources().getString(R.string.sort));
            tabs.getTabAt(3).setIcon(R.drawable.filter_tab);
            tabs.getTabAt(3).setText(getResources().getString(R.string.filter));
        } else {
            tabs.getTabAt(1).setIcon(R.drawable.sort_tab);
            tabs.getTabAt(2).setIcon(R.drawable.filter_tab);
            tabs.getTabAt(1).setText(getResources().getString(R.string.sort));
            tabs.getTabAt(2).setText(getResources().getString(R.string.filter));
        }

        // For ADVANCE or login type 2 on SDK 21+, this overwrites the Sort/Filter labels set just
        // above and grows the bar to five tabs.
        if (Build.VERSION.SDK_INT >= 21 && (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)) {
            tabs.getTabAt(2).setIcon(R.drawable.refresh_tab);
            tabs.getTabAt(2).setText(getResources().getString(R.string.refresh));
            tabs.addTab(tabs.newTab());
            tabs.addTab(tabs.newTab());
            tabs.getTabAt(3).setIcon(R.drawable.sort_tab);
            tabs.getTabAt(4).setIcon(R.drawable.filter_tab);
            tabs.getTabAt(3).setText(getResources().getString(R.string.sort));
            tabs.getTabAt(4).setText(getResources().getString(R.string.filter));
            if (Build.VERSION.SDK_INT >= 21) {
                tabs.getTabAt(0).setIcon(R.drawable.dashboard_tab);
                tabs.getTabAt(0).setText("Dashboard");
            }
            tabs.getTabAt(1).setIcon(R.drawable.map_view_tab);
            tabs.getTabAt(1).setText("Map view");
        } else if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
            tabs.addTab(tabs.newTab());
            tabs.getTabAt(1).setIcon(R.drawable.refresh_tab);
            tabs.getTabAt(1).setText(getResources().getString(R.string.refresh));
            tabs.getTabAt(2).setIcon(R.drawable.sort_tab);
            tabs.getTabAt(3).setIcon(R.drawable.filter_tab);
            tabs.getTabAt(2).setText(getResources().getString(R.string.sort));
            tabs.getTabAt(3).setText(getResources().getString(R.string.filter));
        }if(Utility.IsEcomerceEnabled(getActivity()))
        {
            if(Utility.getTheTCommerceUser(getActivity()).length()>0) {
                tabs.addTab(tabs.newTab());
                tabs.addTab(tabs.newTab());
                tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
                tabs.getTabAt(3).setIcon(R.drawable.w_add);
                tabs.getTabAt(4).setIcon(R.drawable.w_buy);
                tabs.getTabAt(3).setText("Sell");
                tabs.getTabAt(4).setText("Buy");
            }
        }

        tabs.setSelected(false);
        // Tab text is the dispatch key. Every tab needs text, since toString is called on it.
        // Refresh, Sort and Filter labels come from string resources but are matched against
        // literal English strings, so a translated resource stops the tab from doing anything.
        // Sell and Buy match no case here.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getText().toString()) {
                    case "Dashboard":
                        // A running swipe refresh doubles as the busy flag. Every action is
                        // refused while it is set.
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            // Cached dashboard state in AxesTrackApplication is reset to null
                            // before a new dashboard fragment is created.
                            AxesTrackApplication.setDonut(null);
                            AxesTrackApplication.setIdle_column(null);
                            AxesTrackApplication.setIdle(null);
                            AxesTrackApplication.setDelay_column(null);
                            AxesTrackApplication.setDelay(null);
                            AxesTrackApplication.setGroup_dashboard(null);

                            DashboardActivity f = new DashboardActivity();
                            FragmentTransaction fr = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                            // add, not replace: this list fragment stays in the container
                            // underneath the dashboard.
                            fr.add(R.id.container_body, f, "DashboardActivity");
                            fr.commit();
                            Home.getActivityInstance().getSupportActionBar().setTitle("Dashboard");
                            Home.getActivityInstance().focusOut();
                            Home.getActivityInstance().hideAndShowFilters(true);
                        }
                        break;
                    case "Refresh":
                        Home.getActivityInstance().focusOut();
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            // The spinner is set before the reload starts, so a second tap during
                            // the reload is refused by the check above.
                            swipeContainer.setRefreshing(true);
                            isFilterToggled = false;
                            refreshTheListContent();
                        }
                        break;
                    case "Sort":
                        Home.getActivityInstance().focusOut();
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            isFilterToggled = false;
                            // Any speech in progress is stopped before the list changes.
                            if (ttobj != null && ttobj.isSpeaking()) {
                                ttobj.stop();
                            }
                            // Sorts the full original list, not the currently shown one, and drops
                            // the filter flag. A sort therefore discards an active filter.
                            sortList(OrgVehicleList);
                        }
                        break;
                    case "Filter":
                        if (swipeContainer.isRefreshing())
                        {
                            Toast.makeText(context, getResources().getString(R.string.process), Toast.LENGTH_SHORT).show();
                        } else {
                            // Only these users are blocked on an empty list. A null vehicleList
                            // still opens the dialog. All other users get the dialog without any
                            // check.
                            if (Build.VERSION.SDK_INT >= 21 && (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)) {
                                if (vehicleList != null && vehicleList.size() == 0)
                                {
                                    Toast.makeText(context, "No vehicles are present", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (ttobj != null && ttobj.isSpeaking()) {
                                        ttobj.stop();
                                    }
                                    dialogCommonCode(R.layout.graph_options_dialog_layout);
                                }
                            } else {
                                dialogCommonCode(R.layout.graph_options_dialog_layout);
                            }
                        }
                        break;

                    case "Map view":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            // Login type 3 opens its own map activity, and only once the global
                            // vehicle list has entries. Everyone else uses the Home map view.
                            if (AxesTrackApplication.getLoginType(context) == 3) {
                                if (AxesTrackApplication.GetVehicleList().size() > 0) {
                                    Intent ii = new Intent(getActivity(), OpenStreetMapActivity.class);
                                    context.startActivity(ii);
                                } else {
                                    Toast.makeText(getActivity(), "Vehicle List Loading", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Home.getActivityInstance().mapView();
                            }
                        }

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected fires only this callback, not
            // onTabSelected. Repeating the actions here keeps Refresh, Sort and the others working
            // on a second tap. Unlike the selected path, this path does not call focusOut, and
            // Dashboard here skips focusOut as well.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getText().toString()) {
                    case "Dashboard":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            AxesTrackApplication.setDonut(null);
                            AxesTrackApplication.setIdle_column(null);
                            AxesTrackApplication.setIdle(null);
                            AxesTrackApplication.setDelay_column(null);
                            AxesTrackApplication.setDelay(null);
                            AxesTrackApplication.setGroup_dashboard(null);

                            DashboardActivity f = new DashboardActivity();
                            FragmentTransaction fr = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                            fr.add(R.id.container_body, f, "DashboardActivity");
                            fr.commit();

                            Home.getActivityInstance().getSupportActionBar().setTitle("Dashboard");
                            Home.getActivityInstance().hideAndShowFilters(true);
                        }
                        break;
                    case "Refresh":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            swipeContainer.setRefreshing(true);
                            isFilterToggled = false;
                            refreshTheListContent();
                        }
                        break;
                    case "Sort":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            isFilterToggled = false;
                            if (ttobj != null && ttobj.isSpeaking()) {
                                ttobj.stop();
                            }
                            sortList(OrgVehicleList);
                        }
                        break;
                    case "Filter":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, getResources().getString(R.string.process), Toast.LENGTH_SHORT).show();
                        } else {
                            if (Build.VERSION.SDK_INT >= 21 && (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)) {
                                if (vehicleList != null && vehicleList.size() == 0) {
                                    Toast.makeText(context, "No vehicles are present", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (ttobj != null && ttobj.isSpeaking()) {
                                        ttobj.stop();
                                    }
                                    dialogCommonCode(R.layout.graph_options_dialog_layout);
                                }

                            } else {
                                dialogCommonCode(R.layout.graph_options_dialog_layout);
                            }
                        }

                        break;

                    case "Map view":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            if (AxesTrackApplication.getLoginType(context) == 3) {
                                if (AxesTrackApplication.GetVehicleList().size() > 0) {
                                    Intent ii = new Intent(getActivity(), OpenStreetMapActivity.class);
                                    context.startActivity(ii);
                                } else {
                                    Toast.makeText(getActivity(), "Vehicle List Loading", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Home.getActivityInstance().mapView();
                            }
                        }

                        break;
                }
            }
        });

        // Slides the tab bar off the bottom edge while scrolling and back when scrolling reverses.
        // Translating by its own height moves it exactly out of view. It accelerates out and
        // decelerates back in.
        recyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                myTabs.animate().translationY(myTabs.getHeight()).setInterpolator(new AccelerateInterpolator(2));
            }

            @Override
            public void onShow() {
                myTabs.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
            }
        });


    }
}

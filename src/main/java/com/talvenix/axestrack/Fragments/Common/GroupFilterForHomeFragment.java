/*
 * Shows a horizontal strip of vehicle groups above the home vehicle list. It reads the groups and
 * the selected index from its arguments, finds the vehicle list fragment by its tag, gives both to
 * the adapter and scrolls to the selected group. Clear reloads the list, resets the dashboard
 * group, sets its position to 0 and removes this fragment. More reloads the list, removes this
 * fragment and opens the graph options dialog half a second later.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Adapter.GroupFilterHomeAdater;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.GroupModel;

import java.util.ArrayList;

public class GroupFilterForHomeFragment extends Fragment implements View.OnClickListener {

    private ArrayList<GroupModel> arrayList;
    private RecyclerView rvGroupFilter;
    private TextView tvClearGroup;
    private TextView tvMore;
    private VehicleListActivity fragment;
    private GroupFilterHomeAdater adapter;
    /**
     * getDataFromBundle always overwrites this; Bundle.getInt gives 0 when the key is missing, so
     * -1 arrives only when the caller passes it.
     */
    private int position = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_filter_for_home, container, false);
        // The arguments and views must be read before setAdapter, which needs the list, the
        // position and the RecyclerView.
        getDataFromBundle();
        getIds(view);
        handleListeners();
        setAdapter();
        initializations();
        return view;
    }

    private void getDataFromBundle() {
        arrayList = getArguments().getParcelableArrayList("arrayList");
        position = getArguments().getInt("position");
    }

    private void getIds(View view) {
        rvGroupFilter = view.findViewById(R.id.rv_group_filter);
        tvClearGroup = view.findViewById(R.id.tv_clear_group);
        tvMore = view.findViewById(R.id.tv_more);
    }

    private void handleListeners() {
        tvClearGroup.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    private void setAdapter() {
        // The adapter and both buttons call into this fragment, so it must already be added under
        // that tag when this strip is created.
        fragment = (VehicleListActivity) Home.getActivityInstance().getSupportFragmentManager().findFragmentByTag("VehicleListActivity");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvGroupFilter.setLayoutManager(layoutManager);
        adapter = new GroupFilterHomeAdater(getActivity(), arrayList, fragment, rvGroupFilter, position, layoutManager);
        rvGroupFilter.setAdapter(adapter);
        rvGroupFilter.smoothScrollToPosition(position);
    }

    private void initializations() {
        // Redraws the selected row so the adapter can mark it.
        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear_group:
                fragment.getData();
                AxesTrackApplication.setGroup_dashboard(null);
                AxesTrackApplication.setGroup_dashboard_position(0);
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
                break;
            case R.id.tv_more:
                fragment.getData();
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
                // The options dialog opens 500 ms after the removal is committed, which is
                // asynchronous, so the strip is no longer shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragment.dialogCommonCode(R.layout.graph_options_dialog_layout);
                    }
                }, 500);
        }
    }
}

/*
 * Shows a horizontal strip of GroupModel items from the fragment arguments, using a
 * TripFilterHomeAdapter that is given the host fragment. onCreateView runs its steps in a required
 * order. getDataFromBundle runs before setAdapter, which needs arrayList, position and val. getIds
 * runs before handleListeners and setAdapter, which use the views. setAdapter runs before
 * initializations, which uses adapter. Both text buttons call getData on the host and remove this
 * fragment, and tv_more also opens a dialog on the host half a second later.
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

import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Adapter.TripFilterHomeAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.GroupModel;

import java.util.ArrayList;

public class TripFilterForHomeFragment extends Fragment implements View.OnClickListener {
    private RecyclerView rvGroupFilter;
    private TextView tvClearGroup, tvMore;
    private ArrayList<GroupModel> arrayList;
    private TripFilterHomeAdapter adapter;
    /**
     * Bundle.getInt returns 0 when the key is missing, so after getDataFromBundle the value is -1
     * only if the caller passed -1.
     */
    private int position = -1;
    private Fragment fragment;
    private String val;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trip_filter_for_dashboard, container, false);
        getDataFromBundle();
        getIds(view);
        handleListeners();
        setAdapter();
        initializations();

        return view;
    }

    private void getDataFromBundle() {
        // Requires non-null arguments holding the keys "arrayList", "position" and "val".
        arrayList = getArguments().getParcelableArrayList("arrayList");
        position = getArguments().getInt("position");
        val = getArguments().getString("val");
    }


    private void getIds(View v) {
        rvGroupFilter = v.findViewById(R.id.rv_group_filter);
        tvClearGroup = v.findViewById(R.id.tv_clear_group);
        tvMore = v.findViewById(R.id.tv_more);
    }

    private void handleListeners() {
        tvClearGroup.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    private void setAdapter() {
        try {
            // The host is looked up by tag. If no fragment carries that tag or the cast throws,
            // the fragment tagged "DashboardActivity" is used instead.
            fragment = (VehicleListActivity) getActivity().getSupportFragmentManager().findFragmentByTag("VehicleListActivity");
            if (fragment == null) {
                fragment = (DashboardActivity) getActivity().getSupportFragmentManager().findFragmentByTag("DashboardActivity");
            }
        } catch (Exception e) {
            fragment = (DashboardActivity) getActivity().getSupportFragmentManager().findFragmentByTag("DashboardActivity");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rvGroupFilter.setLayoutManager(layoutManager);
        // The adapter gets the RecyclerView, its layout manager, the start position and val along
        // with the data.
        adapter = new TripFilterHomeAdapter(getActivity(), arrayList, fragment, rvGroupFilter, position, layoutManager, val);
        rvGroupFilter.setAdapter(adapter);
        // Scrolls so that the item at the passed position comes into view.
        if (position != -1) {
            rvGroupFilter.smoothScrollToPosition(position);
        }
    }

    private void initializations() {
        if (position != -1) {
            // Rebinds only the row at position, not the whole list.
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_group:
                ((VehicleListActivity) fragment).getData();

                // commit() schedules the removal, so it runs after this click handler returns.
                getActivity().getSupportFragmentManager().beginTransaction().remove(TripFilterForHomeFragment.this).commit();
                // Stores "4" through AxesTrackApplication.setDonut after the removal is scheduled.
                AxesTrackApplication.setDonut("4");
                break;
            case R.id.tv_more:

                ((VehicleListActivity) fragment).getData();

                getActivity().getSupportFragmentManager().beginTransaction().remove(TripFilterForHomeFragment.this).commit();

                // new Handler() binds to the main thread's looper here. The dialog opens 500 ms
                // later, after the scheduled removal has run, and it uses the fragment field
                // captured by this fragment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((VehicleListActivity) fragment).dialogCommonCode(R.layout.graph_options_dialog_layout);
                    }
                }, 500);

                break;
        }
    }
}

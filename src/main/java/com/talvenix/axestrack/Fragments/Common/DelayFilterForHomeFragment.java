/*
 * Shows a horizontal strip of GroupModel items headed "Trip Delay" inside a host fragment, which
 * it finds by the tag "VehicleListActivity". Arguments supply the items and a selected position,
 * and the strip scrolls to that position and redraws it. Tapping the header makes the host reload
 * its data, removes this fragment and sets the donut value to "4". Tapping "more" reloads the
 * host's data, removes this fragment and then opens the host's graph options dialog half a second
 * later.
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

import com.talvenix.axestrack.Adapter.DelayFilterHomeAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.GroupModel;

import java.util.ArrayList;

public class DelayFilterForHomeFragment extends Fragment implements View.OnClickListener {

    private RecyclerView rvGroupFilter;
    private TextView tvClearGroup, tvMore;
    private ArrayList<GroupModel> arrayList;
    /**
     * -1 means nothing is selected, and the guards in setAdapter and initializations then skip
     * both the scroll and the row refresh.
     */
    private int position = -1;
    private DelayFilterHomeAdapter adapter;
    private VehicleListActivity fragment;
    private String val;
    public DelayFilterForHomeFragment() {
    }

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

    /**
     * getArguments() must be non-null here. Bundle.getInt returns 0 for a missing key, so without
     * a "position" argument the first item becomes the selection instead of -1.
     */
    private void getDataFromBundle() {
        arrayList = getArguments().getParcelableArrayList("arrayList");
        position = getArguments().getInt("position");
    }

    private void getIds(View view) {
        // intialisee
        rvGroupFilter = view.findViewById(R.id.rv_group_filter);
        tvClearGroup = view.findViewById(R.id.tv_clear_group);
        tvMore = view.findViewById(R.id.tv_more);
        tvClearGroup.setText("Trip Delay");
    }

    private void handleListeners() {
        tvClearGroup.setOnClickListener(this::onClick);
        tvMore.setOnClickListener(this::onClick);
    }

    private void setAdapter() {
        // onClick calls getData and dialogCommonCode on this host, so a fragment must already be
        // added under this tag before any click.
        fragment = (VehicleListActivity) getActivity().getSupportFragmentManager().findFragmentByTag("VehicleListActivity");
        // HORIZONTAL lays the items out in one scrolling row, which smoothScrollToPosition below
        // then moves along.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvGroupFilter.setLayoutManager(linearLayoutManager);
        adapter = new DelayFilterHomeAdapter(getActivity(), arrayList, fragment, rvGroupFilter, position, linearLayoutManager,val);
        rvGroupFilter.setAdapter(adapter);
        if (position != -1) {
            rvGroupFilter.smoothScrollToPosition(position);
        }
    }

    /**
     * Must run after setAdapter, because it redraws the selected row through the adapter created
     * there.
     */
    private void initializations() {
        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clear_group) {
            fragment.getData();
            // getData on the host runs first, while this fragment is still attached. commit() only
            // schedules the removal.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            AxesTrackApplication.setDonut("4");
        } else if (id == R.id.tv_more) {
            fragment.getData();
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();

            // The 500 ms delay posts the dialog to the current thread's looper, so the removal
            // scheduled above can run before the dialog appears.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment.dialogCommonCode(R.layout.graph_options_dialog_layout);
                }
            }, 500);
        }
    }
}

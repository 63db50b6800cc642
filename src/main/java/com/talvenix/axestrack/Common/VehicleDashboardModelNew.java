/*
 * Sets the RecyclerView up as a vertical list whose rows come from a DashBoardVehicleCardAdapter
 * built over the given vehicle list.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.DashBoardVehicleCardAdapter;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.util.ArrayList;

public class VehicleDashboardModelNew {

    private Context context;
    private RecyclerView recyclerView;
    private ArrayList<VehicleInfo> vehicleInfos;
    private DashBoardVehicleCardAdapter adapter;

    public VehicleDashboardModelNew(Context context, RecyclerView recyclerView, ArrayList<VehicleInfo> vehicleInfos) {
        this.recyclerView = recyclerView;
        this.vehicleInfos = vehicleInfos;
        this.context = context;
    }

    /**
     * Each call makes a new adapter and layout manager and replaces any that were set before.
     */
    public void createcard() {
        adapter = new DashBoardVehicleCardAdapter(context, vehicleInfos);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }
}

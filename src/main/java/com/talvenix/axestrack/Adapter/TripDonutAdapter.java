/*
 * Draws one donut per key of a status map, in the map's iteration order. Each donut shows the size
 * of that status's list and its share of the whole vehicle list as a percentage. Tapping a donut
 * opens a stop dialog on the live map while DashboardActivity.moving is set. Otherwise it stores
 * the status with AxesTrackApplication.setDonut, replaces container_body with a
 * VehicleListActivity fragment and hides Home's filters.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.util.List;
import java.util.Map;

public class TripDonutAdapter extends RecyclerView.Adapter<TripDonutAdapter.MyViewHolder> {

   /**
    * Only the size of each list is used; it is the count shown for that status.
    */
   private Map<String,List<Integer>> tripstatus_map;
   private List<VehicleInfo> vehiclelist;
   private Context context;
    /**
     * The constructor casts the passed activity to Home, so it throws ClassCastException for any
     * other FragmentActivity.
     */
    private Home activity;
   public TripDonutAdapter(Map<String,List<Integer>> tripstatus_map, List<VehicleInfo> vehiclelist, Context context, FragmentActivity fragmentActivity) {
        this.tripstatus_map=tripstatus_map;
        this.vehiclelist=vehiclelist;
        this.context=context;
        this.activity=(Home)fragmentActivity;
    }

    @NonNull
    @Override
    public TripDonutAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_donut_layout,parent,false);
        return new TripDonutAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripDonutAdapter.MyViewHolder holder, final int position) {
        // Converts the key set to an array on every bind and takes the element at this position,
        // so row order depends on the map's iteration order.
        final Object key =  tripstatus_map.keySet().toArray()[position];
       String status=key.toString();
       holder.status_name.setText(status);
        LogUtils.debug("Status ",  " "+status);
       holder.status_name.setPadding(0,5,0,5);
       String color=Utility.getColor(status);
       int count=tripstatus_map.get(status.toString()).size();
       int progress=0;
       // Share of all vehicles that are in this status, in percent
       try {
                // Integer division truncates: 3 vehicles out of 8 gives 300 / 8 = 37. An empty
                // vehicle list gives 0.
                progress=vehiclelist.size()==0?0:(count* 100) / vehiclelist.size();
            }
            catch (ArithmeticException e){
              e.printStackTrace();
            }
        holder.donutProgress.setProgress(progress);
        holder.donutProgress.setText(count+"");
        // Color.parseColor throws IllegalArgumentException for strings it cannot read, so
        // Utility.getColor must return a parseable color for every status key.
        holder.donutProgress.setFinishedStrokeColor(Color.parseColor(color));
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DashboardActivity.moving){
                    DashboardActivity.getLiveMapInstanceOsm().showStopDialog(context,"donut",key.toString(),true,"","");


                }else{
                    VehicleListActivity activity = new VehicleListActivity();
                    // The status is stored before the fragment is shown; TripFilterHomeAdapter
                    // compares getDonut with group names to decide which filter row is
                    // highlighted.
                    AxesTrackApplication.setDonut(key.toString());
                    FragmentTransaction ft = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.container_body,activity ,"VehicleListActivity");
                    ft.commit();
                    Home.getActivityInstance().getSupportActionBar().setTitle("");
                    // Goes through the captured Home instance, while the transaction and title
                    // above use Home.getActivityInstance().
                    TripDonutAdapter.this.activity.hideAndShowFilters(false);


                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return tripstatus_map.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView status_name;
        private DonutProgress donutProgress;
        private LinearLayout linearLayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            status_name=itemView.findViewById(R.id.status_name);
            donutProgress=itemView.findViewById(R.id.donut_trip);
            linearLayout=itemView.findViewById(R.id.trip_main_layout);

        }
    }
}

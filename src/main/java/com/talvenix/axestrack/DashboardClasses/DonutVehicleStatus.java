/*
 * Counts vehicles as running, unreachable or idle and shows each count and its share of the total
 * on four donut widgets supplied at construction. setdonutProgress does all of this in one pass
 * over the list, and the total widget always shows full progress with the vehicle count as its
 * text.
 */
package com.talvenix.axestrack.DashboardClasses;

import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DonutVehicleStatus {
    private String imei;
    private DonutProgress donutProgress_running;
    private DonutProgress donutProgress_idle;
    private DonutProgress donutProgress_unreachable;
    private DonutProgress donutProgress_all;
    /**
     * Set to true once any vehicle in a pass is moving; setdonutProgress never sets it back to
     * false.
     */
    public boolean firstimei = false;
    List<Integer> runninglist;
    List<Integer> idlelist;
    List<Integer> unreachablelist;
    List<Integer> alllist;
    float progress_idle,progress_running,progress_unreach;
    Map<String,List<Integer>> statusmap;

    public DonutVehicleStatus(DonutProgress donutProgress_running,DonutProgress donutProgress_idle,DonutProgress donutProgress_unreachable,DonutProgress donutProgress_all)
    {
        this.donutProgress_running = donutProgress_running;
        this.donutProgress_idle = donutProgress_idle;
        this.donutProgress_unreachable = donutProgress_unreachable;
        this.donutProgress_all = donutProgress_all;
        runninglist =new ArrayList<>();
        idlelist=new ArrayList<>();
        unreachablelist=new ArrayList<>();
        alllist=new ArrayList<>();
        statusmap=new HashMap<>();
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setdonutProgress(List<VehicleInfo> vehiclestatuslist){

        try {
            int running = 0;
            int idle = 0;
            int unreach = 0;
            int all = 0;

            all =  vehiclestatuslist.size();
            // Moving 1 is checked before noDate, so a vehicle with both flags counts as running,
            // not unreachable.
            for (int i = 0; i < all; i++) {
                if(vehiclestatuslist.get(i).getMoving() == 1){
                    if(!firstimei){
                        firstimei = true;
                    }
                    running = running+1;
                }else if(vehiclestatuslist.get(i).getNoDate()==1){
                    unreach = unreach+1;
                }else{
                    idle = idle+1;
                }
            }
            // An empty list sets every share to 0 instead of dividing by zero.
            if(all ==0){
                progress_idle = 0;
                progress_running = 0;
                progress_unreach = 0;

            }else {
                // Shares use integer division before being stored as floats, so they truncate: 1
                // of 3 vehicles gives 33, and three equal groups sum to 99 rather than 100.
                // Math.round below therefore changes nothing.
                progress_idle = ((idle * 100) / all);
                progress_running = ((running * 100) / all);
                progress_unreach = ((unreach * 100) / all);
            }
            donutProgress_all.setProgress(100);
            donutProgress_all.setText(all+"");
            donutProgress_idle.setProgress(Math.round(progress_idle));
            donutProgress_idle.setText(idle+"");
            donutProgress_running.setProgress(Math.round(progress_running));
            donutProgress_running.setText(running+"");
            donutProgress_unreachable.setProgress(Math.round(progress_unreach));
            donutProgress_unreachable.setText(unreach+"");
        }catch (ArithmeticException e){
            donutProgress_all.setProgress(0);
            donutProgress_running.setProgress(0);
            donutProgress_unreachable.setProgress(0);
            donutProgress_idle.setProgress(0);

            donutProgress_all.setText(0+"");
            donutProgress_running.setText(0+"");
            donutProgress_unreachable.setText(0+"");
            donutProgress_idle.setText(0+"");
            e.printStackTrace();
        }
    }
}

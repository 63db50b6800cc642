/*
 * Groups vehicles by trip status into lists of numeric web IDs, then orders those groups for a
 * donut chart. getTripsMap fills eight fixed buckets and passes them to sortByComparator, which
 * writes the result into static maps shared by all callers. findpositioninMap later reads that
 * same static order to find where a filter label sits. resetMap must run before a fresh grouping,
 * because the static LinkedHashMaps keep the key order of their first insertion, and putAll on
 * existing keys only replaces values.
 */
package com.talvenix.axestrack.DashboardClasses;

import com.talvenix.axestrack.Fragments.DialogFragments.GraphicalFilter;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DonutTripStatus {
    /**
     * Final order read by findpositioninMap; sortedMap1 and sortedMap2 collect the front and back
     * groups before both are appended to it.
     */
    private static HashMap<String, List<Integer>> sortedMap = new LinkedHashMap<String, List<Integer>>();
    private static HashMap<String, List<Integer>> sortedMap1= new LinkedHashMap<String, List<Integer>>();
    private static HashMap<String, List<Integer>> sortedMap2= new LinkedHashMap<String, List<Integer>>();
    /**
     * With order true the comparator puts larger lists first and never returns 0, so lists of
     * equal size have no fixed order; with order false every pair compares equal and the stable
     * sort keeps insertion order.
     */
    private static HashMap<String, List<Integer>> sortByComparator(Map<String, List<Integer>> unsortMap,
                                                                   final boolean order) {

        List<Map.Entry<String, List<Integer>>> list = new LinkedList<Map.Entry<String, List<Integer>>>(unsortMap.entrySet());

        // Sorting the list based on the size of the values
        Collections.sort(list, new Comparator<Map.Entry<String, List<Integer>>>() {
            @Override
            public int compare(Map.Entry<String, List<Integer>> o1,
                               Map.Entry<String, List<Integer>> o2) {
                if (order) {
                    if(o1.getValue().size()<o2.getValue().size()) {
                                            return 1;
                    }else{
                            return -1;
                    }
                } else {
                    return 0;
                }
            }
        });

        // Non-empty entries other than "forced close" first, the rest after them

        for (Map.Entry<String, List<Integer>> entry : list) {
          if(!entry.getKey().toLowerCase().equalsIgnoreCase("forced close") && entry.getValue().size()>0)
            sortedMap1.put(entry.getKey(), entry.getValue());
          else
              sortedMap2.put(entry.getKey(), entry.getValue());
        }
        // Example: heading 3, delivered 0, forced close 5, reached 1 gives heading and reached,
        // then forced close and delivered in their sorted order.
        sortedMap.putAll(sortedMap1);
        sortedMap.putAll(sortedMap2);
        // Returns the static map itself, so a later call made without resetMap changes the map a
        // caller already holds.
        return sortedMap;

    }
    /**
     * Counts the keys before the label at GraphicalFilter.array3[position] in the current static
     * order, giving its zero-based slot; if the label is absent, the result equals the number of
     * keys.
     */
    public static int findpositioninMap(int position){
        int value = 0;
        String keysearch = GraphicalFilter.array3[position];
        Set<String> keys = sortedMap.keySet();
        for (String key: keys){
            if (key.equals(keysearch)){
                break;
            }
            value = value+1;
        }
        return value;
    }



    public static void resetMap(){
        sortedMap = new LinkedHashMap<String, List<Integer>>();
        sortedMap1= new LinkedHashMap<String, List<Integer>>();
        sortedMap2= new LinkedHashMap<String, List<Integer>>();
    }
    public Map<String,List<Integer>> getTripsMap(List<VehicleInfo> completevehicleList){


        Map<String,List<Integer>> vehiclestatus_list = new LinkedHashMap<>();
        List<Integer> heading = new ArrayList<>();
        List<Integer> delivered = new ArrayList<>();
        List<Integer> not_updated = new ArrayList<>();
        List<Integer> forced_close = new ArrayList<>();
        List<Integer> reached = new ArrayList<>();
        List<Integer> no_trip_assigned = new ArrayList<>();
        List<Integer> return_trip = new ArrayList<>();
        List<Integer> loading = new ArrayList<>();

        // Tests run in a fixed order and the first substring match wins, so a status containing
        // both heading and return lands in heading; a status that matches none is dropped. Web IDs
        // must be numeric, or parseInt throws NumberFormatException.
        for(int i = 0; i<completevehicleList.size(); i++){
            String tripstatus = completevehicleList.get(i).getTripStatus();

            if(tripstatus.toLowerCase().contains("heading")){
                heading.add(Integer.parseInt(completevehicleList.get(i).getVehicleWebID()));
            }else if(tripstatus.toLowerCase().contains("delivered")){
                delivered.add(Integer.parseInt(completevehicleList.get(i).getVehicleWebID()));
            }else if(tripstatus.toLowerCase().contains("status not updated")){
                not_updated.add(Integer.parseInt(completevehicleList.get(i).getVehicleWebID()));
            }else if(tripstatus.toLowerCase().contains("forced close") ||tripstatus.toLowerCase().contains("force close")){
                forced_close.add(Integer.parseInt(completevehicleList.get(i).getVehicleWebID()));
            }else if(tripstatus.toLowerCase().contains("reached")){
                reached.add(Integer.parseInt(completevehicleList.get(i).getVehicleWebID()));
            }else if(tripstatus.toLowerCase().contains("no trip assigned")){
                no_trip_assigned.add(Integer.parseInt(completevehicleList.get(i).getVehicleWebID()));
            }else if(tripstatus.toLowerCase().contains("return")){
                return_trip.add(Integer.parseInt(completevehicleList.get(i).getVehicleWebID()));
            }else if(tripstatus.toLowerCase().contains("loading")){
                loading.add(Integer.parseInt(completevehicleList.get(i).getVehicleWebID()));
            }
        }
        // All eight keys are added even when empty, which is how empty groups end up at the back
        // after sorting.
        vehiclestatus_list.put("heading",heading);
        vehiclestatus_list.put("delivered",delivered);
        vehiclestatus_list.put("status not updated",not_updated);
        vehiclestatus_list.put("forced close",forced_close);
        vehiclestatus_list.put("reached",reached);
        vehiclestatus_list.put("no trip assigned",no_trip_assigned);
        vehiclestatus_list.put("return",return_trip);
        vehiclestatus_list.put("loading",loading);

        Map<String,List<Integer>> sorted = new LinkedHashMap<>();
        sorted = sortByComparator(vehiclestatus_list, true);

        return sorted;
    }

}

/*
 * Full-screen dialog that holds an AnyChart line chart, with speed and time lists supplied by the
 * caller. A caller chains newInstance, then setAdapter with the host activity and both lists, then
 * Fire to show it. It extends the framework android.app.DialogFragment, so Fire shows it through
 * the activity's framework FragmentManager and not the support one. onCreateView builds the line
 * chart with tooltips turned off and then calls setUpChart.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.app.DialogFragment;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.charts.Cartesian;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;

import java.util.List;

public class RouteSpeedChart extends DialogFragment {

    private static String ARG_PARAM1 = "param1";
    private List<String> speed_list;
    private FragmentActivity fragmentActivity;
    private List<String> time_list;
    private AnyChartView anyChartView;
    private Cartesian cartesian;
    private Point size;

    public static RouteSpeedChart newInstance(String i) {
        RouteSpeedChart fragment = new RouteSpeedChart();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, i);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps references to the activity and both lists. Fire uses the activity, so setAdapter has
     * to run before Fire.
     */
    public RouteSpeedChart setAdapter(FragmentActivity activity, List<String> speedList,
                                      List<String> timeList) {
        LogUtils.debug("Graphics ", "Class >> " + activity.getClass().getSimpleName());
        fragmentActivity = activity;
        speed_list = speedList;
        time_list = timeList;
        return this;
    }

    public void Fire() {
        show(fragmentActivity.getFragmentManager(), "");
    }

    @Override
    public void onResume() {
        // Window attributes are set in onResume, when the dialog window exists. They stretch the
        // dialog to the full screen with no margins, and size receives the display's dimensions.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size = new Point());
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.horizontalMargin = 0.0F;
        windowParams.verticalMargin = 0.0F;
        getDialog().getWindow().setAttributes(windowParams);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.graphical_route_filter, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        anyChartView = view.findViewById(R.id.route_speed_chart);
        cartesian = AnyChart.line();
        cartesian.tooltip(false);
        setUpChart();
        return view;
    }

    private void setUpChart() {

    }
}

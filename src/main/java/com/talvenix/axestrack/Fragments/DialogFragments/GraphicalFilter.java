/*
 * Shows a full-screen dialog with a pie chart that breaks a list of vehicles down by movement (no
 * GPS, moving, idle, unreachable) or by trip status. It can also open a separate dialog that
 * counts vehicles per group. Callers build it with newInstance, pass the vehicles through
 * setAdapter or setAdapter1, register a ResetListener with setReset, and then call Fire to show
 * it. The radio group picks the breakdown: each change recounts the shared list and replaces the
 * chart data, and the checkMovement flag records which breakdown is showing. Tapping a slice sends
 * that flag and the slice's data string to the listener, and the refresh button asks the listener
 * to reset.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.Tracking_ninja_activity;
import com.talvenix.axestrack.Adapter.GroupGraphAdapter;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.GroupModel;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GraphicalFilter extends DialogFragment implements OnChartValueSelectedListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Receives refresh taps and slice selections. It must be set through setReset before the
     * dialog is shown, because the refresh button and slice taps call it directly.
     */
    ResetListener listItemClick;
    PieChart mChart;
    private static String ARG_PARAM1 = "param1";
    private static String param;
    private Dialog dialog;
    private TextView back, refresh, refresh1, status, totalGroup;
    private FragmentActivity fragmentActivity;
    /**
     * Vehicles to chart, set by setAdapter or setAdapter1. If it is still null at onViewCreated,
     * the dialog dismisses itself.
     */
    private ArrayList<VehicleInfo> list;
    int angle = 10;
    String[] array = {"Moving", "Idle", "Unreachabled"};
    /**
     * Trip-status labels. They share their index order with array2, the colour table and the qty
     * array in calculateTripStatusGraph, so one index names the same bucket in all four.
     */
    String[] array1 = {HEADING, DELIVERED, NO_STATUS, FORCED_CLOSED, REACHED, NOT_ASSIGNED, RETURNING, LOADING, No_GPS};
    /**
     * Data strings attached to the trip-status slices, one per bucket, which are later passed to
     * ResetListener.onPieSelect.
     */
    String[] array2 = {Heading_to, Delivered_at, Status_not_updated, Forced_Close, REACHED, No_trip_assigned, Return, Loading_at, No_GPS};
    private ArrayList<String> names;
    private String MainText;
    private VehicleListActivity vehicleListActivity;
    private Point size;
    private RecyclerView recyclerViewGraph;
    SwitchCompat switch1;
    private Toolbar toolbar;
    private RadioGroup radioGroup;
    private RadioButton rbFilterByTripStatus, rbFilterByVehicleMovement, rbFilterByGroup;
    /**
     * True while the movement chart is showing and false for trip status. onViewCreated uses it to
     * pick the first chart, and onValueSelected passes it on.
     */
    private boolean checkMovement = true;
    /**
     * Non-empty group names with one entry per vehicle, so a group appears once for each of its
     * vehicles. Its size decides whether the group button is visible.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * One GroupModel per distinct group with its vehicle count. showGroupGraph rebuilds it, and
     * the group adapter displays it.
     */
    private ArrayList<GroupModel> arrayList1 = new ArrayList<>();

    /**
     * Also stores the value in a static field.
     */
    public static GraphicalFilter newInstance(String param) {
        GraphicalFilter fragment = new GraphicalFilter();
        Bundle args = new Bundle();
        // The argument survives fragment re-creation and is read back in onCreate as MainText,
        // which picks the first radio button to check.
        args.putString(ARG_PARAM1, param);
        GraphicalFilter.param = param;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            MainText = getArguments().getString(ARG_PARAM1);
        }
    }


    /**
     * Stores the activity that Fire uses and the vehicles, then appends each vehicle's non-empty
     * group name to arrayList. Calling it again appends the names a second time; showGroupGraph
     * later rebuilds that list from scratch.
     */
    public GraphicalFilter setAdapter(FragmentActivity fragmentActivity, ArrayList<VehicleInfo> list) {
        this.fragmentActivity = fragmentActivity;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGroup() != null && !list.get(i).getGroup().equals(""))
                arrayList.add(list.get(i).getGroup());
        }
        return this;
    }

    /**
     * Does the same as setAdapter but also keeps the VehicleListActivity that the group adapter
     * receives. When setAdapter is used instead, that adapter gets null.
     */
    public GraphicalFilter setAdapter1(FragmentActivity fragmentActivity, ArrayList<VehicleInfo> list, VehicleListActivity vehicleListActivity) {
        this.fragmentActivity = fragmentActivity;
        this.list = list;
        this.vehicleListActivity = vehicleListActivity;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGroup() != null && !list.get(i).getGroup().equals(""))
                arrayList.add(list.get(i).getGroup());
        }
        return this;
    }

    public GraphicalFilter setReset(ResetListener listItemClick) {
        this.listItemClick = listItemClick;
        return this;
    }

    @Override
    public void onResume() {
        // Setting MATCH_PARENT in both directions with zero margins makes the dialog fill the
        // screen. This happens in onResume because the dialog window exists by then.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size = new Point());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.horizontalMargin = (float) 0.0;
        params.verticalMargin = (float) 0.0;
        window.setAttributes(params);
        super.onResume();
    }

    /**
     * Shows the dialog using the activity given to setAdapter or setAdapter1. One of them must run
     * first, or fragmentActivity is null here.
     */
    public void Fire() {
        show(fragmentActivity.getSupportFragmentManager(), "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.graphical_fragment_filter, container, false);
        // requestFeature has to run before the dialog's content is set, so the title is removed
        // here while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        rbFilterByTripStatus = (RadioButton) view.findViewById(R.id.rb_filter_by_trip_status);
        rbFilterByVehicleMovement = (RadioButton) view.findViewById(R.id.rb_filter_by_vehicle_movement);
        rbFilterByGroup = (RadioButton) view.findViewById(R.id.rb_filter_by_group);
        // The listener is attached before the setChecked calls below, so preselecting a button
        // already runs onCheckedChanged. That draws a chart, or for "3" opens the group dialog and
        // dismisses this one.
        radioGroup.setOnCheckedChangeListener(this);
        // The group button is shown only when at least one vehicle has a group name collected by
        // setAdapter or setAdapter1.
        if (arrayList.size() > 0 && arrayList != null) {
            rbFilterByGroup.setVisibility(View.VISIBLE);
        } else {
            rbFilterByGroup.setVisibility(View.GONE);
        }
        mChart = view.findViewById(R.id.chart1);
        setupPieChart();
        refresh = view.findViewById(R.id.refresh);
        status = view.findViewById(R.id.status);
        switch1 = view.findViewById(R.id.switch1);
        // MainText must be non-null, so the fragment has to be created through newInstance.
        if (MainText.equals("1")) {
            rbFilterByVehicleMovement.setChecked(true);
        } else if (MainText.equals("2")) {
            rbFilterByTripStatus.setChecked(true);
        } else if (MainText.equals("3")) {
            rbFilterByGroup.setChecked(true);
        }
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if (fragmentActivity != null) {
            // Compares simple class names, so an activity whose class is named
            // Tracking_ninja_activity hides the switch and the status label.
            if (fragmentActivity.getClass().getSimpleName().equals(Tracking_ninja_activity.class.getSimpleName())) {
                switch1.setVisibility(View.GONE);
                status.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Configures the chart once per view. Values show as percentages rather than raw counts, and a
     * white hole of radius 30 sits inside a translucent ring of 40. Taps highlight slices and are
     * routed to this class, there is no description text, and the legend is white and vertical at
     * the top left outside the chart.
     */
    private void setupPieChart() {
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(20.f, 20.f, 20.f, 0.f);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText(generateCenterSpannableText());
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(30f);
        mChart.setTransparentCircleRadius(40f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        mChart.setOnChartValueSelectedListener(this);
        Legend l = mChart.getLegend();
        l.setTextColor(Color.parseColor("#ffffffff"));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setYOffset(10f);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(11f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without vehicles there is nothing to count, so the dialog closes before the list is
        // used.
        if (list == null) {
            dismiss();
            return;
        }
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listItemClick.onReset();
            }
        });
        // Draws the movement chart by default, or the trip-status chart when a preselected button
        // has already cleared the flag. With MainText "2" the trip chart is built twice: once from
        // onCheckedChanged and once here.
        if (checkMovement)
            calculateMovementGraph();
        else
            calculateTripStatusGraph();
    }

    /**
     * Counts each vehicle into one trip-status bucket and adds a slice for each non-empty bucket.
     * The status is lower-cased and tested with contains in a fixed order, and the first match
     * wins: no GPS, heading, delivered, status not updated, forced or force close, reached, no
     * trip assigned, return, loading. So "Returning after delivered" counts as delivered, and a
     * status that matches nothing gets no bucket and no slice. The status must be non-null for
     * every vehicle that fails the no-GPS check.
     */
    private void calculateTripStatusGraph() {
        ArrayList<PieEntry> yValues = new ArrayList<>();
        int ndelivered = 0;
        int nheading = 0;
        int nstatusnotupdated = 0;
        int nfc = 0;
        int nReached = 0;
        int nNP = 0;
        int nReturn = 0;
        int nLoading = 0;
        int nNonGPs = 0;
        for (VehicleInfo vi : list) {
            String tripStatus = vi.getTripStatus();
            if (Utility.getNonGpsCheck(vi))
                nNonGPs++;
            else if (tripStatus.toLowerCase().contains(Heading_to))
                nheading++;
            else if (tripStatus.toLowerCase().contains(Delivered_at))
                ndelivered++;
            else if (tripStatus.toLowerCase().contains(Status_not_updated))
                nstatusnotupdated++;
            else if (tripStatus.toLowerCase().contains(Forced_Close) || tripStatus.toLowerCase().contains(Force_Close))
                nfc++;
            else if (tripStatus.toLowerCase().contains(REACHED))
                nReached++;
            else if (tripStatus.toLowerCase().contains(No_trip_assigned))
                nNP++;
            else if (tripStatus.toLowerCase().contains(Return))
                nReturn++;
            else if (tripStatus.toLowerCase().contains(Loading_at))
                nLoading++;
        }
        names = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        String[] androidColors = {"#27ae60", "#2980b9", "#3498db", "#4910c9", "#e74c3c", "#c0392b", "#f1c40f", "#000000", "#000000"};
        ArrayList<Integer> values = new ArrayList<>();
        // The bucket order here must match array1, array2 and androidColors, because the loop
        // below uses one index for all of them. The two black entries colour the loading and
        // no-GPS buckets.
        int[] qty = {nheading, ndelivered, nstatusnotupdated, nfc, nReached, nNP, nReturn, nLoading, nNonGPs};
        float total = 0;
        for (int i = 0; i < qty.length; i++) {
            total += qty[i];
        }
        int j = 0;
        // j always equals i, so skipping an empty bucket keeps later labels and colours aligned.
        // Example: counts {2,0,1,...} give the slices "2 Heading" and "1 No Status", coloured from
        // indices 0 and 2.
        for (int i = 0; i < qty.length; i++) {
            if (qty[i] > 0) {
                float b = (float) qty[i] * 70 / list.size();
                float c = (float) Math.ceil(b);

                // The third argument becomes the entry's data, which onValueSelected turns into
                // the string sent to the listener, for example "heading" for the first bucket.
                PieEntry pieEntry = new PieEntry(qty[i], qty[i] + " " + array1[j], array2[j]);
                xValues.add(qty[i] + " " + array1[j]);
                names.add(array2[j]);
                colors.add(Color.parseColor(androidColors[j]));
                values.add(qty[i]);
                yValues.add(pieEntry);
            }
            j++;
        }
        PieDataSet dataSet = new PieDataSet(yValues, "VehicleList Filter");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(1f);
        dataSet.setIconsOffset(new MPPointF(0, 100));
        dataSet.setSelectionShift(6f);
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        // With percent values enabled, each label shows that slice's share of the counted
        // vehicles. For example, 3 heading and 1 delivered show 75% and 25%, and vehicles that
        // matched no bucket are left out of the total.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        mChart.setData(pieData);
        // Clears any old highlight so that a slice selected on the previous chart does not stay
        // highlighted on the new data.
        mChart.highlightValues(null);
        mChart.invalidate();
        mChart.animateY(1400, Easing.EaseInOutQuad);
    }

    /**
     * Puts each vehicle into one movement bucket: no GPS first, then getMoving() == 1 as moving,
     * otherwise getNoDate() == 1 as unreachable, and everything else as idle. Slices are added in
     * the fixed order no GPS, moving, idle, unreachable. Each colour is appended alongside its
     * slice so the two stay matched, and empty buckets get no slice.
     */
    private void calculateMovementGraph() {
        ArrayList<PieEntry> yValues = new ArrayList<>();
        int NonGps = 0;
        int Moving = 0;
        int Idle = 0;
        int Unreachable = 0;
        for (VehicleInfo vi : list) {
            if (Utility.getNonGpsCheck(vi))
                NonGps++;
            else if (vi.getMoving() == 1)
                Moving++;
            else {
                if (vi.getNoDate() == 1)
                    Unreachable++;
                else Idle++;
            }
        }
        names = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<Integer> value1 = new ArrayList<>();
        if (NonGps > 0) {
            float b = (float) NonGps * 85 / list.size();
            float c = (float) Math.floor(5 + b);
            // The data string is "NoGps" here and the leading-space constants such as " Moving"
            // for the other slices. That exact string reaches onPieSelect.
            PieEntry pieEntry = new PieEntry(NonGps, NonGps + "NoGps", "NoGps");
            names.add(NonGps + NON_GPS);
            colors.add(Color.parseColor("#000000"));
            value1.add(NonGps);
            yValues.add(pieEntry);
        }
        if (Moving > 0) {
            float b = (float) Moving * 85 / list.size();
            float c = (float) Math.floor(5 + b);
            PieEntry pieEntry = new PieEntry(Moving, Moving + MOVING, MOVING);
            names.add(Moving + MOVING);
            colors.add(Color.parseColor("#27ae60"));
            value1.add(Moving);
            yValues.add(pieEntry);
        }
        if (Idle > 0) {
            float b = (float) Idle * 85 / list.size();
            float c = (float) Math.floor(5 + b);
            PieEntry pieEntry = new PieEntry(Idle, Idle + IDLE, IDLE);
            names.add(Idle + IDLE);
            colors.add(Color.parseColor("#f1c40f"));
            value1.add(Idle);
            yValues.add(pieEntry);
            // Only this branch starts the animation, so the movement chart animates only when at
            // least one vehicle is idle.
            mChart.animateY(1400, Easing.EaseInOutQuad);
        }
        if (Unreachable > 0) {
            float b = (float) Unreachable * 85 / list.size();
            float c = (float) Math.floor(5 + b);
            PieEntry pieEntry = new PieEntry(Unreachable, Unreachable + UNREACHABLE, UNREACHABLE);
            names.add(Unreachable + UNREACHABLE);
            colors.add(Color.parseColor("#e74c3c"));
            value1.add(Unreachable);
            yValues.add(pieEntry);
        }
        PieDataSet dataSet = new PieDataSet(yValues, "VehicleList Filter");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(1f);
        dataSet.setIconsOffset(new MPPointF(0, 100));
        dataSet.setSelectionShift(6f);
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        mChart.setData(pieData);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Forwards the tapped slice's data string and which chart is showing. With checkMovement true
     * the string is one of the movement data strings; otherwise it is an entry of array2.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        listItemClick.onPieSelect(checkMovement, e.getData().toString());
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Builds the two-line centre text "Filter" over "Vehicle List", 19 characters in all.
     * Characters 0 to 6 ("Filter") are enlarged 1.7x and everything from the newline on is shrunk
     * to 0.8x. From index 6 (length minus 13) the text is italic in holo blue, and a gray span
     * also covers index 14 onward, which is the space and "List".
     */
    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString("Filter\nVehicle List");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 6, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 6, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(0.8f), 6, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 13, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 13, s.length(), 0);
        return s;
    }

    /**
     * Callback set through setReset. onReset serves the refresh button, and onPieSelect receives
     * the chart kind and the tapped slice's data string.
     */
    public interface ResetListener {
        void onReset();

        void onPieSelect(Boolean CheckMovement, String coloumnName);
    }

    public static final String MOVING = " Moving";
    public static final String IDLE = " Idle";
    public static final String UNREACHABLE = " Unreachable";
    public static final String HEADING = "Heading";
    public static final String DELIVERED = "Delivered";
    public static final String NO_STATUS = "No Status";
    public static final String FORCED_CLOSED = "Forced Close";
    /**
     * Lower-case, so it serves both as the trip-status label and as the substring matched against
     * lower-cased statuses.
     */
    public static final String REACHED = "reached";
    public static final String NOT_ASSIGNED = "Not assigned";
    public static final String RETURNING = "Returning";
    public static final String LOADING = "Loading";
    private static final String NON_GPS = "Non Gps";

    /**
     * These matchers are lower-case because calculateTripStatusGraph lower-cases each status
     * before calling contains.
     */
    public static final String Heading_to = "heading";
    public static final String Delivered_at = "delivered";
    public static final String Status_not_updated = "status not updated";
    public static final String Forced_Close = "forced close";
    /**
     * A second spelling that is counted in the same forced-close bucket as Forced_Close.
     */
    public static final String Force_Close = "force close";
    public static final String No_trip_assigned = "no trip assigned";
    public static final String Return = "return";
    public static final String Loading_at = "loading";
    public static final String No_GPS = "NoGps";

    public static final String[] arrayilde = {"<2", "2-5", "5-10", "10-24", "24-32", "32+"};
    public static final String[] arraydelay = {"No Delay", "0-6", "6-12", "12-18", "18-24", "24+"};
    public static final String[] array3 = {Heading_to, Delivered_at, Status_not_updated, Forced_Close, REACHED, No_trip_assigned, Return, Loading_at};

    /**
     * Choosing group opens the separate group dialog and closes this one. The other two choices
     * set checkMovement before redrawing, so later slice taps report the correct chart.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_filter_by_group:
                showGroupGraph();
                dismiss();
                break;
            case R.id.rb_filter_by_trip_status:
                checkMovement = false;
                calculateTripStatusGraph();
                break;
            case R.id.rb_filter_by_vehicle_movement:
                checkMovement = true;
                calculateMovementGraph();
                break;
        }
    }

    /**
     * Opens a plain 800 by 800 pixel dialog that lists each group with its vehicle count. Group
     * names are collected again from list so that earlier setAdapter calls do not double the
     * counts, then deduplicated through a HashSet and counted with Collections.frequency. For
     * example, vehicles in groups A, B, A give two rows, A=2 and B=1, and the header "TOTAL GROUP
     * - 2". HashSet order is unspecified, so the row order can vary. The dialog is kept in a field
     * so that hideDialog can still close it after this fragment is dismissed.
     */
    public void showGroupGraph() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(800, 800);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.fragment_group_bar_chart);
        totalGroup = (TextView) dialog.findViewById(R.id.total_group);
        recyclerViewGraph = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        if (list.size() > 0 && list != null) {
            arrayList.clear();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGroup() != null && !list.get(i).getGroup().equals(""))
                    arrayList.add(list.get(i).getGroup());
            }
            Set<String> set = new HashSet<>(arrayList);
            arrayList1.clear();
            for (String key : set) {
                GroupModel mapList = new GroupModel();
                mapList.setGroupName(key);
                mapList.setCount(Collections.frequency(arrayList, key));
                arrayList1.add(mapList);
            }
            totalGroup.setText("TOTAL GROUP - " + arrayList1.size());
            setAdapter();
        }
        dialog.show();
    }

    /**
     * Does nothing until showGroupGraph has created the dialog.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Lists arrayList1 vertically. The adapter receives this fragment and the VehicleListActivity
     * from setAdapter1, which is null when setAdapter was used instead.
     */
    private void setAdapter() {
        recyclerViewGraph.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        GroupGraphAdapter adapter = new GroupGraphAdapter(this, arrayList1, vehicleListActivity);
        recyclerViewGraph.setAdapter(adapter);
    }
}

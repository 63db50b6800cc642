/*
 * Lets the user reorder dashboard widgets by dragging and saves each widget's position. The
 * starting order comes from the shared label-to-position map in SettingFragment.textIndexmapping,
 * sorted by value into dataArrayList, which backs a drag-enabled RecyclerView. Tapping Done
 * rewrites that shared map so that each label holds its 1-based list index. The positions are then
 * checked for empty, zero or repeated values along one of two paths chosen by user type, and a
 * confirmation dialog stores them through Utility and restarts the main screen.
 */
package com.talvenix.axestrack.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.Adapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.SettingFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import me.rishabhkhanna.recyclerswipedrag.OnDragListener;
import me.rishabhkhanna.recyclerswipedrag.OnSwipeListener;
import me.rishabhkhanna.recyclerswipedrag.RecyclerHelper;

public class DashboardSettingsActivity extends AppCompatActivity
{
    private RecyclerView rv;
    /**
     * Labels in on-screen order. The adapter and the drag helper are both handed this same list
     * instance, and resetValues reads its order when Done is tapped.
     */
    private ArrayList<String> dataArrayList = new ArrayList<>();
    private Context context;
    private TextView btnDone;
    private Toolbar toolbar;
    /**
     * Per-widget positions as strings, filled from the shared map on Done. A label missing from
     * the map leaves its field null, not the empty default.
     */
    private String strTripStatus = "", strTripDelay = "", strVehicleIdleTime = "", strVehicleStatus = "", strLastSevenDaysKmRun = "", strVehicleMap = "", strLastSevenDaysFuelPrices = "", strTodaysFuelPrices = "", strGroupFilter = "";
    /**
     * Set by the duplicate checks. Because it is a field, each check resets it before scanning.
     */
    private boolean hasSamevalue = false;

    private void setLayout()
    {
        // Theme 0 selects the dark layout; any other value selects the light one.
        if(AxesTrackApplication.getThemenew(this) == 0)
            setContentView(R.layout.activity_dashboard_settings);
        else
            setContentView(R.layout.activity_dashboard_settings_light);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        // Runs before the layout is set, so the explanation dialog shows as the screen opens. It
        // builds with context, which is why context is assigned on the line before.
        createConfirmDialog();
        setLayout();
        getIds();
        setUpToolBar();
        handleListeners();
        initializations();
    }

    private void createConfirmDialog()
    {
        AlertDialog alertDialog;
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_dashboard_confirmation, null);
        mBuilder.setView(mView);
        ImageView btnOkay = (ImageView) mView.findViewById(R.id.gotit);
        ImageView picchange = (ImageView) mView.findViewById(R.id.mainImage);

        if(AxesTrackApplication.getThemenew(this) == 0)
        {
            picchange.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.confdark));
        }else{
            picchange.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.conflight));
        }

        alertDialog = mBuilder.create();
        // The listener reads alertDialog after create has assigned it, so tapping the image only
        // dismisses the dialog.
        btnOkay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (alertDialog != null)
                    alertDialog.dismiss();
            }
        });

        // A transparent window background lets only the inflated layout's own drawing show.
        if (alertDialog != null)
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }

    private void getIds()
    {
        rv = (RecyclerView) findViewById(R.id.rv);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Done sits inside the toolbar layout, so it is looked up from the toolbar view.
        btnDone = (TextView) toolbar.findViewById(R.id.btnDone);
    }

    private void setUpToolBar()
    {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Dashboard");

        // Theme 0 only tints the title and the Done button; the other theme also paints the
        // toolbar background.
        if (AxesTrackApplication.getThemenew(context) == 0)
        {
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
            btnDone.setBackgroundColor(Color.parseColor("#30333D"));
        }
        else
        {
            toolbar.setBackgroundColor(Color.parseColor("#59b2bf"));
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        }

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Back leaves without saving; only Done rewrites the shared map.
                finish();
            }
        });
    }

    private void handleListeners()
    {
        btnDone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                resetValues();
            }
        });

    }

    private void resetValues()
    {
        // The shared map is cleared and rebuilt from the current list order before any validation,
        // so the new order stays in SettingFragment.textIndexmapping even if validation fails or
        // the save dialog is cancelled. Example: list [VEHICLE MAP, KM RUN] gives VEHICLE MAP=1
        // and KM RUN=2, and any label not in the list drops out of the map.
        SettingFragment.textIndexmapping.clear();
        for(int i=0;i<dataArrayList.size();i++)
        {
            String key = dataArrayList.get(i);
            LogUtils.debug(key, "value " + i + "1");
            SettingFragment.textIndexmapping.put(key, String.valueOf(i + 1));
        }


        // Only user type "2" validates and saves the trip status and trip delay positions; every
        // other value skips them.
        if(AxesTrackApplication.getUserType(context).equalsIgnoreCase("2"))
        {
            saveDashBoardWithTripDetail();
        }
        else
        {
            saveDashboardWithOutTripDetail();
        }
    }

    private void initializations()
    {
        // Builds the initial list from the positions currently in the shared map, lowest position
        // first.
        LinkedHashMap<String, String> mapSorted = sortHashMapByValues(SettingFragment.textIndexmapping);
        Set mapKeys = mapSorted.keySet();
        for (Iterator i = mapKeys.iterator(); i.hasNext(); )
        {
            String key = (String) i.next();
            LogUtils.debug("After Sorting ", "Value " + mapSorted.get(key) + " " + key);
            dataArrayList.add(key);
        }
        setAdapter();
    }

    private void setAdapter()
    {
        RecyclerView.Adapter adapter = new Adapter(DashboardSettingsActivity.this, dataArrayList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        // The helper gets the same list the adapter shows and is attached below as the
        // ItemTouchHelper callback. Dragging is enabled and swiping is turned off.
        RecyclerHelper obj = new RecyclerHelper<>(dataArrayList, adapter);
        obj.setRecyclerItemDragEnabled(true);
        obj.setOnDragItemListener(new OnDragListener()
        {
            @Override
            public void onDragItemListener(int i, int i1)
            {
                // The drag callback only logs; the saved order is read from dataArrayList when
                // Done is tapped.
                LogUtils.debug("Drag from ? " + i, "To position " + i1);
                LogUtils.debug("Drag from ? ", "" + String.valueOf(dataArrayList));
            }
        });

        obj.setRecyclerItemSwipeEnabled(false);
        obj.setOnSwipeItemListener(new OnSwipeListener()
        {
            @Override
            public void onSwipeItemListener()
            {
                LogUtils.debug("swip", "onSwipeItemListener: callback after swiping recycler view item");
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(obj);
        itemTouchHelper.attachToRecyclerView(rv);
    }

    /**
     * Returns the entries ordered by value. Values and keys are each sorted as strings. For each
     * value in order, the first remaining key with that value is taken and removed, so keys that
     * share a value come out in alphabetical key order and no key is used twice. Values compare as
     * strings, so "1", "10", "2" sort in that order. Every value must be non-null, since sort and
     * equals dereference it. Example: {KM RUN=2, GROUPS=1, VEHICLE MAP=2} yields GROUPS, KM RUN,
     * VEHICLE MAP.
     */
    public static LinkedHashMap<String, String> sortHashMapByValues(HashMap<String, String> passedMap)
    {
        List mapKeys = new ArrayList(passedMap.keySet());
        List mapValues = new ArrayList(passedMap.values());
        Collections.sort(mapValues);
        Collections.sort(mapKeys);

        LinkedHashMap<String, String> sortedMap = new LinkedHashMap<>();

        Iterator valueIt = mapValues.iterator();
        while (valueIt.hasNext())
        {
            Object val = valueIt.next();
            Iterator keyIt = mapKeys.iterator();

            while (keyIt.hasNext())
            {
                Object key = keyIt.next();
                String comp1 = passedMap.get(key);
                String comp2 = val.toString();

                if (comp1.equals(comp2))
                {
                    keyIt.remove();
                    sortedMap.put((String) key, (String) val);
                    break;
                }
            }
        }
        return sortedMap;
    }

    /**
     * Reads the nine positions from the shared map and stops at the first one that is empty or
     * "0", showing a toast naming it. Only when every check passes does it go on to the duplicate
     * check. The first six are required, while the fuel and group entries are skipped when absent.
     * After resetValues a present label holds "1" upward, so these checks pass for it.
     */
    public void saveDashBoardWithTripDetail()
    {
        strTripStatus = SettingFragment.textIndexmapping.get("TRIP STATUS");
        strTripDelay = SettingFragment.textIndexmapping.get("TRIP DELAY");
        strVehicleIdleTime = SettingFragment.textIndexmapping.get("VEHICLE IDLE");
        strVehicleStatus = SettingFragment.textIndexmapping.get("VEHICLE STATUS");
        strLastSevenDaysKmRun = SettingFragment.textIndexmapping.get("KM RUN");
        strVehicleMap = SettingFragment.textIndexmapping.get("VEHICLE MAP");
        strLastSevenDaysFuelPrices = SettingFragment.textIndexmapping.get("DAYS FUEL");
        strTodaysFuelPrices = SettingFragment.textIndexmapping.get("TODAY'S");
        strGroupFilter = SettingFragment.textIndexmapping.get("GROUPS");
        LogUtils.debug("index", "seven day fuel" + strTripStatus);

        if (strTripStatus.equals("") || strTripStatus.equals("0"))
        {
            Toast.makeText(context, "please enter trip status position", Toast.LENGTH_SHORT).show();
        }
        else if (strTripDelay.equals("") || strTripDelay.equals("0"))
        {
            Toast.makeText(context, "please enter trip delay position", Toast.LENGTH_SHORT).show();
        } else if (strVehicleIdleTime.equals("") || strVehicleIdleTime.equals("0"))
        {
            Toast.makeText(context, "please enter vehicle idle time position", Toast.LENGTH_SHORT).show();
        }
        else if (strVehicleStatus.equals("") || strVehicleStatus.equals("0")) {
            Toast.makeText(context, "please enter vehicle status position", Toast.LENGTH_SHORT).show();
        } else if (strLastSevenDaysKmRun.equals("") || strLastSevenDaysKmRun.equals("0")) {
            Toast.makeText(context, "please enter Last Seven Days Km Run position", Toast.LENGTH_SHORT).show();
        } else if (strVehicleMap.equals("") || strVehicleMap.equals("0")) {
            Toast.makeText(context, "please enter vehicle map position", Toast.LENGTH_SHORT).show();
        }
        else if (strLastSevenDaysFuelPrices != null && (strLastSevenDaysFuelPrices.equals("") || strLastSevenDaysFuelPrices.equals("0"))) {
            Toast.makeText(context, "please enter Last Seven Days Fuel Prices position", Toast.LENGTH_SHORT).show();
        } else if (strTodaysFuelPrices != null && (strTodaysFuelPrices.equals("") || strTodaysFuelPrices.equals("0"))) {
            Toast.makeText(context, "please enter Todays Fuel Prices position", Toast.LENGTH_SHORT).show();
        }
        else if (strGroupFilter != null && (strGroupFilter.equals("") || strGroupFilter.equals("0"))) {
            Toast.makeText(context, "please enter Group Filter position", Toast.LENGTH_SHORT).show();
        }
        else
        {
            checkForDuplicateentriesinWithTripDetail();
        }
    }

    /**
     * Converts the positions to ints and flags any two equal ones with a pairwise scan, then asks
     * for confirmation before storing. Integer.valueOf throws NumberFormatException for any
     * non-numeric position.
     */
    private void checkForDuplicateentriesinWithTripDetail()
    {
        // A missing group position becomes "-1", which keeps it distinct in the scan and is also
        // the value later stored for it.
        if(strGroupFilter == null || strGroupFilter.equals(""))
            strGroupFilter = "-1";

        // Absent fuel positions get distinct negative placeholders here and are stored as "0" on save.
        int[] strArr = new int[]{Integer.valueOf(strTripStatus), Integer.valueOf(strTripDelay), Integer.valueOf(strVehicleIdleTime),
                Integer.valueOf(strVehicleStatus), Integer.valueOf(strLastSevenDaysKmRun), Integer.valueOf(strVehicleMap), Integer.valueOf(strLastSevenDaysFuelPrices == null ? "-2" :
                strLastSevenDaysFuelPrices), Integer.valueOf(strTodaysFuelPrices == null ? "-3" : strTodaysFuelPrices), Integer.valueOf(strGroupFilter)};

        // Reset on every call. Otherwise a duplicate found on an earlier Done tap would block
        // every later save.
        hasSamevalue = false;
        for (int i = 0; i < strArr.length; i++)
        {
            LogUtils.debug("Values", strArr[i] + "");
            // Each pair is compared once with j greater than i, which is 36 comparisons for nine
            // entries. After resetValues the positions are distinct list indices, and the negative
            // placeholders differ from each other and from any index.
            for (int j = i + 1; j < strArr.length; j++)
            {
                if (strArr[i] == strArr[j])
                {
                    hasSamevalue = true;
                }
            }
        }
        if (!hasSamevalue)
        {
            // Nothing is stored until the positive button is tapped; the negative button has no
            // listener and only dismisses the dialog.
            new android.app.AlertDialog.Builder(context)
                    .setTitle("Positions")
                    .setMessage(getResources().getString(R.string.set) + " positions")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            Utility.setTripStatus(strTripStatus, context);
                            Utility.setTripDelay(strTripDelay, context);
                            Utility.setVehicleIdleTime(strVehicleIdleTime, context);
                            Utility.setVehicleStatus(strVehicleStatus, context);
                            Utility.setlastSevenDayKmRun(strLastSevenDaysKmRun, context);
                            Utility.setvehicleMap(strVehicleMap, context);
                            Utility.setlastSevenDayFuelPrice(strLastSevenDaysFuelPrices != null ? strLastSevenDaysFuelPrices : "0", context);
                            Utility.settodayFuelPrices(strTodaysFuelPrices != null ? strTodaysFuelPrices : "0", context);
                            // The group position is stored as given, so a missing one is saved as
                            // "-1".
                            Utility. setGroupsDashboard(strGroupFilter, context);

                            Toast.makeText(context, "positions saved", Toast.LENGTH_SHORT).show();
                            // The activity finishes first. The start screen is then launched with
                            // CLEAR_TOP, which removes any activities above it if that activity is
                            // already in the task.
                            finish();

                            Intent intent = new Intent(context, MainActivity.getStartclass(context));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.can, null)
                    .show();
        }
        else
        {
            Toast.makeText(context, "can't enter same position", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same validation as saveDashBoardWithTripDetail minus the two trip entries. The trip fields
     * keep whatever they held before.
     */
    public void saveDashboardWithOutTripDetail()
    {
        strVehicleIdleTime = SettingFragment.textIndexmapping.get("VEHICLE IDLE");
        strVehicleStatus = SettingFragment.textIndexmapping.get("VEHICLE STATUS");
        strLastSevenDaysKmRun = SettingFragment.textIndexmapping.get("KM RUN");
        strVehicleMap = SettingFragment.textIndexmapping.get("VEHICLE MAP");
        strLastSevenDaysFuelPrices = SettingFragment.textIndexmapping.get("DAYS FUEL");
        strTodaysFuelPrices = SettingFragment.textIndexmapping.get("TODAY'S");
        strGroupFilter = SettingFragment.textIndexmapping.get("GROUPS");

        if (strVehicleIdleTime.equals("") || strVehicleIdleTime.equals("0")) {
            Toast.makeText(context, "please enter vehicle idle time position", Toast.LENGTH_SHORT).show();
        } else if (strVehicleStatus.equals("") || strVehicleStatus.equals("0")) {
            Toast.makeText(context, "please enter vehicle status position", Toast.LENGTH_SHORT).show();
        } else if (strLastSevenDaysKmRun.equals("") || strLastSevenDaysKmRun.equals("0")) {
            Toast.makeText(context, "please enter Last Seven Days Km Run position", Toast.LENGTH_SHORT).show();
        } else if (strVehicleMap.equals("") || strVehicleMap.equals("0")) {
            Toast.makeText(context, "please enter vehicle map position", Toast.LENGTH_SHORT).show();
        }
        else if (strLastSevenDaysFuelPrices != null && (strLastSevenDaysFuelPrices.equals("") || strLastSevenDaysFuelPrices.equals("0"))) {
            Toast.makeText(context, "please enter Last Seven Days Fuel Prices position", Toast.LENGTH_SHORT).show();
        } else if (strTodaysFuelPrices != null && (strTodaysFuelPrices.equals("") || strTodaysFuelPrices.equals("0"))) {
            Toast.makeText(context, "please enter Todays Fuel Prices position", Toast.LENGTH_SHORT).show();
        }
        else if (strGroupFilter != null && (strGroupFilter.equals("") || strGroupFilter.equals("0"))) {
            Toast.makeText(context, "please enter Group Filter Price position", Toast.LENGTH_SHORT).show();
        }
        else
        {
            checkForDuplicateentriesinWithoutTripDetail();
        }
    }

    /**
     * Seven-entry form of the duplicate check, using the same -1, -2 and -3 placeholders for an
     * absent group or fuel position. On confirmation it stores these seven positions and leaves
     * the trip positions untouched.
     */
    private void checkForDuplicateentriesinWithoutTripDetail()
    {
        if(strGroupFilter == null || strGroupFilter.equals(""))
            strGroupFilter = "-1";

        int[] strArr = new int[]{Integer.valueOf(strVehicleIdleTime), Integer.valueOf(strVehicleStatus),
                Integer.valueOf(strLastSevenDaysKmRun), Integer.valueOf(strVehicleMap), Integer.valueOf(strLastSevenDaysFuelPrices == null ? "-2" : strLastSevenDaysFuelPrices),
                Integer.valueOf(strTodaysFuelPrices == null ? "-3" : strTodaysFuelPrices), Integer.valueOf(strGroupFilter)};

        // Reset per call for the same reason as in the nine-entry check.
        hasSamevalue = false;
        for (int i = 0; i < strArr.length; i++)
        {
            for (int j = i + 1; j < strArr.length; j++)
            {
                if (strArr[i] == strArr[j])
                {
                    hasSamevalue = true;
                }
            }
        }
        if (!hasSamevalue)
        {
            new android.app.AlertDialog.Builder(context)
                    .setTitle("Positions")
                    .setMessage(getResources().getString(R.string.set) + " positions")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            Utility.setVehicleIdleTime(strVehicleIdleTime, context);
                            Utility.setVehicleStatus(strVehicleStatus, context);
                            Utility.setlastSevenDayKmRun(strLastSevenDaysKmRun, context);
                            Utility.setvehicleMap(strVehicleMap, context);
                            Utility.setlastSevenDayFuelPrice(strLastSevenDaysFuelPrices != null ? strLastSevenDaysFuelPrices : "0", context);
                            Utility.settodayFuelPrices(strTodaysFuelPrices != null ? strTodaysFuelPrices : "0", context);
                            Utility. setGroupsDashboard(strGroupFilter, context);

                            Toast.makeText(context, "positions saved", Toast.LENGTH_SHORT).show();
                            finish();

                            Intent intent = new Intent(context, MainActivity.getStartclass(context));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.can, null)
                    .show();
        }
        else
        {
            Toast.makeText(context, "can't enter sane position", Toast.LENGTH_SHORT).show();
        }
    }
}

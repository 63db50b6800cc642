/*
 * Shows one pager page with a vehicle's kilometre total and reading list. onCreateView inflates a
 * dark or light layout by theme and passes the three views to the instance's Updateable listener.
 * recreateView sums the readings' kms strings and binds them to the views once they exist. The
 * pager pause and resume hooks only log.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.OdoKmsAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.OdoReadingsModel;
import com.talvenix.axestrack.CustomObserver.ViewPagerInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;

import java.util.List;

/**
 * Shows a vehicle's total kilometres and its per-reading list. The readings, vehicle name
 * and update flag are static, so every instance shares the values from the latest
 * newInstance call. Each instance keeps its own listener.
 */
public class OdoTotalKmsFragment extends Fragment implements ViewPagerInterface {

    /**
     * Shared by all instances and replaced by each newInstance call.
     */
    public static List<OdoReadingsModel> odoReadingsModels;
    /**
     * It is not kept in the arguments bundle, so an instance the system recreates has it null, and
     * onCreateView skips the update call.
     */
    private Updateable listenerr;
    private static boolean update;
    private View rootView;
    private TextView total_kms, vehicle_name;
    /**
     * Sum of the last kmsList given to recreateView.
     */
    private int total = 0;
    private RecyclerView odo_recycler;
    public static String veh_name;


    public OdoTotalKmsFragment() {
        // Required empty public constructor
    }

    public static OdoTotalKmsFragment newInstance(String msg, List<OdoReadingsModel> odoReadings, String vehName,
                                                  boolean updateF, Updateable listener) {
        OdoTotalKmsFragment fragmentFirst = new OdoTotalKmsFragment();
        Bundle args = new Bundle();
        // Only msg goes into the arguments bundle. The other values live in fields and are
        // not restored from arguments.
        args.putString("msg", msg);

        fragmentFirst.listenerr = listener;
        odoReadingsModels = odoReadings;
        veh_name = vehName;

        fragmentFirst.setArguments(args);
        update = updateF;
        return fragmentFirst;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Theme 0 uses the dark layout; any other value uses the light one.
        if (AxesTrackApplication.getThemenew(getActivity()) == 0)
            rootView = inflater.inflate(R.layout.seven_days_kms_total, container, false);
        else
            rootView = inflater.inflate(R.layout.seven_days_kms_total_light, container, false);

        odo_recycler = rootView.findViewById(R.id.odo_recycler);
        total_kms = rootView.findViewById(R.id.total_kms);
        vehicle_name = rootView.findViewById(R.id.vehicle_name);

        // Without a listener the views stay empty until recreateView is called.
        if (null != listenerr) {
            listenerr.update(total_kms, vehicle_name, odo_recycler);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Each getKms() must be an integer string, or parseInt throws. The sum replaces the
     * existing total field.
     */
    public void recreateView(String msg, List<OdoReadingsModel> kmsList, String veh_name) {
        LogUtils.debug("KMS Fragment", "Recreating");
        // Reset so repeated calls do not add up; kms "12", "30" and "8" give 50.
        total = 0;

        for (int i = 0; i < kmsList.size(); i++) {
            total += Integer.parseInt(kmsList.get(i).getKms());
        }
        // Before onCreateView the views are null, so only total is computed and nothing is shown.
        if (null != total_kms) {
            total_kms.setText(total + "");
            vehicle_name.setText(veh_name);
            // A new adapter and layout manager are set on each call, replacing any earlier ones.
            OdoKmsAdapter odoKmsAdapter = new OdoKmsAdapter(getActivity(), kmsList);
            odo_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            odo_recycler.setAdapter(odoKmsAdapter);
        } else {
            LogUtils.debug("KMS Fragment", "total kms null");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug("KMS Fragment", "Resume");
    }

    @Override
    public void onPauseFragment() {
        LogUtils.debug("ODO kms fragment", "onPauseFragment()");
    }

    @Override
    public void onResumeFragment() {
        LogUtils.debug("ODO kms fragment", "onResumeFragment()");
    }

    /**
     * Callback that receives the total, name and list views once they are inflated.
     */
    public interface Updateable {
        void update(TextView total_kms, TextView vehicle_name, RecyclerView odo_recycler);

    }
}

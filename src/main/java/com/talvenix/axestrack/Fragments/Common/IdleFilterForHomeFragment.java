/*
 * Shows a horizontal strip of idle-time filter entries taken from the fragment's arguments, and
 * hands control back to the list fragment registered under the tag "VehicleListActivity".
 * onCreateView reads the arguments, binds the views, wires the two buttons, builds the adapter and
 * then re-binds the preselected entry. Both buttons make the host fragment reload its data and
 * remove this fragment. The "more" button also opens the host's options dialog after a delay.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.IdleFilterHomeAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.GroupModel;

import java.util.ArrayList;

public class IdleFilterForHomeFragment extends Fragment implements View.OnClickListener {

    private RecyclerView rvGroupFilter;
    private TextView tvClearGroup, tvMore;
    private ArrayList<GroupModel> arrayList;
    private IdleFilterHomeAdapter adapter;
    /**
     * Index of the preselected entry, where -1 means none. It is overwritten from the arguments,
     * and Bundle.getInt gives 0 when the "position" key is absent.
     */
    private int position = -1;
    private VehicleListActivity fragment;
    private String val;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trip_filter_for_dashboard, container, false);
        // Arguments must be read before setAdapter, which passes arrayList and position to the
        // adapter, and views must be bound before listeners are attached.
        getDataFromBundle();
        getIds(view);
        handleListeners();
        setAdapter();
        initializations();
        return view;
    }

    private void getDataFromBundle() {
        // getArguments() must be non-null, so this fragment has to be created with a bundle
        // holding "arrayList" and "position".
        arrayList = getArguments().getParcelableArrayList("arrayList");
        position = getArguments().getInt("position");

    }

    private void getIds(View view) {
        rvGroupFilter = view.findViewById(R.id.rv_group_filter);
        tvClearGroup = view.findViewById(R.id.tv_clear_group);
        tvMore = view.findViewById(R.id.tv_more);
        // The clear-group view doubles as the "Idle Time" title and as a close button.
        tvClearGroup.setText("Idle Time");
    }

    private void handleListeners() {
        tvClearGroup.setOnClickListener(this);
        tvMore.setOnClickListener(this);

    }

    private void setAdapter() {
        // The host is looked up by tag, so it must already be in the activity's fragment manager
        // under "VehicleListActivity"; both click paths call into this reference.
        fragment = ((VehicleListActivity) getActivity().getSupportFragmentManager().findFragmentByTag("VehicleListActivity"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvGroupFilter.setLayoutManager(linearLayoutManager);
        adapter = new IdleFilterHomeAdapter(getActivity(), arrayList, fragment, rvGroupFilter, position, linearLayoutManager, val);
        rvGroupFilter.smoothScrollToPosition(position);
        rvGroupFilter.setAdapter(adapter);
    }

    private void initializations() {
        // With position 2, only row 2 is re-bound, so the adapter can draw it with the selection
        // it was given; -1 skips this.
        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_clear_group) {
            fragment.getData();
            getActivity().getSupportFragmentManager().beginTransaction().remove(IdleFilterForHomeFragment.this).commit();
            // Only the clear path stores "4" through setDonut; the more path leaves that value
            // unchanged.
            AxesTrackApplication.setDonut("4");
        } else if (id == R.id.tv_more) {
            fragment.getData();
            getActivity().getSupportFragmentManager().beginTransaction().remove(IdleFilterForHomeFragment.this).commit();
            // open the options dialog once the removal has gone through
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the captured host reference, which stays usable after this fragment
                    // has been removed.
                    fragment.dialogCommonCode(R.layout.graph_options_dialog_layout);

                }
            }, 500);
        }
    }


}

/*
 * Shows a searchable list of trip records in a RecyclerView and opens a detail fragment for the
 * tapped trip. newInstance puts the list in the shared static field and in the arguments. onCreate
 * reads the filed flag and restores the list if needed, and onCreateView builds the toolbar, its
 * menu handlers and the first adapter over the full list. Each search keystroke or submit
 * lowercases the text and calls searchVehicle, which swaps in a new adapter over either the full
 * list or a filtered copy. Tapping a card replaces container_pod with a FilePodFragment for that
 * trip, passing on the same filed flag.
 */
package com.talvenix.axestrack.Fragments.pod;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.PodActivity;
import com.talvenix.axestrack.Adapter.PodTripAnalysisListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.TripAnalysis;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows the P.O.D. trip list with search. The list travels in a static field, so every instance
 * shares whichever list was passed last; the Bundle keeps a copy for a screen the system rebuilds
 * after ending the app. A nonzero mParam1 marks the filed list.
 */
public class PodMainListFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Passed to the adapter and read by the search and tap handlers; onCreateView and
     * searchVehicle need it to be non-null by the time they run.
     */
    public static ArrayList<TripAnalysis> tripAnalysises;
    RecyclerView recyclerView;
    PodTripAnalysisListCardAdapter tripAnalysisListCardAdapter;
    /**
     * Filed flag from the arguments. It picks the toolbar title and is forwarded to every
     * FilePodFragment opened from this list.
     */
    private int mParam1;
    private PodTripAnalysisListCardAdapter.TripAnalysisCardInterface tripcardInterface;
    private SearchView searchview;
    private MenuItem searchicon;




    /**
     * The framework recreates fragments through this empty constructor, so all state must come
     * back through the arguments set in newInstance.
     */
    public PodMainListFragment() {
    }


    public static PodMainListFragment newInstance(ArrayList<TripAnalysis> tripAnalysises,int fil) {

        PodMainListFragment fragment = new PodMainListFragment();
        Bundle args = new Bundle();
        // The list goes into the arguments too; it is read back only when the static field was lost.
        PodMainListFragment.tripAnalysises=tripAnalysises;
        args.putInt(ARG_PARAM1,fil);
        // putSerializable needs the ArrayList and its TripAnalysis elements to be serializable, or
        // saving the fragment state fails.
        args.putSerializable(ARG_PARAM2,tripAnalysises);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            if (tripAnalysises == null)
                tripAnalysises = (ArrayList<TripAnalysis>) getArguments().getSerializable(ARG_PARAM2);
        }
        // Lets the fragment take part in the options menu; the toolbar's own menu is inflated
        // separately in onCreateView.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view;
        // A theme value of 0 inflates fragment_main_list and any other value the light variant;
        // both layouts must contain the toolbar and recyclerView ids looked up below.
        if (AxesTrackApplication.getThemenew(getActivity())==0)
            view= inflater.inflate(R.layout.fragment_main_list, container, false);
        else
            view= inflater.inflate(R.layout.fragment_main_list_light, container, false);
        Toolbar toolbars = view.findViewById(R.id.toolbar);

        toolbars.setTitleTextColor(Color.WHITE);
        // For example, mParam1 of 0 gives P.O.D. Trip List, while 1 or any other nonzero value
        // gives Filed P.O.D. Trip List.
        toolbars.setTitle(mParam1 != 0 ? "Filed " + "P.O.D. Trip List" : "P.O.D. Trip List");
        toolbars.inflateMenu(R.menu.pod_menu);
        toolbars.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbars.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        toolbars.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {

                // The search item is looked up in the toolbar menu. It is shown only when
                // there are trips to search.
                searchicon = toolbars.getMenu().findItem(R.id.searchView);
                if (searchicon!=null) {
                    if (tripAnalysises!=null&&tripAnalysises.size()>0)
                        searchicon.setVisible(true);
                    else
                        searchicon.setVisible(false);

                }
            }
        });
        // Returns true for every item, so each click counts as handled, including ids that have no
        // case.
        toolbars.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();

                switch (id) {
                    case R.id.searchView:

                        {
                            // The SearchView is the menu item's action view. Its hint shows the
                            // trip count, e.g. 12 Trips, while an empty list only gets the pull
                            // toast, and the query listener is attached in both cases.
                            searchview = (SearchView) menuItem.getActionView();
                            if (tripAnalysises.size() == 0)
                                Toast.makeText(getActivity(), getString(R.string.pull), Toast.LENGTH_LONG).show();
                            if (tripAnalysises.size() != 0) {
                                try {
                                    searchview.setQueryHint(tripAnalysises.size() + " Trips");
                                } catch (Exception e) {
                                    searchview.setQueryHint(tripAnalysises.size() - 1 + " Trips");
                                }
                            }
                            // Submit and every text change run the same search, so the list
                            // narrows as the user types. The text is lowercased here because
                            // searchVehicle compares it with lowercased fields and does not
                            // lowercase the query itself.
                            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextSubmit(String query) {
                                    searchVehicle(query.toLowerCase());
                                    return true;
                                }

                                @Override
                                public boolean onQueryTextChange(String newText) {
                                    LogUtils.debug("new Text", newText);
                                    searchVehicle(newText.toLowerCase());
                                    return true;
                                }
                            });
                            break;
                        }

                    // The qrciew item only shows the No match Found alert from startScan; no
                    // scanning takes place in this class.
                    case R.id.qrciew:
                        startScan();
                        break;
                    default:
                        break;
                }

                return true;
            }
        });


        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // pos indexes the full static list, which lines up with the adapter only while the
        // unfiltered list is shown; the filtered adapter gets its own callback in searchVehicle.
        tripcardInterface = new PodTripAnalysisListCardAdapter.TripAnalysisCardInterface() {
            @Override
            public void callback(TripAnalysis tripAnalysis, View view, int pos) {

                // The detail fragment replaces the list in container_pod and is added to the back
                // stack, so Back returns here. commitAllowingStateLoss lets the commit run even
                // after state was saved, and any failure, such as a host that is not PodActivity,
                // is only logged.
                try {
                    ((PodActivity) getActivity()).getFragmentManagr().beginTransaction().replace(R.id.container_pod, FilePodFragment.newInstance(tripAnalysises.get(pos),mParam1), FilePodFragment.class.getName()).addToBackStack(FilePodFragment.class.getName()).commitAllowingStateLoss();
                } catch (Exception e) {
                    LogUtils.debug("exception", String.valueOf(e.getMessage()));
                }

            }
        };
        tripAnalysisListCardAdapter = new PodTripAnalysisListCardAdapter(getActivity(), tripAnalysises, tripcardInterface);
        recyclerView.setAdapter(tripAnalysisListCardAdapter);
        return view;
    }

    /**
     * Builds a new adapter on every call rather than filtering in place. An empty query restores
     * the full list. Otherwise a trip matches when the query is a substring of its lowercased
     * track number, invoice, vehicle name, document number, formatted invoice date or destination.
     * For example, track number 1045 matches the query 04. The query must already be lowercased.
     */
    public void searchVehicle(String query) {
        if (query.length() == 0) {
            LogUtils.debug("vehicleList length", "" + tripAnalysises.size());
            tripAnalysisListCardAdapter = new PodTripAnalysisListCardAdapter(getActivity(), tripAnalysises, tripcardInterface);
            recyclerView.setAdapter(tripAnalysisListCardAdapter);
            tripAnalysisListCardAdapter.notifyDataSetChanged();
        } else {
            final ArrayList<TripAnalysis> search = new ArrayList<>();
            // Invoice dates are reformatted into the displayed form so a typed query can match
            // what the card shows. "HH" is a 24-hour field, and "aa" in the output adds the AM/PM
            // marker.
            SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");//format of the stored invoice date
            SimpleDateFormat ft = new SimpleDateFormat("dd-MM-yy hh:mm aa");
            for (int i = 0; i < tripAnalysises.size(); i++) {
                TripAnalysis tripAnalysis = tripAnalysises.get(i);
                String st;
                try {
                    // A null date is parsed as an empty string, which throws, so the catch leaves
                    // st empty; a string in another format is matched as stored.
                    Date serverdate = sdf_date.parse(tripAnalysis.invoicedate == null ? "" : tripAnalysis.invoicedate);
                    st = ft.format(serverdate);
                } catch (Exception e) {
                    st = tripAnalysis.invoicedate == null ? "" : tripAnalysis.invoicedate;
                }
                if (String.valueOf(tripAnalysis.tracknumb).toLowerCase().contains(query)||
                        tripAnalysis.invoice.toLowerCase().contains(query) ||
                        tripAnalysis.vehicle_name.toLowerCase().contains(query)||
                        tripAnalysis.docnum.toLowerCase().contains(query)||
                        st.toLowerCase().contains(query)||
                        tripAnalysis.destination.toLowerCase().contains(query))
                    search.add(tripAnalysises.get(i));
            }
            // Taps here index into search, the filtered copy. This replace goes through
            // getFragmentManager and is not added to the back stack.
            tripAnalysisListCardAdapter = new PodTripAnalysisListCardAdapter(getActivity(), search, new PodTripAnalysisListCardAdapter.TripAnalysisCardInterface() {
                @Override
                public void callback(TripAnalysis tripAnalysis, View view, int pos) {

                    try {
                        getFragmentManager().beginTransaction().replace(R.id.container_pod, FilePodFragment.newInstance(search.get(pos),mParam1), FilePodFragment.class.getName()).commitAllowingStateLoss();
                    } catch (Exception e) {
                        LogUtils.debug("exception", String.valueOf(e.getMessage()));
                    }

                }
            });
            recyclerView.setAdapter(tripAnalysisListCardAdapter);
            tripAnalysisListCardAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Shows a fixed No match Found alert whose Ok button only dismisses it.
     */
    private void startScan() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Alert")
                .setMessage("No match Found")

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


}

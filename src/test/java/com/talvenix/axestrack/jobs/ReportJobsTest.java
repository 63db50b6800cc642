/*
 * Checks the report screens reached from a vehicle's action menu: trip summary, event log,
 * movement and sensor reports, performance and vehicle info. Each case logs in the advanced user,
 * then menu opens the home screen's vehicle list, scrolls until the wanted vehicle's card is
 * shown, taps it and picks the action; the started intent is opened and its views read with find
 * and texts. report wraps that for the first vehicle and waits for the screen to load. WorkManager
 * is initialised before each case and its singleton cleared after it, so each case gets its own.
 */
package com.talvenix.axestrack.jobs;

import static com.talvenix.axestrack.jobs.FleetJobsTest.tap;
import static com.talvenix.axestrack.jobs.FleetJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.talvenix.axestrack.Activities.EventViewerActivity;
import com.talvenix.axestrack.Activities.EventViewerListActivityGoogle;
import com.talvenix.axestrack.Activities.TripAnalysisActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Fragments.TripAnalysis.InnerViewPagerFragment;
import com.talvenix.axestrack.Flow;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Vo.EventInfo;
import java.util.ArrayList;
import java.util.List;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Trip analysis, event viewer, reports, performance report, vehicle info and sensors. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    /** On a device the manifest's startup provider initialises WorkManager, which the vehicle list schedules on. */
    @Before
    public void workManager() {
        // initialize throws IllegalStateException when an instance already exists; that case is
        // ignored and the existing instance is kept.
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyDone) {
        }
    }

    @After
    public void dropWorkManager() {
        // Clearing the singleton lets the next case's initialize create a new WorkManager for that
        // case's application.
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void tripSummaryListsTheVehiclesConsignmentsAndOpensOne() {
        Activity home = Flow.home("advance", "Adv@2024");
        menu(home, "MH12AB1234", "Trip Summary");
        ShadowDialog.getLatestDialog().findViewById(R.id.show).performClick(); // today .. today, as the dialog opens
        TripAnalysisActivity trips = (TripAnalysisActivity) Flow.open(Flow.nextStarted());
        Flow.idle(1000);
        // The consignment list is the first shown RecyclerView in the trip container that holds "[
        // LR-1001 ]"; the vehicle has two consignments.
        RecyclerView list = find(trips.findViewById(R.id.trip_analysis_container), RecyclerView.class, "[ LR-1001 ]");
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Reached"));
        tap(list, "[ LR-1001 ]");
        // the trip's page: its route (triproutemap) and live feed load once its Google map is ready
        assertTrue(TripAnalysisActivity.FM.findFragmentById(R.id.trip_analysis_container) instanceof InnerViewPagerFragment);
    }

    @Test
    public void tripSummaryOfAVehicleWithNoStartedTripSaysSo() {
        Activity home = Flow.home("advance", "Adv@2024");
        menu(home, "MH14CD5678", "Trip Summary");
        ShadowDialog.getLatestDialog().findViewById(R.id.show).performClick();
        Activity trips = Flow.open(Flow.nextStarted());
        Flow.idle(1000);
        // With no started trip the screen reports it by toast and finishes itself.
        assertEquals("You have No Data For This Vehicle", ShadowToast.getTextOfLatestToast());
        assertTrue(trips.isFinishing());
    }

    @Test
    public void eventViewerListsTheEventsOfTheLast24Hours() {
        Activity home = Flow.home("advance", "Adv@2024");
        menu(home, "MH12AB1234", "Event Log");
        // the home's event viewer waits for its Google map; the map screens' menus open EventViewerActivity with the vehicle
        Fragment list = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("VehicleListActivity");
        AxesTrackApplication.setVehicleInfo(((VehicleListActivity) list).vehicleInfo);
        Activity viewer = Flow.open(EventViewerActivity.class);
        viewer.findViewById(R.id.ll_24_hr).performClick(); // the last 24 hours, chosen as the screen opens, unchosen
        viewer.findViewById(R.id.tv_view_report).performClick();
        // With neither range chosen the report is refused before any request.
        assertEquals("Please enter valid From Date and To Date", ShadowToast.getTextOfLatestToast());
        // Chooses the 24-hour range again so only the stoppage check remains to fail.
        viewer.findViewById(R.id.ll_24_hr).performClick();
        TextView stoppage = viewer.findViewById(R.id.et_stoppage);
        stoppage.setText(""); // a field left empty is told, not a crash
        viewer.findViewById(R.id.tv_view_report).performClick();
        assertEquals("Please enter valid Stoppage and Overspeed values", ShadowToast.getTextOfLatestToast());
        stoppage.setText("10");
        viewer.findViewById(R.id.tv_view_report).performClick();
        // A valid form starts the events list screen; the intent is checked, not opened.
        Intent next = Flow.nextStarted();
        // the list screen draws the events on its Google map from onCreate (icons need Play services): checked as handed on
        assertEquals(EventViewerListActivityGoogle.class.getName(), next.getComponent().getClassName());
        List<String> shown = new ArrayList<>();
        // The events are read from the list screen's static eventInfoList, each as its event and
        // nearest site; a missing site shows as "-".
        for (EventInfo e : EventViewerListActivityGoogle.eventInfoList) shown.add(e.getEvent() + " @ " + e.getNearestSite());
        assertEquals("[Ignition On @ Pune Depot, Site Out @ Pune Depot, Overspeed (Speed 72 km/h) @ -]", shown.toString());
    }

    @Test
    public void movementReportShowsTheTrackAsATable() {
        // Opens the movement report for the first vehicle.
        Activity report = report("Movement Report");
        report.findViewById(R.id.tv_generate_report).performClick();
        Flow.idle(1000);
        List<String> table = texts(report.findViewById(R.id.tableLayout));
        // The generated table must hold a place name and both the moving and stopped states.
        assertTrue(table.toString(), table.contains("Near Hinjewadi Phase 1, Pune") && table.contains("Moving") && table.contains("Stopped"));
    }

    @Test
    public void sensorReportNeedsASensorFromTheCompanysList() {
        Activity report = report("Sensor Report");
        // With position 0 still selected the report is refused; the company's sensors start at
        // position 1, here "Ignition".
        report.findViewById(R.id.tv_generate_report).performClick();
        assertEquals("Please select a valid sensor", ShadowToast.getTextOfLatestToast());
        Spinner sensors = report.findViewById(R.id.sensorSpinner);
        assertEquals("Ignition", sensors.getItemAtPosition(1));
        sensors.setSelection(1);
        // Lets the selection be delivered to the spinner's listener before generating.
        Flow.idle(300);
        report.findViewById(R.id.tv_generate_report).performClick();
        Flow.idle(1000);
        List<String> table = texts(report.findViewById(R.id.tableLayout));
        // The sensor table must hold both ON and OFF rows.
        assertTrue(table.toString(), table.contains("ON") && table.contains("OFF"));
    }

    @Test
    public void performanceShowsTheMonthAndOpensAStoppageOnTheMap() {
        Activity home = Flow.home("advance", "Adv@2024");
        menu(home, "MH12AB1234", "Performance");
        Activity perf = Flow.open(Flow.nextStarted());
        Flow.idle(1000);
        // The month's stoppage count appears in the heading, and the donut shows 51 as its
        // maximum.
        assertEquals("STOPPAGES ( 1 )", ((TextView) perf.findViewById(R.id.tv_stoppages)).getText().toString());
        assertEquals("51", ((DonutProgress) perf.findViewById(R.id.donut_progress_max)).getText());
        // Tapping a stoppage row starts the map screen with the place's name in the "location"
        // extra.
        tap(perf.findViewById(R.id.rv_stopages), "Pune Depot");
        Intent map = Flow.nextStarted();
        assertEquals("Pune Depot", map.getStringExtra("location"));
        assertNotNull(Flow.open(map).findViewById(R.id.mapview));
    }

    @Test
    public void vehicleInfoShowsTheDriverAndTheSensors() {
        Activity home = Flow.home("advance", "Adv@2024");
        menu(home, "MH14CD5678", "Info");
        Activity info = Flow.open(Flow.nextStarted());
        Flow.idle(1000);
        VehicleJobsTest.press(find(info.getWindow().getDecorView(), TextView.class, "VEHICLE INFO")); // a card's label, as a finger taps it
        // The vehicle card's dialog must show the driver's place.
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Chakan MIDC, Pune"));
        VehicleJobsTest.press(find(info.getWindow().getDecorView(), TextView.class, "SENSOR INFO"));
        shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The sensor card's dialog lists each sensor with its state.
        assertTrue(shown.toString(), shown.contains("Ignition") && shown.contains("OFF") && shown.contains("Open"));
    }

    // ---- helpers ----

    /** The report screen of a menu item for the first vehicle, as the vehicle list opens it. */
    static Activity report(String item) {
        // Every report opens for "MH12AB1234", the first vehicle in the list.
        Activity home = Flow.home("advance", "Adv@2024");
        menu(home, "MH12AB1234", item);
        Activity report = Flow.open(Flow.nextStarted());
        Flow.idle(1000);
        return report;
    }

    /** Taps the vehicle's card on the home screen's list, then the item of the vehicle's action menu. */
    static void menu(Activity home, String vehicle, String item) {
        // The drawer's "Vehicle List" entry puts the vehicle cards into container_body.
        tap(home.findViewById(R.id.fragment_navigation_drawer).findViewById(R.id.recyclerView), "Vehicle List");
        Flow.idle(1500);
        // The card list is found by the first vehicle's card, which is shown once the list loads.
        RecyclerView cards = find(home.findViewById(R.id.container_body), RecyclerView.class, "MH12AB1234");
        // Scrolls one position at a time until the wanted vehicle's card is laid out, stopping
        // after the last position.
        for (int i = 0; !texts(cards).contains(vehicle) && i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            Flow.idle(100);
        }
        tap(cards, vehicle);
        // MapJobsTest.pick chooses the item from the action menu the card opens.
        MapJobsTest.pick(home, item);
    }

    /** The first shown view of a type under root (holding text when text is given). */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // Searches depth first, checking a view before its children, so the outermost match wins;
        // a null text matches any shown view of the type. For example a RecyclerView holding "[
        // LR-1001 ]" is returned before any list nested inside it.
        if (type.isInstance(root) && root.isShown() && (text == null || texts(root).contains(text))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        // Null when no shown view of the type holds the text.
        return null;
    }

}

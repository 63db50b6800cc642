/*
 * Robolectric tests that sign in through Flow.home as a basic or an advance user and drive the
 * vehicle list with its tab bar and filter dialogs, vehicle search, KMs summary, settings, the
 * dashboard and the fuel price map, asserting on adapter counts and row texts. Each test opens the
 * home screen and uses shown to find the fragment in R.id.container_body. It then acts through
 * helpers that stand in for a user: pull fires a SwipeRefreshLayout's listener, tab selects tabs
 * by text, and press and tapState send touches to the centre of a view or a map region. Flow.idle
 * follows each action so that server replies and posted work land before the asserts. Static app
 * state, such as the landing page and the dashboard groups, is set before the steps that read it.
 */
package com.talvenix.axestrack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.Home_Basic;
import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Activities.MapFuelPrices;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Flow;
import com.talvenix.axestrack.Fragments.Common.KmsSummaryActivity;
import com.talvenix.axestrack.Fragments.Common.SettingFragment;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Fragments.Common.VehicleLite;
import com.talvenix.axestrack.Fragments.DialogFragments.GraphicalFilter;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.Utility;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Vehicle list, vehicle search, KMs summary, dashboard, fuel prices, settings. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {

    @Before
    public void freshProcess() {
        AxesTrackApplication.setKmsSummaryList(null); // kept in a static, as in one process per test
    }

    private static FragmentActivity home(String user, String password) {
        // The cast lets shown reach the support fragment manager; a home screen that is not a
        // FragmentActivity fails here with a ClassCastException.
        return (FragmentActivity) Flow.home(user, password);
    }

    /** Ends the app's session on the server side, as a log-out from elsewhere does. */
    private static void endSessionOnServer() throws Exception {
        // The token the app stored at sign-in goes in the authtoken header, so the server ends
        // that session and refuses the app's next request made with it.
        okhttp3.Request logout = new okhttp3.Request.Builder().url(Axestrack.FVTS_BASE_URL + "admin/account/logout")
                .header("authtoken", AxesTrackApplication.getAuthToken(RuntimeEnvironment.getApplication()))
                .post(okhttp3.RequestBody.create(new byte[0])).build();
        // execute runs synchronously, so the session is over before the test goes on; the response
        // is closed to release its connection, and a network failure raises an IOException that
        // fails the test.
        new okhttp3.OkHttpClient().newCall(logout).execute().close();
    }

    private static <T extends Fragment> T shown(FragmentActivity home, Class<T> type) {
        // Only the fragment currently in the main container counts; one on the back stack or in a
        // dialog does not.
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.container_body);
        // The message includes the fragment found, which may be null, so a failure shows which
        // screen was open instead.
        assertTrue("shown: " + f, type.isInstance(f));
        return type.cast(f);
    }

    /** Pulls the list down, as a user does to refresh it. */
    /** Pulls a list down (its SwipeRefreshLayout), as a finger does, to load it from the server. */
    static void pull(SwipeRefreshLayout swipe) {
        try {
            // SwipeRefreshLayout keeps its listener in this private field and has no getter for
            // it, so the field is read reflectively.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // setRefreshing(true) only shows the spinner and does not notify the listener, so
            // onRefresh is called by hand on the next line, as a drag past the threshold would do.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field becomes an assertion failure, so callers do not have to
            // declare a checked exception.
            throw new AssertionError(e);
        }
        // Three seconds lets the server reply and the adapter update before the caller reads the
        // list.
        Flow.idle(3000);
    }

    static String texts(View v) {
        // Joins the texts that FleetJobsTest gathers from v's subtree into one string, so callers
        // can check them with contains.
        return FleetJobsTest.texts(v).toString();
    }

    @Test
    public void vehicleListRefreshShowsTheCompanysVehiclesAsCards() throws Exception {
        FragmentActivity home = home("basic", "Basic@2024");
        VehicleListActivity list = shown(home, VehicleListActivity.class);
        // The list is loaded by the same pull a user makes, not by a direct method call.
        pull(list.getView().findViewById(R.id.AxestrackSwipeContainer));
        RecyclerView rows = list.getView().findViewById(R.id.vehiclelistView);
        assertTrue(texts(rows).contains("MH12AB1234"));
        // Four is the number of vehicles the server returns for this company.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void refreshAndSortTabsListTheVehiclesByName() {
        // Landing page 1 is stored before sign-in, so the advance home opens on the vehicle list;
        // the search tests store 0 to land on VehicleLite.
        Utility.setlandingpage(RuntimeEnvironment.getApplication(), 1);
        FragmentActivity home = home("advance", "Adv@2024");
        VehicleListActivity list = shown(home, VehicleListActivity.class);
        tab(list, "Refresh");
        tab(list, "Sort");
        RecyclerView rows = list.getView().findViewById(R.id.vehiclelistView);
        layOut(rows);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Positions start at 0, so index 1 is the second card. After Sort it is MH12EF9012, which
        // the server lists third.
        assertTrue(texts(rows.findViewHolderForAdapterPosition(1).itemView).contains("MH12EF9012")); // second by name, third as served
    }

    /** Lays the list out tall, as a phone shows it scrolled through (a card is taller than the test's screen). */
    private static void layOut(RecyclerView rows) {
        // Both specs are EXACTLY, so the list takes this size whatever its layout params say; 3200
        // px leaves room for every card to bind, because findViewHolderForAdapterPosition returns
        // null for a row outside the laid-out area.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 3200);
    }

    private static void tab(VehicleListActivity list, String text) {
        com.google.android.material.tabs.TabLayout tabs = list.getView().findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The loop does not stop at the first match, so every tab with this text is selected;
            // a text that matches no tab leaves the tabs as they were.
            if (text.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // Selecting a tab may start a server call or open a dialog, so the caller waits for it to
        // finish.
        Flow.idle(3000);
    }

    /** A finger's tap on v, through its window, where it shows once scrolled into view. */
    static void press(View v) {
        // Asks the scrolling parents to bring the whole view into sight; immediate is true, so no
        // scroll animation has to run first.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // Lets the scroll take effect before the view's position is read.
        Flow.idle(100);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The view's centre in window coordinates, the space the root view receives touches in; a
        // 200 by 60 view at (40, 500) gives (140, 530).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The events go to the root, not to v, so normal dispatch picks the view that gets the
        // touch, as it would for a real finger; down and up are 50 ms apart, far short of a long
        // press.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // One second lets the click's effects, such as a dialog opening, settle.
        Flow.idle(1000);
    }

    @Test
    public void filtersGroupTileListsTheVehiclesOfTheGroupTapped() {
        Utility.setlandingpage(RuntimeEnvironment.getApplication(), 1);
        VehicleListActivity list = shown(home("advance", "Adv@2024"), VehicleListActivity.class);
        tab(list, "Refresh");
        tab(list, "Filter");
        // The Filter tab opened this dialog, so it is the latest one shown.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.group_filter_text)); // the group tile's label
        for (android.app.Dialog groups : ShadowDialog.getShownDialogs()) { // the groups' dialog: its row, as a finger taps it
            // Every shown dialog is checked, and only the one holding R.id.total_group, the groups
            // list, gets the tap on its Mumbai Hub row.
            if (groups.isShowing() && groups.findViewById(R.id.total_group) != null) FleetJobsTest.touch(FleetJobsTest.find(groups.getWindow().getDecorView(), "Mumbai Hub"));
        }
        Flow.idle(1000);
        RecyclerView rows = list.getView().findViewById(R.id.vehiclelistView);
        // Mumbai Hub holds two of the company's four vehicles.
        assertEquals(2, rows.getAdapter().getItemCount());
        layOut(rows);
        assertTrue(texts(rows).contains("MH12EF9012") && texts(rows).contains("MH43GH3456"));
    }

    /** The keys of the slices that the graph filter dialog shown over host draws. */
    static java.util.List<String> slices(FragmentActivity host) {
        // Stays empty when no GraphicalFilter is attached, so a caller's contains checks fail
        // instead of throwing.
        java.util.List<String> keys = new java.util.ArrayList<>();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof GraphicalFilter)) continue;
            // Relies on the fragment's view holding chart1 with data already set; a
            // GraphicalFilter without them throws here.
            com.github.mikephil.charting.data.PieDataSet set = ((com.github.mikephil.charting.charts.PieChart) f.getView().findViewById(R.id.chart1)).getData().getDataSet();
            // The data attached to each entry is its key; String.valueOf turns a missing one into
            // "null" instead of throwing.
            for (int i = 0; i < set.getEntryCount(); i++) keys.add(String.valueOf(set.getEntryForIndex(i).getData()));
        }
        return keys;
    }

    @Test
    public void filtersVehicleStatusTileDrawsTheGraphOfTheButtonChecked() {
        Utility.setlandingpage(RuntimeEnvironment.getApplication(), 1);
        VehicleListActivity list = shown(home("advance", "Adv@2024"), VehicleListActivity.class);
        tab(list, "Refresh");
        tab(list, "Filter");
        press(ShadowDialog.getLatestDialog().findViewById(R.id.vehiclestatus_text)); // the vehicle status tile's label
        java.util.List<String> movement = slices(list.requireActivity());
        // The status tile opens the graph on movement. Its keys include " Moving", leading space
        // as served, and none of the trip keys such as "reached".
        assertTrue(movement.toString(), movement.contains(" Moving") && !movement.contains("reached"));
        Fragment graph = list.requireActivity().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GraphicalFilter).findFirst().get();
        // The trip status button redraws the chart in the same dialog, so slices is read again
        // afterwards.
        FleetJobsTest.find(graph.getView(), "Filter by trip status").performClick();
        Flow.idle(500);
        java.util.List<String> trips = slices(list.requireActivity());
        assertTrue(trips.toString(), trips.contains("reached") && !trips.contains(" Moving"));
    }

    @Test
    public void vehicleListLogsOutWhenTheServerRefusesTheSession() throws Exception {
        FragmentActivity home = home("basic", "Basic@2024");
        VehicleListActivity list = shown(home, VehicleListActivity.class);
        // The session ends before the pull, so the refresh's request meets a refused token.
        endSessionOnServer();
        pull(list.getView().findViewById(R.id.AxestrackSwipeContainer));
        // On refusal the next activity the app starts is MainActivity.
        assertEquals(MainActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void kmsSummaryFromTheDrawerListsEachVehiclesKms() {
        FragmentActivity home = home("basic", "Basic@2024");
        // Opens the screen from its navigation drawer row, as a user would.
        Flow.tapRow(home, "Kms Summary");
        Flow.idle(2000);
        KmsSummaryActivity kms = shown(home, KmsSummaryActivity.class);
        RecyclerView rows = kms.getView().findViewById(R.id.kms_summary_listView);
        // One row per vehicle: four for this company.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void kmsSummaryStaysEmptyWhenTheServerRefusesTheSession() throws Exception {
        FragmentActivity home = home("basic", "Basic@2024");
        endSessionOnServer();
        Flow.tapRow(home, "Kms Summary");
        Flow.idle(2000);
        View kms = shown(home, KmsSummaryActivity.class).getView();
        SwipeRefreshLayout swipe = kms.findViewById(R.id.swipeContinerKmsSummary);
        pull(swipe); // the opening spinner is posted to the view, so a quick answer may come before it
        // When the session is refused, no adapter is set at all, not even an empty one.
        assertEquals(null, ((RecyclerView) kms.findViewById(R.id.kms_summary_listView)).getAdapter());
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void kmsSummaryGraphScalesEachVehiclesBarsToItsMonth() {
        FragmentActivity home = home("basic", "Basic@2024");
        Flow.tapRow(home, "Kms Summary");
        Flow.idle(2000);
        RecyclerView graph = shown(home, KmsSummaryActivity.class).getView().findViewById(R.id.recyclerView);
        View row = graph.findViewHolderForAdapterPosition(0).itemView;
        double month = Double.parseDouble(AxesTrackApplication.getKmsSummaryList().get(0).getMonth()); // as served, e.g. "1092.0"
        // The month bar is 130 when the month's km is 2 or more and 0 below that; a month of 1.5
        // km would expect 0.
        assertEquals(month >= 2 ? 130 : 0, row.findViewById(R.id.iv_m).getLayoutParams().height);
        // The other bar is only checked against the same 130 ceiling.
        assertTrue(row.findViewById(R.id.iv_o).getLayoutParams().height <= 130);
    }

    @Test
    public void settingsLandingPageIsKeptAndTheHomeScreenReopens() {
        FragmentActivity home = home("basic", "Basic@2024");
        Flow.tapRow(home, "Settings");
        SettingFragment settings = shown(home, SettingFragment.class);
        // Picking vehicle search as the landing page asks for confirmation, and the positive
        // button saves it.
        settings.getView().findViewById(R.id.search_vhicle_radio).performClick();
        Flow.dialogButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle(300);
        // Vehicle search is stored as page 0, and the basic home screen is started again.
        assertEquals(0, Utility.getDefaultpage(home));
        assertEquals(Home_Basic.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingsDoneKeepsTheCardOrderWhenTheDashboardWasNotOpened() {
        Utility.setlandingpage(RuntimeEnvironment.getApplication(), 0);
        DashboardActivity.groups_name = null; // a new process has no dashboard groups until the dashboard loads
        FragmentActivity home = home("advance", "Adv@2024");
        Flow.idle(2000); // the opening list sets its title 2 s after it opens, before Settings replaces it
        Flow.tapRow(home, "Settings");
        // The dashboard card order stored before Done, kept to compare afterwards.
        String groups = Utility.getGroupsDashboard(home);
        shown(home, SettingFragment.class).getView().findViewById(R.id.btnDone).performClick();
        Flow.dialogButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle(300);
        // With no dashboard groups loaded, Done must leave the stored order as it was and start
        // Home.
        assertEquals(groups, Utility.getGroupsDashboard(home));
        assertEquals(com.talvenix.axestrack.Activities.Home.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void vehicleSearchShowsLiteCardsOfTheMatchingVehicles() {
        Utility.setlandingpage(RuntimeEnvironment.getApplication(), 0);
        FragmentActivity home = (FragmentActivity) Flow.home("advance", "Adv@2024");
        VehicleLite lite = shown(home, VehicleLite.class);
        // The floating search button opens a dialog fragment under the tag "hello".
        lite.getView().findViewById(R.id.searchFabButton).performClick();
        Flow.idle(300);
        DialogFragment ask = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("hello");
        ((EditText) ask.getView().findViewById(R.id.vehicle_input)).setText("pune");
        // A search for "pune" should put the two matching vehicles on the lite screen behind the
        // dialog.
        ask.getView().findViewById(R.id.vehicleSearch).performClick();
        Flow.idle(3000);
        RecyclerView rows = lite.getView().findViewById(R.id.vehicleLitelistView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("MH12AB1234"));
    }

    @Test
    public void vehicleSearchAsksForANameWhenNoneIsTyped() {
        Utility.setlandingpage(RuntimeEnvironment.getApplication(), 0);
        FragmentActivity home = home("advance", "Adv@2024");
        shown(home, VehicleLite.class).getView().findViewById(R.id.searchFabButton).performClick();
        Flow.idle(300);
        View ask = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("hello")).getView();
        ask.findViewById(R.id.vehicleSearch).performClick();
        // With the field left empty, the search button puts this error on the input.
        assertEquals("Please input vehicle name", ((EditText) ask.findViewById(R.id.vehicle_input)).getError().toString());
    }

    @Test
    public void vehicleSearchLeftOpenWhileTheScreenTurnsIsClosed() throws Exception {
        Utility.setlandingpage(RuntimeEnvironment.getApplication(), 0);
        Intent intent = Flow.homeIntent("advance", "Adv@2024");
        // Built by hand from the intent's component instead of through Flow.home, so the
        // controller can recreate it later; setup takes the activity to a resumed, visible state.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Flow.idle(300);
        shown((FragmentActivity) screen.get(), VehicleLite.class).getView().findViewById(R.id.searchFabButton).performClick();
        Flow.idle(300);
        screen.recreate(); // turned: the system rebuilds the screen and the dialog left open on it
        Flow.idle(2300); // past the title the first list posted for 2 s after it opened
        // After the rebuild no fragment is left under "hello", so the dialog did not come back.
        assertNull(((FragmentActivity) screen.get()).getSupportFragmentManager().findFragmentByTag("hello"));
    }

    @Test
    public void statusCardOpensTheListThatHomesDonutsFilter() {
        FragmentActivity home = home("advance", "Adv@2024");
        // Three seconds for the dashboard's cards to load.
        Flow.idle(3000);
        // The status4 card opens the full vehicle list.
        shown(home, DashboardActivity.class).getView().findViewById(R.id.status4).performClick();
        Flow.idle(3000);
        RecyclerView rows = shown(home, VehicleListActivity.class).getView().findViewById(R.id.vehiclelistView);
        assertEquals(4, rows.getAdapter().getItemCount());
        // The home screen's donuts count all four vehicles and the two idle ones.
        assertEquals("4", ((DonutProgress) home.findViewById(R.id.donut_progress_all)).getText());
        assertEquals("2", ((DonutProgress) home.findViewById(R.id.donut_progress_idle)).getText());
        // The idle donut filters the list already shown, so the same RecyclerView is checked
        // again.
        home.findViewById(R.id.donut_progress_idle).performClick();
        Flow.idle(500);
        assertEquals(2, rows.getAdapter().getItemCount());
        layOut(rows);
        assertTrue(texts(rows).contains("MH14CD5678") && texts(rows).contains("MH12EF9012"));
        // The all donut brings back all four rows.
        home.findViewById(R.id.donut_progress_all).performClick();
        Flow.idle(500);
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void dashboardCardsShowTheGroupsKmsAndFuelPricesAndAGroupOpensItsVehicles() {
        FragmentActivity home = (FragmentActivity) Flow.home("advance", "Adv@2024");
        Flow.idle(3000);
        View dash = shown(home, DashboardActivity.class).getView();
        // Two groups, eight odometer entries and twenty fuel price cities, as the server returns
        // them.
        assertEquals(2, ((RecyclerView) dash.findViewById(R.id.groups_recycler)).getAdapter().getItemCount());
        assertEquals(8, ((RecyclerView) dash.findViewById(R.id.odo_recycler)).getAdapter().getItemCount());
        assertEquals(20, ((RecyclerView) dash.findViewById(R.id.fuel_prices_recycler_view)).getAdapter().getItemCount());
        assertTrue(texts(dash).contains("Pune Depot"));
        // Tapping a group's row on the dashboard opens the list filtered to it: the same two
        // vehicles that the filter dialog gives.
        Flow.tapRow(home, "Mumbai Hub");
        Flow.idle(3000);
        RecyclerView rows = shown(home, VehicleListActivity.class).getView().findViewById(R.id.vehiclelistView);
        assertEquals(2, rows.getAdapter().getItemCount());
        layOut(rows);
        assertTrue(texts(rows).contains("MH12EF9012") && texts(rows).contains("MH43GH3456"));
    }

    @Test
    public void fuelPriceStripStaysWhereTheUserScrollsIt() {
        FragmentActivity home = (FragmentActivity) Flow.home("advance", "Adv@2024");
        Flow.idle(3000);
        RecyclerView strip = shown(home, DashboardActivity.class).getView().findViewById(R.id.fuel_prices_recycler_view);
        LinearLayoutManager cities = (LinearLayoutManager) strip.getLayoutManager();
        // One and a half strip widths, so the first visible city is past position 0.
        strip.scrollBy(strip.getWidth() * 3 / 2, 0); // a swipe along the strip
        int at = cities.findFirstVisibleItemPosition();
        strip.requestLayout(); // the dashboard's next layout, as any card's update brings
        Flow.idle(300);
        // Another layout pass must not reset the strip's scroll position.
        assertEquals(at, cities.findFirstVisibleItemPosition());
    }

    @Test
    public void dashboardSettingsKeepTheDraggedCardOrder() throws Exception {
        FragmentActivity home = home("advance", "Adv@2024");
        Flow.tapRow(home, "Settings");
        shown(home, SettingFragment.class).getView().findViewById(R.id.btn_dashboard).performClick();
        Activity order = Flow.open(Flow.nextStarted());
        RecyclerView rows = order.findViewById(R.id.rv);
        // Laid out tall so that the first two cards both have bound view holders.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        // The helper keeps its callback in a private field; the helper is attached to the list as
        // an item decoration, and the cast below takes it as the first one.
        java.lang.reflect.Field callback = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // a long-press drag of the first card below the second ends in the helper's onMove
        ((androidx.recyclerview.widget.ItemTouchHelper.Callback) callback.get(rows.getItemDecorationAt(0)))
                .onMove(rows, rows.findViewHolderForAdapterPosition(0), rows.findViewHolderForAdapterPosition(1));
        // Done asks for confirmation, and the positive button saves the order and starts Home.
        order.findViewById(R.id.btnDone).performClick();
        Flow.dialogButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle(300);
        // idle time was the first card and vehicle status the second: now the other way round
        assertEquals("1", Utility.getVehicleStatus(home));
        // Each card's stored value is its place in the order: vehicle status 1, idle time 2.
        assertEquals("2", Utility.getVehicleIdleTime(home));
        assertEquals(com.talvenix.axestrack.Activities.Home.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void fuelPriceMapShowsTheCitiesOfATappedState() throws Exception {
        FragmentActivity home = (FragmentActivity) Flow.home("advance", "Adv@2024");
        Flow.idle(3000);
        shown(home, DashboardActivity.class).getView().findViewById(R.id.fuels_card).performClick();
        Flow.idle(500);
        View map = shown(home, MapFuelPrices.class).getView().findViewById(R.id.mapfueldiesel);
        // The map's drawn surface is its last child.
        View surface = ((ViewGroup) map).getChildAt(((ViewGroup) map).getChildCount() - 1);
        // The surface is measured, laid out and drawn onto an off-screen bitmap so that the chart
        // has drawn its states before any tap lands on one.
        surface.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 480, 640);
        surface.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 640, android.graphics.Bitmap.Config.ARGB_8888)));
        // Maharashtra's code; the tap should start a cities screen showing its three cities.
        tapState(surface, "MH");
        // The tap starts a cities screen, which is opened here from the started intent.
        Activity cities = Flow.open(Flow.nextStarted());
        assertEquals("Maharashtra", ((TextView) cities.findViewById(R.id.charts_title)).getText().toString());
        assertEquals(3, ((RecyclerView) cities.findViewById(R.id.lvExp)).getAdapter().getItemCount());
        // back on the map, a second state tapped shows its own cities
        cities.finish();
        // A second state is tapped on the same surface to check that the cities screen follows
        // each tap, not only the first.
        tapState(surface, "GJ");
        cities = Flow.open(Flow.nextStarted());
        assertEquals("Gujarat", ((TextView) cities.findViewById(R.id.charts_title)).getText().toString());
        assertEquals(2, ((RecyclerView) cities.findViewById(R.id.lvExp)).getAdapter().getItemCount());
    }

    /** On the fuel map's drawn surface: taps the state with the code, and waits for its prices. */
    static void tapState(View surface, String code) throws Exception {
        // The surface keeps its chart in a private field named chart, which is read reflectively.
        java.lang.reflect.Field chartField = surface.getClass().getDeclaredField("chart");
        chartField.setAccessible(true);
        // The chart's hits list holds one Object array for each drawn region.
        java.lang.reflect.Field hitsField = com.anychart.core.Chart.class.getDeclaredField("hits");
        hitsField.setAccessible(true);
        // The unchecked cast reads each hit as an array: index 0 is its area as a RectF and index
        // 2 its DataEntry.
        for (Object[] hit : (java.util.List<Object[]>) hitsField.get(chartField.get(surface))) {
            // A state is matched by the name value of its entry, a code such as MH; the first
            // match wins, and if nothing matches no touch is sent.
            if (code.equals(((com.anychart.chart.common.dataentry.DataEntry) hit[2]).getValue("name"))) {
                android.graphics.RectF area = (android.graphics.RectF) hit[0];
                long t = SystemClock.uptimeMillis();
                // Coordinates are the area's centre in the surface's own space, because the events
                // go straight to the surface rather than through its window.
                surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, area.centerX(), area.centerY(), 0));
                surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, area.centerX(), area.centerY(), 0));
                break;
            }
        }
        // Two seconds for the prices the tap requests to arrive and for the cities screen to
        // start.
        Flow.idle(2000);
    }
}

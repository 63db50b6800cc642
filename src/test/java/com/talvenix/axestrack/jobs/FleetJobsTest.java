/*
 * Robolectric tests that drive the app's screens as a user would, then check toasts, texts found
 * in view trees, or the next started intent taken with Flow.nextStarted. Each test first reaches a
 * screen through a helper (advance, ninja or vehicleOption), and each of these calls
 * startProviders to clear static state that this JVM keeps between tests before logging in through
 * Flow.home. Navigation goes through drawer, tap and touch, which reach a row by click listener,
 * AdapterView item click or synthetic touch events. find polls the view tree with search between
 * Flow.idle calls and scrolls lists as it goes, so assertions wait for content loaded from the
 * server.
 */
package com.talvenix.axestrack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Flow;
import com.talvenix.axestrack.R;
import android.app.Dialog;
import android.content.Context;
import android.app.AlertDialog;
import com.talvenix.axestrack.Activities.Activity_lock;
import com.talvenix.axestrack.Activities.SiteDetailsMapActivity;
import com.talvenix.axestrack.Fragments.Ninja.NinjaTicketStatusFragment;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseHandler;
import java.lang.reflect.Field;
import java.util.Calendar;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import com.google.firebase.messaging.RemoteMessage;
import com.talvenix.axestrack.Reciver.AxesTrackFcmListenerService;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drivers, messages, support tickets, geofences, device commands, lock by SMS. */
@RunWith(RobolectricTestRunner.class)
public class FleetJobsTest {

    @Test
    public void driverListDialsTheDriverAndRefusesAMissingNumber() {
        Activity home = advance();
        drawer(home, "Driver List");
        View list = home.findViewById(R.id.container_body);
        tap(list, "Sunil Patil");
        // The row's click must start an intent whose data is a tel: URI with the driver's number.
        assertEquals("tel:9822000801", Flow.nextStarted().getDataString());
        tap(list, "MH43GH3456"); // its driver has no number
        // Compared through getString, so the assertion follows the d_ph resource text.
        assertEquals(home.getString(R.string.d_ph), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vehicleAlertListComesFromTheServer() throws Exception {
        // vehicleOption refreshes the list, taps the card and then the Messages option, and
        // returns the started screen; find then waits for the alert text in alertList.
        Activity alerts = vehicleOption("MH12AB1234", "Messages");
        find(alerts.findViewById(R.id.alertList), "Overspeed at Near Hinjewadi");
    }

    @Test
    public void pushedAlertShowsInTheDrawersNotifications() {
        Activity home = advance();
        // Robolectric builds the messaging service and passes it a message whose payload entry
        // holds the JSON alert; the test then checks that its message text reaches the drawer's
        // Notifications screen.
        Robolectric.setupService(AxesTrackFcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("fcm@axestrack")
                .addData("payload", "{\"vehicleId\":\"5001\",\"message\":\"MH12AB1234-Overspeed 92 km/h\",\"isAlarm\":\"0\",\"lat\":\"18.52\",\"long\":\"73.85\"}").build());
        drawer(home, "Notifications");
        find(home.findViewById(R.id.container_body), "MH12AB1234-Overspeed 92 km/h");
    }

    @Test
    public void raisedTicketShowsInTheStatusListAndADescriptionIsRequired() {
        Activity support = ninja(R.id.support);
        support.findViewById(R.id.raise_ticket).performClick();
        Flow.idle(1500);
        // The raise dialog is expected to arrive prefilled with the ninja user's mobile number.
        assertEquals("9800000005", ((EditText) support.findViewById(R.id.DialogBoxMobileNumberEditText)).getText().toString());
        support.findViewById(R.id.registerButton).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Please enter some description"));
        ((EditText) support.findViewById(R.id.DetailedProblemDescription)).setText("GPS antenna loose on GJ01JK1122");
        support.findViewById(R.id.registerButton).performClick();
        Flow.idle(1500);
        // The toast must carry the ticket id from the server's reply, and that id is then looked
        // for in the status list.
        assertEquals("You query has been raised. Ticket Id is 7003", ShadowToast.getTextOfLatestToast());

        support.onBackPressed();
        support.findViewById(R.id.ticket_status).performClick();
        Flow.idle(500);
        NinjaTicketStatusFragment status = (NinjaTicketStatusFragment) ((FragmentActivity) support).getSupportFragmentManager()
                .findFragmentById(R.id.ninja_main_supportcontainer);
        Calendar day = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+05:30")); // today in India, as the server dates the ticket
        // Each date icon is clicked before onDateSet is called directly in place of picking in a
        // dialog; the month is zero-based, as Calendar.MONTH gives and DatePickerDialog passes.
        support.findViewById(R.id.caltoimg).performClick();
        status.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Moves the from-date 30 days back, e.g. day 31 of a month becomes day 1 of the same
        // month.
        day.add(Calendar.DAY_OF_MONTH, -30);
        support.findViewById(R.id.calimg).performClick();
        status.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((Spinner) support.findViewById(R.id.spinner)).setSelection(1); // Pending
        support.findViewById(R.id.submit_ticket).performClick();
        View tickets = support.findViewById(R.id.recycler_ticket);
        find(tickets, "7003");
        // The message passed to assertTrue is the list of every text the tickets view shows.
        assertTrue(texts(tickets).toString(), !texts(tickets).contains("7001")); // resolved, not pending
    }

    @Test
    public void companyGeofencesListAndOpenOnTheMap() {
        Activity home = advance();
        drawer(home, "My Geo Fences");
        tap(home.findViewById(R.id.container_body), "Chakan Warehouse");
        Intent map = Flow.nextStarted();
        // The tapped row must start SiteDetailsMapActivity with its SiteInfo under the
        // OBJECT_SITE_INFO extra.
        assertEquals(SiteDetailsMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Chakan Warehouse", ((SiteInfo) map.getSerializableExtra("OBJECT_SITE_INFO")).getSiteName());
    }

    @Test
    public void savedGeofenceShowsInTheListAndTheEventsReport() throws Exception {
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled on the shadow LocationManager before the geofence screen opens;
        // simulateLocation below then hands the fix to GPS_PROVIDER listeners.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity geo = ninja(R.id.geofences);
        geo.findViewById(R.id.creategeofences).performClick();
        Flow.idle(500);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.07); // on the track of GJ01JK1122, 30 minutes ago
        here.setLongitude(72.517);
        here.setTime(System.currentTimeMillis());
        shadowOf(gps).simulateLocation(here);
        Flow.idle(300);
        // With an empty name the save must be refused by a toast; the named save must then show in
        // the view list and, as a Site In event, in the report.
        saveSite(geo, "1", "");
        assertEquals("Site name is required", ShadowToast.getTextOfLatestToast());
        saveSite(geo, "1", "Sarkhej Yard");
        assertEquals("Site Saved ", ShadowToast.getTextOfLatestToast());

        // Back returns to the geofence menu, whose buttons open the list and then the report.
        geo.onBackPressed();
        geo.findViewById(R.id.viewgeofences).performClick();
        find(geo.findViewById(R.id.ninja_main_geocontainer), "Sarkhej Yard");
        geo.onBackPressed();
        geo.findViewById(R.id.reportgeo).performClick();
        View report = geo.findViewById(R.id.ninja_main_geocontainer);
        find(report, "Sarkhej Yard");
        find(report, "Site In");
    }

    @Test
    public void deviceCommandIsSentAndItsStatusShows() throws Exception {
        Activity commands = vehicleOption("MH12AB1234", "Lock");
        // Before any command is tapped here, the status view must show Delivered.
        find(commands.findViewById(R.id.tvStatus), "Delivered");
        tap(commands.findViewById(R.id.recyclerView), "Immobilizer On");
        assertEquals("Immobilizer On sent to MH12AB1234", ShadowToast.getTextOfLatestToast());
        // After the tap the status must change to Pending.
        find(commands.findViewById(R.id.tvStatus), "Pending");
    }

    @Test
    public void lockHandsTheCommandToTheSmsAppAfterThePasswordCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both SMS permissions are granted before the flow starts, so the lock screen has them
        // when it sends.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS);
        ComponentName smsApp = new ComponentName("com.android.mms", "com.android.mms.ComposeMessageActivity"); // the phone's SMS app
        IntentFilter smsto = new IntentFilter(Intent.ACTION_SENDTO);
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        smsto.addDataScheme("smsto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(smsApp);
        // Registering an activity for ACTION_SENDTO with the smsto scheme lets the lock screen's
        // SMS intent resolve in the shadow package manager.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(smsApp, smsto);
        startProviders();
        Utility.setlandingpage(app, 0); // the searched vehicles' cards, whose menu offers Lock for a GT 06 device
        FragmentActivity home = (FragmentActivity) Flow.home("advance", "Adv@2024");
        View lite = home.getSupportFragmentManager().findFragmentById(R.id.container_body).getView();
        lite.findViewById(R.id.searchFabButton).performClick();
        Flow.idle(300);
        // The search dialog is the fragment tagged hello; vehicle_input takes the number searched
        // for.
        View ask = home.getSupportFragmentManager().findFragmentByTag("hello").getView();
        ((EditText) ask.findViewById(R.id.vehicle_input)).setText("MH12EF9012");
        ask.findViewById(R.id.vehicleSearch).performClick();
        tap(lite.findViewById(R.id.vehicleLitelistView), "MH12EF9012");
        // The card's menu is looked for from the window's decor view, since it is not inside the
        // list.
        tap(home.getWindow().getDecorView(), "Lock");
        Activity lock = Flow.open(Flow.nextStarted());
        assertTrue(lock instanceof Activity_lock);
        lock.findViewById(R.id.buttonImmediateLock).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle(300);
        // An empty password must be refused before any credential check.
        lock.findViewById(R.id.buttonValidatePassword).performClick();
        assertEquals("Please enter your password.", ShadowToast.getTextOfLatestToast());
        ((EditText) lock.findViewById(R.id.editTextVerifyPassword)).setText("Wrong@2024");
        lock.findViewById(R.id.buttonValidatePassword).performClick();
        Flow.idle(1500);
        assertEquals("Your login credentials do not match.", ShadowToast.getTextOfLatestToast());
        ((EditText) lock.findViewById(R.id.editTextVerifyPassword)).setText("Adv@2024");
        while (shadowOf(app).getNextStartedActivity() != null); // the screens started on the way here
        // With the queue drained above, the next started intent read below is the one this click
        // starts.
        lock.findViewById(R.id.buttonValidatePassword).performClick();

        Intent sms = Flow.nextStarted();
        assertEquals("smsto:7000000003", sms.getDataString());
        // The intent carries the device command as its sms_body extra, addressed to the device's
        // number.
        assertEquals("RELAY,1#", sms.getStringExtra("sms_body"));
    }

    // ---- helpers ----

    /**
     * Creates the manifest's startup providers (WorkManager's and Picasso's), as a phone does when the
     * process starts; Robolectric creates a manifest provider only when it is first asked for.
     */
    static void startProviders() {
        AxesTrackApplication.SetSiteList(new ArrayList<>()); // a new process starts with no cached lists
        try { // nor with DatabaseHandler's singleton and handle, which this JVM keeps on the last test's files
            for (String held : new String[] {"sInstance", "private_db"}) {
                // For a static field the receiver is ignored, so f.set(null, null) clears each
                // named field.
                Field f = DatabaseHandler.class.getDeclaredField(held);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test instead of letting it run on the last
            // test's state.
            throw new AssertionError(e);
        }
        Flow.startProviders();
    }

    /** The advanced user's home screen, landing on the vehicle list (the landing page Settings offers). */
    static Activity advance() {
        // Runs before login, so the home screen starts without the last test's cached lists and
        // database handle.
        startProviders();
        Utility.setlandingpage(RuntimeEnvironment.getApplication(), 1);
        return Flow.home("advance", "Adv@2024");
    }

    /** The ninja user's menu (Main2Activity): taps one of its tiles and opens the screen it starts. */
    static Activity ninja(int tile) {
        startProviders();
        Activity menu = Flow.home("ninja", "Ninja@2024");
        menu.findViewById(tile).performClick();
        // Flow.nextStarted takes the intent that the tile's click started, and Flow.open launches
        // it, so the caller gets the new screen and not the menu.
        return Flow.open(Flow.nextStarted());
    }

    /** The advanced user's vehicle list, pulled down to load it from the server. */
    static VehicleListActivity vehicleList() throws Exception {
        FragmentActivity home = (FragmentActivity) advance();
        VehicleListActivity list = (VehicleListActivity) home.getSupportFragmentManager().findFragmentById(R.id.container_body);
        SwipeRefreshLayout swipe = list.getView().findViewById(R.id.AxestrackSwipeContainer);
        // SwipeRefreshLayout offers no getter for its listener, and setRefreshing(true) does not
        // notify it, so mListener is read by reflection and onRefresh is called as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // 3000 ms of idling lets the server's reply fill the list before callers tap a card.
        Flow.idle(3000);
        return list;
    }

    /** From the vehicle list: taps the vehicle's card, then an option of its menu; the screen it opens. */
    static Activity vehicleOption(String vehicle, String option) throws Exception {
        VehicleListActivity list = vehicleList();
        tap(list.getView().findViewById(R.id.vehiclelistView), vehicle);
        // The option is searched from the decor view because the card's menu shows outside the
        // list's view.
        tap(list.getActivity().getWindow().getDecorView(), option);
        return Flow.open(Flow.nextStarted());
    }


    /** Taps the pin of the create-geofence map and saves a circle with the radius (km) and name. */
    static void saveSite(Activity geo, String km, String name) throws Exception {
        MapView map = geo.findViewById(R.id.mapviewgeo);
        Marker pin = null;
        // Keeps the last Marker in overlay order as the pin to tap.
        for (Object o : map.getOverlays()) if (o instanceof Marker) pin = (Marker) o;
        // The marker's click listener is private, so it is read by reflection and called with the
        // pin and map, as a tap on the map would.
        Field listener = Marker.class.getDeclaredField("mOnMarkerClickListener");
        listener.setAccessible(true);
        ((Marker.OnMarkerClickListener) listener.get(pin)).onMarkerClick(pin, map);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.DialogBoxRadiusEditText)).setText(km);
        ((EditText) dialog.findViewById(R.id.DialogBoxSiteNAme)).setText(name);
        // The toast count taken before submitting lets the loop wait up to 50 × 100 ms = 5 s,
        // stopping as soon as a new toast shows.
        int toasts = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.SubmitOk).performClick();
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() == toasts; i++) Flow.idle(100);
    }

    /** Taps a row of the home screen's drawer. */
    static void drawer(Activity home, String row) {
        RecyclerView rows = home.findViewById(R.id.fragment_navigation_drawer).findViewById(R.id.recyclerView);
        // Each pass searches the laid-out rows and then scrolls to position i, so rows off screen
        // get bound; with 12 rows the last scroll tried is position 11.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View v = search(rows, row);
            if (v != null) {
                // Drawer rows are tapped by touch events on the RecyclerView instead of
                // performClick.
                touch(v);
                Flow.idle(1500);
                return;
            }
            rows.scrollToPosition(i);
            Flow.idle(100);
        }
        throw new AssertionError("no drawer row " + row);
    }

    /** Taps the view showing text (its nearest clickable ancestor; a RecyclerView row by touch when it only listens for touches). */
    static void tap(View root, String text) {
        View v = find(root, text);
        // Walks up from the found view: the first ancestor with a click listener is clicked; else
        // a child of an AdapterView gets performItemClick with its position and id.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.hasOnClickListeners()) {
                p.performClick();
                Flow.idle(1000);
                return;
            }
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> a = (AdapterView<?>) p.getParent();
                int pos = a.getPositionForView(p);
                a.performItemClick(p, pos, a.getItemIdAtPosition(pos));
                Flow.idle(1000);
                return;
            }
        }
        // When neither is found, touch climbs to a RecyclerView row, so v must sit inside a
        // RecyclerView or the parent cast there fails.
        touch(v);
        Flow.idle(1000);
    }

    /** A finger's tap on the row of a RecyclerView that holds v. */
    static void touch(View v) {
        View row = v;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView rv = (RecyclerView) row.getParent();
        // getLeft and getTop are relative to the parent, so this is the row's centre in the
        // RecyclerView's space, e.g. top 200 and height 100 give y = 250.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN then UP at the same point, 50 ms apart, form a tap that the RecyclerView's item
        // touch listeners receive.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The view under root whose text contains text, waiting for it to show. */
    static View find(View root, String text) {
        // Up to 40 tries with 100 ms idles, about 4 s; lists scroll on tries i = 3, 7, …, 39, and
        // one last search catches text that showed during the final idle.
        for (int i = 0; i < 40; i++) {
            View v = search(root, text);
            if (v != null) return v;
            if (i % 4 == 3) scroll(root);
            Flow.idle(100);
        }
        View v = search(root, text);
        if (v != null) return v;
        // The failure message lists every text under root, hidden ones included.
        throw new AssertionError("no \"" + text + "\" in " + texts(root));
    }

    /** Scrolls each list under v on by half its height, as a finger does to see further rows. */
    private static void scroll(View v) {
        // Math.max keeps the step at least one pixel when the list has no height yet, e.g. height
        // 0 scrolls by 1; the recursion reaches nested lists too.
        if (v instanceof RecyclerView) ((RecyclerView) v).scrollBy(0, Math.max(1, v.getHeight() / 2));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
    }

    /**
     * Depth-first, returning the first match in child order; a view that is not VISIBLE hides its
     * whole subtree, and matching is by substring, so the text can be part of a longer one.
     */
    private static View search(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = search(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a view and its children show. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Unlike search, this ignores visibility, so it also collects texts from hidden views; an
        // EditText counts as a TextView.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}

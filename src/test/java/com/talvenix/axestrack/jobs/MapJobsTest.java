package com.talvenix.axestrack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.talvenix.axestrack.Activities.ChooseThemeActivity;
import com.talvenix.axestrack.Activities.LiveMapActivity;
import com.talvenix.axestrack.Activities.LiveMapOsmNinja;
import com.talvenix.axestrack.Activities.MapMergedActivity;
import com.talvenix.axestrack.Activities.NearByCustomViewActivity;
import com.talvenix.axestrack.Activities.OpenStreetMapActivity;
import com.talvenix.axestrack.Activities.RouteMapperMmi;
import com.talvenix.axestrack.Activities.RouteMapperOsmNinja;
import com.talvenix.axestrack.Activities.StateCustomViewActivity;
import com.talvenix.axestrack.Activities.VehicleDetailActivity;
import com.talvenix.axestrack.Activities.ViewHistoryActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Flow;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Live map, route playback, share link and nearby map of one vehicle, from its action menu on the home screen's list. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    static Activity osmHome() {
        Intent next = Flow.pin(Flow.login("osmbasic", "Osm@2024"), "7777");
        if (next.getComponent().getClassName().equals(ChooseThemeActivity.class.getName())) {
            Flow.open(next).findViewById(R.id.light).performClick();
            next = Flow.nextStarted();
        }
        return Flow.open(next);
    }

    /** Taps the card of the vehicle named (after pulling the list down to load it), then the item of its action menu named. */
    static void menu(Activity home, String vehicle, String item) {
        VehicleJobsTest.pull(home.findViewById(R.id.AxestrackSwipeContainer));
        View rows = home.findViewById(R.id.vehiclelistView); // a phone-sized list, so that every card is laid out
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        Flow.tapRow(home, vehicle);
        pick(home, item);
    }

    /** Taps the item named on the action menu showing on the screen. */
    static void pick(Activity screen, String item) {
        GridView grid = ReportJobsTest.find(screen.getWindow().getDecorView(), GridView.class, null);
        assertNotNull("action menu", grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (item.equals(((VListAXNmenu) grid.getAdapter().getItem(i)).names)) {
                grid.performItemClick(null, i, i);
                Flow.idle(1500);
                return;
            }
        }
        throw new AssertionError("no " + item + " in the menu");
    }

    /**
     * Google Play services and the Play Store as a phone has them (Robolectric has neither): new enough, and signed with the
     * Google certificate that play-services-basement 18.0.0 checks both packages against (its first, in zzl.zza).
     */
    static void playServices() {
        Object google = ((Object[]) ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(MapJobsTest.class.getClassLoader(), "com.google.android.gms.common.zzl"), "zza"))[0];
        Signature signature = new Signature((byte[]) ReflectionHelpers.callInstanceMethod(google, "zzf"));
        for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = name;
            p.versionCode = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            p.signatures = new Signature[]{signature};
            p.applicationInfo = new ApplicationInfo();
            p.applicationInfo.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        }
    }

    /** The button with that text on a dialog that is showing. */
    static Button button(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog && d.isShowing()) {
                for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                    Button b = ((android.app.AlertDialog) d).getButton(which);
                    if (b != null && text.contentEquals(b.getText())) return b;
                }
            }
        }
        throw new AssertionError("no dialog with " + text);
    }

    @Test
    public void liveMapPlaysTheMovingVehiclesPoints() {
        Activity home = osmHome();
        menu(home, "MH12AB1234", "LiveMap");
        Intent next = Flow.nextStarted();
        assertEquals(LiveMapOsmNinja.class.getName(), next.getComponent().getClassName());
        assertEquals(5, ((List<?>) next.getSerializableExtra("NodeList")).size());
        Activity live = Flow.open(next);
        assertEquals("MH12AB1234", ((TextView) live.findViewById(R.id.title)).getText().toString());
        assertEquals("Speed: 42", ((TextView) live.findViewById(R.id.speedTv)).getText().toString());
        // a slow network (Robolectric's) asks first; the user confirms
        button("Confirm").performClick();
        Flow.idle(100);
        live.findViewById(R.id.live_map_play).performClick();
        Flow.idle(2000);
        assertEquals("STOP", live.findViewById(R.id.live_map_play).getTag());
        // the car's trail is drawn from the first point of the track (18.5204, 73.8567) on towards the next
        List<Polyline> trail = new ArrayList<>();
        for (Overlay o : ((MapView) live.findViewById(R.id.map2)).getOverlays()) if (o instanceof Polyline) trail.add((Polyline) o);
        assertTrue(trail.size() > 1);
        assertEquals(18.5204, trail.get(0).getActualPoints().get(0).getLatitude(), 1e-4);
        GeoPoint head = trail.get(trail.size() - 1).getActualPoints().get(trail.get(trail.size() - 1).getActualPoints().size() - 1);
        assertTrue(head.getLatitude() > 18.5204 && head.getLongitude() < 73.8567);
    }

    @Test
    public void liveMapLeftWithoutConfirmingTheSlowNetworkWarningCloses() {
        menu(osmHome(), "MH12AB1234", "LiveMap");
        Activity live = Flow.open(Flow.nextStarted());
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.cancel(); // the warning, tapped away
        live.onBackPressed();
        button("Yes").performClick();
        Flow.idle(100);
        assertTrue(live.isFinishing());
    }

    // On a slow network the warning may be tapped away unconfirmed; play still starts the live map.
    @Test
    public void liveMapPlaysAfterTheSlowNetworkWarningIsTappedAway() {
        menu(osmHome(), "MH12AB1234", "LiveMap");
        Activity live = Flow.open(Flow.nextStarted());
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.cancel(); // the warning, tapped away
        live.findViewById(R.id.live_map_play).performClick();
        Flow.idle(2000);
        assertEquals("STOP", live.findViewById(R.id.live_map_play).getTag());
    }

    /** How many of the live maps' dial-nudging threads (each waits 2.3 s, then starts the next) run: the most seen in half a second. */
    static long nudging() {
        long most = 0;
        for (int i = 0; i < 5; i++) {
            long n = 0;
            for (StackTraceElement[] s : Thread.getAllStackTraces().values()) {
                for (StackTraceElement e : s) {
                    if (s[0].getMethodName().startsWith("sleep") && e.getClassName().startsWith(LiveMapOsmNinja.class.getName() + "$") && e.getMethodName().equals("run")) {
                        n++;
                        break;
                    }
                }
            }
            most = Math.max(most, n);
            Flow.idle(100);
        }
        return most;
    }

    // Stopped after play, the live map stops nudging its speed dial: its nudging thread ends.
    @Test
    public void liveMapStoppedAfterPlayStopsNudgingTheDial() {
        menu(osmHome(), "MH12AB1234", "LiveMap");
        Activity live = Flow.open(Flow.nextStarted());
        button("Confirm").performClick();
        Flow.idle(100);
        live.findViewById(R.id.live_map_play).performClick();
        Flow.idle(1000);
        long playing = nudging();
        live.findViewById(R.id.live_map_play).performClick();
        button("Yes").performClick();
        Flow.idle(3000); // the nudge set going before the stop comes due
        assertEquals(playing - 1, nudging());
    }

    @Test
    public void liveMapOfAStoppedVehicleSaysSo() {
        Activity home = osmHome();
        menu(home, "MH12EF9012", "LiveMap");
        assertEquals("Vehicle Not Moving", ShadowToast.getTextOfLatestToast());
        assertNull(Flow.nextStarted());
    }

    // The Google maps role (basic/Basic@2024) gets the Google live map instead.
    @Test
    public void liveMapWithTheGoogleMapsRoleOpensTheGoogleLiveMap() {
        playServices();
        menu(Flow.home("basic", "Basic@2024"), "MH12AB1234", "LiveMap");
        Intent next = Flow.nextStarted();
        assertEquals(LiveMapActivity.class.getName(), next.getComponent().getClassName());
        // opened up to its map and past the 200 ms after which it draws on the Google map, which never becomes ready here
        Activity live = Robolectric.buildActivity(LiveMapActivity.class, next).setup().get();
        Flow.idle(300);
        assertEquals("MH12AB1234", ((TextView) live.findViewById(R.id.title)).getText().toString());
        assertFalse(live.isFinishing());
    }

    /** On a route screen: taps a date field, picks the day (days before today in India) and then the time. */
    static void pickDate(Activity screen, int field, int daysBack, int hour, int minute) {
        screen.findViewById(field).performClick();
        Flow.idle(100);
        LocalDateTime at = java.time.LocalDate.now(java.time.ZoneOffset.ofHoursMinutes(5, 30)).minusDays(daysBack).atTime(hour, minute);
        answer(at);
        answer(at);
    }

    /** Sets the date or the time dialog showing last to the day or the time of at, and confirms it. */
    static void answer(LocalDateTime at) {
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown instanceof DatePickerDialog) ((DatePickerDialog) shown).updateDate(at.getYear(), at.getMonthValue() - 1, at.getDayOfMonth());
        else ((TimePickerDialog) shown).updateTime(at.getHour(), at.getMinute());
        ((android.app.AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle(100);
    }

    // History on a Ninja vehicle's card, at the day and time of the vehicle's last report: its marker at that point, its place in the bubble.
    @Test
    @Config(qualifiers = "w400dp-h1600dp") // a phone tall enough to show the whole card menu
    public void historyMarksTheVehicleWhereItWasAtTheTimePicked() throws Exception {
        Activity history = DealerNinjaJobsTest.ninjaCard(DealerNinjaJobsTest.ninjaList(), "History");
        viewHistory(history, LocalDateTime.parse(AxesTrackApplication.getVehicleInfo().getDate(), DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")));
        Flow.idle(1500);
        Marker marker = null;
        for (Overlay o : ((MapView) history.findViewById(R.id.mapview)).getOverlays()) if (o instanceof Marker) marker = (Marker) o;
        assertNotNull("no marker", marker);
        assertEquals(new GeoPoint(23.1010, 72.5400), marker.getPosition());
        assertEquals("SG Highway, Ahmedabad", ((TextView) marker.getInfoWindow().getView().findViewById(R.id.loc)).getText().toString());
    }

    /** On the history screen: picks the day and the time of at, then View History. */
    static void viewHistory(Activity history, LocalDateTime at) {
        history.findViewById(R.id.historyDate).performClick();
        Flow.idle(100);
        answer(at);
        history.findViewById(R.id.historyTime).performClick();
        Flow.idle(100);
        answer(at);
        history.findViewById(R.id.viewHistory).performClick();
    }

    // History asked again for a day without points: the screen says so, and does not mark the place found before again.
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void historyOfADayWithoutPointsSaysSo() throws Exception {
        Activity history = DealerNinjaJobsTest.ninjaCard(DealerNinjaJobsTest.ninjaList(), "History");
        LocalDateTime at = LocalDateTime.parse(AxesTrackApplication.getVehicleInfo().getDate(), DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
        viewHistory(history, at);
        Flow.idle(1500);
        viewHistory(history, at.minusDays(30));
        Flow.idle(1500);
        assertEquals("No data found for this search criteria", ShadowToast.getTextOfLatestToast());
        int markers = 0;
        for (Overlay o : ((MapView) history.findViewById(R.id.mapview)).getOverlays()) if (o instanceof Marker) markers++;
        assertEquals(1, markers);
    }

    // History closed while its fetch runs: the fetch's progress dialog closes with the screen.
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void historyClosedWhileFetchingClosesItsDialog() throws Exception {
        Activity tracking = DealerNinjaJobsTest.ninjaList();
        FleetJobsTest.tap(tracking.findViewById(R.id.container_body), "GJ01JK1122");
        FleetJobsTest.tap(tracking.getWindow().getDecorView(), "History");
        ActivityController<ViewHistoryActivity> screen = Robolectric.buildActivity(ViewHistoryActivity.class, Flow.nextStarted()).setup();
        viewHistory(screen.get(), LocalDateTime.parse(AxesTrackApplication.getVehicleInfo().getDate(), DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")));
        Dialog fetching = ShadowDialog.getLatestDialog();
        assertTrue(fetching.isShowing());
        screen.pause().stop().destroy();
        assertFalse(fetching.isShowing());
        Flow.idle(1500);
    }

    // For a Ninja login: Playback on a vehicle's card draws the route of the range picked; Info and
    // Documents open that vehicle's screens, whose dates can be picked.
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void ninjaCardPlaysBackTheRouteAndOpensTheVehiclesInfoAndPapers() throws Exception {
        Activity tracking = DealerNinjaJobsTest.ninjaList();
        Activity route = DealerNinjaJobsTest.ninjaCard(tracking, "Playback");
        assertTrue(route instanceof RouteMapperOsmNinja);
        playSinceYesterday(route);
        int pieces = 0; // one line between each two of GJ01JK1122's 4 points of the last hours
        for (Overlay o : ((MapView) route.findViewById(R.id.osm_routemapper)).getOverlays()) if (o instanceof Polyline) pieces++;
        assertEquals(3, pieces);
        Activity info = DealerNinjaJobsTest.ninjaCard(tracking, "Info");
        assertTrue(info instanceof VehicleDetailActivity);
        assertEquals("GJ01JK1122", ((TextView) info.findViewById(R.id.vehicle_header_name)).getText().toString());
        Activity papers = DealerNinjaJobsTest.ninjaCard(tracking, "Documents");
        assertEquals("GJ01JK1122", ((TextView) papers.findViewById(R.id.vehicleNameTv)).getText().toString());
        papers.findViewById(R.id.rcDate).performClick();
        Flow.idle(100);
        answer(LocalDateTime.of(2024, 3, 5, 0, 0));
        assertEquals("2024-3-5", ((TextView) papers.findViewById(R.id.rcDate)).getText().toString());
    }

    /** On a playback screen: from yesterday 00:00 to today 23:59, View, then Play for the whole route. */
    static void playSinceYesterday(Activity route) {
        pickDate(route, R.id.calfromtxt, 1, 0, 0);
        pickDate(route, R.id.caltotxt, 0, 23, 59);
        route.findViewById(R.id.viewEvent_route).performClick();
        Flow.idle(1500);
        route.findViewById(R.id.router_map_play).performClick();
        Flow.idle(5000);
    }

    /** Opens the playback screen of the vehicle from the action menu of osmbasic's list. */
    static Activity playback(String vehicle) {
        menu(osmHome(), vehicle, "Playback");
        Intent next = Flow.nextStarted();
        assertEquals(RouteMapperMmi.class.getName(), next.getComponent().getClassName());
        return Flow.open(next);
    }

    @Test
    public void playbackDrawsTheRouteOfTheRangePicked() {
        Activity route = playback("MH12AB1234");
        playSinceYesterday(route);
        // playback steps along the 5 points: a path piece and the vehicle's marker per step after the first
        List<Object> drawn = ((com.mmi.MapmyIndiaMapView) route.findViewById(R.id.osm_routemapper)).getMapView().getOverlays();
        int paths = 0;
        for (Object o : drawn) if (o instanceof com.mmi.layers.PathOverlay) paths++;
        assertEquals(4, paths);
        // at the end the button plays again, from the first point on a cleared map
        assertEquals("Start", route.findViewById(R.id.router_map_play).getTag());
        route.findViewById(R.id.router_map_play).performClick();
        Flow.idle(5000);
        paths = 0;
        for (Object o : drawn) if (o instanceof com.mmi.layers.PathOverlay) paths++;
        assertEquals(4, paths);
    }

    @Test
    public void playbackOfARangeWithoutPointsSaysSo() {
        Activity route = playback("MH12AB1234");
        pickDate(route, R.id.calfromtxt, 9, 0, 0);
        pickDate(route, R.id.caltotxt, 8, 23, 59);
        route.findViewById(R.id.viewEvent_route).performClick();
        Flow.idle(1500);
        assertEquals("No data found for this search criteria", ShadowToast.getTextOfLatestToast());
    }
    /** The text of the view with that id on the dialog showing last. */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void shareLinkIsMadeOnceAndGoesToTheShareSheet() {
        Activity home = osmHome();
        menu(home, "MH12AB1234", "Link");
        ShadowDialog.getLatestDialog().findViewById(R.id.hr48).performClick();
        Flow.idle(1000);
        assertEquals("Link has been created. ", dialogText(R.id.status));
        String link = dialogText(R.id.url);
        assertTrue(link, link.startsWith("https://tracking.example/live/5001-"));
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        Intent share = Flow.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
        // asked again within its 48 hours, the server hands back the same link
        menu(home, "MH12AB1234", "Link");
        ShadowDialog.getLatestDialog().findViewById(R.id.hr48).performClick();
        Flow.idle(1000);
        assertEquals("Link already created. ", dialogText(R.id.status));
        assertEquals(link, dialogText(R.id.url));
    }
    @Test
    public void nearbyMapShowsTheVehiclesWithinTheRadius() {
        playServices();
        Activity home = osmHome();
        menu(home, "MH12AB1234", "Near By");
        button("No").performClick();
        Flow.idle(100);
        Dialog radius = ShadowDialog.getLatestDialog();
        ((EditText) radius.findViewById(R.id.DialogBoxRadiusEditText)).setText("50");
        radius.findViewById(R.id.SubmitOk).performClick();
        Intent next = Flow.nextStarted();
        assertEquals(OpenStreetMapActivity.class.getName(), next.getComponent().getClassName());
        Activity map = Flow.open(next);
        Flow.idle(1000);
        // within 50 km of MH12AB1234 (Hinjewadi): itself and MH14CD5678 (Chakan); not the two at Navi Mumbai
        java.util.Set<Double> at = new java.util.TreeSet<>();
        Marker chakan = null;
        MapView view = map.findViewById(R.id.mapview);
        for (Overlay o : view.getOverlays()) {
            if (!(o instanceof Marker)) continue;
            at.add(((Marker) o).getPosition().getLatitude());
            if (((Marker) o).getPosition().getLatitude() == 18.7606) chakan = (Marker) o;
        }
        assertEquals("[18.5913, 18.7606]", at.toString());
        // a tap on MH14CD5678's marker, Options, Maps: its Google map screen, opened up to its map
        ((Marker.OnMarkerClickListener) ReflectionHelpers.getField(chakan, "mOnMarkerClickListener")).onMarkerClick(chakan, view);
        button("Options").performClick();
        Flow.idle(300);
        pick(map, "Maps");
        next = Flow.nextStarted();
        assertEquals(MapMergedActivity.class.getName(), next.getComponent().getClassName());
        Activity merged = Flow.open(next);
        assertEquals("MH14CD5678", ((TextView) merged.findViewById(R.id.title)).getText().toString());
        assertFalse(merged.isFinishing());
    }

    /** The dealer's map of all vehicles, which opens once the dealer's vehicle list has loaded. */
    static ActivityController<OpenStreetMapActivity> dealerMap() {
        Activity home = Flow.home("dealer", "Dealer@2024", true);
        VehicleJobsTest.pull(home.findViewById(R.id.AxestrackSwipeContainer));
        Intent next = Flow.nextStarted();
        assertEquals(OpenStreetMapActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<OpenStreetMapActivity> map = Robolectric.buildActivity(OpenStreetMapActivity.class, next).setup();
        Flow.idle(300);
        return map;
    }

    // The map follows the phone's location while it shows, not while another app is in front.
    @Test
    public void dealerMapFollowsThePhoneOnlyWhileItShows() {
        ActivityController<OpenStreetMapActivity> map = dealerMap();
        Object phone = ((MyLocationNewOverlay) ReflectionHelpers.getField(map.get(), "mLocationOverlay")).getMyLocationProvider();
        ShadowLocationManager gps = shadowOf((LocationManager) map.get().getSystemService(Activity.LOCATION_SERVICE));
        assertTrue(gps.getLocationUpdateListeners().contains(phone));
        map.pause();
        assertFalse(gps.getLocationUpdateListeners().contains(phone));
        map.resume();
        assertTrue(gps.getLocationUpdateListeners().contains(phone));
    }

    // A vehicle on a trip whose place reads "Left <from> on <time>, <to>" (no distance) shows from --> to on a tap.
    @Test
    @SuppressWarnings("unchecked")
    public void dealerMapShowsTheTripOfAVehicleWhosePlaceHasNoDistance() {
        OpenStreetMapActivity map = dealerMap().get();
        for (com.talvenix.axestrack.Vo.VehicleInfo v : AxesTrackApplication.GetVehicleList()) v.setLocation("Left Ahmedabad on 17/12 09:00, Surat");
        MapView view = map.findViewById(R.id.mapview);
        Marker tapped = null;
        for (Overlay o : view.getOverlays()) if (o instanceof com.talvenix.axestrack.clusters.MarkerCluster) tapped = ((List<Marker>) ReflectionHelpers.getField(o, "mItems")).get(0);
        ((Marker.OnMarkerClickListener) ReflectionHelpers.getField(tapped, "mOnMarkerClickListener")).onMarkerClick(tapped, view);
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.loc)).getText().toString();
        assertTrue(shown, shown.startsWith("Ahmedabad -->  Surat\n"));
    }

    // The advanced role's drawer row opens the dealer maps (on a phone, which has Play services): the company's
    // dealers from getwonderdealers, for the state typed or around the phone.
    @Test
    public void wonderDealerMapsGetTheDealersOfAStateAndAroundThePhone() {
        playServices();
        Activity home = Flow.home("advance", "Adv@2024");
        Flow.tapRow(home, "Wonder Dealers");
        ShadowDialog.getLatestDialog().findViewById(R.id.stateCustom).performClick();
        Dialog state = ShadowDialog.getLatestDialog();
        ((EditText) state.findViewById(R.id.StateEditText)).setText("Karnataka");
        state.findViewById(R.id.SubmitOk).performClick();
        Intent next = Flow.nextStarted();
        assertEquals(StateCustomViewActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Flow.open(next).isFinishing()); // up to its map, which marks the dealers of the state it is handed
        List<String> marked = new ArrayList<>();
        for (Map<String, String> dealer : AxesTrackApplication.GetWonderDealersList()) {
            if (next.getStringExtra("StateCity").equals(dealer.get("State"))) marked.add(dealer.get("Name"));
        }
        assertEquals("[Deccan Fleet Care]", marked.toString());

        Location here = new Location(LocationManager.GPS_PROVIDER); // the phone at Pune
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) home.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(here);
        Flow.tapRow(home, "Wonder Dealers");
        ShadowDialog.getLatestDialog().findViewById(R.id.nearByCustom).performClick();
        Dialog radius = ShadowDialog.getLatestDialog();
        ((EditText) radius.findViewById(R.id.DialogBoxRadiusEditText)).setText("50");
        radius.findViewById(R.id.SubmitOk).performClick();
        next = Flow.nextStarted();
        assertEquals(NearByCustomViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("18.5204 73.8567 50", next.getStringExtra("MyLocLat") + " " + next.getStringExtra("MyLocLng") + " " + next.getStringExtra("MyRadius"));
        assertFalse(Flow.open(next).isFinishing());
    }
}

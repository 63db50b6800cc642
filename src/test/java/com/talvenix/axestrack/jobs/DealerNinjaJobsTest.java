/*
 * Exercises dealer and Ninja user jobs end to end: SOS numbers, the graphical filter, warranty
 * dates, driver and vehicle profiles with picture uploads, registering a device by IMEI, vehicle
 * document dates and photos, and filing a proof of delivery. The tall screen qualifier lets lists
 * lay out enough rows to be found and tapped by text, and most navigation relies on FleetJobsTest
 * and VehicleJobsTest helpers. Uploads run on background threads while their listeners and results
 * arrive through the main looper, so idleOften alternates short looper idles with real sleeps.
 * Pictures come back as small PNGs from the cache through receiveResult, as from a picker.
 */
package com.talvenix.axestrack.jobs;

import static com.talvenix.axestrack.jobs.FleetJobsTest.find;
import static com.talvenix.axestrack.jobs.FleetJobsTest.tap;
import static com.talvenix.axestrack.jobs.FleetJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import com.talvenix.axestrack.Activities.Main2Activity;
import com.talvenix.axestrack.Activities.PodActivity;
import com.talvenix.axestrack.Activities.RegisterActivity;
import com.talvenix.axestrack.Flow;
import com.talvenix.axestrack.Fragments.pod.PodMainListFragment;
import com.talvenix.axestrack.R;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Proof of delivery, vehicle documents, the Ninja profile / device registration / warranty, SOS numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DealerNinjaJobsTest {

    /** Pulls a vehicle list down (its SwipeRefreshLayout), as a finger does, to load it from the server. */
    private static void pull(View list) {
        // Each vehicle list keeps its SwipeRefreshLayout under the same id, so any list's root
        // view can be passed.
        VehicleJobsTest.pull(list.findViewById(R.id.AxestrackSwipeContainer));
    }

    /** A small picture in the app's cache, as a picker hands one back. */
    static Intent picked(Activity screen) throws Exception {
        // 20 by 20 px, a width the documents test later checks on the shown photo.
        File photo = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file is offered both as the data URI and as the "extra.file_path" string, so screens
        // reading either find it.
        return new Intent().setData(Uri.fromFile(photo)).putExtra("extra.file_path", Uri.fromFile(photo).toString());
    }

    /** Idles the main looper every 5 ms, as a phone's runs at once: each S3 upload's listener (set in onPostExecute) is then set before the local S3 answers. */
    static void idleOften(long millis) throws Exception {
        // Each step advances the main looper 5 ms, then sleeps 5 ms of real time so upload threads
        // make progress. For 3000 ms that is 600 rounds, and a callback posted by a thread never
        // waits more than one step.
        for (long waited = 0; waited < millis; waited += 5) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
            Thread.sleep(5);
        }
    }

    /** The Ninja user's vehicle list (Main2Activity → Tracking), pulled down. */
    static Activity ninjaList() throws Exception {
        // The Ninja home's tracking entry. It is idled before the pull so the list fragment exists
        // to be pulled.
        Activity tracking = FleetJobsTest.ninja(R.id.tracking);
        Flow.idle(1000);
        pull(tracking.findViewById(R.id.container_body));
        return tracking;
    }

    /** On the Ninja vehicle list: GJ01JK1122's card, then the item of its menu named; the screen that opens. */
    static Activity ninjaCard(Activity tracking, String item) {
        // The vehicle card is tapped by its number, then the option by its text. The option is
        // looked up in the whole window because the menu opens outside the list.
        tap(tracking.findViewById(R.id.container_body), "GJ01JK1122");
        tap(tracking.getWindow().getDecorView(), item);
        return Flow.open(Flow.nextStarted());
    }

    /** On the Ninja vehicle list (Main2Activity → Tracking): a vehicle's card, then its SOS option; the numbers' dialog. */
    private static androidx.appcompat.app.AlertDialog sos(Activity tracking, String vehicle) {
        tap(tracking.findViewById(R.id.container_body), vehicle);
        // Searched from the root view, since the options menu lies outside the list.
        tap(tracking.getWindow().getDecorView().getRootView(), "SOS");
        // 1.5 s for the saved SOS numbers to load into the dialog.
        Flow.idle(1500);
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void sosNumbersSavedShowNextTimeAndNoneIsRefused() throws Exception {
        Activity tracking = ninjaList();
        // GJ05LM3344 has no numbers saved, so its list shows "Not Available".
        androidx.appcompat.app.AlertDialog none = sos(tracking, "GJ05LM3344");
        find(none.getListView(), "Not Available");
        // The negative button saves, and with no numbers it is refused with a toast.
        none.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Flow.idle(300);
        assertEquals("Please Enter SOS Numbers", ShadowToast.getTextOfLatestToast());

        androidx.appcompat.app.AlertDialog dialog = sos(tracking, "GJ01JK1122");
        ListView rows = dialog.getListView();
        find(rows, "9811100001");
        // The second row is edited: its edit button is tapped once to open the field and again to
        // keep the typed number.
        View second = rows.getChildAt(1);
        second.findViewById(R.id.edit_sos).performClick();
        ((EditText) second.findViewById(R.id.sos_number)).setText("9811100002");
        second.findViewById(R.id.edit_sos).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Flow.idle(1500);
        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
        // A new dialog, reloaded from the server, must show the saved number.
        find(sos(tracking, "GJ01JK1122").getListView(), "9811100002");
    }

    @Test
    public void filterTabOfTheNinjaListOpensTheGraphWithoutTheSwitch() throws Exception {
        Activity tracking = ninjaList();
        com.google.android.material.tabs.TabLayout tabs = tracking.findViewById(R.id.container_body).findViewById(R.id.tabs);
        // Index 1 is the tab labelled "Filter".
        tabs.getTabAt(1).select(); // "Filter"
        Flow.idle(1000);
        // The graph must contain a " Moving" slice, with the leading space as the slice labels
        // hold it.
        assertTrue(VehicleJobsTest.slices((FragmentActivity) tracking).contains(" Moving"));
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) tracking).getSupportFragmentManager().getFragments()) {
            // Only GraphicalFilter fragments are checked; on this list the graph hides its switch.
            if (f instanceof com.talvenix.axestrack.Fragments.DialogFragments.GraphicalFilter) assertEquals(View.GONE, f.getView().findViewById(R.id.switch1).getVisibility());
        }
    }

    @Test
    public void warrantyOfTheVehiclesDevice() throws Exception {
        Activity warranty = ninjaCard(ninjaList(), "Warranty");
        Flow.idle(1500);
        // Warranty dates are shown as day/month/year.
        assertEquals("01/03/2026", ((TextView) warranty.findViewById(R.id.warranty_date_from)).getText().toString());
        assertEquals("28/02/2028", ((TextView) warranty.findViewById(R.id.warranty_date_to)).getText().toString());
    }

    @Test
    public void ninjaDriverProfileAndVehicleProfile() throws Exception {
        Activity profile = FleetJobsTest.ninja(R.id.profile);
        // The first tile opens the driver profile.
        profile.findViewById(R.id.one).performClick();
        Flow.idle(500);
        View save = profile.findViewById(R.id.save);
        // The same save button toggles the form between edit and save.
        save.performClick(); // Edit
        ((EditText) profile.findViewById(R.id.vehicleModel)).setText("");
        save.performClick();
        // An empty required field is refused with a "Field Empty" error on that field.
        assertEquals("Field Empty", ((EditText) profile.findViewById(R.id.vehicleModel)).getError());
        ((EditText) profile.findViewById(R.id.vehicleModel)).setText("9800000005"); // sent as mobile, fname, lname, email
        ((EditText) profile.findViewById(R.id.yearofManufacture)).setText("Ninja");
        ((EditText) profile.findViewById(R.id.drivername)).setText("Harbor");
        ((EditText) profile.findViewById(R.id.driverNumber)).setText("ninja@harbor.example");
        // The fields are reused, so the values typed into them hold the mobile number, first name,
        // last name and email.
        save.performClick();
        Flow.idle(1500);
        assertEquals("Profile Updated", ShadowToast.getTextOfLatestToast());

        profile.onBackPressed();
        Flow.idle(300);
        // The second tile opens the vehicle profile list.
        profile.findViewById(R.id.two).performClick();
        Flow.idle(1500);
        View list = profile.findViewById(R.id.vehicleprofilelist);
        find(list, "Tata");
        tap(list, "GJ01JK1122");
        Flow.idle(500);
        View edit = profile.findViewById(R.id.save);
        edit.performClick();
        EditText year = profile.findViewById(R.id.v_year);
        year.setText("2022");
        // The insurance picture is picked from the library by the row's text.
        profile.findViewById(R.id.ins_image).performClick();
        tap(ShadowAlertDialog.getLatestAlertDialog().getListView(), "Choose from Library");
        shadowOf(profile).receiveResult(Flow.nextStarted(), Activity.RESULT_OK, picked(profile));
        // A second picture, for the RC, is picked before the first upload has finished, so the two
        // uploads overlap.
        profile.findViewById(R.id.rc_image).performClick(); // the RC picture, picked while the first one uploads
        ListView source = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Here the same choice is made by position, at index 1.
        source.performItemClick(source.getChildAt(1), 1, 1); // Choose from Library
        shadowOf(profile).receiveResult(Flow.nextStarted(), Activity.RESULT_OK, picked(profile));
        // Three seconds of alternating idles and sleeps let both uploads finish and their
        // listeners run.
        idleOften(3000); // uploaded to S3
        // Saves the profile with the year and both picture links.
        edit.performClick();
        Flow.idle(1500);
        profile.onBackPressed();
        Flow.idle(500);
        tap(profile.findViewById(R.id.vehicleprofilelist), "GJ01JK1122");
        // Reopened from the list, the year must come back as saved.
        assertEquals("2022", ((EditText) profile.findViewById(R.id.v_year)).getText().toString());
        Flow.idle(2000);
        // A BitmapDrawable shows that the insurance picture was loaded back from its stored link.
        assertTrue(((android.widget.ImageView) profile.findViewById(R.id.ins_image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        try (java.io.InputStream saved = new java.net.URL(com.talvenix.axestrack.Axestrack.Url_Path + "axestrack/retrievevehprofile/?user=ninja&pwd=Ninja%402024&vid=6001").openStream()) {
            String profileSaved = new String(saved.readAllBytes());
            // The stored profile must name the insurance picture under its own prefix, not the
            // RC's, so the overlapping uploads did not swap links.
            assertTrue(profileSaved, profileSaved.contains("\"insimage\":\"ninja/ninja_ninja_ins_pic_")); // each picture keeps its own link
        }
        profile.findViewById(R.id.save).performClick(); // Edit
        profile.findViewById(R.id.veh_image).performClick();
        tap(ShadowAlertDialog.getLatestAlertDialog().getListView(), "Choose from Library");
        java.util.List<Runnable> slow = new java.util.ArrayList<>();
        // AsyncTask runnables are collected instead of run, so the upload only starts after the
        // user has left the screen.
        ShadowPausedAsyncTask.overrideExecutor(slow::add); // a slow network: the upload gets going after the user has left
        shadowOf(profile).receiveResult(Flow.nextStarted(), Activity.RESULT_OK, picked(profile));
        profile.onBackPressed(); // left before the vehicle picture is uploaded
        // One second of looper time lets the profile's exit finish before the upload starts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the profile has faded out
        ShadowPausedAsyncTask.reset();
        // The collected work is handed to the real thread pool once the default executor is back.
        slow.forEach(android.os.AsyncTask.THREAD_POOL_EXECUTOR::execute);
        idleOften(3000);
        tap(profile.findViewById(R.id.vehicleprofilelist), "GJ01JK1122");
        Flow.idle(2000);
        // The vehicle picture must be shown after reopening, so an upload that finished after the
        // user left still saved its link.
        assertTrue(((android.widget.ImageView) profile.findViewById(R.id.veh_image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Recreating the screen with the profile shown must not throw; nothing else is checked.
        profile.recreate(); // turned: the system rebuilds the screen with the profile on it
        Flow.idle(500);
    }

    @Test
    public void deviceRegisteredByImeiShowsAsAVehicle() {
        Activity scan = FleetJobsTest.ninja(R.id.registerdevice);
        // Tapping register with an empty field shows an inline message and makes no request.
        scan.findViewById(R.id.barCode_register).performClick();
        assertEquals("IMEI cannot be empty", ((TextView) scan.findViewById(R.id.empty_Bar)).getText().toString());
        ((EditText) scan.findViewById(R.id.bar_code)).setText("358480081234601"); // already on GJ01JK1122
        // An IMEI already in use is refused, and the toast names the vehicle that holds it.
        scan.findViewById(R.id.barCode_register).performClick();
        Flow.idle(1500);
        assertEquals("Device already registered to GJ01JK1122", ShadowToast.getTextOfLatestToast());
        ((EditText) scan.findViewById(R.id.bar_code)).setText("358480081299001");
        scan.findViewById(R.id.barCode_register).performClick();
        Flow.idle(1500);
        Activity register = Flow.open(Flow.nextStarted());
        assertTrue(register instanceof RegisterActivity);
        ((EditText) register.findViewById(R.id.v_name)).setText("GJ");
        ((EditText) register.findViewById(R.id.v_name2)).setText("07");
        ((EditText) register.findViewById(R.id.v_name3)).setText("QR7788");
        // The three number parts are joined with no separator: "GJ" + "07" + "QR7788" gives
        // GJ07QR7788.
        register.findViewById(R.id.submitt).performClick();
        Flow.idle(1500);
        assertEquals("Device registered to GJ07QR7788", ShadowToast.getTextOfLatestToast());
        // After registering, the Ninja home screen is started again.
        assertEquals(Main2Activity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void vehicleDocumentDateSavedShowsNextTime() throws Exception {
        Activity docs = FleetJobsTest.vehicleOption("MH12AB1234", "Documents");
        Flow.idle(1500);
        TextView rc = docs.findViewById(R.id.rc_exp_date);
        // Document dates are shown as year-month-day.
        assertEquals("2035-08-19", rc.getText().toString());
        assertEquals("2027-06-30", ((TextView) docs.findViewById(R.id.insurance_exp_date)).getText().toString());
        rc.performClick();
        // Editing a date is confirmed first; only then does the date picker open.
        Flow.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Are You Sure Want To Edit Date ?"
        Flow.idle(300);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so 2036, 2, 5 is 5 March 2036, shown later as
        // "2036-03-05".
        picker.updateDate(2036, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle(300);
        // A result for request code 100 with two zeros. Zero is PERMISSION_GRANTED, so both
        // permissions count as granted.
        docs.onRequestPermissionsResult(100, new String[2], new int[2]); // photos and camera allowed
        // The RC slot has no picture yet, so the dialog offers sources and no "View Photo".
        docs.findViewById(R.id.upload_image1).performClick(); // RC picture: none yet
        ListView source = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Index 1 is the gallery.
        source.performItemClick(source.getChildAt(1), 1, 1); // Gallery
        shadowOf(docs).receiveResult(Flow.nextStarted(), Activity.RESULT_OK, picked(docs));
        docs.findViewById(R.id.submit).performClick();
        // The picture goes to S3 first, then the vehicle record is updated.
        idleOften(3000); // uploaded to S3, then updatevehicspec
        assertEquals("Documents have been uploaded successfully",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        docs.finish();
        // A fresh copy of the screen reloads the saved date and picture from the server.
        Activity again = Flow.open(new Intent(docs, com.talvenix.axestrack.Activities.DocumentUploadNewActivity.class));
        Flow.idle(1500);
        assertEquals("2036-03-05", ((TextView) again.findViewById(R.id.rc_exp_date)).getText().toString());
        again.findViewById(R.id.upload_image1).performClick();
        tap(ShadowAlertDialog.getLatestAlertDialog().getListView(), "View Photo"); // the RC picture is kept
        Activity photo = Flow.open(Flow.nextStarted());
        Flow.idle(2000);
        // The shown photo's width of 20 px matches the picture picked, so it is the one uploaded.
        assertEquals(20, ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) photo.findViewById(R.id.imageView)).getDrawable()).getBitmap().getWidth());
    }

    // A document photo taken with the camera on the older documents screen is uploaded, as a picked one is.
    @Test
    public void documentPhotoTakenWithTheCameraIsUploaded() throws Exception {
        // The older documents screen is opened with an intent built from the newer screen's
        // context.
        com.talvenix.axestrack.Activities.DocumentsUploadActivity docs = (com.talvenix.axestrack.Activities.DocumentsUploadActivity) Flow.open(
                new Intent(FleetJobsTest.vehicleOption("MH12AB1234", "Documents"), com.talvenix.axestrack.Activities.DocumentsUploadActivity.class));
        docs.findViewById(R.id.upload_image2).performClick(); // the RC slot
        tap(ShadowAlertDialog.getLatestAlertDialog().getListView(), "Take Photo");
        // A camera returns a thumbnail Bitmap under the "data" extra rather than a file URI.
        shadowOf(docs).receiveResult(Flow.nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)));
        idleOften(3000); // uploaded to S3
        // The object key joins the folder, the user's name, the slot and the screen's date field.
        // A first byte that can be read means the object exists and is not empty.
        try (java.io.InputStream saved = new java.net.URL(com.talvenix.axestrack.Utilities.AWS_ImageUpload.Path + "devreldoc/advance_rc_pic_" + docs.date).openStream()) {
            assertTrue(saved.read() >= 0);
        }
    }

    /** The dealer's POD screen for GJ01JK1122 (Home_Dealer's drawer → File Pod → consignee), as the program starts it. */
    private static Intent podTrips() {
        // The helper sets up whatever the home screen's drawer needs before the dealer logs in.
        FleetJobsTest.startProviders();
        Activity home = Flow.home("dealer", "Dealer@2024", true);
        com.talvenix.axestrack.Fragments.Common.VehicleListActivity vehicles = (com.talvenix.axestrack.Fragments.Common.VehicleListActivity)
                ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.container_body);
        // Pulled so vehicleList is filled from the server before GJ01JK1122 is looked for.
        pull(vehicles.getView());
        for (com.talvenix.axestrack.Vo.VehicleInfo v : vehicles.vehicleList) {
            // The POD screens read the current vehicle from the application, so GJ01JK1122 is set
            // there as the home panel would set it.
            if (v.getVehicleName().equals("GJ01JK1122")) com.talvenix.axestrack.Common.AxesTrackApplication.setVehicleInfo(v); // as the home panel does
        }
        FleetJobsTest.drawer(home, "POD");
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Index 0 is the consignee choice.
        choice.getListView().performItemClick(choice.getListView().getChildAt(0), 0, 0);
        Flow.idle(500);
        // The card fragment is found by its "hello1" tag, and its show button starts PodActivity.
        View card = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("hello1").getView();
        card.findViewById(R.id.show).performClick();
        Flow.idle(500);
        Intent pod = Flow.nextStarted();
        assertEquals(PodActivity.class.getName(), pod.getComponent().getClassName());
        return pod;
    }

    @Test
    public void dealerFilesAProofOfDelivery() throws Exception {
        Activity podScreen = Flow.open(podTrips());
        Flow.idle(1500);
        View list = podScreen.findViewById(R.id.container_pod);
        // The trip is picked by its LR number, then its invoice must show.
        tap(list, "LR-2001");
        Flow.idle(500);
        find(podScreen.findViewById(R.id.container_pod), "Invoice : INV-3301");
        podScreen.findViewById(R.id.submit).performClick();
        // Submitting checks the received quantity first, then the rating.
        assertEquals("Please Add Recieved Quantity", ShadowToast.getTextOfLatestToast());
        ((EditText) podScreen.findViewById(R.id.recieved_qty_et)).setText("40");
        podScreen.findViewById(R.id.recieved_yes).performClick(); // received, not rated yet
        podScreen.findViewById(R.id.submit).performClick();
        assertEquals("Please Add Rating", ShadowToast.getTextOfLatestToast());
        ((android.widget.RatingBar) podScreen.findViewById(R.id.ratingbar)).setRating(4);
        podScreen.findViewById(R.id.signature_iv).performClick();
        // In the signature dialog the negative button is Finish, and it keeps the drawn signature.
        Flow.dialogButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Finish: the drawn signature is saved
        Flow.idle(300);
        podScreen.findViewById(R.id.pod_iv1).performClick();
        shadowOf(podScreen).receiveResult(Flow.nextStarted(), Activity.RESULT_OK, picked(podScreen));
        Flow.idle(300);
        // A second picture goes into the next slot, so two pictures are filed.
        podScreen.findViewById(R.id.pod_iv2).performClick(); // a second picture added in the next slot
        shadowOf(podScreen).receiveResult(Flow.nextStarted(), Activity.RESULT_OK, picked(podScreen));
        Flow.idle(300);
        // Kept so its pod_image can be read after the screen has finished.
        com.talvenix.axestrack.Fragments.pod.FilePodFragment filing = (com.talvenix.axestrack.Fragments.pod.FilePodFragment)
                ((FragmentActivity) podScreen).getSupportFragmentManager().findFragmentByTag(com.talvenix.axestrack.Fragments.pod.FilePodFragment.class.getName());
        podScreen.findViewById(R.id.submit).performClick();
        // Submitting asks for the user's password again. A wrong one is refused and nothing is
        // filed.
        EditText pass = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pass);
        pass.setText("Dealer@2023");
        Flow.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle(300);
        assertEquals("Password do not match", ShadowToast.getTextOfLatestToast());
        podScreen.findViewById(R.id.submit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pass)).setText("Dealer@2024");
        Flow.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Leaving before the pictures are uploaded asks for confirmation. After Yes, the filing
        // must still complete.
        podScreen.onBackPressed(); // left before the pictures are uploaded: Yes to exit, and the POD is still filed
        Flow.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Five seconds: the signature and the pictures are uploaded, then the trip's POD is filed.
        idleOften(5000); // the signature and the picture go to S3 on Cognito's credentials, then savetrippod files the POD
        assertEquals("Pod Filled", ShadowToast.getTextOfLatestToast());
        assertTrue(podScreen.isFinishing());
        // The filed image list must include both slots' pictures, marked _P_1 and _P_2.
        assertTrue(filing.pod_image, filing.pod_image.contains("_P_1") && filing.pod_image.contains("_P_2"));
    }

    @Test
    public void podTripListRebuiltAfterTheAppWasEndedInTheBackgroundSearches() {
        // Built with a controller so the same screen can be recreated.
        ActivityController<PodActivity> pod = Robolectric.buildActivity(PodActivity.class, podTrips()).setup();
        Flow.idle(1500);
        // The static trip list is cleared, as it would be after the process was ended in the
        // background.
        PodMainListFragment.tripAnalysises = null; // the system ended the app in the background
        // The rebuilt screen must rebuild its trip list rather than read the cleared static field.
        pod.recreate(); // and rebuilds the screen when the user comes back
        Toolbar bar = pod.get().findViewById(R.id.container_pod).findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.searchView, 0);
        // Opening search shows the trip count in its hint, so one trip must have been rebuilt.
        assertEquals("1 Trips", ((SearchView) bar.getMenu().findItem(R.id.searchView).getActionView()).getQueryHint().toString());
    }
}

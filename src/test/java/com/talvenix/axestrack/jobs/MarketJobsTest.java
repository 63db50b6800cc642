/*
 * Drives the marketplace, insurance and dealer-directory features end to end under Robolectric,
 * starting every case from the advanced user's home screen. The two market helpers turn on the
 * T-commerce switch in Settings, fill the marketplace login (signing a new account up first when a
 * user name is given) and return the activity the login starts, or null when it starts none. The
 * cases then click menu tiles, wait with Flow.idle and read the drawn lists through the texts,
 * find and tap helpers shared from FleetJobsTest. back restores the menu after a post screen so
 * the next tile can be clicked. One case switches Robolectric to real spinner selection through a
 * system property, which the @After method clears again.
 */
package com.talvenix.axestrack.jobs;

import static com.talvenix.axestrack.jobs.FleetJobsTest.find;
import static com.talvenix.axestrack.jobs.FleetJobsTest.tap;
import static com.talvenix.axestrack.jobs.FleetJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvenix.axestrack.Activities.BuySinglePostActivity;
import com.talvenix.axestrack.Activities.EcomerceLoginActivity;
import com.talvenix.axestrack.Activities.InsuranceActivityNew;
import com.talvenix.axestrack.Activities.SellProductsActivity;
import com.talvenix.axestrack.Activities.TcomActivity;
import com.talvenix.axestrack.Flow;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.ServiceForApi;
import com.talvenix.axestrack.Utilities.Utility;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Insurance quotes, the buy / sell marketplace, the dealer directory sync. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MarketJobsTest {

    /** Settings → T-commerce switch → its login screen (the track credentials filled in) → login: the marketplace menu. */
    private static AppCompatActivity market(String password) {
        // A null user name skips the sign-up block, so only the password is typed into the login
        // form.
        return market(null, password);
    }

    /** As above; given a user name, Ravi Kulkarni's marketplace account of that name and password is signed up there first. */
    private static AppCompatActivity market(String newUser, String password) {
        // Each call logs in afresh, so every case begins from a new home screen rather than one a
        // previous case left behind.
        Activity home = Flow.home("advance", "Adv@2024");
        FleetJobsTest.drawer(home, "Settings");
        // Waits for the Settings screen before its switch is looked up.
        Flow.idle(1000);
        ((CompoundButton) home.findViewById(R.id.switch_ecomerce)).setChecked(true);
        // Checking the switch starts the marketplace login screen; the assertion below fails the
        // case early if another screen was started.
        Activity login = Flow.open(Flow.nextStarted());
        assertTrue(login instanceof EcomerceLoginActivity);
        // loginSec shows the sign-up section and signupSec switches back to login, so the new user
        // name is typed into l_uname only after the account exists. Without a new user, l_uname
        // keeps the value the form already holds.
        if (newUser != null) {
            login.findViewById(R.id.loginSec).performClick();
            ((EditText) login.findViewById(R.id.s_fname)).setText("Ravi Kulkarni");
            ((EditText) login.findViewById(R.id.s_name)).setText(newUser);
            ((EditText) login.findViewById(R.id.s_pass)).setText(password);
            ((EditText) login.findViewById(R.id.s_num)).setText("9822222222");
            ((EditText) login.findViewById(R.id.s_email)).setText("ravi+fleet@northwind.example");
            // Waits for the sign-up call to be answered before switching back to the login
            // section.
            login.findViewById(R.id.signup_button).performClick();
            Flow.idle(1000);
            login.findViewById(R.id.signupSec).performClick();
            ((EditText) login.findViewById(R.id.l_uname)).setText(newUser);
        }
        ((EditText) login.findViewById(R.id.l_pass)).setText(password);
        // A refused login starts no activity, so next is null and the helper returns null, which
        // wrongMarketplacePasswordIsRefused asserts.
        login.findViewById(R.id.login_button).performClick();
        Intent next = Flow.nextStarted();
        return next == null ? null : (AppCompatActivity) Flow.open(next);
    }

    /**
     * Back from a screen the marketplace opened, then back from the list fragment to the marketplace menu. The list opened
     * its screen with a shared-element transition, which holds the layout of the list's window until the phone's
     * window manager hands the transition back: Robolectric never does, so the hold is released here.
     */
    private static void back(Activity top, AppCompatActivity market) {
        // Finishing the post screen first lets the menu activity come back to the top.
        top.finish();
        ((ViewGroup) market.getWindow().getDecorView()).suppressLayout(false);
        // Pops the list fragment so the menu tiles such as rv_wish can be clicked again; the
        // layout must already be released so the menu can be laid out.
        market.getSupportFragmentManager().popBackStackImmediate();
        Flow.idle(300);
    }

    /**
     * A system property outlives the case that set it, so without this every later case in the
     * same run would keep real spinner selection.
     */
    @After
    public void shadowSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Taps "Yes" on the confirmation dialog shown last. */
    private static void yes() {
        // Flow.dialogButton is given the positive button id; the wait lets the call the
        // confirmation sends be answered.
        Flow.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle(1000);
    }

    @Test
    public void buyListShowsOthersPostsAndInterestGoesToTheWishList() {
        // The buy list must show another seller's post with its place and kilometres, and leave
        // out "Eicher Pro 2049", the post this case expects never to see there.
        AppCompatActivity market = market("Adv@2024");
        market.findViewById(R.id.rv_list).performClick();
        Flow.idle(1500);
        assertTrue(texts(market.findViewById(R.id.BuyRecycleView)).toString(),
                texts(market.findViewById(R.id.BuyRecycleView)).containsAll(List.of("Tata Signa 4018", "Pune", "182000 Kms")));
        assertFalse(texts(market.findViewById(R.id.BuyRecycleView)).contains("Eicher Pro 2049"));
        tap(market.findViewById(R.id.BuyRecycleView), "Tata Signa 4018");
        Activity post = Flow.open(Flow.nextStarted());
        assertTrue(post instanceof BuySinglePostActivity);
        post.findViewById(R.id.interested).performClick();
        yes();
        // Once interest is registered the button's label flips to "UnIntrested", spelled as the
        // app writes it.
        assertEquals("UnIntrested", texts(post.findViewById(R.id.interested)).get(0));
        // The post was opened with a shared-element transition, so back is needed before the wish
        // tile will respond.
        back(post, market);
        market.findViewById(R.id.rv_wish).performClick();
        Flow.idle(1500);
        assertTrue(texts(market.findViewById(R.id.BuyRecycleView)).toString(), texts(market.findViewById(R.id.BuyRecycleView)).contains("Tata Signa 4018"));
        tap(market.findViewById(R.id.BuyRecycleView), "Ashok Leyland Ecomet 1215"); // wished in the seed, a post without images
        post = Flow.open(Flow.nextStarted());
        // The price reads "Rs. " followed by the amount with its decimal part, so 1180000 shows as
        // "Rs. 1180000.0"; the post opens even though it has no images.
        assertEquals("Rs. 1180000.0", texts(post.findViewById(R.id.price)).get(0));
    }

    @Test
    public void signedUpAccountSeesItsProfileAsTypedAndItsWishList() {
        // Signs a new account up before logging in, so the profile can be checked against what was
        // typed.
        AppCompatActivity market = market("ravi.k", "Ravi#2024");
        market.findViewById(R.id.rv_about).performClick();
        Flow.idle(1500);
        // The profile shows the full name and e-mail exactly as typed in the sign-up form.
        assertEquals("Ravi Kulkarni", texts(market.findViewById(R.id.pro_name)).get(0));
        assertEquals("ravi+fleet@northwind.example", texts(market.findViewById(R.id.pro_email)).get(0));
        // No post screen was opened here, so popping the profile fragment is enough to return to
        // the menu.
        market.getSupportFragmentManager().popBackStackImmediate();
        market.findViewById(R.id.rv_list).performClick();
        Flow.idle(1500);
        tap(market.findViewById(R.id.BuyRecycleView), "Tata Signa 4018");
        Activity post = Flow.open(Flow.nextStarted());
        post.findViewById(R.id.interested).performClick();
        yes();
        // The interest is registered by the new account, so the wish list checked below is that
        // account's own.
        back(post, market);
        market.findViewById(R.id.rv_wish).performClick();
        Flow.idle(1500);
        assertTrue(texts(market.findViewById(R.id.BuyRecycleView)).toString(), texts(market.findViewById(R.id.BuyRecycleView)).contains("Tata Signa 4018"));
    }

    @Test
    public void wrongMarketplacePasswordIsRefused() {
        // A wrong password starts no screen, so the helper returns null.
        assertEquals(null, market("nope"));
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        // After the refusal the T-commerce flag stored in the app's settings stays off.
        assertFalse(Utility.IsEcomerceEnabled(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void soldPostWithItsImageShowsInMyProducts() throws Exception {
        AppCompatActivity market = market("Adv@2024");
        // rv_upload opens the user's own products; its first tab starts the sell form.
        market.findViewById(R.id.rv_upload).performClick();
        Flow.idle(1500);
        ((TabLayout) market.findViewById(R.id.tabs)).getTabAt(0).select();
        SellProductsActivity sell = (SellProductsActivity) Flow.open(Flow.nextStarted());
        // Submitting the empty form is refused with a toast asking for the title before any upload
        // starts.
        sell.findViewById(R.id.AddImages).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Please enter Title"));
        // ids and values are parallel arrays: the value at each index is typed into the field with
        // the id at that index.
        int[] ids = {R.id.et_title, R.id.et_brand, R.id.et_Model_num, R.id.et_modelYear, R.id.et_kms, R.id.et_price, R.id.et_details, R.id.et_location};
        String[] values = {"BharatBenz 1617R", "BharatBenz", "1617R", "2020", "91000", "1650000", "Well kept", "Satara"};
        for (int i = 0; i < ids.length; i++) ((EditText) sell.findViewById(ids[i])).setText(values[i]);
        // The picture is a file in the app's files directory, handed back to the form by its file
        // URI below.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "truck.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        sell.findViewById(R.id.iv_1).performClick();
        // Tapping iv_1 starts a picker; the recorded intent is answered with RESULT_OK and the
        // picture's URI, as a gallery would answer.
        shadowOf(sell).receiveResult(shadowOf(sell).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        sell.findViewById(R.id.AddImages).performClick();
        Flow.idle(2500);
        // The sell form finishes itself once the post and its image are saved.
        assertTrue(sell.isFinishing());
        market.getSupportFragmentManager().popBackStackImmediate();
        market.findViewById(R.id.rv_upload).performClick();
        Flow.idle(1500);
        // Reopening my products must list the new post by its title.
        assertTrue(texts(market.findViewById(R.id.BuyRecycleView)).toString(), texts(market.findViewById(R.id.BuyRecycleView)).contains("BharatBenz 1617R"));
        tap(market.findViewById(R.id.BuyRecycleView), "BharatBenz 1617R");
        BuySinglePostActivity post = (BuySinglePostActivity) Flow.open(Flow.nextStarted());
        Flow.idle(1000);
        // The post's image pager holds exactly one page, the one picture attached.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) post.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void myProductsThatFailToLoadStopTheSpinner() {
        AppCompatActivity market = market("Adv@2024");
        // A different stored password makes the products request fail.
        Utility.SetTheTCommercePwd("Adv@2023", market); // the marketplace password changed since this login
        market.findViewById(R.id.rv_upload).performClick();
        Flow.idle(1500);
        // The failure is reported by toast, and the pull-to-refresh spinner must stop rather than
        // keep turning.
        assertEquals("Error in Retrieving Data", ShadowToast.getTextOfLatestToast());
        assertFalse(((SwipeRefreshLayout) market.findViewById(R.id.AxestrackSwipeContainer)).isRefreshing());
    }

    @Test
    public void instantQuoteWithItsImagesIsFiledAndFiledInsuranceShowsTheComputedQuotes() throws Exception {
        AppCompatActivity market = market("Adv@2024");
        // rv_insu starts the insurance screen; instantInsurance then shows the quote form pager.
        market.findViewById(R.id.rv_insu).performClick();
        InsuranceActivityNew insurance = (InsuranceActivityNew) Flow.open(Flow.nextStarted());
        insurance.findViewById(R.id.instantInsurance).performClick();
        Flow.idle(1000);
        // The pager's pages are searched for the one showing "Third Party", and its parent is used
        // so the field ids below are looked up within that page only.
        View page = (View) find(insurance.findViewById(R.id.viewpager), "Third Party").getParent();
        ((EditText) page.findViewById(R.id.vehicle_number)).setText("MH14XY9876");
        ((EditText) page.findViewById(R.id.weight)).setText("12000");
        // The picture's path comes from the intent that DealerNinjaJobsTest.picked returns for
        // this screen.
        File picture = new File(DealerNinjaJobsTest.picked(insurance).getData().getPath());
        for (int slot : new int[]{R.id.prevIns, R.id.rc, R.id.aadhar, R.id.pan}) { // the album hands back the picked file's path
            page.findViewById(slot).performClick();
            shadowOf(insurance).receiveResult(Flow.nextStarted(), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("intent_path", new ArrayList<>(List.of(picture.getPath()))));
        }
        // Confirming files the quote and starts the four image uploads.
        page.findViewById(R.id.confirm).performClick();
        DealerNinjaJobsTest.idleOften(5000); // the four S3 uploads
        // Pops the form so the insurance menu's filed_insurance button can be clicked.
        insurance.getSupportFragmentManager().popBackStackImmediate();
        insurance.findViewById(R.id.filed_insurance).performClick();
        Flow.idle(1500);
        View list = insurance.findViewById(R.id.rv_check_list);
        // the new quote is filed with the vehicle and weight entered, so it is priced at once
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("MH14XY9876", "MH12AB1234", "Quotes presented"))
                && !texts(list).contains("Insurance Filed"));
        // Tapping the other vehicle's filed insurance opens its list of computed quotes.
        tap(list, "MH12AB1234");
        list = insurance.findViewById(R.id.recycler_view);
        // 12 t gross weight: basic cover 27186 less 10 %, + 330 owner-driver + 50 for one paid driver, with 18 % GST
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("Shield General", "INR 29320", "Harbour Assurance")));
        // the quote chosen: its details open in the form; edited there, an image picked shows in its slot.
        // The form's manufacturer listener selects its own spinner's item: as on a phone, that calls no listener again
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        tap(list, "Shield General");
        // Confirms the chosen quote, after which its details form fills container_insurance.
        yes();
        View form = insurance.getSupportFragmentManager().findFragmentById(R.id.container_insurance).getView();
        // The form opens read-only; tv_edit and its confirmation make the image slots pickable.
        form.findViewById(R.id.tv_edit).performClick();
        yes();
        form.findViewById(R.id.rc).performClick();
        shadowOf(insurance).receiveResult(Flow.nextStarted(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("intent_path", new ArrayList<>(List.of(picture.getPath()))));
        // A bitmap drawable in rcIV shows the picked file was decoded into the rc slot; 20 is the
        // width that picture decodes to.
        assertEquals(20, ((android.graphics.drawable.BitmapDrawable) ((ImageView) form.findViewById(R.id.rcIV)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void paymentModeChosenBeforeLeavingTheInsuranceScreenIsKept() throws Exception {
        // the insurer's office sends the payment link of the second filed insurance
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(TcomActivity.HOMEPATHTCOM + "updateinsstatus/")
                .post(new okhttp3.FormBody.Builder().add("insId", "502").add("status", "8").build()).build()).execute().close();
        AppCompatActivity market = market("Adv@2024");
        market.findViewById(R.id.rv_insu).performClick();
        // Built through a controller so this first insurance screen can be paused, stopped and
        // destroyed explicitly below.
        ActivityController<InsuranceActivityNew> screen = Robolectric.buildActivity(InsuranceActivityNew.class, Flow.nextStarted()).setup();
        screen.get().findViewById(R.id.filed_insurance).performClick();
        Flow.idle(1500);
        tap(screen.get().findViewById(R.id.rv_check_list), "MH12CD5678");
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // Bank Transfer
        ShadowDialog.getLatestDialog().onBackPressed(); // back, back, back: the wait dialog, the list, the screen
        screen.get().getSupportFragmentManager().popBackStackImmediate();
        // Destroying the screen is the leaving that the case name refers to; a fresh screen then
        // reads the filed list again.
        screen.pause().stop().destroy();
        Flow.idle(1500);
        market.findViewById(R.id.rv_insu).performClick();
        InsuranceActivityNew insurance = (InsuranceActivityNew) Flow.open(Flow.nextStarted());
        insurance.findViewById(R.id.filed_insurance).performClick();
        Flow.idle(1500);
        // The second screen must show "payment in process", so the bank-transfer choice survived
        // the first screen's destruction.
        assertTrue(texts(insurance.findViewById(R.id.rv_check_list)).toString(),
                texts(insurance.findViewById(R.id.rv_check_list)).contains("payment in process"));
    }

    @Test
    public void homeStartsTheDealerDirectorySyncIntoSqlite() {
        // Opening the vehicle list from the home screen starts the directory sync service.
        FleetJobsTest.drawer(Flow.home("advance", "Adv@2024"), "Vehicle List");
        Flow.idle(1500);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Started services are recorded in order; intents without a component are skipped until
        // the app's own service is reached.
        while (service != null && service.getComponent() == null) { // the libraries' own services come first at times
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals(ServiceForApi.class.getName(), service.getComponent().getClassName());
        // Robolectric records started services but does not run them, so the service is created
        // and its start command run here by hand.
        Robolectric.buildService(ServiceForApi.class, service).create().startCommand(0, 1);
        List<String> names = new ArrayList<>();
        // Polls for up to 40 passes of 100 ms until two dealer rows exist; names is cleared each
        // pass so rows read earlier are not counted twice.
        for (int i = 0; i < 40 && names.size() < 2; i++) {
            Flow.idle(100);
            names.clear();
            // The database is opened read-only in try-with-resources, so it and the cursor are
            // closed before the next wait.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("GPSMessages").getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor c = db.rawQuery("SELECT DealerName FROM BodyPaint ORDER BY bodyID", null)) {
                while (c.moveToNext()) names.add(c.getString(0));
            }
        }
        // Ordering by bodyID gives the rows in the order the sync stored them.
        assertEquals(List.of("Sai Body Works", "Shine Coach Builders"), names);
    }
}

/*
 * Exercises the T-commerce wallet, fuel cards, notification list, KYC, subscription payment and
 * truck-booking bid flows. Most cases log in the advanced user through home, which stores landing
 * page 1 first, and open MainLandingActivity, whose tiles start the screen under test; otpUserHome
 * logs in a second user through the OTP, PIN and theme screens instead. Small helpers read text
 * views, type into edit texts, press a button of the latest dialog and wait for its call to be
 * answered. Push cases hand a JSON payload straight to
 * AxesTrackFcmListenerService.onMessageReceived, as the messaging service would.
 */
package com.talvenix.axestrack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.talvenix.axestrack.Activities.MainLandingActivity;
import com.talvenix.axestrack.Activities.TruckBookingDetails;
import com.talvenix.axestrack.Flow;
import com.talvenix.axestrack.Fragments.DialogFragments.RequestCardsFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Reciver.AxesTrackFcmListenerService;
import com.talvenix.axestrack.Utilities.Utility;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** T-commerce wallet and fuel cards, KYC, subscription payment, truck booking. */
@RunWith(RobolectricTestRunner.class)
public class TcomJobsTest {

    /**
     * Returns the view's text as a String, so an empty field gives "".
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * The cast holds only while the latest dialog shown is an androidx AlertDialog.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The wait after the click lets the call the button starts be answered before the next step
     * reads its result.
     */
    private static void press(int button) {
        Flow.dialogButton(button).performClick();
        Flow.idle(1500);
    }

    /** In the fuel cards list: taps the card, picks Add Money or Withdraw, enters the amount and confirms; the answer shown. */
    private static String cardMoney(Activity tcom, String action, String amount) {
        // Tapping the card's row opens its action grid in a dialog.
        Flow.tapRow(tcom, "6004450000000131");
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.gv);
        // Clicks every grid entry equal to the action; when none matches nothing is clicked and
        // the amount form never opens.
        for (int i = 0; i < menu.getCount(); i++) {
            if (action.equals(menu.getItemAtPosition(i))) menu.performItemClick(null, i, i);
        }
        Flow.idle(1500);
        // The amount field belongs to the screen, not the dialog, so it is found on tcom.
        type(tcom, R.id.amtEdittext, amount);
        tcom.findViewById(R.id.submit).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The answer dialog's message, such as "₹ 300 added to card …", is returned for the caller
        // to assert.
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The advanced user's home screen, landing on the vehicle list (the landing page Settings offers). */
    private static Activity home() {
        // Stored before login so the home screen lands on the vehicle list.
        Utility.setlandingpage(RuntimeEnvironment.getApplication(), 1);
        return Flow.home("advance", "Adv@2024");
    }

    /** The landing menu that the drawer's T-commerce button opens, after the real login: one of its tiles. */
    private static Activity landingTile(int tile) {
        home();
        // The landing menu is opened directly, and the tile's click starts the screen returned.
        Flow.open(MainLandingActivity.class).findViewById(tile).performClick();
        return Flow.open(Flow.nextStarted());
    }

    @Test
    public void walletMoneyShowsInTheBalanceAndCardMoneyInTheHistory() {
        Activity tcom = landingTile(R.id.four);
        // The balance shows two spaces after the rupee sign and the pending amount one, so the
        // expected strings differ.
        assertEquals("\u20B9  2500.0", text(tcom, R.id.money));
        assertEquals("\u20B9 0.0", text(tcom, R.id.pen_money));
        tcom.findViewById(R.id.two).performClick();
        Flow.idle(300);
        tcom.findViewById(R.id.submit).performClick();
        // Submitting with no transaction id sets an error on that field instead of sending.
        assertEquals("Enter Transaction ID", ((EditText) tcom.findViewById(R.id.txn_id)).getError().toString());
        deposit(tcom, "NEFT777", "500");
        // The 500 deposited waits as pending money until it is cleared.
        assertEquals("\u20B9 500.0", text(tcom, R.id.pen_money));
        tcom.findViewById(R.id.fab).performClick();
        Flow.idle(1500);
        // Adds 300 to the card, then withdraws 200; each answer dialog names the amount and the
        // card.
        assertEquals("\u20B9 300 added to card 6004450000000131", cardMoney(tcom, "Add Money", "300"));
        assertEquals("\u20B9 200 withdrawn from card 6004450000000131", cardMoney(tcom, "Withdraw", "200"));
        Flow.tapRow(tcom, "6004450000000131"); // a lone decimal point is asked again, not sent
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.gv);
        for (int i = 0; i < menu.getCount(); i++) {
            if ("Add Money".equals(menu.getItemAtPosition(i))) menu.performItemClick(null, i, i);
        }
        Flow.idle(1500);
        type(tcom, R.id.amtEdittext, ".");
        tcom.findViewById(R.id.submit).performClick();
        assertEquals("Enter Amount To Add", ((EditText) tcom.findViewById(R.id.amtEdittext)).getError().toString());
        // Two back presses leave the amount form and the card list, returning to the wallet's
        // tiles.
        tcom.onBackPressed();
        tcom.onBackPressed();
        Flow.idle(300);
        tcom.findViewById(R.id.four).performClick();
        Flow.idle(1500);
        // The history is grouped by day: the outer list's first row holds that day's inner list,
        // whose first entry is the 200 withdrawn, shown with a minus sign.
        RecyclerView newestDay = ((RecyclerView) tcom.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(" - 200.0\u20B9 ", ((TextView) newestDay.getChildAt(0).findViewById(R.id.cd)).getText().toString());
    }

    @Test
    public void largePendingDepositShowsItsFullAmount() {
        otpUserHome(); // Harbor Freight's wallet, which the other cases leave untouched
        Flow.open(MainLandingActivity.class).findViewById(R.id.four).performClick();
        Activity tcom = Flow.open(Flow.nextStarted());
        tcom.findViewById(R.id.two).performClick();
        Flow.idle(300);
        // A seven-digit amount with a decimal part is deposited.
        deposit(tcom, "RTGS4401", "9876543.2");
        // The pending amount must read in plain digits with its one decimal.
        assertEquals("\u20B9 9876543.2", text(tcom, R.id.pen_money));
    }

    /** On the wallet's deposit form: the transaction id and amount typed, Submit, Yes to confirm, then Cancel to distributing it in cards. */
    private static void deposit(Activity tcom, String transaction, String amount) {
        type(tcom, R.id.txn_id, transaction);
        type(tcom, R.id.amt, amount);
        tcom.findViewById(R.id.submit).performClick();
        // Yes confirms the deposit; the following No declines spreading it over the cards.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_NEGATIVE);
    }

    /** On the fuel screen: the menu's Order More Cards, the number of cards typed (the payment method is fixed) and Submit tapped. */
    private static void orderCards(Activity tcom, String count) {
        tcom.findViewById(R.id.more).performClick();
        // The third entry of the menu's list is the card order.
        dialog().getListView().performItemClick(null, 2, 2);
        Flow.idle(300);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.vname)).setText(count);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
    }

    @Test
    public void fuelCardOrderIsRaisedAndAnOrderClosedBeforeItsAnswerLeavesTheScreen() {
        Activity tcom = landingTile(R.id.four);
        orderCards(tcom, "2");
        Flow.idle(1500);
        // The first order is answered in a dialog naming the number of cards.
        assertEquals("Request for 2 fuel card(s) raised", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        orderCards(tcom, "3");
        FragmentManager fm = ((FragmentActivity) tcom).getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            // The second order's dialog is dismissed before its answer arrives.
            if (f instanceof RequestCardsFragment) ((RequestCardsFragment) f).dismiss();
        }
        // Runs the dismissal at once, so the fragment is gone before the wait lets the answer
        // arrive.
        fm.executePendingTransactions(); // closed before the answer arrives
        Flow.idle(1500);
        // The screen is still shown, so the late answer neither closed it nor failed.
        assertTrue(tcom.findViewById(R.id.more).isShown());
    }

    @Test
    public void notificationArrivingOnAnEmptyListShowsAsACard() {
        Activity tcom = landingTile(R.id.four);
        // fuel_prices opens the notification list, which starts empty.
        tcom.findViewById(R.id.fuel_prices).performClick();
        Flow.idle(500);
        AxesTrackFcmListenerService fcm = Robolectric.setupService(AxesTrackFcmListenerService.class);
        // A card-blocked message with code 5011 arrives first, then a vehicle alert without a
        // code.
        fcm.onMessageReceived(new RemoteMessage.Builder("fcm@axestrack").addData("payload", "{\"code\":\"5011\",\"message\":\"Card blocked!!Card 6004450000000149 is blocked\","
                + "\"vehicleId\":\"0\",\"isAlarm\":\"0\",\"lat\":\"0\",\"long\":\"0\"}").build());
        fcm.onMessageReceived(new RemoteMessage.Builder("fcm@axestrack").addData("payload", "{\"vehicleId\":\"5001\",\"message\":\"MH12AB1234 overspeeding at 92 km/h\","
                + "\"isAlarm\":\"0\",\"lat\":\"18.5204\",\"long\":\"73.8567\",\"imei\":\"358480081234501\",\"date\":\"15-12-2026 10:00:00\"}").build());
        Flow.idle(1500);
        RecyclerView list = tcom.findViewById(R.id.messagelist);
        // Both messages become cards while the list is open.
        assertEquals(2, list.getAdapter().getItemCount());
        // The second laid-out row holds the first message, and its title is the text before "!!".
        assertEquals("Card blocked", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        tcom.onBackPressed(); // opened again, the list is read from the stored notifications
        tcom.findViewById(R.id.fuel_prices).performClick();
        Flow.idle(500);
        Toolbar toolbar = tcom.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.searchView, 0);
        ((SearchView) toolbar.getMenu().findItem(R.id.searchView).getActionView()).setQuery("(", false);
        // A lone "(" as the search query must match no card rather than fail.
        assertEquals(0, ((RecyclerView) tcom.findViewById(R.id.messagelist)).getAdapter().getItemCount());
    }

    @Test
    public void kycHomeListsFiledKycAndIndividualFormNeedsDocuments() {
        Activity profile = landingTile(R.id.three);
        // The profile's third tile lists the KYC already filed, one entry.
        profile.findViewById(R.id.three).performClick();
        Flow.idle(1000);
        assertEquals(1, ((RecyclerView) profile.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        profile.onBackPressed();
        Flow.idle(300);
        profile.findViewById(R.id.one).performClick();
        // The fourth entry of the type dialog opens the individual form; Yes confirms it.
        dialog().getListView().performItemClick(null, 3, 3);
        press(DialogInterface.BUTTON_POSITIVE);
        profile.findViewById(R.id.save).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // Saving with no documents is refused by a toast naming the missing item.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("not provided"));
    }

    /** The home screen of Harbor Freight's advanced user, whose login asks for the OTP, then the PIN and theme. */
    private static Activity otpUserHome() {
        Utility.setlandingpage(RuntimeEnvironment.getApplication(), 1);
        Activity otp = Flow.open(Flow.login("otpuser", "Otp@2024"));
        type(otp, R.id.editOTP, "482615");
        otp.findViewById(R.id.btn_otpVerify).performClick();
        // Flow.pin takes the intent the OTP check started and sets the PIN "6666".
        Intent next = Flow.pin(Flow.nextStarted(), "6666");
        Flow.open(next).findViewById(R.id.light).performClick();
        next = Flow.nextStarted();
        // The tutorial screen appears only for some logins, so it is passed only when started.
        if (next.getComponent().getClassName().endsWith("DashboardTutorialActivity")) {
            Flow.open(next).findViewById(R.id.proceed).performClick();
            next = Flow.nextStarted();
        }
        return Flow.open(next);
    }

    @Test
    public void duePaymentOpensCheckoutThatEndsUnpaid() {
        Activity home = otpUserHome();
        TabLayout tabs = home.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Selects the tab labelled "Refresh", which reloads the home screen's data.
            if ("Refresh".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        Flow.idle(2000);
        // A payment is due, so the payment card shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_payment).getVisibility());
        home.findViewById(R.id.tv_pay).performClick();
        Activity pay = Flow.open(Flow.nextStarted());
        Flow.idle(1000);
        assertEquals("1500.0 INR", text(pay, R.id.tv_amount));
        type(pay, R.id.edit_phone, "9800000006");
        type(pay, R.id.edit_email, "neha@harbor");
        // An e-mail without a full domain keeps the pay button disabled.
        assertFalse(pay.findViewById(R.id.tv_pay).isEnabled());
        type(pay, R.id.edit_email, "neha@harbor.example");
        pay.findViewById(R.id.tv_pay).performClick();
        Flow.idle(2000);
        // The checkout ends unpaid and reports the amount that was not paid.
        assertEquals("Payment of 1500 INR was not completed", ((TextView) dialog().findViewById(R.id.tv_payment_msg)).getText().toString());
        // The payment card stays visible after the unpaid checkout.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.cv_payment).getVisibility());
    }

    @Test
    public void loadRequestPushOpensTheBidAndUpdatesMyPrice() {
        loadRequestPush();
        // its notification as the system takes one: with a small icon, on a channel the app created
        NotificationManager shade = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The push's notification is the one with id 0; the system needs its small icon and an
        // existing channel to post it.
        Notification posted = shadowOf(shade).getNotification(0);
        assertNotNull(posted.getSmallIcon());
        assertNotNull(shade.getNotificationChannel(posted.getChannelId()));
        // The same push also started the bid details screen.
        Intent bid = Flow.nextStarted();
        Activity details = Flow.open(bid);
        Flow.idle(1500);
        assertEquals("From: Pune", text(details, R.id.TextView3));
        details.findViewById(R.id.buttonYesTruck).performClick();
        // An empty bid box is refused by toast.
        assertEquals("Please make some entry in BID BOX", ShadowToast.getTextOfLatestToast());
        type(details, R.id.bidprice, "40000");
        details.findViewById(R.id.buttonYesTruck).performClick();
        Flow.idle(1500);
        assertEquals("Your Bid Has been updated Successfully...", ShadowToast.getTextOfLatestToast());
        // Opening the same intent again reloads the order, so the current price shows the 40000
        // bid rather than the pushed 42000.
        Activity again = Flow.open(bid);
        Flow.idle(1500);
        assertTrue(text(again, R.id.TextView10).startsWith("Current Price: 40000"));
    }

    @Test
    public void bidDetailsLoadingWhenTheUserSwitchesAwayShowOnReturn() {
        loadRequestPush();
        PausedExecutorService background = new PausedExecutorService();
        // AsyncTasks now queue on the paused executor, so the details call waits until runAll.
        ShadowPausedAsyncTask.overrideExecutor(background); // the details call held until the screen is paused
        ActivityController<TruckBookingDetails> screen = Robolectric.buildActivity(TruckBookingDetails.class, Flow.nextStarted()).setup();
        // The screen is paused before the call runs, so its answer arrives while the screen is not
        // in the foreground.
        screen.pause();
        background.runAll();
        Flow.idle(300);
        screen.resume();
        // On return the wait dialog is closed and the details are shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("From: Pune", text(screen.get(), R.id.TextView3));
    }

    /** Logged in, a load request for order 7001 (Pune to Ahmedabad) pushed to the app, as the server sends one. */
    private static void loadRequestPush() {
        home();
        // The payload carries the order, its places, the date and the pushed price that the bid
        // cases read.
        Robolectric.setupService(AxesTrackFcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("fcm@axestrack")
                .addData("payload", "{\"code\":\"786\",\"message\":\"Load request\",\"vehicleId\":\"0\",\"isAlarm\":\"0\",\"lat\":\"0\",\"long\":\"0\","
                        + "\"orderId\":\"7001\",\"soruce\":\"Pune\",\"dest\":\"Ahmedabad\",\"date\":\"18-12-2026\",\"ourprice\":\"42000\"}").build());
    }
}

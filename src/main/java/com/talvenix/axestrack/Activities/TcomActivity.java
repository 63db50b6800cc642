/*
 * Hosts the tcom screens in one container and picks which fragment to show from the string extra
 * under KEY, both when created and when a new intent reaches the running activity. Screen names
 * (wallet, fuel, notifications), fragment class names with an optional C or D suffix, and numeric
 * codes each map to a fragment. Card-based screens receive the Cards object sent under Cards_KEY.
 * The fragment manager sits in a public static field, and the activity registers itself as a
 * back-stack listener without acting on changes.
 */
package com.talvenix.axestrack.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Fragments.tcom.earnings.EarningsFragment;
import com.talvenix.axestrack.Fragments.tcom.fuel.AddMoneyToCardsFragment;
import com.talvenix.axestrack.Fragments.tcom.fuel.FuelCardsListFragment;
import com.talvenix.axestrack.Fragments.tcom.fuel.FuelFragment;
import com.talvenix.axestrack.Fragments.tcom.fuel.FuelHistoryFragment;
import com.talvenix.axestrack.Fragments.tcom.notification.tcom_notification_list;
import com.talvenix.axestrack.Fragments.tcom.spend.SpendCardsFragment;
import com.talvenix.axestrack.Fragments.tcom.wallet.WalletFragment;
import com.talvenix.axestrack.Fragments.tcom.wallet.WalletTransactionsFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.Cards;

public class TcomActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    public final static String KEY = "TcomActivity_intent";
    public final static String Cards_KEY = "TcomActivity_intent_cards";
    public static final String NOTIFICATION = "notifications";
    public static final String WALLET = "wallet";
    public static final String FUEL = "fuel";

    /**
     * Reassigned on each onCreate, so it holds the manager of the most recently created instance.
     */
    public static FragmentManager FM;
    /**
     * Axestrack.Url_Path with "tcom/" appended, built once when the class loads.
     */
    public static String HOMEPATHTCOM = Axestrack.Url_Path + "tcom/";
    Cards cards;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tcom);
        initFragmentManager();

        LogUtils.debug("Old ======", "Intent ---- ");
        String temp = getIntent().getStringExtra(TcomActivity.KEY);
        // Null when the caller sent no cards; the card screens then receive null.
        cards = (Cards) getIntent().getSerializableExtra(TcomActivity.Cards_KEY);
        LogUtils.debug("--------- 3", "-------   " + temp + " --------------------------- ");


        // Runs after initFragmentManager because every branch of setup uses FM.
        setup(temp);
    }


    /**
     * The key must be non-null, since equalsIgnoreCase is called on it directly; a key that
     * matches no branch adds no fragment.
     */
    private void setup(String temp) {

        // This test stands apart from the chain below; "wallet" matches none of those branches, so
        // only WalletFragment is shown.
        if (temp.equalsIgnoreCase(WALLET)) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, WalletFragment.newInstance("", ""), WalletFragment.class.getName(), false);
        }
        if (temp.equalsIgnoreCase(FUEL) || temp.equalsIgnoreCase("5009")
                || temp.equalsIgnoreCase("5014")|| temp.equalsIgnoreCase("5015")|| temp.equalsIgnoreCase("5016")|| temp.equalsIgnoreCase("5003")) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, FuelFragment.newInstance("", ""), FuelFragment.class.getName(), false);
        } else if (temp.equalsIgnoreCase(AddMoneyToCardsFragment.class.getName() + "C")) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, AddMoneyToCardsFragment.newInstance(cards, "C"), AddMoneyToCardsFragment.class.getName(), false);
        } else if (temp.equalsIgnoreCase(FuelHistoryFragment.class.getName())) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, FuelHistoryFragment.newInstance(cards, ""), AddMoneyToCardsFragment.class.getName(), false);
        } else if (temp.equalsIgnoreCase(SpendCardsFragment.class.getName())) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, SpendCardsFragment.newInstance(cards, ""), AddMoneyToCardsFragment.class.getName(), false);
        } else if (temp.equalsIgnoreCase(AddMoneyToCardsFragment.class.getName() + "D")) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, AddMoneyToCardsFragment.newInstance(cards, "D"), AddMoneyToCardsFragment.class.getName(), false);
        } else if (temp.equalsIgnoreCase(NOTIFICATION) || temp.equalsIgnoreCase("5017")) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, new tcom_notification_list(), tcom_notification_list.class.getName(), false);
        } else if (temp.equalsIgnoreCase("5000") || temp.equalsIgnoreCase("5001")) {
            LogUtils.debug("WalletTransactionsFragment", "WalletTransactionsFragment --- " + temp);
            Utility.replaceFragment(FM, R.id.tcom_main_container, WalletTransactionsFragment.newInstance("main", ""), WalletTransactionsFragment.class.getName(), false);
        } else if (temp.equalsIgnoreCase("5002") || temp.equalsIgnoreCase("5018")) {
            LogUtils.debug("FuelHistoryFragment", "FuelHistoryFragment --- " + temp);
            Utility.replaceFragment(FM, R.id.tcom_main_container, FuelHistoryFragment.newInstance(null, ""), FuelHistoryFragment.class.getName(), false);
        } else if (temp.equalsIgnoreCase("5004")) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, SpendCardsFragment.newInstance(null, ""), SpendCardsFragment.class.getName(), false);
        } else if (temp.equalsIgnoreCase("5008") || temp.equalsIgnoreCase("5005") || temp.equalsIgnoreCase("5010")) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, FuelCardsListFragment.newInstance("", ""), FuelCardsListFragment.class.getName(), false);
        } else if (temp.equalsIgnoreCase("5013")) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, EarningsFragment.newInstance("", ""), EarningsFragment.class.getName(), false);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.debug("new ======", "Intent ---- ");
        String temp = intent.getStringExtra(TcomActivity.KEY);
        // KEY and the cards are both re-read here, so card-based screens use the cards from the
        // new intent.
        cards = (Cards) intent.getSerializableExtra(TcomActivity.Cards_KEY);
        // The same routing runs again for the new key on the existing activity.
        setup(temp);
    }


    private void initFragmentManager() {
        FM = getSupportFragmentManager();
        FM.addOnBackStackChangedListener(this);
    }

    /**
     * Registered in initFragmentManager but takes no action.
     */
    @Override
    public void onBackStackChanged() {
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

}

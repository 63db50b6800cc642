/*
 * Notification screen. Users who are not logged in are sent back to MainActivity before any layout
 * is set. Otherwise it records the screen size and a centre rectangle in shared utils statics,
 * publishes the fragment manager and toolbar through static fields, and shows the MessagesNinja
 * fragment under the title "Notifications".
 */
package com.talvenix.axestrack.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Ninja.MessagesNinja;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;

public class NinjaNotifications extends AppCompatActivity {
    public static FragmentManager Fm;
    Fragment fragment;
    String title;
    public static Toolbar mToolbar;
    private static Context context;

    /**
     * On receiving a broadcast, it closes the app through Utility, starting from this activity.
     */
    private final BroadcastReceiver LogOut = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utility.CloseTHisApp(NinjaNotifications.this);
        }
    };
    int backcount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AxesTrackApplication.isLoggedIn(getApplicationContext())) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP reuses an existing MainActivity in the task and drops the activities above
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            // Returning here skips the layout and all static setup for a logged-out user.
            return;
        }
        setContentView(R.layout.activity_ninja_notifications);
        utils.StaticDisplay = utils.getScreenSize(this);
        // All four edges sit at the screen centre, giving an empty rectangle, e.g. 1080×1920 gives
        // (540, 960, 540, 960).
        utils.Rectangle = new Rect(utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2, utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2);
        Fm = getSupportFragmentManager();
        Fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {

            }
        });
        context=getApplicationContext();
        mToolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        fragment=new MessagesNinja();
        title="Notifications";
        // The fragment was just created, so this branch always runs here.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container_body, fragment);
            transaction.commit();
            // set the toolbar title
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is finished even when super only popped a fragment from the back stack.
        finish();
    }
}

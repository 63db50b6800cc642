/*
 * Builds the dealer navigation drawer. onCreate picks a label array and a matching icon array from
 * the "ShowPod" preference and the theme. getData turns those arrays into NavItemVo rows, and
 * onCreateView binds the rows to a RecyclerView along with the header shortcuts: dashboard, QR
 * scan, user name and logo. The host must call setUp to supply the DrawerLayout, because the
 * row-tap path, the shortcuts and the open/close helpers all use the mDrawerLayout and
 * containerView that setUp stores. On the first drawer open, a tap-target tutorial highlights the
 * top rows, then scrolls the list so a scroll listener can highlight two rows near the end.
 */
package com.talvenix.axestrack.Fragments.Drawer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.MainLandingActivity;
import com.talvenix.axestrack.Activities.QRScanActivity;
import com.talvenix.axestrack.Adapter.NavigationDrawerAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.SettingFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.NavItemVo;
import com.talvenix.axestrack.taptargetview.TapTarget;
import com.talvenix.axestrack.taptargetview.TapTargetSequence;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DrawerFragment_Dealer extends Fragment implements View.OnClickListener {
    /**
     * titles and navMenuBarIcons are static, so each onCreate overwrites them for every instance.
     * getData reads both by the same index, so the label and icon arrays must be in the same
     * order, and a missing icon entry yields -1.
     */
    private static String[] titles = null;
    private static TypedArray navMenuBarIcons = null;
    private static String TAG = DrawerFragment_Dealer.class.getSimpleName();

    private RecyclerView recyclerView;

    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private NavigationDrawerAdapter adapter;
    private View containerView;
    private FragmentDrawerListener drawerListener;
    SharedPreferences settings;
    private LinearLayoutManager mLayoutManager;
    private String hintText;
    private ImageView tDash;
    private String version;
    private boolean isFirstOpen;
    /**
     * Set true only when the first tutorial sequence finishes, and consumed by the scroll listener
     * in startNavigationTut so the follow-up sequence starts at most once per finish.
     */
    private boolean isNavTutRunning=false;



    public DrawerFragment_Dealer() {

    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }
    /**
     * Makes one row per label, except that an entry exactly equal to "Version" becomes "Version "
     * followed by the installed versionName. If the package lookup throws, that row is left out,
     * so the list is one shorter than titles and every later row shifts up one position. That
     * shift matters because the host and the tutorial both work by position.
     */
    public List<NavItemVo> getData() {
        List<NavItemVo> data = new ArrayList<>();

        for (int i = 0; i < titles.length; i++) {
            NavItemVo navItemVo = new NavItemVo();
            if (titles[i].equals("Version")){
                PackageInfo pInfo = null;
                try {
                    pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                    String  version1 = pInfo.versionName;
                    navItemVo.setTitle("Version "+version1);
                    navItemVo.setIcon(navMenuBarIcons.getResourceId(i, -1));
                    data.add(navItemVo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                navItemVo.setTitle(titles[i]);
                navItemVo.setIcon(navMenuBarIcons.getResourceId(i, -1));
                data.add(navItemVo);
            }
        }
        return data;
    }

    /**
     * Chooses the drawer contents. With ShowPod false (the default when unset), it uses the "_2"
     * label and icon arrays; with ShowPod true, it uses the full dealer arrays. For each, a theme
     * value of 0 selects the plain icon array and any other value selects the "_light" one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This local shadows the settings field, which is filled only in onCreateView;
        // startNavigationTut reads the field, so it depends on onCreateView having run.
        SharedPreferences settings = Utility.GetSharedPreferences(getActivity());
       if(!settings.getBoolean("ShowPod", false)){
           titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels_dealer_2);
           if(AxesTrackApplication.getThemenew(getActivity()) == 0){
               navMenuBarIcons = getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons_dealer_2);
           }else
           {
               navMenuBarIcons = getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons_dealer_2_light);
           }

      }else{
           titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels_dealer);

           if(AxesTrackApplication.getThemenew(getActivity()) == 0){
               navMenuBarIcons = getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons_dealer);
           }else
           {
               navMenuBarIcons = getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons_dealer_light);
           }
       }
        // Logs the same preference value that chose the arrays above, as a debug trace of which
        // menu set is in use.
        LogUtils.debug("Dealer", "pod ?"+settings.getBoolean("ShowPod", false));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.drawer_fragment_layout, container, false);
        recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);


        LinearLayout imgll= layout.findViewById(R.id.ll_img_background);
        LinearLayout linearLayout= layout.findViewById(R.id.nav_header_container);
            imgll.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
        // tDash is the dashboard shortcut in the header; whether it shows depends on the provider
        // check below.
        tDash=layout.findViewById(R.id.tDash);
        hintText = getActivity().getResources().getString(R.string.new_text);

        // version is kept for the "Application Version" label of the follow-up tutorial target; if
        // the lookup throws, it stays null.
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            version = pInfo.versionName;


        } catch (Exception e) {
            e.printStackTrace();
        }


        // A provider value of 0 hides the dashboard shortcut and its divider. Any other value
        // makes the shortcut close the drawer, open MainLandingActivity and finish the current
        // activity, so Back does not return to it.
        if(AxesTrackApplication.getTCOmmerceProvider(getActivity()) == 0){
            tDash.setVisibility(View.GONE);
            layout.findViewById(R.id.line).setVisibility(View.GONE);

        } else{
            tDash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mDrawerLayout and containerView are assigned only in setUp, so this handler
                    // and the others like it need setUp to have been called before a tap.
                    mDrawerLayout.closeDrawer(containerView);
                    startActivity(new Intent(getActivity(), MainLandingActivity.class));
                    getActivity().finish();
                }
            });

        }

        final List<NavItemVo> data = getData();
        final RelativeLayout relativeLayout=layout.findViewById(R.id.wholeLayout);
        ImageView iconQr=layout.findViewById(R.id.icon_qr);
        // Theme 0 gets the "_dark" QR drawable, matching the icon choice made in onCreate.
        if (AxesTrackApplication.getThemenew(getActivity()) == 0){
            iconQr.setImageResource(R.drawable.qr_code_scan_dark);
        }else {
            iconQr.setImageResource(R.drawable.qr_code_scan);
        }
        // The QR tile closes the drawer and then starts QRScanActivity; unlike the dashboard
        // shortcut, it leaves the host activity running.
        relativeLayout.setOnClickListener(view -> {
            mDrawerLayout.closeDrawer(containerView);
            startActivity(new Intent(requireContext(), QRScanActivity.class));
        });
        // Stored in the field so startNavigationTut can read ShowPod later.
        settings = Utility.GetSharedPreferences(layout.getContext());

        String role = settings.getString("userType", "");


        adapter = new NavigationDrawerAdapter(layout.getContext(), data);


        recyclerView.setAdapter(adapter);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // RecyclerTouchListener reports taps with the tapped child's position in the list. The
        // position goes to drawerListener, so setDrawerListener must be called before the first
        // tap, and then the drawer closes.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                    drawerListener.onDrawerItemSelected(view, position);

                mDrawerLayout.closeDrawer(containerView);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        final ImageView drawerImage = layout.findViewById(R.id.drawerimage);
        TextView uname = layout.findViewById(R.id.uname);
        uname.setText(AxesTrackApplication.getUserName(getActivity()));
        // The header logo comes from ".axestrack/logo.png" under the app's files directory. If
        // that file is missing, or decoding it throws, the drawer1 drawable is shown instead.
        File file = new File(
                requireContext().getFilesDir().getAbsolutePath() + "/.axestrack/logo.png");
        if (file.exists()) {
            try {
               Bitmap bitmap=( BitmapFactory.decodeFile(file.getPath()));
               Bitmap.createScaledBitmap(bitmap, 200, 120, true);
                drawerImage.setImageBitmap(bitmap);
            } catch (Exception e) {
                drawerImage.setImageDrawable(getResources().getDrawable(R.drawable.drawer1));
            }

        } else {
            drawerImage.setImageDrawable(getResources().getDrawable(R.drawable.drawer1));
        }
        return layout;
    }

    /**
     * Call this from the host after the fragment is attached; fragmentId is the id of the view
     * holding this fragment, and the toggle ties the toolbar's menu button to drawerLayout.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.Open, R.string.Close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                // The tutorial targets rows 0 to 4 through findViewByPosition, which finds only
                // rows currently laid out. It therefore starts only when the first visible row is
                // row 0.
                int pos=mLayoutManager.findFirstVisibleItemPosition();
                LogUtils.debug("pos drawer",String.valueOf(pos));


                // The first-open flag is cleared before checking pos. If the list is not at the
                // top on that first open, the tutorial is skipped and never retried on later
                // opens.
                if(Utility.IsFirstOpenNav(getActivity())) {
                    isFirstOpen=true;
                    Utility.setFirstOpenNav(getActivity(), false);
                    if (pos == 0) {

                        startNavigationTut();
                    }
                } else {
                    isFirstOpen=false;
                }
                super.onDrawerOpened(drawerView);
                // Makes the activity rebuild its options menu for the drawer's new state;
                // onDrawerClosed does the same.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // Posted so syncState runs after the DrawerLayout has laid out and restored its open
        // state. The host must be an AppCompatActivity with a support action bar, or
        // requireNonNull throws.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setHomeButtonEnabled(true);
                    Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                    Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.menu_circle);
                } else {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu_circle);
                }
            }
        });
    }
    /**
     * Runs the first tutorial over the top rows. ShowPod true gives five targets, with File POD at
     * row 3 and Change Password at row 4, matching the longer menu; otherwise there are four.
     * Finishing sets isNavTutRunning, unchecks SettingFragment.ReRunCheck if it exists, and
     * smooth-scrolls to the last row, and that scroll is what triggers the listener below.
     * Cancelling clears isNavTutRunning and isFirstOpen, so the follow-up never runs.
     */
    private void startNavigationTut(){
        if(settings.getBoolean("ShowPod", false)) {
            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                    .targets(TapTarget.forView(mLayoutManager.findViewByPosition(0), hintText, "\nVehicle List", "Your own fleet dashboard").outerCircleColor(R.color.color_turqouise),
                            TapTarget.forView(mLayoutManager.findViewByPosition(1), hintText, "\nNotification", "Your fleet related notificaitons").outerCircleColor(R.color.color_orange),
                            TapTarget.forView(mLayoutManager.findViewByPosition(2), hintText, "\nSettings", "Settings for Notifications, Theme colors etc.").outerCircleColor(R.color.color_darkgrey),
                            TapTarget.forView(mLayoutManager.findViewByPosition(3), hintText, "\nFile POD", "File You Proof of delivery").outerCircleColor(R.color.color_blue),
                            TapTarget.forView(mLayoutManager.findViewByPosition(4), hintText, "\nChange Password", "Change Your Password").outerCircleColor(R.color.color_green))
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            isNavTutRunning=true;
                            if(SettingFragment.ReRunCheck!=null) {
                                SettingFragment.ReRunCheck.setChecked(false);
                            }
                            recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                        }

                        @Override
                        public void onSequenceCanceled() {
                            if(SettingFragment.ReRunCheck!=null) {
                                SettingFragment.ReRunCheck.setChecked(false);
                            }
                            isNavTutRunning=false;
                            Toast.makeText(getActivity(),"You canceled the tutorial",Toast.LENGTH_SHORT).show();

                            isFirstOpen=false;
                        }
                    });
            sequence.start();
        }else{
            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                    .targets(TapTarget.forView(mLayoutManager.findViewByPosition(0), hintText, "\nVehicle List", "Your own fleet dashboard").outerCircleColor(R.color.color_turqouise),
                            TapTarget.forView(mLayoutManager.findViewByPosition(1), hintText, "\nNotification", "Your fleet related notificaitons").outerCircleColor(R.color.color_orange),
                            TapTarget.forView(mLayoutManager.findViewByPosition(2), hintText, "\nSettings", "Settings for Notifications, Theme colors etc.").outerCircleColor(R.color.color_darkgrey),
                            TapTarget.forView(mLayoutManager.findViewByPosition(3), hintText, "\nChange Password", "Change Your Password").outerCircleColor(R.color.color_green))
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            isNavTutRunning=true;
                            if(SettingFragment.ReRunCheck!=null) {
                                SettingFragment.ReRunCheck.setChecked(false);
                            }
                            recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                        }

                        @Override
                        public void onSequenceCanceled() {
                            if(SettingFragment.ReRunCheck!=null) {
                                SettingFragment.ReRunCheck.setChecked(false);
                            }
                            isNavTutRunning=false;
                            Toast.makeText(getActivity(),"You canceled the tutorial",Toast.LENGTH_SHORT).show();

                            isFirstOpen=false;
                        }
                    });
            sequence.start();


        }
        // Once the first sequence has scrolled the list down, highlight the last items
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires many times during one smooth scroll. Only downward movement
                // counts, and isNavTutRunning is cleared on the first such call so just one
                // follow-up sequence starts. It also needs isFirstOpen, which is true only when
                // this tutorial began from the first drawer open.
                if(dy>0){
                    if(isNavTutRunning){
                        isNavTutRunning=false;
                        if(isFirstOpen){
                            // Targets the two rows above the last visible one. For example, if row
                            // 7 is last visible, pos1 is 6 ("Reach us") and pos2 is 5
                            // ("Application Version"). This assumes those two menu entries sit in
                            // exactly those slots.
                            int pos=mLayoutManager.findLastVisibleItemPosition();
                            int pos1=pos-1;
                            int pos2=pos1-1;
                            LogUtils.debug("pos",String.valueOf(pos));
                            LogUtils.debug("pos1",String.valueOf(pos1));
                            LogUtils.debug("pos2",String.valueOf(pos2));
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(TapTarget.forView(mLayoutManager.findViewByPosition(pos2), hintText, "\nApplication Version "+ version, "").outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(pos1), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email").outerCircleColor(R.color.color_red));
                            sequence.start();
                        }
                    }

                }
            }
        });
    }


    /**
     * Watches touches without consuming them: onInterceptTouchEvent always returns false, so the
     * RecyclerView still scrolls and flings by itself. A GestureDetector decides when a touch
     * counts as a tap or a long press.
     */
    static class RecyclerTouchListener implements  RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press is reported for the child under the press point; a press
                    // between rows (child null) is ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // The child is looked up at each event's coordinates, so the click goes to the row
            // under the finger when it lifts. Taps outside any row report nothing.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Callback used by RecyclerTouchListener; the position comes from the touched child view.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }

    /**
     * Implemented by the host to react to menu taps; the position indexes the list built by
     * getData, which may be shorter than titles.
     */
    public static interface FragmentDrawerListener {
        public void onDrawerItemSelected(View view, int position);
    }
    /**
     * Reports whether the drawer holding this fragment is open; like the next two methods, it
     * needs setUp to have stored mDrawerLayout and containerView.
     */
    public boolean chkdraweropen(){

        return mDrawerLayout.isDrawerOpen(containerView);
    }
    /**
     * Closes only when open, so repeated calls do nothing; openDrawer below mirrors this.
     */
    public void HideDrawer() {
        if (mDrawerLayout.isDrawerOpen(containerView))
            mDrawerLayout.closeDrawer(containerView);
    }

    public void openDrawer() {
        if (!mDrawerLayout.isDrawerOpen(containerView))
            mDrawerLayout.openDrawer(containerView);
    }

}

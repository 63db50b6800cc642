/*
 * Builds the navigation drawer's menu and guided tour. onCreate loads parallel title and icon
 * resource arrays, and onCreateView turns them into NavItemVo rows via getData. It then reorders
 * or extends those rows from stored user settings and binds them to a RecyclerView, whose taps
 * RecyclerTouchListener routes to the host's FragmentDrawerListener. The host must call setUp
 * after the view exists, because the click handlers and the open and close helpers all use the
 * mDrawerLayout and containerView it assigns. On the first drawer open, a TapTargetSequence
 * highlights the top rows, and a later downward scroll highlights rows near the end.
 */
package com.talvenix.axestrack.Fragments.Drawer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.Main2Activity;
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
import java.util.Collections;
import java.util.List;

public class DrawerFragmentNinja extends Fragment {

    private static String TAG = DrawerFragment.class.getSimpleName();
    public RecyclerView recyclerView;
    String versioninfo,version, cols, hintText;
    SharedPreferences settings;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private NavigationDrawerAdapter adapter;
    private View containerView;
    /**
     * Static, so every instance shares the last loaded arrays. onCreate fills both before getData
     * reads them, and index i of one pairs with index i of the other.
     */
    private static String[] titles = null;
    private static TypedArray navMenuBarIcons = null;
    private FragmentDrawerListener drawerListener;
    private TextView listTv;
    private ImageView drawerImage;
    private ImageView tDash;
    ArrayList<String> newArrayList;
    List<String> myDrawerList;
    /**
     * Declared but not read by any method of this class.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    LinearLayoutManager mLayoutManager;
    /**
     * isFirstOpen is set on each drawer open from the stored first-open flag. isNavTutRunning
     * becomes true only when the first tour finishes, and the scroll listener consumes it to run
     * the second tour once.
     */
    boolean isFirstOpen = false,isNavTutRunning=false;
    private boolean loading = true;

    List<NavItemVo> list;

    public DrawerFragmentNinja() {


    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    /**
     * Pairs each title with the icon at the same index; getResourceId yields -1 when that icon
     * slot holds no resource. A "Version" title is replaced by "Version " plus the installed
     * versionName. If that lookup throws, the row is skipped, so every later row sits one position
     * earlier than its resource index.
     */
    public List<NavItemVo> getData() {
        List<NavItemVo> data = new ArrayList<>();
        NavItemVo navItem;
        for (int i = 0; i < titles.length; i++) {
            navItem = new NavItemVo();
            if (titles[i].equals("Version")) {
                try {
                    versioninfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                    navItem.setTitle("Version " + versioninfo);
                    navItem.setIcon(navMenuBarIcons.getResourceId(i, -1));
                    data.add(navItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                navItem.setTitle(titles[i]);
                navItem.setIcon(navMenuBarIcons.getResourceId(i, -1));
                data.add(navItem);
            }


        }
        return data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because getData indexes these arrays and would fail on a
        // null titles array.
        titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels_ninja);
        navMenuBarIcons = getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons_ninja);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.drawer_fragment_layout, container, false);

        recyclerView = layout.findViewById(R.id.recyclerView);

        tDash = layout.findViewById(R.id.tDash);
        drawerImage = layout.findViewById(R.id.drawerimage);
        // The image is cleared before the ninja drawable is set, so nothing from a previous
        // drawable stays visible.
        drawerImage.setImageDrawable(null);
        drawerImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ninjadrawer));
        tDash.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.nin));


        hintText = getActivity().getResources().getString(R.string.new_text);


        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView qrIcon=layout.findViewById(R.id.icon_qr);
        // Theme value 0 selects the dark variant of the QR icon; any other value uses the default
        // icon.
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            qrIcon.setImageResource(R.drawable.qr_code_scan_dark);
        }  else {
            qrIcon.setImageResource(R.drawable.qr_code_scan);
        }
        RelativeLayout wholeLayout = layout.findViewById(R.id.wholeLayout);
        // Closes the drawer before launching the QR scanner. It relies on setUp having assigned
        // mDrawerLayout and containerView.
        wholeLayout.setOnClickListener(view -> {
            mDrawerLayout.closeDrawer(containerView);
            startActivity(new Intent(requireContext(), QRScanActivity.class));
        });
        tDash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Closes the drawer, starts Main2Activity and finishes the current activity, so
               // Back does not return to this screen.
               mDrawerLayout.closeDrawer(containerView);
               startActivity(new Intent(getActivity(),Main2Activity.class));
               getActivity().finish();
            }
        });
        list = getData();
        settings = Utility.GetSharedPreferences(layout.getContext());

        // Defaults to an empty string, so a missing value never matches "2".
        String userType = settings.getString("userType", "");


        Boolean homeScreenCheck=settings.getBoolean("UserRole_HomeScreenCheck",false);
        // For user type "2" without the home-screen role, rows 0 and 7 trade places, so the title
        // loaded eighth becomes the first row. The list needs at least eight rows here, and this
        // call sits outside the try block below.
        if(homeScreenCheck==false&&userType.equals("2")){
            Collections.swap(list, 0, 7);
        }
        try {
            // With the MobAdv role, a row is inserted at index 8 and every row from 8 onward moves
            // down one. If the title lookup or the insert throws, the message is logged and the
            // list stays as it was.
            if (settings.getBoolean("UserRole_MobAdvRoles",false)) {
                String title=AxesTrackApplication.getTitleMob(getActivity());


                LogUtils.debug("Mob",title);

                NavItemVo item1 = new NavItemVo();
                item1.setTitle(title);
                item1.setIcon(R.drawable.list);
                list.add(8, item1);


            }
        } catch (Exception e) {
            LogUtils.debug("exception","---------------------"+e.getMessage());
        }


        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // Positions passed to the listener are rows of the possibly swapped and extended list, not
        // indexes into the resource arrays. drawerListener must be set before the first tap.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                drawerListener.onDrawerItemSelected(view, position);

                mDrawerLayout.closeDrawer(containerView);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        adapter = new NavigationDrawerAdapter(layout.getContext(), list);

        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);


        TextView uName = layout.findViewById(R.id.uname);
        // Shows the user name stored by the application; the header otherwise has no per-user
        // data.
        uName.setText(AxesTrackApplication.getUserName(getActivity()));

        // The logo is read from the app's private files directory under a hidden folder. Any
        // decode or scale failure is silently ignored.
        File profileImg = new File(requireContext().getFilesDir().getAbsolutePath() + "/.axestrack/logo.png");
        if(!profileImg.exists()) {
        }else{
            try{
                Bitmap myBitmap = BitmapFactory.decodeFile(profileImg.getPath());
                Bitmap mBitMap = Bitmap.createScaledBitmap(myBitmap, 200, 120, true);
            }
            catch (Exception e){

            }
        }


        return layout;
    }

    /**
     * Highlights rows 0 to 6 in order. findViewByPosition returns only rows that are currently
     * laid out, which is why onDrawerOpened starts this only when row 0 is the first visible row.
     */
    public void startNavigationTut() {
        {


            TapTargetSequence tapTargetSequence = new TapTargetSequence(getActivity())
                    .targets(TapTarget.forView(mLayoutManager.findViewByPosition(0), hintText, "\nVehicle Map", "Your own fleet Map").outerCircleColor(R.color.color_turqouise),
                            TapTarget.forView(mLayoutManager.findViewByPosition(1), hintText, "\nProfile", "Your profile along with Vehicle and Driver Profiles").outerCircleColor(R.color.color_orange),
                            TapTarget.forView(mLayoutManager.findViewByPosition(2), hintText, "\nRegister Device", "Register a Device attached to your vehicle.").outerCircleColor(R.color.color_red),
                            TapTarget.forView(mLayoutManager.findViewByPosition(3), hintText, "\nNotifications", "Your fleet related notifications").outerCircleColor(R.color.color_darkgrey),
                            TapTarget.forView(mLayoutManager.findViewByPosition(4), hintText, "\nGeo Fences", "Your own created sites").outerCircleColor(R.color.color_purple),
                            TapTarget.forView(mLayoutManager.findViewByPosition(5), hintText, "\nVehicle Service", "Coming Soonn").outerCircleColor(R.color.color_blue),
                            TapTarget.forView(mLayoutManager.findViewByPosition(6), hintText, "\nRenewals", "Coming Soon").outerCircleColor(R.color.color_maroon)
                    )
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            // Marks the first tour as done and scrolls to the last row. That
                            // downward scroll is what lets the listener below start the second
                            // tour.
                            isNavTutRunning =true;
                            if (SettingFragment.ReRunCheck!=null)
                                SettingFragment.ReRunCheck.setChecked(false);
                            recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount()-1);


                        }

                        @Override
                        public void onSequenceCanceled() {
                            // A canceled tour clears both flags, so the scroll listener never
                            // shows the second tour. It also unchecks the settings re-run checkbox
                            // if that view exists.
                            if (SettingFragment.ReRunCheck!=null)
                                SettingFragment.ReRunCheck.setChecked(false);
                            isNavTutRunning =false;
                            Toast.makeText(getActivity(), "You canceled the tutorial", Toast.LENGTH_SHORT).show();
                            isFirstOpen = false;
                        }
                    });
            tapTargetSequence.start();

            // A new scroll listener is added on every call. Each one acts only on a downward
            // scroll while isNavTutRunning is true, and clears it first so only one tour follows.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                    // After the first sequence scrolls to the end, show hints for the last items
                    if (dy > 0 && isNavTutRunning) {
                        isNavTutRunning =false;
                        if (isFirstOpen) {
                            // Targets are counted back from the last visible row, which itself is
                            // not highlighted. For example, pos 12 gives pos1 11, pos2 10 and pos3
                            // 9. The MobAdv branch then targets rows 8 to 11 and the other branch
                            // rows 9 to 11, matching the extra row inserted in onCreateView.
                            int pos = mLayoutManager.findLastVisibleItemPosition();
                            int pos1=pos-1;
                            int pos2=pos1-1,pos3=pos2-1;

                            LogUtils.debug("pos", String.valueOf(pos));
                            LogUtils.debug("pos1", String.valueOf(pos1));
                            LogUtils.debug("pos2", String.valueOf(pos2));

                            if (settings.getBoolean("UserRole_MobAdvRoles",false)) {
                                TapTargetSequence tapTargetSequence = new TapTargetSequence(getActivity())
                                        .targets(TapTarget.forView(mLayoutManager.findViewByPosition(pos3-1), hintText, "\nSearch List", "You can search individual vehicle also , without loading the entire Fleet dashboard.").outerCircleColor(R.color.color_turqouise),
                                                TapTarget.forView(mLayoutManager.findViewByPosition(pos3), hintText, "\nCustomized View", "").outerCircleColor(R.color.color_turqouise),
                                                TapTarget.forView(mLayoutManager.findViewByPosition(pos2), hintText, "\nApplication Version "+version, "").outerCircleColor(R.color.color_orange),
                                                TapTarget.forView(mLayoutManager.findViewByPosition(pos1), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email").outerCircleColor(R.color.color_red)
                                        );
                                tapTargetSequence.start();


                            } else {
                                TapTargetSequence tapTargetSequence = new TapTargetSequence(getActivity())
                                        .targets(TapTarget.forView(mLayoutManager.findViewByPosition(pos3), hintText, "\nRefeuling", "Coming Soon").outerCircleColor(R.color.color_turqouise),
                                                TapTarget.forView(mLayoutManager.findViewByPosition(pos2), hintText, "\nSupport", "Coming Soon").outerCircleColor(R.color.color_orange),
                                                TapTarget.forView(mLayoutManager.findViewByPosition(pos1), hintText, "\nSettings", "Settings for Notifications, Theme colors etc").outerCircleColor(R.color.color_red)
                                        );
                                tapTargetSequence.start();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * fragmentId is looked up in the hosting activity to find the drawer panel that open, close
     * and isDrawerOpen act on. The toggle ties the toolbar button to drawerLayout.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.Open, R.string.Close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                int pos;
                // Read before the flag check, because the first tour's targets exist only when the
                // list is scrolled to the top.
                pos = mLayoutManager.findFirstVisibleItemPosition();
                LogUtils.debug("pos drawer", String.valueOf(pos));
                // The stored first-open flag is cleared as soon as it is seen, so the tour is
                // offered only on the first open, even if the list was not at row 0 then.
                if (Utility.IsFirstOpenNav(getActivity())) {
                    isFirstOpen = true;
                    Utility.setFirstOpenNav(getActivity(), false);
                    if (pos == 0)
                        startNavigationTut();

                } else {
                    isFirstOpen = false;
                }
                super.onDrawerOpened(drawerView);
                // Lets the activity rebuild its options menu for the open state.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing also clears the first-open flag, so a drawer closed before it ever
                // opened never shows the tour later.
                Utility.setFirstOpenNav(getActivity(), false);
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState is posted so it runs after the layout pass, once the drawer's restored open or
        // closed state is known and the toolbar icon can match it.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
    }


    /**
     * Reports whether the panel given to setUp is open; setUp must have run first.
     */
    public boolean chkdraweropen() {
        boolean isopen = mDrawerLayout.isDrawerOpen(containerView);
        return isopen;
    }

    /**
     * Closes the panel only when it is open.
     */
    public void HideDrawer() {

        if (mDrawerLayout.isDrawerOpen(containerView)) {
            mDrawerLayout.closeDrawer(containerView);
        }
    }

    /**
     * Opens the panel only when it is closed.
     */
    public void openDrawer() {

        if (!mDrawerLayout.isDrawerOpen(containerView)) {
            mDrawerLayout.openDrawer(containerView);
        }

    }

    /**
     * Turns raw touches on list rows into click and long-click callbacks. It watches events
     * without consuming them, so the RecyclerView still scrolls normally.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;


        public RecyclerTouchListener(Context context, final RecyclerView rv, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onContextClick(MotionEvent e) {
                    return super.onContextClick(e);
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector report the finger lift of a tap as
                    // handled, which is the signal onInterceptTouchEvent uses to fire a click.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses are reported from the detector's callback, because they fire
                    // while the finger is still down rather than on a later event.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, rv.getChildPosition(child));
                    }
                }
            });

        }


        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Each event is fed to the detector, and a click fires only when a row lies under the
            // touch, a listener exists and the detector reports a tap. Returning false leaves
            // every event to the RecyclerView.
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
     * Row callbacks fed by RecyclerTouchListener, each with the tapped row view and its adapter
     * position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }


    /**
     * Implemented by the host to act on a menu row chosen in the drawer.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }


}

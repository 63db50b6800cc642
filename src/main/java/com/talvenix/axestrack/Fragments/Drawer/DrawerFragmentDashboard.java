/*
 * Builds the dashboard's navigation drawer list, drives the drawer's open and close behaviour, and
 * runs a tutorial of tap targets the first time the drawer opens. onCreate picks the static title
 * and icon arrays from the KMS-summary role flag and the theme. onCreateView turns those arrays
 * into the item list through getData, reorders and extends it, and routes row taps through
 * RecyclerTouchListener to the host's FragmentDrawerListener. The host must call setDrawerListener
 * and setUp before the drawer is used, because the tap handlers and drawer helpers rely on
 * drawerListener, mDrawerLayout and containerView. The toggle built in setUp starts one of the two
 * tutorial methods, and each tutorial adds a scroll listener that chains a second tutorial.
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
import com.talvenix.axestrack.Adapter.NavigationDrawerAdapterDashboard;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.SettingFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.NavItemVo;
import com.talvenix.axestrack.taptargetview.TapTarget;
import com.talvenix.axestrack.taptargetview.TapTargetSequence;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DrawerFragmentDashboard extends Fragment implements View.OnClickListener {
    private static String TAG = DrawerFragment.class.getSimpleName();
    /**
     * Static, so it holds the list from whichever instance most recently ran onCreateView. It is
     * reassigned on every view creation, and the tutorial finish handlers scroll this shared
     * reference.
     */
    public static RecyclerView recyclerView;
    private NavigationDrawerAdapterDashboard adapter;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;
    /**
     * Items shown in the drawer, in display order. It is built by getData, then reordered and
     * possibly extended in onCreateView before it is given to the adapter.
     */
    List<NavItemVo> list;
    private TextView listTv;
    String cols, version;
    /**
     * Static and paired by index with navMenuBarIcons. Both are set in onCreate from the same role
     * flag, so titles[i] and icon i describe the same item.
     */
    private static String[] titles = null;
    private static TypedArray navMenuBarIcons = null;
    /**
     * True only during a drawer opening that consumed the first-open flag. The tutorial scroll
     * listeners read it to decide whether to chain the second tutorial.
     */
    boolean isFirstOpen = false;
    /**
     * Set to true when the first tutorial finishes. The first downward scroll afterwards resets
     * it, so the follow-up tutorial runs at most once per finish.
     */
    boolean isNavTutRunning = false;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    private boolean loading = true;
    LinearLayoutManager mLayoutManager;
    List<String> myDrawerList;
    ArrayList<String> newArrayList;
    private ImageView tDash;
    /**
     * hintText is the heading shown on every tap target. versioninfo receives the version name
     * while getData builds the Version item.
     */
    String hintText, versioninfo;
    /**
     * Shared preferences loaded in onCreate and read again later for the role flags, so every
     * later reader depends on onCreate having run.
     */
    SharedPreferences settings;

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    /**
     * Builds one NavItemVo per title, using the icon at the same index. With titles {"Vehicle
     * List", "Version", "Settings"}, the result holds "Vehicle List", "Version " followed by the
     * app's versionName, and "Settings". If the package lookup for the Version entry throws, that
     * item is skipped. The list is then one shorter and every later item shifts up one position.
     */
    public List<NavItemVo> getData() {
        List<NavItemVo> data = new ArrayList<>();
        // preparing navigation drawer items
        for (int i = 0; i < titles.length; i++) {
            NavItemVo navItem = new NavItemVo();
            // Only an exact, case-sensitive match on "Version" gets the version name appended.
            if (titles[i].equals("Version")) {
                try {
                    PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                    versioninfo = pInfo.versionName;
                    navItem.setTitle("Version " + versioninfo);
                    // -1 is the fallback when the icon array has no resource at this index.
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


    public DrawerFragmentDashboard() {

    }

    /**
     * The titles and the icons are both chosen from the same UserRole_KmsSummary flag, so the two
     * arrays keep matching lengths and order. The flag decides whether the KMS item is present.
     * The theme decides only which icon set is used: 0 takes the base arrays and any other value
     * takes the "light" arrays.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = Utility.GetSharedPreferences(getActivity());
        boolean bln = settings.getBoolean("UserRole_KmsSummary", false);
        if (bln) {
            titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);
        } else {
            titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels_without_kms);
        }
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            if (settings.getBoolean("UserRole_KmsSummary", false)) {
                navMenuBarIcons = getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons);
            } else {
                navMenuBarIcons = getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons_without_kms);
            }
        } else {
            if (settings.getBoolean("UserRole_KmsSummary", false)) {
                navMenuBarIcons = getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons_light);
            } else {
                navMenuBarIcons = getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons_light_without_kms);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme 0 inflates the base dashboard layout and any other theme inflates the light
        // variant. The same test picks the QR icon below.
        View layout;
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            layout = inflater.inflate(R.layout.drawerfragmentlayoutdashboard, container, false);
        } else {
            layout = inflater.inflate(R.layout.drawerfragmentlayoutdashboardlight, container, false);
        }
        recyclerView = layout.findViewById(R.id.recyclerView);
        LinearLayout ll_top_header = layout.findViewById(R.id.ll_img_background);
        LinearLayout ll_nav_header_container = layout.findViewById(R.id.nav_header_container);
        // Both header areas are routed to this fragment's onClick, whose body only reads the view
        // id.
        ll_top_header.setOnClickListener(this);
        ll_nav_header_container.setOnClickListener(this);


        ImageView imgButton = layout.findViewById(R.id.icon_qr);
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            imgButton.setImageResource(R.drawable.qr_code_scan_dark);
        } else {
            imgButton.setImageResource(R.drawable.qr_code_scan);
        }
        RelativeLayout wholeLayout = layout.findViewById(R.id.wholeLayout);
        // Tapping the QR row closes the drawer, then opens QRScanActivity. This uses mDrawerLayout
        // and containerView, which are only set in setUp.
        wholeLayout.setOnClickListener(v -> {
            mDrawerLayout.closeDrawer(containerView);
            Intent intent = new Intent(requireContext(), QRScanActivity.class);
            startActivity(intent);
        });

        // Heading text reused for every tutorial target.
        hintText = getActivity().getResources().getString(R.string.new_text);


        // The version name is kept for the "Application Version" tap target. If the lookup throws,
        // it stays null and the target text reads "null".
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        tDash = layout.findViewById(R.id.tDash);
        // A commerce provider value of 0 hides this entry and its divider line. Any other value
        // makes the entry close the drawer, start MainLandingActivity and finish the host
        // activity.
        if (AxesTrackApplication.getTCOmmerceProvider(getActivity()) == 0) {
            tDash.setVisibility(View.GONE);
            View line = layout.findViewById(R.id.line);
            line.setVisibility(View.GONE);
        } else {
            tDash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDrawerLayout.closeDrawer(containerView);
                    startActivity(new Intent(getActivity(), MainLandingActivity.class));
                    getActivity().finish();
                }
            });
        }

        list = getData();

        // move the default page's item to the top
        boolean bln = settings.getBoolean("UserRole_KmsSummary", false);
        if (Utility.getDefaultpage(layout.getContext()) == 0) {
            if (bln) {
                Collections.swap(list, 0, 6);
            } else {
                Collections.swap(list, 0, 5);
            }
        }



        String userType = settings.getString("userType", "");
        Boolean homeScreenCheck = settings.getBoolean("UserRole_HomeScreenCheck", false);
        if (userType.equals("2")) {
            homeScreenCheck.booleanValue();
        }


        // The advanced-role item is inserted at index 8 after the swap, so it appears ninth in the
        // final list. If the list has fewer than 8 items, add throws IndexOutOfBoundsException.
        // That is caught and logged here, and the list stays without the item.
        try {
            if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                String menuNameMobile = AxesTrackApplication.getTitleMob(getActivity());
                NavItemVo navItem = new NavItemVo();
                navItem.setTitle(menuNameMobile);
                navItem.setIcon(R.drawable.list);
                list.add(8, navItem);
            }
        } catch (Exception ex) {
            LogUtils.debug("exception", "---------------------" + ex.getMessage());
        }

        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // Each tap clears six cached dashboard values in AxesTrackApplication, reports the tapped
        // position to drawerListener, then closes the drawer. The reported position is the index
        // in the reordered list, not in the titles array. drawerListener must be set beforehand,
        // or this throws NullPointerException.
        recyclerView.addOnItemTouchListener(new DrawerFragmentDashboard.RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                AxesTrackApplication.setDelay(null);
                AxesTrackApplication.setIdle(null);
                AxesTrackApplication.setDonut(null);
                AxesTrackApplication.setDelay_column(null);
                AxesTrackApplication.setIdle_column(null);
                AxesTrackApplication.setGroup_dashboard(null);
                drawerListener.onDrawerItemSelected(view, position);
                mDrawerLayout.closeDrawer(containerView);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The adapter receives the same list object that was reordered and extended above.
        adapter = new NavigationDrawerAdapterDashboard(layout.getContext(), list);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        ImageView iv = layout.findViewById(R.id.drawerimage);
        TextView uname = layout.findViewById(R.id.uname);
        uname.setText(AxesTrackApplication.getUserName(getActivity()));
        // Looks for a logo at .axestrack/logo.png under the app's private files directory. If the
        // file is missing, or decoding and scaling throw, the built-in drawer1 image is used
        // instead.
        File sdCardDir = new File(requireContext().getFilesDir().getAbsolutePath() + "/.axestrack/" + "logo.png");
        if (sdCardDir.exists()) {
            try {
                Bitmap bm = BitmapFactory.decodeFile(sdCardDir.getPath());
                Bitmap resized = Bitmap.createScaledBitmap(bm, 200, 120, true);
                // Glide loads the decoded bitmap at its original size, not the scaled copy made
                // above.
                Glide.with(getActivity()).load(bm).into(iv);

            } catch (Exception aa) {
                iv.setImageDrawable(getResources().getDrawable(R.drawable.drawer1));
            }
        } else {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.drawer1));
        }

        return layout;
    }

    /**
     * Highlights the first six rows in order: Vehicle List, Notification, Settings, Kms Summary,
     * My Geo Fences and Driver List. This matches the KMS title order only when the list is
     * scrolled to the top, which is why setUp calls this only when the first visible position is
     * 0. findViewByPosition covers only rows that are currently laid out.
     */
    public void startNavigationTut() {
        TapTargetSequence sequence = new TapTargetSequence(getActivity())
                .targets(
                        TapTarget.forView(mLayoutManager.findViewByPosition(0), hintText, "\nVehicle List", "Your own fleet dashboard")
                                .outerCircleColor(R.color.color_turqouise),
                        TapTarget.forView(mLayoutManager.findViewByPosition(1), hintText, "\nNotification", "Your fleet related notificaitons")
                                .outerCircleColor(R.color.color_orange),
                        TapTarget.forView(mLayoutManager.findViewByPosition(2), hintText, "\nSettings", "Settings for Notifications, Theme colors etc.")
                                .outerCircleColor(R.color.color_darkgrey),
                        TapTarget.forView(mLayoutManager.findViewByPosition(3), hintText, "\nKms Summary", "Your fleet Kms travelled summary")
                                .outerCircleColor(R.color.color_purple),
                        TapTarget.forView(mLayoutManager.findViewByPosition(4), hintText, "\nMy Geo Fences", "Your own created sites")
                                .outerCircleColor(R.color.color_blue),
                        TapTarget.forView(mLayoutManager.findViewByPosition(5), hintText, "\nDriver List", "Your fleet entire driver contact list")
                                .outerCircleColor(R.color.color_grey))
                .listener(new TapTargetSequence.Listener() {
                    // After a normal finish, isNavTutRunning is armed, the settings re-run switch
                    // is cleared if it exists, and the list scrolls smoothly to its last item.
                    // That scroll produces the positive dy the scroll listener below waits for.
                    @Override
                    public void onSequenceFinish() {
                        isNavTutRunning = true;
                        if (SettingFragment.ReRunCheck != null){
                            SettingFragment.ReRunCheck.setChecked(false);
                        }
                        recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                    }

                    @Override
                    public void onSequenceCanceled() {
                        if (SettingFragment.ReRunCheck != null){
                            SettingFragment.ReRunCheck.setChecked(false);
                        }
                        isNavTutRunning = false;
                        Toast.makeText(getActivity(), "You canceled the tutorial", Toast.LENGTH_SHORT).show();
                        isFirstOpen = false;

                    }
                });
        sequence.start();

        // A new listener is added on every call. Each listener acts only on a downward scroll
        // while isNavTutRunning is true, and resets that flag first, so one finish leads to one
        // follow-up. Offsets are worked back from the last visible row. If
        // findLastVisibleItemPosition returns 12, then lastVisible is 11, lastThirdVisible is 10
        // and lastFourthVisible is 9. With the advanced role, the targets are rows 8, 9, 10 and
        // 11. Without it, they are rows 9, 10 and 11.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isNavTutRunning) {
                    isNavTutRunning = false;
                    if (isFirstOpen) {
                        // The extra -1 means the row actually last on screen is never targeted.
                        // The Reach-us target is the row just above it.
                        int lastVisible = mLayoutManager.findLastVisibleItemPosition() - 1;
                        int lastThirdVisible = lastVisible - 1;
                        int lastFourthVisible = lastThirdVisible - 1;
                        if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastFourthVisible - 1), hintText, "\nSearch List", "You can search individual vehicle also , without loading the entire Fleet dashboard.")
                                                    .outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastFourthVisible), hintText, "\nCustomized View", "")
                                                    .outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastThirdVisible), hintText, "\nApplication Version " + version, "")
                                                    .outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastVisible), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email")
                                                    .outerCircleColor(R.color.color_red));
                            sequence.start();
                        } else {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastFourthVisible), hintText, "\nSearch List", "You can search individual vehicle also , without loading the entire Fleet dashboard.")
                                                    .outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastThirdVisible), hintText, "\nApplication Version " + version, "")
                                                    .outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastVisible), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email")
                                                    .outerCircleColor(R.color.color_red));
                            sequence.start();
                        }
                    }
                }
            }
        });
    }

    /**
     * The same flow as startNavigationTut for the list without a KMS item. There are five opening
     * targets, so My Geo Fences and Driver List move to positions 3 and 4. The finish and cancel
     * handlers and the chained scroll tutorial are identical.
     */
    public void startNavigationTutWithoutKms() {
        TapTargetSequence sequence = new TapTargetSequence(getActivity())
                .targets(
                        TapTarget.forView(mLayoutManager.findViewByPosition(0), hintText, "\nVehicle List", "Your own fleet dashboard")
                                .outerCircleColor(R.color.color_turqouise),
                        TapTarget.forView(mLayoutManager.findViewByPosition(1), hintText, "\nNotification", "Your fleet related notificaitons")
                                .outerCircleColor(R.color.color_orange),
                        TapTarget.forView(mLayoutManager.findViewByPosition(2), hintText, "\nSettings", "Settings for Notifications, Theme colors etc.")
                                .outerCircleColor(R.color.color_darkgrey),
                        TapTarget.forView(mLayoutManager.findViewByPosition(3), hintText, "\nMy Geo Fences", "Your own created sites")
                                .outerCircleColor(R.color.color_blue),
                        TapTarget.forView(mLayoutManager.findViewByPosition(4), hintText, "\nDriver List", "Your fleet entire driver contact list")
                                .outerCircleColor(R.color.color_grey))
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                        isNavTutRunning = true;
                        if (SettingFragment.ReRunCheck != null){
                            SettingFragment.ReRunCheck.setChecked(false);
                        }
                        // The scroll to the last item is what arms the scroll listener's follow-up
                        // tutorial.
                        recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                    }

                    @Override
                    public void onSequenceCanceled() {
                        if (SettingFragment.ReRunCheck != null){
                            SettingFragment.ReRunCheck.setChecked(false);
                        }
                        isNavTutRunning = false;
                        Toast.makeText(getActivity(), "You canceled the tutorial", Toast.LENGTH_SHORT).show();
                        isFirstOpen = false;
                    }
                });
        sequence.start();

        // Uses the same offset arithmetic as the KMS variant. For example, a last visible position
        // of 10 targets rows 7, 8 and 9 without the advanced role.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isNavTutRunning) {
                    isNavTutRunning = false;
                    if (isFirstOpen) {
                        int lastVisible = mLayoutManager.findLastVisibleItemPosition() - 1;
                        int lastThirdVisible = lastVisible - 1;
                        int lastFourthVisible = lastThirdVisible - 1;
                        if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastFourthVisible - 1), hintText, "\nSearch List", "You can search individual vehicle also , without loading the entire Fleet dashboard.")
                                                    .outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastFourthVisible), hintText, "\nCustomized View", "")
                                                    .outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastThirdVisible), hintText, "\nApplication Version " + version, "")
                                                    .outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastVisible), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email")
                                                    .outerCircleColor(R.color.color_red));
                            sequence.start();
                        } else {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastFourthVisible), hintText, "\nSearch List", "You can search individual vehicle also , without loading the entire Fleet dashboard.")
                                                    .outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastThirdVisible), hintText, "\nApplication Version " + version, "")
                                                    .outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(lastVisible), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email")
                                                    .outerCircleColor(R.color.color_red));
                            sequence.start();
                        }
                    }
                }
            }
        });
    }

    /**
     * Must run after the fragment's view exists and before any tap or drawer helper is used. It
     * stores the drawer container, looked up by id in the host activity, and the DrawerLayout,
     * then attaches a toggle that ties the toolbar button to the drawer.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.Open, R.string.Close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Read before the tutorial starts, because the tutorial's position-based targets
                // only line up when row 0 is the first visible row.
                int lastFirstVisiblePos = mLayoutManager.findFirstVisibleItemPosition();

                // FIRST OPEN CHECK
                if (Utility.IsFirstOpenNav(getActivity())) {
                    isFirstOpen = true;
                    Utility.setFirstOpenNav(getActivity(), false);
                    if (lastFirstVisiblePos == 0) {
                        boolean bln = settings.getBoolean("UserRole_KmsSummary", false);
                        if (bln) {
                            startNavigationTut();
                        } else {
                            startNavigationTutWithoutKms();
                        }
                    }
                } else {
                    isFirstOpen = false;
                }

                super.onDrawerOpened(drawerView);
                // Rebuilds the host's options menu to reflect the new drawer state.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing also clears the first-open flag, so once any closing has happened, later
                // openings do not count as the first.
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
        // Posted so syncState and the action bar changes run after the DrawerLayout has been laid
        // out and the activity's support action bar exists. The API-level check chooses between
        // two paths that set the same home button, up arrow and menu_circle indicator.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
                if ((AppCompatActivity) getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    int currentapiVersion = Build.VERSION.SDK_INT;
                    if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setHomeButtonEnabled(true);
                        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.menu_circle);
                    } else {
                        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
                            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu_circle);
                        }
                    }
                }

            }
        });

    }


    /**
     * Depends on setUp having stored mDrawerLayout and containerView.
     */
    public boolean chkdraweropen() {
        return mDrawerLayout.isDrawerOpen(containerView);
    }

    /**
     * Closes only when open, so calling it on a closed drawer does nothing.
     */
    public void HideDrawer() {
        if (mDrawerLayout.isDrawerOpen(containerView)) {
            mDrawerLayout.closeDrawer(containerView);
        }

    }

    /**
     * Opens only when closed, the mirror of HideDrawer.
     */
    public void openDrawer() {
        if (!mDrawerLayout.isDrawerOpen(containerView)) {
            mDrawerLayout.openDrawer(containerView);
        }
    }


    /**
     * Callbacks from RecyclerTouchListener. The position is the child's position in the
     * RecyclerView at the time of the gesture.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }

    /**
     * Detects taps and long presses on rows by passing touch events to a GestureDetector while
     * observing them, without taking over the RecyclerView's own touch handling.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private DrawerFragmentDashboard.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final DrawerFragmentDashboard.ClickListener clickListener) {
            this.clickListener = clickListener;

            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onContextClick(MotionEvent e) {
                    return super.onContextClick(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses are resolved against the child under the press point, and
                    // nothing happens when the press is over empty space.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }

                // Returning true only on the up event that completes a single tap makes
                // onTouchEvent true exactly once per tap. onInterceptTouchEvent uses this as its
                // tap signal.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });
        }

        /**
         * The detector is only fed events that land on a child while a listener exists, because of
         * the short-circuit order in the test below. Always returning false leaves scrolling and
         * the rows' own touch handling to the RecyclerView.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());

            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            return false;
        }

        /**
         * Left empty because onInterceptTouchEvent never returns true, and RecyclerView delivers
         * events here only after an item touch listener intercepts.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

    }

    /**
     * Receives clicks from the two header containers. The body only reads the id, so those taps
     * end here with no further action.
     */
    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Implemented by the host to react to drawer selections. It receives positions in the
     * displayed list, after the default-page swap and the optional insertion at index 8.
     */
    public interface FragmentDrawerListener {
        public void onDrawerItemSelected(View view, int position);
    }

}

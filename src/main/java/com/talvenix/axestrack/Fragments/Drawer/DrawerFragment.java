/*
 * Builds the app's navigation drawer and runs its guided tours. onCreate picks label and icon
 * arrays from stored role flags and the theme. onCreateView turns them into a list of NavItemVo
 * rows, reorders that list and attaches it to a RecyclerView. setUp then ties the fragment to the
 * host's DrawerLayout and toolbar. A row tap goes through RecyclerTouchListener, which clears
 * several AxesTrackApplication values, reports the position to the FragmentDrawerListener and
 * closes the drawer. On the first drawer opening, a tour highlights rows by position, and a
 * downward scroll afterwards starts a second tour near the list's end.
 */
package com.talvenix.axestrack.Fragments.Drawer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.NavItemVo;
import com.talvenix.axestrack.taptargetview.TapTarget;
import com.talvenix.axestrack.taptargetview.TapTargetSequence;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class DrawerFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so every instance shares it. onCreateView assigns it, and the tours and
     * showOnlyLogout read it.
     */
    public static RecyclerView recyclerView;
    private static String TAG = DrawerFragment.class.getSimpleName();
    /**
     * Filled in onCreate and read by getData. Entry i here must line up with icon i in
     * navMenuBarIcons, which the shared role flag in onCreate keeps true.
     */
    private static String[] titles = null;
    /**
     * Indexed in step with titles. getData reads each icon's resource id at the same index as its
     * label.
     */
    private static TypedArray navMenuBarIcons = null;
    public ImageView qrImage;
    SharedPreferences settings;
    LinearLayoutManager mLayoutManager;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    private NavigationDrawerAdapter adapter;
    private FragmentDrawerListener drawerListener;
    private View containerView;
    private ImageView tDash;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Loaded from R.string.new_text in onCreateView and used as the first text line of every tour
     * target.
     */
    String hintText;
    /**
     * Set to true in onDrawerOpened only on the first opening recorded by Utility. It gates the
     * follow-up tour in each scroll listener, and a cancelled tour clears it.
     */
    boolean isFirstOpen = false;
    /**
     * Set to true when a first tour finishes. The scroll listener resets it before starting the
     * follow-up tour, so each finished tour leads to at most one follow-up.
     */
    boolean isNavTutRunning = false;
    /**
     * App version name shown in the follow-up tour's title. It stays null if the package lookup in
     * onCreateView throws.
     */
    String version;
    ArrayList<String> newArrayList;
    private boolean loading = true;
    private TextView listTv;
    String cols;
    String versioninfo;
    List<String> myDrawerList;


    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public DrawerFragment() {

    }

    /**
     * The host must call this before any row is tapped, since the tap handler in onCreateView
     * calls drawerListener directly.
     */
    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    /**
     * Builds one row per label in titles, with its icon from the same index of navMenuBarIcons.
     * Depends on onCreate having filled both arrays. The row is added only after its setters
     * succeed, so a failed version lookup drops the "Version" row and shifts every later row up
     * one.
     */
    public List<NavItemVo> getData() {
        List<NavItemVo> data = new ArrayList<>();


        for (int i = 0; i < titles.length; i++) {
            NavItemVo navItem = new NavItemVo();
            // The label is matched against the literal "Version" from the string array and
            // replaced by "Version " plus the installed version name.
            if (titles[i].equals("Version")) {
                try {
                    versioninfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                    navItem.setTitle("Version " + versioninfo);
                    // TypedArray.getResourceId returns the default -1 when the slot at i holds no
                    // resource.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shared preferences that hold the role flags, user type and vendor id read throughout
        // this fragment.
        settings = Utility.GetSharedPreferences(getActivity());

        // With "UserRole_KmsSummary" set, the arrays that include the Kms Summary entry are used.
        // The same flag chooses the icon array below, so labels and icons keep the same length and
        // order.
        if (settings.getBoolean("UserRole_KmsSummary", false)) {
            titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);
        } else {
            titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels_without_kms);
        }


        // A theme value of 0 selects the plain icon arrays, and any other value selects the _light
        // ones. Each branch again splits on the Kms Summary flag.
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            if (settings.getBoolean("UserRole_KmsSummary", false)) {
                navMenuBarIcons =
                        getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons);
            } else {
                navMenuBarIcons =
                        getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons_without_kms);
            }
        } else {
            if (settings.getBoolean("UserRole_KmsSummary", false)) {
                navMenuBarIcons =
                        getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons_light);
            } else {
                navMenuBarIcons =
                        getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons_light_without_kms);
            }
        }
    }

    @Override

    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflates the drawer layout, builds the row list and wires every click. It relies on
        // onCreate having set settings, titles and navMenuBarIcons.
        View layout = inflater.inflate(R.layout.drawer_fragment_layout, container, false);
        // Stored in the static field so the tours and showOnlyLogout can reach the same list.
        recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
        ImageView qrIcon = (ImageView) layout.findViewById(R.id.icon_qr);


        // The QR icon follows the same theme value as the row icons: 0 gives the _dark drawable.
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            qrIcon.setImageResource(R.drawable.qr_code_scan_dark);
        } else {
            qrIcon.setImageResource(R.drawable.qr_code_scan);
        }

        LinearLayout ll_img_background = layout.findViewById(R.id.ll_img_background);
        LinearLayout nav_header_container = layout.findViewById(R.id.nav_header_container);
        RelativeLayout whole_layout = layout.findViewById(R.id.wholeLayout);

        // Both go to this fragment's onClick, which only reads the view id, so these taps have no
        // further effect.
        ll_img_background.setOnClickListener(this);
        nav_header_container.setOnClickListener(this);

        // A tap anywhere on the outer layout closes the drawer and opens QRScanActivity.
        // mDrawerLayout and containerView come from setUp, so setUp must have run before this tap.
        whole_layout.setOnClickListener(v -> {
            mDrawerLayout.closeDrawer(containerView);
            startActivity(new Intent(requireContext(), QRScanActivity.class));
        });

        hintText = getActivity().getResources().getString(R.string.new_text);
        try {
            // Any failure here is only printed, leaving version null for the tour titles.
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        tDash = layout.findViewById(R.id.tDash);

        // A provider value of 0 hides both the tDash icon and its separator line. Otherwise a tap
        // closes the drawer, starts MainLandingActivity and finishes the current activity, so Back
        // does not return to it.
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

        // Kept in the list field as the full row list that showOnlyLogout later rebuilds views
        // from.
        list = getData();


        // A default page of 0 swaps the first row with index 6 (with Kms Summary) or 5 (without).
        // For example, with Kms Summary, the row at 6 moves to 0 and the former first row takes
        // slot 6. This is the layout the startNavigationTutNew variants describe, with "Search
        // List" at position 0.
        if (Utility.getDefaultpage(layout.getContext()) == 0) {
            if (settings.getBoolean("UserRole_KmsSummary", false)) {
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

        try {
            if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                String title = AxesTrackApplication.getTitleMob(getActivity());
                NavItemVo navItem = new NavItemVo();
                navItem.setTitle(title);
                navItem.setIcon(R.drawable.list);

                // Inserts the row right after "Search List" (7 with Kms Summary, else 6), where
                // DoOption / DoOption1 answer it with mapViewWonder, pushing every later item down
                // one. A list too short throws here; the catch below logs it and the extra item is
                // left out.
                list.add(settings.getBoolean("UserRole_KmsSummary", false) ? 7 : 6, navItem);
            }
        } catch (Exception e) {
            LogUtils.debug("exception", "---------------------" + e.getMessage());
        }

        // Kept as a field because the tours locate row views through findViewByPosition and
        // findLastVisibleItemPosition on it.
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // Positions reported here are adapter positions in the list as displayed, after the swap
        // and the optional inserted row, not indices into titles.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Each row tap nulls these six AxesTrackApplication values first, then forwards
                // the position, then closes the drawer.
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
        // The adapter receives list itself, with the swap and any inserted row already applied.
        adapter = new NavigationDrawerAdapter(layout.getContext(), list);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        ImageView drawerImage = (ImageView) layout.findViewById(R.id.drawerimage);
        TextView uName = (TextView) layout.findViewById(R.id.uname);
        // The header shows the user name held by AxesTrackApplication.
        uName.setText(AxesTrackApplication.getUserName(getActivity()));


        SharedPreferences pref = Utility.GetSharedPreferences(requireContext());
        // The logo URL is only logged here. The header image comes from a file stored on the
        // device.
        String logoUrl = pref.getString("UserLogoImageUrl", "");
        // The logo is expected at filesDir/.axestrack/logo.png. If the file exists, it is decoded
        // and shown. If decoding throws or no file exists, the bundled drawer1 drawable is shown
        // instead.
        File image = new File(requireContext().getFilesDir().getAbsolutePath() + "/.axestrack" + "/" + "logo.png");
        Log.d("DRAWER", "logoUrl>> " + logoUrl);
        Log.d("DRAWER", "image>> " + image.exists());
        if (image.exists()) {
            try {
                Bitmap bmp = BitmapFactory.decodeFile(image.getPath());
                Bitmap.createScaledBitmap(bmp, 200, 120, true);
                drawerImage.setImageBitmap(bmp);
            } catch (Exception e) {
                drawerImage.setImageDrawable(getResources().getDrawable(R.drawable.drawer1));
            }

        } else {
            drawerImage.setImageDrawable(getResources().getDrawable(R.drawable.drawer1));
        }
        return layout;
    }

    /**
     * First tour for users with Kms Summary on the regular layout, called from onDrawerOpened only
     * when position 0 is the first visible row. It highlights rows 0 to 5 with fixed labels, so
     * the labels are correct only while the list order matches them. findViewByPosition returns
     * only views currently laid out.
     */
    public void startNavigationTut() {
        TapTargetSequence sequence = new TapTargetSequence(getActivity())
                .targets(
                        TapTarget.forView(mLayoutManager.findViewByPosition(0), hintText, "\nVehicle List", "Your own fleet dashboard").outerCircleColor(R.color.color_turqouise),
                        TapTarget.forView(mLayoutManager.findViewByPosition(1), hintText, "\nNotification", "Your fleet related notificaitons").outerCircleColor(R.color.color_orange),
                        TapTarget.forView(mLayoutManager.findViewByPosition(2), hintText, "\nSettings", "Settings for Notifications, Theme colors etc.").outerCircleColor(R.color.color_darkgrey),
                        TapTarget.forView(mLayoutManager.findViewByPosition(3), hintText, "\nKms Summary", "Your fleet Kms travelled summary").outerCircleColor(R.color.color_purple),
                        TapTarget.forView(mLayoutManager.findViewByPosition(4), hintText, "\nMy Geo Fences", "Your own created sites").outerCircleColor(R.color.color_blue),
                        TapTarget.forView(mLayoutManager.findViewByPosition(5), hintText, "\nDriver List", "Your fleet entire driver contact list").outerCircleColor(R.color.color_grey)
                );
        sequence.listener(new TapTargetSequence.Listener() {
            // This listener will tell us when all the targets have been clicked, or when the
            // sequence has been canceled.
            @Override
            public void onSequenceFinish() {
                // Finishing arms the follow-up tour, unchecks SettingFragment's ReRunCheck when it
                // exists, and smooth-scrolls to the last row. That scroll produces the positive dy
                // the listener below waits for.
                isNavTutRunning = true;
                if (SettingFragment.ReRunCheck != null) {
                    SettingFragment.ReRunCheck.setChecked(false);
                }
                // getItemCount() - 1 is the last row. In a 12-row list that is position 11.
                recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);

            }

            @Override
            public void onSequenceCanceled() {
                // Cancelling clears both flags, so the scroll listener never starts the follow-up
                // tour. The user sees a short toast.
                if (SettingFragment.ReRunCheck != null) {
                    SettingFragment.ReRunCheck.setChecked(false);
                }
                isNavTutRunning = false;
                Toast.makeText(getActivity(), "You canceled the tutorial", Toast.LENGTH_SHORT).show();
                isFirstOpen = false;
            }
        });
        sequence.start();

        // Waits for the scroll that follows a finished tour, then highlights the rows near the
        // bottom of the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only a downward scroll (dy > 0) after a finished tour counts. The flag is
                // cleared at once, so later scroll callbacks skip this block.
                if (dy > 0 && isNavTutRunning == true) {
                    isNavTutRunning = false;
                    if (isFirstOpen) {

                        // Positions are counted back from the last visible row. If row 12 is last
                        // visible, Reach us is 11, the version row is 10 and the row before it is
                        // 9.
                        final int reach_us_position = mLayoutManager.findLastVisibleItemPosition() - 1;
                        final int app_version_position = reach_us_position - 1;
                        final int reach_us_customized_view = app_version_position - 1;

                        // With "UserRole_MobAdvRoles", one more row is inserted in onCreateView.
                        // Row 9 is then labelled "Customized View", and "Search List" moves up to
                        // 8.
                        if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view - 1), hintText, "\nSearch List", "You can search individual vehicle also , without loading the entire Fleet dashboard.").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view), hintText, "\nCustomized View", "").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(app_version_position), hintText, "\nApplication Version " + version, "").outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_position), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email").outerCircleColor(R.color.color_red)
                                    );
                            sequence.start();
                        } else {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view), hintText, "\nSearch List", "You can search individual vehicle also , without loading the entire Fleet dashboard.").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(app_version_position), hintText, "\nApplication Version " + version, "").outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_position), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email").outerCircleColor(R.color.color_red)
                                    );
                            sequence.start();
                        }

                    }
                }

            }
        });
    }

    /**
     * Same flow as startNavigationTut for users without Kms Summary. Only five rows, 0 to 4, are
     * highlighted, with My Geo Fences at 3 and Driver List at 4.
     */
    public void startNavigationTutWithoutKms() {
        TapTargetSequence sequence = new TapTargetSequence(getActivity())
                .targets(
                        TapTarget.forView(mLayoutManager.findViewByPosition(0), hintText, "\nVehicle List", "Your own fleet dashboard").outerCircleColor(R.color.color_turqouise),
                        TapTarget.forView(mLayoutManager.findViewByPosition(1), hintText, "\nNotification", "Your fleet related notificaitons").outerCircleColor(R.color.color_orange),
                        TapTarget.forView(mLayoutManager.findViewByPosition(2), hintText, "\nSettings", "Settings for Notifications, Theme colors etc.").outerCircleColor(R.color.color_darkgrey),
                        TapTarget.forView(mLayoutManager.findViewByPosition(3), hintText, "\nMy Geo Fences", "Your own created sites").outerCircleColor(R.color.color_blue),
                        TapTarget.forView(mLayoutManager.findViewByPosition(4), hintText, "\nDriver List", "Your fleet entire driver contact list").outerCircleColor(R.color.color_grey)
                );
        sequence.listener(new TapTargetSequence.Listener() {
            // This listener will tell us when all the targets have been clicked, or when the
            // sequence has been canceled.
            @Override
            public void onSequenceFinish() {
                // Arms the follow-up tour and scrolls to the last row, exactly as the Kms variant
                // does.
                isNavTutRunning = true;
                if (SettingFragment.ReRunCheck != null) {
                    SettingFragment.ReRunCheck.setChecked(false);
                }
                recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);

            }

            @Override
            public void onSequenceCanceled() {
                if (SettingFragment.ReRunCheck != null) {
                    SettingFragment.ReRunCheck.setChecked(false);
                }
                // A cancelled tour leaves both flags false, so no follow-up tour starts.
                isNavTutRunning = false;
                Toast.makeText(getActivity(), "You canceled the tutorial", Toast.LENGTH_SHORT).show();
                isFirstOpen = false;
            }
        });
        sequence.start();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The same one-shot downward-scroll trigger as in startNavigationTut.
                if (dy > 0 && isNavTutRunning == true) {
                    isNavTutRunning = false;
                    if (isFirstOpen) {

                        // Counted back from the last visible row: for example, last visible 11
                        // gives Reach us 10, version 9 and the earlier row 8.
                        final int reach_us_position = mLayoutManager.findLastVisibleItemPosition() - 1;
                        final int app_version_position = reach_us_position - 1;
                        final int reach_us_customized_view = app_version_position - 1;

                        // The advanced role adds the extra "Customized View" target one row above,
                        // matching the row inserted in onCreateView.
                        if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view - 1), hintText, "\nSearch List", "You can search individual vehicle also , without loading the entire Fleet dashboard.").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view), hintText, "\nCustomized View", "").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(app_version_position), hintText, "\nApplication Version " + version, "").outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_position), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email").outerCircleColor(R.color.color_red)
                                    );
                            sequence.start();
                        } else {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view), hintText, "\nSearch List", "You can search individual vehicle also , without loading the entire Fleet dashboard.").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(app_version_position), hintText, "\nApplication Version " + version, "").outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_position), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email").outerCircleColor(R.color.color_red)
                                    );
                            sequence.start();
                        }

                    }
                }

            }
        });
    }

    /**
     * Tour for the layout where the default page is 0 and Kms Summary is on. After the swap in
     * onCreateView, position 0 is labelled "Search List", and the follow-up tour calls the lower
     * row "Vehicle List" instead.
     */
    public void startNavigationTutNew() {

        TapTargetSequence sequence = new TapTargetSequence(getActivity())
                .targets(
                        TapTarget.forView(mLayoutManager.findViewByPosition(0), hintText, "\nSearch List", "You can search individual vehicle also , without loading the entire Fleet dashboard.").outerCircleColor(R.color.color_turqouise),
                        TapTarget.forView(mLayoutManager.findViewByPosition(1), hintText, "\nNotification", "Your fleet related notificaitons").outerCircleColor(R.color.color_orange),
                        TapTarget.forView(mLayoutManager.findViewByPosition(2), hintText, "\nSettings", "Settings for Notifications, Theme colors etc.").outerCircleColor(R.color.color_darkgrey),
                        TapTarget.forView(mLayoutManager.findViewByPosition(3), hintText, "\nKms Summary", "Your fleet Kms travelled summary").outerCircleColor(R.color.color_purple),
                        TapTarget.forView(mLayoutManager.findViewByPosition(4), hintText, "\nMy Geo Fences", "Your own created sites").outerCircleColor(R.color.color_blue),
                        TapTarget.forView(mLayoutManager.findViewByPosition(5), hintText, "\nDriver List", "Your fleet entire driver contact list").outerCircleColor(R.color.color_grey)
                );
        sequence.listener(new TapTargetSequence.Listener() {
            // This listener will tell us when all the targets have been clicked, or when the
            // sequence has been canceled.
            @Override
            public void onSequenceFinish() {
                // The same finish handling as the other tours: arm the follow-up tour, uncheck
                // ReRunCheck and scroll to the last row.
                isNavTutRunning = true;
                if (SettingFragment.ReRunCheck != null) {
                    SettingFragment.ReRunCheck.setChecked(false);
                }
                recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);

            }

            @Override
            public void onSequenceCanceled() {
                if (SettingFragment.ReRunCheck != null) {
                    SettingFragment.ReRunCheck.setChecked(false);
                }
                isNavTutRunning = false;
                Toast.makeText(getActivity(), "You canceled the tutorial", Toast.LENGTH_SHORT).show();
                isFirstOpen = false;
            }
        });
        sequence.start();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Fires once on the first downward scroll after the tour finishes, and only on the
                // drawer's first opening.
                if (dy > 0 && isNavTutRunning == true) {
                    isNavTutRunning = false;
                    if (isFirstOpen) {

                        // The same back-counting from the last visible row. Only the label of the
                        // lowest target differs from startNavigationTut.
                        final int reach_us_position = mLayoutManager.findLastVisibleItemPosition() - 1;
                        final int app_version_position = reach_us_position - 1;
                        final int reach_us_customized_view = app_version_position - 1;

                        // With the advanced role, four targets are shown, and "Vehicle List" sits
                        // one row above "Customized View".
                        if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view - 1), hintText, "\nVehicle List", "Your own fleet dashboard").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view), hintText, "\nCustomized View", "").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(app_version_position), hintText, "\nApplication Version " + version, "").outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_position), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email").outerCircleColor(R.color.color_red)
                                    );
                            sequence.start();
                        } else {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view), hintText, "\nVehicle List", "Your own fleet dashboard").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(app_version_position), hintText, "\nApplication Version " + version, "").outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_position), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email").outerCircleColor(R.color.color_red)
                                    );
                            sequence.start();
                        }

                    }
                }

            }
        });
    }

    /**
     * Swapped-layout tour without Kms Summary. It highlights rows 0 to 4 with "Search List" first
     * and uses the same finish, cancel and scroll handling as the other three tours.
     */
    public void startNavigationTutNewWithoutKms() {

        TapTargetSequence sequence = new TapTargetSequence(getActivity())
                .targets(
                        TapTarget.forView(mLayoutManager.findViewByPosition(0), hintText, "\nSearch List", "You can search individual vehicle also , without loading the entire Fleet dashboard.").outerCircleColor(R.color.color_turqouise),
                        TapTarget.forView(mLayoutManager.findViewByPosition(1), hintText, "\nNotification", "Your fleet related notificaitons").outerCircleColor(R.color.color_orange),
                        TapTarget.forView(mLayoutManager.findViewByPosition(2), hintText, "\nSettings", "Settings for Notifications, Theme colors etc.").outerCircleColor(R.color.color_darkgrey),
                        TapTarget.forView(mLayoutManager.findViewByPosition(3), hintText, "\nMy Geo Fences", "Your own created sites").outerCircleColor(R.color.color_blue),
                        TapTarget.forView(mLayoutManager.findViewByPosition(4), hintText, "\nDriver List", "Your fleet entire driver contact list").outerCircleColor(R.color.color_grey)
                );
        sequence.listener(new TapTargetSequence.Listener() {
            // This listener will tell us when all the targets have been clicked, or when the
            // sequence has been canceled.
            @Override
            public void onSequenceFinish() {
                // Arms the follow-up tour before scrolling to the end, so the scroll that follows
                // can trigger it.
                isNavTutRunning = true;
                if (SettingFragment.ReRunCheck != null) {
                    SettingFragment.ReRunCheck.setChecked(false);
                }
                recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);

            }

            @Override
            public void onSequenceCanceled() {
                if (SettingFragment.ReRunCheck != null) {
                    SettingFragment.ReRunCheck.setChecked(false);
                }
                isNavTutRunning = false;
                Toast.makeText(getActivity(), "You canceled the tutorial", Toast.LENGTH_SHORT).show();
                isFirstOpen = false;
            }
        });
        sequence.start();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The same one-shot downward-scroll check used by every tour variant.
                if (dy > 0 && isNavTutRunning == true) {
                    isNavTutRunning = false;
                    if (isFirstOpen) {

                        // For example, if row 10 is last visible, targets land on 9, 8 and 7, plus
                        // 6 when the advanced role adds its row.
                        final int reach_us_position = mLayoutManager.findLastVisibleItemPosition() - 1;
                        final int app_version_position = reach_us_position - 1;
                        final int reach_us_customized_view = app_version_position - 1;

                        // The extra target for the inserted advanced-role row is labelled
                        // "Customized View", as in the other variants.
                        if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view - 1), hintText, "\nVehicle List", "Your own fleet dashboard").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view), hintText, "\nCustomized View", "").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(app_version_position), hintText, "\nApplication Version " + version, "").outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_position), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email").outerCircleColor(R.color.color_red)
                                    );
                            sequence.start();
                        } else {
                            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                                    .targets(
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_customized_view), hintText, "\nVehicle List", "Your own fleet dashboard").outerCircleColor(R.color.color_turqouise),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(app_version_position), hintText, "\nApplication Version " + version, "").outerCircleColor(R.color.color_orange),
                                            TapTarget.forView(mLayoutManager.findViewByPosition(reach_us_position), hintText, "\nReach us", "Reach Us in an instant through a Phone Call or Email").outerCircleColor(R.color.color_red)
                                    );
                            sequence.start();
                        }

                    }
                }

            }
        });
    }


    /**
     * The host calls this after the view exists, passing the id of the view that holds this
     * fragment. containerView and mDrawerLayout set here are used by every open, close and
     * isDrawerOpen call, including the row and QR taps in onCreateView.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle =
                new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.Open, R.string.Close) {
                    @Override
                    public void onDrawerOpened(View drawerView) {

                        // Read before anything else, because the first tours locate rows 0 to 5 by
                        // position. A tour starts only when the list is scrolled to the top.
                        int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                        // The stored first-open flag is cleared at once, so only one opening can
                        // start a tour. Closing the drawer clears it as well, so if this opening
                        // finds the list away from the top, no tour starts later either.
                        if (Utility.IsFirstOpenNav(getActivity())) {
                            isFirstOpen = true;
                            Utility.setFirstOpenNav(getActivity(), false);
                            if (firstVisiblePosition == 0) {
                                // The default-page value picks the tour that matches how
                                // onCreateView ordered the rows, and the Kms Summary flag picks
                                // the five-row or six-row version.
                                if (Utility.getDefaultpage(getActivity()) == 0) {
                                    if (settings.getBoolean("UserRole_KmsSummary", false)) {
                                        startNavigationTutNew();
                                    } else {
                                        startNavigationTutNewWithoutKms();
                                    }
                                } else {
                                    if (settings.getBoolean("UserRole_KmsSummary", false)) {
                                        startNavigationTut();
                                    } else {
                                        startNavigationTutWithoutKms();
                                    }
                                }

                            }
                        } else {
                            isFirstOpen = false;
                        }

                        // invalidateOptionsMenu makes the host rebuild its options menu for the
                        // new drawer state, here and on close.
                        super.onDrawerOpened(drawerView);
                        getActivity().invalidateOptionsMenu();
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                        // Also cleared on close, so the first-open tour cannot start on any later
                        // opening.
                        Utility.setFirstOpenNav(getActivity(), false);
                        super.onDrawerClosed(drawerView);
                        getActivity().invalidateOptionsMenu();
                    }

                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                        super.onDrawerSlide(drawerView, slideOffset);

                    }
                };


        // The toggle listens to drawer events, which is how the tour logic in onDrawerOpened runs.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Posted so it runs after the layout pass. syncState then matches the toggle's icon to the
        // drawer's actual state before the home button is set up with the menu_circle indicator.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
                if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {

                    // Both branches make the same three action bar calls, and the outer check has
                    // already confirmed the action bar is not null.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

                        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
                            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu_circle);
                        }
                    } else {
                        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setHomeButtonEnabled(true);
                        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.menu_circle);

                    }
                }
            }
        });

    }

    /**
     * Reports whether the drawer view passed to setUp is currently open.
     */
    public boolean chkdraweropen() {
        return mDrawerLayout.isDrawerOpen(containerView);

    }

    /**
     * Closes the drawer only if it is open. It needs setUp to have run first.
     */
    public void HideDrawer() {
        if (mDrawerLayout.isDrawerOpen(containerView)) {
            mDrawerLayout.closeDrawer(containerView);
        }
    }

    /**
     * Opens the drawer only if it is closed, using the same containerView as the other drawer
     * calls.
     */
    public void openDrawer() {
        if (!mDrawerLayout.isDrawerOpen(containerView)) {
            mDrawerLayout.openDrawer(containerView);
        }
    }

    /**
     * Receives header taps registered in onCreateView. It reads the id and does nothing else.
     */
    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Replaces the adapter with a view built from list and leaves list itself unchanged, so a
     * later call with onlyLogout false shows every row again. With onlyLogout true, only the last
     * row is kept, plus the second-to-last when incl is true: a 12-row list yields rows 10 and 11.
     * Tap positions then refer to this new list, so position 0 means list's last or second-to-last
     * row.
     */
    public void showOnlyLogout(boolean onlyLogout, boolean incl) {
        List<NavItemVo> newList = new ArrayList<>();
        if (onlyLogout) {
            if (incl) {
                newList.add(list.get(list.size() - 2));
            }
            newList.add(list.get(list.size() - 1));
        } else {
            // StringUtils.isBlank treats null, empty and whitespace-only values alike, so any of
            // them triggers the removal below.
            String upiVendorid = settings.getString("upivendorid", "");
            newList.addAll(list);
            if (StringUtils.isBlank(upiVendorid)) {
                // Removing Legal's index twice drops Legal and Payments, because the second call
                // sees the shifted list: 9 and 10, or 10 and 11 after the advanced role's row. This
                // branch needs at least 11 items in list.
                int legal = settings.getBoolean("UserRole_MobAdvRoles", false) && settings.getBoolean("UserRole_KmsSummary", false) ? 10 : 9;
                newList.remove(legal);
                newList.remove(legal);
            }
        }
        // Logs the rows about to be shown, serialized to JSON with Gson.
        LogUtils.debug("DRAWER", "DrawerListAdapter>>> " + new Gson().toJson(newList));

        // The touch listener from onCreateView stays attached to recyclerView, so taps on the new
        // adapter still reach drawerListener with positions in newList.
        adapter = new NavigationDrawerAdapter(getContext(), newList);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

    }


    /**
     * Callback used by RecyclerTouchListener to report taps and long presses on a row, with the
     * row view and its adapter position.
     */
    public interface ClickListener {


        void onClick(View view, int position);

        void onLongClick(View view, int position);

    }

    /**
     * Implemented by the host and set through setDrawerListener. It receives the tapped row's
     * position in the list currently shown.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    /**
     * The full row list built in onCreateView, after the swap and the optional inserted row.
     * showOnlyLogout reads it but never changes it.
     */
    List<NavItemVo> list;

    /**
     * Turns raw touches on the RecyclerView into row taps and long presses by feeding every event
     * to a GestureDetector and finding the child view under the touch point.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // The detector reports a tap through onSingleTapUp and a long press through
            // onLongPress. onInterceptTouchEvent reads the first as the return value of
            // onTouchEvent.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onContextClick(MotionEvent e) {
                    return super.onContextClick(e);
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true for the up
                    // event of a tap, which is when onInterceptTouchEvent fires onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The long press is mapped to the row under its coordinates. A press between
                    // rows finds no child and is ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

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
}

/*
 * Builds the basic navigation drawer. onCreate loads the label array and a theme-matched icon
 * array, getData pairs them by index into NavItemVo rows, and onCreateView shows those rows with a
 * dashboard shortcut, a QR scan entry, the user name and a logo. The host activity must call setUp
 * to bind the DrawerLayout and container view before any tap closes the drawer, and
 * setDrawerListener so a row tap can be forwarded as its position. Subclasses can swap the three
 * arrays by overriding menuArrays.
 */
package com.talvenix.axestrack.Fragments.Drawer;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.NavItemVo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Drawer of Home_Basic. Its rows are nav_drawer_labels_basic, in the order of Home_Basic.DoOption:
 * Vehicle List, Notifications, Settings, Kms Summary, Search List, Version, Reach us, Logout.
 */
public class DrawerFragment_basic extends Fragment {
    /**
     * Labels from menuArrays index 0, loaded in onCreate; getData makes one row per entry.
     */
    private String[] titles;
    /**
     * Icons are read by the same index as titles, so both arrays have to list rows in the same
     * order.
     */
    private TypedArray navMenuBarIcons;

    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    /**
     * Row taps are forwarded here by position, which is the index into titles.
     */
    private FragmentDrawerListener drawerListener;

    public DrawerFragment_basic() {

    }

    /**
     * Must be set before the first row tap, because that tap forwards straight to it.
     */
    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    /** Labels array, dark-theme icons array and light-theme icons array of this drawer. */
    protected int[] menuArrays() {
        // onCreate reads index 0 as labels, 1 as dark-theme icons and 2 as light-theme icons, so
        // an override must keep this order.
        return new int[]{R.array.nav_drawer_labels_basic, R.array.nav_drawer_icons_basic, R.array.nav_drawer_icons_basic_light};
    }

    /**
     * One item per title with the icon at the same index; "Version" becomes "Version
     * <versionName>".
     */
    public List<NavItemVo> getData() {
        List<NavItemVo> data = new ArrayList<>();
        // Uses titles and navMenuBarIcons from onCreate, so it must not run before that.
        for (int i = 0; i < titles.length; i++) {
            NavItemVo navItemVo = new NavItemVo();
            navItemVo.setTitle(titles[i]);
            // Matched on the exact label text, so renaming Version in the array drops the version
            // suffix.
            if (titles[i].equals("Version")) {
                try {
                    PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                    navItemVo.setTitle("Version " + pInfo.versionName);
                } catch (Exception e) {
                    // If the package lookup fails, the row keeps the plain label Version.
                    e.printStackTrace();
                }
            }
            navItemVo.setIcon(navMenuBarIcons.getResourceId(i, -1));
            data.add(navItemVo);
        }
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] arrays = menuArrays();
        titles = getActivity().getResources().getStringArray(arrays[0]);
        // Theme 0 takes the dark icon set.
        navMenuBarIcons = getActivity().getResources().obtainTypedArray(
                AxesTrackApplication.getThemenew(getActivity()) == 0 ? arrays[1] : arrays[2]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.drawer_fragment_layout, container, false);
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        // Provider 0 hides the dashboard shortcut and its divider.
        ImageView tDash = layout.findViewById(R.id.tDash);
        if (AxesTrackApplication.getTCOmmerceProvider(getActivity()) == 0) {
            tDash.setVisibility(View.GONE);
            layout.findViewById(R.id.line).setVisibility(View.GONE);
        } else {
            tDash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDrawerLayout.closeDrawer(containerView);
                    startActivity(new Intent(getActivity(), MainLandingActivity.class));
                    // This activity finishes after starting the landing screen, so back from there
                    // does not return to the drawer's activity.
                    getActivity().finish();
                }
            });
        }

        ImageView iconQr = layout.findViewById(R.id.icon_qr);
        // Same theme rule as the icons: theme 0 gets the dark QR image.
        iconQr.setImageResource(AxesTrackApplication.getThemenew(getActivity()) == 0 ? R.drawable.qr_code_scan_dark : R.drawable.qr_code_scan);
        RelativeLayout wholeLayout = layout.findViewById(R.id.wholeLayout);
        wholeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(containerView);
                // Unlike the dashboard shortcut, this keeps the activity, so back from the scanner
                // returns here.
                startActivity(new Intent(getActivity(), QRScanActivity.class));
            }
        });

        recyclerView.setAdapter(new NavigationDrawerAdapter(layout.getContext(), getData()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new DrawerFragment_Dealer.RecyclerTouchListener(getActivity(), recyclerView, new DrawerFragment_Dealer.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position is the row index in getData's list, so it matches the label array
                // order the host switches on.
                drawerListener.onDrawerItemSelected(view, position);
                mDrawerLayout.closeDrawer(containerView);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        TextView uname = layout.findViewById(R.id.uname);
        uname.setText(AxesTrackApplication.getUserName(getActivity()));
        // The custom logo is read from the app's files dir; without it drawer1 shows.
        ImageView drawerImage = layout.findViewById(R.id.drawerimage);
        File file = new File(requireContext().getFilesDir().getAbsolutePath() + "/.axestrack/logo.png");
        // decodeFile also gives null for an unreadable image, so a corrupt logo falls back to
        // drawer1 as well.
        Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (bitmap != null) {
            drawerImage.setImageBitmap(bitmap);
        } else {
            drawerImage.setImageDrawable(getResources().getDrawable(R.drawable.drawer1));
        }
        return layout;
    }

    /**
     * fragmentId is the host activity's id for the drawer container; the other methods need
     * this to have run.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        // containerView and mDrawerLayout are the fields that every open, close and state check in
        // this class works on.
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.Open, R.string.Close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Rebuilds the host's options menu on each open and close, so the menu can differ
                // by drawer state.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Posted so that syncState runs after the layout pass, when the drawer's open or closed
        // state is known. The menu_circle indicator is set after it, so that icon is the last one
        // applied.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu_circle);
                }
            }
        });
    }

    public static interface FragmentDrawerListener {
        public void onDrawerItemSelected(View view, int position);
    }

    public boolean chkdraweropen() {
        return mDrawerLayout.isDrawerOpen(containerView);
    }

    public void HideDrawer() {
        // Closes only when open, so calling it on a closed drawer does nothing.
        if (mDrawerLayout.isDrawerOpen(containerView))
            mDrawerLayout.closeDrawer(containerView);
    }
}

package com.talvenix.axestrack.Fragments.Drawer;

import com.talvenix.axestrack.R;

/**
 * Drawer of Home_VeryBasic: the basic drawer with the rows of Home_VeryBasic.DoOption,
 * nav_drawer_labels_very_basic: Vehicle List, Search List, Version, Reach us, Logout.
 */
public class DrawerFragment_very_basic extends DrawerFragment_basic {

    public DrawerFragment_very_basic() {

    }

    @Override
    protected int[] menuArrays() {
        return new int[]{R.array.nav_drawer_labels_very_basic, R.array.nav_drawer_icons_very_basic, R.array.nav_drawer_icons_very_basic_light};
    }
}

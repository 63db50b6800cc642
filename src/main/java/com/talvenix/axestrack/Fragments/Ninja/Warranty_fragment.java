/*
 * Fragment that declares only a no-argument constructor, with no layout or behavior.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import androidx.fragment.app.Fragment;

public class Warranty_fragment extends Fragment {

    public Warranty_fragment() {
        // Required empty public constructor
    }

}

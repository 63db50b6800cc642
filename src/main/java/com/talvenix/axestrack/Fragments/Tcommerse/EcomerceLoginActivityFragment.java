/*
 * Shows the e-commerce login screen by inflating its layout into the container without attaching
 * it; the fragment keeps no state and sets up no listeners.
 */
package com.talvenix.axestrack.Fragments.Tcommerse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.R;

public class EcomerceLoginActivityFragment extends Fragment {

    public EcomerceLoginActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_ecomerce_login, container, false);
        return view;
    }
}

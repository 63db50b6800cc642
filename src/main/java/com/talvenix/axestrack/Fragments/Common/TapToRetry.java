/*
 * Shows a full-screen retry view. A tap on it checks Utility.isConnectedToInternet. When there is
 * a connection it pops the activity's back stack, and otherwise it shows a short "No Internet"
 * toast.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;

public class TapToRetry extends Fragment {

    View rootTap;
    RelativeLayout layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootTap = inflater.inflate(R.layout.fragment_tap_to_retry, container, false);

        layout = rootTap.findViewById(R.id.mainlayout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fragment reloads nothing itself. Popping the back stack only reverses the
                // last transaction added to it, and the screen that then shows must do its own
                // reload.
                if(Utility.isConnectedToInternet(rootTap.getContext()))
                    getActivity().getSupportFragmentManager().popBackStack();
                else
                    Toast.makeText(rootTap.getContext(), "No Internet", Toast.LENGTH_SHORT).show();
            }
        });
        return rootTap;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

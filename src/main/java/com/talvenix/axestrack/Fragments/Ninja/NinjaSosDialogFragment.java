/*
 * Shows the SOS numbers passed in its arguments as a titled list dialog, with each row built by
 * NinjaSosAdapter from the sos_type_row layout.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.NinjaSosAdapter;
import com.talvenix.axestrack.R;

import java.util.ArrayList;

import retrofit2.Retrofit;

public class NinjaSosDialogFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private ArrayList<String> numbers = new ArrayList<>();
    private Retrofit retrofit;
    private ProgressDialog dialog_sos;

    public NinjaSosDialogFragment() {
        // Empty constructor is required for DialogFragment
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The creator must supply an argument bundle containing a string list under "num"; without
        // a bundle this call throws.
        numbers = getArguments().getStringArrayList("num");
        return new AlertDialog.Builder(getActivity())
                .setTitle("SOS numbers are >>>")
                .setAdapter(new NinjaSosAdapter(getActivity(), R.layout.sos_type_row,R.id.sos_number, numbers),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                .show();
    }
}

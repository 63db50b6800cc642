/*
 * Shows a message popup with a fixed illustration and a close button. newInstance stores the text
 * and an int in the arguments, and onCreate reads them back. onCreateView removes the dialog's
 * title and background, then initialise styles the text and wires the close icon to dismiss the
 * dialog.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talvenix.axestrack.R;

public class TcomFuelDialogFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Defaults to empty, so a fragment created without arguments shows blank text; spanEnd is then
     * 0 and the spans cover nothing.
     */
    private String mParam1="";
    private int mParam2;

    public static TcomFuelDialogFragment newInstance(String param1, int param2) {
        TcomFuelDialogFragment fragment = new TcomFuelDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TcomFuelDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tcom_sample, container, false);
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens in onCreateView. The transparent background lets the layout's own shape
        // show.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initialise(v);
        return v;
    }

    private void initialise(View view) {
        TextView tv = (TextView) view.findViewById(R.id.tv);
        // setTextSize(16) is in scaled pixels, so the 1.3 span below renders the leading part at
        // about 20.8.
        tv.setTextSize(16);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.ic_tut_4);
        Spannable wordToSpan = new SpannableString(mParam1);
        // Both spans cover characters 0 to 19, or the whole text when mParam1 is shorter than
        // 20 characters. Example: for a 35-character message, the first 20 characters are orange
        // at 1.3 times size and the remaining 15 are plain.
        int spanEnd = Math.min(20, wordToSpan.length());
        wordToSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#e67e22")), 0, spanEnd, 0);
        wordToSpan.setSpan(new RelativeSizeSpan(1.3f), 0, spanEnd, 0);
        tv.setText(wordToSpan);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        // The close icon is made visible in code, whatever visibility the layout gives it.
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

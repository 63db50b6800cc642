package com.talvenix.axestrack.Fragments.DialogFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talvenix.axestrack.R;

/**
 * Asks for the OTP sent to a new ninja user. Verify hands the OTP to the activity with the tag
 * "verify"; resend asks it to send another with the tag "resend". The activity implements
 * SubmitNinja.
 */
public class NinjaUserOtpDialogFragment extends DialogFragment {

    public interface SubmitNinja {
        void OnclickDialog(String tag, String otp);
    }

    public NinjaUserOtpDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.otp_alert_dialog, container, false);
        final EditText otp = view.findViewById(R.id.otp);
        final TextView otp_empty = view.findViewById(R.id.otp_empty);
        TextView resend = view.findViewById(R.id.resend);
        Button verify = view.findViewById(R.id.verify);
        // The user has to answer: a tap outside would lose the created profile's OTP step.
        setCancelable(false);

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = otp.getText().toString().trim();
                if (code.equals("")) {
                    otp_empty.setText("OTP cannot be empty");
                    otp_empty.setVisibility(View.VISIBLE);
                    return;
                }
                otp_empty.setVisibility(View.GONE);
                ((SubmitNinja) getActivity()).OnclickDialog("verify", code);
                dismiss();
            }
        });
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otp_empty.setVisibility(View.GONE);
                ((SubmitNinja) getActivity()).OnclickDialog("resend", "");
            }
        });
        return view;
    }
}

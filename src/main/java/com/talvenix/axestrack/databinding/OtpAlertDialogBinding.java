/*
 * Binds the OTP dialog card: a CardView root holding an EditText for the code, a text view for the
 * empty-code message, a resend text and a verify button. inflate creates the card and passes it to
 * bind. bind finds all four children by ID before the private constructor stores them, so the
 * holder cannot exist with a missing view. Callers read the code from otp and attach listeners to
 * resend and verify through these fields.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class OtpAlertDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText otp;

  @NonNull
  public final TextView otpEmpty;

  @NonNull
  public final TextView resend;

  @NonNull
  public final Button verify;

  private OtpAlertDialogBinding(@NonNull CardView rootView, @NonNull EditText otp,
      @NonNull TextView otpEmpty, @NonNull TextView resend, @NonNull Button verify) {
    this.rootView = rootView;
    this.otp = otp;
    this.otpEmpty = otpEmpty;
    this.resend = resend;
    this.verify = verify;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, because attaching would make it return the
    // parent and bind would then look for these IDs from the parent down.
    View root = inflater.inflate(R.layout.otp_alert_dialog, parent, false);
    // When the flag is true, the parent must be non-null; otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.otp;
      // findViewById searches the root and its descendants, so each child can sit at any depth
      // inside the card.
      EditText otp = rootView.findViewById(id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otp_empty;
      TextView otpEmpty = rootView.findViewById(id);
      if (otpEmpty == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = rootView.findViewById(id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.verify;
      Button verify = rootView.findViewById(id);
      if (verify == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a CardView.
      return new OtpAlertDialogBinding((CardView) rootView, otp, otpEmpty, resend, verify);
    }
    // The message names the first ID that is absent, in the order otp, otp_empty, resend, verify.
    // For example, if resend is the first one absent, the message names resend, even if verify is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

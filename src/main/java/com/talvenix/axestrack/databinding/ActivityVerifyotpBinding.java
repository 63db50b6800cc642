/*
 * Binds the OTP verification screen's layout to typed view fields. inflate builds the tree from
 * the activity_verifyotp layout and passes its root to bind. bind looks up thirteen required
 * children by id, in the order the fields are declared. The first missing id stops binding with an
 * exception naming it, so every field of a returned binding is non-null, and getRoot returns the
 * ConstraintLayout root.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Holds one reference per required view of one inflated tree; fields are final and set only
 * through bind.
 */
public final class ActivityVerifyotpBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOtpVerify;

  @NonNull
  public final AppCompatButton btnOtpregenrate;

  @NonNull
  public final AppCompatEditText editOTP;

  @NonNull
  public final ImageView gif;

  /**
   * Both guidelines are required lookups like the visible views, so a layout without either of
   * them fails to bind.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final FrameLayout hImage;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final TextView otpMessage;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView vehicleLastTime;

  @NonNull
  public final TextView version;

  private ActivityVerifyotpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOtpVerify, @NonNull AppCompatButton btnOtpregenrate,
      @NonNull AppCompatEditText editOTP, @NonNull ImageView gif, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull FrameLayout hImage, @NonNull LinearLayout header,
      @NonNull FrameLayout header1, @NonNull TextView otpMessage, @NonNull TextView timer,
      @NonNull TextView vehicleLastTime, @NonNull TextView version) {
    this.rootView = rootView;
    this.btnOtpVerify = btnOtpVerify;
    this.btnOtpregenrate = btnOtpregenrate;
    this.editOTP = editOTP;
    this.gif = gif;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.hImage = hImage;
    this.header = header;
    this.header1 = header1;
    this.otpMessage = otpMessage;
    this.timer = timer;
    this.vehicleLastTime = vehicleLastTime;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityVerifyotpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation; parent is passed only so layout parameters can be
    // computed, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_verifyotp, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyotpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each lookup means a break leaves id naming the missing view. For example,
    // if only timer is absent, the ten views before it are found, id holds R.id.timer, and the
    // exception names that resource.
    missingId: {
      id = R.id.btn_otpVerify;
      AppCompatButton btnOtpVerify = rootView.findViewById(id);
      if (btnOtpVerify == null) {
        break missingId;
      }

      id = R.id.btn_otpregenrate;
      AppCompatButton btnOtpregenrate = rootView.findViewById(id);
      if (btnOtpregenrate == null) {
        break missingId;
      }

      id = R.id.editOTP;
      AppCompatEditText editOTP = rootView.findViewById(id);
      if (editOTP == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = rootView.findViewById(id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.hImage;
      FrameLayout hImage = rootView.findViewById(id);
      if (hImage == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = rootView.findViewById(id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.otpMessage;
      TextView otpMessage = rootView.findViewById(id);
      if (otpMessage == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.vehicle_last_time;
      TextView vehicleLastTime = rootView.findViewById(id);
      if (vehicleLastTime == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed, so the constructor gets no null view.
      return new ActivityVerifyotpBinding((ConstraintLayout) rootView, btnOtpVerify, btnOtpregenrate,
          editOTP, gif, guideline1, guideline2, hImage, header, header1, otpMessage, timer,
          vehicleLastTime, version);
    }
    // Resolves the numeric id to its resource name only on this failure path, then throws instead
    // of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the renewals form layout under a frame root: four TextInputEditText fields (fname, lname,
 * email, mobile), two RoundedImageViews, a heading, the save and submitt text views, a back image,
 * a progress bar and a toolbar. The inflate methods inflate the layout resource and pass the root
 * to bind. bind looks up all twelve children in a fixed order and builds the binding only if every
 * one is found. Otherwise it throws, naming the first ID that returned null, so a returned
 * instance never has a null field.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityRenewalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText fname;

  @NonNull
  public final TextView heading;

  /**
   * imageview and imageview1 are both of the RoundedImageView type, so the layout must use that
   * class under both IDs for the casts in bind to hold.
   */
  @NonNull
  public final RoundedImageView imageview;

  @NonNull
  public final RoundedImageView imageview1;

  @NonNull
  public final TextInputEditText lname;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final ProgressBar pbr;

  /**
   * save and submitt are declared as TextView, not Button, so the layout may use any TextView
   * subclass under these IDs.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final TextView submitt;

  /**
   * This is the AndroidX appcompat Toolbar; the view under R.id.toolbar must be of that class.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private ActivityRenewalsBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextInputEditText email, @NonNull TextInputEditText fname, @NonNull TextView heading,
      @NonNull RoundedImageView imageview, @NonNull RoundedImageView imageview1,
      @NonNull TextInputEditText lname, @NonNull TextInputEditText mobile,
      @NonNull ProgressBar pbr, @NonNull TextView save, @NonNull TextView submitt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.fname = fname;
    this.heading = heading;
    this.imageview = imageview;
    this.imageview1 = imageview1;
    this.lname = lname;
    this.mobile = mobile;
    this.pbr = pbr;
    this.save = save;
    this.submitt = submitt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is left to addView below, which fails
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_renewals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so it always names the view being checked when a break
    // happens.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fname;
      TextInputEditText fname = rootView.findViewById(id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.imageview;
      RoundedImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      RoundedImageView imageview1 = rootView.findViewById(id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.lname;
      TextInputEditText lname = rootView.findViewById(id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      // The progress bar is looked up by the ID pbr and cast to ProgressBar; a different view type
      // under that ID throws ClassCastException instead of breaking out.
      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.submitt;
      TextView submitt = rootView.findViewById(id);
      if (submitt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new ActivityRenewalsBinding((FrameLayout) rootView, back, email, fname, heading,
          imageview, imageview1, lname, mobile, pbr, save, submitt, toolbar);
    }
    // Worked case: with twelve ordered lookups, a layout missing both email and toolbar stops at
    // email, the second lookup, so the message names email and toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_kyc_profile layout, rooted in a FrameLayout, so its four Material
 * TextInputEditText fields, a RoundedImageView, a save TextView and an AppCompat Toolbar are
 * reachable as fields. inflate produces the view tree and finishes through bind, which checks each
 * id in a fixed order. The constructor is private, so bind is the only path that creates an
 * instance, and it does so only when every view is present.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentKycProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText fname;

  @NonNull
  public final RoundedImageView imageview;

  @NonNull
  public final TextInputEditText lname;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  private FragmentKycProfileBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText email, @NonNull TextInputEditText fname,
      @NonNull RoundedImageView imageview, @NonNull TextInputEditText lname,
      @NonNull TextInputEditText mobile, @NonNull TextView save, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.email = email;
    this.fname = fname;
    this.imageview = imageview;
    this.lname = lname;
    this.mobile = mobile;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment is a separate addView
    // call, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_kyc_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.email;
      // email is the first lookup, so if it is absent the exception names it regardless of which
      // other views are also missing.
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fname;
      TextInputEditText fname = rootView.findViewById(id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.imageview;
      RoundedImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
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

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the FrameLayout layout root; any other root
      // type fails here with ClassCastException.
      return new FragmentKycProfileBinding((FrameLayout) rootView, email, fname, imageview, lname,
          mobile, save, toolbar);
    }
    // For example, if the layout lacks mobile, the lookups for email, fname, imageview and lname
    // succeed. id is left as R.id.mobile, and the exception text ends in id/mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_ninja_profile layout, whose root is a FrameLayout. It requires twelve child
 * views: four TextInputEditText fields, two RoundedImageViews, a Toolbar, TextViews, an ImageView
 * and a ProgressBar. Both inflate overloads end in bind, which looks each view up by ID in a fixed
 * order and only then calls the private constructor. If any lookup comes back empty, binding stops
 * with a NullPointerException naming the missing resource, so a caller never gets a binding with a
 * null field.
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

public final class FragmentNinjaProfileBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a FrameLayout, and
   * getRoot returns it with that type.
   */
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

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView submitt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; its twelve view arguments all come from bind after their null checks, in the same
   * order as the public fields.
   */
  private FragmentNinjaProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextInputEditText email, @NonNull TextInputEditText fname,
      @NonNull TextView heading, @NonNull RoundedImageView imageview,
      @NonNull RoundedImageView imageview1, @NonNull TextInputEditText lname,
      @NonNull TextInputEditText mobile, @NonNull ProgressBar pbr, @NonNull TextView save,
      @NonNull TextView submitt, @NonNull Toolbar toolbar) {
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
  public static FragmentNinjaProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNinjaProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is done separately below, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ninja_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNinjaProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the error path, and id is left at the ID
    // that failed.
    missingId: {
      // Order matters only for reporting. If back and email are both absent, the message names
      // back, because its lookup runs first.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = (TextInputEditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fname;
      TextInputEditText fname = (TextInputEditText) rootView.findViewById(id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = (TextView) rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.imageview;
      RoundedImageView imageview = (RoundedImageView) rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      RoundedImageView imageview1 = (RoundedImageView) rootView.findViewById(id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.lname;
      TextInputEditText lname = (TextInputEditText) rootView.findViewById(id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = (TextInputEditText) rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = (ProgressBar) rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.submitt;
      TextView submitt = (TextView) rootView.findViewById(id);
      if (submitt == null) {
        break missingId;
      }

      // This is the androidx appcompat Toolbar, so the layout must declare that class for this ID
      // or the cast throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout whose root has another type fails here after all
      // twelve lookups have succeeded.
      return new FragmentNinjaProfileBinding((FrameLayout) rootView, back, email, fname, heading,
          imageview, imageview1, lname, mobile, pbr, save, submitt, toolbar);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

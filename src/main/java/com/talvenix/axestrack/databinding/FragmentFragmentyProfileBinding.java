/*
 * Binds the fragment_fragmenty_profile layout, whose root is a RelativeLayout, to six typed child
 * views: an edit icon, a RoundedImageView, a progress bar and three text views. Both inflate
 * overloads delegate to bind. bind finds each id once, in order, and either builds the binding or
 * throws NullPointerException naming the first missing id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentFragmentyProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView edit;

  /**
   * The view with id image must be a RoundedImageView or a subclass. Otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final TextView proEmail;

  @NonNull
  public final TextView proName;

  @NonNull
  public final TextView proPhone;

  /**
   * Parameter order matches the argument order in bind, so a new view needs changes in both
   * places.
   */
  private FragmentFragmentyProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView edit,
      @NonNull RoundedImageView image, @NonNull ProgressBar pbr, @NonNull TextView proEmail,
      @NonNull TextView proName, @NonNull TextView proPhone) {
    this.rootView = rootView;
    this.edit = edit;
    this.image = image;
    this.pbr = pbr;
    this.proEmail = proEmail;
    this.proName = proName;
    this.proPhone = proPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params from it. With attachToRoot false, inflate
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_fragmenty_profile, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentyProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run edit, image, pbr, pro_email, pro_name, pro_phone. If edit and image are found
    // but pbr is not, id holds R.id.pbr when the break happens, and the message names pbr.
    missingId: {
      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.pro_email;
      TextView proEmail = rootView.findViewById(id);
      if (proEmail == null) {
        break missingId;
      }

      id = R.id.pro_name;
      TextView proName = rootView.findViewById(id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.pro_phone;
      TextView proPhone = rootView.findViewById(id);
      if (proPhone == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new FragmentFragmentyProfileBinding((RelativeLayout) rootView, edit, image, pbr,
          proEmail, proName, proPhone);
    }
    // Turns the numeric id into its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

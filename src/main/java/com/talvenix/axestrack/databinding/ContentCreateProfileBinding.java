/*
 * Binds the content_create_profile layout, a LinearLayout root, to typed references for eighteen
 * required child views. Both inflate overloads inflate the layout and pass it to bind, which can
 * also take an already inflated view. Most inputs appear twice: once as a TextInputEditText and
 * once as a plain EditText under the ID with a trailing 1. bind requires every one of them. It
 * walks the IDs in a fixed order, throws on the first one that is missing, and otherwise returns a
 * holder whose fields expose the found views.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ContentCreateProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText LastName;

  /**
   * Separate view from LastName under the Last_name1 ID; bind treats each of the pair as required,
   * so a layout with only one of them fails.
   */
  @NonNull
  public final EditText LastName1;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputEditText emailUser;

  @NonNull
  public final EditText emailUser1;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final EditText firstName1;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RoundedImageView imageview;

  @NonNull
  public final TextInputEditText number;

  @NonNull
  public final EditText number1;

  @NonNull
  public final TextInputEditText passwordUser;

  @NonNull
  public final EditText passwordUser1;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final TextInputEditText reenterpassword;

  @NonNull
  public final EditText reenterpassword1;

  @NonNull
  public final TextView submitt;

  @NonNull
  public final Button submitt1;

  private ContentCreateProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText LastName, @NonNull EditText LastName1, @NonNull ImageView back,
      @NonNull TextInputEditText emailUser, @NonNull EditText emailUser1,
      @NonNull TextInputEditText firstName, @NonNull EditText firstName1,
      @NonNull TextView heading, @NonNull RoundedImageView imageview,
      @NonNull TextInputEditText number, @NonNull EditText number1,
      @NonNull TextInputEditText passwordUser, @NonNull EditText passwordUser1,
      @NonNull ProgressBar pbr, @NonNull TextInputEditText reenterpassword,
      @NonNull EditText reenterpassword1, @NonNull TextView submitt, @NonNull Button submitt1) {
    this.rootView = rootView;
    this.LastName = LastName;
    this.LastName1 = LastName1;
    this.back = back;
    this.emailUser = emailUser;
    this.emailUser1 = emailUser1;
    this.firstName = firstName;
    this.firstName1 = firstName1;
    this.heading = heading;
    this.imageview = imageview;
    this.number = number;
    this.number1 = number1;
    this.passwordUser = passwordUser;
    this.passwordUser1 = passwordUser1;
    this.pbr = pbr;
    this.reenterpassword = reenterpassword;
    this.reenterpassword1 = reenterpassword1;
    this.submitt = submitt;
    this.submitt1 = submitt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated with no container to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens only through the explicit
    // addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.content_create_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCreateProfileBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // The checks run in the order Last_name, Last_name1, back, email_user and so on, capitalised
    // IDs first, and that order decides which ID is reported when several views are missing. For
    // example, if both back and pbr are absent, the break happens at back and id holds R.id.back.
    missingId: {
      id = R.id.Last_name;
      // The declared type must match the view's class, because the assignment from findViewById
      // casts the result; a view of another class under this ID throws ClassCastException instead
      // of reaching the missing-view error.
      TextInputEditText LastName = rootView.findViewById(id);
      if (LastName == null) {
        break missingId;
      }

      id = R.id.Last_name1;
      EditText LastName1 = rootView.findViewById(id);
      if (LastName1 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email_user;
      TextInputEditText emailUser = rootView.findViewById(id);
      if (emailUser == null) {
        break missingId;
      }

      id = R.id.email_user1;
      EditText emailUser1 = rootView.findViewById(id);
      if (emailUser1 == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name1;
      EditText firstName1 = rootView.findViewById(id);
      if (firstName1 == null) {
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

      id = R.id.number;
      TextInputEditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number1;
      EditText number1 = rootView.findViewById(id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.password_user;
      TextInputEditText passwordUser = rootView.findViewById(id);
      if (passwordUser == null) {
        break missingId;
      }

      id = R.id.password_user1;
      EditText passwordUser1 = rootView.findViewById(id);
      if (passwordUser1 == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.reenterpassword;
      TextInputEditText reenterpassword = rootView.findViewById(id);
      if (reenterpassword == null) {
        break missingId;
      }

      id = R.id.reenterpassword1;
      EditText reenterpassword1 = rootView.findViewById(id);
      if (reenterpassword1 == null) {
        break missingId;
      }

      id = R.id.submitt;
      TextView submitt = rootView.findViewById(id);
      if (submitt == null) {
        break missingId;
      }

      id = R.id.submitt1;
      Button submitt1 = rootView.findViewById(id);
      if (submitt1 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null views; the root cast throws
      // ClassCastException if the given view is not a LinearLayout.
      return new ContentCreateProfileBinding((LinearLayout) rootView, LastName, LastName1, back,
          emailUser, emailUser1, firstName, firstName1, heading, imageview, number, number1,
          passwordUser, passwordUser1, pbr, reenterpassword, reenterpassword1, submitt, submitt1);
    }
    // The full name in package:type/entry form is used, so the example above produces a message
    // ending id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

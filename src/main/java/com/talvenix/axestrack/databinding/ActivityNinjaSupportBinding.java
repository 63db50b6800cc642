/*
 * Gives typed access to the 21 views of the activity_ninja_support layout, a vertical LinearLayout
 * root that holds text inputs, labels, a Spinner, a Button, a ProgressBar, an ImageView and an
 * ObliqueView. inflate builds the tree and passes it to bind, or callers pass an existing tree to
 * bind directly. bind searches for each view by the R.id entry of the same name, in the same order
 * as the fields. It stops at the first one missing and throws with that id's resource name. Only
 * after all 21 are found does the private constructor store them in final fields.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityNinjaSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DescriptionTextView;

  /**
   * The only plain EditText among the inputs; the name, email and mobile inputs are
   * TextInputEditText, and each cast in bind must match the class the layout declares, or
   * ClassCastException follows.
   */
  @NonNull
  public final EditText DetailedProblemDescription;

  /**
   * Field names copy their ids exactly, including the capitalised starts and the uneven prefixes,
   * such as DialogEmailTextView beside DialogBoxMobileNumberTextView; renaming an id means
   * renaming the field and its lookup.
   */
  @NonNull
  public final TextInputEditText DialogBoxEmailEditText;

  @NonNull
  public final LinearLayout DialogBoxEmailTextViewlayout;

  @NonNull
  public final TextInputEditText DialogBoxMobileNumberEditText;

  @NonNull
  public final TextView DialogBoxMobileNumberTextView;

  @NonNull
  public final LinearLayout DialogBoxMobileNumberTextViewlayout;

  @NonNull
  public final TextInputEditText DialogBoxNameText;

  @NonNull
  public final LinearLayout DialogBoxNameTextViewlayout;

  @NonNull
  public final TextView DialogEmailTextView;

  @NonNull
  public final TextView DialogNameTextView;

  @NonNull
  public final Spinner ProblemTypeSpinner;

  @NonNull
  public final TextView ProblemTypeTextView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout btnLinearLayout1;

  @NonNull
  public final LinearLayout btnLinearLayout2;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout layoutspinner;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final Button registerButton;

  /**
   * Takes the root plus 21 views in field order. Many arguments share a type, such as eight
   * TextViews and six LinearLayouts, so a reordered call still compiles but silently binds fields
   * to the wrong views.
   */
  private ActivityNinjaSupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView DescriptionTextView, @NonNull EditText DetailedProblemDescription,
      @NonNull TextInputEditText DialogBoxEmailEditText,
      @NonNull LinearLayout DialogBoxEmailTextViewlayout,
      @NonNull TextInputEditText DialogBoxMobileNumberEditText,
      @NonNull TextView DialogBoxMobileNumberTextView,
      @NonNull LinearLayout DialogBoxMobileNumberTextViewlayout,
      @NonNull TextInputEditText DialogBoxNameText,
      @NonNull LinearLayout DialogBoxNameTextViewlayout, @NonNull TextView DialogEmailTextView,
      @NonNull TextView DialogNameTextView, @NonNull Spinner ProblemTypeSpinner,
      @NonNull TextView ProblemTypeTextView, @NonNull ImageView back,
      @NonNull LinearLayout btnLinearLayout1, @NonNull LinearLayout btnLinearLayout2,
      @NonNull TextView heading, @NonNull LinearLayout layoutspinner,
      @NonNull ObliqueView obliqueView2, @NonNull ProgressBar pbr, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.DescriptionTextView = DescriptionTextView;
    this.DetailedProblemDescription = DetailedProblemDescription;
    this.DialogBoxEmailEditText = DialogBoxEmailEditText;
    this.DialogBoxEmailTextViewlayout = DialogBoxEmailTextViewlayout;
    this.DialogBoxMobileNumberEditText = DialogBoxMobileNumberEditText;
    this.DialogBoxMobileNumberTextView = DialogBoxMobileNumberTextView;
    this.DialogBoxMobileNumberTextViewlayout = DialogBoxMobileNumberTextViewlayout;
    this.DialogBoxNameText = DialogBoxNameText;
    this.DialogBoxNameTextViewlayout = DialogBoxNameTextViewlayout;
    this.DialogEmailTextView = DialogEmailTextView;
    this.DialogNameTextView = DialogNameTextView;
    this.ProblemTypeSpinner = ProblemTypeSpinner;
    this.ProblemTypeTextView = ProblemTypeTextView;
    this.back = back;
    this.btnLinearLayout1 = btnLinearLayout1;
    this.btnLinearLayout2 = btnLinearLayout2;
    this.heading = heading;
    this.layoutspinner = layoutspinner;
    this.obliqueView2 = obliqueView2;
    this.pbr = pbr;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNinjaSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNinjaSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand only when asked, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ninja_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNinjaSupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup overwrites id before searching, so at a break id names the view that was
    // missing. For example, if both heading and registerButton are absent, the break comes at
    // heading and the message names only heading.
    missingId: {
      id = R.id.DescriptionTextView;
      TextView DescriptionTextView = (TextView) rootView.findViewById(id);
      if (DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.DetailedProblemDescription;
      EditText DetailedProblemDescription = (EditText) rootView.findViewById(id);
      if (DetailedProblemDescription == null) {
        break missingId;
      }

      id = R.id.DialogBoxEmailEditText;
      TextInputEditText DialogBoxEmailEditText = (TextInputEditText) rootView.findViewById(id);
      if (DialogBoxEmailEditText == null) {
        break missingId;
      }

      id = R.id.DialogBoxEmailTextViewlayout;
      LinearLayout DialogBoxEmailTextViewlayout = (LinearLayout) rootView.findViewById(id);
      if (DialogBoxEmailTextViewlayout == null) {
        break missingId;
      }

      id = R.id.DialogBoxMobileNumberEditText;
      TextInputEditText DialogBoxMobileNumberEditText = (TextInputEditText) rootView.findViewById(id);
      if (DialogBoxMobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.DialogBoxMobileNumberTextView;
      TextView DialogBoxMobileNumberTextView = (TextView) rootView.findViewById(id);
      if (DialogBoxMobileNumberTextView == null) {
        break missingId;
      }

      id = R.id.DialogBoxMobileNumberTextViewlayout;
      LinearLayout DialogBoxMobileNumberTextViewlayout = (LinearLayout) rootView.findViewById(id);
      if (DialogBoxMobileNumberTextViewlayout == null) {
        break missingId;
      }

      id = R.id.DialogBoxNameText;
      TextInputEditText DialogBoxNameText = (TextInputEditText) rootView.findViewById(id);
      if (DialogBoxNameText == null) {
        break missingId;
      }

      id = R.id.DialogBoxNameTextViewlayout;
      LinearLayout DialogBoxNameTextViewlayout = (LinearLayout) rootView.findViewById(id);
      if (DialogBoxNameTextViewlayout == null) {
        break missingId;
      }

      id = R.id.DialogEmailTextView;
      TextView DialogEmailTextView = (TextView) rootView.findViewById(id);
      if (DialogEmailTextView == null) {
        break missingId;
      }

      id = R.id.DialogNameTextView;
      TextView DialogNameTextView = (TextView) rootView.findViewById(id);
      if (DialogNameTextView == null) {
        break missingId;
      }

      id = R.id.ProblemTypeSpinner;
      Spinner ProblemTypeSpinner = (Spinner) rootView.findViewById(id);
      if (ProblemTypeSpinner == null) {
        break missingId;
      }

      id = R.id.ProblemTypeTextView;
      TextView ProblemTypeTextView = (TextView) rootView.findViewById(id);
      if (ProblemTypeTextView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnLinearLayout1;
      LinearLayout btnLinearLayout1 = (LinearLayout) rootView.findViewById(id);
      if (btnLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.btnLinearLayout2;
      LinearLayout btnLinearLayout2 = (LinearLayout) rootView.findViewById(id);
      if (btnLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = (TextView) rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.layoutspinner;
      LinearLayout layoutspinner = (LinearLayout) rootView.findViewById(id);
      if (layoutspinner == null) {
        break missingId;
      }

      id = R.id.obliqueView2;
      // Like every lookup here, a view found under this id but of the wrong class throws
      // ClassCastException rather than the missing-view message.
      ObliqueView obliqueView2 = (ObliqueView) rootView.findViewById(id);
      if (obliqueView2 == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = (ProgressBar) rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = (Button) rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view; arguments follow the constructor's
      // parameter order exactly.
      return new ActivityNinjaSupportBinding((LinearLayout) rootView, DescriptionTextView,
          DetailedProblemDescription, DialogBoxEmailEditText, DialogBoxEmailTextViewlayout,
          DialogBoxMobileNumberEditText, DialogBoxMobileNumberTextView,
          DialogBoxMobileNumberTextViewlayout, DialogBoxNameText, DialogBoxNameTextViewlayout,
          DialogEmailTextView, DialogNameTextView, ProblemTypeSpinner, ProblemTypeTextView, back,
          btnLinearLayout1, btnLinearLayout2, heading, layoutspinner, obliqueView2, pbr,
          registerButton);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

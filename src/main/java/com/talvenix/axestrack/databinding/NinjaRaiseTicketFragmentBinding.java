/*
 * Wraps the ninja_raise_ticket_fragment layout in an object that holds a final, typed reference to
 * its root LinearLayout and to each view the screen works with, so callers use fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind is
 * the only path to the private constructor. It resolves every id in a fixed order and either
 * returns a binding whose fields are all non-null or throws an exception naming the first id it
 * could not resolve.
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

/**
 * Holds no state beyond the view references, so two bindings made from the same root view point at
 * the same view objects.
 */
public final class NinjaRaiseTicketFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DescriptionTextView;

  @NonNull
  public final EditText DetailedProblemDescription;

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
   * Private so that every instance passes through bind's null checks first; the parameters come in
   * the same order in which bind looks the views up.
   */
  private NinjaRaiseTicketFragmentBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so LayoutInflater has no container to build LayoutParams from and the
   * root's layout_ attributes are not applied; use the three-argument form when the parent is
   * known.
   */
  @NonNull
  public static NinjaRaiseTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is added with parent.addView
   * directly; with a null parent and false this behaves like the one-argument form.
   */
  @NonNull
  public static NinjaRaiseTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than the parent; the
    // parent is still given so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.ninja_raise_ticket_fragment, parent, false);
    // Adding the view here gives the same placement as letting the inflater attach it, while
    // keeping root available for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NinjaRaiseTicketFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    // Each step writes its id before calling findViewById, so a break always reports the view that
    // failed; findViewById also checks rootView itself, and if an id repeats it returns the first
    // match in its depth-first search.
    missingId: {
      id = R.id.DescriptionTextView;
      TextView DescriptionTextView = rootView.findViewById(id);
      // Lookups stop at the first missing view, so later ids are never searched; if both
      // DescriptionTextView and registerButton are absent, only DescriptionTextView is reported.
      if (DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.DetailedProblemDescription;
      EditText DetailedProblemDescription = rootView.findViewById(id);
      if (DetailedProblemDescription == null) {
        break missingId;
      }

      id = R.id.DialogBoxEmailEditText;
      TextInputEditText DialogBoxEmailEditText = rootView.findViewById(id);
      if (DialogBoxEmailEditText == null) {
        break missingId;
      }

      id = R.id.DialogBoxEmailTextViewlayout;
      LinearLayout DialogBoxEmailTextViewlayout = rootView.findViewById(id);
      if (DialogBoxEmailTextViewlayout == null) {
        break missingId;
      }

      id = R.id.DialogBoxMobileNumberEditText;
      TextInputEditText DialogBoxMobileNumberEditText = rootView.findViewById(id);
      if (DialogBoxMobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.DialogBoxMobileNumberTextView;
      TextView DialogBoxMobileNumberTextView = rootView.findViewById(id);
      if (DialogBoxMobileNumberTextView == null) {
        break missingId;
      }

      id = R.id.DialogBoxMobileNumberTextViewlayout;
      LinearLayout DialogBoxMobileNumberTextViewlayout = rootView.findViewById(id);
      if (DialogBoxMobileNumberTextViewlayout == null) {
        break missingId;
      }

      id = R.id.DialogBoxNameText;
      TextInputEditText DialogBoxNameText = rootView.findViewById(id);
      if (DialogBoxNameText == null) {
        break missingId;
      }

      id = R.id.DialogBoxNameTextViewlayout;
      LinearLayout DialogBoxNameTextViewlayout = rootView.findViewById(id);
      if (DialogBoxNameTextViewlayout == null) {
        break missingId;
      }

      id = R.id.DialogEmailTextView;
      TextView DialogEmailTextView = rootView.findViewById(id);
      if (DialogEmailTextView == null) {
        break missingId;
      }

      id = R.id.DialogNameTextView;
      TextView DialogNameTextView = rootView.findViewById(id);
      if (DialogNameTextView == null) {
        break missingId;
      }

      id = R.id.ProblemTypeSpinner;
      Spinner ProblemTypeSpinner = rootView.findViewById(id);
      if (ProblemTypeSpinner == null) {
        break missingId;
      }

      id = R.id.ProblemTypeTextView;
      TextView ProblemTypeTextView = rootView.findViewById(id);
      if (ProblemTypeTextView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnLinearLayout1;
      LinearLayout btnLinearLayout1 = rootView.findViewById(id);
      if (btnLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.btnLinearLayout2;
      LinearLayout btnLinearLayout2 = rootView.findViewById(id);
      if (btnLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.layoutspinner;
      LinearLayout layoutspinner = rootView.findViewById(id);
      if (layoutspinner == null) {
        break missingId;
      }

      id = R.id.obliqueView2;
      ObliqueView obliqueView2 = rootView.findViewById(id);
      if (obliqueView2 == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout, for example when bind is given a view from another layout.
      return new NinjaRaiseTicketFragmentBinding((LinearLayout) rootView, DescriptionTextView,
          DetailedProblemDescription, DialogBoxEmailEditText, DialogBoxEmailTextViewlayout,
          DialogBoxMobileNumberEditText, DialogBoxMobileNumberTextView,
          DialogBoxMobileNumberTextViewlayout, DialogBoxNameText, DialogBoxNameTextViewlayout,
          DialogEmailTextView, DialogNameTextView, ProblemTypeSpinner, ProblemTypeTextView, back,
          btnLinearLayout1, btnLinearLayout2, heading, layoutspinner, obliqueView2, pbr,
          registerButton);
    }
    // getResourceName turns the numeric id back into its package:type/entry form; a missing
    // registerButton gives a message ending in ":id/registerButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

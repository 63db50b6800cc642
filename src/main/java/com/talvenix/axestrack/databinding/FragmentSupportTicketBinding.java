/*
 * Binds the support ticket form layout to typed fields. inflate turns the layout resource into a
 * view tree without attaching it, optionally adds it to a parent, and hands the root to bind. bind
 * looks up eleven child views by id in a fixed order. Only when every one is found does it cast
 * the root to FrameLayout and build the holder; the first absent id aborts with a
 * NullPointerException naming that id. Callers then read the widgets through the public final
 * fields and the root through getRoot, with no further lookups.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Instances come only from bind, since the constructor is private, so every field refers to a view
 * found under the same rootView.
 */
public final class FragmentSupportTicketBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree. bind casts it to FrameLayout only after all lookups
   * succeed, so a root of another type fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView DescriptionTextView;

  @NonNull
  public final EditText DetailedProblemDescription;

  @NonNull
  public final EditText DialogBoxMobileNumberEditText;

  @NonNull
  public final TextView DialogBoxMobileNumberTextView;

  @NonNull
  public final LinearLayout DialogBoxMobileNumberTextViewlayout;

  @NonNull
  public final Spinner ProblemTypeSpinner;

  @NonNull
  public final TextView ProblemTypeTextView;

  @NonNull
  public final LinearLayout btnLinearLayout1;

  @NonNull
  public final LinearLayout btnLinearLayout2;

  @NonNull
  public final LinearLayout layoutspinner;

  @NonNull
  public final Button registerButton;

  private FragmentSupportTicketBinding(@NonNull FrameLayout rootView,
      @NonNull TextView DescriptionTextView, @NonNull EditText DetailedProblemDescription,
      @NonNull EditText DialogBoxMobileNumberEditText,
      @NonNull TextView DialogBoxMobileNumberTextView,
      @NonNull LinearLayout DialogBoxMobileNumberTextViewlayout,
      @NonNull Spinner ProblemTypeSpinner, @NonNull TextView ProblemTypeTextView,
      @NonNull LinearLayout btnLinearLayout1, @NonNull LinearLayout btnLinearLayout2,
      @NonNull LinearLayout layoutspinner, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.DescriptionTextView = DescriptionTextView;
    this.DetailedProblemDescription = DetailedProblemDescription;
    this.DialogBoxMobileNumberEditText = DialogBoxMobileNumberEditText;
    this.DialogBoxMobileNumberTextView = DialogBoxMobileNumberTextView;
    this.DialogBoxMobileNumberTextViewlayout = DialogBoxMobileNumberTextViewlayout;
    this.ProblemTypeSpinner = ProblemTypeSpinner;
    this.ProblemTypeTextView = ProblemTypeTextView;
    this.btnLinearLayout1 = btnLinearLayout1;
    this.btnLinearLayout2 = btnLinearLayout2;
    this.layoutspinner = layoutspinner;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the result stays detached, and the root's layout
    // parameters from the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_support_ticket, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // break missingId leaves this block with id still holding the failed lookup. The normal path
    // returns from inside the block, so the code after it runs only when a view is absent.
    missingId: {
      // findViewById searches rootView and all its descendants, so each view may sit at any depth.
      // A view whose class does not match the declared local type throws ClassCastException at the
      // assignment.
      id = R.id.DescriptionTextView;
      TextView DescriptionTextView = rootView.findViewById(id);
      if (DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.DetailedProblemDescription;
      EditText DetailedProblemDescription = rootView.findViewById(id);
      if (DetailedProblemDescription == null) {
        break missingId;
      }

      id = R.id.DialogBoxMobileNumberEditText;
      EditText DialogBoxMobileNumberEditText = rootView.findViewById(id);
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

      id = R.id.layoutspinner;
      LinearLayout layoutspinner = rootView.findViewById(id);
      if (layoutspinner == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new FragmentSupportTicketBinding((FrameLayout) rootView, DescriptionTextView,
          DetailedProblemDescription, DialogBoxMobileNumberEditText, DialogBoxMobileNumberTextView,
          DialogBoxMobileNumberTextViewlayout, ProblemTypeSpinner, ProblemTypeTextView,
          btnLinearLayout1, btnLinearLayout2, layoutspinner, registerButton);
    }
    // Example: if the layout lacked DetailedProblemDescription, the first lookup passes and id is
    // left at R.id.DetailedProblemDescription. The message then ends with a name of the form
    // package:id/DetailedProblemDescription. This String shares its name with the label, which
    // Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the cutom_state layout: a RelativeLayout root with two
 * Buttons, an EditText and a TextView. Both inflate overloads hand the new root to bind, which is
 * also public for roots inflated elsewhere. bind checks the four ids in order and returns an
 * immutable instance or throws, naming the first absent view.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class CutomStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button CancelState;

  @NonNull
  public final EditText StateEditText;

  @NonNull
  public final TextView StateTextView;

  @NonNull
  public final Button SubmitOk;

  private CutomStateBinding(@NonNull RelativeLayout rootView, @NonNull Button CancelState,
      @NonNull EditText StateEditText, @NonNull TextView StateTextView,
      @NonNull Button SubmitOk) {
    this.rootView = rootView;
    this.CancelState = CancelState;
    this.StateEditText = StateEditText;
    this.StateTextView = StateTextView;
    this.SubmitOk = SubmitOk;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutomStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutomStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; a parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.cutom_state, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutomStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.CancelState;
      Button CancelState = rootView.findViewById(id);
      if (CancelState == null) {
        break missingId;
      }

      id = R.id.StateEditText;
      EditText StateEditText = rootView.findViewById(id);
      if (StateEditText == null) {
        break missingId;
      }

      id = R.id.StateTextView;
      TextView StateTextView = rootView.findViewById(id);
      if (StateTextView == null) {
        break missingId;
      }

      id = R.id.SubmitOk;
      Button SubmitOk = rootView.findViewById(id);
      if (SubmitOk == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views; the root must be a RelativeLayout or
      // the cast throws.
      return new CutomStateBinding((RelativeLayout) rootView, CancelState, StateEditText,
          StateTextView, SubmitOk);
    }
    // With CancelState present but StateEditText absent, id is left at R.id.StateEditText and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

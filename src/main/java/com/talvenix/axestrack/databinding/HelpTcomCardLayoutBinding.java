/*
 * Binds the help_tcom_card_layout views to typed fields. inflate builds the view tree and passes
 * the root to bind. bind looks up Query, Solutions and reply in that order and returns a binding
 * only when all three exist. The first one missing ends the lookups with a NullPointerException
 * that names it.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class HelpTcomCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Query;

  @NonNull
  public final TextView Solutions;

  @NonNull
  public final FrameLayout reply;

  /**
   * Private; instances come only from bind, so the three child fields are never null.
   */
  private HelpTcomCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Query,
      @NonNull TextView Solutions, @NonNull FrameLayout reply) {
    this.rootView = rootView;
    this.Query = Query;
    this.Solutions = Solutions;
    this.reply = reply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpTcomCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpTcomCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; a true value with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.help_tcom_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpTcomCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If Query is present but Solutions and reply are both missing, the break after the Solutions
    // lookup leaves id at R.id.Solutions, so reply is never checked or named.
    missingId: {
      id = R.id.Query;
      TextView Query = rootView.findViewById(id);
      if (Query == null) {
        break missingId;
      }

      id = R.id.Solutions;
      TextView Solutions = rootView.findViewById(id);
      if (Solutions == null) {
        break missingId;
      }

      id = R.id.reply;
      FrameLayout reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all three
      // children were found.
      return new HelpTcomCardLayoutBinding((LinearLayout) rootView, Query, Solutions, reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the support home layout, whose top view is a LinearLayout, to typed fields for a back
 * image, heading text, an ObliqueView, a progress bar and two ticket rows. Both inflate methods
 * build the tree from R.layout.fragment_support_home and return bind's result; bind looks up the
 * six views by id in order and either builds the instance or throws with the name of the first
 * missing id.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentSupportHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView heading;

  /**
   * ObliqueView comes from the ak.sh.ay.oblique library; a view of another type under the id
   * obliqueView2 would fail at its lookup with ClassCastException.
   */
  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ProgressBar pbr;

  /**
   * raiseTicket and ticketStatus come from the ids raise_ticket and ticket_status; both are held
   * as LinearLayouts, so bind fails with ClassCastException if either becomes a view that is not a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout raiseTicket;

  @NonNull
  public final LinearLayout ticketStatus;

  private FragmentSupportHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView heading, @NonNull ObliqueView obliqueView2, @NonNull ProgressBar pbr,
      @NonNull LinearLayout raiseTicket, @NonNull LinearLayout ticketStatus) {
    this.rootView = rootView;
    this.back = back;
    this.heading = heading;
    this.obliqueView2 = obliqueView2;
    this.pbr = pbr;
    this.raiseTicket = raiseTicket;
    this.ticketStatus = ticketStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly
   * after inflating.
   */
  @NonNull
  public static FragmentSupportHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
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

      id = R.id.raise_ticket;
      LinearLayout raiseTicket = rootView.findViewById(id);
      if (raiseTicket == null) {
        break missingId;
      }

      id = R.id.ticket_status;
      LinearLayout ticketStatus = rootView.findViewById(id);
      if (ticketStatus == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six lookups pass, so a root of another
      // type surfaces here as ClassCastException rather than as the missing-view error.
      return new FragmentSupportHomeBinding((LinearLayout) rootView, back, heading, obliqueView2,
          pbr, raiseTicket, ticketStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

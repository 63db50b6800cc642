/*
 * Binds the fragment_ticket_status layout to typed fields. inflate creates the view tree from that
 * layout, can add it to a parent, and hands it to bind. bind looks up every required child by id
 * and builds the holder. bind can also be called on its own with a view tree that was already
 * inflated. If an id is absent, bind stops at the first missing one and throws a
 * NullPointerException that names it, so a returned holder has no null field.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentTicketStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout btnLinearLayout2;

  @NonNull
  public final TextView calfromtxt;

  @NonNull
  public final ImageView calimg;

  @NonNull
  public final ImageView caltoimg;

  @NonNull
  public final TextView caltotxt;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView recyclerTicket;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Button submitTicket;

  @NonNull
  public final TextView timefromtxt;

  @NonNull
  public final TextView timetotxt;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every view
   * has been found.
   */
  private FragmentTicketStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout btnLinearLayout2, @NonNull TextView calfromtxt,
      @NonNull ImageView calimg, @NonNull ImageView caltoimg, @NonNull TextView caltotxt,
      @NonNull TextView heading, @NonNull ObliqueView obliqueView2, @NonNull ProgressBar pbr,
      @NonNull RecyclerView recyclerTicket, @NonNull Spinner spinner,
      @NonNull Button submitTicket, @NonNull TextView timefromtxt, @NonNull TextView timetotxt) {
    this.rootView = rootView;
    this.back = back;
    this.btnLinearLayout2 = btnLinearLayout2;
    this.calfromtxt = calfromtxt;
    this.calimg = calimg;
    this.caltoimg = caltoimg;
    this.caltotxt = caltotxt;
    this.heading = heading;
    this.obliqueView2 = obliqueView2;
    this.pbr = pbr;
    this.recyclerTicket = recyclerTicket;
    this.spinner = spinner;
    this.submitTicket = submitTicket;
    this.timefromtxt = timefromtxt;
    this.timetotxt = timetotxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place getRoot() into a
   * container.
   */
  @NonNull
  public static FragmentTicketStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true it would return
    // parent instead of the inflated root, and bind would then search and cast the wrong view.
    // parent is still passed so that layout parameters can be made for the root.
    View root = inflater.inflate(R.layout.fragment_ticket_status, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and all its descendants, so the required views may sit at
   * any depth under the root.
   */
  @NonNull
  public static FragmentTicketStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. A full
    // run returns from inside the block, so the code after it runs only on a miss. For example, if
    // back is found but btnLinearLayout2 is not, id is R.id.btnLinearLayout2 when the block exits,
    // and the message names that id.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnLinearLayout2;
      LinearLayout btnLinearLayout2 = rootView.findViewById(id);
      if (btnLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.calfromtxt;
      TextView calfromtxt = rootView.findViewById(id);
      if (calfromtxt == null) {
        break missingId;
      }

      id = R.id.calimg;
      ImageView calimg = rootView.findViewById(id);
      if (calimg == null) {
        break missingId;
      }

      id = R.id.caltoimg;
      ImageView caltoimg = rootView.findViewById(id);
      if (caltoimg == null) {
        break missingId;
      }

      id = R.id.caltotxt;
      TextView caltotxt = rootView.findViewById(id);
      if (caltotxt == null) {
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

      id = R.id.recycler_ticket;
      RecyclerView recyclerTicket = rootView.findViewById(id);
      if (recyclerTicket == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submit_ticket;
      Button submitTicket = rootView.findViewById(id);
      if (submitTicket == null) {
        break missingId;
      }

      id = R.id.timefromtxt;
      TextView timefromtxt = rootView.findViewById(id);
      if (timefromtxt == null) {
        break missingId;
      }

      id = R.id.timetotxt;
      TextView timetotxt = rootView.findViewById(id);
      if (timetotxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every id was found.
      return new FragmentTicketStatusBinding((LinearLayout) rootView, back, btnLinearLayout2,
          calfromtxt, calimg, caltoimg, caltotxt, heading, obliqueView2, pbr, recyclerTicket,
          spinner, submitTicket, timefromtxt, timetotxt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

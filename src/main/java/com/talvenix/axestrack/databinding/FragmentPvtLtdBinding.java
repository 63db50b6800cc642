/*
 * Binds the fragment_pvt_ltd layout, whose root is a RelativeLayout, to nine typed view fields,
 * among them the EditTexts gst and pan, the RadioButtons yes and no, a RecyclerView and an
 * appcompat Toolbar. Either inflate overload inflates the layout detached, attaches it only on
 * request and then hands it to bind. bind resolves the IDs one at a time and builds the object
 * only when none is missing, so every field is non-null for the life of the binding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentPvtLtdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText gst;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView next;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final EditText pan;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton yes;

  private FragmentPvtLtdBinding(@NonNull RelativeLayout rootView, @NonNull EditText gst,
      @NonNull TextView msg, @NonNull TextView next, @NonNull RadioButton no, @NonNull EditText pan,
      @NonNull ProgressBar pbr, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.gst = gst;
    this.msg = msg;
    this.next = next;
    this.no = no;
    this.pan = pan;
    this.pbr = pbr;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPvtLtdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is neither given
    // parent-derived layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPvtLtdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies the layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_pvt_ltd, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPvtLtdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The IDs are tried in a fixed order: gst, msg, next, no, pan, pbr, recyclerView, toolbar,
    // yes. If both pan and yes are absent, the break happens at pan, so only pan is reported.
    missingId: {
      id = R.id.gst;
      EditText gst = rootView.findViewById(id);
      if (gst == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.no;
      RadioButton no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.pan;
      EditText pan = rootView.findViewById(id);
      if (pan == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout for this cast to succeed. A different root type
      // fails with a ClassCastException even when all nine IDs are present.
      return new FragmentPvtLtdBinding((RelativeLayout) rootView, gst, msg, next, no, pan, pbr,
          recyclerView, toolbar, yes);
    }
    // The message uses the full resource name, for example "com.talvenix.axestrack:id/gst".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

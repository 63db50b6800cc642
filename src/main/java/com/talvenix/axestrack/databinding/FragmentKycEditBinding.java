/*
 * Binds the twelve child views of the fragment_kyc__edit layout, under a RelativeLayout root, to
 * public final fields so callers use them without repeated lookups. inflate either returns a
 * detached tree or adds it to the given parent, and in both cases hands the root to bind. bind
 * resolves every id in a fixed order and constructs the binding only when all of them are present.
 * A missing id ends the lookup at once and surfaces as a NullPointerException carrying that id's
 * resource name.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentKycEditBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot(), typed as RelativeLayout rather
   * than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText aadhar;

  @NonNull
  public final LinearLayout companyTextDataView;

  @NonNull
  public final EditText gst;

  @NonNull
  public final FrameLayout indContainer;

  @NonNull
  public final TextView msg;

  @NonNull
  public final EditText pan;

  @NonNull
  public final EditText panInd;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  private FragmentKycEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText aadhar,
      @NonNull LinearLayout companyTextDataView, @NonNull EditText gst,
      @NonNull FrameLayout indContainer, @NonNull TextView msg, @NonNull EditText pan,
      @NonNull EditText panInd, @NonNull ProgressBar pbr, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull TextView save, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aadhar = aadhar;
    this.companyTextDataView = companyTextDataView;
    this.gst = gst;
    this.indContainer = indContainer;
    this.msg = msg;
    this.pan = pan;
    this.panInd = panInd;
    this.pbr = pbr;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the returned view equal to the
    // layout root. If the parent is null, addView cannot run, so attachToParent must then be
    // false.
    View root = inflater.inflate(R.layout.fragment_kyc__edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent, only the first of them,
      // starting from aadhar, is reported.
      id = R.id.aadhar;
      EditText aadhar = rootView.findViewById(id);
      if (aadhar == null) {
        break missingId;
      }

      id = R.id.company_text_data_view;
      LinearLayout companyTextDataView = rootView.findViewById(id);
      if (companyTextDataView == null) {
        break missingId;
      }

      id = R.id.gst;
      EditText gst = rootView.findViewById(id);
      if (gst == null) {
        break missingId;
      }

      id = R.id.ind_container;
      FrameLayout indContainer = rootView.findViewById(id);
      if (indContainer == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.pan;
      EditText pan = rootView.findViewById(id);
      if (pan == null) {
        break missingId;
      }

      id = R.id.pan_ind;
      EditText panInd = rootView.findViewById(id);
      if (panInd == null) {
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

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout. Passing another root type to
      // bind throws ClassCastException even when every child is found.
      return new FragmentKycEditBinding((RelativeLayout) rootView, aadhar, companyTextDataView, gst,
          indContainer, msg, pan, panInd, pbr, recyclerView, recyclerView2, save, toolbar);
    }
    // getResourceName resolves the stored id to its package:id/entry name. For example, a missing
    // gst view yields a message ending in id/gst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

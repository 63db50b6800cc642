/*
 * Gives typed access to the fragment_kyc_individual layout under a RelativeLayout root. It exposes
 * two EditTexts (aadhar and pan), a progress bar, a RecyclerView, a Fresco SimpleDraweeView, a
 * save TextView and an AppCompat Toolbar. inflate builds the tree and passes its root to bind.
 * bind checks each of the seven ids in turn and creates the binding only once all are found,
 * otherwise it throws a NullPointerException with the missing id's name.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentKycIndividualBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText aadhar;

  @NonNull
  public final EditText pan;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleDraweeView roundediv;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  private FragmentKycIndividualBinding(@NonNull RelativeLayout rootView, @NonNull EditText aadhar,
      @NonNull EditText pan, @NonNull ProgressBar pbr, @NonNull RecyclerView recyclerView,
      @NonNull SimpleDraweeView roundediv, @NonNull TextView save, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aadhar = aadhar;
    this.pan = pan;
    this.pbr = pbr;
    this.recyclerView = recyclerView;
    this.roundediv = roundediv;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kyc_individual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycIndividualBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aadhar;
      EditText aadhar = rootView.findViewById(id);
      if (aadhar == null) {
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

      id = R.id.roundediv;
      // roundediv is found like any other view; only the declared type differs, and a type
      // mismatch throws ClassCastException at the assignment.
      SimpleDraweeView roundediv = rootView.findViewById(id);
      if (roundediv == null) {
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

      // Constructed only after all seven lookups succeed, so every public field is non-null,
      // matching the @NonNull annotations.
      return new FragmentKycIndividualBinding((RelativeLayout) rootView, aadhar, pan, pbr,
          recyclerView, roundediv, save, toolbar);
    }
    // The first failing id becomes its full resource name in the message, for example R.id.save
    // when only save is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

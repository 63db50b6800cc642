/*
 * Wraps the fragment_adapter layout, whose root is itself the CardView exposed as cardView, so
 * binding needs no child lookups. inflate builds the tree and passes its root to bind, which
 * checks it for null, casts it, and stores it twice.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, so cardView and getRoot() always refer to one view.
   */
  @NonNull
  public final CardView cardView;

  private FragmentAdapterBinding(@NonNull CardView rootView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdapterBinding bind(@NonNull View rootView) {
    // Needed because no child lookup can fail here: casting null succeeds in Java, so without this
    // test a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    CardView cardView = (CardView) rootView;

    return new FragmentAdapterBinding((CardView) rootView, cardView);
  }
}

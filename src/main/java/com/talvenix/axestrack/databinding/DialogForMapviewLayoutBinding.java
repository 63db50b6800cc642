/*
 * Wraps a CardView-rooted dialog_for_mapview_layout tree and exposes six of its views: imgSearch,
 * plot, a RecyclerView, the rlSearch container, the search EditText and a Toolbar. inflate creates
 * the tree, optionally adds it to a parent, and delegates to bind. bind resolves the ids in a
 * fixed order and stops at the first absent one, so a returned holder has all six fields set and
 * is never partly bound.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class DialogForMapviewLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView plot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar toolbar;

  private DialogForMapviewLayoutBinding(@NonNull CardView rootView, @NonNull ImageView imgSearch,
      @NonNull TextView plot, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull EditText search, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.plot = plot;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForMapviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so no parent supplies layout params and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForMapviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below; with attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_for_mapview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForMapviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.plot;
      TextView plot = rootView.findViewById(id);
      if (plot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogForMapviewLayoutBinding((CardView) rootView, imgSearch, plot, recyclerView,
          rlSearch, search, toolbar);
    }
    // id keeps the value of the step that broke out. With imgSearch, plot and recyclerView present
    // but rlSearch absent, it is R.id.rlSearch, and search and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

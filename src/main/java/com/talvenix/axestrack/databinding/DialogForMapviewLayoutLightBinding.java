/*
 * Exposes six views of a CardView-rooted dialog_for_mapview_layout_light tree, imgSearch, plot,
 * recyclerView, rlSearch, search and toolbar, under the same ids DialogForMapviewLayoutBinding
 * uses. The inflate overloads only create the tree and optionally attach it. bind does every
 * lookup in declaration order and throws a NullPointerException naming the first missing id rather
 * than return a holder with a null field.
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

public final class DialogForMapviewLayoutLightBinding implements ViewBinding {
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

  private DialogForMapviewLayoutLightBinding(@NonNull CardView rootView,
      @NonNull ImageView imgSearch, @NonNull TextView plot, @NonNull RecyclerView recyclerView,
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
  public static DialogForMapviewLayoutLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForMapviewLayoutLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build fitting layout params; attaching happens
    // only through addView, which throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_for_mapview_layout_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForMapviewLayoutLightBinding bind(@NonNull View rootView) {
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

      // Every lookup has succeeded by this point; the cast requires the root passed to bind to be
      // a CardView, otherwise ClassCastException.
      return new DialogForMapviewLayoutLightBinding((CardView) rootView, imgSearch, plot,
          recyclerView, rlSearch, search, toolbar);
    }
    // getResourceName yields the name in package:type/entry form, so a missing toolbar gives a
    // message ending in id/toolbar after the five earlier lookups have all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the buy_products layout: a LinearLayout root holding the bp_kms, bp_location and sp_title
 * TextViews and the likePost and sp_iv ImageViews. inflate builds the tree and hands it to bind.
 * bind finds those five children by id in a fixed order and either returns an instance or throws a
 * NullPointerException naming the first absent id. llv is not looked up, because it is the root
 * itself.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class BuyProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bpKms;

  @NonNull
  public final TextView bpLocation;

  @NonNull
  public final ImageView likePost;

  /**
   * Same LinearLayout as rootView, so llv and getRoot return one object.
   */
  @NonNull
  public final LinearLayout llv;

  @NonNull
  public final ImageView spIv;

  @NonNull
  public final TextView spTitle;

  private BuyProductsBinding(@NonNull LinearLayout rootView, @NonNull TextView bpKms,
      @NonNull TextView bpLocation, @NonNull ImageView likePost, @NonNull LinearLayout llv,
      @NonNull ImageView spIv, @NonNull TextView spTitle) {
    this.rootView = rootView;
    this.bpKms = bpKms;
    this.bpLocation = bpLocation;
    this.likePost = likePost;
    this.llv = llv;
    this.spIv = spIv;
    this.spTitle = spTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root; parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.buy_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyProductsBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Lookup order is bp_kms, bp_location, likePost, sp_iv, sp_title. If bp_location and sp_title
    // were both absent, bp_location would be reported, since it is reached first.
    missingId: {
      id = R.id.bp_kms;
      TextView bpKms = rootView.findViewById(id);
      if (bpKms == null) {
        break missingId;
      }

      id = R.id.bp_location;
      TextView bpLocation = rootView.findViewById(id);
      if (bpLocation == null) {
        break missingId;
      }

      id = R.id.likePost;
      ImageView likePost = rootView.findViewById(id);
      if (likePost == null) {
        break missingId;
      }

      // Taken from the root between lookups. Because no search is involved it can never trigger
      // the missing-id path, but a root that is not a LinearLayout throws ClassCastException here,
      // before sp_iv is checked.
      LinearLayout llv = (LinearLayout) rootView;

      id = R.id.sp_iv;
      ImageView spIv = rootView.findViewById(id);
      if (spIv == null) {
        break missingId;
      }

      id = R.id.sp_title;
      TextView spTitle = rootView.findViewById(id);
      if (spTitle == null) {
        break missingId;
      }

      // Reached only when all five searched views were found.
      return new BuyProductsBinding((LinearLayout) rootView, bpKms, bpLocation, likePost, llv, spIv,
          spTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets an instance with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

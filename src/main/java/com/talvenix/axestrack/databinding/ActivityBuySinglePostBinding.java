/*
 * Gives typed access to the views of the activity_buy_single_post layout. Callers either inflate
 * the layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated tree straight to bind. bind looks up fourteen views by id in a fixed order and stops at
 * the first one it cannot find, so a binding that gets built holds a non-null reference to all
 * fourteen plus the root. The root has to be a CoordinatorLayout, because bind casts it to one and
 * getRoot returns it as that type.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityBuySinglePostBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get back exactly the tree that was
   * handed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView brandNTitle;

  @NonNull
  public final TextView details;

  @NonNull
  public final GridView gv;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView interested;

  @NonNull
  public final ImageView like;

  @NonNull
  public final RelativeLayout llv;

  @NonNull
  public final TextView location;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView price;

  @NonNull
  public final FloatingActionButton share;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView wishFlagTv;

  /**
   * Private so that instances come only from bind, which has already checked each reference it
   * passes here. Several parameters share the TextView type, so swapping two of them in the call
   * from bind would still compile but would wire a field to the wrong view. The order here must
   * match that call.
   */
  private ActivityBuySinglePostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView brandNTitle, @NonNull TextView details,
      @NonNull GridView gv, @NonNull CircleIndicator indicator, @NonNull TextView interested,
      @NonNull ImageView like, @NonNull RelativeLayout llv, @NonNull TextView location,
      @NonNull ViewPager pager, @NonNull TextView price, @NonNull FloatingActionButton share,
      @NonNull Toolbar toolbar, @NonNull TextView wishFlagTv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.brandNTitle = brandNTitle;
    this.details = details;
    this.gv = gv;
    this.indicator = indicator;
    this.interested = interested;
    this.like = like;
    this.llv = llv;
    this.location = location;
    this.pager = pager;
    this.price = price;
    this.share = share;
    this.toolbar = toolbar;
    this.wishFlagTv = wishFlagTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the inflater has no container to
   * build layout params for the root from.
   */
  @NonNull
  public static ActivityBuySinglePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySinglePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater on purpose. The parent is used only to build the root's
    // layout params, and attaching is done by hand below, so bind receives the layout's own root
    // rather than the parent. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_buy_single_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order only affects which id the error names. If both pager and price are absent,
   * checking stops at pager, since pager comes first, and the exception names pager's resource.
   */
  @NonNull
  public static ActivityBuySinglePostBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id that was looked up last as missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.brandNTitle;
      TextView brandNTitle = (TextView) rootView.findViewById(id);
      if (brandNTitle == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = (TextView) rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.gv;
      GridView gv = (GridView) rootView.findViewById(id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = (CircleIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.interested;
      TextView interested = (TextView) rootView.findViewById(id);
      if (interested == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = (ImageView) rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.llv;
      RelativeLayout llv = (RelativeLayout) rootView.findViewById(id);
      if (llv == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.share;
      FloatingActionButton share = (FloatingActionButton) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wishFlagTv;
      TextView wishFlagTv = (TextView) rootView.findViewById(id);
      if (wishFlagTv == null) {
        break missingId;
      }

      // Even when all fourteen children are found, this cast throws ClassCastException if the
      // given root is not a CoordinatorLayout.
      return new ActivityBuySinglePostBinding((CoordinatorLayout) rootView, appBarLayout,
          brandNTitle, details, gv, indicator, interested, like, llv, location, pager, price,
          share, toolbar, wishFlagTv);
    }
    // getResourceName turns the int id into its full resource name, so the exception message shows
    // a readable id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the content_card layout to typed references for its eight required child views, with a
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated view straight to bind. bind looks up each
 * child by ID in a fixed order and stops at the first one it cannot find, throwing with that
 * view's resource name. Otherwise it returns a holder whose final fields and getRoot expose those
 * same view objects.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.R;

public final class ContentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout noDrivers;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContinerDriver;

  @NonNull
  public final ViewPager viewPager;

  private ContentCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView heading, @NonNull LinearLayout noDrivers,
      @NonNull ObliqueView obliqueView2, @NonNull ProgressBar pbr,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContinerDriver,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.heading = heading;
    this.noDrivers = noDrivers;
    this.obliqueView2 = obliqueView2;
    this.pbr = pbr;
    this.recyclerView = recyclerView;
    this.swipeContinerDriver = swipeContinerDriver;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can size layout params for it
    // while attaching is done separately; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the failing ID; for example,
    // if back and heading resolve but no_drivers does not, control leaves the block with id equal
    // to R.id.no_drivers.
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

      id = R.id.no_drivers;
      LinearLayout noDrivers = rootView.findViewById(id);
      if (noDrivers == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContinerDriver;
      SwipeRefreshLayout swipeContinerDriver = rootView.findViewById(id);
      if (swipeContinerDriver == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // given view is not a LinearLayout.
      return new ContentCardBinding((LinearLayout) rootView, back, heading, noDrivers,
          obliqueView2, pbr, recyclerView, swipeContinerDriver, viewPager);
    }
    // getResourceName gives the full name in package:type/entry form, so the example above ends
    // the message with id/no_drivers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

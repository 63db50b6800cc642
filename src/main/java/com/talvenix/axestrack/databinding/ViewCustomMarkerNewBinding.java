/*
 * Inflates the view_custom_marker_new layout, or wraps one already inflated, with a CardView root,
 * and exposes it and four descendants as typed final fields. bind looks up each required view by
 * id and throws on the first one missing, so a returned binding has every field set.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ViewCustomMarkerNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView innerCard;

  @NonNull
  public final RelativeLayout ivL;

  @NonNull
  public final TextView loc;

  @NonNull
  public final CardView mainInfoLayout;

  @NonNull
  public final TextView title;

  private ViewCustomMarkerNewBinding(@NonNull CardView rootView, @NonNull CardView innerCard,
      @NonNull RelativeLayout ivL, @NonNull TextView loc, @NonNull CardView mainInfoLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.innerCard = innerCard;
    this.ivL = ivL;
    this.loc = loc;
    this.mainInfoLayout = mainInfoLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMarkerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMarkerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_marker_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each step sets id before its lookup, so after a break, id names the view that was not found.
    // For example, if loc is absent, the message cites loc even when title is also absent.
    missingId: {
      id = R.id.inner_card;
      CardView innerCard = rootView.findViewById(id);
      if (innerCard == null) {
        break missingId;
      }

      id = R.id.iv_l;
      RelativeLayout ivL = rootView.findViewById(id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.loc;
      TextView loc = rootView.findViewById(id);
      if (loc == null) {
        break missingId;
      }

      // mainInfoLayout is the root itself, not a child. This cast runs after the loc lookup, so a
      // missing inner_card, iv_l or loc is reported before a non-CardView root raises
      // ClassCastException.
      CardView mainInfoLayout = (CardView) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewCustomMarkerNewBinding((CardView) rootView, innerCard, ivL, loc,
          mainInfoLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

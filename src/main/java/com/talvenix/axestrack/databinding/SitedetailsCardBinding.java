/*
 * Binds the sitedetails_card layout: three TextViews named SiteName, SiteName0 and SiteName1, an
 * ImageView staticMap, and the root card itself as siteCard. bind looks the children up in that
 * order and throws naming the first absent one. inflate creates the root and delegates to bind.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class SitedetailsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView SiteName;

  @NonNull
  public final TextView SiteName0;

  @NonNull
  public final TextView SiteName1;

  /**
   * Not a child: bind sets it to the cast root, so it and rootView are one object.
   */
  @NonNull
  public final CardView siteCard;

  @NonNull
  public final ImageView staticMap;

  private SitedetailsCardBinding(@NonNull CardView rootView, @NonNull TextView SiteName,
      @NonNull TextView SiteName0, @NonNull TextView SiteName1, @NonNull CardView siteCard,
      @NonNull ImageView staticMap) {
    this.rootView = rootView;
    this.SiteName = SiteName;
    this.SiteName0 = SiteName0;
    this.SiteName1 = SiteName1;
    this.siteCard = siteCard;
    this.staticMap = staticMap;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SitedetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SitedetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens via addView, not the inflater, so the parent only shapes layout params;
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.sitedetails_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SitedetailsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.SiteName;
      TextView SiteName = rootView.findViewById(id);
      if (SiteName == null) {
        break missingId;
      }

      id = R.id.SiteName0;
      TextView SiteName0 = rootView.findViewById(id);
      if (SiteName0 == null) {
        break missingId;
      }

      id = R.id.SiteName1;
      TextView SiteName1 = rootView.findViewById(id);
      if (SiteName1 == null) {
        break missingId;
      }

      // Cast, not lookup, so this step cannot break out; it runs between the lookups, so a
      // non-CardView root throws ClassCastException only after the three name views are found.
      CardView siteCard = (CardView) rootView;

      id = R.id.staticMap;
      ImageView staticMap = rootView.findViewById(id);
      if (staticMap == null) {
        break missingId;
      }

      return new SitedetailsCardBinding((CardView) rootView, SiteName, SiteName0, SiteName1, siteCard,
          staticMap);
    }
    // id keeps the failed lookup; for example, an absent staticMap yields that id's resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

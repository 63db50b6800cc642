/*
 * Binds a popup layout holding a ViewPager, a CircleIndicator and a close icon under a FrameLayout
 * root. bind resolves the three children in the order close, indicator, viewpager and reports the
 * first one missing by resource name. The instance only stores the references, so any link between
 * pager, indicator and close action is made by the caller.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.R;

import me.relex.circleindicator.CircleIndicator;

public final class TcomPopupViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The type comes from the me.relex.circleindicator library; the lookup casts to it, so a view
   * with this ID of another class throws ClassCastException.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager viewpager;

  private TcomPopupViewpagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull CircleIndicator indicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.close = close;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TcomPopupViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TcomPopupViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.tcom_popup_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TcomPopupViewpagerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error naming its ID.
    int id;
    missingId: {
      // Lookup order decides the reported ID: with both close and viewpager missing, the message
      // names close.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new TcomPopupViewpagerBinding((FrameLayout) rootView, close, indicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

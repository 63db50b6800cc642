/*
 * Binds the show-case layout, whose top view is a RelativeLayout, to typed fields for its page
 * indicator, view pager and skip text; instances come from inflate or directly from bind, which
 * throws with the name of the first of the three ids it cannot find.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentShowCaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The indicator type comes from the circleindicator library; this class only stores it and does
   * not connect it to pager, so that link is left to the caller.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView skip;

  private FragmentShowCaseBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull ViewPager pager, @NonNull TextView skip) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.skip = skip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for LayoutParams, and the root is added by hand when
   * asked, so the returned view stays the layout's root that bind casts to RelativeLayout; parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentShowCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowCaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new FragmentShowCaseBinding((RelativeLayout) rootView, indicator, pager, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

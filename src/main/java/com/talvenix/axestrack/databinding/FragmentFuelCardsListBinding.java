/*
 * Gives field access to the eight child views of the fragment_fuel_cards_list layout, among them a
 * ViewPager, a TabLayout and a FloatingActionButton. The inflate overloads create the layout and
 * pass its root to bind. bind looks up each ID in turn and constructs the binding only after all
 * eight are found. Because construction depends on that check, the public fields never hold null.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFuelCardsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton icFabBtn;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final TextView sendToAddMoney;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout top;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private FragmentFuelCardsListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton icFabBtn, @NonNull ObliqueView obliqueView2,
      @NonNull ViewPager pager, @NonNull ProgressBar pbr, @NonNull TextView sendToAddMoney,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.icFabBtn = icFabBtn;
    this.obliqueView2 = obliqueView2;
    this.pager = pager;
    this.pbr = pbr;
    this.sendToAddMoney = sendToAddMoney;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.top = top;
  }

  /**
   * Returns the FrameLayout given to bind, with a narrower type than View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself. Attaching is
    // done afterwards with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fuel_cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelCardsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID in id. The first null lookup breaks out of the block and
    // skips construction, and the code after the block turns that ID into its resource name for
    // the exception.
    missingId: {
      id = R.id.ic_fab_btn;
      FloatingActionButton icFabBtn = rootView.findViewById(R.id.ic_fab_btn);
      if (icFabBtn == null) {
        break missingId;
      }

      id = R.id.obliqueView2;
      ObliqueView obliqueView2 = rootView.findViewById(R.id.obliqueView2);
      if (obliqueView2 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(R.id.pbr);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.send_to_add_money;
      TextView sendToAddMoney = rootView.findViewById(R.id.send_to_add_money);
      if (sendToAddMoney == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      // top is a FrameLayout child, separate from the FrameLayout root; the root is never looked
      // up by ID, only cast below.
      FrameLayout top = rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new FragmentFuelCardsListBinding((FrameLayout) rootView, icFabBtn, obliqueView2, pager,
          pbr, sendToAddMoney, tabLayout, toolbar, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

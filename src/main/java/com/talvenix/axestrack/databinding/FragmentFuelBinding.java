/*
 * Holds typed references to the views of the fragment_fuel layout, so callers reach them through
 * fields instead of repeated lookups. Both inflate overloads create the layout and hand its root
 * to bind, which is also the entry point for a view tree that already exists. bind resolves
 * twenty-one child IDs in a fixed order and builds an instance only when every lookup succeeds, so
 * every public field is non-null for the object's lifetime. A layout that lacks any of these IDs
 * fails at binding time, with an exception naming the first ID that was not found.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentFuelBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that was passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout cashback;

  @NonNull
  public final TextView cashbackMoney;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final TextView fabTxt;

  @NonNull
  public final LinearLayout five;

  @NonNull
  public final LinearLayout four;

  @NonNull
  public final ImageView fuelPrices;

  @NonNull
  public final ImageView icLogoIconF;

  @NonNull
  public final ImageView iconcar;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final TextView penMoney;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final LinearLayout six;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final LinearLayout two;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the parameter order must match the argument order in the bind call.
   */
  private FragmentFuelBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout cashback, @NonNull TextView cashbackMoney,
      @NonNull RelativeLayout fab, @NonNull TextView fabTxt, @NonNull LinearLayout five,
      @NonNull LinearLayout four, @NonNull ImageView fuelPrices, @NonNull ImageView icLogoIconF,
      @NonNull ImageView iconcar, @NonNull TextView money, @NonNull ImageView more,
      @NonNull ObliqueView obliqueView2, @NonNull LinearLayout one, @NonNull ProgressBar pbr,
      @NonNull TextView penMoney, @NonNull ImageView refresh, @NonNull LinearLayout six,
      @NonNull LinearLayout support, @NonNull LinearLayout three, @NonNull LinearLayout two) {
    this.rootView = rootView;
    this.back = back;
    this.cashback = cashback;
    this.cashbackMoney = cashbackMoney;
    this.fab = fab;
    this.fabTxt = fabTxt;
    this.five = five;
    this.four = four;
    this.fuelPrices = fuelPrices;
    this.icLogoIconF = icLogoIconF;
    this.iconcar = iconcar;
    this.money = money;
    this.more = more;
    this.obliqueView2 = obliqueView2;
    this.one = one;
    this.pbr = pbr;
    this.penMoney = penMoney;
    this.refresh = refresh;
    this.six = six;
    this.support = support;
    this.three = three;
    this.two = two;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not resolved against any
   * container, and the result stays detached for the caller to place.
   */
  @NonNull
  public static FragmentFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view. The parent
    // is still passed so that layout parameters are generated for it.
    View root = inflater.inflate(R.layout.fragment_fuel, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the ID that came back null.
    // Example: if both back and money are absent, the block stops at back and the message names
    // back only; money is never looked up.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants, so these IDs can sit at any depth; if
      // an ID repeats, the first match in traversal order is taken.
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.cashback;
      LinearLayout cashback = rootView.findViewById(R.id.cashback);
      if (cashback == null) {
        break missingId;
      }

      id = R.id.cashback_money;
      TextView cashbackMoney = rootView.findViewById(R.id.cashback_money);
      if (cashbackMoney == null) {
        break missingId;
      }

      id = R.id.fab;
      RelativeLayout fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_txt;
      TextView fabTxt = rootView.findViewById(R.id.fab_txt);
      if (fabTxt == null) {
        break missingId;
      }

      id = R.id.five;
      LinearLayout five = rootView.findViewById(R.id.five);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      LinearLayout four = rootView.findViewById(R.id.four);
      if (four == null) {
        break missingId;
      }

      id = R.id.fuel_prices;
      ImageView fuelPrices = rootView.findViewById(R.id.fuel_prices);
      if (fuelPrices == null) {
        break missingId;
      }

      id = R.id.ic_logo_icon_f;
      ImageView icLogoIconF = rootView.findViewById(R.id.ic_logo_icon_f);
      if (icLogoIconF == null) {
        break missingId;
      }

      id = R.id.iconcar;
      ImageView iconcar = rootView.findViewById(R.id.iconcar);
      if (iconcar == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(R.id.money);
      if (money == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      id = R.id.obliqueView2;
      ObliqueView obliqueView2 = rootView.findViewById(R.id.obliqueView2);
      if (obliqueView2 == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = rootView.findViewById(R.id.one);
      if (one == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(R.id.pbr);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.pen_money;
      TextView penMoney = rootView.findViewById(R.id.pen_money);
      if (penMoney == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.six;
      LinearLayout six = rootView.findViewById(R.id.six);
      if (six == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = rootView.findViewById(R.id.support);
      if (support == null) {
        break missingId;
      }

      id = R.id.three;
      LinearLayout three = rootView.findViewById(R.id.three);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = rootView.findViewById(R.id.two);
      if (two == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; binding a view of another type throws
      // ClassCastException here even when all children were found.
      return new FragmentFuelBinding((FrameLayout) rootView, back, cashback, cashbackMoney, fab,
          fabTxt, five, four, fuelPrices, icLogoIconF, iconcar, money, more, obliqueView2, one, pbr,
          penMoney, refresh, six, support, three, two);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name, which reads
    // better in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

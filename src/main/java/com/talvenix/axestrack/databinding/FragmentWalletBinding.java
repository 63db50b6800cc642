/*
 * Binds R.layout.fragment_wallet to twelve public view fields under a FrameLayout root, among them
 * an ObliqueView from the ak.sh.ay.oblique library, a ProgressBar, several text views and several
 * linear layouts. inflate produces the tree and hands its root to bind. bind resolves each ID in a
 * fixed order and constructs the binding only when all twelve exist; otherwise it throws
 * NullPointerException naming the first missing ID. The binding only holds references and sets no
 * listeners or data.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Capitalised like its ID, Add_money_in_fuel_wallet. Despite the capital letter it is an
   * instance field, set once per binding.
   */
  @NonNull
  public final LinearLayout AddMoneyInFuelWallet;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView fMoney;

  @NonNull
  public final TextView hMoney;

  @NonNull
  public final TextView history;

  @NonNull
  public final LinearLayout llF;

  @NonNull
  public final LinearLayout llH;

  @NonNull
  public final TextView money;

  /**
   * If the layout declares this ID with a class that is neither ObliqueView nor a subclass of it,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final LinearLayout rqst;

  private FragmentWalletBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout AddMoneyInFuelWallet, @NonNull ImageView back, @NonNull TextView fMoney,
      @NonNull TextView hMoney, @NonNull TextView history, @NonNull LinearLayout llF,
      @NonNull LinearLayout llH, @NonNull TextView money, @NonNull ObliqueView obliqueView2,
      @NonNull ProgressBar pbr, @NonNull ImageView refresh, @NonNull LinearLayout rqst) {
    this.rootView = rootView;
    this.AddMoneyInFuelWallet = AddMoneyInFuelWallet;
    this.back = back;
    this.fMoney = fMoney;
    this.hMoney = hMoney;
    this.history = history;
    this.llF = llF;
    this.llH = llH;
    this.money = money;
    this.obliqueView2 = obliqueView2;
    this.pbr = pbr;
    this.refresh = refresh;
    this.rqst = rqst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. Attaching, if asked, happens through addView, so the value
    // passed to bind is always the layout's root.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // An attachToParent of true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks begin with Add_money_in_fuel_wallet and end with rqst, so a layout missing both
      // reports Add_money_in_fuel_wallet.
      id = R.id.Add_money_in_fuel_wallet;
      LinearLayout AddMoneyInFuelWallet = rootView.findViewById(id);
      if (AddMoneyInFuelWallet == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.f_money;
      TextView fMoney = rootView.findViewById(id);
      if (fMoney == null) {
        break missingId;
      }

      id = R.id.h_money;
      TextView hMoney = rootView.findViewById(id);
      if (hMoney == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.ll_f;
      LinearLayout llF = rootView.findViewById(id);
      if (llF == null) {
        break missingId;
      }

      id = R.id.ll_h;
      LinearLayout llH = rootView.findViewById(id);
      if (llH == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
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

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rqst;
      LinearLayout rqst = rootView.findViewById(id);
      if (rqst == null) {
        break missingId;
      }

      // The root and the twelve found views go to the constructor in declaration order. The cast
      // of the root to FrameLayout is the last check.
      return new FragmentWalletBinding((FrameLayout) rootView, AddMoneyInFuelWallet, back, fMoney,
          hMoney, history, llF, llH, money, obliqueView2, pbr, refresh, rqst);
    }
    // id still holds the ID whose lookup returned null, so getResourceName gives its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

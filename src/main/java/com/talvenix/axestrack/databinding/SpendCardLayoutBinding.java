/*
 * Binds spend_card_layout, a FrameLayout with eight TextViews from Amount to Volume, a help
 * ImageView and a vehicleName TextView. bind resolves all ten children by id and builds the object
 * only if every lookup succeeds, so each public field is non-null. The inflate overloads create
 * the root and delegate to bind.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class SpendCardLayoutBinding implements ViewBinding {
  /**
   * Top FrameLayout; bind's cast throws ClassCastException for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView Amount;

  @NonNull
  public final TextView CardId;

  @NonNull
  public final TextView DealerCity;

  @NonNull
  public final TextView DealerName;

  @NonNull
  public final TextView RSP;

  @NonNull
  public final TextView TxnDate;

  @NonNull
  public final TextView TxnType;

  @NonNull
  public final TextView Volume;

  /**
   * The only child that is not a TextView; bind requires an ImageView under R.id.help.
   */
  @NonNull
  public final ImageView help;

  @NonNull
  public final TextView vehicleName;

  private SpendCardLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView Amount,
      @NonNull TextView CardId, @NonNull TextView DealerCity, @NonNull TextView DealerName,
      @NonNull TextView RSP, @NonNull TextView TxnDate, @NonNull TextView TxnType,
      @NonNull TextView Volume, @NonNull ImageView help, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.Amount = Amount;
    this.CardId = CardId;
    this.DealerCity = DealerCity;
    this.DealerName = DealerName;
    this.RSP = RSP;
    this.TxnDate = TxnDate;
    this.TxnType = TxnType;
    this.Volume = Volume;
    this.help = help;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is detached and its XML layout attributes are not turned into layout
   * params.
   */
  @NonNull
  public static SpendCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and calls addView itself, so parent still supplies layout
   * params; attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static SpendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spend_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run from Amount to vehicleName; only the first absent one is reported, since the
    // first break skips the rest.
    missingId: {
      id = R.id.Amount;
      TextView Amount = rootView.findViewById(id);
      if (Amount == null) {
        break missingId;
      }

      id = R.id.CardId;
      TextView CardId = rootView.findViewById(id);
      if (CardId == null) {
        break missingId;
      }

      id = R.id.DealerCity;
      TextView DealerCity = rootView.findViewById(id);
      if (DealerCity == null) {
        break missingId;
      }

      id = R.id.DealerName;
      TextView DealerName = rootView.findViewById(id);
      if (DealerName == null) {
        break missingId;
      }

      id = R.id.RSP;
      TextView RSP = rootView.findViewById(id);
      if (RSP == null) {
        break missingId;
      }

      id = R.id.TxnDate;
      TextView TxnDate = rootView.findViewById(id);
      if (TxnDate == null) {
        break missingId;
      }

      id = R.id.TxnType;
      TextView TxnType = rootView.findViewById(id);
      if (TxnType == null) {
        break missingId;
      }

      id = R.id.Volume;
      TextView Volume = rootView.findViewById(id);
      if (Volume == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, which are all TextViews except
      // help, so swapping two TextView arguments would still compile yet bind the wrong views.
      return new SpendCardLayoutBinding((FrameLayout) rootView, Amount, CardId, DealerCity,
          DealerName, RSP, TxnDate, TxnType, Volume, help, vehicleName);
    }
    // id was last set before the failed check; for example, if only TxnType is absent, the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

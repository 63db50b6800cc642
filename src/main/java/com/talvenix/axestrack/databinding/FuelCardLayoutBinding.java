/*
 * Gives typed access to the fuel_card_layout tree under a RelativeLayout root: seven TextViews,
 * one EditText and five ImageViews. The inflate overloads create the tree and hand it to bind.
 * bind resolves all thirteen child ids in the order they are declared and throws a
 * NullPointerException with the resource name of the first one it cannot find. No view lookup
 * happens after construction; callers read the final public fields or getRoot.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FuelCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Balance;

  @NonNull
  public final TextView CardNumber;

  @NonNull
  public final ImageView CardType;

  @NonNull
  public final TextView VehicleName;

  @NonNull
  public final TextView addVehicle;

  /**
   * amt is the only field typed as EditText. The layout's amt element must therefore be an
   * EditText or a subclass, or the assignment from findViewById in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText amt;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView bgIv2;

  @NonNull
  public final TextView creditDebit;

  @NonNull
  public final TextView moveVehicle;

  @NonNull
  public final TextView removeVehicle;

  @NonNull
  public final ImageView sideImg;

  @NonNull
  public final ImageView smallCar;

  /**
   * Takes the root plus all thirteen views in the same order that bind passes them. Because many
   * arguments share a type, swapping two of them would still compile but would silently attach the
   * wrong views to fields.
   */
  private FuelCardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView Balance,
      @NonNull TextView CardNumber, @NonNull ImageView CardType, @NonNull TextView VehicleName,
      @NonNull TextView addVehicle, @NonNull EditText amt, @NonNull ImageView bgIv,
      @NonNull ImageView bgIv2, @NonNull TextView creditDebit, @NonNull TextView moveVehicle,
      @NonNull TextView removeVehicle, @NonNull ImageView sideImg, @NonNull ImageView smallCar) {
    this.rootView = rootView;
    this.Balance = Balance;
    this.CardNumber = CardNumber;
    this.CardType = CardType;
    this.VehicleName = VehicleName;
    this.addVehicle = addVehicle;
    this.amt = amt;
    this.bgIv = bgIv;
    this.bgIv2 = bgIv2;
    this.creditDebit = creditDebit;
    this.moveVehicle = moveVehicle;
    this.removeVehicle = removeVehicle;
    this.sideImg = sideImg;
    this.smallCar = smallCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the method always returns the RelativeLayout
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fuel_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the next id before calling findViewById, so a break leaves id naming
    // exactly the view that was null. When several views are absent, only the first in this order,
    // starting at Balance, is reported.
    missingId: {
      id = R.id.Balance;
      TextView Balance = rootView.findViewById(id);
      if (Balance == null) {
        break missingId;
      }

      id = R.id.CardNumber;
      TextView CardNumber = rootView.findViewById(id);
      if (CardNumber == null) {
        break missingId;
      }

      id = R.id.CardType;
      ImageView CardType = rootView.findViewById(id);
      if (CardType == null) {
        break missingId;
      }

      id = R.id.VehicleName;
      TextView VehicleName = rootView.findViewById(id);
      if (VehicleName == null) {
        break missingId;
      }

      id = R.id.addVehicle;
      TextView addVehicle = rootView.findViewById(id);
      if (addVehicle == null) {
        break missingId;
      }

      id = R.id.amt;
      EditText amt = rootView.findViewById(id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = rootView.findViewById(id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.credit_debit;
      TextView creditDebit = rootView.findViewById(id);
      if (creditDebit == null) {
        break missingId;
      }

      id = R.id.moveVehicle;
      TextView moveVehicle = rootView.findViewById(id);
      if (moveVehicle == null) {
        break missingId;
      }

      id = R.id.removeVehicle;
      TextView removeVehicle = rootView.findViewById(id);
      if (removeVehicle == null) {
        break missingId;
      }

      id = R.id.side_img;
      ImageView sideImg = rootView.findViewById(id);
      if (sideImg == null) {
        break missingId;
      }

      id = R.id.small_car;
      ImageView smallCar = rootView.findViewById(id);
      if (smallCar == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a RelativeLayout. Any other root
      // type raises ClassCastException even when all child ids exist.
      return new FuelCardLayoutBinding((RelativeLayout) rootView, Balance, CardNumber, CardType,
          VehicleName, addVehicle, amt, bgIv, bgIv2, creditDebit, moveVehicle, removeVehicle,
          sideImg, smallCar);
    }
    // If small_car is missing, the message reads Missing required view with ID:
    // com.talvenix.axestrack:id/small_car.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

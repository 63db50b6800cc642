/*
 * Binds the input_vehicle_name view tree. Its LinearLayout root holds an EditText with search and
 * cancel Buttons, a RadioGroup and five RadioButtons, and a ViewPager alongside a CircleIndicator.
 * inflate turns the layout resource into views, and bind resolves all eleven children once,
 * keeping them in final public fields for the caller. All checking happens in bind: it returns
 * only when every child was found and otherwise throws naming the first missing ID.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.R;

import me.relex.circleindicator.CircleIndicator;

public final class InputVehicleNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RadioGroup listCat;

  @NonNull
  public final RadioButton listcr;

  @NonNull
  public final RadioButton listcv;

  @NonNull
  public final RadioButton listd;

  @NonNull
  public final RadioButton listo;

  @NonNull
  public final RadioButton listv;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final EditText vehicleInput;

  @NonNull
  public final Button vehicleSearch;

  /**
   * Private constructor that only stores references; no view is looked up or changed here.
   */
  private InputVehicleNameBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull CircleIndicator indicator, @NonNull RadioGroup listCat, @NonNull RadioButton listcr,
      @NonNull RadioButton listcv, @NonNull RadioButton listd, @NonNull RadioButton listo,
      @NonNull RadioButton listv, @NonNull ViewPager pager, @NonNull EditText vehicleInput,
      @NonNull Button vehicleSearch) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.indicator = indicator;
    this.listCat = listCat;
    this.listcr = listcr;
    this.listcv = listcv;
    this.listd = listd;
    this.listo = listo;
    this.listv = listv;
    this.pager = pager;
    this.vehicleInput = vehicleInput;
    this.vehicleSearch = vehicleSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputVehicleNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputVehicleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is handled explicitly below instead
    // of by the inflater.
    View root = inflater.inflate(R.layout.input_vehicle_name, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputVehicleNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the fields. A null from any of them records that ID and
    // breaks out of the labeled block, skipping the remaining lookups and the constructor.
    missingId: {
      Button cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }
      CircleIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        id = R.id.indicator;
        break missingId;
      }
      RadioGroup listCat = rootView.findViewById(R.id.listCat);
      if (listCat == null) {
        id = R.id.listCat;
        break missingId;
      }
      RadioButton listcr = rootView.findViewById(R.id.listcr);
      if (listcr == null) {
        id = R.id.listcr;
        break missingId;
      }
      RadioButton listcv = rootView.findViewById(R.id.listcv);
      if (listcv == null) {
        id = R.id.listcv;
        break missingId;
      }
      RadioButton listd = rootView.findViewById(R.id.listd);
      if (listd == null) {
        id = R.id.listd;
        break missingId;
      }
      RadioButton listo = rootView.findViewById(R.id.listo);
      if (listo == null) {
        id = R.id.listo;
        break missingId;
      }
      RadioButton listv = rootView.findViewById(R.id.listv);
      if (listv == null) {
        id = R.id.listv;
        break missingId;
      }
      // For example, if the ViewPager is absent but the eight views before it exist, id becomes
      // R.id.pager here and vehicle_input and vehicleSearch are never looked up.
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        id = R.id.pager;
        break missingId;
      }
      EditText vehicleInput = rootView.findViewById(R.id.vehicle_input);
      if (vehicleInput == null) {
        id = R.id.vehicle_input;
        break missingId;
      }
      // This is the last check, so reaching the return below means all eleven views exist.
      Button vehicleSearch = rootView.findViewById(R.id.vehicleSearch);
      if (vehicleSearch == null) {
        id = R.id.vehicleSearch;
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new InputVehicleNameBinding((LinearLayout) rootView, cancel, indicator, listCat,
          listcr, listcv, listd, listo, listv, pager, vehicleInput, vehicleSearch);
    }
    // Only reachable via a break, with id holding the first missing view's ID, which is converted
    // to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

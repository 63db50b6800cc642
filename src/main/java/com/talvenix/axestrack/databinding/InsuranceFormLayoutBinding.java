/*
 * Gives typed access to the views of the insurance_form_layout layout, so screen code can reach
 * the form's text fields, spinners, radio groups, image slots and toolbar without doing its own
 * lookups. A caller either inflates the layout through one of the inflate overloads or hands an
 * already inflated root to bind. Both inflate paths end in bind, which looks up each required ID
 * under the root and passes the results to the private constructor. An instance holds only the
 * root and these references, all fixed when it is built. If any required view is missing, bind
 * throws instead of returning a partial object, so every public field of a returned instance is
 * non-null.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Instances come only from bind, because the constructor is private, so a caller can rely on each
 * reference having been found under the same root. The class adds no behaviour to the views:
 * listeners, adapters and values are left to the code that holds the binding.
 */
public final class InsuranceFormLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view. It is private and exposed through getRoot, which is what
   * a screen passes to setContentView or returns from its view-creation callback.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields let callers read a view directly without a getter. Their values are fixed
   * in the constructor and never change, so the same view object is returned for the life of the
   * binding.
   */
  @NonNull
  public final TextView ClaimedMade;

  @NonNull
  public final TextView GrossWeight;

  @NonNull
  public final TextView PreviousInsuranceExpireDate;

  /**
   * Input views such as this EditText are held as their concrete type, so callers can call getText
   * on them without casting.
   */
  @NonNull
  public final EditText TrailerIDV;

  @NonNull
  public final EditText TrailerIDVWeight;

  @NonNull
  public final TextView Traileravailable;

  @NonNull
  public final TextView VehRegistrationDate;

  @NonNull
  public final EditText VehRegistrationNum;

  /**
   * This LinearLayout and the ImageView that follows it are separate lookups with distinct IDs.
   * Callers that use one do not get the other through this field.
   */
  @NonNull
  public final LinearLayout aadhar;

  @NonNull
  public final ImageView aadharIV;

  /**
   * Declared as FrameLayout because bind assigns the lookup result to a FrameLayout variable. If
   * the view under this ID were another class, that assignment would throw ClassCastException.
   */
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final RadioButton comp;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText etOtherEmployeeCount;

  @NonNull
  public final EditText etPaidDriverCount;

  @NonNull
  public final TextView getRTO;

  @NonNull
  public final ImageView imgPrivate;

  @NonNull
  public final EditText lastClaimYear;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final TextView otheremployee;

  @NonNull
  public final TextView paiddriver;

  @NonNull
  public final LinearLayout pan;

  @NonNull
  public final ImageView panIV;

  @NonNull
  public final LinearLayout prevIns;

  @NonNull
  public final ImageView prevInsIV;

  @NonNull
  public final EditText previousInsuranceIDV;

  @NonNull
  public final EditText previousInsurerName;

  /**
   * This RadioGroup has the generic ID radioGroup, unlike the rg_ groups below. It is a separate
   * reference, and nothing here ties it to any particular buttons.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The Yes and No buttons are held apart from their RadioGroup. Callers can check or read a
   * single button directly, or ask the group for its checked ID; the binding does not keep the two
   * in step.
   */
  @NonNull
  public final RadioButton rbClaimModeNo;

  @NonNull
  public final RadioButton rbClaimModeYes;

  @NonNull
  public final RadioButton rbImt23No;

  @NonNull
  public final RadioButton rbImt23Yes;

  @NonNull
  public final RadioButton rbNCBNo;

  @NonNull
  public final RadioButton rbNCBYes;

  @NonNull
  public final RadioButton rbOeNo;

  @NonNull
  public final RadioButton rbOeYes;

  @NonNull
  public final RadioButton rbPdNo;

  @NonNull
  public final RadioButton rbPdYes;

  @NonNull
  public final RadioButton rbTraileravailableNo;

  @NonNull
  public final RadioButton rbTraileravailableYes;

  @NonNull
  public final RadioButton rbZeroDepNo;

  @NonNull
  public final RadioButton rbZeroDepYes;

  @NonNull
  public final LinearLayout rc;

  @NonNull
  public final ImageView rcIV;

  @NonNull
  public final RadioGroup rgClaimMode;

  @NonNull
  public final RadioGroup rgImt23;

  @NonNull
  public final RadioGroup rgNCB;

  @NonNull
  public final RadioGroup rgOtherEmployee;

  @NonNull
  public final RadioGroup rgPaidDriver;

  @NonNull
  public final RadioGroup rgTraileravailable;

  @NonNull
  public final RadioGroup rgZeroDep;

  @NonNull
  public final Spinner spVehicleManufact;

  /**
   * spVehicleRto and spVehicleRto1 come from two distinct IDs, sp_vehicle_rto and sp_vehicle_rto1.
   * They are two different spinners, and one is not an alias of the other.
   */
  @NonNull
  public final Spinner spVehicleRto;

  @NonNull
  public final Spinner spVehicleRto1;

  /**
   * This is the androidx appcompat Toolbar rather than the framework one. The view in the layout
   * must therefore be that class, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton trd;

  @NonNull
  public final TextView tvAddOns;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvImagesInfo;

  @NonNull
  public final TextView tvImt23;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvNCB;

  @NonNull
  public final TextView tvPreIns;

  @NonNull
  public final TextView tvRcInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVehicleInfo;

  @NonNull
  public final TextView tvVehicleMenufat;

  @NonNull
  public final TextView tvVehicleModel;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvZeroDep;

  @NonNull
  public final EditText vehicleNumber;

  @NonNull
  public final Spinner vehtype;

  @NonNull
  public final EditText weight;

  @NonNull
  public final EditText yearofManufacture;

  /**
   * Only called from bind, after every lookup has returned non-null. It stores the given
   * references as they are and performs no checks of its own.
   */
  private InsuranceFormLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ClaimedMade,
      @NonNull TextView GrossWeight, @NonNull TextView PreviousInsuranceExpireDate,
      @NonNull EditText TrailerIDV, @NonNull EditText TrailerIDVWeight,
      @NonNull TextView Traileravailable, @NonNull TextView VehRegistrationDate,
      @NonNull EditText VehRegistrationNum, @NonNull LinearLayout aadhar,
      @NonNull ImageView aadharIV, @NonNull FrameLayout banner, @NonNull RadioButton comp,
      @NonNull TextView confirm, @NonNull EditText email, @NonNull EditText etOtherEmployeeCount,
      @NonNull EditText etPaidDriverCount, @NonNull TextView getRTO, @NonNull ImageView imgPrivate,
      @NonNull EditText lastClaimYear, @NonNull LinearLayout llPrivate,
      @NonNull TextView otheremployee, @NonNull TextView paiddriver, @NonNull LinearLayout pan,
      @NonNull ImageView panIV, @NonNull LinearLayout prevIns, @NonNull ImageView prevInsIV,
      @NonNull EditText previousInsuranceIDV, @NonNull EditText previousInsurerName,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbClaimModeNo,
      @NonNull RadioButton rbClaimModeYes, @NonNull RadioButton rbImt23No,
      @NonNull RadioButton rbImt23Yes, @NonNull RadioButton rbNCBNo,
      @NonNull RadioButton rbNCBYes, @NonNull RadioButton rbOeNo, @NonNull RadioButton rbOeYes,
      @NonNull RadioButton rbPdNo, @NonNull RadioButton rbPdYes,
      @NonNull RadioButton rbTraileravailableNo, @NonNull RadioButton rbTraileravailableYes,
      @NonNull RadioButton rbZeroDepNo, @NonNull RadioButton rbZeroDepYes,
      @NonNull LinearLayout rc, @NonNull ImageView rcIV, @NonNull RadioGroup rgClaimMode,
      @NonNull RadioGroup rgImt23, @NonNull RadioGroup rgNCB, @NonNull RadioGroup rgOtherEmployee,
      @NonNull RadioGroup rgPaidDriver, @NonNull RadioGroup rgTraileravailable,
      @NonNull RadioGroup rgZeroDep, @NonNull Spinner spVehicleManufact,
      @NonNull Spinner spVehicleRto, @NonNull Spinner spVehicleRto1, @NonNull Toolbar toolbar,
      @NonNull RadioButton trd, @NonNull TextView tvAddOns, @NonNull TextView tvEdit,
      @NonNull TextView tvImagesInfo, @NonNull TextView tvImt23, @NonNull TextView tvInsurance,
      @NonNull TextView tvNCB, @NonNull TextView tvPreIns, @NonNull TextView tvRcInfo,
      @NonNull TextView tvTitle, @NonNull TextView tvVehicleInfo,
      @NonNull TextView tvVehicleMenufat, @NonNull TextView tvVehicleModel,
      @NonNull TextView tvVehicleType, @NonNull TextView tvZeroDep,
      @NonNull EditText vehicleNumber, @NonNull Spinner vehtype, @NonNull EditText weight,
      @NonNull EditText yearofManufacture) {
    // The root is the one passed to bind, already cast to LinearLayout there. It is not re-found
    // by ID.
    this.rootView = rootView;
    this.ClaimedMade = ClaimedMade;
    this.GrossWeight = GrossWeight;
    this.PreviousInsuranceExpireDate = PreviousInsuranceExpireDate;
    this.TrailerIDV = TrailerIDV;
    this.TrailerIDVWeight = TrailerIDVWeight;
    this.Traileravailable = Traileravailable;
    this.VehRegistrationDate = VehRegistrationDate;
    this.VehRegistrationNum = VehRegistrationNum;
    this.aadhar = aadhar;
    this.aadharIV = aadharIV;
    this.banner = banner;
    this.comp = comp;
    this.confirm = confirm;
    this.email = email;
    this.etOtherEmployeeCount = etOtherEmployeeCount;
    this.etPaidDriverCount = etPaidDriverCount;
    this.getRTO = getRTO;
    this.imgPrivate = imgPrivate;
    this.lastClaimYear = lastClaimYear;
    this.llPrivate = llPrivate;
    this.otheremployee = otheremployee;
    this.paiddriver = paiddriver;
    this.pan = pan;
    this.panIV = panIV;
    this.prevIns = prevIns;
    this.prevInsIV = prevInsIV;
    this.previousInsuranceIDV = previousInsuranceIDV;
    this.previousInsurerName = previousInsurerName;
    this.radioGroup = radioGroup;
    this.rbClaimModeNo = rbClaimModeNo;
    this.rbClaimModeYes = rbClaimModeYes;
    this.rbImt23No = rbImt23No;
    this.rbImt23Yes = rbImt23Yes;
    this.rbNCBNo = rbNCBNo;
    this.rbNCBYes = rbNCBYes;
    this.rbOeNo = rbOeNo;
    this.rbOeYes = rbOeYes;
    this.rbPdNo = rbPdNo;
    this.rbPdYes = rbPdYes;
    this.rbTraileravailableNo = rbTraileravailableNo;
    this.rbTraileravailableYes = rbTraileravailableYes;
    this.rbZeroDepNo = rbZeroDepNo;
    this.rbZeroDepYes = rbZeroDepYes;
    this.rc = rc;
    this.rcIV = rcIV;
    this.rgClaimMode = rgClaimMode;
    this.rgImt23 = rgImt23;
    this.rgNCB = rgNCB;
    this.rgOtherEmployee = rgOtherEmployee;
    this.rgPaidDriver = rgPaidDriver;
    this.rgTraileravailable = rgTraileravailable;
    this.rgZeroDep = rgZeroDep;
    this.spVehicleManufact = spVehicleManufact;
    this.spVehicleRto = spVehicleRto;
    this.spVehicleRto1 = spVehicleRto1;
    this.toolbar = toolbar;
    this.trd = trd;
    this.tvAddOns = tvAddOns;
    this.tvEdit = tvEdit;
    this.tvImagesInfo = tvImagesInfo;
    this.tvImt23 = tvImt23;
    this.tvInsurance = tvInsurance;
    this.tvNCB = tvNCB;
    this.tvPreIns = tvPreIns;
    this.tvRcInfo = tvRcInfo;
    this.tvTitle = tvTitle;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvVehicleMenufat = tvVehicleMenufat;
    this.tvVehicleModel = tvVehicleModel;
    this.tvVehicleType = tvVehicleType;
    this.tvZeroDep = tvZeroDep;
    this.vehicleNumber = vehicleNumber;
    this.vehtype = vehtype;
    this.weight = weight;
    this.yearofManufacture = yearofManufacture;
  }

  /**
   * The return type is narrowed from View to LinearLayout, which the ViewBinding interface
   * permits. Callers therefore get the root's concrete type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout parameters are not resolved
    // against any container. This suits a view handed straight to setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise the addView call throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static InsuranceFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment on, LayoutInflater returns the
    // parent instead of the new view, and bind would then search from the wrong root. Passing
    // parent still lets the root's layout parameters be generated for that container.
    View root = inflater.inflate(R.layout.insurance_form_layout, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated view. For example,
    // inflate(inflater, container, true) adds the form to container and still binds from the
    // form's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's checks apply here too: if the inflated layout lacks any required ID, this throws
    // instead of returning.
    return bind(root);
  }

  /**
   * Accepts any view, but the final constructor call casts it to LinearLayout. The root must be a
   * LinearLayout whose subtree holds every required ID. findViewById searches the root and its
   * descendants, and if an ID appears more than once, the view it finds first is used.
   */
  @NonNull
  public static InsuranceFormLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID, which is then reported.
    int id;
    // Leaving this labelled block early skips the return. Control then falls to the error path
    // with id still holding the ID whose lookup returned null.
    missingId: {
      // id is overwritten before each lookup, so at any break it names exactly the view that was
      // not found. Views earlier in the sequence are known to be present at that point.
      id = R.id.ClaimedMade;
      // The typed local variable performs the cast: a view of an incompatible class under this ID
      // throws ClassCastException here. Such a view is not reported through the missing-ID path.
      TextView ClaimedMade = rootView.findViewById(id);
      if (ClaimedMade == null) {
        break missingId;
      }

      id = R.id.GrossWeight;
      TextView GrossWeight = rootView.findViewById(id);
      if (GrossWeight == null) {
        break missingId;
      }

      id = R.id.PreviousInsuranceExpireDate;
      TextView PreviousInsuranceExpireDate = rootView.findViewById(id);
      if (PreviousInsuranceExpireDate == null) {
        break missingId;
      }

      id = R.id.TrailerIDV;
      EditText TrailerIDV = rootView.findViewById(id);
      if (TrailerIDV == null) {
        break missingId;
      }

      id = R.id.TrailerIDVWeight;
      EditText TrailerIDVWeight = rootView.findViewById(id);
      if (TrailerIDVWeight == null) {
        break missingId;
      }

      id = R.id.Traileravailable;
      TextView Traileravailable = rootView.findViewById(id);
      if (Traileravailable == null) {
        break missingId;
      }

      id = R.id.VehRegistrationDate;
      TextView VehRegistrationDate = rootView.findViewById(id);
      if (VehRegistrationDate == null) {
        break missingId;
      }

      id = R.id.VehRegistrationNum;
      EditText VehRegistrationNum = rootView.findViewById(id);
      if (VehRegistrationNum == null) {
        break missingId;
      }

      id = R.id.aadhar;
      LinearLayout aadhar = rootView.findViewById(id);
      if (aadhar == null) {
        break missingId;
      }

      id = R.id.aadharIV;
      ImageView aadharIV = rootView.findViewById(id);
      if (aadharIV == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.comp;
      RadioButton comp = rootView.findViewById(id);
      if (comp == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      // Here the resource ID uses underscores while the field is camel case. A search for the
      // field name alone will not find this ID in the layout.
      id = R.id.et_other_employee_count;
      EditText etOtherEmployeeCount = rootView.findViewById(id);
      if (etOtherEmployeeCount == null) {
        break missingId;
      }

      id = R.id.et_paid_driver_count;
      EditText etPaidDriverCount = rootView.findViewById(id);
      if (etPaidDriverCount == null) {
        break missingId;
      }

      id = R.id.getRTO;
      TextView getRTO = rootView.findViewById(id);
      if (getRTO == null) {
        break missingId;
      }

      id = R.id.img_private;
      ImageView imgPrivate = rootView.findViewById(id);
      if (imgPrivate == null) {
        break missingId;
      }

      id = R.id.lastClaimYear;
      EditText lastClaimYear = rootView.findViewById(id);
      if (lastClaimYear == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout llPrivate = rootView.findViewById(id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.otheremployee;
      TextView otheremployee = rootView.findViewById(id);
      if (otheremployee == null) {
        break missingId;
      }

      id = R.id.paiddriver;
      TextView paiddriver = rootView.findViewById(id);
      if (paiddriver == null) {
        break missingId;
      }

      id = R.id.pan;
      LinearLayout pan = rootView.findViewById(id);
      if (pan == null) {
        break missingId;
      }

      id = R.id.panIV;
      ImageView panIV = rootView.findViewById(id);
      if (panIV == null) {
        break missingId;
      }

      id = R.id.prevIns;
      LinearLayout prevIns = rootView.findViewById(id);
      if (prevIns == null) {
        break missingId;
      }

      id = R.id.prevInsIV;
      ImageView prevInsIV = rootView.findViewById(id);
      if (prevInsIV == null) {
        break missingId;
      }

      id = R.id.previousInsuranceIDV;
      EditText previousInsuranceIDV = rootView.findViewById(id);
      if (previousInsuranceIDV == null) {
        break missingId;
      }

      id = R.id.previousInsurerName;
      EditText previousInsurerName = rootView.findViewById(id);
      if (previousInsurerName == null) {
        break missingId;
      }

      // Each lookup is independent. A view found here is not used to narrow the later searches,
      // which all start again from rootView.
      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_claim_mode_no;
      RadioButton rbClaimModeNo = rootView.findViewById(id);
      if (rbClaimModeNo == null) {
        break missingId;
      }

      id = R.id.rb_claim_mode_yes;
      RadioButton rbClaimModeYes = rootView.findViewById(id);
      if (rbClaimModeYes == null) {
        break missingId;
      }

      id = R.id.rb_imt23_no;
      RadioButton rbImt23No = rootView.findViewById(id);
      if (rbImt23No == null) {
        break missingId;
      }

      id = R.id.rb_imt23_yes;
      RadioButton rbImt23Yes = rootView.findViewById(id);
      if (rbImt23Yes == null) {
        break missingId;
      }

      id = R.id.rb_NCB_no;
      RadioButton rbNCBNo = rootView.findViewById(id);
      if (rbNCBNo == null) {
        break missingId;
      }

      id = R.id.rb_NCB_yes;
      RadioButton rbNCBYes = rootView.findViewById(id);
      if (rbNCBYes == null) {
        break missingId;
      }

      id = R.id.rb_oe_no;
      RadioButton rbOeNo = rootView.findViewById(id);
      if (rbOeNo == null) {
        break missingId;
      }

      id = R.id.rb_oe_yes;
      RadioButton rbOeYes = rootView.findViewById(id);
      if (rbOeYes == null) {
        break missingId;
      }

      id = R.id.rb_pd_no;
      RadioButton rbPdNo = rootView.findViewById(id);
      if (rbPdNo == null) {
        break missingId;
      }

      id = R.id.rb_pd_yes;
      RadioButton rbPdYes = rootView.findViewById(id);
      if (rbPdYes == null) {
        break missingId;
      }

      id = R.id.rb_Traileravailable_no;
      RadioButton rbTraileravailableNo = rootView.findViewById(id);
      if (rbTraileravailableNo == null) {
        break missingId;
      }

      id = R.id.rb_Traileravailable_yes;
      RadioButton rbTraileravailableYes = rootView.findViewById(id);
      if (rbTraileravailableYes == null) {
        break missingId;
      }

      id = R.id.rb_zero_dep_no;
      RadioButton rbZeroDepNo = rootView.findViewById(id);
      if (rbZeroDepNo == null) {
        break missingId;
      }

      id = R.id.rb_zero_dep_yes;
      RadioButton rbZeroDepYes = rootView.findViewById(id);
      if (rbZeroDepYes == null) {
        break missingId;
      }

      id = R.id.rc;
      LinearLayout rc = rootView.findViewById(id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.rcIV;
      ImageView rcIV = rootView.findViewById(id);
      if (rcIV == null) {
        break missingId;
      }

      id = R.id.rg_claim_mode;
      RadioGroup rgClaimMode = rootView.findViewById(id);
      if (rgClaimMode == null) {
        break missingId;
      }

      id = R.id.rg_imt23;
      RadioGroup rgImt23 = rootView.findViewById(id);
      if (rgImt23 == null) {
        break missingId;
      }

      id = R.id.rg_NCB;
      RadioGroup rgNCB = rootView.findViewById(id);
      if (rgNCB == null) {
        break missingId;
      }

      id = R.id.rg_other_employee;
      RadioGroup rgOtherEmployee = rootView.findViewById(id);
      if (rgOtherEmployee == null) {
        break missingId;
      }

      id = R.id.rg_paid_driver;
      RadioGroup rgPaidDriver = rootView.findViewById(id);
      if (rgPaidDriver == null) {
        break missingId;
      }

      id = R.id.rg_Traileravailable;
      RadioGroup rgTraileravailable = rootView.findViewById(id);
      if (rgTraileravailable == null) {
        break missingId;
      }

      id = R.id.rg_zero_dep;
      RadioGroup rgZeroDep = rootView.findViewById(id);
      if (rgZeroDep == null) {
        break missingId;
      }

      id = R.id.sp_vehicle_manufact;
      Spinner spVehicleManufact = rootView.findViewById(id);
      if (spVehicleManufact == null) {
        break missingId;
      }

      id = R.id.sp_vehicle_rto;
      Spinner spVehicleRto = rootView.findViewById(id);
      if (spVehicleRto == null) {
        break missingId;
      }

      id = R.id.sp_vehicle_rto1;
      Spinner spVehicleRto1 = rootView.findViewById(id);
      if (spVehicleRto1 == null) {
        break missingId;
      }

      // Like every other check in this block, a missing toolbar stops binding entirely. There is
      // no optional view that may be absent and left null.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trd;
      RadioButton trd = rootView.findViewById(id);
      if (trd == null) {
        break missingId;
      }

      id = R.id.tv_add_ons;
      TextView tvAddOns = rootView.findViewById(id);
      if (tvAddOns == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_images_info;
      TextView tvImagesInfo = rootView.findViewById(id);
      if (tvImagesInfo == null) {
        break missingId;
      }

      id = R.id.tv_imt23;
      TextView tvImt23 = rootView.findViewById(id);
      if (tvImt23 == null) {
        break missingId;
      }

      id = R.id.tv_insurance;
      TextView tvInsurance = rootView.findViewById(id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_NCB;
      TextView tvNCB = rootView.findViewById(id);
      if (tvNCB == null) {
        break missingId;
      }

      id = R.id.tv_pre_ins;
      TextView tvPreIns = rootView.findViewById(id);
      if (tvPreIns == null) {
        break missingId;
      }

      id = R.id.tv_rc_info;
      TextView tvRcInfo = rootView.findViewById(id);
      if (tvRcInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_info;
      TextView tvVehicleInfo = rootView.findViewById(id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_menufat;
      TextView tvVehicleMenufat = rootView.findViewById(id);
      if (tvVehicleMenufat == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_model;
      TextView tvVehicleModel = rootView.findViewById(id);
      if (tvVehicleModel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type;
      TextView tvVehicleType = rootView.findViewById(id);
      if (tvVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_zero_dep;
      TextView tvZeroDep = rootView.findViewById(id);
      if (tvZeroDep == null) {
        break missingId;
      }

      id = R.id.vehicle_number;
      EditText vehicleNumber = rootView.findViewById(id);
      if (vehicleNumber == null) {
        break missingId;
      }

      id = R.id.vehtype;
      Spinner vehtype = rootView.findViewById(id);
      if (vehtype == null) {
        break missingId;
      }

      id = R.id.weight;
      EditText weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required view was found.
      id = R.id.yearofManufacture;
      EditText yearofManufacture = rootView.findViewById(id);
      if (yearofManufacture == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. A root of another class
      // with all IDs present therefore throws ClassCastException here, rather than the
      // missing-view exception below.
      return new InsuranceFormLayoutBinding((LinearLayout) rootView, ClaimedMade, GrossWeight,
          PreviousInsuranceExpireDate, TrailerIDV, TrailerIDVWeight, Traileravailable,
          VehRegistrationDate, VehRegistrationNum, aadhar, aadharIV, banner, comp, confirm, email,
          etOtherEmployeeCount, etPaidDriverCount, getRTO, imgPrivate, lastClaimYear, llPrivate,
          otheremployee, paiddriver, pan, panIV, prevIns, prevInsIV, previousInsuranceIDV,
          previousInsurerName, radioGroup, rbClaimModeNo, rbClaimModeYes, rbImt23No, rbImt23Yes,
          rbNCBNo, rbNCBYes, rbOeNo, rbOeYes, rbPdNo, rbPdYes, rbTraileravailableNo,
          rbTraileravailableYes, rbZeroDepNo, rbZeroDepYes, rc, rcIV, rgClaimMode, rgImt23, rgNCB,
          rgOtherEmployee, rgPaidDriver, rgTraileravailable, rgZeroDep, spVehicleManufact,
          spVehicleRto, spVehicleRto1, toolbar, trd, tvAddOns, tvEdit, tvImagesInfo, tvImt23,
          tvInsurance, tvNCB, tvPreIns, tvRcInfo, tvTitle, tvVehicleInfo, tvVehicleMenufat,
          tvVehicleModel, tvVehicleType, tvZeroDep, vehicleNumber, vehtype, weight, yearofManufacture);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, such as one
    // ending in id/toolbar. The message then names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name. It comes from
    // whichever view was checked first in the lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

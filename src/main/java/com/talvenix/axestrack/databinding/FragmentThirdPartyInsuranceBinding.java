/*
 * Gives typed, final access to every view in the fragment_third_party_insurance layout, whose root
 * is a ScrollView. Callers either call inflate, which builds the view tree from the layout
 * resource and can attach it to a parent, or call bind on a tree that already exists. Both paths
 * end in bind, which looks up each required id under the root. It either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find. Nothing is set
 * up lazily, so every field is usable as soon as a binding is returned.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * A binding instance only pins view references. It holds no listeners or other state, so the
 * layout's behaviour comes from whoever receives the binding.
 */
public final class FragmentThirdPartyInsuranceBinding implements ViewBinding {
  /**
   * Kept apart from the public fields so that getRoot is the single way to reach the top of the
   * tree. It is the same object as scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view that bind found under its matching id. The Java name does not
   * always equal the id: for example, etOtherEmployeeCount comes from et_other_employee_count and
   * imgEdit from img_edit.
   */
  @NonNull
  public final TextView ClaimedMade;

  @NonNull
  public final EditText GrossWeight;

  @NonNull
  public final EditText IDV;

  @NonNull
  public final EditText PreviousInsuranceExpireDate;

  @NonNull
  public final EditText TrailerIDV;

  @NonNull
  public final TextView Traileravailable;

  @NonNull
  public final EditText VehManufactureYear;

  @NonNull
  public final EditText VehManufatureId;

  @NonNull
  public final EditText VehManufatureName;

  @NonNull
  public final EditText VehModelId;

  @NonNull
  public final EditText VehModelName;

  @NonNull
  public final EditText VehRegistration;

  @NonNull
  public final EditText VehRegistrationDate;

  @NonNull
  public final EditText VehRegistrationNum;

  @NonNull
  public final LinearLayout aadhar;

  @NonNull
  public final ImageView aadharIV;

  @NonNull
  public final LinearLayout comprehensive;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etOtherEmployeeCount;

  @NonNull
  public final EditText etPaidDriverCount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout instant;

  @NonNull
  public final EditText lastClaimYear;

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
   * The yes/no buttons are checked only for existence. bind does not confirm that a button sits
   * inside the RadioGroup whose name it shares.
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

  /**
   * The RadioGroup fields are separate from their buttons, so code reading a selection can use the
   * group while code setting one can use either.
   */
  @NonNull
  public final RadioGroup rgClaimMode;

  @NonNull
  public final RadioGroup rgImt23;

  @NonNull
  public final RadioGroup rgOtherEmployee;

  @NonNull
  public final RadioGroup rgPaidDriver;

  @NonNull
  public final RadioGroup rgTraileravailable;

  @NonNull
  public final RadioGroup rgZeroDep;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Set to the root cast to ScrollView rather than found by id, so it always equals getRoot().
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvImt23;

  @NonNull
  public final TextView tvZeroDep;

  @NonNull
  public final EditText vehAge;

  @NonNull
  public final EditText vehicleNumber;

  /**
   * Exposed as found. Nothing here sets an adapter or a selection on this Spinner.
   */
  @NonNull
  public final Spinner vehtype;

  @NonNull
  public final EditText weight;

  /**
   * Private, so bind is the only way to create an instance. That guarantees every argument has
   * already been checked against null, or in the case of scrollView is the non-null root itself.
   */
  private FragmentThirdPartyInsuranceBinding(@NonNull ScrollView rootView,
      @NonNull TextView ClaimedMade, @NonNull EditText GrossWeight, @NonNull EditText IDV,
      @NonNull EditText PreviousInsuranceExpireDate, @NonNull EditText TrailerIDV,
      @NonNull TextView Traileravailable, @NonNull EditText VehManufactureYear,
      @NonNull EditText VehManufatureId, @NonNull EditText VehManufatureName,
      @NonNull EditText VehModelId, @NonNull EditText VehModelName, @NonNull EditText VehRegistration,
      @NonNull EditText VehRegistrationDate, @NonNull EditText VehRegistrationNum,
      @NonNull LinearLayout aadhar, @NonNull ImageView aadharIV,
      @NonNull LinearLayout comprehensive, @NonNull TextView confirm,
      @NonNull EditText etOtherEmployeeCount, @NonNull EditText etPaidDriverCount,
      @NonNull ImageView imageView, @NonNull ImageView imgEdit, @NonNull LinearLayout instant,
      @NonNull EditText lastClaimYear, @NonNull TextView otheremployee,
      @NonNull TextView paiddriver, @NonNull LinearLayout pan, @NonNull ImageView panIV,
      @NonNull LinearLayout prevIns, @NonNull ImageView prevInsIV,
      @NonNull EditText previousInsuranceIDV, @NonNull EditText previousInsurerName,
      @NonNull RadioButton rbClaimModeNo, @NonNull RadioButton rbClaimModeYes,
      @NonNull RadioButton rbImt23No, @NonNull RadioButton rbImt23Yes, @NonNull RadioButton rbOeNo,
      @NonNull RadioButton rbOeYes, @NonNull RadioButton rbPdNo, @NonNull RadioButton rbPdYes,
      @NonNull RadioButton rbTraileravailableNo, @NonNull RadioButton rbTraileravailableYes,
      @NonNull RadioButton rbZeroDepNo, @NonNull RadioButton rbZeroDepYes,
      @NonNull LinearLayout rc, @NonNull ImageView rcIV, @NonNull RadioGroup rgClaimMode,
      @NonNull RadioGroup rgImt23, @NonNull RadioGroup rgOtherEmployee,
      @NonNull RadioGroup rgPaidDriver, @NonNull RadioGroup rgTraileravailable,
      @NonNull RadioGroup rgZeroDep, @NonNull RelativeLayout rl, @NonNull ScrollView scrollView,
      @NonNull TextView title, @NonNull TextView tvImt23, @NonNull TextView tvZeroDep,
      @NonNull EditText vehAge, @NonNull EditText vehicleNumber, @NonNull Spinner vehtype,
      @NonNull EditText weight) {
    this.rootView = rootView;
    this.ClaimedMade = ClaimedMade;
    this.GrossWeight = GrossWeight;
    this.IDV = IDV;
    this.PreviousInsuranceExpireDate = PreviousInsuranceExpireDate;
    this.TrailerIDV = TrailerIDV;
    this.Traileravailable = Traileravailable;
    this.VehManufactureYear = VehManufactureYear;
    this.VehManufatureId = VehManufatureId;
    this.VehManufatureName = VehManufatureName;
    this.VehModelId = VehModelId;
    this.VehModelName = VehModelName;
    this.VehRegistration = VehRegistration;
    this.VehRegistrationDate = VehRegistrationDate;
    this.VehRegistrationNum = VehRegistrationNum;
    this.aadhar = aadhar;
    this.aadharIV = aadharIV;
    this.comprehensive = comprehensive;
    this.confirm = confirm;
    this.etOtherEmployeeCount = etOtherEmployeeCount;
    this.etPaidDriverCount = etPaidDriverCount;
    this.imageView = imageView;
    this.imgEdit = imgEdit;
    this.instant = instant;
    this.lastClaimYear = lastClaimYear;
    this.otheremployee = otheremployee;
    this.paiddriver = paiddriver;
    this.pan = pan;
    this.panIV = panIV;
    this.prevIns = prevIns;
    this.prevInsIV = prevInsIV;
    this.previousInsuranceIDV = previousInsuranceIDV;
    this.previousInsurerName = previousInsurerName;
    this.rbClaimModeNo = rbClaimModeNo;
    this.rbClaimModeYes = rbClaimModeYes;
    this.rbImt23No = rbImt23No;
    this.rbImt23Yes = rbImt23Yes;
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
    this.rgOtherEmployee = rgOtherEmployee;
    this.rgPaidDriver = rgPaidDriver;
    this.rgTraileravailable = rgTraileravailable;
    this.rgZeroDep = rgZeroDep;
    this.rl = rl;
    this.scrollView = scrollView;
    this.title = title;
    this.tvImt23 = tvImt23;
    this.tvZeroDep = tvZeroDep;
    this.vehAge = vehAge;
    this.vehicleNumber = vehicleNumber;
    this.vehtype = vehtype;
    this.weight = weight;
  }

  /**
   * Returns the ScrollView that bind received. That is the view a fragment should return from its
   * view-creation callback.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The inflated tree then
   * gets no layout parameters from a parent until someone adds it to one.
   */
  @NonNull
  public static FragmentThirdPartyInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When attachToParent is false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static FragmentThirdPartyInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. With false,
    // inflate returns the layout's own root instead of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_third_party_insurance, parent, false);
    // Attaching is done by hand here, after inflating, to honour attachToParent while still
    // holding the layout root from the line above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and pre-existing trees go through the same lookups, so a layout edited to drop an
    // id fails here at once rather than later in the fragment.
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout, not a parent that contains it. The
   * lookups would still succeed on a parent, but the cast near the end would throw a
   * ClassCastException.
   */
  @NonNull
  public static FragmentThirdPartyInsuranceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    // A labelled block with break stands in for a chain of early returns. The only way to reach
    // the code after the block is through a break, so reaching it always means a view is missing.
    missingId: {
      // id is reassigned just before each lookup. When a break fires, it therefore holds exactly
      // the id whose lookup came back null, which is what the exception reports.
      id = R.id.ClaimedMade;
      // findViewById searches rootView and its descendants, so a view with this id anywhere in the
      // tree satisfies the check.
      TextView ClaimedMade = rootView.findViewById(id);
      if (ClaimedMade == null) {
        break missingId;
      }

      id = R.id.GrossWeight;
      EditText GrossWeight = rootView.findViewById(id);
      if (GrossWeight == null) {
        break missingId;
      }

      id = R.id.IDV;
      EditText IDV = rootView.findViewById(id);
      if (IDV == null) {
        break missingId;
      }

      id = R.id.PreviousInsuranceExpireDate;
      EditText PreviousInsuranceExpireDate = rootView.findViewById(id);
      if (PreviousInsuranceExpireDate == null) {
        break missingId;
      }

      id = R.id.TrailerIDV;
      EditText TrailerIDV = rootView.findViewById(id);
      if (TrailerIDV == null) {
        break missingId;
      }

      id = R.id.Traileravailable;
      TextView Traileravailable = rootView.findViewById(id);
      if (Traileravailable == null) {
        break missingId;
      }

      id = R.id.VehManufactureYear;
      EditText VehManufactureYear = rootView.findViewById(id);
      if (VehManufactureYear == null) {
        break missingId;
      }

      id = R.id.VehManufatureId;
      EditText VehManufatureId = rootView.findViewById(id);
      if (VehManufatureId == null) {
        break missingId;
      }

      id = R.id.VehManufatureName;
      EditText VehManufatureName = rootView.findViewById(id);
      if (VehManufatureName == null) {
        break missingId;
      }

      id = R.id.VehModelId;
      EditText VehModelId = rootView.findViewById(id);
      if (VehModelId == null) {
        break missingId;
      }

      id = R.id.VehModelName;
      EditText VehModelName = rootView.findViewById(id);
      if (VehModelName == null) {
        break missingId;
      }

      id = R.id.VehRegistration;
      EditText VehRegistration = rootView.findViewById(id);
      if (VehRegistration == null) {
        break missingId;
      }

      id = R.id.VehRegistrationDate;
      EditText VehRegistrationDate = rootView.findViewById(id);
      if (VehRegistrationDate == null) {
        break missingId;
      }

      id = R.id.VehRegistrationNum;
      EditText VehRegistrationNum = rootView.findViewById(id);
      if (VehRegistrationNum == null) {
        break missingId;
      }

      // The layouts such as aadhar, pan, prevIns and rc are each paired with an ImageView
      // (aadharIV, panIV, prevInsIV, rcIV). The pairs are looked up independently, so one can
      // exist without the other and still fail the binding.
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

      id = R.id.comprehensive;
      LinearLayout comprehensive = rootView.findViewById(id);
      if (comprehensive == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // Snake-case ids start here. A rename in the layout XML changes the R.id constant and must
      // be matched in this lookup.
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

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.instant;
      LinearLayout instant = rootView.findViewById(id);
      if (instant == null) {
        break missingId;
      }

      id = R.id.lastClaimYear;
      EditText lastClaimYear = rootView.findViewById(id);
      if (lastClaimYear == null) {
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

      // The radio buttons are looked up before their groups. The order only affects which id gets
      // reported when several are missing at once.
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

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // No lookup is made for scrollView, because it is the root. A root of any other type makes
      // this cast throw a ClassCastException rather than the missing-view exception.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookups continue after the cast, so a root that is a ScrollView but lacks title or a later
      // id still fails through the usual break path.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_imt23;
      TextView tvImt23 = rootView.findViewById(id);
      if (tvImt23 == null) {
        break missingId;
      }

      id = R.id.tv_zero_dep;
      TextView tvZeroDep = rootView.findViewById(id);
      if (tvZeroDep == null) {
        break missingId;
      }

      id = R.id.vehAge;
      EditText vehAge = rootView.findViewById(id);
      if (vehAge == null) {
        break missingId;
      }

      id = R.id.vehicle_number;
      EditText vehicleNumber = rootView.findViewById(id);
      if (vehicleNumber == null) {
        break missingId;
      }

      // The Spinner is typed by the variable. If the layout put a different view class under this
      // id, the assignment would fail with a ClassCastException instead of returning null.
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

      // Reached only after every lookup has returned non-null. The argument order must match the
      // constructor's parameter order exactly, since many neighbours share a type and a swap would
      // still compile.
      return new FragmentThirdPartyInsuranceBinding((ScrollView) rootView, ClaimedMade,
          GrossWeight, IDV, PreviousInsuranceExpireDate, TrailerIDV, Traileravailable,
          VehManufactureYear, VehManufatureId, VehManufatureName, VehModelId, VehModelName,
          VehRegistration, VehRegistrationDate, VehRegistrationNum, aadhar, aadharIV, comprehensive,
          confirm, etOtherEmployeeCount, etPaidDriverCount, imageView, imgEdit, instant,
          lastClaimYear, otheremployee, paiddriver, pan, panIV, prevIns, prevInsIV,
          previousInsuranceIDV, previousInsurerName, rbClaimModeNo, rbClaimModeYes, rbImt23No,
          rbImt23Yes, rbOeNo, rbOeYes, rbPdNo, rbPdYes, rbTraileravailableNo, rbTraileravailableYes,
          rbZeroDepNo, rbZeroDepYes, rc, rcIV, rgClaimMode, rgImt23, rgOtherEmployee, rgPaidDriver,
          rgTraileravailable, rgZeroDep, rl, scrollView, title, tvImt23, tvZeroDep, vehAge,
          vehicleNumber, vehtype, weight);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form. For a missing weight view the message would end in id/weight.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // half-filled binding. It surfaces during fragment creation rather than on first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

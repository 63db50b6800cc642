/*
 * Binds the views of the content_vehicle_details layout, 25 views plus the root, to typed final
 * fields. The views are six EditTexts, eight Spinners, six ImageViews and five TextViews. Both
 * inflate overloads create the root view and hand it to bind. bind checks each id in field order
 * and builds the instance only if every view is present. The first absent id is turned into its
 * resource name and thrown, so a layout out of step with these fields fails as soon as it is
 * bound, not when a field is first used.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Fields are final and set once, so an instance stays tied to the view hierarchy it was built
 * from; a re-inflated layout needs a new binding.
 */
public final class ContentVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised field name comes straight from the view id and is kept as it stands; renaming
   * the id in the layout renames this field.
   */
  @NonNull
  public final TextView FitnessCertificate;

  @NonNull
  public final TextView InsuranceStartDate;

  @NonNull
  public final EditText driverAddress;

  @NonNull
  public final EditText driverCity;

  /**
   * Held as a TextView while the neighbouring driver fields are EditTexts; because EditText
   * extends TextView, the layout may use either class, but any other class fails the assignment in
   * bind.
   */
  @NonNull
  public final TextView driverDOB;

  @NonNull
  public final EditText driverLicense;

  @NonNull
  public final EditText driverMobile;

  @NonNull
  public final EditText driverName;

  @NonNull
  public final EditText driverRating;

  /**
   * First of six ImageView fields; bind only checks that they exist and sets no image.
   */
  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivDriverPicture;

  @NonNull
  public final ImageView ivInsurance;

  @NonNull
  public final ImageView ivLicence;

  @NonNull
  public final ImageView ivRC;

  @NonNull
  public final ImageView ivVehiclePhoto;

  @NonNull
  public final TextView rcDate;

  /**
   * First of eight Spinner fields; bind checks only that each is present and of the right type,
   * and sets no adapter or selection.
   */
  @NonNull
  public final Spinner spinnerBodyType;

  @NonNull
  public final Spinner spinnerDeliveryMode;

  @NonNull
  public final Spinner spinnerDriverLicenseType;

  @NonNull
  public final Spinner spinnerIndustryWorkingWith;

  @NonNull
  public final Spinner spinnerModelType;

  @NonNull
  public final Spinner spinnerPermitType;

  @NonNull
  public final Spinner spinnerVehicleName;

  @NonNull
  public final Spinner spinnerVehicleType;

  @NonNull
  public final TextView vehicleNameTv;

  /**
   * Takes the root plus 25 views in bind's argument order; several parameters share a type, so a
   * swapped pair would still compile and bind the wrong view, which is why this list, bind's
   * return and the fields must stay aligned.
   */
  private ContentVehicleDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView FitnessCertificate, @NonNull TextView InsuranceStartDate,
      @NonNull EditText driverAddress, @NonNull EditText driverCity, @NonNull TextView driverDOB,
      @NonNull EditText driverLicense, @NonNull EditText driverMobile, @NonNull EditText driverName,
      @NonNull EditText driverRating, @NonNull ImageView ivCertificate,
      @NonNull ImageView ivDriverPicture, @NonNull ImageView ivInsurance,
      @NonNull ImageView ivLicence, @NonNull ImageView ivRC, @NonNull ImageView ivVehiclePhoto,
      @NonNull TextView rcDate, @NonNull Spinner spinnerBodyType,
      @NonNull Spinner spinnerDeliveryMode, @NonNull Spinner spinnerDriverLicenseType,
      @NonNull Spinner spinnerIndustryWorkingWith, @NonNull Spinner spinnerModelType,
      @NonNull Spinner spinnerPermitType, @NonNull Spinner spinnerVehicleName,
      @NonNull Spinner spinnerVehicleType, @NonNull TextView vehicleNameTv) {
    // Plain reference assignments; the fields point at the live views inside the hierarchy.
    this.rootView = rootView;
    this.FitnessCertificate = FitnessCertificate;
    this.InsuranceStartDate = InsuranceStartDate;
    this.driverAddress = driverAddress;
    this.driverCity = driverCity;
    this.driverDOB = driverDOB;
    this.driverLicense = driverLicense;
    this.driverMobile = driverMobile;
    this.driverName = driverName;
    this.driverRating = driverRating;
    this.ivCertificate = ivCertificate;
    this.ivDriverPicture = ivDriverPicture;
    this.ivInsurance = ivInsurance;
    this.ivLicence = ivLicence;
    this.ivRC = ivRC;
    this.ivVehiclePhoto = ivVehiclePhoto;
    this.rcDate = rcDate;
    this.spinnerBodyType = spinnerBodyType;
    this.spinnerDeliveryMode = spinnerDeliveryMode;
    this.spinnerDriverLicenseType = spinnerDriverLicenseType;
    this.spinnerIndustryWorkingWith = spinnerIndustryWorkingWith;
    this.spinnerModelType = spinnerModelType;
    this.spinnerPermitType = spinnerPermitType;
    this.spinnerVehicleName = spinnerVehicleName;
    this.spinnerVehicleType = spinnerVehicleType;
    this.vehicleNameTv = vehicleNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters, so a caller that adds it
    // somewhere later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; attachment happens only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVehicleDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, FitnessCertificate first and vehicleNameTv last; e.g. if the
    // first 24 succeed and vehicleNameTv is absent, id holds R.id.vehicleNameTv at the break and
    // no binding is built.
    missingId: {
      id = R.id.FitnessCertificate;
      // findViewById takes its return type from this variable, so a view with this id but an
      // incompatible class throws ClassCastException here rather than breaking out as missing.
      TextView FitnessCertificate = rootView.findViewById(id);
      if (FitnessCertificate == null) {
        break missingId;
      }

      id = R.id.InsuranceStartDate;
      TextView InsuranceStartDate = rootView.findViewById(id);
      if (InsuranceStartDate == null) {
        break missingId;
      }

      id = R.id.driverAddress;
      EditText driverAddress = rootView.findViewById(id);
      if (driverAddress == null) {
        break missingId;
      }

      id = R.id.driverCity;
      EditText driverCity = rootView.findViewById(id);
      if (driverCity == null) {
        break missingId;
      }

      id = R.id.driverDOB;
      TextView driverDOB = rootView.findViewById(id);
      if (driverDOB == null) {
        break missingId;
      }

      id = R.id.driverLicense;
      EditText driverLicense = rootView.findViewById(id);
      if (driverLicense == null) {
        break missingId;
      }

      id = R.id.driverMobile;
      EditText driverMobile = rootView.findViewById(id);
      if (driverMobile == null) {
        break missingId;
      }

      id = R.id.driverName;
      EditText driverName = rootView.findViewById(id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driverRating;
      EditText driverRating = rootView.findViewById(id);
      if (driverRating == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      ImageView ivCertificate = rootView.findViewById(id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.ivDriverPicture;
      ImageView ivDriverPicture = rootView.findViewById(id);
      if (ivDriverPicture == null) {
        break missingId;
      }

      id = R.id.ivInsurance;
      ImageView ivInsurance = rootView.findViewById(id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.ivLicence;
      ImageView ivLicence = rootView.findViewById(id);
      if (ivLicence == null) {
        break missingId;
      }

      id = R.id.ivRC;
      ImageView ivRC = rootView.findViewById(id);
      if (ivRC == null) {
        break missingId;
      }

      id = R.id.ivVehiclePhoto;
      ImageView ivVehiclePhoto = rootView.findViewById(id);
      if (ivVehiclePhoto == null) {
        break missingId;
      }

      id = R.id.rcDate;
      TextView rcDate = rootView.findViewById(id);
      if (rcDate == null) {
        break missingId;
      }

      id = R.id.spinnerBodyType;
      Spinner spinnerBodyType = rootView.findViewById(id);
      if (spinnerBodyType == null) {
        break missingId;
      }

      id = R.id.spinnerDeliveryMode;
      Spinner spinnerDeliveryMode = rootView.findViewById(id);
      if (spinnerDeliveryMode == null) {
        break missingId;
      }

      id = R.id.spinnerDriverLicenseType;
      Spinner spinnerDriverLicenseType = rootView.findViewById(id);
      if (spinnerDriverLicenseType == null) {
        break missingId;
      }

      id = R.id.spinnerIndustryWorkingWith;
      Spinner spinnerIndustryWorkingWith = rootView.findViewById(id);
      if (spinnerIndustryWorkingWith == null) {
        break missingId;
      }

      id = R.id.spinnerModelType;
      Spinner spinnerModelType = rootView.findViewById(id);
      if (spinnerModelType == null) {
        break missingId;
      }

      id = R.id.spinnerPermitType;
      Spinner spinnerPermitType = rootView.findViewById(id);
      if (spinnerPermitType == null) {
        break missingId;
      }

      id = R.id.spinnerVehicleName;
      Spinner spinnerVehicleName = rootView.findViewById(id);
      if (spinnerVehicleName == null) {
        break missingId;
      }

      id = R.id.spinnerVehicleType;
      Spinner spinnerVehicleType = rootView.findViewById(id);
      if (spinnerVehicleType == null) {
        break missingId;
      }

      id = R.id.vehicleNameTv;
      TextView vehicleNameTv = rootView.findViewById(id);
      if (vehicleNameTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every id check, so a root of another
      // class passes all lookups and then fails with ClassCastException.
      return new ContentVehicleDetailsBinding((RelativeLayout) rootView, FitnessCertificate,
          InsuranceStartDate, driverAddress, driverCity, driverDOB, driverLicense, driverMobile,
          driverName, driverRating, ivCertificate, ivDriverPicture, ivInsurance, ivLicence, ivRC,
          ivVehiclePhoto, rcDate, spinnerBodyType, spinnerDeliveryMode, spinnerDriverLicenseType,
          spinnerIndustryWorkingWith, spinnerModelType, spinnerPermitType, spinnerVehicleName,
          spinnerVehicleType, vehicleNameTv);
    }
    // Reached only through a break, so id is the last one assigned, the view that was not found;
    // getResourceName turns that number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

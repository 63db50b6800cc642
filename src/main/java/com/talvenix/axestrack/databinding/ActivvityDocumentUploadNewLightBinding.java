/*
 * Holds direct references to the views of the activvity_document_upload_new_light layout, whose
 * root must be a ScrollView, so callers reach each view through a field instead of searching the
 * tree. The inflate overloads build the view tree from that layout and hand it to bind, which can
 * also be called on its own with a tree built elsewhere. bind looks up each required id and either
 * builds an instance holding every view found or throws a NullPointerException naming the first id
 * that is absent. Every field is set once in the private constructor and never changes.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivvityDocumentUploadNewLightBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fitnessExpDate;

  @NonNull
  public final ImageView fitnessImage;

  @NonNull
  public final ImageView insImage;

  @NonNull
  public final TextView insuranceExpDate;

  @NonNull
  public final TextView permitExpDate;

  @NonNull
  public final ImageView permitImage;

  @NonNull
  public final TextView pollutionExpDate;

  @NonNull
  public final ImageView pollutionImage;

  @NonNull
  public final TextView rcExpDate;

  @NonNull
  public final ImageView rcImage;

  @NonNull
  public final Button submit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The six uploadImage containers have separate ids, each looked up on its own in bind; if any
   * one is absent, binding fails.
   */
  @NonNull
  public final LinearLayout uploadImage1;

  @NonNull
  public final LinearLayout uploadImage2;

  @NonNull
  public final LinearLayout uploadImage3;

  @NonNull
  public final LinearLayout uploadImage4;

  @NonNull
  public final LinearLayout uploadImage5;

  @NonNull
  public final LinearLayout uploadImage6;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleName;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ActivvityDocumentUploadNewLightBinding(@NonNull ScrollView rootView,
      @NonNull TextView fitnessExpDate, @NonNull ImageView fitnessImage, @NonNull ImageView insImage,
      @NonNull TextView insuranceExpDate, @NonNull TextView permitExpDate,
      @NonNull ImageView permitImage, @NonNull TextView pollutionExpDate,
      @NonNull ImageView pollutionImage, @NonNull TextView rcExpDate, @NonNull ImageView rcImage,
      @NonNull Button submit, @NonNull Toolbar toolbar, @NonNull LinearLayout uploadImage1,
      @NonNull LinearLayout uploadImage2, @NonNull LinearLayout uploadImage3,
      @NonNull LinearLayout uploadImage4, @NonNull LinearLayout uploadImage5,
      @NonNull LinearLayout uploadImage6, @NonNull ImageView vehicleImage,
      @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.fitnessExpDate = fitnessExpDate;
    this.fitnessImage = fitnessImage;
    this.insImage = insImage;
    this.insuranceExpDate = insuranceExpDate;
    this.permitExpDate = permitExpDate;
    this.permitImage = permitImage;
    this.pollutionExpDate = pollutionExpDate;
    this.pollutionImage = pollutionImage;
    this.rcExpDate = rcExpDate;
    this.rcImage = rcImage;
    this.submit = submit;
    this.toolbar = toolbar;
    this.uploadImage1 = uploadImage1;
    this.uploadImage2 = uploadImage2;
    this.uploadImage3 = uploadImage3;
    this.uploadImage4 = uploadImage4;
    this.uploadImage5 = uploadImage5;
    this.uploadImage6 = uploadImage6;
    this.vehicleImage = vehicleImage;
    this.vehicleName = vehicleName;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the tree stays detached and the root's layout parameters from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static ActivvityDocumentUploadNewLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivvityDocumentUploadNewLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so inflate returns the
    // layout's own root rather than parent; parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activvity_document_upload_new_light, parent, false);
    // Attaching is done by hand here; with attachToParent true the parent must be non-null, since
    // addView is called on it directly and would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws after the view has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Requires rootView itself to be a ScrollView; the cast before the constructor call throws
   * ClassCastException otherwise, but only after every id has been found.
   */
  @NonNull
  public static ActivvityDocumentUploadNewLightBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was not found.
    // Ids are checked in this fixed order: if both ins_image and permit_image were absent,
    // ins_image would be reported because it is tried first.
    missingId: {
      id = R.id.fitness_exp_date;
      // findViewById searches rootView and its descendants; the result is cast to TextView on
      // assignment, so a view of another type under this id throws ClassCastException instead of
      // taking the missing-id path.
      TextView fitnessExpDate = rootView.findViewById(id);
      if (fitnessExpDate == null) {
        break missingId;
      }

      id = R.id.fitness_image;
      ImageView fitnessImage = rootView.findViewById(id);
      if (fitnessImage == null) {
        break missingId;
      }

      id = R.id.ins_image;
      ImageView insImage = rootView.findViewById(id);
      if (insImage == null) {
        break missingId;
      }

      id = R.id.insurance_exp_date;
      TextView insuranceExpDate = rootView.findViewById(id);
      if (insuranceExpDate == null) {
        break missingId;
      }

      id = R.id.permit_exp_date;
      TextView permitExpDate = rootView.findViewById(id);
      if (permitExpDate == null) {
        break missingId;
      }

      id = R.id.permit_image;
      ImageView permitImage = rootView.findViewById(id);
      if (permitImage == null) {
        break missingId;
      }

      id = R.id.pollution_exp_date;
      TextView pollutionExpDate = rootView.findViewById(id);
      if (pollutionExpDate == null) {
        break missingId;
      }

      id = R.id.pollution_image;
      ImageView pollutionImage = rootView.findViewById(id);
      if (pollutionImage == null) {
        break missingId;
      }

      id = R.id.rc_exp_date;
      TextView rcExpDate = rootView.findViewById(id);
      if (rcExpDate == null) {
        break missingId;
      }

      id = R.id.rc_image;
      ImageView rcImage = rootView.findViewById(id);
      if (rcImage == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload_image1;
      LinearLayout uploadImage1 = rootView.findViewById(id);
      if (uploadImage1 == null) {
        break missingId;
      }

      id = R.id.upload_image2;
      LinearLayout uploadImage2 = rootView.findViewById(id);
      if (uploadImage2 == null) {
        break missingId;
      }

      id = R.id.upload_image3;
      LinearLayout uploadImage3 = rootView.findViewById(id);
      if (uploadImage3 == null) {
        break missingId;
      }

      id = R.id.upload_image4;
      LinearLayout uploadImage4 = rootView.findViewById(id);
      if (uploadImage4 == null) {
        break missingId;
      }

      id = R.id.upload_image5;
      LinearLayout uploadImage5 = rootView.findViewById(id);
      if (uploadImage5 == null) {
        break missingId;
      }

      id = R.id.upload_image6;
      LinearLayout uploadImage6 = rootView.findViewById(id);
      if (uploadImage6 == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = rootView.findViewById(id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      TextView vehicleName = rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view.
      return new ActivvityDocumentUploadNewLightBinding((ScrollView) rootView, fitnessExpDate,
          fitnessImage, insImage, insuranceExpDate, permitExpDate, permitImage, pollutionExpDate,
          pollutionImage, rcExpDate, rcImage, submit, toolbar, uploadImage1, uploadImage2,
          uploadImage3, uploadImage4, uploadImage5, uploadImage6, vehicleImage, vehicleName);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form, for
    // example ending in id/vehicle_name when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

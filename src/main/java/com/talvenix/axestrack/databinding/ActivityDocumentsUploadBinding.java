/*
 * Holds the views of activity_documents_upload under a ScrollView root: five document ImageViews
 * with matching expiry TextViews (fitness, insurance, permit, pollution and rc), a vehicle image
 * and name, six uploadImage containers, a Toolbar and a submit Button. inflate loads the layout
 * and calls bind, which checks all twenty children by id in a fixed order and throws on the first
 * absent one. Only a complete set reaches the private constructor, so every public field is
 * non-null once an instance exists.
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

public final class ActivityDocumentsUploadBinding implements ViewBinding {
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

  /**
   * An androidx Toolbar found directly by id, unlike the device commands screen, which wraps an
   * included toolbar in a nested binding.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * uploadImage1 through uploadImage6 are six separate LinearLayouts, each found by its own id;
   * the light binding of this screen exposes only five.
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
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null; parameters are in alphabetical order by field name, matching the call at the end
   * of bind.
   */
  private ActivityDocumentsUploadBinding(@NonNull ScrollView rootView,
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, the view a caller puts on screen; every other field is a view
    // bind found under it.
    return rootView;
  }

  @NonNull
  public static ActivityDocumentsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the layout's own ScrollView;
    // adding to parent happens next and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_documents_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it on the failing view; for example, if
    // fitness_exp_date through rc_image are all present but submit is absent, id is R.id.submit
    // when the block is left.
    missingId: {
      id = R.id.fitness_exp_date;
      // Each lookup casts to the field's type, so a view with this id but another class throws
      // ClassCastException rather than reaching the missing-view path.
      TextView fitnessExpDate = (TextView) rootView.findViewById(id);
      if (fitnessExpDate == null) {
        break missingId;
      }

      id = R.id.fitness_image;
      ImageView fitnessImage = (ImageView) rootView.findViewById(id);
      if (fitnessImage == null) {
        break missingId;
      }

      id = R.id.ins_image;
      ImageView insImage = (ImageView) rootView.findViewById(id);
      if (insImage == null) {
        break missingId;
      }

      id = R.id.insurance_exp_date;
      TextView insuranceExpDate = (TextView) rootView.findViewById(id);
      if (insuranceExpDate == null) {
        break missingId;
      }

      id = R.id.permit_exp_date;
      TextView permitExpDate = (TextView) rootView.findViewById(id);
      if (permitExpDate == null) {
        break missingId;
      }

      id = R.id.permit_image;
      ImageView permitImage = (ImageView) rootView.findViewById(id);
      if (permitImage == null) {
        break missingId;
      }

      id = R.id.pollution_exp_date;
      TextView pollutionExpDate = (TextView) rootView.findViewById(id);
      if (pollutionExpDate == null) {
        break missingId;
      }

      id = R.id.pollution_image;
      ImageView pollutionImage = (ImageView) rootView.findViewById(id);
      if (pollutionImage == null) {
        break missingId;
      }

      id = R.id.rc_exp_date;
      TextView rcExpDate = (TextView) rootView.findViewById(id);
      if (rcExpDate == null) {
        break missingId;
      }

      id = R.id.rc_image;
      ImageView rcImage = (ImageView) rootView.findViewById(id);
      if (rcImage == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The six upload containers are checked one after another; a layout that defines only five
      // of them fails at upload_image6 with that id in the message.
      id = R.id.upload_image1;
      LinearLayout uploadImage1 = (LinearLayout) rootView.findViewById(id);
      if (uploadImage1 == null) {
        break missingId;
      }

      id = R.id.upload_image2;
      LinearLayout uploadImage2 = (LinearLayout) rootView.findViewById(id);
      if (uploadImage2 == null) {
        break missingId;
      }

      id = R.id.upload_image3;
      LinearLayout uploadImage3 = (LinearLayout) rootView.findViewById(id);
      if (uploadImage3 == null) {
        break missingId;
      }

      id = R.id.upload_image4;
      LinearLayout uploadImage4 = (LinearLayout) rootView.findViewById(id);
      if (uploadImage4 == null) {
        break missingId;
      }

      id = R.id.upload_image5;
      LinearLayout uploadImage5 = (LinearLayout) rootView.findViewById(id);
      if (uploadImage5 == null) {
        break missingId;
      }

      id = R.id.upload_image6;
      LinearLayout uploadImage6 = (LinearLayout) rootView.findViewById(id);
      if (uploadImage6 == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = (ImageView) rootView.findViewById(id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      TextView vehicleName = (TextView) rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      // Twenty-one arguments in constructor order; many share a type, such as the ImageViews and
      // TextViews, so swapping two would still compile but put the wrong view in a field.
      return new ActivityDocumentsUploadBinding((ScrollView) rootView, fitnessExpDate, fitnessImage,
          insImage, insuranceExpDate, permitExpDate, permitImage, pollutionExpDate, pollutionImage,
          rcExpDate, rcImage, submit, toolbar, uploadImage1, uploadImage2, uploadImage3,
          uploadImage4, uploadImage5, uploadImage6, vehicleImage, vehicleName);
    }
    // Reached only after a break; the numeric id is turned into its full resource name so the
    // message shows which of the twenty views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

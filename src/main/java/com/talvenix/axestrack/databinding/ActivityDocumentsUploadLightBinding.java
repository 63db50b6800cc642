/*
 * Binds activity_documents_upload_light, a ScrollView layout with a submit Button, a Toolbar, five
 * uploadImage containers and five ImageViews (vehicleFitness, vehicleImage, vehicleInsurance,
 * vehiclePollution, vehicleRc). inflate builds the tree and passes it to bind, which verifies the
 * twelve children in order and only then calls the private constructor. Unlike the other upload
 * binding, it has no expiry-date TextViews, no vehicleName and one fewer upload container, so the
 * two classes do not share a field set.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityDocumentsUploadLightBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button submit;

  @NonNull
  public final Toolbar toolbar;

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
  public final ImageView vehicleFitness;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final ImageView vehicleInsurance;

  @NonNull
  public final ImageView vehiclePollution;

  @NonNull
  public final ImageView vehicleRc;

  /**
   * Reachable only from bind; the parameters are ordered alphabetically by field name, and each
   * one has already passed a null check.
   */
  private ActivityDocumentsUploadLightBinding(@NonNull ScrollView rootView, @NonNull Button submit,
      @NonNull Toolbar toolbar, @NonNull LinearLayout uploadImage1,
      @NonNull LinearLayout uploadImage2, @NonNull LinearLayout uploadImage3,
      @NonNull LinearLayout uploadImage4, @NonNull LinearLayout uploadImage5,
      @NonNull ImageView vehicleFitness, @NonNull ImageView vehicleImage,
      @NonNull ImageView vehicleInsurance, @NonNull ImageView vehiclePollution,
      @NonNull ImageView vehicleRc) {
    this.rootView = rootView;
    this.submit = submit;
    this.toolbar = toolbar;
    this.uploadImage1 = uploadImage1;
    this.uploadImage2 = uploadImage2;
    this.uploadImage3 = uploadImage3;
    this.uploadImage4 = uploadImage4;
    this.uploadImage5 = uploadImage5;
    this.vehicleFitness = vehicleFitness;
    this.vehicleImage = vehicleImage;
    this.vehicleInsurance = vehicleInsurance;
    this.vehiclePollution = vehiclePollution;
    this.vehicleRc = vehicleRc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The ScrollView that inflate produced or that bind received; the public fields all hang
    // beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityDocumentsUploadLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsUploadLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is always this layout's root; when attachToParent is
    // true, parent must be non-null for addView on the next line.
    View root = inflater.inflate(R.layout.activity_documents_upload_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsUploadLightBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if vehicle_insurance is missing, the lookups from submit through vehicle_image
    // succeed, id is then set to R.id.vehicle_insurance, the null check breaks, and the message
    // names that id.
    missingId: {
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

      // upload_image5 is the last container looked up here; with no sixth lookup, a layout that
      // also has upload_image6 still binds, and that extra container is simply not exposed.
      id = R.id.upload_image5;
      LinearLayout uploadImage5 = (LinearLayout) rootView.findViewById(id);
      if (uploadImage5 == null) {
        break missingId;
      }

      id = R.id.vehicle_fitness;
      ImageView vehicleFitness = (ImageView) rootView.findViewById(id);
      if (vehicleFitness == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = (ImageView) rootView.findViewById(id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicle_insurance;
      ImageView vehicleInsurance = (ImageView) rootView.findViewById(id);
      if (vehicleInsurance == null) {
        break missingId;
      }

      id = R.id.vehicle_pollution;
      ImageView vehiclePollution = (ImageView) rootView.findViewById(id);
      if (vehiclePollution == null) {
        break missingId;
      }

      id = R.id.vehicle_rc;
      ImageView vehicleRc = (ImageView) rootView.findViewById(id);
      if (vehicleRc == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a different root type throws ClassCastException here,
      // after all twelve children were found.
      return new ActivityDocumentsUploadLightBinding((ScrollView) rootView, submit, toolbar,
          uploadImage1, uploadImage2, uploadImage3, uploadImage4, uploadImage5, vehicleFitness,
          vehicleImage, vehicleInsurance, vehiclePollution, vehicleRc);
    }
    // Reached only through a break; the numeric id becomes its package:type/entry name so the
    // NullPointerException message identifies which of the twelve views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

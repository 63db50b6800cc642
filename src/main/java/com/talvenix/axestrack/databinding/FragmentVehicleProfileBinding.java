/*
 * Binds R.layout.fragment_vehicle_profile to twenty-two public view fields under a FrameLayout
 * root. Either inflate overload builds the tree and passes its root to bind. bind searches for
 * each ID in declaration order and, once all are found, passes them in that same order to the
 * private constructor, which only stores them. The fields are final, so a binding always refers to
 * the views of the one tree it was built from; a newly inflated tree needs a new binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentVehicleProfileBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot. bind requires the view it receives to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * imageview is a RoundedImageView from com.makeramen.roundedimageview, not a platform ImageView.
   * If the layout declares this ID with a plain ImageView, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageview;

  @NonNull
  public final ImageView insImage;

  @NonNull
  public final TextView insuraceuploadText;

  @NonNull
  public final ImageView plImage;

  @NonNull
  public final TextView pollutionuploadText;

  @NonNull
  public final ImageView rcImage;

  @NonNull
  public final TextView rcuploadText;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The ten v-prefixed fields are Material TextInputEditText views, while save and the upload
   * labels are plain TextViews.
   */
  @NonNull
  public final TextInputEditText vCapacity;

  @NonNull
  public final TextInputEditText vDriver;

  @NonNull
  public final TextInputEditText vDriverlicense;

  @NonNull
  public final TextInputEditText vInsurance;

  @NonNull
  public final TextInputEditText vMakename;

  @NonNull
  public final TextInputEditText vMobile;

  @NonNull
  public final TextInputEditText vModel;

  @NonNull
  public final TextInputEditText vName;

  @NonNull
  public final TextInputEditText vPermit;

  @NonNull
  public final TextInputEditText vYear;

  @NonNull
  public final ImageView vehImage;

  @NonNull
  public final TextView vehicleuploadText;

  /**
   * Parameter order must match the argument order in bind. Many parameters share a type, so a swap
   * would still compile but put views in the wrong fields.
   */
  private FragmentVehicleProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull RoundedImageView imageview, @NonNull ImageView insImage,
      @NonNull TextView insuraceuploadText, @NonNull ImageView plImage,
      @NonNull TextView pollutionuploadText, @NonNull ImageView rcImage,
      @NonNull TextView rcuploadText, @NonNull TextView save, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText vCapacity, @NonNull TextInputEditText vDriver,
      @NonNull TextInputEditText vDriverlicense, @NonNull TextInputEditText vInsurance,
      @NonNull TextInputEditText vMakename, @NonNull TextInputEditText vMobile,
      @NonNull TextInputEditText vModel, @NonNull TextInputEditText vName,
      @NonNull TextInputEditText vPermit, @NonNull TextInputEditText vYear,
      @NonNull ImageView vehImage, @NonNull TextView vehicleuploadText) {
    this.rootView = rootView;
    this.back = back;
    this.imageview = imageview;
    this.insImage = insImage;
    this.insuraceuploadText = insuraceuploadText;
    this.plImage = plImage;
    this.pollutionuploadText = pollutionuploadText;
    this.rcImage = rcImage;
    this.rcuploadText = rcuploadText;
    this.save = save;
    this.toolbar = toolbar;
    this.vCapacity = vCapacity;
    this.vDriver = vDriver;
    this.vDriverlicense = vDriverlicense;
    this.vInsurance = vInsurance;
    this.vMakename = vMakename;
    this.vMobile = vMobile;
    this.vModel = vModel;
    this.vName = vName;
    this.vPermit = vPermit;
    this.vYear = vYear;
    this.vehImage = vehImage;
    this.vehicleuploadText = vehicleuploadText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The inflater then returns the
    // layout's root rather than the parent, so bind receives the FrameLayout it casts.
    View root = inflater.inflate(R.layout.fragment_vehicle_profile, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any of the twenty-two checks jump straight to the shared error path
    // below, with id left at the ID that failed.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imageview;
      RoundedImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.ins_image;
      ImageView insImage = rootView.findViewById(id);
      if (insImage == null) {
        break missingId;
      }

      id = R.id.insuraceupload_text;
      TextView insuraceuploadText = rootView.findViewById(id);
      if (insuraceuploadText == null) {
        break missingId;
      }

      id = R.id.pl_image;
      ImageView plImage = rootView.findViewById(id);
      if (plImage == null) {
        break missingId;
      }

      id = R.id.pollutionupload_text;
      TextView pollutionuploadText = rootView.findViewById(id);
      if (pollutionuploadText == null) {
        break missingId;
      }

      id = R.id.rc_image;
      ImageView rcImage = rootView.findViewById(id);
      if (rcImage == null) {
        break missingId;
      }

      id = R.id.rcupload_text;
      TextView rcuploadText = rootView.findViewById(id);
      if (rcuploadText == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // R.id.toolbar is also bound in other layouts, but the search covers only this root's tree,
      // so it finds this layout's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_capacity;
      TextInputEditText vCapacity = rootView.findViewById(id);
      if (vCapacity == null) {
        break missingId;
      }

      id = R.id.v_driver;
      TextInputEditText vDriver = rootView.findViewById(id);
      if (vDriver == null) {
        break missingId;
      }

      id = R.id.v_driverlicense;
      TextInputEditText vDriverlicense = rootView.findViewById(id);
      if (vDriverlicense == null) {
        break missingId;
      }

      id = R.id.v_insurance;
      TextInputEditText vInsurance = rootView.findViewById(id);
      if (vInsurance == null) {
        break missingId;
      }

      id = R.id.v_makename;
      TextInputEditText vMakename = rootView.findViewById(id);
      if (vMakename == null) {
        break missingId;
      }

      id = R.id.v_mobile;
      TextInputEditText vMobile = rootView.findViewById(id);
      if (vMobile == null) {
        break missingId;
      }

      id = R.id.v_model;
      TextInputEditText vModel = rootView.findViewById(id);
      if (vModel == null) {
        break missingId;
      }

      id = R.id.v_name;
      TextInputEditText vName = rootView.findViewById(id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.v_permit;
      TextInputEditText vPermit = rootView.findViewById(id);
      if (vPermit == null) {
        break missingId;
      }

      id = R.id.v_year;
      TextInputEditText vYear = rootView.findViewById(id);
      if (vYear == null) {
        break missingId;
      }

      // vehImage and vehicleuploadText are checked last, so a layout lacking both reports
      // veh_image.
      id = R.id.veh_image;
      ImageView vehImage = rootView.findViewById(id);
      if (vehImage == null) {
        break missingId;
      }

      id = R.id.vehicleupload_text;
      TextView vehicleuploadText = rootView.findViewById(id);
      if (vehicleuploadText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast to FrameLayout runs
      // only after every lookup has succeeded.
      return new FragmentVehicleProfileBinding((FrameLayout) rootView, back, imageview, insImage,
          insuraceuploadText, plImage, pollutionuploadText, rcImage, rcuploadText, save, toolbar,
          vCapacity, vDriver, vDriverlicense, vInsurance, vMakename, vMobile, vModel, vName,
          vPermit, vYear, vehImage, vehicleuploadText);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null.
    // getResourceName renders it as package:type/entry; if only v_mobile is absent, the message
    // ends with the package name followed by :id/v_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

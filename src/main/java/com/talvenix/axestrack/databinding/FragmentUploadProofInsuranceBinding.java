/*
 * Binds the views of R.layout.fragment_upload_proof_insurance to typed public fields so callers
 * can reach them without their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds all eight child views by ID and hands them, with the root,
 * to the private constructor. A binding exists only when every view was found; otherwise bind
 * throws before any object is made, and every field stays fixed after construction.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentUploadProofInsuranceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final TextView etAmount;

  /**
   * etTrasectionId is the only EditText among the bound views; etAmount and etVehicleNo are plain
   * TextViews.
   */
  @NonNull
  public final EditText etTrasectionId;

  @NonNull
  public final TextView etVehicleNo;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final LinearLayout llThrougnBank;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUpload;

  private FragmentUploadProofInsuranceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull TextView etAmount, @NonNull EditText etTrasectionId,
      @NonNull TextView etVehicleNo, @NonNull ImageView imgUpload,
      @NonNull LinearLayout llThrougnBank, @NonNull Toolbar toolbar, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.banner = banner;
    this.etAmount = etAmount;
    this.etTrasectionId = etTrasectionId;
    this.etVehicleNo = etVehicleNo;
    this.imgUpload = imgUpload;
    this.llThrougnBank = llThrougnBank;
    this.toolbar = toolbar;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadProofInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with a false flag, because a true flag would make the
    // three-argument form call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadProofInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. Attaching is done separately below, so bind always receives that
    // root.
    View root = inflater.inflate(R.layout.fragment_upload_proof_insurance, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadProofInsuranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so on the first null the break leaves id holding that
    // missing view's ID, and later views are not searched.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextView etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_trasection_id;
      EditText etTrasectionId = rootView.findViewById(id);
      if (etTrasectionId == null) {
        break missingId;
      }

      id = R.id.et_vehicle_no;
      TextView etVehicleNo = rootView.findViewById(id);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.img_upload;
      ImageView imgUpload = rootView.findViewById(id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.ll_througn_bank;
      LinearLayout llThrougnBank = rootView.findViewById(id);
      if (llThrougnBank == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      return new FragmentUploadProofInsuranceBinding((RelativeLayout) rootView, banner, etAmount,
          etTrasectionId, etVehicleNo, imgUpload, llThrougnBank, toolbar, tvUpload);
    }
    // Turns the int ID into a name of the form package:id/entry. For example, if only tv_upload is
    // absent, the message ends with the package name followed by :id/tv_upload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

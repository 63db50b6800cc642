/*
 * Binds the vehicle_info_trip_status layout to typed view references: inflate loads the layout and
 * passes its root to bind, which callers may also use on a root inflated elsewhere. bind looks up
 * twenty-seven child views by resource ID in a fixed order and throws at the first one that is
 * absent, naming it. Only after every lookup succeeds does it call the private constructor, so
 * each instance holds non-null references that stay fixed for its life. getRoot returns the
 * FrameLayout that holds them all.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class VehicleInfoTripStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to FrameLayout, so the inflated layout must have
   * one at its root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps the capital C of R.id.Custsen21, unlike custsen16 and the rest; the lookup
   * uses that exact constant, so the layout ID must keep the same spelling.
   */
  @NonNull
  public final LinearLayout Custsen21;

  @NonNull
  public final LinearLayout custsen16;

  @NonNull
  public final LinearLayout custsen22;

  @NonNull
  public final LinearLayout custsen31;

  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout idl;

  @NonNull
  public final TextView idleTime;

  @NonNull
  public final TextView textCustsen21;

  @NonNull
  public final TextView textCustsen21Value;

  @NonNull
  public final TextView textDriver;

  @NonNull
  public final TextView textDriverMobile;

  @NonNull
  public final TextView textDriverName;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textSpeedParam;

  @NonNull
  public final TextView textcustsen16;

  @NonNull
  public final TextView textcustsen16Value;

  @NonNull
  public final TextView textcustsen22;

  @NonNull
  public final TextView textcustsen22Value;

  @NonNull
  public final TextView textcustsen31;

  @NonNull
  public final TextView textcustsen31Value;

  @NonNull
  public final TextView textidle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView vNumber;

  @NonNull
  public final TextView vNumberValue;

  @NonNull
  public final CardView vehicleInfo;

  /**
   * Private, so instances come only from bind; the parameters follow the same order as the lookups
   * there, and the body only stores them.
   */
  private VehicleInfoTripStatusBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout Custsen21, @NonNull LinearLayout custsen16,
      @NonNull LinearLayout custsen22, @NonNull LinearLayout custsen31, @NonNull CardView cv,
      @NonNull LinearLayout idl, @NonNull TextView idleTime, @NonNull TextView textCustsen21,
      @NonNull TextView textCustsen21Value, @NonNull TextView textDriver,
      @NonNull TextView textDriverMobile, @NonNull TextView textDriverName,
      @NonNull TextView textMobile, @NonNull TextView textSpeed, @NonNull TextView textSpeedParam,
      @NonNull TextView textcustsen16, @NonNull TextView textcustsen16Value,
      @NonNull TextView textcustsen22, @NonNull TextView textcustsen22Value,
      @NonNull TextView textcustsen31, @NonNull TextView textcustsen31Value,
      @NonNull TextView textidle, @NonNull TextView title, @NonNull ImageView titleIcon,
      @NonNull TextView vNumber, @NonNull TextView vNumberValue, @NonNull CardView vehicleInfo) {
    this.rootView = rootView;
    this.Custsen21 = Custsen21;
    this.custsen16 = custsen16;
    this.custsen22 = custsen22;
    this.custsen31 = custsen31;
    this.cv = cv;
    this.idl = idl;
    this.idleTime = idleTime;
    this.textCustsen21 = textCustsen21;
    this.textCustsen21Value = textCustsen21Value;
    this.textDriver = textDriver;
    this.textDriverMobile = textDriverMobile;
    this.textDriverName = textDriverName;
    this.textMobile = textMobile;
    this.textSpeed = textSpeed;
    this.textSpeedParam = textSpeedParam;
    this.textcustsen16 = textcustsen16;
    this.textcustsen16Value = textcustsen16Value;
    this.textcustsen22 = textcustsen22;
    this.textcustsen22Value = textcustsen22Value;
    this.textcustsen31 = textcustsen31;
    this.textcustsen31Value = textcustsen31Value;
    this.textidle = textidle;
    this.title = title;
    this.titleIcon = titleIcon;
    this.vNumber = vNumber;
    this.vNumberValue = vNumberValue;
    this.vehicleInfo = vehicleInfo;
  }

  /**
   * Returns the same FrameLayout that bind received; when inflate did not attach it, the caller
   * places it in a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's own layout parameters are not applied until the
   * caller adds it somewhere.
   */
  @NonNull
  public static VehicleInfoTripStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so parent only provides LayoutParams for the
   * root; addView then attaches it when asked, which needs a non-null parent. Because addView
   * comes before bind, a missing child throws after the root has already joined parent.
   */
  @NonNull
  public static VehicleInfoTripStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_info_trip_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its constant in id, and findViewById searches rootView and its
   * descendants, so a break leaves the failing ID in id. Example: if textSpeed is absent, the
   * thirteen lookups before it succeed, id becomes R.id.textSpeed, the break skips the return, and
   * the exception message ends with that ID's resource name.
   */
  @NonNull
  public static VehicleInfoTripStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Labelled block: a break resumes just after its closing brace, skipping the return, so only a
    // failed lookup reaches the throw below.
    missingId: {
      id = R.id.Custsen21;
      LinearLayout Custsen21 = rootView.findViewById(id);
      if (Custsen21 == null) {
        break missingId;
      }

      id = R.id.custsen16;
      LinearLayout custsen16 = rootView.findViewById(id);
      if (custsen16 == null) {
        break missingId;
      }

      id = R.id.custsen22;
      LinearLayout custsen22 = rootView.findViewById(id);
      if (custsen22 == null) {
        break missingId;
      }

      id = R.id.custsen31;
      LinearLayout custsen31 = rootView.findViewById(id);
      if (custsen31 == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.idl;
      LinearLayout idl = rootView.findViewById(id);
      if (idl == null) {
        break missingId;
      }

      id = R.id.idleTime;
      TextView idleTime = rootView.findViewById(id);
      if (idleTime == null) {
        break missingId;
      }

      id = R.id.textCustsen21;
      TextView textCustsen21 = rootView.findViewById(id);
      if (textCustsen21 == null) {
        break missingId;
      }

      id = R.id.textCustsen21Value;
      TextView textCustsen21Value = rootView.findViewById(id);
      if (textCustsen21Value == null) {
        break missingId;
      }

      id = R.id.textDriver;
      TextView textDriver = rootView.findViewById(id);
      if (textDriver == null) {
        break missingId;
      }

      id = R.id.textDriverMobile;
      TextView textDriverMobile = rootView.findViewById(id);
      if (textDriverMobile == null) {
        break missingId;
      }

      id = R.id.textDriverName;
      TextView textDriverName = rootView.findViewById(id);
      if (textDriverName == null) {
        break missingId;
      }

      id = R.id.textMobile;
      TextView textMobile = rootView.findViewById(id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.textSpeed;
      TextView textSpeed = rootView.findViewById(id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.textSpeedParam;
      TextView textSpeedParam = rootView.findViewById(id);
      if (textSpeedParam == null) {
        break missingId;
      }

      id = R.id.textcustsen16;
      TextView textcustsen16 = rootView.findViewById(id);
      if (textcustsen16 == null) {
        break missingId;
      }

      id = R.id.textcustsen16Value;
      TextView textcustsen16Value = rootView.findViewById(id);
      if (textcustsen16Value == null) {
        break missingId;
      }

      id = R.id.textcustsen22;
      TextView textcustsen22 = rootView.findViewById(id);
      if (textcustsen22 == null) {
        break missingId;
      }

      id = R.id.textcustsen22Value;
      TextView textcustsen22Value = rootView.findViewById(id);
      if (textcustsen22Value == null) {
        break missingId;
      }

      id = R.id.textcustsen31;
      TextView textcustsen31 = rootView.findViewById(id);
      if (textcustsen31 == null) {
        break missingId;
      }

      id = R.id.textcustsen31Value;
      TextView textcustsen31Value = rootView.findViewById(id);
      if (textcustsen31Value == null) {
        break missingId;
      }

      id = R.id.textidle;
      TextView textidle = rootView.findViewById(id);
      if (textidle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Resource ID title_icon becomes the field titleIcon, as vehicle_info becomes vehicleInfo
      // further on.
      id = R.id.title_icon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.vNumber;
      TextView vNumber = rootView.findViewById(id);
      if (vNumber == null) {
        break missingId;
      }

      id = R.id.vNumberValue;
      TextView vNumberValue = rootView.findViewById(id);
      if (vNumberValue == null) {
        break missingId;
      }

      id = R.id.vehicle_info;
      CardView vehicleInfo = rootView.findViewById(id);
      if (vehicleInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-seven views were found; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new VehicleInfoTripStatusBinding((FrameLayout) rootView, Custsen21, custsen16,
          custsen22, custsen31, cv, idl, idleTime, textCustsen21, textCustsen21Value, textDriver,
          textDriverMobile, textDriverName, textMobile, textSpeed, textSpeedParam, textcustsen16,
          textcustsen16Value, textcustsen22, textcustsen22Value, textcustsen31, textcustsen31Value,
          textidle, title, titleIcon, vNumber, vNumberValue, vehicleInfo);
    }
    // getResourceName gives the package:type/entry form of the ID held in id, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no binding exists with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the content_register_device layout, a LinearLayout root, to typed references for eleven
 * required child views. The two inflate overloads inflate the layout and forward it to bind, and
 * bind can also be used on an already inflated view. bind looks up each ID in turn, throws with
 * the resource name of the first one it cannot find, and otherwise returns a holder whose fields
 * expose the found views.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ContentRegisterDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView blank;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RoundedImageView imageview;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView submitt;

  @NonNull
  public final Button submitt1;

  @NonNull
  public final EditText vName;

  @NonNull
  public final EditText vName2;

  @NonNull
  public final EditText vName3;

  private ContentRegisterDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView blank, @NonNull TextView heading, @NonNull RoundedImageView imageview,
      @NonNull ProgressBar pbr, @NonNull Spinner spinner, @NonNull TextView submitt,
      @NonNull Button submitt1, @NonNull EditText vName, @NonNull EditText vName2,
      @NonNull EditText vName3) {
    this.rootView = rootView;
    this.back = back;
    this.blank = blank;
    this.heading = heading;
    this.imageview = imageview;
    this.pbr = pbr;
    this.spinner = spinner;
    this.submitt = submitt;
    this.submitt1 = submitt1;
    this.vName = vName;
    this.vName2 = vName2;
    this.vName3 = vName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container from which to
    // build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens only through the addView call below; with
    // attachToParent true, parent must be non-null or that call throws.
    View root = inflater.inflate(R.layout.content_register_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegisterDeviceBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // id always holds the ID of the most recent lookup, so the error after a break names the first
    // missing view in check order; for example, if spinner and v_name2 are both absent, the break
    // happens at spinner, which is checked earlier.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blank;
      TextView blank = rootView.findViewById(id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.imageview;
      RoundedImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submitt;
      TextView submitt = rootView.findViewById(id);
      if (submitt == null) {
        break missingId;
      }

      id = R.id.submitt1;
      Button submitt1 = rootView.findViewById(id);
      if (submitt1 == null) {
        break missingId;
      }

      id = R.id.v_name;
      EditText vName = rootView.findViewById(id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.v_name2;
      EditText vName2 = rootView.findViewById(id);
      if (vName2 == null) {
        break missingId;
      }

      id = R.id.v_name3;
      EditText vName3 = rootView.findViewById(id);
      if (vName3 == null) {
        break missingId;
      }

      // Reached only when all eleven views resolve; the root cast throws ClassCastException if the
      // given view is not a LinearLayout.
      return new ContentRegisterDeviceBinding((LinearLayout) rootView, back, blank, heading,
          imageview, pbr, spinner, submitt, submitt1, vName, vName2, vName3);
    }
    // getResourceName returns package:type/entry, so the example above yields a message ending
    // id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

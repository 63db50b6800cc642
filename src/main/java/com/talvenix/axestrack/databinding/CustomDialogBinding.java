package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Exposes all the {@link View}s with ids in the given root.
 */
public final class CustomDialogBinding implements ViewBinding {
  /**
   * The root is the LinearLayout at the top of custom_dialog. layoutDialogButtons is a separate
   * LinearLayout found inside it, not the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields for this binding. This contains direct references to all IDed views.
   */

  @NonNull
  public final Button btnClickBack;

  @NonNull
  public final ImageView imgDialogIcon;

  @NonNull
  public final LinearLayout layoutDialogButtons;

  @NonNull
  public final RelativeLayout layoutDialogContent;

  @NonNull
  public final TextView txtDialogMessage;

  /**
   * This constructor is private, so every instance comes from bind with all five views already
   * found. The argument order must match the call in bind.
   */
  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClickBack, @NonNull ImageView imgDialogIcon, @NonNull LinearLayout layoutDialogButtons, @NonNull RelativeLayout layoutDialogContent, @NonNull TextView txtDialogMessage) {
    this.rootView = rootView;

    this.btnClickBack = btnClickBack;
    this.imgDialogIcon = imgDialogIcon;
    this.layoutDialogButtons = layoutDialogButtons;
    this.layoutDialogContent = layoutDialogContent;
    this.txtDialogMessage = txtDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates, and Binds the result to a new instance of CustomDialogBinding.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @return The new instance.
   */
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates  the result to a new instance of CustomDialogBinding.
   *
   * @param inflater The LayoutInflater.
   * @param parent The parent view that CustomDialogBinding
   *               will be attached to.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *                       parent.
   * @return The new instance.
   */
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can supply layout params. addView attaches the view
    // afterwards, when requested. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the result to the given root.
   *
   * @param rootView The view hierarchy to bind to.
   * @return The new instance.
   */
  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Layout ids here are snake_case while fields are camelCase. For example,
      // R.id.btn_click_back binds to btnClickBack, and R.id.txt_dialog_message binds to
      // txtDialogMessage.
      id = R.id.btn_click_back;
      Button btnClickBack = rootView.findViewById(id);
      if (btnClickBack == null) {
        break missingId;
      }

      id = R.id.img_dialog_icon;
      ImageView imgDialogIcon = rootView.findViewById(id);
      if (imgDialogIcon == null) {
        break missingId;
      }

      id = R.id.layout_dialog_buttons;
      LinearLayout layoutDialogButtons = rootView.findViewById(id);
      if (layoutDialogButtons == null) {
        break missingId;
      }

      id = R.id.layout_dialog_content;
      RelativeLayout layoutDialogContent = rootView.findViewById(id);
      if (layoutDialogContent == null) {
        break missingId;
      }

      id = R.id.txt_dialog_message;
      TextView txtDialogMessage = rootView.findViewById(id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // all five lookups succeed.
      return new CustomDialogBinding((LinearLayout) rootView, btnClickBack, imgDialogIcon,
          layoutDialogButtons, layoutDialogContent, txtDialogMessage);
    }
    // id holds the lookup that failed. The message names the first missing view in check order, in
    // the snake_case form used by the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

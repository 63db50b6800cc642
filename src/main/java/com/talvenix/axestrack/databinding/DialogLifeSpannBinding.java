/*
 * Binds a CardView-rooted dialog_life_spann tree and exposes its flag RelativeLayout, the hr24,
 * hr48 and hr72 RadioButtons, the image_map ImageView, the title TextView and the title_layout
 * FrameLayout. inflate builds the tree and always finishes through bind. bind resolves the seven
 * ids in a fixed order and returns a holder only when all are present. A missing id ends binding
 * with a NullPointerException that names it, so callers can use every field without null checks.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class DialogLifeSpannBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout flag;

  @NonNull
  public final RadioButton hr24;

  @NonNull
  public final RadioButton hr48;

  @NonNull
  public final RadioButton hr72;

  @NonNull
  public final ImageView imageMap;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleLayout;

  private DialogLifeSpannBinding(@NonNull CardView rootView, @NonNull RelativeLayout flag,
      @NonNull RadioButton hr24, @NonNull RadioButton hr48, @NonNull RadioButton hr72,
      @NonNull ImageView imageMap, @NonNull TextView title, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.flag = flag;
    this.hr24 = hr24;
    this.hr48 = hr48;
    this.hr72 = hr72;
    this.imageMap = imageMap;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLifeSpannBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLifeSpannBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off and redone by addView below; passing attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_life_spann, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLifeSpannBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.flag;
      RelativeLayout flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.hr24;
      RadioButton hr24 = rootView.findViewById(id);
      if (hr24 == null) {
        break missingId;
      }

      id = R.id.hr48;
      RadioButton hr48 = rootView.findViewById(id);
      if (hr48 == null) {
        break missingId;
      }

      id = R.id.hr72;
      RadioButton hr72 = rootView.findViewById(id);
      if (hr72 == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with hr48 and image_map both absent, binding
      // stops at hr48 and image_map is never searched.
      id = R.id.image_map;
      ImageView imageMap = rootView.findViewById(id);
      if (imageMap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new DialogLifeSpannBinding((CardView) rootView, flag, hr24, hr48, hr72, imageMap,
          title, titleLayout);
    }
    // Reached only through a break; the resource name of the failed id is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

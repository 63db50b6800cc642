/*
 * Binds the image_icons layout's views to typed fields on a RelativeLayout root. inflate creates
 * the tree and passes the root to bind. bind looks up four required ImageViews by id and throws a
 * NullPointerException naming the first one it cannot find. iconsLayout is not looked up: it is
 * the root itself, so it cannot be missing and is the same object getRoot returns.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ImageIconsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fan;

  @NonNull
  public final RelativeLayout iconsLayout;

  @NonNull
  public final ImageView imagealert;

  @NonNull
  public final ImageView imageneedle;

  @NonNull
  public final ImageView inarrow;

  /**
   * Private; bind passes the same root object both as rootView and as iconsLayout.
   */
  private ImageIconsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fan,
      @NonNull RelativeLayout iconsLayout, @NonNull ImageView imagealert,
      @NonNull ImageView imageneedle, @NonNull ImageView inarrow) {
    this.rootView = rootView;
    this.fan = fan;
    this.iconsLayout = iconsLayout;
    this.imagealert = imagealert;
    this.imageneedle = imageneedle;
    this.inarrow = inarrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.image_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageIconsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run fan, imagealert, imageneedle, inarrow, and the first null breaks out. If fan is
    // present but imagealert and inarrow are missing, id is left at R.id.imagealert and that is
    // the name reported.
    missingId: {
      id = R.id.fan;
      ImageView fan = rootView.findViewById(id);
      if (fan == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for by id. A root that is not a
      // RelativeLayout throws a ClassCastException here, after fan is found but before the other
      // lookups.
      RelativeLayout iconsLayout = (RelativeLayout) rootView;

      id = R.id.imagealert;
      ImageView imagealert = rootView.findViewById(id);
      if (imagealert == null) {
        break missingId;
      }

      id = R.id.imageneedle;
      ImageView imageneedle = rootView.findViewById(id);
      if (imageneedle == null) {
        break missingId;
      }

      id = R.id.inarrow;
      ImageView inarrow = rootView.findViewById(id);
      if (inarrow == null) {
        break missingId;
      }

      // Reached only when all four ImageViews exist; iconsLayout and the cast rootView are one
      // object.
      return new ImageIconsBinding((RelativeLayout) rootView, fan, iconsLayout, imagealert,
          imageneedle, inarrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

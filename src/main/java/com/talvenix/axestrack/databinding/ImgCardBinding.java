/*
 * Wraps the img_card view tree, a LinearLayout root with one ImageView, so callers read that image
 * from a typed field instead of looking it up. Both inflate overloads build the tree from the
 * layout resource and end in bind, which performs the single lookup and either returns the binding
 * or throws naming the missing ID.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ImgCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView spIv;

  private ImgCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView spIv) {
    this.rootView = rootView;
    this.spIv = spIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for that container.
    // Attaching stays false here and is done just below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.img_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView spIv = rootView.findViewById(R.id.sp_iv);
      if (spIv == null) {
        id = R.id.sp_iv;
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new ImgCardBinding((LinearLayout) rootView, spIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

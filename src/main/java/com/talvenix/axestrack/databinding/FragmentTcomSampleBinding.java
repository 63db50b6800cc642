/*
 * Binds a layout rooted in a FrameLayout to seven typed child views, including a CardView and a
 * Fresco SimpleDraweeView. inflate creates the tree detached, attaches it by hand when asked, and
 * defers to bind. bind looks up each child by id in declaration order and constructs the holder
 * only after all seven are found. Otherwise it throws a NullPointerException naming the first
 * missing id, and later ids are not checked.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentTcomSampleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout mainContainerTutorial;

  @NonNull
  public final SimpleDraweeView sdv;

  @NonNull
  public final TextView tv;

  private FragmentTcomSampleBinding(@NonNull FrameLayout rootView, @NonNull ImageView bottomIv,
      @NonNull CardView card, @NonNull ImageView close, @NonNull ImageView iv,
      @NonNull LinearLayout mainContainerTutorial, @NonNull SimpleDraweeView sdv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.bottomIv = bottomIv;
    this.card = card;
    this.close = close;
    this.iv = iv;
    this.mainContainerTutorial = mainContainerTutorial;
    this.sdv = sdv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTcomSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTcomSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_tcom_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTcomSampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // R.id.bottom_iv fills field bottomIv, and R.id.main_container_tutorial fills
      // mainContainerTutorial. The ids are snake_case and the fields camelCase, so search the
      // layout by the id, not the field name.
      id = R.id.bottom_iv;
      ImageView bottomIv = rootView.findViewById(id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.main_container_tutorial;
      LinearLayout mainContainerTutorial = rootView.findViewById(id);
      if (mainContainerTutorial == null) {
        break missingId;
      }

      id = R.id.sdv;
      // sdv is only checked for presence here; nothing in bind loads an image into it.
      SimpleDraweeView sdv = rootView.findViewById(id);
      if (sdv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Reached only after all seven lookups are non-null. The FrameLayout cast of the root is the
      // final requirement on the layout and throws ClassCastException for any other root type.
      return new FragmentTcomSampleBinding((FrameLayout) rootView, bottomIv, card, close, iv,
          mainContainerTutorial, sdv, tv);
    }
    // Example: with card absent, bottom_iv resolves, id is left at R.id.card, and the message
    // names that card id. close, iv and the rest are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

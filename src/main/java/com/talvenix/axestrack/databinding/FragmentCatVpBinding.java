/*
 * Holds the R.layout.fragment_cat_vp layout's RelativeLayout root, exposed again as bg, and a
 * single text view. inflate builds the layout and passes it to bind, which looks up ftv and throws
 * naming it if it is absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentCatVpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind casts the root rather than looking it up, so bg can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final TextView ftv;

  private FragmentCatVpBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull TextView ftv) {
    this.rootView = rootView;
    this.bg = bg;
    this.ftv = ftv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cat_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatVpBinding bind(@NonNull View rootView) {
    // The root layout itself is the "bg" view.
    RelativeLayout bg = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.ftv;
      TextView ftv = rootView.findViewById(id);
      if (ftv == null) {
        break missingId;
      }

      // Only ftv can fail here. bg comes from the cast above, which throws ClassCastException
      // instead if the root is not a RelativeLayout.
      return new FragmentCatVpBinding((RelativeLayout) rootView, bg, ftv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

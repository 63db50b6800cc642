/*
 * Holds the data and title TextViews and the icons ImageView of one inflated details_row, rooted
 * in a LinearLayout. inflate builds the row, optionally adds it to a parent, then calls bind. bind
 * looks the three views up and returns the holder or throws, so the public fields are never null.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class DetailsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final ImageView icons;

  @NonNull
  public final TextView title;

  private DetailsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull ImageView icons, @NonNull TextView title) {
    this.rootView = rootView;
    this.data = data;
    this.icons = icons;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the parent supply layout params while
    // this class controls attaching; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.data;
      TextView data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.icons;
      ImageView icons = rootView.findViewById(id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DetailsRowBinding((LinearLayout) rootView, data, icons, title);
    }
    // Reached only by a break, with id holding the first lookup that failed; a row that has data
    // but lacks icons yields a message naming the icons entry, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

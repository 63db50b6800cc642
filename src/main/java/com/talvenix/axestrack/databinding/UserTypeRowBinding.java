/*
 * Wraps the user_type_row layout so callers reach its userType TextView through a field instead of
 * a lookup. Both inflate overloads end in bind, which finds userType under the root and builds the
 * instance, or throws a NullPointerException naming the id it could not find.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class UserTypeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userType;

  /**
   * Private, so every instance comes from bind, where userType has already been checked for null.
   */
  private UserTypeRowBinding(@NonNull LinearLayout rootView, @NonNull TextView userType) {
    this.rootView = rootView;
    this.userType = userType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params that suit parent,
    // and leaves attaching to the step below.
    View root = inflater.inflate(R.layout.user_type_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTypeRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      TextView userType = rootView.findViewById(R.id.userType);
      if (userType == null) {
        id = R.id.userType;
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new UserTypeRowBinding((LinearLayout) rootView, userType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the filled_kyc_row_card_layout layout, a FrameLayout root with four TextViews exposed as
 * Category, Comment, RaisedDate and Status. The inflate overloads create the root and defer to
 * bind, which checks each text view in that order and constructs the binding only when every one
 * is found.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FilledKycRowCardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names keep the capitalised spelling of their layout ids, since bind looks each field up
   * by the id of the same name, R.id.Category and so on.
   */
  @NonNull
  public final TextView Category;

  @NonNull
  public final TextView Comment;

  @NonNull
  public final TextView RaisedDate;

  @NonNull
  public final TextView Status;

  private FilledKycRowCardLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView Category,
      @NonNull TextView Comment, @NonNull TextView RaisedDate, @NonNull TextView Status) {
    this.rootView = rootView;
    this.Category = Category;
    this.Comment = Comment;
    this.RaisedDate = RaisedDate;
    this.Status = Status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilledKycRowCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilledKycRowCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the FrameLayout itself, which bind needs; a true
    // attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.filled_kyc_row_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilledKycRowCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById matches the root itself if it carries this id and otherwise searches its
      // descendants.
      id = R.id.Category;
      TextView Category = rootView.findViewById(id);
      if (Category == null) {
        break missingId;
      }

      id = R.id.Comment;
      TextView Comment = rootView.findViewById(id);
      if (Comment == null) {
        break missingId;
      }

      id = R.id.RaisedDate;
      TextView RaisedDate = rootView.findViewById(id);
      if (RaisedDate == null) {
        break missingId;
      }

      id = R.id.Status;
      TextView Status = rootView.findViewById(id);
      if (Status == null) {
        break missingId;
      }

      // All four checks passed; the FrameLayout cast throws ClassCastException if the root has
      // another type.
      return new FilledKycRowCardLayoutBinding((FrameLayout) rootView, Category, Comment,
          RaisedDate, Status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five children of the info_layout view tree under its LinearLayout
 * root: three TextViews, an ImageView and a Button. inflate builds the tree from the layout
 * resource and hands its root to bind. bind resolves every child by ID once and stores each in a
 * final field, so later reads need no lookup. If a child is missing, bind throws rather than
 * returning a partly filled binding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class InfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bubbleDescription;

  @NonNull
  public final ImageView bubbleImage;

  @NonNull
  public final Button bubbleMoreinfo;

  @NonNull
  public final TextView bubbleSubdescription;

  @NonNull
  public final TextView bubbleTitle;

  /**
   * Private, so instances come only from bind, and only after every view has been checked for
   * null.
   */
  private InfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bubbleDescription,
      @NonNull ImageView bubbleImage, @NonNull Button bubbleMoreinfo,
      @NonNull TextView bubbleSubdescription, @NonNull TextView bubbleTitle) {
    this.rootView = rootView;
    this.bubbleDescription = bubbleDescription;
    this.bubbleImage = bubbleImage;
    this.bubbleMoreinfo = bubbleMoreinfo;
    this.bubbleSubdescription = bubbleSubdescription;
    this.bubbleTitle = bubbleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container. Attachment is done
    // separately below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in field order, and the first miss ends the search. For example, if
    // bubble_image is absent, bubble_description is found, then bubble_image returns null, its ID
    // is stored, and control jumps past the block, so the last three IDs are never looked up.
    missingId: {
      TextView bubbleDescription = rootView.findViewById(R.id.bubble_description);
      if (bubbleDescription == null) {
        id = R.id.bubble_description;
        break missingId;
      }
      ImageView bubbleImage = rootView.findViewById(R.id.bubble_image);
      if (bubbleImage == null) {
        id = R.id.bubble_image;
        break missingId;
      }
      Button bubbleMoreinfo = rootView.findViewById(R.id.bubble_moreinfo);
      if (bubbleMoreinfo == null) {
        id = R.id.bubble_moreinfo;
        break missingId;
      }
      TextView bubbleSubdescription = rootView.findViewById(R.id.bubble_subdescription);
      if (bubbleSubdescription == null) {
        id = R.id.bubble_subdescription;
        break missingId;
      }
      TextView bubbleTitle = rootView.findViewById(R.id.bubble_title);
      if (bubbleTitle == null) {
        id = R.id.bubble_title;
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new InfoLayoutBinding((LinearLayout) rootView, bubbleDescription, bubbleImage,
          bubbleMoreinfo, bubbleSubdescription, bubbleTitle);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID back into its
    // package:type/name form, so the message names the exact layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

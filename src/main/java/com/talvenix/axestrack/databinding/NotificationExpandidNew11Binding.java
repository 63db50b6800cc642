/*
 * Binds the notification_expandid_new11 layout with the same view types and ids as the new10
 * expanded binding: a LinearLayout root with flag, notificationExpendableText, notificationImage,
 * title and titleBox found beneath it. The inflate overloads inflate that resource and hand the
 * root to bind. bind is the only way to build an instance and either sets all five fields or
 * throws for the first absent id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class NotificationExpandidNew11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flag;

  @NonNull
  public final TextView notificationExpendableText;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleBox;

  private NotificationExpandidNew11Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flag, @NonNull TextView notificationExpendableText,
      @NonNull ImageView notificationImage, @NonNull TextView title,
      @NonNull FrameLayout titleBox) {
    this.rootView = rootView;
    this.flag = flag;
    this.notificationExpendableText = notificationExpendableText;
    this.notificationImage = notificationImage;
    this.title = title;
    this.titleBox = titleBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the root stored at construction, the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static NotificationExpandidNew11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandidNew11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is this layout's LinearLayout rather than parent;
    // attachToParent true then adds it, which fails if parent is null.
    View root = inflater.inflate(R.layout.notification_expandid_new11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExpandidNew11Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.flag;
      // Because id is set before each findViewById, a layout that has flag but lacks
      // notification_image breaks out with id equal to R.id.notification_image.
      RelativeLayout flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.notification_expendable_text;
      TextView notificationExpendableText = rootView.findViewById(id);
      if (notificationExpendableText == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_box;
      FrameLayout titleBox = rootView.findViewById(id);
      if (titleBox == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; a root of any type other than
      // LinearLayout fails the cast with ClassCastException.
      return new NotificationExpandidNew11Binding((LinearLayout) rootView, flag,
          notificationExpendableText, notificationImage, title, titleBox);
    }
    // The resource name makes the message readable, for example ending in ":id/notification_image"
    // for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the notification_expandid_new4 layout by keeping its LinearLayout root and five child
 * views in final fields. The inflate overloads create the view tree and pass it to bind. bind
 * resolves each child by id and either builds the instance or throws an exception naming the first
 * id it could not find. The three-argument inflate takes an optional parent for layout parameters
 * and a flag that decides whether the new tree is added to that parent.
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

/**
 * View binding helper class for layout file `notification_expandid_new4.xml`
 */
public final class NotificationExpandidNew4Binding implements ViewBinding {
    /**
     * Root view returned by getRoot. bind casts the given root to LinearLayout, so any other root
     * type fails with ClassCastException.
     */
    private final LinearLayout rootView;

    public final RelativeLayout flag;

    public final TextView notificationExpendableText;

    public final ImageView notificationImage;

    public final TextView title;

    public final FrameLayout titleBox;

    private NotificationExpandidNew4Binding(final LinearLayout rootView, final RelativeLayout flag,
            final TextView notificationExpendableText, final ImageView notificationImage,
            final TextView title, final FrameLayout titleBox) {
        this.rootView = rootView;
        this.flag = flag;
        this.notificationExpendableText = notificationExpendableText;
        this.notificationImage = notificationImage;
        this.title = title;
        this.titleBox = titleBox;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationExpandidNew4Binding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationExpandidNew4Binding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Because attachToRoot is false here, the inflater returns the layout root and not parent.
        // A non-null parent still decides the root's layout params, and the attach step follows
        // manually.
        final View root = inflater.inflate(R.layout.notification_expandid_new4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationExpandidNew4Binding bind(@NonNull final View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups are sequential and end at the first null result. For example, if only
            // title_box is absent, the first four lookups succeed and id is left as
            // R.id.title_box.
            id = R.id.flag;
            final RelativeLayout flag = rootView.findViewById(id);
            if (flag == null) {
                break missingId;
            }
            id = R.id.notification_expendable_text;
            final TextView notificationExpendableText = rootView.findViewById(id);
            if (notificationExpendableText == null) {
                break missingId;
            }
            id = R.id.notification_image;
            final ImageView notificationImage = rootView.findViewById(id);
            if (notificationImage == null) {
                break missingId;
            }
            id = R.id.title;
            final TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.title_box;
            final FrameLayout titleBox = rootView.findViewById(id);
            if (titleBox == null) {
                break missingId;
            }
            return new NotificationExpandidNew4Binding((LinearLayout) rootView, flag,
                    notificationExpendableText, notificationImage, title, titleBox);
        }
        // Only a break reaches this point, and id holds the view that was not found.
        // getResourceName expands that id into the package:type/entry name shown in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

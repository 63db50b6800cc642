/*
 * Collects the views of the activity_device_commands layout into one object: on, off and history
 * Buttons, a llStatus row with its tvStatus text, a HorizontalScrollView body, a TableLayout, a
 * RecyclerView and an ImageView named refrash. bind walks the ten required ids in a fixed order
 * and stops at the first absent one. The included toolbar is wrapped in its own ToolbarBinding, so
 * its children are reached through that nested object rather than directly from this class.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityDeviceCommandsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView containerBody;

  @NonNull
  public final Button history;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final Button off;

  @NonNull
  public final Button on;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refrash;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * Holds a nested binding, not a view: bind looks up the toolbar id as a plain View and passes it
   * to ToolbarBinding.bind, and the included layout's children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvStatus;

  private ActivityDeviceCommandsBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView containerBody, @NonNull Button history,
      @NonNull LinearLayout llStatus, @NonNull Button off, @NonNull Button on,
      @NonNull RecyclerView recyclerView, @NonNull ImageView refrash,
      @NonNull TableLayout tableLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.history = history;
    this.llStatus = llStatus;
    this.off = off;
    this.on = on;
    this.recyclerView = recyclerView;
    this.refrash = refrash;
    this.tableLayout = tableLayout;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCommandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null, and bind then runs on the attached tree.
    View root = inflater.inflate(R.layout.activity_device_commands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCommandsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and never after a failure, so when the block is left
    // through break it still names the view that could not be found; the statements after the
    // block depend on this.
    missingId: {
      id = R.id.container_body;
      HorizontalScrollView containerBody = (HorizontalScrollView) rootView.findViewById(id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.history;
      Button history = (Button) rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = (LinearLayout) rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.off;
      Button off = (Button) rootView.findViewById(id);
      if (off == null) {
        break missingId;
      }

      id = R.id.on;
      Button on = (Button) rootView.findViewById(id);
      if (on == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refrash;
      ImageView refrash = (ImageView) rootView.findViewById(id);
      if (refrash == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = (TableLayout) rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched without a cast because the type of the included toolbar's root is left to
      // ToolbarBinding; anything thrown by that nested bind is not caught here and leaves this
      // method.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tvStatus is looked up, so anything it throws surfaces before a
      // missing tvStatus could be reported.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name;
      // the toolbar slot takes the nested binding, not the raw view.
      return new ActivityDeviceCommandsBinding((LinearLayout) rootView, containerBody, history,
          llStatus, off, on, recyclerView, refrash, tableLayout, binding_toolbar, tvStatus);
    }
    // Reached only through break; for example, if every view up to refrash is present but
    // tableLayout is not, id is R.id.tableLayout and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views in activity_dashboard_settings_light: a done TextView, a
 * RecyclerView and a Toolbar under a LinearLayout root. The fields and the lookup logic match the
 * settings binding beside it, and only the layout resource that inflate loads differs. bind must
 * succeed for every child before an instance is created.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityDashboardSettingsLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDashboardSettingsLightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDone, @NonNull RecyclerView rv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardSettingsLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the returned root is detached and the
    // caller must add it to a window or view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardSettingsLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard_settings_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardSettingsLightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnDone, rv, toolbar; if btnDone and rv exist but toolbar does not,
    // id holds R.id.toolbar when the block is left and the error message names that resource.
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = (TextView) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDashboardSettingsLightBinding((LinearLayout) rootView, btnDone, rv,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; this
    // line is reached only through a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

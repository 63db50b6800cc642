/*
 * Binds the history screen's layout to typed view fields, including an osmdroid MapView. inflate
 * builds the tree from the activity_view_history layout and passes the root to bind. bind looks up
 * seven required children by id in a fixed order. It throws on the first one missing, so a
 * returned binding never holds a null view.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

/**
 * One instance per inflated tree, built only by bind through the private constructor.
 */
public final class ActivityViewHistoryBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabBackHistory;

  @NonNull
  public final TextView historyDate;

  @NonNull
  public final TextView historyTime;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button viewHistory;

  private ActivityViewHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appBarLayout, @NonNull FloatingActionButton fabBackHistory,
      @NonNull TextView historyDate, @NonNull TextView historyTime, @NonNull MapView mapview,
      @NonNull Toolbar toolbar, @NonNull Button viewHistory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabBackHistory = fabBackHistory;
    this.historyDate = historyDate;
    this.historyTime = historyTime;
    this.mapview = mapview;
    this.toolbar = toolbar;
    this.viewHistory = viewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is passed for layout parameters, and attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.activity_view_history, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // mapview is absent, the four views before it are found and the exception names that resource.
    missingId: {
      id = R.id.app_bar_layout;
      RelativeLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabBackHistory;
      FloatingActionButton fabBackHistory = rootView.findViewById(id);
      if (fabBackHistory == null) {
        break missingId;
      }

      id = R.id.historyDate;
      TextView historyDate = rootView.findViewById(id);
      if (historyDate == null) {
        break missingId;
      }

      id = R.id.historyTime;
      TextView historyTime = rootView.findViewById(id);
      if (historyTime == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      Button viewHistory = rootView.findViewById(id);
      if (viewHistory == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new ActivityViewHistoryBinding((LinearLayout) rootView, appBarLayout, fabBackHistory,
          historyDate, historyTime, mapview, toolbar, viewHistory);
    }
    // Resolves the id to a resource name only on failure and throws a NullPointerException rather
    // than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

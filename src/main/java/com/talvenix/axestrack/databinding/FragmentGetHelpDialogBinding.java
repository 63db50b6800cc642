/*
 * Binds the fragment_get_help_dialog layout: its FrameLayout root, eight directly typed child
 * views and a nested ToolbarBinding for the toolbar child. The inflate overloads build the tree
 * and delegate to bind. bind finds each child in order, wraps the toolbar view in its own binding,
 * and only then constructs this object. A missing view aborts the whole bind with an exception
 * that names its ID.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentGetHelpDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final EditText editTextTitle;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Holds a binding over the toolbar subtree rather than a view. ToolbarBinding.bind builds it
   * from the view whose ID is toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentGetHelpDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottom, @NonNull EditText editQuery, @NonNull EditText editTextTitle,
      @NonNull ImageView iv, @NonNull ProgressBar pbr, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.editQuery = editQuery;
    this.editTextTitle = editTextTitle;
    this.iv = iv;
    this.pbr = pbr;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout params. If
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.fragment_get_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetHelpDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.edit_query;
      EditText editQuery = rootView.findViewById(id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.edit_text_title;
      EditText editTextTitle = rootView.findViewById(id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_box;
      LinearLayout titleBox = rootView.findViewById(id);
      if (titleBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and checked for null first, so ToolbarBinding.bind
      // is never handed a null view.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentGetHelpDialogBinding((FrameLayout) rootView, bottom, editQuery,
          editTextTitle, iv, pbr, recyclerView, title, titleBox, binding_toolbar);
    }
    // Converts the stored numeric ID into its resource name for the message. Throwing here means
    // the caller never receives a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout rooted in a LinearLayout to twelve child views: six ImageViews, o1 through o6,
 * and six RelativeLayouts whose ids begin with rv_. inflate builds the tree with no attachment,
 * adds it to parent on request, and calls bind. bind checks the ids one at a time in the order the
 * fields are declared. Only a complete set yields a binding; the first absent id stops the walk
 * and becomes the message of a NullPointerException. As a result, removing any of these ids from
 * the layout fails at bind time rather than when the view is later used.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Holds the twelve children plus the root, all final and set once by the private constructor.
 * Because bind resolves everything from one rootView, a binding never mixes views from two
 * inflations.
 */
public final class FragmentTecommerceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView o1;

  @NonNull
  public final ImageView o2;

  @NonNull
  public final ImageView o3;

  @NonNull
  public final ImageView o4;

  @NonNull
  public final ImageView o5;

  @NonNull
  public final ImageView o6;

  @NonNull
  public final RelativeLayout rvAbout;

  @NonNull
  public final RelativeLayout rvInsu;

  @NonNull
  public final RelativeLayout rvList;

  @NonNull
  public final RelativeLayout rvLogout;

  @NonNull
  public final RelativeLayout rvUpload;

  @NonNull
  public final RelativeLayout rvWish;

  private FragmentTecommerceBinding(@NonNull LinearLayout rootView, @NonNull ImageView o1,
      @NonNull ImageView o2, @NonNull ImageView o3, @NonNull ImageView o4, @NonNull ImageView o5,
      @NonNull ImageView o6, @NonNull RelativeLayout rvAbout, @NonNull RelativeLayout rvInsu,
      @NonNull RelativeLayout rvList, @NonNull RelativeLayout rvLogout,
      @NonNull RelativeLayout rvUpload, @NonNull RelativeLayout rvWish) {
    this.rootView = rootView;
    this.o1 = o1;
    this.o2 = o2;
    this.o3 = o3;
    this.o4 = o4;
    this.o5 = o5;
    this.o6 = o6;
    this.rvAbout = rvAbout;
    this.rvInsu = rvInsu;
    this.rvList = rvList;
    this.rvLogout = rvLogout;
    this.rvUpload = rvUpload;
    this.rvWish = rvWish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTecommerceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the result stays detached, and the root's layout
    // parameters from the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTecommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tecommerce, parent, false);
    // attachToParent true with a null parent throws at addView, so callers that attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTecommerceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The six ImageViews are checked before any RelativeLayout. If both o3 and rv_list are
      // absent, only o3 is reported.
      id = R.id.o1;
      ImageView o1 = rootView.findViewById(id);
      if (o1 == null) {
        break missingId;
      }

      id = R.id.o2;
      ImageView o2 = rootView.findViewById(id);
      if (o2 == null) {
        break missingId;
      }

      id = R.id.o3;
      ImageView o3 = rootView.findViewById(id);
      if (o3 == null) {
        break missingId;
      }

      id = R.id.o4;
      ImageView o4 = rootView.findViewById(id);
      if (o4 == null) {
        break missingId;
      }

      id = R.id.o5;
      ImageView o5 = rootView.findViewById(id);
      if (o5 == null) {
        break missingId;
      }

      id = R.id.o6;
      ImageView o6 = rootView.findViewById(id);
      if (o6 == null) {
        break missingId;
      }

      // From here the ids are snake_case, such as rv_about, while the fields are camelCase, such
      // as rvAbout; search the layout by the id.
      id = R.id.rv_about;
      RelativeLayout rvAbout = rootView.findViewById(id);
      if (rvAbout == null) {
        break missingId;
      }

      id = R.id.rv_insu;
      RelativeLayout rvInsu = rootView.findViewById(id);
      if (rvInsu == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RelativeLayout rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_logout;
      RelativeLayout rvLogout = rootView.findViewById(id);
      if (rvLogout == null) {
        break missingId;
      }

      id = R.id.rv_upload;
      RelativeLayout rvUpload = rootView.findViewById(id);
      if (rvUpload == null) {
        break missingId;
      }

      id = R.id.rv_wish;
      RelativeLayout rvWish = rootView.findViewById(id);
      if (rvWish == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups pass. A wrong root type
      // therefore throws ClassCastException instead of the missing-view error.
      return new FragmentTecommerceBinding((LinearLayout) rootView, o1, o2, o3, o4, o5, o6, rvAbout,
          rvInsu, rvList, rvLogout, rvUpload, rvWish);
    }
    // Resolved from the id left by the failed lookup. Example: if rv_wish alone is absent, eleven
    // lookups succeed, id stays R.id.rv_wish, and the message ends with id/rv_wish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

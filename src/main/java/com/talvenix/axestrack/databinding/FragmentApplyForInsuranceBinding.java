/*
 * Resolves the apply-for-insurance layout into typed fields: two radio buttons, their radio group,
 * an image and a ViewPager. inflate builds R.layout.fragment_apply_for_insurance and hands it to
 * bind. bind looks up all five ids beneath the root and throws a NullPointerException naming the
 * first one it cannot find. An instance exists only once every lookup has succeeded, and its
 * fields never change afterwards.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.R;

public final class FragmentApplyForInsuranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton comp;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton trd;

  @NonNull
  public final ViewPager viewpager;

  private FragmentApplyForInsuranceBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton comp, @NonNull ImageView imageview, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton trd, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.comp = comp;
    this.imageview = imageview;
    this.radioGroup = radioGroup;
    this.trd = trd;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyForInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyForInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root. The explicit addView below
    // does that instead, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_apply_for_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyForInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so when a check breaks out, the message below
    // reports exactly that view. The order runs comp, imageview, radioGroup, trd, viewpager.
    missingId: {
      id = R.id.comp;
      RadioButton comp = rootView.findViewById(id);
      if (comp == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.trd;
      RadioButton trd = rootView.findViewById(id);
      if (trd == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type gives a
      // ClassCastException.
      return new FragmentApplyForInsuranceBinding((FrameLayout) rootView, comp, imageview,
          radioGroup, trd, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_insurance layout, exposing its 22 named views under a RelativeLayout root,
 * including EditTexts, Spinners, RadioButtons, a CheckBox and a Toolbar. inflate creates the tree
 * and always ends in bind, which checks each id in field-name order. A missing id throws a
 * NullPointerException with that id's name; otherwise all views go to the private constructor.
 * Field names are the ids in camel case, so text4_1 becomes text41 and pref_insurance becomes
 * prefInsurance.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityInsuranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout belowBlock;

  @NonNull
  public final RadioButton comp;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final TextView prefInsurance;

  @NonNull
  public final EditText text1;

  @NonNull
  public final EditText text2;

  @NonNull
  public final TextView text3;

  /**
   * Comes from id text4_1: the underscore is dropped, leaving text41. Its container has its own id
   * and check.
   */
  @NonNull
  public final Spinner text41;

  /**
   * Checked separately from the spinner text41, so the layout must define both text4_1 and
   * text4_1_container.
   */
  @NonNull
  public final LinearLayout text41Container;

  /**
   * Comes from id text4_2; like text41, it has a separate container field with its own check.
   */
  @NonNull
  public final Spinner text42;

  @NonNull
  public final LinearLayout text42Container;

  @NonNull
  public final CheckBox text5;

  @NonNull
  public final EditText text6;

  @NonNull
  public final EditText text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * An androidx Toolbar found directly by id, not wrapped in a nested binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton trd;

  @NonNull
  public final TextView upload;

  /**
   * Every argument has passed a null check in bind, so each final field is non-null from
   * construction.
   */
  private ActivityInsuranceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout belowBlock, @NonNull RadioButton comp, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ProgressBar pbr,
      @NonNull TextView prefInsurance, @NonNull EditText text1, @NonNull EditText text2,
      @NonNull TextView text3, @NonNull Spinner text41, @NonNull LinearLayout text41Container,
      @NonNull Spinner text42, @NonNull LinearLayout text42Container, @NonNull CheckBox text5,
      @NonNull EditText text6, @NonNull EditText text7, @NonNull TextView text8,
      @NonNull TextView text9, @NonNull Toolbar toolbar, @NonNull RadioButton trd,
      @NonNull TextView upload) {
    this.rootView = rootView;
    this.belowBlock = belowBlock;
    this.comp = comp;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.pbr = pbr;
    this.prefInsurance = prefInsurance;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text41 = text41;
    this.text41Container = text41Container;
    this.text42 = text42;
    this.text42Container = text42Container;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.toolbar = toolbar;
    this.trd = trd;
    this.upload = upload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is attached nowhere and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than parent, which
    // bind relies on.
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With 22 checks in a row, only the first missing id is reported. If text4_1 and upload were
    // both absent, the message would name only text4_1.
    missingId: {
      id = R.id.belowBlock;
      LinearLayout belowBlock = rootView.findViewById(id);
      if (belowBlock == null) {
        break missingId;
      }

      id = R.id.comp;
      RadioButton comp = rootView.findViewById(id);
      if (comp == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.pref_insurance;
      TextView prefInsurance = rootView.findViewById(id);
      if (prefInsurance == null) {
        break missingId;
      }

      id = R.id.text1;
      EditText text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      EditText text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      // The id has underscores, but the local and field names drop them.
      id = R.id.text4_1;
      Spinner text41 = rootView.findViewById(id);
      if (text41 == null) {
        break missingId;
      }

      id = R.id.text4_1_container;
      LinearLayout text41Container = rootView.findViewById(id);
      if (text41Container == null) {
        break missingId;
      }

      id = R.id.text4_2;
      Spinner text42 = rootView.findViewById(id);
      if (text42 == null) {
        break missingId;
      }

      id = R.id.text4_2_container;
      LinearLayout text42Container = rootView.findViewById(id);
      if (text42Container == null) {
        break missingId;
      }

      id = R.id.text5;
      CheckBox text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      EditText text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      EditText text7 = rootView.findViewById(id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = rootView.findViewById(id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = rootView.findViewById(id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trd;
      RadioButton trd = rootView.findViewById(id);
      if (trd == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast needs the layout root to be a
      // RelativeLayout.
      return new ActivityInsuranceBinding((RelativeLayout) rootView, belowBlock, comp, iv1, iv2,
          iv3, pbr, prefInsurance, text1, text2, text3, text41, text41Container, text42,
          text42Container, text5, text6, text7, text8, text9, toolbar, trd, upload);
    }
    // The message names the id as package:type/name, e.g. "com.talvenix.axestrack:id/text4_1", not as
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can receive a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

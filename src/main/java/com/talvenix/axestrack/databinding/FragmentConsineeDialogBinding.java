/*
 * Turns the consignee dialog layout R.layout.fragment_consinee_dialog into typed fields: two
 * LinearLayouts named as card faces, a back container, four date and month-year text views, and
 * next and show text views, with the root exposed as mainActivityRoot. inflate builds the layout
 * and passes it to bind. bind checks nine child ids in a fixed order and builds the instance only
 * when each is found. Any absent id ends binding with a NullPointerException naming it, so a
 * caller either gets every field set or no object at all.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentConsineeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date1;

  @NonNull
  public final LinearLayout mainActivityCardBack;

  @NonNull
  public final LinearLayout mainActivityCardFace;

  /**
   * The same object as the root. bind takes it by casting rootView, not by looking up an id, so it
   * can never be reported missing.
   */
  @NonNull
  public final RelativeLayout mainActivityRoot;

  @NonNull
  public final TextView monthyear;

  @NonNull
  public final TextView monthyear1;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView show;

  private FragmentConsineeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout back, @NonNull TextView date, @NonNull TextView date1,
      @NonNull LinearLayout mainActivityCardBack, @NonNull LinearLayout mainActivityCardFace,
      @NonNull RelativeLayout mainActivityRoot, @NonNull TextView monthyear,
      @NonNull TextView monthyear1, @NonNull TextView next, @NonNull TextView show) {
    this.rootView = rootView;
    this.back = back;
    this.date = date;
    this.date1 = date1;
    this.mainActivityCardBack = mainActivityCardBack;
    this.mainActivityCardFace = mainActivityCardFace;
    this.mainActivityRoot = mainActivityRoot;
    this.monthyear = monthyear;
    this.monthyear1 = monthyear1;
    this.next = next;
    this.show = show;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsineeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsineeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads parent only for layout params here. The root is attached below, once, and
    // only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consinee_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsineeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup, so after a break it names the missing view. With date1 and
    // next both absent, date1 is reported because it is checked earlier.
    missingId: {
      id = R.id.back;
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = rootView.findViewById(id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.main_activity_card_back;
      LinearLayout mainActivityCardBack = rootView.findViewById(id);
      if (mainActivityCardBack == null) {
        break missingId;
      }

      id = R.id.main_activity_card_face;
      LinearLayout mainActivityCardFace = rootView.findViewById(id);
      if (mainActivityCardFace == null) {
        break missingId;
      }

      // The root layout itself is the "main_activity_root" view.
      RelativeLayout mainActivityRoot = (RelativeLayout) rootView;

      id = R.id.monthyear;
      TextView monthyear = rootView.findViewById(id);
      if (monthyear == null) {
        break missingId;
      }

      id = R.id.monthyear1;
      TextView monthyear1 = rootView.findViewById(id);
      if (monthyear1 == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.show;
      TextView show = rootView.findViewById(id);
      if (show == null) {
        break missingId;
      }

      // All nine lookups have passed by here. This cast of rootView matches the one used for
      // mainActivityRoot, so both refer to one object.
      return new FragmentConsineeDialogBinding((RelativeLayout) rootView, back, date, date1,
          mainActivityCardBack, mainActivityCardFace, mainActivityRoot, monthyear, monthyear1, next,
          show);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

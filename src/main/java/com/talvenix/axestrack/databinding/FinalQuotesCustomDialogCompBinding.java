/*
 * Holds typed references to the views of the final_quotes_custom_dialog_comp layout, whose root is
 * a ScrollView. The layout has eight TextViews, one container LinearLayout, and eight
 * LinearLayouts whose ids repeat the TextView names with an ll_ prefix. inflate creates the tree
 * and passes its root to bind. bind checks all 17 ids in a fixed order and calls the private
 * constructor only when none is missing, so every field of a returned binding is non-null. A
 * missing id is reported by its resource name in a NullPointerException.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FinalQuotesCustomDialogCompBinding implements ViewBinding {
  /**
   * Private, reached through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Final and set only by the constructor after bind found the view, so it is never null on a
   * built instance.
   */
  @NonNull
  public final TextView AdditionalWeightPremium;

  @NonNull
  public final TextView BasicThirdPartyPremium;

  @NonNull
  public final TextView ClaimDiscount;

  @NonNull
  public final TextView ComprehensiveInsurance;

  @NonNull
  public final TextView GST;

  @NonNull
  public final TextView IDV;

  @NonNull
  public final TextView ODPremium;

  @NonNull
  public final TextView OwnerDriverAccidentCover;

  /**
   * Its id is container_layout, not ll_container as in FinalQuotesCustomDailogBinding, so code
   * shared between the two dialogs cannot use one field name for both.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout llAdditionalWeightPremium;

  @NonNull
  public final LinearLayout llBasicThirdPartyPremium;

  @NonNull
  public final LinearLayout llClaimDiscount;

  @NonNull
  public final LinearLayout llComprehensiveInsurance;

  @NonNull
  public final LinearLayout llGST;

  @NonNull
  public final LinearLayout llIDV;

  @NonNull
  public final LinearLayout llODPremium;

  @NonNull
  public final LinearLayout llOwnerDriverAccidentCover;

  /**
   * Private, with no checks of its own. bind is the only caller and has already tested each view
   * for null.
   */
  private FinalQuotesCustomDialogCompBinding(@NonNull ScrollView rootView,
      @NonNull TextView AdditionalWeightPremium, @NonNull TextView BasicThirdPartyPremium,
      @NonNull TextView ClaimDiscount, @NonNull TextView ComprehensiveInsurance,
      @NonNull TextView GST, @NonNull TextView IDV, @NonNull TextView ODPremium,
      @NonNull TextView OwnerDriverAccidentCover, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout llAdditionalWeightPremium,
      @NonNull LinearLayout llBasicThirdPartyPremium, @NonNull LinearLayout llClaimDiscount,
      @NonNull LinearLayout llComprehensiveInsurance, @NonNull LinearLayout llGST,
      @NonNull LinearLayout llIDV, @NonNull LinearLayout llODPremium,
      @NonNull LinearLayout llOwnerDriverAccidentCover) {
    this.rootView = rootView;
    this.AdditionalWeightPremium = AdditionalWeightPremium;
    this.BasicThirdPartyPremium = BasicThirdPartyPremium;
    this.ClaimDiscount = ClaimDiscount;
    this.ComprehensiveInsurance = ComprehensiveInsurance;
    this.GST = GST;
    this.IDV = IDV;
    this.ODPremium = ODPremium;
    this.OwnerDriverAccidentCover = OwnerDriverAccidentCover;
    this.containerLayout = containerLayout;
    this.llAdditionalWeightPremium = llAdditionalWeightPremium;
    this.llBasicThirdPartyPremium = llBasicThirdPartyPremium;
    this.llClaimDiscount = llClaimDiscount;
    this.llComprehensiveInsurance = llComprehensiveInsurance;
    this.llGST = llGST;
    this.llIDV = llIDV;
    this.llODPremium = llODPremium;
    this.llOwnerDriverAccidentCover = llOwnerDriverAccidentCover;
  }

  /**
   * Returns the ScrollView that bind received, which is the layout's outermost view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against one, and
   * the result stays detached until the caller adds it.
   */
  @NonNull
  public static FinalQuotesCustomDialogCompBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalQuotesCustomDialogCompBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs, not
    // parent. parent still decides the root's LayoutParams type.
    View root = inflater.inflate(R.layout.final_quotes_custom_dialog_comp, parent, false);
    // Adding to parent happens only on request and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the 17 ids. The final cast requires rootView itself to
   * be a ScrollView.
   */
  @NonNull
  public static FinalQuotesCustomDialogCompBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The block ends in a return, so only a break leads to the code after it.
    missingId: {
      // Lookups run TextViews first, then container_layout, then the ll_ rows. For example, if
      // container_layout and ll_IDV are both missing, the eight TextView lookups succeed, id stops
      // at R.id.container_layout, and only that name is reported.
      id = R.id.AdditionalWeightPremium;
      TextView AdditionalWeightPremium = rootView.findViewById(id);
      if (AdditionalWeightPremium == null) {
        break missingId;
      }

      id = R.id.BasicThirdPartyPremium;
      TextView BasicThirdPartyPremium = rootView.findViewById(id);
      if (BasicThirdPartyPremium == null) {
        break missingId;
      }

      id = R.id.ClaimDiscount;
      TextView ClaimDiscount = rootView.findViewById(id);
      if (ClaimDiscount == null) {
        break missingId;
      }

      id = R.id.ComprehensiveInsurance;
      TextView ComprehensiveInsurance = rootView.findViewById(id);
      if (ComprehensiveInsurance == null) {
        break missingId;
      }

      id = R.id.GST;
      TextView GST = rootView.findViewById(id);
      if (GST == null) {
        break missingId;
      }

      id = R.id.IDV;
      TextView IDV = rootView.findViewById(id);
      if (IDV == null) {
        break missingId;
      }

      id = R.id.ODPremium;
      TextView ODPremium = rootView.findViewById(id);
      if (ODPremium == null) {
        break missingId;
      }

      id = R.id.OwnerDriverAccidentCover;
      TextView OwnerDriverAccidentCover = rootView.findViewById(id);
      if (OwnerDriverAccidentCover == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_AdditionalWeightPremium;
      LinearLayout llAdditionalWeightPremium = rootView.findViewById(id);
      if (llAdditionalWeightPremium == null) {
        break missingId;
      }

      id = R.id.ll_BasicThirdPartyPremium;
      LinearLayout llBasicThirdPartyPremium = rootView.findViewById(id);
      if (llBasicThirdPartyPremium == null) {
        break missingId;
      }

      id = R.id.ll_ClaimDiscount;
      LinearLayout llClaimDiscount = rootView.findViewById(id);
      if (llClaimDiscount == null) {
        break missingId;
      }

      id = R.id.ll_ComprehensiveInsurance;
      LinearLayout llComprehensiveInsurance = rootView.findViewById(id);
      if (llComprehensiveInsurance == null) {
        break missingId;
      }

      id = R.id.ll_GST;
      LinearLayout llGST = rootView.findViewById(id);
      if (llGST == null) {
        break missingId;
      }

      id = R.id.ll_IDV;
      LinearLayout llIDV = rootView.findViewById(id);
      if (llIDV == null) {
        break missingId;
      }

      id = R.id.ll_ODPremium;
      LinearLayout llODPremium = rootView.findViewById(id);
      if (llODPremium == null) {
        break missingId;
      }

      id = R.id.ll_OwnerDriverAccidentCover;
      LinearLayout llOwnerDriverAccidentCover = rootView.findViewById(id);
      if (llOwnerDriverAccidentCover == null) {
        break missingId;
      }

      // Reached only after all 17 lookups found their views. The cast is the first point where a
      // wrong root type fails, with ClassCastException.
      return new FinalQuotesCustomDialogCompBinding((ScrollView) rootView, AdditionalWeightPremium,
          BasicThirdPartyPremium, ClaimDiscount, ComprehensiveInsurance, GST, IDV, ODPremium,
          OwnerDriverAccidentCover, containerLayout, llAdditionalWeightPremium,
          llBasicThirdPartyPremium, llClaimDiscount, llComprehensiveInsurance, llGST, llIDV,
          llODPremium, llOwnerDriverAccidentCover);
    }
    // Converts the id into its name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing IDV gives "Missing required view with ID: " followed by its
    // package:id/IDV name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the final_quotes_custom_dailog layout, whose root is a
 * ScrollView. The layout has eight TextViews, a LinearLayout for each of them whose id is the same
 * name with an ll_ prefix, and one more LinearLayout, ll_container. Inflation and binding follow a
 * single path: inflate builds the tree, bind checks all 17 ids in order, and the private
 * constructor runs only once every view was found. The first missing id ends the lookups and is
 * reported by name in a NullPointerException.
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

public final class FinalQuotesCustomDailogBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot, whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Assigned once by the constructor, after bind has confirmed the view exists, so it is never
   * null for a built binding.
   */
  @NonNull
  public final TextView AddOnPremium;

  @NonNull
  public final TextView BasicThirdPartyLiabilityPremium;

  @NonNull
  public final TextView CommissionDiscount;

  @NonNull
  public final TextView FinalPremium;

  @NonNull
  public final TextView GST;

  @NonNull
  public final TextView OneRecordperAddOn;

  @NonNull
  public final TextView OwnerDriverPersonalAccidentCover;

  @NonNull
  public final TextView PersonalAccidentCoverforOwnerDriver;

  /**
   * Each ll_ field is a separate view from the TextView of the same name, so callers can change
   * the whole row apart from its text.
   */
  @NonNull
  public final LinearLayout llAddOnPremium;

  @NonNull
  public final LinearLayout llBasicThirdPartyLiabilityPremium;

  @NonNull
  public final LinearLayout llCommissionDiscount;

  /**
   * The only LinearLayout with no matching TextView field.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFinalPremium;

  @NonNull
  public final LinearLayout llGST;

  @NonNull
  public final LinearLayout llOneRecordperAddOn;

  @NonNull
  public final LinearLayout llOwnerDriverPersonalAccidentCover;

  @NonNull
  public final LinearLayout llPersonalAccidentCoverforOwnerDriver;

  /**
   * Private and unchecked, so every instance comes through bind, which has already rejected null
   * views.
   */
  private FinalQuotesCustomDailogBinding(@NonNull ScrollView rootView,
      @NonNull TextView AddOnPremium, @NonNull TextView BasicThirdPartyLiabilityPremium,
      @NonNull TextView CommissionDiscount, @NonNull TextView FinalPremium, @NonNull TextView GST,
      @NonNull TextView OneRecordperAddOn, @NonNull TextView OwnerDriverPersonalAccidentCover,
      @NonNull TextView PersonalAccidentCoverforOwnerDriver,
      @NonNull LinearLayout llAddOnPremium,
      @NonNull LinearLayout llBasicThirdPartyLiabilityPremium,
      @NonNull LinearLayout llCommissionDiscount, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llFinalPremium, @NonNull LinearLayout llGST,
      @NonNull LinearLayout llOneRecordperAddOn,
      @NonNull LinearLayout llOwnerDriverPersonalAccidentCover,
      @NonNull LinearLayout llPersonalAccidentCoverforOwnerDriver) {
    this.rootView = rootView;
    this.AddOnPremium = AddOnPremium;
    this.BasicThirdPartyLiabilityPremium = BasicThirdPartyLiabilityPremium;
    this.CommissionDiscount = CommissionDiscount;
    this.FinalPremium = FinalPremium;
    this.GST = GST;
    this.OneRecordperAddOn = OneRecordperAddOn;
    this.OwnerDriverPersonalAccidentCover = OwnerDriverPersonalAccidentCover;
    this.PersonalAccidentCoverforOwnerDriver = PersonalAccidentCoverforOwnerDriver;
    this.llAddOnPremium = llAddOnPremium;
    this.llBasicThirdPartyLiabilityPremium = llBasicThirdPartyLiabilityPremium;
    this.llCommissionDiscount = llCommissionDiscount;
    this.llContainer = llContainer;
    this.llFinalPremium = llFinalPremium;
    this.llGST = llGST;
    this.llOneRecordperAddOn = llOneRecordperAddOn;
    this.llOwnerDriverPersonalAccidentCover = llOwnerDriverPersonalAccidentCover;
    this.llPersonalAccidentCoverforOwnerDriver = llPersonalAccidentCoverforOwnerDriver;
  }

  /**
   * Returns the ScrollView passed to bind, which is the outermost view of the layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and with no parent to resolve its layout parameters against, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FinalQuotesCustomDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalQuotesCustomDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than parent,
    // which bind needs. parent, when present, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.final_quotes_custom_dailog, parent, false);
    // Attachment is a separate step after inflation. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the 17 ids. The root itself must be a ScrollView,
   * because the cast at the end is the only type check applied to it.
   */
  @NonNull
  public static FinalQuotesCustomDailogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The block ends in a return, so the code after it runs only after a break.
    missingId: {
      // The eight TextViews are checked before the nine ll_ layouts. For example, if FinalPremium
      // and ll_GST are both missing, the first three lookups succeed, id stops at
      // R.id.FinalPremium, and ll_GST is never reached or reported.
      id = R.id.AddOnPremium;
      TextView AddOnPremium = rootView.findViewById(id);
      if (AddOnPremium == null) {
        break missingId;
      }

      id = R.id.BasicThirdPartyLiabilityPremium;
      TextView BasicThirdPartyLiabilityPremium = rootView.findViewById(id);
      if (BasicThirdPartyLiabilityPremium == null) {
        break missingId;
      }

      id = R.id.CommissionDiscount;
      TextView CommissionDiscount = rootView.findViewById(id);
      if (CommissionDiscount == null) {
        break missingId;
      }

      id = R.id.FinalPremium;
      TextView FinalPremium = rootView.findViewById(id);
      if (FinalPremium == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, and FinalQuotesCustomDialogCompBinding
      // looks up these same GST and ll_GST ids, so a check here proves only that some view with
      // that id is present.
      id = R.id.GST;
      TextView GST = rootView.findViewById(id);
      if (GST == null) {
        break missingId;
      }

      id = R.id.OneRecordperAddOn;
      TextView OneRecordperAddOn = rootView.findViewById(id);
      if (OneRecordperAddOn == null) {
        break missingId;
      }

      id = R.id.OwnerDriverPersonalAccidentCover;
      TextView OwnerDriverPersonalAccidentCover = rootView.findViewById(id);
      if (OwnerDriverPersonalAccidentCover == null) {
        break missingId;
      }

      id = R.id.PersonalAccidentCoverforOwnerDriver;
      TextView PersonalAccidentCoverforOwnerDriver = rootView.findViewById(id);
      if (PersonalAccidentCoverforOwnerDriver == null) {
        break missingId;
      }

      id = R.id.ll_AddOnPremium;
      LinearLayout llAddOnPremium = rootView.findViewById(id);
      if (llAddOnPremium == null) {
        break missingId;
      }

      id = R.id.ll_BasicThirdPartyLiabilityPremium;
      LinearLayout llBasicThirdPartyLiabilityPremium = rootView.findViewById(id);
      if (llBasicThirdPartyLiabilityPremium == null) {
        break missingId;
      }

      id = R.id.ll_CommissionDiscount;
      LinearLayout llCommissionDiscount = rootView.findViewById(id);
      if (llCommissionDiscount == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_FinalPremium;
      LinearLayout llFinalPremium = rootView.findViewById(id);
      if (llFinalPremium == null) {
        break missingId;
      }

      id = R.id.ll_GST;
      LinearLayout llGST = rootView.findViewById(id);
      if (llGST == null) {
        break missingId;
      }

      id = R.id.ll_OneRecordperAddOn;
      LinearLayout llOneRecordperAddOn = rootView.findViewById(id);
      if (llOneRecordperAddOn == null) {
        break missingId;
      }

      id = R.id.ll_OwnerDriverPersonalAccidentCover;
      LinearLayout llOwnerDriverPersonalAccidentCover = rootView.findViewById(id);
      if (llOwnerDriverPersonalAccidentCover == null) {
        break missingId;
      }

      id = R.id.ll_PersonalAccidentCoverforOwnerDriver;
      LinearLayout llPersonalAccidentCoverforOwnerDriver = rootView.findViewById(id);
      if (llPersonalAccidentCoverforOwnerDriver == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. A root that is not a ScrollView
      // fails the cast here with ClassCastException.
      return new FinalQuotesCustomDailogBinding((ScrollView) rootView, AddOnPremium,
          BasicThirdPartyLiabilityPremium, CommissionDiscount, FinalPremium, GST,
          OneRecordperAddOn, OwnerDriverPersonalAccidentCover, PersonalAccidentCoverforOwnerDriver,
          llAddOnPremium, llBasicThirdPartyLiabilityPremium, llCommissionDiscount, llContainer,
          llFinalPremium, llGST, llOneRecordperAddOn, llOwnerDriverPersonalAccidentCover,
          llPersonalAccidentCoverforOwnerDriver);
    }
    // Maps the id back to its resource name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing GST gives "Missing required view with ID: " followed by its
    // package:id/GST name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the views of the sell-products layout to typed fields, so an activity or fragment can
 * reach them without its own lookups. Either inflate overload builds the layout and hands the root
 * to bind. bind looks up all 28 required child views by ID in a fixed order and passes them, with
 * the root, to the private constructor. If any lookup comes back null, bind throws instead of
 * returning a partial object, so every public field of a returned instance is non-null. The
 * instance only holds references; reading and changing the views is left to the caller.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances can only be made through bind, directly or via inflate, because the constructor is
 * private. A caller that already holds an inflated view of this layout can call bind on it instead
 * of inflating a second copy.
 */
public final class ActivitySellProductsBinding implements ViewBinding {
    /**
     * The public fields are final and set once in the constructor, so a binding always points at
     * the views of the one tree it was built from. A fresh inflation needs a fresh binding.
     */
    @NonNull
    public final TextView AddImages;
    @NonNull
    public final LinearLayout IC;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final EditText etAverage;
    @NonNull
    public final EditText etBodyStyle;
    /**
     * Declared as AutoCompleteTextView rather than EditText, so callers can use its suggestion
     * API, such as setting an adapter, without a cast. The view in the layout must be that class
     * or a subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AutoCompleteTextView etBrand;
    @NonNull
    public final EditText etConditions;
    @NonNull
    public final EditText etDetails;
    @NonNull
    public final EditText etFitness;
    @NonNull
    public final EditText etKms;
    @NonNull
    public final EditText etLocation;
    @NonNull
    public final EditText etModelNum;
    @NonNull
    public final EditText etModelYear;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final EditText etType;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView ivClose1;
    @NonNull
    public final ImageView ivClose2;
    @NonNull
    public final ImageView ivClose3;
    @NonNull
    public final ImageView ivClose4;
    @NonNull
    public final ProgressBar pbr;
    @NonNull
    public final Spinner spInsurance;
    @NonNull
    public final Spinner spOwnerHands;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must use
     * the appcompat class. A platform Toolbar with the same ID would make bind throw a
     * ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Private and exposed only through getRoot; its type is fixed by the RelativeLayout cast in
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Does no checks of its own, because bind has already rejected every null before calling it.
     */
    private ActivitySellProductsBinding(@NonNull RelativeLayout rootView, @NonNull TextView AddImages,
            @NonNull LinearLayout IC, @NonNull AppBarLayout appBarLayout, @NonNull EditText etAverage,
            @NonNull EditText etBodyStyle, @NonNull AutoCompleteTextView etBrand, @NonNull EditText etConditions,
            @NonNull EditText etDetails, @NonNull EditText etFitness, @NonNull EditText etKms,
            @NonNull EditText etLocation, @NonNull EditText etModelNum, @NonNull EditText etModelYear,
            @NonNull EditText etPrice, @NonNull EditText etTitle, @NonNull EditText etType,
            @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
            @NonNull ImageView ivClose1, @NonNull ImageView ivClose2, @NonNull ImageView ivClose3,
            @NonNull ImageView ivClose4, @NonNull ProgressBar pbr, @NonNull Spinner spInsurance,
            @NonNull Spinner spOwnerHands, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.AddImages = AddImages;
        this.IC = IC;
        this.appBarLayout = appBarLayout;
        this.etAverage = etAverage;
        this.etBodyStyle = etBodyStyle;
        this.etBrand = etBrand;
        this.etConditions = etConditions;
        this.etDetails = etDetails;
        this.etFitness = etFitness;
        this.etKms = etKms;
        this.etLocation = etLocation;
        this.etModelNum = etModelNum;
        this.etModelYear = etModelYear;
        this.etPrice = etPrice;
        this.etTitle = etTitle;
        this.etType = etType;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.ivClose1 = ivClose1;
        this.ivClose2 = ivClose2;
        this.ivClose3 = ivClose3;
        this.ivClose4 = ivClose4;
        this.pbr = pbr;
        this.spInsurance = spInsurance;
        this.spOwnerHands = spOwnerHands;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
     * methods on the root without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater does not build layout params from the root's layout_
     * attributes. The returned root is unattached, and the caller must add it, for example as an
     * activity's content view.
     */
    @NonNull
    public static ActivitySellProductsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot always false, so the result is the layout's own root rather than
     * the parent. The parent only supplies layout params, and the explicit addView below attaches
     * the root when asked. Passing true with a null parent throws a NullPointerException at
     * addView.
     */
    @NonNull
    public static ActivitySellProductsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_sell_products, parent, false);
        // Attachment happens before bind, so if bind then throws for a missing view, the inflated
        // root is already inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also checks the view it is called on, so each ID may sit anywhere in the tree
     * under rootView, including on rootView itself. The order of lookups decides which ID is
     * reported when several are missing: only the first missing one in this sequence appears in
     * the message.
     */
    @NonNull
    public static ActivitySellProductsBinding bind(@NonNull View rootView) {
        // Each step assigns the ID before its lookup, so when a lookup returns null this variable
        // still names that view after control leaves the nested checks.
        int id;
        // Nothing breaks out of this labeled block by name; it only groups the nested checks.
        // Success returns from the innermost branch, and every failure falls through to the code
        // after the block.
        missingId: {
            id = R.id.AddImages;
            // The generic findViewById takes its type from the variable, so a view of another
            // class under this ID fails with a ClassCastException here rather than returning null.
            TextView AddImages = rootView.findViewById(id);
            if (AddImages != null) {
                id = R.id.IC;
                LinearLayout IC = rootView.findViewById(id);
                if (IC != null) {
                    id = R.id.app_bar_layout;
                    AppBarLayout appBarLayout = rootView.findViewById(id);
                    if (appBarLayout != null) {
                        id = R.id.et_average;
                        EditText etAverage = rootView.findViewById(id);
                        if (etAverage != null) {
                            id = R.id.et_body_style;
                            EditText etBodyStyle = rootView.findViewById(id);
                            if (etBodyStyle != null) {
                                id = R.id.et_brand;
                                AutoCompleteTextView etBrand = rootView.findViewById(id);
                                if (etBrand != null) {
                                    id = R.id.et_conditions;
                                    EditText etConditions = rootView.findViewById(id);
                                    if (etConditions != null) {
                                        id = R.id.et_details;
                                        EditText etDetails = rootView.findViewById(id);
                                        if (etDetails != null) {
                                            id = R.id.et_fitness;
                                            EditText etFitness = rootView.findViewById(id);
                                            if (etFitness != null) {
                                                id = R.id.et_kms;
                                                EditText etKms = rootView.findViewById(id);
                                                // Each lookup is tested before the next one runs.
                                                // With etKms missing, the ten lookups up to and
                                                // including it run, id is left as R.id.et_kms, and
                                                // the remaining eighteen are never tried.
                                                if (etKms != null) {
                                                    id = R.id.et_location;
                                                    EditText etLocation = rootView.findViewById(id);
                                                    if (etLocation != null) {
                                                        // These constant names must match the layout IDs
                                                        // exactly, including mixed casing such as
                                                        // et_Model_num and et_modelYear.
                                                        id = R.id.et_Model_num;
                                                        EditText etModelNum = rootView.findViewById(id);
                                                        if (etModelNum != null) {
                                                            id = R.id.et_modelYear;
                                                            EditText etModelYear = rootView.findViewById(id);
                                                            if (etModelYear != null) {
                                                                id = R.id.et_price;
                                                                EditText etPrice = rootView.findViewById(id);
                                                                if (etPrice != null) {
                                                                    id = R.id.et_title;
                                                                    EditText etTitle = rootView.findViewById(id);
                                                                    if (etTitle != null) {
                                                                        id = R.id.et_type;
                                                                        EditText etType = rootView.findViewById(id);
                                                                        if (etType != null) {
                                                                            // All four image views are looked up before any
                                                                            // close view. With iv_3 and iv_close_1 both missing,
                                                                            // the message names iv_3.
                                                                            id = R.id.iv_1;
                                                                            ImageView iv1 = rootView.findViewById(id);
                                                                            if (iv1 != null) {
                                                                                id = R.id.iv_2;
                                                                                ImageView iv2 = rootView.findViewById(id);
                                                                                if (iv2 != null) {
                                                                                    id = R.id.iv_3;
                                                                                    ImageView iv3 = rootView.findViewById(id);
                                                                                    if (iv3 != null) {
                                                                                        id = R.id.iv_4;
                                                                                        ImageView iv4 = rootView.findViewById(id);
                                                                                        if (iv4 != null) {
                                                                                            id = R.id.iv_close_1;
                                                                                            ImageView ivClose1 = rootView.findViewById(id);
                                                                                            if (ivClose1 != null) {
                                                                                                id = R.id.iv_close_2;
                                                                                                ImageView ivClose2 = rootView.findViewById(id);
                                                                                                if (ivClose2 != null) {
                                                                                                    id = R.id.iv_close_3;
                                                                                                    ImageView ivClose3 = rootView.findViewById(id);
                                                                                                    if (ivClose3 != null) {
                                                                                                        id = R.id.iv_close_4;
                                                                                                        ImageView ivClose4 = rootView.findViewById(id);
                                                                                                        if (ivClose4 != null) {
                                                                                                            id = R.id.pbr;
                                                                                                            ProgressBar pbr = rootView.findViewById(id);
                                                                                                            if (pbr != null) {
                                                                                                                id = R.id.sp_insurance;
                                                                                                                Spinner spInsurance = rootView.findViewById(id);
                                                                                                                if (spInsurance != null) {
                                                                                                                    id = R.id.sp_owner_hands;
                                                                                                                    Spinner spOwnerHands = rootView.findViewById(id);
                                                                                                                    if (spOwnerHands != null) {
                                                                                                                        id = R.id.toolbar;
                                                                                                                        Toolbar toolbar = rootView.findViewById(id);
                                                                                                                        if (toolbar != null) {
                                                                                                                            // Reached only when all 28 lookups succeeded. The
                                                                                                                            // cast needs the layout root to be a RelativeLayout;
                                                                                                                            // any other root class throws a ClassCastException
                                                                                                                            // here even though every child was found.
                                                                                                                            return new ActivitySellProductsBinding((RelativeLayout) rootView, AddImages, IC, appBarLayout, etAverage, etBodyStyle, etBrand, etConditions, etDetails, etFitness, etKms, etLocation, etModelNum, etModelYear, etPrice, etTitle, etType, iv1, iv2, iv3, iv4, ivClose1, ivClose2, ivClose3, ivClose4, pbr, spInsurance, spOwnerHands, toolbar);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so for a
        // missing et_kms the message ends with id/et_kms.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the non-null promise on bind's result and on
        // each field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

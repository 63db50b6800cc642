/*
 * Binds the socket-verify layout: a LinearLayout root, a Submit button, a pinLayout container and
 * five pin EditTexts. Four of them are named first to forth, and the fifth is the hidden one.
 * inflate builds the tree and passes it to bind, which checks Submit, takes the root itself as
 * pinContentLayout, and then looks up the pin views. The first missing ID stops the sequence and
 * is reported in a NullPointerException, so a returned binding has every field set.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivitySocketVerifyBinding implements ViewBinding {
    @NonNull
    public final Button Submit;
    /**
     * This field and getRoot return the same LinearLayout object, so changes made through either
     * are seen through the other.
     */
    @NonNull
    public final LinearLayout pinContentLayout;
    @NonNull
    public final EditText pinFirstEdittext;
    @NonNull
    public final EditText pinForthEdittext;
    /**
     * Bound like the other four pin fields. The binding links none of the five to each other, so
     * any coupling of their text is the caller's to set up.
     */
    @NonNull
    public final EditText pinHiddenEdittext;
    @NonNull
    public final LinearLayout pinLayout;
    @NonNull
    public final EditText pinSecondEdittext;
    @NonNull
    public final EditText pinThirdEdittext;
    @NonNull
    private final LinearLayout rootView;

    private ActivitySocketVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button Submit,
            @NonNull LinearLayout pinContentLayout, @NonNull EditText pinFirstEdittext,
            @NonNull EditText pinForthEdittext, @NonNull EditText pinHiddenEdittext,
            @NonNull LinearLayout pinLayout, @NonNull EditText pinSecondEdittext,
            @NonNull EditText pinThirdEdittext) {
        this.rootView = rootView;
        this.Submit = Submit;
        this.pinContentLayout = pinContentLayout;
        this.pinFirstEdittext = pinFirstEdittext;
        this.pinForthEdittext = pinForthEdittext;
        this.pinHiddenEdittext = pinHiddenEdittext;
        this.pinLayout = pinLayout;
        this.pinSecondEdittext = pinSecondEdittext;
        this.pinThirdEdittext = pinThirdEdittext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySocketVerifyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySocketVerifyBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_socket_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySocketVerifyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.Submit;
            Button Submit = rootView.findViewById(id);
            if (Submit != null) {
                // No lookup is made for pinContentLayout: the root is cast directly, so it can
                // never be reported missing. A root of another class throws a ClassCastException
                // here, before any pin field is checked.
                LinearLayout pinContentLayout = (LinearLayout) rootView;
                id = R.id.pin_first_edittext;
                EditText pinFirstEdittext = rootView.findViewById(id);
                if (pinFirstEdittext != null) {
                    // Lookups follow alphabetical ID order, not the order the names suggest:
                    // first, forth, hidden, layout, second, third. With pin_second_edittext and
                    // pin_forth_edittext both missing, the message names forth.
                    id = R.id.pin_forth_edittext;
                    EditText pinForthEdittext = rootView.findViewById(id);
                    if (pinForthEdittext != null) {
                        id = R.id.pin_hidden_edittext;
                        EditText pinHiddenEdittext = rootView.findViewById(id);
                        if (pinHiddenEdittext != null) {
                            id = R.id.pin_layout;
                            LinearLayout pinLayout = rootView.findViewById(id);
                            if (pinLayout != null) {
                                id = R.id.pin_second_edittext;
                                EditText pinSecondEdittext = rootView.findViewById(id);
                                if (pinSecondEdittext != null) {
                                    id = R.id.pin_third_edittext;
                                    EditText pinThirdEdittext = rootView.findViewById(id);
                                    if (pinThirdEdittext != null) {
                                        // The root appears twice, as rootView and again as
                                        // pinContentLayout. This cast repeats the one already made
                                        // and cannot fail once that one has passed.
                                        return new ActivitySocketVerifyBinding((LinearLayout) rootView, Submit,
                                                pinContentLayout, pinFirstEdittext, pinForthEdittext,
                                                pinHiddenEdittext, pinLayout, pinSecondEdittext,
                                                pinThirdEdittext);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the seven lookups returned null. Submit is checked first, so
        // its absence is reported even if every pin view is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

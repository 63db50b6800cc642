/*
 * Android InputFilter that accepts an edit only if the whole resulting text is digits with at most
 * one digit after a decimal point.
 */
package com.talvenix.axestrack.Utilities;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Allows at most one decimal place.
 * This Filter will let the user input 2.2, 2. , 2 etc.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    /**
     * Three alternatives: digits with an optional dot and at most one digit after it, the empty
     * string, or a lone dot. So "12.5", "12." and "" pass, while ".5" and "1.25" do not.
     */
    private static Pattern pattern = Pattern.compile("[0-9]+((\\.[0-9]{0,1})?)||(\\.)?");


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Rebuilds the text as it would read after the edit. Deleting "1" from "1.5" gives ".5",
        // which fails, so that deletion is blocked.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        Matcher matcher = pattern.matcher(result);
        if (!matcher.matches()) {
            // Returning "" drops the edit, while null keeps it as typed.
            return "";
        }
        return null;
    }
}

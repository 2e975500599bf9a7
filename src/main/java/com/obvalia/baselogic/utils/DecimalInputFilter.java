/*
 * Limits an edit field to one decimal point and a set number of digits after it, trimming or
 * refusing each insertion before it is applied.
 */
package com.obvalia.baselogic.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class DecimalInputFilter implements InputFilter {
    /**
     * Maximum digits allowed after the point.
     */
    private int mDecimalCount;
    private static final String DOT = ".";

    public DecimalInputFilter(int precisionNumber) {
        mDecimalCount = precisionNumber;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // Rebuilds the text as it would read after the edit: the replaced range is removed from
        // dest and the whole source goes in at dstart.
        StringBuilder oldS = new StringBuilder(TextUtils.isEmpty(dest) ? "" : dest).delete(dstart, dend);
        StringBuilder newS = new StringBuilder(TextUtils.isEmpty(source) ? "" : source);

        // A second point is refused by returning an empty insertion.
        if (newS.toString().contains(DOT) && oldS.toString().contains(DOT)) {
            return "";
        }
        // A leading point gets a 0, so typing ".5" into an empty field gives "0.5".
        if (newS.toString().startsWith(DOT) && dstart == 0) {
            source = "0" + source;
        }

        String finalResult = oldS.insert(dstart, source).toString();
        int index = finalResult.indexOf(".");
        if (index >= 0) {
            int decimalCount = finalResult.length() - finalResult.indexOf(".") - 1;
            if (decimalCount > mDecimalCount) {
                // Cuts the excess digits from the end of the insertion: with a limit of 2, typing
                // "34" after "1.2" gives 3 decimals, start2 = 2 - 1 = 1, and only "3" is kept.
                int start2 = source.length() - (decimalCount - mDecimalCount);
                if (start2 >= 0 && start2 < source.length()) {
                    return source.subSequence(0, start2);
                } else {
                    return "";
                }
            }
        }
        return source;
    }

}

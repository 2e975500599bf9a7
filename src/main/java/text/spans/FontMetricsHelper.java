/*
 * Gives a line's pixel height from integer metrics: an ascent of -20 and a descent of 5 give 25.
 */
package text.spans;

import android.graphics.Paint;

public abstract class FontMetricsHelper {

    /**
     * 行高 = descent - ascent
     */
    public static final int lineHeight(Paint.FontMetricsInt fontMetricsInt) {
        return fontMetricsInt.descent - fontMetricsInt.ascent;
    }
}

/*
 * Describes a custom toast whose implementer must build the view. Placement can be overridden, but
 * by default it is centered with zero margins and offsets.
 */
package toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface CustomToast {

    default int getGravity() {
        return Gravity.CENTER;
    }

    default float getHorizontalMargin() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    View createView(Context context);
}

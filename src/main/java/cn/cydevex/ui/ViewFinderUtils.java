package cn.cydevex.ui;

import android.view.View;

/**
 * Finding views and switching their visibility.
 */
public class ViewFinderUtils {

    public static <T extends View> T findById(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Shows the views when visible is true and hides them (GONE) otherwise; null views are
     * skipped.
     */
    public static void setViewVisibility(boolean visible, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}

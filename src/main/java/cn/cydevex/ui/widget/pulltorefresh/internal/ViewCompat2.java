/*
 * Static helpers that pass posting on the next animation frame, setting a background and setting a
 * layer type directly to the matching View methods, through nested classes grouped by API level.
 */
package cn.cydevex.ui.widget.pulltorefresh.internal;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewCompat2 {
    public static void postOnAnimation(View view, Runnable runnable) {
        ApiLevel16Impl.postOnAnimation(view, runnable);
    }

    public static void setBackground(View view, Drawable background) {
        ApiLevel16Impl.setBackground(view, background);
    }

    public static void setLayerType(View view, int layerType) {
        ApiLevel11Impl.setLayerType(view, layerType);
    }

    static class ApiLevel11Impl {
        public static void setLayerType(View view, int layerType) {
            // Passes a null Paint, so the layer uses no custom paint.
            view.setLayerType(layerType, null);
        }
    }

    static class ApiLevel16Impl {
        public static void postOnAnimation(View view, Runnable action) {
            view.postOnAnimation(action);
        }

        public static void setBackground(View view, Drawable background) {
            view.setBackground(background);
        }
    }
}

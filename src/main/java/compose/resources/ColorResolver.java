/*
 * Singleton that reads a color resource with the context's theme applied and converts the ARGB int
 * into a Compose color value.
 */
package compose.resources;

import android.content.Context;

import androidx.compose.ui.graphics.ColorKt;

final class ColorResolver {
    public static final ColorResolver INSTANCE = new ColorResolver();

    private ColorResolver() {
    }

    public final long getColor(Context context, int i) {
        return ColorKt.Color(context.getResources().getColor(i, context.getTheme()));
    }
}

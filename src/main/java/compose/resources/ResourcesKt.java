/*
 * Composable that returns the Resources of the composition's LocalContext, with optional trace
 * events around the lookup.
 */
package compose.resources;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ResourcesKt {
    public static final Resources resources(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1554054999, i, -1, "androidx.compose.ui.res.resources (Resources.android.kt:33)");
        }
        // Reading LocalConfiguration, although its value is discarded, subscribes this composition
        // to configuration changes, so callers recompose and fetch Resources again when the
        // configuration changes.
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        Resources resources = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resources;
    }
}

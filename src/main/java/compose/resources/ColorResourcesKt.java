/*
 * Composable helper that turns a color resource id into a Compose color, taking the Context from
 * the composition's LocalContext and resolving it through ColorResolver.
 */
package compose.resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ColorResourcesKt {
    /**
     * id is the color resource id; changed is passed to tracing only.
     */
    public static final long colorResource(int id, Composer composer, int changed) {
        // Trace start and end are both guarded by isTraceInProgress, so when no trace runs only
        // the lookup happens; changed goes to the trace event only.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1777644873, changed, -1, "androidx.compose.ui.res.colorResource (ColorResources.android.kt:36)");
        }
        long color = ColorResolver.INSTANCE.getColor(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), id);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}

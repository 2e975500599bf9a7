/*
 * Composable bodies that render a destination either as animated screen content or as a dialog,
 * following the Compose compiler's calling convention. Each builds dirty flags from the caller's
 * changed bits, skips when every argument is marked unchanged and the composer allows it, and
 * otherwise remembers a scope object holding the destination, controller, back-stack entry and
 * content, rebuilding it when those change. The scope goes to the destination's own content when
 * no style is given, else to the style. Each registers an updater that reruns it through a wrapper
 * that sets the forcing bit.
 */
package app.navigation2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.a0_2;
import androidx.navigation.s1_2;

import app.compose.ComposeDestinationBase;
import app.compose.NavDestinationScope;
import app.nav.ContentSlot;

import kj.q_2;

import kotlin.Unit;

public abstract class DestinationStyleComposables {
    /**
     * Each parameter owns three bits of changed above bit 0: scope 1–3, value 4–6, back-stack
     * entry 7–9, controller 10–12, content 13–15, style 16–18; in a slot the low state bit means
     * same, the next means different, and the top bit selects instance comparison.
     */
    static final <T> void CallComposable(AnimatedVisibilityScope scope, Destination value, s1_2 backStackEntry, a0_2 navController, q_2 content, ContentSlot style, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(670974915);
        int dirty;
        // A zero state means the caller did not know whether scope changed, so the composer
        // compares it and records 4 if different or 2 if not.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) != 0 ? startRestartGroup.changedInstance(value) : startRestartGroup.changed(value)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(backStackEntry) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(navController) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(content) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= startRestartGroup.changed(style) ? 131072 : 65536;
        }
        // 74899 picks bit 0 and the low state bit of each slot; 74898 means no forced
        // recomposition and all six marked same, as in 2|16|128|1024|8192|65536. If scope is
        // different its slot holds 4, the result is 74896, and the body runs even while the
        // composer is skipping.
        if ((dirty & 74899) != 74898 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(670974915, dirty, -1, "com.ramcosta.composedestinations.spec.CallComposable (DestinationStyle.kt:271)");
            }
            // The remembered scope is rebuilt when value's slot reads 32 or content's reads 16384
            // (marked different), or when controller, entry or scope compare unequal to what the
            // composer stored.
            boolean invalid = ((dirty & 112) == 32 || (dirty & 64) != 0 && startRestartGroup.changed(value))
                    | startRestartGroup.changed(navController) | startRestartGroup.changed(backStackEntry)
                    | startRestartGroup.changed(scope) | (dirty & 57344) == 16384;
            Object remembered = startRestartGroup.rememberedValue();
            // The empty sentinel means nothing was remembered yet, as on first composition.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new NavDestinationScope(value, navController, backStackEntry, scope, content);
                startRestartGroup.updateRememberedValue(remembered);
            }
            NavDestinationScope destinationScope = (NavDestinationScope) remembered;
            // Distinct replace-group keys keep the two branches' slots apart when style switches
            // between null and non-null.
            if (style == null) {
                startRestartGroup.startReplaceGroup(236540650);
                value.content(destinationScope, startRestartGroup, 0);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(236598682);
                // Shifting by 12 moves style's own bits 16–18 down to bits 4–6, so an unchanged
                // style's 65536 becomes 16.
                style.invoke(destinationScope, startRestartGroup, (dirty >> 12) & 112);
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A non-null result means the group can be recomposed alone; the updater keeps the
        // original changed bits for that rerun.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            CallComposableUpdater block = new CallComposableUpdater(scope, value, backStackEntry, navController, content, style, changed);
            endRestartGroup.updateScope(block);
        }
    }

    private static final Unit callComposableWithFlags(AnimatedVisibilityScope scope, Destination value, s1_2 backStackEntry, a0_2 navController, q_2 content, ContentSlot style, int changed, Composer composer, int i) {
        // Setting bit 0 forces the rerun past the skip check; updateChangedFlags adjusts the bits
        // before CallComposable sees them.
        CallComposable(scope, value, backStackEntry, navController, content, style, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private static final <T> void CallDialogComposable(Destination value, s1_2 backStackEntry, a0_2 navController, q_2 content, ContentSlot style, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-7606038);
        int dirty;
        // Here value takes the first slot (bits 1–3, instance flag 8), followed by back-stack
        // entry, controller, content and style, so every mask sits one slot lower than in
        // CallComposable.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) != 0 ? startRestartGroup.changedInstance(value) : startRestartGroup.changed(value)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(backStackEntry) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(navController) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(content) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changed(style) ? 16384 : 8192;
        }
        // The same bit-0-plus-low-state-bits test for five slots: 2|16|128|1024|8192 gives 9362
        // when all are marked same.
        if ((dirty & 9363) != 9362 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-7606038, dirty, -1, "com.ramcosta.composedestinations.spec.CallDialogComposable (DestinationStyle.kt:247)");
            }
            // Mask 14 reads value's slot and 7168 reads content's; 4 and 2048 mean each is marked
            // different. There is no animated scope in a dialog, so it plays no part here.
            boolean invalid = ((dirty & 14) == 4 || (dirty & 8) != 0 && startRestartGroup.changed(value))
                    | startRestartGroup.changed(navController) | startRestartGroup.changed(backStackEntry)
                    | (dirty & 7168) == 2048;
            Object remembered = startRestartGroup.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ComposeDestinationBase.DialogScope(value, navController, backStackEntry, content);
                startRestartGroup.updateRememberedValue(remembered);
            }
            ComposeDestinationBase.DialogScope dialogScope = (ComposeDestinationBase.DialogScope) remembered;
            if (style == null) {
                startRestartGroup.startReplaceGroup(1042389443);
                value.content(dialogScope, startRestartGroup, 0);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(1042447475);
                // Shifting by 9 moves style's bits 13–15 to bits 4–6, so 8192 becomes 16.
                style.invoke(dialogScope, startRestartGroup, (dirty >> 9) & 112);
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            CallDialogComposableUpdater block = new CallDialogComposableUpdater(value, backStackEntry, navController, content, style, changed);
            endRestartGroup.updateScope(block);
        }
    }

    private static final Unit callDialogComposableWithFlags(Destination value, s1_2 backStackEntry, a0_2 navController, q_2 content, ContentSlot style, int changed, Composer composer, int i) {
        CallDialogComposable(value, backStackEntry, navController, content, style, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry used by CallComposableUpdater; the trailing int is not read.
     */
    public static Unit callComposable(AnimatedVisibilityScope scope, Destination value, s1_2 backStackEntry, a0_2 navController, q_2 content, ContentSlot style, int changed, Composer composer, int i) {
        return callComposableWithFlags(scope, value, backStackEntry, navController, content, style, changed, composer, i);
    }

    /**
     * Public bridge to the private CallDialogComposable that passes changed as given, without
     * setting the forcing bit.
     */
    public static final void access$CallDialogComposable(Destination value, s1_2 backStackEntry, a0_2 navController, q_2 content, ContentSlot style, Composer composer, int changed) {
        CallDialogComposable(value, backStackEntry, navController, content, style, composer, changed);
    }

    public static Unit callDialogComposable(Destination value, s1_2 backStackEntry, a0_2 navController, q_2 content, ContentSlot style, int changed, Composer composer, int i) {
        return callDialogComposableWithFlags(value, backStackEntry, navController, content, style, changed, composer, i);
    }
}

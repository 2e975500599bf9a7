/*
 * Restart block that Compose keeps for a CallComposable group: it holds the call's arguments and,
 * when the group is recomposed on its own, feeds them with the new composer and changed value back
 * into DestinationStyleComposables.callComposable. The Destination passed to the constructor is
 * not stored, and null goes in its place.
 */
package app.navigation2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.a0_2;
import androidx.navigation.s1_2;

import app.nav.ContentSlot;

import kj.p_2;
import kj.q_2;

public final class CallComposableUpdater implements p_2 {
    public final AnimatedVisibilityScope scope;
    public final s1_2 backStackEntry;
    public final a0_2 navController;
    public final q_2 content;
    public final ContentSlot style;
    /**
     * The caller's original changed bits, not the dirty bits computed inside CallComposable.
     */
    public final int changedFlags;

    public CallComposableUpdater(AnimatedVisibilityScope scope, Destination value, s1_2 backStackEntry, a0_2 navController, q_2 content, ContentSlot style, int changedFlags) {
        this.scope = scope;
        this.backStackEntry = backStackEntry;
        this.navController = navController;
        this.content = content;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return DestinationStyleComposables.callComposable(scope, null, backStackEntry, navController, content, style, changedFlags, (Composer) composer, (Integer) changed);
    }
}

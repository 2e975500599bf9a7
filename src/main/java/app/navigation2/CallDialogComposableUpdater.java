/*
 * Restart block for a CallDialogComposable group that reruns
 * DestinationStyleComposables.callDialogComposable with the stored back-stack entry, controller,
 * content, style and flags, plus the composer and changed value Compose supplies. Its Destination
 * constructor argument is dropped and null is passed instead.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.navigation.a0_2;
import androidx.navigation.s1_2;

import app.nav.ContentSlot;

import kj.p_2;
import kj.q_2;

public final class CallDialogComposableUpdater implements p_2 {
    public final s1_2 backStackEntry;
    public final a0_2 navController;
    public final q_2 content;
    public final ContentSlot style;
    public final int changedFlags;

    public CallDialogComposableUpdater(Destination value, s1_2 backStackEntry, a0_2 navController, q_2 content, ContentSlot style, int changedFlags) {
        this.backStackEntry = backStackEntry;
        this.navController = navController;
        this.content = content;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return DestinationStyleComposables.callDialogComposable(null, backStackEntry, navController, content, style, changedFlags, (Composer) composer, (Integer) changed);
    }
}

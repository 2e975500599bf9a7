/*
 * Four-argument function object for a dialog destination: it passes its stored destination,
 * back-stack entry, content and style, with the animated scope, navigation controller, composer
 * and changed flags received as untyped arguments, to NavDestinationStyles.Dialog.render. Unlike
 * the content variant it keeps and forwards the Destination.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.navigation.a0_2;
import androidx.navigation.s1_2;

import app.nav.ContentSlot;

import kj.q_2;
import kj.r_2;

public final class DialogComposableLambda implements r_2 {
    public final s1_2 backStackEntry;
    public final q_2 content;
    public final ContentSlot style;
    private final Destination destination;

    public DialogComposableLambda(Destination destination, s1_2 backStackEntry, q_2 content, ContentSlot style) {
        this.destination = destination;
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.style = style;
    }

    @Override
    public final Object invoke(Object animatedScope, Object navController, Object composer, Object changed) {
        return NavDestinationStyles.Dialog.render(destination, backStackEntry, this.content, style, (androidx.compose.animation.b_2) animatedScope, (a0_2) navController, (Composer) composer, (Integer) changed);
    }
}

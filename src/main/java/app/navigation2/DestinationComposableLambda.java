/*
 * Four-argument function object for a content destination: it forwards its stored content,
 * back-stack entry and dependencies, together with the animated scope, navigation controller,
 * composer and changed flags it receives as untyped arguments, to
 * NavDestinationStyles.Content.render. The constructor's Destination is not kept; invoke passes
 * null.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.navigation.a0_2;
import androidx.navigation.s1_2;

import app.nav.NavContent;

import kj.q_2;
import kj.r_2;

public final class DestinationComposableLambda implements r_2 {
    public final q_2 dependencies;
    public final NavContent content;
    public final s1_2 backStackEntry;

    public DestinationComposableLambda(NavContent content, Destination destination, s1_2 backStackEntry, q_2 dependencies) {
        this.content = content;
        this.backStackEntry = backStackEntry;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke(Object animatedScope, Object navController, Object composer, Object changed) {
        return NavDestinationStyles.Content.render(this.content, (Destination) null, backStackEntry, dependencies, (androidx.compose.animation.b_2) animatedScope, (a0_2) navController, (Composer) composer, (Integer) changed);
    }
}

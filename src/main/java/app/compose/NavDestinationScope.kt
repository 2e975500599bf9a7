package app.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dependencies.DependenciesContainerBuilder
import app.navigation2.Destination

/**
 * [Destination] 的 Scope
 */
class NavDestinationScope(
    destination: Destination,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavController,
    animatedVisibilityScope: AnimatedVisibilityScope,

    override val dependenciesContainerBuilder: DependenciesContainerBuilder
) : ComposeDestinationBase(), NavDestinationHost,
    AnimatedVisibilityScope by animatedVisibilityScope {

    /**
     * The destination passed to the constructor.
     */
    override val destination: Destination? = destination
}

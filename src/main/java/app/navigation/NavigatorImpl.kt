/*
 * Implements Navigator on top of a Jetpack NavController by turning each RouteProvider or
 * RouteDestination into its route string and passing it on. The builder overload of navigate wraps
 * the Jetpack options builder, so callers set options through route objects. getBackStackEntry
 * turns a failed lookup into null instead of an exception.
 */
package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation2.RouteDestination
import app.navigation2.RouteProvider

class NavigatorImpl(private val navController: NavController) : Navigator {
    override fun clearBackStack(route: RouteProvider): Boolean {
        return navController.clearBackStack(route.route)
    }

    override fun getBackStackEntry(route: RouteProvider): NavBackStackEntry? {
        // NavController.getBackStackEntry throws when no entry on the back stack matches the
        // route; runCatching catches that and returns null, as the interface's contract says.
        return navController.runCatching { getBackStackEntry(route.route) }.getOrNull()
    }

    override fun navigate(direction: RouteDestination, builder: NavOptionsBuilder.() -> Unit) {
        navController.navigate(direction.route) {
            // The caller's builder runs inside the Jetpack options lambda, so anything it sets on
            // the wrapper goes straight into the options for this navigate call.
            builder(NavOptionsBuilder(this))
        }
    }

    override fun navigate(
        direction: RouteDestination,
        options: NavOptions?,
        extras: androidx.navigation.Navigator.Extras?
    ) {
        navController.navigate(direction.route, options, extras)
    }

    override fun navigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }

    override fun popBackStack(
        route: RouteProvider,
        inclusive: Boolean,
        saveState: Boolean
    ): Boolean {
        return navController.popBackStack(route.route, inclusive, saveState)
    }
}

package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import app.navigation2.RouteDestination
import app.navigation2.RouteProvider

/**
 * 导航统一接口
 */
interface Navigator {
    /**
     * Attempt to pop the controller's back stack.
     */
    fun popBackStack(): Boolean

    /**
     * Attempt to pop the controller's back stack back to a specific destination.
     *
     * @param route route of the destination to pop up to
     * @param inclusive Whether the given destination should also be popped.
     * @param saveState Whether the state of the popped destinations should be saved.
     */
    fun popBackStack(
        route: RouteProvider,
        inclusive: Boolean,
        saveState: Boolean = false
    ): Boolean

    /**
     * Clears the back stack saved for the given [route].
     */
    fun clearBackStack(route: RouteProvider): Boolean

    /**
     * Navigate via the given [direction].
     *
     * @param direction the destination to navigate to
     * @param options Special options for this navigation operation
     * @param extras Extras to pass to the Navigator
     */
    fun navigate(
        direction: RouteDestination,
        options: NavOptions? = null,
        extras: androidx.navigation.Navigator.Extras? = null
    )

    /**
     * Navigate via the given [direction].
     *
     * @param direction the destination to navigate to
     * @param builder Function to configure the navigation options
     */
    fun navigate(direction: RouteDestination, builder: NavOptionsBuilder.() -> Unit)

    /**
     * Attempt to navigate up in the navigation hierarchy.
     */
    fun navigateUp(): Boolean

    /**
     * Gets the BackStackEntry for the given route from the Back Stack,
     * or null if it cannot be found.
     *
     * @param route route for destination to be retrieved from back stack
     */
    fun getBackStackEntry(route: RouteProvider): NavBackStackEntry?
}

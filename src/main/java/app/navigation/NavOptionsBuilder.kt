package app.navigation

import androidx.navigation.NavOptionsBuilder as JetpackNavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation2.RouteProvider

/**
 * Every property reads and writes the wrapped Jetpack builder, so values set here apply to the
 * navigate call that created it.
 */
class NavOptionsBuilder(private val jetpackBuilder: JetpackNavOptionsBuilder) {
    var launchSingleTop: Boolean
        get() = jetpackBuilder.launchSingleTop
        set(value) {
            jetpackBuilder.launchSingleTop = value
        }

    /**
     * The route of the destination to pop up to before navigating.
     */
    val popUpToRoute: String?
        get() = jetpackBuilder.popUpToRoute

    /**
     * Whether the state should be restored for the destination being navigated to.
     */
    var restoreState: Boolean
        get() = jetpackBuilder.restoreState
        set(value) {
            jetpackBuilder.restoreState = value
        }

    fun popUpTo(
        route: RouteProvider,
        popUpToBuilder: PopUpToBuilder.() -> Unit = { }
    ) {
        // Only the route string is passed on; popUpToBuilder sets options such as inclusive.
        jetpackBuilder.popUpTo(route.route, popUpToBuilder)
    }
}

/*
 * Route-string holder with value equality, implementing RouteDestination.
 */
package app.navigation2

internal data class DirectionImpl(override val route: String) : RouteDestination

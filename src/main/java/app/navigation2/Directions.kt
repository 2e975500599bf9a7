package app.navigation2

/**
 * Creates a simple navigation direction from the passed [route]
 */
fun Direction(route: String): RouteDestination = DirectionImpl(route = route)

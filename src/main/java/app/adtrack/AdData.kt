package app.adtrack

/** One ad the ad server returned: where a tap leads and the ad's id. */
abstract class AdData {
    abstract val route: String
    abstract val adId: Long
}

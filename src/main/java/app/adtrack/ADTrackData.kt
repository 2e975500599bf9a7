/*
 * Immutable value pairing a createId with URL strings, stored per ad by AdTrackManager.
 */
package app.adtrack

data class ADTrackData(val createId: Long, val urls: List<String>)

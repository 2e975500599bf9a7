/*
 * Keeps per-ad show and click track data in memory, each as a map keyed by ad id next to a list of
 * ids already tracked. updateTracks stores data only the first time an id is seen and only while
 * that id is not yet marked as tracked. updateTrackedData marks an id, after which getTracks
 * returns null for it. Each collection is locked on its own monitor, and initStorage empties all
 * four.
 */
package app.adtrack

import android.util.ArrayMap
import com.alvevel.business.adsdk.ADTrackType

class AdTrackManager : AdStorage() {

    private val showTracks = ArrayMap<Long, ADTrackData>()
    private val clickTracks = ArrayMap<Long, ADTrackData>()
    /**
     * These are lists, not sets, so marking the same id twice adds a second entry.
     */
    private val alreadyShows = ArrayList<Long>()
    private val alreadyClicks = ArrayList<Long>()

    /**
     * Returns null both when the id is already tracked and when no data was stored, so callers
     * cannot tell the two cases apart.
     */
    private fun getTrackUrls(adId: Long, tracked: MutableList<Long>, tracks: MutableMap<Long, ADTrackData>): ADTrackData? {
        synchronized(tracked) {
            if (tracked.contains(adId)) return null
        }
        synchronized(tracks) {
            return tracks[adId]
        }
    }

    private fun putClickTracks(adId: Long, trackData: ADTrackData) = putTracks(adId, trackData, alreadyClicks, clickTracks)

    private fun putShowTracks(adId: Long, trackData: ADTrackData) = putTracks(adId, trackData, alreadyShows, showTracks)

    /**
     * Returns true only on first insertion; a second put for the same id keeps the original data
     * and returns false.
     */
    private fun putTracks(adId: Long, trackData: ADTrackData, tracked: MutableList<Long>, tracks: MutableMap<Long, ADTrackData>): Boolean {
        synchronized(tracked) {
            if (tracked.contains(adId)) return false
        }
        synchronized(tracks) {
            if (!tracks.containsKey(adId)) {
                tracks[adId] = trackData
                return true
            }
        }
        return false
    }

    override fun getTracks(type: ADTrackType, adId: Long): ADTrackData? {
        return when (type) {
            ADTrackType.TRACK_SHOW -> getTrackUrls(adId, alreadyShows, showTracks)
            ADTrackType.TRACK_CLICK -> getTrackUrls(adId, alreadyClicks, clickTracks)
            else -> null
        }
    }

    fun initStorage() {
        synchronized(this) {
            synchronized(showTracks) { showTracks.clear() }
            synchronized(clickTracks) { clickTracks.clear() }
            synchronized(alreadyClicks) { alreadyClicks.clear() }
            synchronized(alreadyShows) { alreadyShows.clear() }
        }
    }

    override fun updateTrackedData(type: ADTrackType, adId: Long) {
        when (type) {
            ADTrackType.TRACK_SHOW -> synchronized(alreadyShows) { alreadyShows.add(adId) }
            ADTrackType.TRACK_CLICK -> synchronized(alreadyClicks) { alreadyClicks.add(adId) }
            else -> {
            }
        }
    }

    override fun updateTracks(type: ADTrackType, adId: Long, trackData: ADTrackData) {
        when (type) {
            ADTrackType.TRACK_SHOW -> putShowTracks(adId, trackData)
            ADTrackType.TRACK_CLICK -> putClickTracks(adId, trackData)
            else -> {
            }
        }
    }

}

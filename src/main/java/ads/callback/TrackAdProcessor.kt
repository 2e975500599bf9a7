/*
 * For every ad in a network response, stores its impression and click tracker lists in AdStorage
 * under the ad's id, each paired with one creative id. It declares support for every request type.
 */
package ads.callback

import ads.processor.AdProcessor
import app.adtrack.AdStorage
import app.adtrack.AdTrackData
import com.alvevel.business.adsdk.ADRequestType
import com.alvevel.business.adsdk.ADTrackType
import com.alvevel.business.adsdk.data.net.ADNetData

class TrackAdProcessor(
    private val storage: AdStorage
) : AdProcessor {

    override fun processData(data: ADNetData) {
        data.ent.forEach { netAd ->
            var creativeID = -1L
            netAd.creatives.forEach { creative ->
                if (creativeID == -1L) {
                    creativeID = creative.creativeID
                }
            }
            // Null or empty tracker lists are skipped, so storage is updated only for the tracker
            // kinds an ad carries.
            if (!netAd.impression_trackers.isNullOrEmpty()) {
                storage.updateTracks(
                    ADTrackType.TRACK_SHOW,
                    netAd.adid,
                    AdTrackData(creativeID, netAd.impression_trackers)
                )
            }
            if (!netAd.click_trackers.isNullOrEmpty()) {
                storage.updateTracks(
                    ADTrackType.TRACK_CLICK,
                    netAd.adid,
                    AdTrackData(creativeID, netAd.click_trackers)
                )
            }
        }
    }

    override fun supportType(): ADRequestType {
        return ADRequestType.AD_TYPE_ALL
    }

}

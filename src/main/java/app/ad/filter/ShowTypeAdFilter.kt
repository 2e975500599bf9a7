/*
 * Rejects ad data by returning null when its ent is null or empty, or when no show type has been
 * attached, and logs the reason for each rejection; otherwise it returns the data unchanged.
 */
package app.ad.filter

import app.ad.AdFilter
import com.alvevel.business.adsdk.ADShowType
import com.alvevel.business.adsdk.data.net.ADNetData
import com.velraria.utils.DebugLog

class ShowTypeAdFilter : AdFilter {
    /**
     * Starts as TYPE_INVALID, so attachType must be called before filter, or every item is
     * dropped.
     */
    private var showType: ADShowType = ADShowType.TYPE_INVALID

    fun attachType(type: ADShowType) {
        this.showType = type
    }

    override fun filter(data: ADNetData): ADNetData? {

        if (data.ent.isNullOrEmpty()) {
            DebugLog.d("XUE  data ent is null.")
            return null
        }

        if (ADShowType.TYPE_INVALID == showType) {
            DebugLog.d("XUE  showtype is invalid not show " + showType + ".")
            return null
        }

        if (data.ent.isNullOrEmpty()) {
            DebugLog.d("XUE  no need show type data ent is null.")
            return null
        }

        return data
    }

}

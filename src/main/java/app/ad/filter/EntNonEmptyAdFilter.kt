/*
 * Drops ad data whose ent is null or empty by returning null; any other data passes through
 * unchanged.
 */
package app.ad.filter

import app.ad.AdFilter
import com.alvevel.business.adsdk.data.net.ADNetData

class EntNonEmptyAdFilter : AdFilter {
    override fun filter(data: ADNetData): ADNetData? {
        if (data.ent.isNullOrEmpty()) {
            return null
        }

        return data
    }
}

/*
 * Exposes an AdDataList as the result of the ADResult interface.
 */
package app.adtrack

import com.alvevel.business.adsdk.ADResult

class AdResultHolder(val result1: AdDataList) : ADResult {
    override fun getResult() = result1
}

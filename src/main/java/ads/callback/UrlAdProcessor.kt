/*
 * Turns a network ad response into a list of AdUrlData, one entry per creative whose style type is
 * global, landscape or portrait. It hands that list on through setResult from AdDataHandler and
 * serves URL-type requests.
 */
package ads.callback

import app.adtrack.AdDataList
import app.adtrack.AdUrlData
import com.alvevel.business.adsdk.ADRequestType
import com.alvevel.business.adsdk.ADStyleType
import com.alvevel.business.adsdk.data.net.ADNetData

class UrlAdProcessor : AdDataHandler() {

    override fun processData(data: ADNetData) {
        val adUrlDataList = arrayListOf<AdUrlData>()
        data.ent.forEach{ netAd ->
            val adID = netAd.adid
            val clickUrl = netAd.clickUrl
            // Each matching creative yields its own entry, so an ad with two portrait creatives
            // gives two entries sharing the ad's click URL, title and description; creatives with
            // any other style type are dropped.
            netAd.creatives.forEach { creative ->
                val styleType = creative.style_type
                if (styleType == ADStyleType.GLOBAL.value) {
                    // 全屏
                    adUrlDataList.add(
                        AdUrlData(clickUrl, adID, creative.url, ADStyleType.GLOBAL, netAd.title, netAd.desc, creative.material_type)
                    )
                } else if (styleType == ADStyleType.LANDSCAPE.value) {
                    // 横屏
                    adUrlDataList.add(
                        AdUrlData(clickUrl, adID, creative.url, ADStyleType.LANDSCAPE, netAd.title, netAd.desc, creative.material_type)
                    )
                } else if (styleType == ADStyleType.PORTRAIT.value) {
                    // 竖屏
                    adUrlDataList.add(
                        AdUrlData(clickUrl, adID, creative.url, ADStyleType.PORTRAIT, netAd.title, netAd.desc, creative.material_type)
                    )
                }
            }

        }
        // setResult is skipped when nothing matched, including when ent is empty.
        if (!adUrlDataList.isNullOrEmpty()) {
            setResult(AdDataList(adUrlDataList))
        }
    }

    override fun supportType(): ADRequestType {
        return ADRequestType.AD_TYPE_URL
    }
}

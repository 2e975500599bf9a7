/*
 * Describes one ad entry as an AdData subclass. It exposes the constructor's route1 and adID
 * through the route and adId overrides, and a companion helper maps numeric material codes to
 * MaterialType.
 */
package app.adtrack

import com.alvevel.business.adsdk.ADStyleType
import com.alvevel.business.adsdk.data.MaterialType

data class AdUrlData(val route1: String,
                     val adID: Long,
                     val url: String,
                     val type: ADStyleType,
                     val title: String,
                     val desc: String,
                     val materialType: Int) : AdData() {
    /**
     * Mutable, defaults to 0, and is left out of equals, hashCode and copy because it is declared
     * outside the primary constructor.
     */
    var drawableId: Int = 0

    override val route: String
        get() = route1

    override val adId: Long
        get() = adID

    companion object {
        /**
         * Maps 1, 2 and 3 to IMAGE, VIDEO and ANIMATION; any other code, including 0 or a negative
         * value, gives INVALID.
         */
        fun getMaterialType(materialType: Int): MaterialType {
            return when (materialType) {
                1 -> MaterialType.IMAGE
                2 -> MaterialType.VIDEO
                3 -> MaterialType.ANIMATION
                else -> MaterialType.INVALID
            }
        }
    }
}

package com.alvevel.business.adsdk

/** One ad request: the ad position, how many ads, and which kind. */
class AdRequestParams private constructor(val posID: Long, val num: Int, val type: ADRequestType) {

    class Builder {
        private var posID = 0L
        private var num = 1
        private var type = ADRequestType.AD_TYPE_ALL

        fun adPosID(posID: Long) = apply { this.posID = posID }

        fun adNum(num: Int) = apply { this.num = num }

        fun adType(type: ADRequestType) = apply { this.type = type }

        fun build() = AdRequestParams(posID, num, type)
    }
}

/*
 * Lists coupon trade kinds with their integer codes, and fromValue turns a code back into a
 * constant by a linear scan.
 */
package com.obvalia.talk.baseservice.coupon

enum class TradeCouponType(val value: Int) {
    UNKNOWN(-1),
    BUY_COURSE(1),
    BUY_LIVE_CAST(2),
    BUY_LIVE_CAST_PLAYBACK(3),
    BUY_COURSE_ORDER(4);

    companion object {
        fun fromValue(value: Int): TradeCouponType {
            for (e in TradeCouponType.values()) {
                if (e.value == value) {
                    return e
                }
            }

            // A code that matches no constant, such as 7, gives BUY_COURSE, while only -1 gives
            // UNKNOWN.
            return BUY_COURSE
        }
    }
}

package com.rendavel.rating.model

/**
 * State of a lesson's recorded video, from the order's "videostatus". The numbers are this build's
 * own: the server's list is not part of the sources.
 */
enum class VideoStatus(val value: Int) {
    kNon(0),
    kTransCoding(1),
    kSuccess(2);

    companion object {
        /** Unknown values, including a missing "videostatus" read as 0, fall back to kNon. */
        @JvmStatic
        fun fromValue(value: Int): VideoStatus {
            for (e in entries) {
                if (e.value == value) {
                    return e
                }
            }
            return kNon
        }
    }
}

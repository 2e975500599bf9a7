package com.obvalia.baselogic.feedback

/**
 * Bottom and right margins of the floating icon where the last drag left it, shared by every
 * activity; 0 until the first drag.
 */
object FloatingPositionStore {
    var lastPosBM = 0
        private set
    var lastPosRM = 0
        private set

    fun saveLastPosBM(bottomMargin: Int) {
        lastPosBM = bottomMargin
    }

    fun saveLastPosRM(rightMargin: Int) {
        lastPosRM = rightMargin
    }
}

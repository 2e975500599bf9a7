package com.weldalor.utils

/**
 * The classroom state kept for the signed-in user. Nothing in the app stores such state beyond a
 * classroom's own lifetime, so there is nothing left for logout to clear.
 */
object ClassroomStateMgr {
    fun clear() {
    }
}

/*
 * Gives one place to build android.window.BackEvent objects, a platform class available from API
 * level 34, and to read their touch position, progress and swipe edge.
 */
package androidx.activity

import android.window.BackEvent

object BackEventApi34Impl {

    fun createOnBackEvent(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int): BackEvent {
        return BackEvent(touchX, touchY, progress, swipeEdge)
    }

    fun progress(backEvent: BackEvent): Float {
        return backEvent.progress
    }

    fun swipeEdge(backEvent: BackEvent): Int {
        return backEvent.swipeEdge
    }

    fun touchX(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun touchY(backEvent: BackEvent): Float {
        return backEvent.touchY
    }
}

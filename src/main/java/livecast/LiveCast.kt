package livecast

import android.content.Context

/** A live broadcast room, made by the live-cast module's LiveCastService. */
interface LiveCast {
    /** Opens the room's entrance page. */
    fun open(context: Context)

    /** Enters the room. */
    fun enter(context: Context)
}

package com.jalroria.classroom

import android.content.Context
import com.jalroria.classroom.statistics.RoomStatistics

/** Classroom set-up that waits for the privacy agreement: the room statistics configuration. */
class ClassroomInitializer {
    fun delayInitialize(context: Context) {
        RoomStatistics.init(context)
    }
}

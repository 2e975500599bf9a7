/*
 * Writes debug logs under tag "VideoLog", each message prefixed with "InitClassroomVideo -> ".
 */
package com.rendavel.onlineclass.helper

import com.app.log.TKLogReporter
import java.util.Locale

object ClassroomVideoLog {

    private const val tag = "InitClassroomVideo -> %s"

    fun log(message: String) {
        TKLogReporter.d("VideoLog", tag.format(Locale.getDefault(), message))
    }
}

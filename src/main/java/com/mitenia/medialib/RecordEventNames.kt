/*
 * Maps each VideoRecordEvent subtype to a short label for the camera activity's logs, and returns
 * a fallback label for any other subtype.
 */
package com.mitenia.medialib

import androidx.camera.video.VideoRecordEvent

fun VideoRecordEvent.getName(): String {
    return when (this) {
        is VideoRecordEvent.Status -> "Status"
        is VideoRecordEvent.Start -> "Started"
        is VideoRecordEvent.Finalize -> "Finalized"
        is VideoRecordEvent.Pause -> "Paused"
        is VideoRecordEvent.Resume -> "Resumed"
        else -> "Error(Unknown)"
    }
}

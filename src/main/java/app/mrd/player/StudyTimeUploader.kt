/*
 * Schedules a repeating study-time report for one lecture under a caller-chosen tag, so the caller
 * can cancel it with the same tag.
 */
package app.mrd.player

import app.allevik.AlleVikApi
import com.alvevel.base.utils.CountDownUtils

/**
 * 按tag每5秒重复上报一次学习时长，同一tag下之前的任务会先被清除
 */
object StudyTimeUploader {
    @JvmStatic
    fun uploadMediaStudyTime(
        courseId: Long?,
        resourceId: String?,
        lectureId: Long?,
        playTime: () -> Int,
        tag: String
    ) {
        // Clearing first means repeated calls with one tag never stack timers.
        CountDownUtils.clearRunnable(tag)
        CountDownUtils.postRepeatDelayRunnable(
            {
                // The playTime lambda is passed through unevaluated, next to the literal 5 that
                // matches the 5000 ms period.
                AlleVikApi.uploadMrdInfo<Any>(
                    courseId,
                    resourceId,
                    lectureId,
                    playTime,
                    5,
                    null
                )
            }, 5000L, tag
        )
    }
}

/*
 * Runs a one-second countdown loop on the given Handler for the current account's own user tile.
 * While the local video is not shown yet, it counts down to the lesson start, stopping 30 s before
 * it. For the teacher, it then counts down to the next appointment during its last three minutes.
 * setCountDown starts or restarts the loop and close cancels it. When neither countdown applies,
 * run stops rescheduling itself, removes the tip and calls setMeVideoStatus.
 */
package com.jalroria.classroom.old.classroomtasks

import android.content.Context
import android.os.Handler
import com.jalroria.classroom.ColorResources
import com.jalroria.classroom.StringResources
import com.jalroria.classroom.old.manager.ClassRoomManager
import com.jalroria.classroom.old.model.Lesson
import com.jalroria.classroom.old.widgets.ClassRoomUserView
import com.obvalia.account.AccountImpl

/**
 * userViews is looked up by user id. nextAppointmentTime is read on every tick as epoch
 * milliseconds, and a value of 0 or less skips the teacher countdown.
 */
class ClassroomCountDownTask(
    private val context: Context,
    private val userViews: Map<Long, ClassRoomUserView>,
    private val lesson: Lesson?,
    private val classroom: ClassRoomManager,
    private val handler: Handler,
    private val nextAppointmentTime: () -> Long,
    private val setMeVideoStatus: (Long, Boolean, Boolean) -> Unit,
) : Runnable {

    override fun run() {
        val userId = AccountImpl.instance().userId
        val userView = getUserView(userId)
        userView?.let {
            if (it.isServer && lesson != null) {
                val now = System.currentTimeMillis()
                // The countdown ends 30 s before the start time. For a lesson starting in 95 s,
                // this gives 65,000 ms, so minute 1 and seconds 5 are formatted as "1:5".
                val beforeCountDown = (lesson.startTimeLocalMs - now) - 30 * 1000
                // Once video is shown or the 30 s mark has passed, control falls through to the
                // teacher check rather than stopping at once.
                if (beforeCountDown > 0 && !classroom.shouldShowVideo(AccountImpl.instance().userId)) {
                    val minute = beforeCountDown / (60 * 1000)
                    val seconds = (beforeCountDown / 1000) % 60
                    val timeInterval = String.format("%s:%s", minute, seconds)
                    val tip = String.format(
                        context.getString(StringResources.class_room_camera_countdown),
                        timeInterval
                    )
                    userView.showCountDown(tip, ColorResources.white, ColorResources.black_40)

                    // Removing any pending post before re-posting keeps at most one pending run of
                    // this task on the handler.
                    handler.removeCallbacks(this)
                    handler.postDelayed(this, 1000)
                    return
                }

                if (lesson.teacherId == AccountImpl.instance().userId && nextAppointmentTime() > 0) {
                    // remain is in whole seconds. At 125 s it shows "2:5", and at 0 or below it
                    // shows the finished text but keeps ticking.
                    val remain = (nextAppointmentTime() - now) / 1000
                    if (remain <= 60 * 3) { //下堂课之前的3分钟，显示倒计时，0表示无下堂课
                        val timeInterval = if (remain > 0) {
                            val minute = remain / 60
                            val seconds = remain % 60
                            String.format("%s:%s", minute, seconds)
                        } else {
                            ""
                        }
                        val tip = if (timeInterval.isNotEmpty()) context.getString(
                            StringResources.class_room_count_down, timeInterval
                        ) else context.getString(StringResources.class_room_count_down_finished)

                        userView.showCountDown(tip, ColorResources.main_yellow, ColorResources.background_e5)

                        handler.removeCallbacks(this)
                        handler.postDelayed(this, 1000)
                        return
                    }
                }
            }
        }
        // This is reached when no tile exists, the user is not the server, lesson is null, or
        // neither countdown applies. The tip is cleared and setMeVideoStatus is called with both
        // flags true.
        handler.removeCallbacks(this)
        userView?.dismissCountDown()
        setMeVideoStatus(userId, true, true)
    }

    private fun getUserView(userId: Long): ClassRoomUserView? {
        return userViews[userId]
    }

    /**
     * close only cancels the pending tick; it leaves the tip shown and does not call
     * setMeVideoStatus.
     */
    fun close() {
        handler.removeCallbacks(this)
    }

    fun setCountDown() {
        handler.removeCallbacks(this)
        handler.post(this)
    }
}

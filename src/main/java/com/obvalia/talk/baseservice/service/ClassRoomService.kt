/*
 * Declares an ARouter provider for entering, preparing and leaving a classroom.
 * enterClassRoomRecord and enterClassRoomPrepare are overloaded: some versions take numeric ids,
 * others one extra string.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface ClassRoomService : IProvider {
    fun checkShowDistributeDialogInClass(function: (Boolean) -> Unit)

    fun enterClassRoomRecord(
        activity: Activity,
        cid: Long,
        rtype: Int,
        kid: Long,
        reviewId: Long,
        taskId: Long,
        lessonId: Long,
        roomId: Long
    )

    /**
     * Unlike the overload above, this one has no rtype and playback defaults to false, so a call
     * with six ids after the activity resolves here.
     */
    fun enterClassRoomRecord(
        activity: Activity,
        cid: Long, kid: Long,
        reviewId: Long,
        taskId: Long,
        lessonId: Long,
        roomId: Long,
        playback: Boolean = false
    )

    fun enterClassRoomRecord(
        activity: Activity,
        lessonId: Long,
        roomId: Long,
        extra: String
    )

    fun enterClassRoomRecordByTeacher(
        activity: Activity,
        lessonId: Long,
        roomId: Long,
        extra: String
    )

    /**
     * roomId defaults to 0L, so callers may leave it out.
     */
    fun enterClassRoomPrepare(
        activity: Activity,
        kid: Long,
        secid: Long,
        prepareStatus: Int,
        roomId: Long = 0L
    )

    fun enterClassRoomPrepare(
        activity: Activity,
        extra: String
    )

    /**
     * purchaseInfo is untyped and may be null.
     */
    fun leaveClassroom(lessonId: Long, roomId: Long, teacherId: Long, starCount: Int, reserveTime: Long, purchaseInfo: Any?)
}

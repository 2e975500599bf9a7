/*
 * Declares an ARouter provider that shows a classroom star dialog; the activity and the callback
 * may both be null.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import callback.VoidCallback

interface ClassRoomStarDialogService: IProvider {
    fun showClassroomStar(activity: Activity?, starCount: Int, function: VoidCallback?)
}

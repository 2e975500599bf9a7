/*
 * Declares an ARouter provider that pops up a highlight over an activity for the given room,
 * lesson, order and user ids.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface HighLightService : IProvider {
    fun popUpHighLight(activity: Activity, roomId: Long, lessonId: Long, orderId: Long, uid: Long)
}

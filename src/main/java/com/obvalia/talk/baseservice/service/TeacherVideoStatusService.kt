/*
 * Declares an ARouter provider that fetches a teacher's video status, tied to a lifecycle owner,
 * with a nullable result callback.
 */
package com.obvalia.talk.baseservice.service

import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import callback.ResultCallback2

interface TeacherVideoStatusService: IProvider {

    fun getTeacherVideoStatus(lifecycleOwner: LifecycleOwner,  teacherId: Long, result: ResultCallback2<Any?, Any?>?)
}

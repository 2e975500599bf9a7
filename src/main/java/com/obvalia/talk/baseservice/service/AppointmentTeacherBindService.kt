/*
 * Declares an ARouter provider that keeps click binders keyed by a tag, removed by that same tag,
 * and binds a teacher from kid, member info and a source string.
 */
package com.obvalia.talk.baseservice.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.obvalia.image.MemberInfo
import callback.ClickCallback

interface AppointmentTeacherBindService : IProvider {
    fun registerBinder(tag: Any, binder: ClickCallback)

    fun unRegisterBinder(tag: Any)

    fun bindTeacher(kid: Long, memberInfo: MemberInfo, from: String)
}

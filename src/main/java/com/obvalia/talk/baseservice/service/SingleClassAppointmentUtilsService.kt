/*
 * Declares an ARouter provider for scheduling courses, changing teachers and jump2Major; init
 * takes curriculum JSON, and jump2Major accepts null for nowKid, sid, stype and ctype but not for
 * teaid.
 */
package com.obvalia.talk.baseservice.service

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject

interface SingleClassAppointmentUtilsService : IProvider {
    fun init(curriculumInfo: JSONObject)

    fun startScheduleCourse(context: FragmentActivity)

    fun startChangeTeacher(
        kid: Long,
        purchaseId: Long,
        sellType: Int,
        courseType: Int,
        serialNumber: Long
    )

    fun jump2Major(
        context: Context,
        nowKid: Long?,
        teaid: String,
        sid: Long?,
        stype: Int?,
        ctype: Int?
    )
}

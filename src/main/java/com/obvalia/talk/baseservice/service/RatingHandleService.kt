/*
 * Declares an ARouter provider that starts rating flows from order JSON and course details, split
 * into official or ordinary flows and student or teacher flows.
 */
package com.obvalia.talk.baseservice.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.obvalia.talk.baseservice.course.CourseType
import org.json.JSONObject

interface RatingHandleService: IProvider {
    /**
     * Only the official student flow also takes roomId and starCount.
     */
    fun startOfficialRatingStudent(
        orderData: JSONObject,
        purchased: Boolean,
        courseId: Long,
        courseType: CourseType,
        courseName: String,
        roomId: Long,
        starCount: Int
    )

    fun startOrdinaryRatingStudent(
        orderData: JSONObject,
        purchased: Boolean,
        courseId: Long,
        courseType: CourseType,
        courseName: String
    )

    fun startOrdinaryRatingTeacher(
        orderData: JSONObject,
        purchased: Boolean,
        courseId: Long,
        courseType: CourseType,
        courseName: String
    )
}

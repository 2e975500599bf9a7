/*
 * Immutable value holding one course's id, type, optional level, pricing, extend-price index,
 * referrer id and zero-cost trial flag. Equality and copy come from the data class; only toString
 * is overridden.
 */
package com.obvalia.course.model

import com.obvalia.course.base.ExtendPrice
import com.obvalia.course.base.Level
import com.obvalia.talk.baseservice.course.CourseType

/**
 * 课程参数
 */
data class CourseParams(
    val courseId: Long,//课程id
    val courseType: CourseType,//课程类型
    val level: Level?,//课程等级
    val price: Float,//课程单价
    val extendPrice: ExtendPrice,//课程加价
    val extendPriceIndex: Int,//课程加价组index
    val referId: Long,//引荐人
    val freeTrial: Boolean //是否0元体验

) {
    override fun toString(): String {
        // Lists all eight fields in declaration order under the label BuCourseParams.
        return "BuCourseParams(courseId=$courseId, courseType=$courseType, level=$level, price=$price, extendPrice=$extendPrice, extendPriceIndex=$extendPriceIndex, referId=$referId, freeTrial=$freeTrial)"
    }
}

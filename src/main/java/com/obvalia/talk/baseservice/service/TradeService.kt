/*
 * Declares an ARouter provider that updates a course purchase option from course, sell, level and
 * teacher values and reports through the success callback.
 */
package com.obvalia.talk.baseservice.service

import com.alibaba.android.arouter.facade.template.IProvider
import callback.VoidCallback

interface TradeService: IProvider {
    /**
     * 更新购买选项
     */
    fun updateCoursePurchase(
        courseId: Long,
        sellId: Long,
        sellType: Int,
        courseType: Int,
        levelId: Long,
        teacherId: Long,
        success : VoidCallback
    )
}

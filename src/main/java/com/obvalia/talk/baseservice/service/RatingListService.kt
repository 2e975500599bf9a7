/*
 * Declares an ARouter provider that returns a rating list adapter for a user and course, limited
 * by itemCount, with an optional two-Boolean result callback.
 */
package com.obvalia.talk.baseservice.service

import android.content.Context
import cn.cydevex.ui.ListDataAdapter
import com.alibaba.android.arouter.facade.template.IProvider

interface RatingListService: IProvider {
    fun getLimitedRatingAdapter(
        context: Context?,
        userId: Long,
        courseId: Long,
        itemCount: Int,
        showTeacher: Boolean,
        result: ((Boolean, Boolean) -> Unit)?
    ): ListDataAdapter
}

package com.rendavel.rating.component

import android.content.Context
import cn.cydevex.ui.ListDataAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.talk.baseservice.service.RatingListService
import com.rendavel.rating.student.RatingStudentAdapter
import com.rendavel.rating.student.model.ReceivedCommentQuery

/**
 * The few ratings shown inside course and teacher pages: comments received by userId, narrowed to
 * one course when courseId is not 0.
 */
@Route(path = "/rating/service/list/get")
class RatingListServiceImpl : RatingListService {
    override fun init(context: Context?) {
    }

    /**
     * After each successful load, result gets (hasData, hasMore): whether any comment came back and
     * whether there are more than itemCount, which callers answer with an "all comments" entry.
     */
    override fun getLimitedRatingAdapter(
        context: Context?,
        userId: Long,
        courseId: Long,
        itemCount: Int,
        showTeacher: Boolean,
        result: ((Boolean, Boolean) -> Unit)?
    ): ListDataAdapter {
        val query = ReceivedCommentQuery(userId)
        if (courseId != 0L) {
            query.setCourseId(courseId)
        }
        query.setLimit(itemCount)
        val adapter = RatingStudentAdapter(context, query, itemCount)
        adapter.showTeacher(showTeacher)
        query.registerOnQueryFinishListener { succ, _, _ ->
            if (succ) {
                result?.invoke(query.itemCount() > 0, query.hasMore() || query.itemCount() > itemCount)
            }
        }
        query.refresh()
        return adapter
    }
}

/*
 * Router service that forwards a highlight-video pop-up request to the dialog, passing the order,
 * schedule, course and lesson ids unchanged, while init does no setup.
 */
package cn.obvalia.junior.afterclass.provider

import android.app.Activity
import android.content.Context
import cn.obvalia.junior.afterclass.highlight.HighLightVideoDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.talk.baseservice.service.HighLightService

@Route(path = "/junior_afterclass/service/hightlight")
class HighLightProvider: HighLightService {

    override fun init(context: Context?) {
    }

    override fun popUpHighLight(activity: Activity, orderId: Long, scheduleId: Long, courseId: Long, lessonId: Long) {
        HighLightVideoDialog.show(activity, orderId, scheduleId, courseId, lessonId)
    }
}

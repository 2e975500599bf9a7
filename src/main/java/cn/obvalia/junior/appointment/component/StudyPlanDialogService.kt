/*
 * Router service that shows a study-plan binding dialog on the current top activity and passes it
 * the "data" string saved by parseData. It ignores the activity argument and returns true every
 * time.
 */
package cn.obvalia.junior.appointment.component

import android.app.Activity
import lifecycle.ActivityStack
import cn.obvalia.junior.appointment.studyplan.widget.BindStudyPlanDialog
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.service.BaseServiceProvider
import app.router.RouteResult
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/junior_appointment/service/appointment/class")
class StudyPlanDialogService : BaseServiceProvider() {

    /**
     * Stays empty when the map has no "data" entry.
     */
    private var data: String = ""


    override fun parseData(param: JsonMap) {
        data = param.getString("data", "")
    }

    override fun startService(activity: Activity?): RouteResult {
        BindStudyPlanDialog(ActivityStack.getInstance().topActivity, data).show()
        return RouteResult(true)
    }

}

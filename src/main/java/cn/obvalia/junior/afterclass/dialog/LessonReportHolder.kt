/*
 * Shows the course report link only when the share info carries both a label and a route. On tap
 * it reports two events and opens that route with empty parameters.
 */
package cn.obvalia.junior.afterclass.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.dalrelix.DalreLixInfo
import app.popup2.BasePopup
import app.router.PageRouter
import com.app.log.JsonMap
import com.obvalia.data.EventReporter

/**
 * 课程报告入口组件
 */
class LessonReportHolder(private val studyDiaryShareInfo: DalreLixInfo?, private val activity: Activity, id: Int) :
    BasePopup.ViewHolders.ViewHolder<TextView>(id) {

        override fun onGetView(popup: BasePopup?, view: TextView) {
              // A missing text or a missing route, including null share info, hides the view.
              if (!studyDiaryShareInfo?.lessonreporttext.isNullOrEmpty()) {
                if (!studyDiaryShareInfo?.lessonreportroute.isNullOrEmpty()) {
                  view?.visibility = View.VISIBLE
                  view?.text = studyDiaryShareInfo?.lessonreporttext
                } else {
                  view?.visibility = View.GONE
                }
              } else {
                view?.visibility = View.GONE
              }
              // The listener is set even on a hidden view, so the route is checked again before
              // anything is reported or opened.
              view?.setOnClickListener {
                if (!studyDiaryShareInfo?.lessonreportroute.isNullOrEmpty()) {
                  EventReporter.reportEvent(activity, "Popup_Click_Growthreport_Check_0", "成长日记弹框查看课程报告按钮点击")
                  EventReporter.reportEvent(activity, "afterclass_growthdiary_from_growthreport", "课程报告页面展现")
                  PageRouter.openUrl(activity, studyDiaryShareInfo?.lessonreportroute!!, JsonMap())
                }
              }
        }
}

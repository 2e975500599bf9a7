/*
 * Binds the highlight-video image in the share diary popup. The image is shown only for an order
 * whose merged video exists and finished successfully. A tap reports the click, closes the popup,
 * calls the dismiss listener, then routes to the classroom page in playback mode with the order's
 * lesson, room and teacher details.
 */
package cn.obvalia.junior.afterclass.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import app.popup2.BasePopup
import app.router.PageRouter
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import com.app.log.JsonMap
import com.rendavel.rating.model.VideoStatus
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import callback.VoidCallback

/**
 * 课堂精彩瞬间入口组件
 */
class ClassroomEntryHolder(val order: JuniorOrder?, val activity: Activity, val dialog: ShareDiaryDialog,
                           val dismissListener: VoidCallback, id: Int) :
    BasePopup.ViewHolders.ViewHolder<ImageView>(id) {
    override fun onGetView(popup: BasePopup?, view: ImageView) {
      // A null order hides the view, because mergeVideoUrl is then null and counts as empty.
      view?.visibility = if (order?.mergeVideoUrl.isNullOrEmpty() || order?.videoStatus != VideoStatus.kSuccess) View.GONE else View.VISIBLE
      view?.setOnClickListener {
              EventReporter.reportBuriedLog(activity, false, 2,
              DataUtils.getJsonString(
                "third_party_analytics_name",
                "少儿app首页_首页弹窗点击精彩瞬间"),"1.2_Homepage_page.2_Default_area.2_A3370053_ele")
              // Dismissal and the listener run even with no order; only the routing below needs
              // one.
              dialog?.dismiss(false)
              dismissListener()

              order?.let {
                val map = JsonMap()
                map.set("lessonId", it.lessonId)
                map.set("roomId", it.roomId)
                map.set("orderId", it.orderId)
                map.set("classroomVersion", it.classType)
                map.set("rtcVersion", it.rtcVersion)
                map.set("playback", true)
                map.set("popupHighLight", true)
                map.set("courseName", it.courseName)
                map.set("peerAvatar", if (it.teacher == null) "" else it.teacher?.avatarStr())
                // Only a classType of exactly 1 maps to 1; any other value, such as 2, sends 0.
                map.set("classroomType", if (it.classType == 1) 1 else 0)
                PageRouter.openUrl(activity, "/classroom/service/open/classroom", map)
              }
            }
    }
}

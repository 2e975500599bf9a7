/*
 * Fills one appointment row for a live-cast item. It hides the user name and the cancel icon,
 * shows a red tag and an enter-classroom label, and binds taps on that label and on the whole row
 * to the LiveCast held in the appointment. It then looks up a LiveCastService by route and passes
 * it the appointment's object for schedule handling.
 */
package cn.obvalia.junior.appointment.item_setter

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.base.appointment.module.Appointment
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.service.LiveCastService
import com.obvalia.talk.profile.profile.ServicerProfile
import com.velraria.utils.DebugLog
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import livecast.LiveCast
import v2.ResourceUtils

class LiveCastItemSetter(
    private val appointment: Appointment,
    private val context: Context,
    private val holder: AppointmentItemHolder,
) {
    private fun openTeacherProfile(profile: ServicerProfile, view: View) {
        (ARouter.getInstance().build("/app_common/service/profile").navigation() as? ProfileService)
            ?.openProfile(context, profile)
    }

    /**
     * Opens the live cast through its own open call on the setter's context; the view argument is
     * not read.
     */
    private fun openLiveCastEntrance(liveCast: LiveCast, view: View) {
        liveCast.open(context)
    }

    /**
     * The click event is recorded first, and only after that is the live cast entered.
     */
    private fun reportAndEnter(liveCast: LiveCast, view: View) {
        EventReporter.reportEvent(context, "my_reserve", "直播课进入按钮点击")
        liveCast.enter(context)
    }

    fun setViews() {
        DebugLog.e("直播課程")
        holder.textUserName?.visibility = View.GONE
        holder.textOfficial?.visibility = View.VISIBLE
        holder.textOfficial?.setBackgroundResource(DrawableResources.bg_multiline_edit_selector_red)
        holder.textOfficial?.setTextColor(
            ResourceUtils.getColor(context, ColorRes.main_red)
        )
        holder.textOfficial?.setText(StringResourceIds.direct_class)
        holder.textEnter?.visibility = View.VISIBLE
        holder.textEnter?.text = context.getString(StringResourceIds.go_in_class_room)
        holder.imgCancel?.visibility = View.GONE
        // The hidden cancel icon also loses its listener, so no cancel action stays attached to
        // it.
        holder.imgCancel?.setOnClickListener(null)
        // If the object is not a LiveCast, item is null and both listeners below are set to null,
        // so taps on the label and the row do nothing.
        val liveCastItem = appointment.`object` as? LiveCast
        holder.textEnter?.setOnClickListener(liveCastItem?.let { item ->
            View.OnClickListener { reportAndEnter(item, it) }
        })
        holder.rootView?.setOnClickListener(liveCastItem?.let { item ->
            View.OnClickListener { openLiveCastEntrance(item, it) }
        })

        // If the route yields something that is not a LiveCastService, the as? cast gives null and
        // the schedule call is skipped.
        val liveCast = ARouter.getInstance().build("/livecast/service/live").navigation()
        val liveCastService = liveCast as? LiveCastService
        liveCastService?.handleLiveCastSchedule(appointment.`object`)
    }
}

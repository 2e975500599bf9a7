/*
 * Provides a header view for the appointment list that inflates its layout into itself when
 * constructed and fills the `AppointmentHeaderView` contract. `setBindData` stores whether the
 * student is official, shows or hides the advertising block and wires the fixed, single and record
 * click handlers. `setSetEmpty` reads that stored flag to choose the empty-state prompt and
 * button, so it should run after `setBindData`. Wherever clicks open an appointment route or the
 * record list, they hand it to `halfClickListener` when one is set, else open the page through
 * `PageRouter`.
 */
package cn.obvalia.junior.appointment.header

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.router.PageRouter
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderBinding4
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix
import com.obvalia.baselogic.fragment.HalfClickListener
import com.obvalia.baselogic.utils.FreeTrialUrlBuilder
import com.obvalia.data.EventReporter

class ScheduleHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), AppointmentHeaderView {

    /**
     * Inflated with attachToRoot true, so the layout root is added as this view's child during
     * construction.
     */
    private var dateBinding: AppointmentListHeaderBinding4? =
        DataBindingUtil.inflate(LayoutInflater.from(context),AppointmentLayouts.appointment_appointment_list_header_junior_sinology,
            this, true)

    /**
     * When set, navigation from this header is passed to its `onHalfClick` instead of opening the
     * page directly.
     */
    private var halfClickListener: HalfClickListener? = null

    /**
     * Stays false until `setBindData` runs; `setSetEmpty` branches on it.
     */
    private var isOfficialStudent = false

    override val view: View get() {
        return this
    }

    override fun setAdapterHalfClickListener(listener: HalfClickListener) {
        this.halfClickListener = listener
    }

    override fun setAppointmentFavourite(data: String) {
        super.setAppointmentFavourite(data)
    }

    override fun setBindData(
        isOfficialStudent: Boolean,
        isWXBinded: Boolean?,
        bindWXTitle: String?,
        bindWXTip: String?,
        bindWXStarCount: Int,
        bindWXUrl: String?,
        appointmentDays: String?,
        isNecessary: Boolean
    ) {
        this.isOfficialStudent = isOfficialStudent
        if (isOfficialStudent) {
            dateBinding?.linearAdvertise?.visibility = View.VISIBLE
            dateBinding?.viewLine?.visibility = View.VISIBLE
        } else {
            dateBinding?.linearAdvertise?.visibility = View.GONE
            dateBinding?.viewLine?.visibility = View.GONE
        }
        // Reports a click event, then opens the course appointment route with method
        // `studyPlanAppointment`.
        dateBinding?.llAppointmentClassesFix?.setOnClickListener {
            EventReporter.reportEvent("TimeTable", "我的课表-固定预约点击")
            val params = JsonMap()
            params.set("method", "studyPlanAppointment")
            if (halfClickListener != null) {
                halfClickListener?.onHalfClick("/junior_appointment/service/appointment/course", params, "")
            } else {
                // `as?` gives null when the view's context is not an Activity; that null is passed
                // to `openUrl`.
                PageRouter.openUrl(context as? Activity, "/junior_appointment/service/appointment/course", params)
            }
        }
        dateBinding?.llAppointmentClassesSingle?.setOnClickListener {
            // The click does nothing unless the view's context is a `FragmentActivity`.
            if(context is FragmentActivity) {
                startScheduleCourse(context as FragmentActivity)
            }
        }
        dateBinding?.llRecord?.setOnClickListener {
            ARouter.getInstance().build("/junior_afterclass/activity/mycourse")
                .withBoolean("can_back_press", true).navigation()
        }
    }

    /**
     * Uses the same route as the fixed-appointment click but with method `singleClassAppointment`;
     * `activity` is only used when no `halfClickListener` is set.
     */
    private fun startScheduleCourse(activity: FragmentActivity) {
        val params = JsonMap()
        params.set("method", "singleClassAppointment")
        if (halfClickListener != null) {
            halfClickListener?.onHalfClick("/junior_appointment/service/appointment/course", params, "")
        } else {
            PageRouter.openUrl(activity, "/junior_appointment/service/appointment/course", params)
        }
    }

    override fun setBindWeiXinOnClickListener(listener: WeiXinBindCallback) {

    }

    override fun setNextCoursePlanData(isNecessary: Boolean, data: String?) {
    }

    override fun setSetEmpty(context: Context?, isNecessary: Boolean) {
        // Nothing changes when `context` is null; `getString` inside the block resolves against
        // this passed-in context.
        context?.apply {
            if (isNecessary) {
                dateBinding?.llEmptyAppointment?.visibility = View.VISIBLE
                if (isOfficialStudent) {
                    dateBinding?.tvEmptyPrompt?.text = getString(StringResourceIds.appointment_nothing_tip)
                    dateBinding?.tvStartFreeTrial?.text = getString(StringResourceIds.appointment_schedule_now)
                    dateBinding?.tvStartFreeTrial?.setOnClickListener {
                        // `context` here is the method parameter, not the view's own context, so
                        // the check depends on what the caller passed.
                        if(context is FragmentActivity) {
                            startScheduleCourse(context)
                        }
                    }
                } else {
                    dateBinding?.tvEmptyPrompt?.text = getString(StringResourceIds.junior_order_no_buy_prompt)
                    dateBinding?.tvStartFreeTrial?.text = getString(StringResourceIds.junior_order_start_free_trial)
                    dateBinding?.tvStartFreeTrial?.setOnClickListener {
                        // Non-official students get a free-trial prompt whose button opens the
                        // free-trial page in a web view.
                        val event = "my_reserve"
                        EventReporter.reportEvent(event, "申请试听课点击")
                        ARouter.getInstance().build("/webview/web/webview")
                            .withString("url", FreeTrialUrlBuilder.getFreeTrialJuniorUrl(6)).navigation()
                    }
                }
            } else {
                // `isNecessary` false hides the empty block but leaves earlier prompt texts and
                // listeners in place.
                dateBinding?.llEmptyAppointment?.visibility = View.GONE
            }
        }
    }

    override fun setText(charSequence: CharSequence?) {
        dateBinding?.tvHeaderText?.text = charSequence
        // Each call replaces the record click listener; the record list opens through
        // `halfClickListener` if set, otherwise as a page.
        dateBinding?.tvAppointmentRecord?.setOnClickListener {
            if (null != halfClickListener) {
                halfClickListener?.onHalfClick(RendaVelAppUrlSuffix.kScheduleRecordList.value(), JsonMap(),"")
                return@setOnClickListener
            }
            PageRouter.openUrl(context as? Activity, RendaVelAppUrlSuffix.kScheduleRecordList.value())
        }
    }

}

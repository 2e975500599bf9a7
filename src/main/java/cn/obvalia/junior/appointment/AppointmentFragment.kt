/*
 * Hosts the pad timetable as a horizontal RecyclerView and rebuilds its item list whenever
 * AppointmentViewModel publishes appointment data. initViews creates the view model and an adapter
 * over the shared appointmentList. loadData asks VipChecker for membership and, inside its
 * callback, observes the data: each emission clears the list, adds a header for members, and then
 * adds either the lessons or one placeholder card. refresh reloads on every resume and on cancel,
 * schedule-success and refresh events, and taps forwarded by the adapter are reported with their
 * tag and passed on with clearFragments set.
 */
package cn.obvalia.junior.appointment

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.obvalia.junior.appointment.databinding.PadAppointmentBinding
import cn.obvalia.junior.appointment.model.AppointmentViewModel
import cn.obvalia.junior.appointment.operation.StudyPlanOperation
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.log.JsonMap
import com.velraria.utils.EventMessage
import com.obvalia.base.appointment.module.Appointment
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.fragment.HalfClickListener
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import vip.VipChecker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 预约课Fragment
 */
@Route(path = "/junior_appointment/junior/pad/fragment")
class AppointmentFragment : BaseDataBindingFragment<PadAppointmentBinding>(), HalfClickListener {

    private var adapter: AppointmentAdapter? = null
    /**
     * Shared with the adapter, so the list that loadData fills here is the list the cards are
     * drawn from.
     */
    private val appointmentList: ObservableArrayList<Appointment> = ObservableArrayList()
    private var viewModel: AppointmentViewModel? = null

    /**
     * Builds a placeholder Appointment that carries one of the AppointmentAdapter ITEM_ codes
     * instead of lesson data.
     */
    private fun addAppointmentItem(viewType:Int){
        appointmentList.add(Appointment(null, 0, viewType))
    }

    override fun getLayoutResId(): Int {
        return AppointmentLayouts.fragment_pad_appointment
    }

    private fun refresh(){
        // activity!! throws if the fragment is detached while a view model exists; with no view
        // model the call is skipped.
        viewModel?.loadAppointmentData(activity!!)
    }

    override fun initViews() {
        // The view model is only created while attached to an activity; otherwise it stays null
        // and refresh and loadData do nothing.
        activity?.run {
            viewModel = LifecycleViewModel.instance(application, this, AppointmentViewModel::class.java)
        }
        dataBindingView.rvAppointment.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = AppointmentAdapter(context, appointmentList, this)
        dataBindingView.rvAppointment.adapter = adapter
    }

    override fun loadData() {
        VipChecker.checkVip(){isVip->
            viewModel?.appointmentLiveData?.observe(this) {
                // Assumes the emitted value is an ArrayList of Appointment; any other type fails
                // the cast.
                val list = it as ArrayList<Appointment>
                // 预约列表
                appointmentList.clear()
                // For members the header is always at index 0, which is why both plan callbacks
                // notify position 0 once the asynchronous lookup returns.
                if (isVip) {
                    //会员才能看到
                    addAppointmentItem(AppointmentAdapter.ITEM_HEADER)
                    StudyPlanOperation.getNextCoursePlan(activity, { courseName, planTitle ->
                        adapter?.nextCoursePlanTitle = "$courseName - $planTitle"
                        adapter?.notifyItemChanged(0)
                    },{
                        adapter?.nextCoursePlanTitle = null
                        adapter?.notifyItemChanged(0)
                    })
                }
                // An empty result still shows one card: booking for members, the free trial
                // otherwise.
                if (list.isEmpty()) {
                    if (isVip){
                        //会员须显示预约课
                        addAppointmentItem(AppointmentAdapter.ITEM_APPOINTMENT)
                    }else{
                        //非会员显示试听课
                        addAppointmentItem(AppointmentAdapter.ITEM_FREE_TRIAL)
                    }
                } else {
                    appointmentList.addAll(list)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: EventMessage) {
        super.onEventMainThread(event)
        // Only these three event types trigger a reload; every other event is handled by the
        // superclass alone.
        if (AppointmentEventType.kCancelAppointment == event.eventType
            || AppointmentEventType.kScheduleApplySuccess == event.eventType
            || AppointmentEventType.kRefreshAppointment == event.eventType
        ) {
            refresh()
        }
    }

    override fun onHalfClick(route: String, params: JsonMap, tag: String) {
        if (!TextUtils.isEmpty(tag)) {
            /**
             * 添加埋点
             */
            EventReporter.reportEvent(mActivity,
                "Pad",
                tag)
        }
        // Set on every forwarded click, overwriting any value the caller put under clearFragments.
        params["clearFragments"] = true
        super.onHalfClick(route, params, tag)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, not only on first display.
        refresh()
    }
}

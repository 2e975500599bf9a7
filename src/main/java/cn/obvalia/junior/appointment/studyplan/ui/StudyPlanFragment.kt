/*
 * Shows the user's fixed weekly study plans in a list, lets a plan be cancelled, and links to
 * adding plans, a week-list web page and an intro dialog. Data flows from onResume through
 * viewModel.scheduleTable into the studyPlans stream, which initObserver copies into
 * studyPlanList. The adapter holds that same observable list, and the empty view is toggled from
 * it. Cancelling runs through the adapter's remove callback, a ParentCheckDialog, a confirmation
 * alert and then deleteScheduleItem. Every navigation goes through mFragmentTransactor when it
 * yields a result, else through PageRouter.
 */
package cn.obvalia.junior.appointment.studyplan.ui

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.ParentFragmentStudyPlanBinding
import cn.obvalia.junior.appointment.studyplan.dialog.StudyPlanIntroDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.base.appointment.dialog.AppointmentAlertDialog
import com.obvalia.base.appointment.dialog.AppointmentAlertStatus
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog
import com.obvalia.baselogic.popup.dialog.SimpleAlert
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.span.SpanUtils
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.baseui.widgets.NavigationBarNew
import com.velraria.utils.DebugLog
import com.velraria.utils.EventMessage
import com.velraria.utils.TimeUtils
import appointment.studyplan.model.StudyPlan
import app.util.bind.StudyPlanViewModel
import app.router.PageRouter
import app.toast.ToastActivityTracker
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.StudyPlanAdapter
import v2.ResourceUtils

/**
 * 固定预约页面
 */
@Suppress("DEPRECATION")
@Route(name = "固定预约页面", path = "/junior_appointment/parent/studyplan/outer")
class StudyPlanFragment : BaseDataBindingFragment<ParentFragmentStudyPlanBinding>() {

    companion object {
        /**
         * Built once per process when the companion object is first used, from the base URL with
         * the argument false plus the fixed week-list path.
         */
        private val URL_FIXED_WEEK_LIST = RendaVelShareUrlSuffix.getBaseUrl(false) + "/main/fixedappointment/fixedweeklist"
    }

    /**
     * 固定预约VM
     */
    private val viewModel: StudyPlanViewModel by lazy {
        // The ViewModel is scoped to the host activity when the fragment is attached, otherwise to
        // the fragment itself, so screens in the same activity share one instance.
        LifecycleViewModel.instance(
                BaseController.instance(),
                (activity ?: this) as ViewModelStoreOwner,
                StudyPlanViewModel::class.java,
                (activity ?: this) as LifecycleOwner
        )
    }

    /**
     * 数据列表
     */
    private val studyPlanList = ObservableArrayList<StudyPlan?>()

    /**
     * 删除预约接口
     */
    private fun deleteScheduleItem(studyPlan: StudyPlan) {
        // The request uses both the schedule id and the slot's timestamp, and the callback
        // receives a result wrapper whose m_result may be null, in which case nothing happens.
        viewModel.deleteScheduleStamp(studyPlan.schedule_id, studyPlan.schedulestamp) {
            it.m_result?.apply {
                if (_succ) {
                    val ent = _data.optJSONObject("ent")
                    EventBus.getDefault().post(EventMessage(AppointmentEventType.kRefreshAppointment))
                    DebugLog.d("ent:$ent")
                    // Removing the item from the shared observable list updates the adapter
                    // directly, without reloading, while the posted event lets other appointment
                    // screens refresh.
                    studyPlanList.remove(studyPlan)
                    // An empty result means no single-class times were returned, so the cancel
                    // guide page is not opened.
                    val times = parseMergeReserveSingleClassTime(ent)
                    if (!TextUtils.isEmpty(times)) {
                        val hashMap = JsonMap()
                        hashMap["times"] = times
                        // The Elvis fallback to PageRouter runs when mFragmentTransactor is null
                        // or its call returns null.
                        mFragmentTransactor?.transactActivity(
                                "/junior_appointment/cancel/guide_single_cancel",
                                hashMap
                        )
                            ?: PageRouter.openUrl(
                                    activity,
                                    "/junior_appointment/cancel/guide_single_cancel",
                                    hashMap
                            )
                    }
                } else {
                    ToastActivityTracker.showLENGTH_LONG(errMsg())
                }
            }
        }
    }

    /**
     * 初始化监听
     */
    private fun initObserver() {
        // Each emission replaces the whole list rather than merging, so stale plans disappear; the
        // empty view is recomputed after every replacement.
        viewModel.studyPlans.observe(this, Observer {
            studyPlanList.clear()
            studyPlanList.addAll(it)
            showListEmpty()
        })
    }

    /**
     * 获取合并预约返回时间参数
     */
    private fun parseMergeReserveSingleClassTime(ent: JSONObject?): String {
        val sbTime = StringBuilder()
        val array = ent?.optJSONArray("reserve_items")
        array?.let {
            for (i in 0 until it.length()) {
                // Stamps are in seconds and are multiplied by 1000 for TimeUtils; a missing or
                // zero stamp is skipped, so items [0, a, b] produce "a、b".
                val stamp = it.optJSONObject(i).optLong("stamp")
                if (stamp != 0L) {
                    val text = TimeUtils.getTimeStr(stamp * 1000, "yyyy-MM-dd E HH:mm")
                    // The separator goes before every appended item but the first, so no "、" follows
                    // the last appended item.
                    if (sbTime.isNotEmpty()) {
                        sbTime.append("、")
                    }
                    sbTime.append(text)
                }
            }
        }
        return sbTime.toString()
    }

    /**
     * 显示空态
     */
    private fun showListEmpty() {
        // This reads dataBindingView, so it must only run after the binding exists, as it does
        // from the observer and adapter callbacks set up in initViews.
        dataBindingView.vEmpty.visibility = if (studyPlanList.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun getLayoutResId(): Int {
        return AppointmentLayouts.parent_fragment_study_plan
    }

    override val navBar: View get() {
        return dataBindingView.clNavBar
    }

    override fun initViews() {
        val recyclerView = dataBindingView.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                RecyclerView.VERTICAL,
                false
        )
        // Nested scrolling is off and the size is fixed, so the list does not scroll on its own or
        // resize as items change.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        recyclerView.isFocusable = false
        // The adapter gets the same ObservableArrayList instance, so clear, addAll and remove on
        // studyPlanList drive its contents.
        val adapter = StudyPlanAdapter(recyclerView.context, studyPlanList)
        adapter.onRemoveStudyPlanListener = { studyPlan ->
            ParentCheckDialog().showDlg(
                activity,
                true
            ) {
                // The confirmation alert is built only when the ParentCheckDialog callback reports
                // 0.
                if (it == 0) {
                    val stamp = studyPlan.schedulestamp
                    // The day-of-week and time text is used both inside the message and as a
                    // separate dialog argument.
                    val sdf = TimeUtils.getTimeStr(stamp * 1000, "E HH:mm")
                    val string =
                        adapter.context?.getString(StringResourceIds.study_plan_cancel_dialog_content, studyPlan.name, sdf)
                    // The start is where the time text first appears in the formatted message, or
                    // 0 when the message is null; the coloured span covers sdf.length characters
                    // from there.
                    val start = string?.indexOf(sdf) ?: 0
                    val spanText = SpanUtils.getColoredText(
                        start,
                        sdf.length,
                        string,
                        ResourceUtils.getColor(
                            activity,
                            ColorRes.c_00bcff
                        )
                    )
                    AppointmentAlertDialog(
                        activity!!,
                        adapter.context?.getString(StringResourceIds.study_plan_cancel_dialog_title),
                        spanText,
                        null,
                        studyPlan.avatar,
                        sdf,
                        studyPlan.title,
                        adapter.context?.getString(StringResourceIds.study_plan_cancel_dialog_confirm),
                        adapter.context?.getString(StringResourceIds.study_plan_cancel_dialog_cancel),
                        null
                    ) {
                        // Only the left button triggers deletion; any other status closes the
                        // dialog and leaves the plan in place.
                        if (it == AppointmentAlertStatus.kLeft) {
                            deleteScheduleItem(studyPlan)
                        }
                    }.show()
                }
            }
        }
        // The adapter can change its data by itself, so it calls back here to keep the empty view
        // in sync.
        adapter.onDataChangedListener = {
            showListEmpty()
        }
        // Builds an alert with the adapter's title and description, no cancel button and a single
        // confirm label.
        adapter.showPlanCloseMessage = { title, description ->
            SimpleAlert.Builder(activity!!)
                .setTitleText(title)
                .setTipText(description)
                .setCancelButtonVisible(false)
                .setConfirmTip(adapter.context?.getString(StringResourceIds.dialog_button_i_see))
                .build()
        }
        recyclerView.adapter = adapter

        dataBindingView.clNavBar.apply {
            setRightTextSize(16f)
            setRightTextColor(
                    ResourceUtils.getColor(
                            context,
                            ColorRes.c_555555
                    )
            )
            // The right-hand text of the nav bar opens the fixed week-list page, inside the
            // transactor if one exists, otherwise as a web page.
            setOnRightTextClick {
                mFragmentTransactor?.transactActivity(URL_FIXED_WEEK_LIST)
                    ?: PageRouter.openWebPage(activity, URL_FIXED_WEEK_LIST)
            }
            setBackViewClickListener {
                // Back goes through the transactor when present, otherwise through the activity's
                // back handling.
                mFragmentTransactor?.transactBack() ?: activity?.onBackPressed()
            }
        }

        dataBindingView.tvAddStudyPlan.setOnClickListener {
            val params = JsonMap()
            // The method parameter tells the course appointment page that it was opened to add a
            // study plan.
            params["method"] = "studyPlanAppointment"
            mFragmentTransactor?.transactActivity(
                "/junior_appointment/service/appointment/course",
                params
            ) ?: PageRouter.openUrl(
                activity,
                "/junior_appointment/service/appointment/course",
                params
            )
        }
        dataBindingView.viewTipBg.setOnClickListener {
            StudyPlanIntroDialog(activity!!).show()
        }
        // Observation starts last, after the adapter and empty view are ready to react to the
        // first emission.
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the add-plan or
        // cancel-guide pages; results arrive through the observer rather than a return value.
        viewModel.scheduleTable()
    }
}

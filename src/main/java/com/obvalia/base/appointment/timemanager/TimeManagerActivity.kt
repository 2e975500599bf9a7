/*
 * Teacher-side teaching-time screen reached through an ARouter route. It hosts one routed fragment
 * in a ViewPager and forwards its two injected flags to that fragment. The base activity's hooks
 * split the work. initData injects the flags. getViews looks up the views and builds the fragment.
 * initViews attaches the adapter and the nav icon. registerListeners wires clicks and page
 * tracking. The nav-bar right action reports two events and broadcasts a clear-current-day message
 * on the default EventBus.
 */
package com.obvalia.base.appointment.timemanager

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.cydevex.ui.widget.ViewPagerFixed
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.base.appointment.AppointmentViewIds
import com.obvalia.base.appointment.DrawableResources
import com.obvalia.base.appointment.LayoutResources
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.velraria.utils.EventMessage
import annotation.Injected
import org.greenrobot.eventbus.EventBus
import app.support.FragmentPagerSource

@Route(name = "教师端授课时间列表", path = "/base_appointment/schedule/activity/timemanager")
class TimeManagerActivity : BaseBindingActivity<LifecycleViewModel, ViewDataBinding>() {

    private var mViewPager: ViewPagerFixed? = null

    /**
     * One slot, so the pager has exactly one page; getViews fills it and the adapter's getItem
     * reads it.
     */
    private var mFragments: Array<Fragment?> = arrayOfNulls(1)

    /**
     * lateinit: initViews and registerListeners touch it, so getViews must have run before them or
     * access throws.
     */
    private lateinit var imgRightButton2: ImageView

    /**
     * Filled from the intent extra of the same name by the generated injector when initData runs.
     */
    @Autowired(name = IS_REACH_TEACHER)
    @Injected
    @JvmField
    var isReachTeacher = false

    @Autowired(name = IS_REACH_TEACHER_NEW)
    @Injected
    @JvmField
    var isNewReachTeacher = false

    private var mAdapter: FragmentPagerAdapter? = null

    companion object {
        private const val IS_REACH_TEACHER = "isReachTeacher"
        private const val IS_REACH_TEACHER_NEW = "isNewReachTeacher"
    }

    override fun supportDataBinding(): Boolean {
        return false
    }

    override val layoutResId: Int
        get() = LayoutResources.activity_time_manager

    override fun getViews() {
        mViewPager = findViewById(AppointmentViewIds.viewPager)
        imgRightButton2 = findViewById(AppointmentViewIds.ivRight2)

        // The flags are read at this moment, so they carry the intent's values only if initData's
        // injection ran before this call; otherwise the defaults of false are sent.
        mFragments[0] = ARouter.getInstance().build("/base_appointment/schedule/fragment/timemanager")
            .withBoolean(IS_REACH_TEACHER, isReachTeacher)
            .withBoolean(IS_REACH_TEACHER_NEW, isNewReachTeacher)
            .navigation() as Fragment
    }

    override fun initData(): Boolean {
        ARouter.getInstance().inject(this)
        return true
    }

    override fun initViews() {
        imgRightButton2.visibility = View.VISIBLE
        imgRightButton2.setImageResource(DrawableResources.appointment_record_icon)

        // The source serves the fragments array directly, so its count is 1 and position 0 returns
        // the fragment built in getViews.
        mAdapter = getFragmentAdapter(object : FragmentPagerSource {
            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragments[position]!!
            }

        })
        mViewPager?.adapter = mAdapter
        // Selects the only page, index 0.
        mViewPager?.setCurrentItem(0, true)
    }

    /**
     * Two separate analytics events are reported for the one click. The posted message has no
     * payload beyond its type, and any subscriber to kClearCurrentDay acts on it.
     */
    override fun onNavBarRightViewClick() {
        EventReporter.reportEvent(this@TimeManagerActivity, "my_reserve", "清空预约按钮点击")
        EventReporter.reportEvent(this@TimeManagerActivity, "my_reserve", "清空当天按钮点击")
        EventBus.getDefault().post(EventMessage(AppointmentEventType.kClearCurrentDay))
    }

    override fun registerListeners() {
        imgRightButton2.setOnClickListener {
            // Opens the after-class route with init_position 1, passed as an int extra.
            ARouter.getInstance().build("/teacher_afterclass/abnormal")
                .withInt("init_position", 1)
                .navigation()
        }

        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(index: Int) {
                // With a single page, only index 0 can be selected, so every selection reports the
                // page-entry event.
                if (index == 0) {
                    EventReporter.reportEvent(this@TimeManagerActivity,
                        "set_reserve_table",
                        "页面进入")
                }
            }

        })
    }
}

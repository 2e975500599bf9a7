/*
 * Adds a top call-status banner to activities built on BaseBindingActivity. getBaseViews fetches
 * the call manager service through ARouter and finds the optional banner view, pushing the banner
 * below the status bar when immersion is supported. initBaseViews then fills the banner and makes
 * a tap open the call screen. After that, each session-update event delivered on the main thread
 * refreshes the banner, and every other event goes to the parent handler.
 */
package com.obvalia.course.detail.single

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.baselogic.constants.CallEventType
import com.obvalia.course.CourseResourceIds
import com.obvalia.course.StringIds
import com.obvalia.talk.baseservice.service.CallManagerService
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.baseui.utils.ImmersionHelper
import com.velraria.utils.DeviceUtils
import com.velraria.utils.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 带顶部通话状态栏的基类Activity
 */
abstract class BaseCallActivity<VM : LifecycleViewModel, DB : ViewDataBinding> : BaseBindingActivity<VM, DB>() {

    /**
     * Stays null when the ARouter path yields nothing or an object that is not a
     * CallManagerService, because the cast is a safe cast. Every use goes through ?., so in that
     * case the banner stays hidden.
     */
    protected var callManagerService: CallManagerService? = null
    protected var tvTopCallStatus: TextView? = null

    override fun supportDataBinding(): Boolean {
        return false
    }

    override fun getBaseViews() {
        super.getBaseViews()
        callManagerService =
            ARouter.getInstance()
                .build("/freetalk/service/call/manager")
                .navigation() as? CallManagerService

        // The banner is optional: a layout without it leaves tvTopCallStatus null, and
        // initBaseViews and the event handler then skip all banner work.
        findViewById<TextView>(CourseResourceIds.tvTopCallStatus)?.let {
            tvTopCallStatus = it
            // In immersive mode the top margin is set to the status bar height so the banner sits
            // below the system bar. If the layout params are not margin params, nothing changes.
            if (ImmersionHelper.supportImmersion()) {
                val statusBarHeight = DeviceUtils.getStatusBarHeight(this)
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    statusBarHeight
            }
        }
    }

    override fun initBaseViews() {
        super.initBaseViews()
        // Runs only when getBaseViews found the banner, which is what keeps the !! in
        // updateCallStatusView from failing.
        tvTopCallStatus?.let { statusView ->
            updateCallStatusView()
            statusView.setOnClickListener {
                callManagerService?.toNewCallActivity(this)
            }
        }

    }

    /**
     * Both callers check that tvTopCallStatus is non-null first. With no session, or no service,
     * the banner is hidden. Otherwise it shows the calling text while the session is still calling
     * and the reenter-call text in any other state.
     */
    private fun updateCallStatusView() {
        val curSession = callManagerService?.getCurrentSession()
        if (curSession == null) {
            tvTopCallStatus!!.visibility = View.GONE
        } else {
            tvTopCallStatus!!.visibility = View.VISIBLE
            if (callManagerService?.isCallSessionStatusCalling(curSession) == true) {
                tvTopCallStatus!!.text = getString(StringIds.call_session_status_calling)
            } else {
                tvTopCallStatus!!.text =
                    getString(StringIds.call_session_status_reenter_call)
            }
        }
    }

    /**
     * 处理事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: EventMessage) {
        when (event.eventType) {
            // Session updates are consumed here and are not forwarded to super.
            CallEventType.kSessionUpdate -> {
                tvTopCallStatus?.let {
                    updateCallStatusView()
                }
            }
            else -> {
                super.onEventMainThread(event)
            }
        }
    }
}

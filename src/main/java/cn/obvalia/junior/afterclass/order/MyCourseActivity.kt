/*
 * Hosts the routed my-course fragment inside an activity that has its own navigation bar and a
 * wobbling study-ranking button. initData fills canBackPress from the intent, and initViews uses
 * it to show the back arrow and size the title. initViews also creates the shared joggleAnimator
 * and loads the fragment through ARouter. onResume starts a self-reposting task that replays the
 * wobble every three seconds, and onPause stops it. Activity results go to the hosted fragment
 * when one was created.
 */
package cn.obvalia.junior.afterclass.order

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import cn.obvalia.junior.afterclass.Dimen
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.databinding.MyCourseActivityBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.baselogic.base.AccountManager
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import v2.ResourceUtils
import java.util.Locale

@Route(path = "/junior_afterclass/activity/mycourse", name = "弹出式课后页面，通过路由弹出")
class MyCourseActivity : BaseBindingActivity<LifecycleViewModel, MyCourseActivityBinding>() {

    /**
     * JvmField keeps this a plain field that the injector assigns directly; it stays false unless
     * the extra says otherwise.
     */
    @JvmField
    @Autowired(name = "can_back_press", desc = "非必填参数，十分展示返回按钮")
    var canBackPress: Boolean = false

    private var myCourseFragment: Fragment? = null

    override val layoutResId: Int get() {
        return LayoutIds.activity_my_course
    }

    override fun initData(): Boolean {
        // Fills canBackPress from the intent extra; initViews and showBackPressButton read the
        // result.
        ARouter.getInstance().inject(this)
        return true
    }

    override fun initViews() {

        if (UiStyle.isSinologyStyle()) {
            mBindingView.flStudyRanking.visibility = View.GONE
        }

        // The keyframes swing the icon 20 degrees each way and back. At 250 ms per cycle with
        // repeatCount 2, one playback runs three cycles, 750 ms in total.
        joggleAnimator = ObjectAnimator.ofFloat(
            mBindingView.imgStudyRanking,
            "rotation",
            0f, 20f, 0f, -20f, 0f
        )
        joggleAnimator.duration = 250
        joggleAnimator.repeatCount = 2
        joggleAnimator.interpolator = LinearInterpolator()
        // This assigns the lateinit field that mJoggleAnimatorTask starts, so the task must not
        // run before this line.
        joggleAnimator.start()

        // With a back arrow the title uses the 18 size, and without one it uses the 24 size.
        mBindingView.clNavBar.setBackViewVisible(canBackPress)
        if (canBackPress) {
            mBindingView.clNavBar.setTitleTextSize(
                ResourceUtils.getDimension(
                    this,
                    Dimen.text_size_18
                )
            )
        } else {
            mBindingView.clNavBar.setTitleTextSize(
                ResourceUtils.getDimension(
                    this,
                    Dimen.text_size_24
                )
            )
        }

        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // The fragment is obtained by route rather than constructed, and fragmentShowNavBar false
        // asks it not to show its own bar alongside clNavBar.
        myCourseFragment = ARouter
            .getInstance()
            .build("/junior_afterclass/fragment/mycourse")
            .withBoolean("fragmentShowNavBar", false)
            .navigation() as? Fragment
        // If the route yields no Fragment, nothing is committed and the container stays empty.
        // commitAllowingStateLoss lets the commit proceed even after state has been saved.
        myCourseFragment?.let {
            transaction.replace(AfterClassViewIds.flFragmentContainer, it)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the fragment exists, it receives every result and the activity's own handling is
        // skipped.
        if (myCourseFragment != null) {
            myCourseFragment?.onActivityResult(requestCode, resultCode, data)
                ?: return
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Re-posts itself so the ranking icon wobbles again every three seconds
    private val mJoggleAnimatorTask = object : Runnable {
        override fun run() {
            val view = mBindingView.imgStudyRanking
            // Removing before reposting keeps at most one pending copy of the task, so repeated
            // runs or the post from onResume never stack.
            view.removeCallbacks(this)
            view.postDelayed(this, 3000)
            joggleAnimator.start()
        }
    }


    private lateinit var joggleAnimator: ObjectAnimator
    override fun onPause() {
        super.onPause()
        // Stops the repeat while paused; an animation that is already playing still finishes.
        mBindingView.imgStudyRanking.removeCallbacks(mJoggleAnimatorTask)
    }

    override fun onResume() {
        super.onResume()
        // Clearing first avoids a second queued task if onResume runs while one is still pending.
        mBindingView.imgStudyRanking.removeCallbacks(mJoggleAnimatorTask)
        val view = mBindingView.imgStudyRanking
        view.post(mJoggleAnimatorTask)

        EventReporter.reportEvent(this, "After_Class", "上课记录访问UV")
    }

    override fun registerListeners() {
        mBindingView.flStudyRanking.setOnClickListener {
            EventReporter.reportEvent(this, "After_Class", "点击荣誉榜进入")
            // Both branches open the same webview route with the user's ranking URL plus
            // disable_back_icon=1. The transactor path passes the URL in a JsonMap, and the
            // fallback passes it as an ARouter string extra.
            if (mFragmentTransactor != null) {
                val jsonObject = JsonMap()
                jsonObject.set(
                    "url",
                    String.format(
                        Locale.getDefault(),
                        RendaVelAppUrlSuffix.kStudyRanking.value(),
                        AccountManager.account.userId
                    ) + "&disable_back_icon=1"
                )
                mFragmentTransactor!!.transactActivity(
                    "/webview/web/webview",
                    jsonObject
                )
            } else {
                ARouter.getInstance()
                    .build("/webview/web/webview")
                    .withString(
                        "url", String.format(
                            Locale.getDefault(),
                            RendaVelAppUrlSuffix.kStudyRanking.value(),
                            AccountManager.account.userId
                        ) + "&disable_back_icon=1"
                    )
                    .navigation()
            }
        }
    }

    /**
     * Returns the injected flag, which is false when the extra was not passed.
     */
    fun showBackPressButton(): Boolean {
        return canBackPress
    }
}

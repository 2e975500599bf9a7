/*
 * Hosts the teacher search screen for one course. initData copies the courseId and requestNumber
 * intent extras into the fields through ARouter. initViews then loads the search fragment by its
 * route, passes both values on as arguments under the same keys, and places it in the root view
 * with a fade.
 */
package cn.obvalia.junior.appointment.selectteacher.search

import androidx.fragment.app.Fragment
import annotation.Injected
import cn.obvalia.junior.appointment.R
import cn.obvalia.junior.appointment.databinding.OfficialCourseSearchTeacherBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import navbar.NavBarProvider

/**
 * Callers open this screen by this path; the hosted fragment's route is the same path with
 * /fragment appended.
 */
@Route(
    path = "/junior_appointment/select/single/search/teacher",
    name = "搜索选择老师页面"
)
class OfficialCourseSearchTeacherActivity :
    BaseBindingActivity<LifecycleViewModel, OfficialCourseSearchTeacherBinding>(),
    NavBarProvider {

    /**
     * Set from the courseId extra by inject; stays 0 when the extra is absent.
     */
    @Autowired(name = "courseId")
    @Injected
    @JvmField
    var mCourseId = 0L

    @Autowired(name = "requestNumber")
    @Injected
    @JvmField
    var mSelectTeacherSerialNumber = 0L

    override val layoutResId: Int
        get() = R.layout.activtiy_official_course_search_teacher


    override fun initData(): Boolean {
        ARouter.getInstance().inject(this)
        return true
    }

    override fun initViews() {
        val transactor = supportFragmentManager.beginTransaction()
        transactor.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // initViews reads the fields that inject sets, so it forwards 0 for any id that inject has
        // not filled.
        val fragment = ARouter.getInstance()
            .build("/junior_appointment/select/single/search/teacher/fragment")
            .withLong("courseId", mCourseId)
            .withLong("requestNumber", mSelectTeacherSerialNumber)
            .navigation() as Fragment
        transactor.replace(R.id.rootView, fragment)
        transactor.commitAllowingStateLoss()
    }

    override fun registerListeners() {

    }
}

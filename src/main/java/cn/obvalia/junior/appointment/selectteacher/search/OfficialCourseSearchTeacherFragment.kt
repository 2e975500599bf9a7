/*
 * Shows a searchable, paged list of teachers for one course and opens the next page when a teacher
 * is picked. initData injects the route arguments and builds the TeacherSearchQuery from the
 * course id. initViews then wires that query and a TeacherListAdapter into the list view, so
 * initData must run first or the lateinit fields throw. Text typed in the nav bar goes to both the
 * query and the adapter. The back control uses the fragment transactor when one is set and the
 * activity otherwise.
 */
package cn.obvalia.junior.appointment.selectteacher.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import annotation.Injected
import app.router.PageRouter
import cn.obvalia.junior.appointment.R
import cn.obvalia.junior.appointment.databinding.OfficialCourseSearchTeacherBinding2
import cn.obvalia.junior.appointment.selectteacher.model.TeacherSearchQuery
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.image.MemberInfo
import com.obvalia.talk.profile.profile.ServicerProfile
import listener.SelectTeacherListener
import navbar.NavBarProvider

@Route(
    path = "/junior_appointment/select/single/search/teacher/fragment",
    name = "搜索选择老师页面fragment"
)
class OfficialCourseSearchTeacherFragment :
    BaseDataBindingFragment<OfficialCourseSearchTeacherBinding2>(),
    NavBarProvider {

    @Autowired(name = "courseId")
    @Injected
    @JvmField
    var mCourseId = 0L

    @Autowired(name = "currentTeacher")
    @Injected
    @JvmField
    var mCurrentTeacher: MemberInfo? = null

    @Autowired(name = "requestNumber")
    @Injected
    @JvmField
    var mSelectTeacherSerialNumber = 0L

    private lateinit var teacherAdapter: TeacherListAdapter
    /**
     * Shared by the list view and the adapter; its filter changes on every text edit.
     */
    private lateinit var teacherList: TeacherSearchQuery

    override fun getLayoutResId(): Int =
        R.layout.fragment_official_course_search_teacher


    override val navBar: View
        get() = dataBindingView.navBar


    override fun initData(): Boolean {
        ARouter.getInstance().inject(this)
        teacherList = TeacherSearchQuery(mCourseId)
        return true
    }

    override fun initViews() {
        dataBindingView.navBar.setHint(getString(R.string.servicer_search_teacher_hint))


        val selectTeacherListener: SelectTeacherListener =
            object : SelectTeacherListener {
                // Returns true whether or not a teacher was given; a null memberInfo opens
                // nothing.
                override fun onSelectedTeacher(memberInfo: MemberInfo?): Boolean {
                    if (memberInfo != null) {
                        val json = JsonMap()
                        // The appointment page gets the mode fixedTeacherAppointment and the
                        // chosen teacher under profile.
                        json.set("method", "fixedTeacherAppointment")
                        json.set("profile", memberInfo)
                        PageRouter.openUrl(
                            mActivity,
                            "/junior_appointment/service/appointment/course",
                            json
                        )
                    }
                    return true
                }

                override fun onClickTeacher(profile: ServicerProfile?) {
                    // The service is resolved by route and used only if it is a ProfileService;
                    // otherwise the click does nothing.
                    val profileService =
                        ARouter.getInstance().build("/app_common/service/profile").navigation()
                    if (profileService is ProfileService) {
                        profileService.openProfile(mActivity, profile, true)
                    }
                }
            }
        teacherAdapter = TeacherListAdapter(
            mActivity,
            teacherList,
            mCurrentTeacher,
            selectTeacherListener
        )
        dataBindingView.qvTeachers.init(teacherList, teacherAdapter)
        // More results load as the last item becomes visible, and pull-to-refresh is off.
        dataBindingView.qvTeachers.disablePullDownRefresh()
        dataBindingView.qvTeachers.setLoadMoreOnLastItemVisible(true)
        registerListeners()
    }


    private fun registerListeners() {
        dataBindingView.navBar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example: typing "li" shows the close icon and filters both the query and the
                // adapter by "li". Deleting back to empty removes the icon with resource 0 and
                // resets both filters to "".
                val empty = TextUtils.isEmpty(s)
                if (!empty) {
                    dataBindingView.navBar.setRightImageResource(
                        R.drawable.close,
                    )
                    teacherList.setFilter(s.toString())
                    teacherAdapter.setFilterString(s.toString())
                } else {
                    dataBindingView.navBar.setRightImageResource(0)
                    teacherList.setFilter("")
                    teacherAdapter.setFilterString("")
                }
            }
        })
        dataBindingView.navBar.setOnClickListener { dataBindingView.navBar.clear() }

        dataBindingView.navBar.setBackViewClickListener {
            // Back steps within the fragment transactor if there is one; without it the host
            // activity handles back.
            val transactor = mFragmentTransactor
            if (null != transactor) {
                transactor.transactBack()
            } else {
                mActivity?.onBackPressed()
            }
        }
    }
}

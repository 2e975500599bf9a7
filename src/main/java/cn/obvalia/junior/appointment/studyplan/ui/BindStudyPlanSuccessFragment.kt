/*
 * Renders the bind-success card: shadowed containers, the teacher avatar, the fixed time and
 * course name received as route arguments, and a button that opens the study-plan list. The
 * arguments use the same three keys the hosting activity forwards. The button uses the fragment
 * transactor when one is set and otherwise opens the same route through PageRouter.
 */
package cn.obvalia.junior.appointment.studyplan.ui

import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.BindStudyPlanSuccessBinding

import app.image.ImageLoaderFactory
import app.router.PageRouter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.baselogic.fragment.BaseDataBindingFragment

import me.jessyan.autosize.utils.AutoSizeUtils

import v2.ResourceUtils

@Route(path = "/junior_appointment/parent/studyplan/success/fragment")
class BindStudyPlanSuccessFragment :
    BaseDataBindingFragment<BindStudyPlanSuccessBinding>() {

    /**
     * The key must match the extra name the hosting activity forwards.
     */
    @JvmField
    @Autowired(name = "teacherAvater")
    var teacherAvater: String? = null

    @JvmField
    @Autowired(name = "fixedTime")
    var fixedTime: String? = null

    @JvmField
    @Autowired(name = "courseName")
    var courseName: String? = null

    override fun getLayoutResId(): Int {
        return AppointmentLayouts.fragment_bind_study_plan_success
    }

    override fun initViews() {
        // Both cards get the same background colour, the same shadow colour, a 10dp shadow width
        // and a 12dp corner radius, with the dp values converted to pixels by AutoSizeUtils for
        // the current screen.
        ShadowDrawable.Builder(dataBindingView.clContent)
            .setBgColor(ResourceUtils.getColor(context, ColorRes.white))
            .setShadowColor(ResourceUtils.getColor(context, ColorRes.c_d1d9e6_40))
            .setShadowWidth(AutoSizeUtils.dp2px(context, 10f))
            .setShapeRadius(AutoSizeUtils.dp2px(context, 12f))
            .build()

        ShadowDrawable.Builder(dataBindingView.clIntro)
            .setBgColor(ResourceUtils.getColor(context, ColorRes.white))
            .setShadowColor(ResourceUtils.getColor(context, ColorRes.c_d1d9e6_40))
            .setShadowWidth(AutoSizeUtils.dp2px(context, 10f))
            .setShapeRadius(AutoSizeUtils.dp2px(context, 12f))
            .build()

        // Loads teacherAvater as a circular image into the avatar view and passes default_avatar
        // as the drawable argument.
        ImageLoaderFactory.getInstance().displayCircleImage(
            teacherAvater,
            dataBindingView.tvTeacherAvatar,
            DrawableResources.default_avatar
        )

        // Drops the first two characters of the tip title
        dataBindingView.tvTipTitle.text =
            getString(StringResourceIds.dlg_study_plan_intro_tip1_title).substring(2)

        // A null time or course name shows as empty text, because TextView treats null as empty.
        dataBindingView.tvFixedAppointTime.text = fixedTime
        dataBindingView.tvFixedAppointCourseName.text = courseName

        dataBindingView.btnRight.setOnClickListener {
            // The field is copied to a local so the null check and the call see the same value.
            val transactor = mFragmentTransactor
            if (transactor != null) {
                transactor.transactActivity("/junior_appointment/parent/studyplan")
            } else {
                // Without a transactor, the route is opened from the host activity, which is null
                // if the fragment is detached.
                PageRouter.openUrl(
                    activity,
                    "/junior_appointment/parent/studyplan"
                )
            }
        }
    }
}

/*
 * Shows a fixed-class card with the teacher avatar, the fixed time and the course name, plus two
 * buttons. instance() stores a GuideCancelFixedClass in the arguments under "info", which is the
 * same key the autowired info field is bound to. initViews reads info through ?., so a null info
 * passes null to the image loader and the text views. Both buttons prefer mFragmentTransactor when
 * one is set. Otherwise the left button opens the study plan route through PageRouter, and the
 * right button finishes the host activity.
 */
package cn.obvalia.junior.appointment.cancel

import android.os.Bundle

import app.router.PageRouter
import app.image.ImageLoaderFactory
import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.databinding.FragmentGuideCancelFixedClassBinding
import cn.obvalia.junior.appointment.model.GuideCancelFixedClass

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obvalia.baselogic.fragment.BaseDataBindingFragment

import me.jessyan.autosize.utils.AutoSizeUtils

import v2.ResourceUtils

class GuideCancelFixedClassFragment : BaseDataBindingFragment<FragmentGuideCancelFixedClassBinding>() {

    override fun getLayoutResId(): Int {
        return AppointmentLayouts.fragment_guide_cancel_fixed_class
    }

    companion object {

        fun instance(gcfc: GuideCancelFixedClass): GuideCancelFixedClassFragment {

            val fragment = GuideCancelFixedClassFragment()
            val bundle = Bundle()
            // The key "info" must match the @Autowired name and the injector's lookup, or info is
            // never filled.
            bundle.putSerializable("info", gcfc)
            fragment.setArguments(bundle)

            return fragment
        }
    }

    @Autowired(name = "info")
    @JvmField
    var info: GuideCancelFixedClass? = null

    override fun initViews() {

        // The shadow sizes are given in dp and converted to px: 10dp for the shadow width and 12dp
        // for the corner radius.
        ShadowDrawable.Builder(dataBindingView.clContent)
                .setBgColor(ResourceUtils.getColor(context, ColorRes.white))
                .setShadowColor(ResourceUtils.getColor(context, ColorRes.c_d1d9e6_40))
                .setShadowWidth(AutoSizeUtils.dp2px(context, 10f))
                .setShapeRadius(AutoSizeUtils.dp2px(context, 12f))
                .build()

        ImageLoaderFactory.getInstance().displayCircleImage(info?.teacherAvater
                , dataBindingView.tvTeacherAvatar
                , DrawableResources.default_avatar)

        dataBindingView.tvFixedAppointTime.text = info?.fixedTime
        dataBindingView.tvFixedAppointCourseName.text = info?.courseName

        // The left button navigates to the study plan inside the transactor's host when there is
        // one, and otherwise opens the same route by URL.
        dataBindingView.btnLeft.setOnClickListener {
            val transactor = mFragmentTransactor
            if (transactor != null) {
                transactor.transactActivity("/junior_appointment/parent/studyplan")
            } else {
                PageRouter.openUrl(activity, "/junior_appointment/parent/studyplan")
            }
        }
        // The right button goes back within the transactor. Without a transactor it finishes the
        // activity, and activity?. makes this a no-op when the fragment is detached.
        dataBindingView.btnRight.setOnClickListener {
            val transactor = mFragmentTransactor
            if (transactor != null) {
                transactor.transactBack()
            } else {
                activity?.finish()
            }
        }
    }
}

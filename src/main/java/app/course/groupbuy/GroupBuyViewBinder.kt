/*
 * Fills one purchased-course list row from a GroupBuyInfo: every optional view in the ViewHolder
 * is first hidden or stripped of its click listener, so a reused holder drops its earlier state.
 * The avatar is chosen by course type, and the type label is drawn by setCourseTypeLabel. The row
 * then gets a fixed green "purchased" action button and two click targets. The root view opens the
 * course detail and the action opens the group-buy share screen. All view access is null-safe, so
 * holders lacking some views are bound without error.
 */
package app.course.groupbuy

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.image.ImageLoaderFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.course.ColorRes
import com.obvalia.course.DrawableIds
import com.obvalia.course.DrawableRes
import com.obvalia.course.StringIds
import com.obvalia.course.base.GroupBuyInfo
import com.obvalia.course.buy.PurchasedCourseAdapter
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity
import com.obvalia.course.share.CourseGroupBuyShareActivity
import com.obvalia.talk.baseservice.course.Channel
import com.obvalia.talk.baseservice.course.CourseType
import country.CountryManager
import v2.ResourceUtils

fun groupBuyView(
    context: Context?,
    buyInfo: GroupBuyInfo,
    channel: Channel,
    viewHolder: PurchasedCourseAdapter.ViewHolder) {
    val course = buyInfo.course
    // The flag starts hidden and is shown again only when the member's country resolves to a
    // non-empty flag URL.
    viewHolder.imvFlag?.visibility = View.GONE

    // These status views are hidden for every group-buy row and nothing below makes them visible
    // again.
    viewHolder.tvChangeTeacher?.visibility = View.GONE
    viewHolder.tvRemains?.visibility = View.GONE
    viewHolder.tvLeftGift?.visibility = View.GONE
    viewHolder.tvFinished?.visibility = View.GONE
    viewHolder.tvExpiredTimeTitle?.visibility = View.GONE
    viewHolder.svStatus?.visibility = View.GONE
    // The listener is cleared because only courses with memberInfo attach a profile listener again
    // below. Without this, official courses could keep a listener from the row that used the
    // holder before.
    viewHolder.pvAvatar?.setOnClickListener(null)
    // imageUrl is assigned and read only in the non-official branch.
    var imageUrl: String?
    if (course.courseType() == CourseType.kOfficial) {
        viewHolder.pvAvatar?.setImageResource(DrawableRes.official_course_icon)
    } else if (course.courseType() == CourseType.kOfficialClass) {
        viewHolder.pvAvatar?.setImageResource(DrawableRes.official_class_icon)
    } else {
        if (null != course.memberInfo) {
            imageUrl = course.memberInfo.avatarStr()
            if (!TextUtils.isEmpty(course.memberInfo.countryCode())) {
                val country =
                    CountryManager.getInstance().getCountry(course.memberInfo.countryCode())
                if (country != null && !TextUtils.isEmpty(country.countryFlagUrl())) {
                    viewHolder.imvFlag?.visibility = View.VISIBLE
                    ImageLoaderFactory
                        .getInstance().displayImage(country.countryFlagUrl(), viewHolder.imvFlag)
                }
            }
            // The ProfileService is looked up through the router at click time. If the route does
            // not yield a ProfileService, the safe cast makes the click do nothing.
            viewHolder.pvAvatar?.setOnClickListener {
                (ARouter.getInstance().build("/app_common/service/profile").navigation() as? ProfileService)
                    ?.openProfile(
                        context,
                        course.memberInfo
                    )
            }
        } else {
            // Fallback order: member avatar, then the first avatar's tiny image, then the cover's
            // original image. With no memberInfo and an empty avatars list, the cover is used.
            if (course.avatars.size > 0) {
                imageUrl = course.avatars[0].tinyStr
            } else {
                imageUrl = course.cover.originStr
            }
        }

        // default_avatar is given as the default image for the circular avatar.
        ImageLoaderFactory.getInstance()
            .displayCircleImage(imageUrl, viewHolder.pvAvatar, DrawableIds.default_avatar)
    }

    setCourseTypeLabel(context, viewHolder.tvOfficial, course.courseType())

    viewHolder.tvCourseName?.text = course.courseName


    // The action button looks the same for every course: green background, green "purchased" text
    // and no icon.
    viewHolder.vgAction?.visibility = View.VISIBLE
    viewHolder.vgAction?.setBackgroundResource(DrawableRes.bg_appointment_action_green)
    viewHolder.tvAction?.text =
        context?.getString(StringIds.course_group_purchased_btn)
    viewHolder.tvAction?.setTextColor(ResourceUtils.getColor(context, ColorRes.main_green))

    viewHolder.imvAction?.setImageDrawable(null)

    viewHolder.rootView?.setOnClickListener {
        CourseDetailActivity.open(
            context,
            course,
            channel,
            false
        )
    }

    // The cast requires the context passed to groupBuyView to be an Activity.
    viewHolder.vgAction?.setOnClickListener {
        CourseGroupBuyShareActivity.open(
            context as Activity, course, buyInfo, 0
        )
    }
}

/**
 * Shows the label first, then styles it per course type, and hides it again for any type not
 * listed. For example, kOrdinary gets the green selector, main_green text and the one-vs-one
 * string. The class branch sets text by resource id, while the others read it through context, so
 * a null context leaves their text null.
 */
fun setCourseTypeLabel(context: Context?, view: TextView?, type: CourseType) {
    view?.visibility = View.VISIBLE
    when (type) {
        CourseType.kOfficialClass, CourseType.kOrdinaryClass -> {
            view?.setBackgroundResource(DrawableRes.norm_button_contour_major)
            view?.setTextColor(
                ResourceUtils.getColor(context, ColorRes.norm_c_major)
            )
            view?.setText(
                StringIds.class_course_title2
            )
        }
        CourseType.kOrdinary -> {
            view?.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_green)
            view?.setTextColor(ResourceUtils.getColor(context, ColorRes.main_green))
            view?.text = context?.getString(StringIds.one_vs_one_course)
        }

        // Only the colours depend on UiStyle.isCustomerStyle(). The text is the official-course
        // title either way.
        CourseType.kOfficial, CourseType.kSingleClass -> {
            if (UiStyle.isCustomerStyle()) {
                view?.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_yellow)
                view?.setTextColor(ResourceUtils.getColor(context, ColorRes.main_yellow))
            } else {
                view?.setBackgroundResource(DrawableRes.norm_button_contour_major)
                view?.setTextColor(ResourceUtils.getColor(context, ColorRes.norm_c_major))
            }
            view?.text =
                context?.getString(StringIds.official_course_title2)
        }
        else -> {
            // Undoes the VISIBLE set at the start, so unlisted types show no label.
            view?.visibility = View.GONE
        }
    }
}

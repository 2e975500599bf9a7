/*
 * Builds the empty-state views for the order list, each inflated without a parent so the caller
 * decides where it is attached. Each builder wires the caller's click listener to one action view.
 * The banner and general variants change what is shown by region, VIP status or UI style, while
 * the two Singapore variants apply no such checks and leave the choice between them to the caller.
 */
package cn.obvalia.junior.afterclass.order.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.region.StudentRegionHelper
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.Dimen
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.StringResources
import com.obvalia.baselogic.banner.Banner
import com.obvalia.baselogic.banner.ScaleTransformer
import com.obvalia.baselogic.banner.ShadowedBannerView
import com.obvalia.baselogic.base.UiStyle
import v2.ResourceUtils
import java.util.ArrayList

object EmptyViewFactory {

    fun getBannerEmptyView(context: Context, banners: ArrayList<Banner>,
                           listener: View.OnClickListener): View {
        val layout = LayoutIds.view_order_banner_empty
        // With a null root and attachToRoot false, the XML root's layout params are not applied
        // until the caller adds the view to a parent.
        val view = LayoutInflater.from(context).inflate(layout, null, false)
        // The same inset is used for the left and right padding, so the pages sit evenly between
        // both edges.
        val distance = ResourceUtils.getDimension(context, Dimen.space_70).toInt()
        view.findViewById<ShadowedBannerView>(AfterClassViewIds.recordBanner).apply {
            hidePointers()
            setOption(ShadowedBannerView.BannerOption(ResourceUtils.getDimension(context, Dimen.space_220).toInt(),
                    ResourceUtils.getDimension(context, Dimen.space_300).toInt())
                    .setPageMargin(ResourceUtils.getDimension(context, Dimen.space_20).toInt())
                    .setCornerRadiusPixels(ResourceUtils.getDimension(context, Dimen.space_12).toInt())
                    .setLeftPadding(distance)
                    .setRightPadding(distance)
                    .setShadowSize(ResourceUtils.getDimension(context, Dimen.space_1).toInt())
                    .setPageTransformer(ScaleTransformer()))
            setPageCount(10000)
            setPageScrollSetCurrent(false)
            setBanners(banners)
        }
        // Hidden for every international student whatever their VIP status, yet the click listener
        // is still attached.
        view.findViewById<View>(AfterClassViewIds.tvLessonPromptNoss).apply {
            visibility = if (StudentRegionHelper.isInterStudent()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setOnClickListener(listener)
        }
        return view
    }


    fun getEmptyView(context: Context, isVip: Boolean,
                     listener: View.OnClickListener): View {
        val layout = LayoutIds.view_order_empty
        val view = LayoutInflater.from(context).inflate(layout, null, false)
        view.findViewById<TextView>(AfterClassViewIds.tvEmptyPrompt).apply {
            // isVip picks both texts together: VIP users get the no-schedule prompt and the
            // booking action, and others get the not-VIP prompt and the free-trial action.
            setText(if (isVip) StringResources.junior_order_no_schedule_prompt
            else StringResources.junior_order_unVip)
        }
        view.findViewById<TextView>(AfterClassViewIds.tvLessonPrompt).apply {
            setText(if (isVip) StringResources.appointment_schedule_now
            else StringResources.junior_order_start_free_trial)
            // Only non-VIP international students lose the button, so VIP international students
            // still see the booking action.
            if (!isVip && StudentRegionHelper.isInterStudent()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            // Under any other style the background from the layout is kept.
            if (UiStyle.isSinologyStyle()) {
                background = ResourceUtils.getDrawable(context, DrawableIds.bg_corner_ff6600_24)

            }
            setOnClickListener(listener)
        }
        return view
    }

    fun getSingaporeEmptyView(context: Context, listener: View.OnClickListener): View {
        val layout = LayoutIds.view_order_sinapore_empty
        val view = LayoutInflater.from(context).inflate(layout, null, false)
        view.findViewById<View>(AfterClassViewIds.tvStartFreeTrial).apply {
            setOnClickListener(listener)
        }
        return view
    }

    fun getSingaporeVipEmptyView(context: Context, listener: View.OnClickListener): View {
        val layout = LayoutIds.view_order_sinapore_vip_empty
        val view = LayoutInflater.from(context).inflate(layout, null, false)
        view.findViewById<View>(AfterClassViewIds.tvStartAppointment).apply {
            setOnClickListener(listener)
        }
        return view
    }
}

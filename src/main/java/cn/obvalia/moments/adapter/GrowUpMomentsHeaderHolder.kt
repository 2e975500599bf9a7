/*
 * Inflates the grow-up moments header and configures its ShadowedBannerView once, in the
 * constructor. Page margin, corner radius, side padding and shadow size come from dimension
 * resources, and the view width comes from the raw screen size. The indicator dots are hidden, and
 * getJuniorBanner is called last, after the banner is configured.
 */
package cn.obvalia.moments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.obvalia.moments.DimenIds
import cn.obvalia.moments.LayoutIds
import cn.obvalia.moments.ViewIds
import com.obvalia.baselogic.banner.ShadowedBannerView
import config.ConfigManager
import me.jessyan.autosize.utils.ScreenUtils
import v2.ResourceUtils

class GrowUpMomentsHeaderHolder(var mContext: Context, parent: ViewGroup) {
    var layoutView: View? = null
    private var shadowedBannerView: ShadowedBannerView? = null

    init {
        layoutView =
            LayoutInflater.from(mContext).inflate(LayoutIds.moments_view_header_growup_moments, null)
        // The tag lets code that holds only layoutView get back to this holder.
        layoutView?.tag = this
        // Width comes from the raw screen size, not from the parent passed in.
        var widthPixels = ScreenUtils.getRawScreenSize(mContext)[0]
        val heightPixels = ScreenUtils.getRawScreenSize(mContext)[1]
        // On a pad in landscape the banner only takes part of the screen width
        if (ConfigManager.getInstance().usePad && widthPixels > heightPixels) {
            // For example, a 2000x1200 landscape pad gives a banner width of 764 pixels.
            widthPixels = (widthPixels*0.382).toInt()
        }
        shadowedBannerView = layoutView?.findViewById(ViewIds.bvBanner)
        // Dimension resources are converted to Int by truncation before they are passed to the
        // option.
        shadowedBannerView?.setOption(
            ShadowedBannerView.BannerOption(335, 110)
                .setPageMargin(ResourceUtils.getDimension(mContext,DimenIds.space_9).toInt())
                .setCornerRadiusPixels(ResourceUtils.getDimension(mContext,DimenIds.space_10).toInt())
                .setLeftPadding(ResourceUtils.getDimension(mContext,DimenIds.space_20).toInt())
                .setRightPadding(ResourceUtils.getDimension(mContext,DimenIds.space_20).toInt())
                .setShadowSize(ResourceUtils.getDimension(mContext,DimenIds.space_1).toInt())
                .setViewWidth(widthPixels)
        )
        shadowedBannerView?.hidePointers()

        getJuniorBanner()
    }


    fun getJuniorBanner() {
    }
}

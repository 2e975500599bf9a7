/*
 * Rounds all four corners of the course picture by the space_8 dimension, truncated to whole
 * pixels, then asks the shared image loader to show the order's courseware URL, which is null when
 * there is no order.
 */
package cn.obvalia.junior.afterclass.dialog

import app.image.ImageLoaderFactory
import android.app.Activity
import cn.obvalia.junior.afterclass.Dimen
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import app.popup2.BasePopup
import com.obvalia.talk.baseui.widgets.CornerImageView
import v2.ResourceUtils

/**
 * 学习资料封面图
 */
class CoursewareImageHolder(private val activity: Activity, val order: JuniorOrder?, id: Int) :
        BasePopup.ViewHolders.ViewHolder<CornerImageView>(id) {
    override fun onGetView(popup: BasePopup?, view: CornerImageView) {
            val corner = ResourceUtils.getDimension(activity, Dimen.space_8).toInt()
            view?.setCorner(corner, corner, corner, corner)
            ImageLoaderFactory.getInstance().displayImage(order?.courseWareUrl, view)
    }
}

/*
 * Loads the teacher's avatar as a circular image into the bound ImageView. It passes a null
 * address when teacherInfo is null and default_avatar as the default drawable.
 */
package com.obvalia.base.appointment.dialog

import android.widget.ImageView
import app.image.ImageLoaderFactory
import app.popup2.BasePopup
import com.obvalia.base.appointment.DrawableResources
import com.obvalia.image.MemberInfo

class AvatarViewHolder(private val teacherInfo: MemberInfo?, viewId: Int) : BasePopup.ViewHolders.ViewHolder<ImageView>(viewId){

    override fun onGetView(popup: BasePopup?, view: ImageView) {
        ImageLoaderFactory.getInstance().displayCircleImage(teacherInfo?.avatarStr(), view, DrawableResources.default_avatar)
    }
}

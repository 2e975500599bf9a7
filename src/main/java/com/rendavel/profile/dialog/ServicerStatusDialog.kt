/*
 * Popup showing a servicer's avatar and status, with a confirm button that closes it. Each view
 * holder is bound to a view id in view_servicer_status_dialog. When the popup supplies that view,
 * the holder fills it from the profile given to the constructor. The popup can also be cancelled,
 * including by touching outside it.
 */
package com.rendavel.profile.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView

import app.image.ImageLoaderFactory
import app.popup2.BasePopup
import com.rendavel.profile.R
import com.obvalia.baselogic.widgets.StatusView
import com.obvalia.talk.profile.profile.ServicerProfile

class ServicerStatusDialog(activity: Activity, profile: ServicerProfile) : BasePopup(activity, R.layout.view_servicer_status_dialog) {

    init {
        setCancelAble(true)
        setCancelableOutSide(true)
        addViewHolder(AvatarViewHolder(profile, R.id.avAvatar))
        addViewHolder(StatusViewHolder(profile, R.id.ivStatus))
        // The confirm button only needs a click listener, so an anonymous holder is used instead
        // of a named class.
        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<View>(R.id.bnConfirm) {
            override fun onGetView(popup: BasePopup?, view: View) {
                view.setOnClickListener {
                    dismiss(true)
                }
            }
        })
    }

    private class AvatarViewHolder(private val profile: ServicerProfile,id:Int) : BasePopup.ViewHolders.ViewHolder<ImageView>(id) {
        override fun onGetView(popup: BasePopup?, view: ImageView) {
            // Loads avatarStr() as a circular image into the view, with default_avatar as the
            // drawable argument.
            ImageLoaderFactory.getInstance().displayCircleImage(profile.avatarStr(),view,R.drawable.default_avatar)
        }
    }

    private class StatusViewHolder(private val profile: ServicerProfile,id:Int) : BasePopup.ViewHolders.ViewHolder<StatusView>(id) {
        override fun onGetView(popup: BasePopup?, view: StatusView) {
            // The status view renders the profile's status() value itself.
            view.setData(profile.status())
        }
    }
}

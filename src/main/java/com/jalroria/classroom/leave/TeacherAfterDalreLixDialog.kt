/*
 * Builds and shows a cancelable popup in which a teacher shares a poster image after class. show
 * computes the width and height of a title background once, and every view holder captures these
 * values. The one ViewModuleShare instance connects two steps. Tapping the share container loads
 * the image and starts the share. The share callback, registered when the title holder gets its
 * view, then requests the star reward if the share succeeded. It also dismisses the popup and
 * reports the outcome to ShareEventListener.
 */
package com.jalroria.classroom.leave

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.image.ImageLoaderFactory
import app.media2.BitmapUtil
import app.popup2.BasePopup
import cn.cydevex.ui.widget.ProgressHUD
import cn.cydevex.web.IWebBridge
import com.jalroria.classroom.ClassRoomDimenIds
import com.jalroria.classroom.DrawableIds
import com.jalroria.classroom.LayoutIds
import com.jalroria.classroom.ViewIds
import com.velraria.utils.DeviceUtils
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.share.ViewModuleShare
import com.obvalia.data.SocialConfig
import v2.ResourceUtils

class TeacherAfterDalreLixDialog {
    companion object {
        fun show(
            activity: Activity,
            title: String,
            imageUrl: String,
            canShowStar: Boolean,
            onDismissListener: ShareEventListener?) {
            // The dialog width is the screen width minus space_40 on each side. For example, a
            // 1080 px screen with space_40 at 120 px gives 840.
            val width = DeviceUtils.getDeviceScreenWidth(activity) - ResourceUtils.getDimension(activity, ClassRoomDimenIds.space_40).toInt() * 2
            val drawable = BitmapUtil.getDrawableUnThrow(activity, DrawableIds.share_teacher_after_class_dialog_title_bg)
            // When the drawable cannot be loaded, both sizes are 0. The visible sizes then stay 0,
            // and the title and body resizing below is skipped.
            val titleBackgroundHeight = drawable?.intrinsicHeight ?: 0
            val titleBackgroundWidth = drawable?.intrinsicWidth ?: 0
            var titleBackgroundVisibleWidth = 0
            var titleBackgroundVisibleHeight = 0
            if (titleBackgroundHeight != 0 && titleBackgroundWidth != 0) {
                // The visible width is inset by space_3 on each side, and the height keeps the
                // drawable's aspect ratio. For example, width 834 with a 600x120 drawable gives
                // 834*120/600 = 166, because integer division truncates.
                titleBackgroundVisibleWidth = width - ResourceUtils.getDimension(activity, ClassRoomDimenIds.space_3).toInt() * 2
                titleBackgroundVisibleHeight = titleBackgroundVisibleWidth * titleBackgroundHeight / titleBackgroundWidth
            }

            // The click handler and the share callback share this object, so the callback fires
            // for shares started from the button.
            val wxMedia = ViewModuleShare(activity, ViewModuleShare.WXMediaType.kImage)
            TeacherShareDialog(activity, LayoutIds.dlg_share_teacher_after_class)
                .addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(ViewIds.text_dialog_title) {
                    override fun getView(popup: BasePopup?, view: View) {
                        super.getView(popup, view)
                        wxMedia.setShareReturnListener(object : IWebBridge.ShareCallback {
                            override fun onShareReturn(result: Boolean, shareType: SocialConfig.SocialType?) {
                                // Only a successful share requests the star reward. In either case
                                // the popup closes and the listener learns the result along with
                                // the image URL.
                                if (result) {
                                    LeaveClassroomApi.getStarAfterSharePoster(AccountImpl.instance().userId)
                                }
                                popup?.dismiss(true)
                                onDismissListener?.onShareTeacherAfterClassDismissed(result, imageUrl)
                            }

                            override fun onShareClick(shareType: SocialConfig.SocialType?) {

                            }
                        })
                    }

                    override fun onGetView(popup: BasePopup?, view: TextView) {
                        view.text = title
                        // The title height is 94/108 of the background's visible height. For
                        // example, 166 gives 166*94/108 = 144.
                        if (titleBackgroundVisibleHeight != 0) {
                            // The nullable cast means the title keeps its size when there are no
                            // layout params.
                            val layoutParams = view.layoutParams as FrameLayout.LayoutParams?
                            layoutParams?.let {
                                layoutParams.height = titleBackgroundVisibleHeight * 94 / 108
                            }
                        }
                    }
                })
                .addViewHolder(object : BasePopup.ViewHolders.ViewHolder<View>(ViewIds.text_share_star_count) {
                    override fun onGetView(popup: BasePopup?, view: View) {
                        view.visibility = if (canShowStar) View.VISIBLE else View.GONE
                    }
                })
                .addViewHolder(object : BasePopup.ViewHolders.ViewHolder<ImageView>(ViewIds.img_dialog_title_bg) {
                    override fun onGetView(popup: BasePopup?, view: ImageView) {
                        // When there is no drawable, both sizes are set to 0.
                        view.layoutParams.height = titleBackgroundVisibleHeight
                        view.layoutParams.width = titleBackgroundVisibleWidth
                        view.setImageDrawable(drawable)
                    }
                })
                .addViewHolder(object : BasePopup.ViewHolders.ViewHolder<ImageView>(ViewIds.img_share_image) {
                    override fun onGetView(popup: BasePopup?, view: ImageView) {
                        ImageLoaderFactory.getInstance().displayImage(imageUrl, view)
                    }
                })
                .addViewHolder(object : BasePopup.ViewHolders.ViewHolder<RelativeLayout>(ViewIds.rl_body) {
                    override fun onGetView(popup: BasePopup?, view: RelativeLayout) {
                        if (titleBackgroundVisibleHeight != 0) {
                            val layoutParams = view.layoutParams as FrameLayout.LayoutParams?
                            layoutParams?.let {
                                // The body starts halfway down the title background, so the
                                // background overlaps its top edge. For example, a height of 166
                                // gives a margin of 83.
                                layoutParams.topMargin = titleBackgroundVisibleHeight / 2
                            }
                        }
                    }
                })
                .addViewHolder(object : BasePopup.ViewHolders.ViewHolder<LinearLayout>(ViewIds.ll_share_button_container) {
                    override fun onGetView(popup: BasePopup?, view: LinearLayout) {
                        // The whole container acts as the share button. When imageUrl is empty, a
                        // tap does nothing.
                        view.setOnClickListener {
                            if (!TextUtils.isEmpty(imageUrl)) {
                                ImageLoaderFactory.getInstance().loadImage(imageUrl) { success, bitmap, filePath ->
                                    ProgressHUD.dismiss(activity)
                                    if (success && bitmap != null) {
                                        wxMedia.setCachePath(ImageLoaderFactory.getInstance().getCachePath(imageUrl))
                                        // The share carries only the bitmap and its cache path.
                                        // All text fields are empty.
                                        wxMedia.setShareContent("", "", "", bitmap, "")

                                        // onClickShare fires only when share() accepts the
                                        // request. Dismissal happens later, in onShareReturn.
                                        if (wxMedia.share(SocialConfig.SocialType.kWeiXinCircle)) {
                                            onDismissListener?.onClickShare(imageUrl)
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .setCancelAble(true)
                .setCancelableOutSide(true)
                .show()
        }

        class TeacherShareDialog (activity: Activity, layout: Int) : BasePopup(activity, layout)
    }

    /**
     * onClickShare is called when a share starts. onShareTeacherAfterClassDismissed is called
     * after the share returns, with its success flag.
     */
    interface ShareEventListener {
        fun onClickShare(imageUrl: String)
        fun onShareTeacherAfterClassDismissed(shared: Boolean, imageUrl: String)
    }
}

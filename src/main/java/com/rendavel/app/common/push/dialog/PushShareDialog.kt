/*
 * Builds and shows a share popup for a push message. show resets the shared bitmap, creates a new
 * ViewModuleShare with this object as its result listener, then builds the popup from a layout and
 * a chain of view holders, each binding one view by id. The image holder loads the share picture
 * and, in its load callback, stores the bitmap in mBitmap and passes its cache path to
 * viewModuleShare; the two share-button holders read that same state when tapped. Because the
 * object is a singleton, each call to show replaces the state of the previous dialog, and show
 * must run before any holder touches viewModuleShare.
 */
package com.rendavel.app.common.push.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.cydevex.web.IWebBridge
import com.rendavel.app.common.DimenRes
import com.rendavel.app.common.LayoutResources
import com.rendavel.app.common.ViewIds
import com.obvalia.baselogic.share.ViewModuleShare
import com.obvalia.baselogic.utils.ClipboardHelper
import com.obvalia.data.SocialConfig
import com.obvalia.talk.baseui.widgets.CornerImageView
import app.image.ImageLoaderFactory
import app.model2.ShareInfo
import app.popup2.BasePopup
import app.toast.ToastActivityTracker

object PushShareDialog : IWebBridge.ShareCallback {

    /**
     * Set by the image load callback and reset to null on each show, so a share tap made before
     * the image finishes loading passes null.
     */
    private var mBitmap: Bitmap? = null

    /**
     * Assigned in show before any view holder is created, so holders only reach it after show has
     * run.
     */
    private lateinit var viewModuleShare: ViewModuleShare

    /**
     * Called through the share-return listener registered in show; only a successful share shows a
     * short toast, and failures give no feedback.
     */
    override fun onShareReturn(isSuccess: Boolean, type: SocialConfig.SocialType?) {
        if (isSuccess) {
            ToastActivityTracker.showLENGTH_SHORT("分享成功")
        }
    }

    /**
     * Required by IWebBridge.ShareCallback; clicks need no handling here.
     */
    override fun onShareClick(type: SocialConfig.SocialType?) {

    }

    fun show(activity:Activity,pushBean: ShareInfo){
        mBitmap = null
        // A fresh instance per show in image mode, so the cache path set for an earlier dialog's
        // image is not carried over.
        viewModuleShare = ViewModuleShare(activity, ViewModuleShare.WXMediaType.kImage)
        viewModuleShare.setShareReturnListener(this)
        PushShareDialogBuilder(activity, LayoutResources.dlg_new_user_share)
                .addViewHolder(TitleViewHolder(pushBean, ViewIds.tvShareTitle))
                .addViewHolder(DescViewHolder(pushBean, ViewIds.tvShareViceTitle))
                .addViewHolder(ShareTextViewHolder(pushBean, ViewIds.tvDesc))
                .addViewHolder(CloseViewHolder(ViewIds.ivClose))
                .addViewHolder(ShareImageViewHolder(activity, pushBean, ViewIds.ivShareImage))
                .addViewHolder(WechatFriendViewHolder(pushBean, activity, ViewIds.ivShareWechat))
                .addViewHolder(MomentsViewHolder(pushBean, activity, ViewIds.ivShareMoment))
                .show()
    }

    /**
     * Adds nothing to BasePopup; it only binds the given activity and layout to the popup base.
     */
    class  PushShareDialogBuilder(activity: Activity,layoutId: Int) : BasePopup(activity, layoutId){

    }


    class TitleViewHolder(private val pushBean: ShareInfo,
                          viewId: Int): BasePopup.ViewHolders.ViewHolder<TextView>(viewId){
        override fun onGetView(popup: BasePopup?, view: TextView) {
            view.text = pushBean.title
        }
    }

    class DescViewHolder(private val pushBean: ShareInfo,
                         viewId: Int): BasePopup.ViewHolders.ViewHolder<TextView>(viewId){
        override fun onGetView(popup: BasePopup?, view: TextView) {
            view.text = pushBean.desc
        }
    }

    class ShareTextViewHolder(private val pushBean: ShareInfo,
                              viewId: Int): BasePopup.ViewHolders.ViewHolder<TextView>(viewId){
        override fun onGetView(popup: BasePopup?, view: TextView) {
            view.text = pushBean.sharetext
        }
    }

    class CloseViewHolder(viewId: Int): BasePopup.ViewHolders.ViewHolder<ImageView>(viewId){
        override fun onGetView(popup: BasePopup?, view: ImageView) {
            view.setOnClickListener {
                // Dismisses through the popup passed in; if that is null, the tap does nothing.
                popup?.dismiss(true)
            }
        }

    }

    class ShareImageViewHolder(
            private val activity: Activity,
            private val pushBean: ShareInfo,
            viewId: Int
    ): BasePopup.ViewHolders.ViewHolder<CornerImageView>(viewId){
        override fun onGetView(popup: BasePopup?, view: CornerImageView) {
            // Truncates the space_8 dimension to whole pixels and uses it for all four corners.
            val cornerRadius = v2.ResourceUtils.getDimension(activity, DimenRes.space_8).toInt()
            view.setCorner(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            // Of the callback's three arguments, only the loaded bitmap is used.
            ImageLoaderFactory.getInstance().displayImage(pushBean.img, view) { _, bitmap, _ ->
                // Keep the loaded image and its cache path for the share buttons
                viewModuleShare.setCachePath(ImageLoaderFactory.getInstance().getCachePath(pushBean.img))
                mBitmap = bitmap
            }
        }

    }

    class WechatFriendViewHolder(
            private val pushBean: ShareInfo,
            private val activity: Activity,
            viewId: Int
    ): BasePopup.ViewHolders.ViewHolder<ImageView>(viewId){
        override fun onGetView(popup: BasePopup?, view: ImageView) {
            // The button is visible whenever sharewechatfriend is true. For example, friend true
            // and moments false keeps it visible and zeroes its end margin, because
            // MomentsViewHolder hides the moments button in that case.
            if (pushBean.sharewechatfriend && pushBean.sharewechatmoments) {
                view.visibility = View.VISIBLE
            } else if (pushBean.sharewechatfriend && !pushBean.sharewechatmoments) {
                view.visibility = View.VISIBLE
                // The cast throws if the layout does not give this view margin layout params.
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMarginEnd(0)
            } else if (!pushBean.sharewechatfriend && pushBean.sharewechatmoments) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.GONE
            }
            // Shares to the WeChat friend target in image mode with whatever mBitmap holds at tap
            // time, then copies sharetomomentstext to the clipboard.
            view.setOnClickListener {
                viewModuleShare.setShareType(ViewModuleShare.WXMediaType.kImage)
                viewModuleShare.setShareContent("", "", "", mBitmap, "")
                viewModuleShare.share(SocialConfig.SocialType.kWeiXin)
                ClipboardHelper.copyText(activity, pushBean.sharetomomentstext)
            }
        }

    }

    class MomentsViewHolder(
            private val pushBean: ShareInfo,
            private val activity: Activity,
            viewId: Int
    ): BasePopup.ViewHolders.ViewHolder<ImageView>(viewId){
        override fun onGetView(popup: BasePopup?, view: ImageView) {
            // Mirrors the friend button: this one is visible exactly when sharewechatmoments is
            // true, so with both flags false neither button shows.
            if (pushBean.sharewechatfriend && pushBean.sharewechatmoments) {
                view.visibility = View.VISIBLE
            } else if (pushBean.sharewechatfriend && !pushBean.sharewechatmoments) {
                view.visibility = View.GONE
            } else if (!pushBean.sharewechatfriend && pushBean.sharewechatmoments) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
            // Same steps as the friend button, but the share targets kWeiXinCircle.
            view.setOnClickListener {
                viewModuleShare.setShareType(ViewModuleShare.WXMediaType.kImage)
                viewModuleShare.setShareContent("", "", "", mBitmap, "")
                viewModuleShare.share(SocialConfig.SocialType.kWeiXinCircle)
                ClipboardHelper.copyText(activity, pushBean.sharetomomentstext)
            }
        }

    }

}

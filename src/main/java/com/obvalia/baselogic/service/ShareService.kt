/*
 * Declares an ARouter provider contract for sharing content from an activity. It can open a
 * platform-choice panel, share straight to a given SharePlatform, or share music. Callers may pass
 * a result listener that receives a Boolean and a SocialType, plus a VoidCallback.
 */
package com.obvalia.baselogic.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.obvalia.baselogic.share.RendaVelShareContent
import com.obvalia.baselogic.share.SharePlatform
import com.obvalia.baselogic.share.ViewModuleShare
import callback.ResultCallback2
import com.obvalia.data.SocialConfig
import callback.VoidCallback

interface ShareService : IProvider {

    /**
     * Panel variant: takes a panel title besides the share title, and dataUrl and showPahFish
     * default to null and true, so callers may omit them.
     */
    fun openSharePanel(
        activity: Activity,
        shareMediaType: ViewModuleShare.WXMediaType,
        title: String,
        shareTitle: String?,
        shareContent: String?,
        imageUrl: String?,
        targetUrl: String,
        rendaVelShareContent: RendaVelShareContent?,
        returnListener: ResultCallback2<in Boolean, in SocialConfig.SocialType>?,
        shareListener: VoidCallback?,
        dataUrl: String? = null,
        showPahFish: Boolean = true
    )

    /**
     * Direct variant: the caller names the platform up front, and both listeners default to null.
     */
    fun share(
        activity: Activity,
        sharePlatform: SharePlatform,
        shareMediaType: ViewModuleShare.WXMediaType,
        shareTitle: String?,
        shareContent: String?,
        imageUrl: String?,
        targetUrl: String,
        rendaVelShareContent: RendaVelShareContent?,
        returnListener: ResultCallback2<in Boolean, in SocialConfig.SocialType>? = null,
        shareListener: VoidCallback? = null
    )

    /**
     * Music variant: unlike share, the title, content, dataUrl, image URL and rendaVelShareContent
     * must be non-null.
     */
    fun shareMusic(
        activity: Activity,
        sharePlatform: SharePlatform,
        shareMediaType: ViewModuleShare.WXMediaType,
        shareTitle: String,
        shareContent: String,
        dataUrl: String,
        imageUrl: String,
        targetUrl: String,
        rendaVelShareContent: RendaVelShareContent,
        returnListener: ResultCallback2<in Boolean, in SocialConfig.SocialType>? = null,
        shareListener: VoidCallback? = null
    )
}

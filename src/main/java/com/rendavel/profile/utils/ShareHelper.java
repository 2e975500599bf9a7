/*
 * Opens the share panel for a picture that is already uploaded. It wraps the picture message's
 * JSON in a picture-type share content marked as uploaded, looks up the share service by its route
 * path, and passes the local picture path in two argument slots together with a share title from
 * resources. The context is cast to Activity, so calling this with any other Context throws
 * ClassCastException.
 */
package com.rendavel.profile.utils;

import android.app.Activity;
import android.content.Context;

import cn.weldalor.im.chat.ChatMessageType;
import cn.weldalor.im.picture.PictureMessageContent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.profile.StringResourceIds;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.ViewModuleShare;

public class ShareHelper {
    public static void initShare(Context context, PictureMessageContent content, String pictureFullPath) {
        RendaVelShareContent shareContent =
                new RendaVelShareContent(ChatMessageType.kPicture, content.toJson().toString());
        // Marking the content as uploaded tells the share content that the picture already exists
        // remotely.
        shareContent.setPictureUploaded(true);
        ShareService shareService = (ShareService) ARouter.getInstance().build("/app_common/service/share").navigation();
        shareService.openSharePanel(((Activity) context),
                ViewModuleShare.WXMediaType.kImage,
                context.getString(StringResourceIds.my_course_share_course),
                "",
                "", pictureFullPath, pictureFullPath, shareContent, null,
                null, null, true);
    }
}

/*
 * Decides whether a local learning page should use the wide-screen layout. This applies only on
 * large devices whose height-to-width ratio is below 16:9. The wide-screen flag is set only for
 * pages that qualify, and the param is left untouched otherwise.
 */
package com.rendavel.base.web;

import android.net.Uri;
import android.text.TextUtils;

import cn.rendavel.webview.WebViewParam;

import com.alvevel.business.util.onlineconfig.OnlineConfigManager;
import com.weldalor.utils.AppContext2;
import com.velraria.utils.DeviceUtils;

public class WideScreenPlatformCallback implements WebViewParam.PlatformCallback {

    @Override
    public void onPlatformCallback(WebViewParam webViewParam) {
        String url = webViewParam.getUrl();
        try {
            //7.5 英寸以上且高宽比小于 16:9 的设备
            if (DeviceUtils.isOver7d5InchDevice(AppContext2.getContext())) {
                float height = 1.0f * DeviceUtils.getDeviceScreenHeight(AppContext2.getContext());
                float width = 1.0f * DeviceUtils.getDeviceScreenWidth(AppContext2.getContext());
                // The ratio is height over width. A 2048 by 1536 screen gives 1.33, which is under
                // 16/9 (about 1.78), so it qualifies; 2400 by 1080 gives 2.22, which does not.
                float ratio = height / width;
                //webview的url为文件地址且为学习场景
                if (url.startsWith("file:///data") && url.contains("scene=learn") && ratio < 16f / 9) {
                    Uri uri = Uri.parse(url);
                    String courseId = uri.getQueryParameter("course_id");
                    String lectureId = uri.getQueryParameter("lecture_id");
                    //按课程、url 参数或在线配置决定是否宽屏
                    webViewParam.setWideScreen(TextUtils.equals(courseId,"150010") ||
                            url.contains("widescreen=1") || OnlineConfigManager.getInstance().getString("wide_screen_lecture", "").contains("|" + lectureId + "|")
                    || OnlineConfigManager.getInstance().getString("wide_screen_course", "").contains("|" + courseId + "|"));
                }
            }
        } catch (Exception e ) {
            // An exception here leaves the wide-screen flag unset.
            e.printStackTrace();
        }
    }
}

/*
 * Registers three route handlers with the shared Router when load() runs. One URL-decodes the
 * "url" parameter and opens ARouter's "/media/video/play" page with it. One opens the system
 * dialer, or falls back to a name-and-number alert. The last only tries the dialer. Each handler
 * returns true when it acted and false when it did not.
 */
package com.rendavel.app.common.component;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.popup.dialog.SimpleAlert;
import com.app.log.JsonMap;
import com.obvalia.router.Router;
import com.velraria.utils.DeviceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;

public class MediaRouteModule implements app.modules.ModuleLoader {

    private void registerRoutes() {
        Router.instance().register("/media/video/play", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap params) {
                String url = params.getString("url");
                int orientation = params.getInt("orientation");
                // An absent or empty url ends the route before decoding, so the video page is
                // never opened without a path.
                if (url == null || url.length() == 0) {
                    return false;
                }

                try {
                    // Decoding turns escapes back into characters: for example "a%2Fb.mp4" becomes
                    // "a/b.mp4" and "+" becomes a space, and that result is what is passed on as
                    // video_path.
                    url = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                if (url == null || url.length() == 0) {
                    return false;
                }

                // Only an orientation of exactly 1 sets landscape to true; 0, 2 or any other value
                // opens the player with landscape false.
                ARouter.getInstance()
                        .build("/media/video/play")
                        .withString("video_path", url)
                        .withBoolean("landscape", orientation == 1)
                        .navigation();
                return true;
            }
        });

        Router.instance().register("/media/dial/phone", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap params) {
                String phoneNumber = params.getString("phone");
                String name = params.getString("name");
                // Without a number there is nothing to dial or show, so the route returns false
                // even when name is set.
                if (TextUtils.isEmpty(phoneNumber)) {
                    return false;
                }
                // On a device that DeviceUtils treats as a pad the dialer is skipped and only the
                // alert fallback below is tried.
                if (!DeviceUtils.isPad(activity)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // A number like "123-456" becomes the URI "tel:123-456", which ACTION_DIAL
                    // uses to fill in the dialer without placing the call.
                    Uri data = Uri.parse("tel:" + phoneNumber);
                    intent.setData(data);

                    // 检查系统中是否有处理该Intent的Activity
                    PackageManager packageManager = activity.getPackageManager();
                    List<ResolveInfo> activities = DeviceUtils.resolveActivity(packageManager, intent);

                    boolean isIntentSafe = !activities.isEmpty();
                    // When no activity resolves, control falls through to the alert instead of
                    // calling startActivity, which would throw ActivityNotFoundException.
                    if (isIntentSafe) {
                        activity.startActivity(intent);
                        return true;
                    }
                }
                // Fallback for pads and for phones without a dialer: with name "N" and phone "555"
                // the tip text is "N老师: 555", and the alert is built without a cancel button; with
                // no name the route returns false.
                if (!TextUtils.isEmpty(name)) {
                    new SimpleAlert.Builder(activity)
                            .setTipText(String.format(Locale.getDefault(),"%s老师: %s", name, phoneNumber))
                            .setCancelButtonVisible(false).build();
                    return true;
                }

                return false;
            }
        });

        Router.instance().register("/base/call/mobilephone", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap params) {
                // Unlike the route above, this one reads "number", does no pad check and has no
                // alert fallback; it returns false when nothing can handle the dial intent.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse(String.format(Locale.getDefault(), "tel:%s", params.getString("number")));
                intent.setData(data);

                // 检查系统中是否有处理该Intent的Activity
                PackageManager packageManager = activity.getPackageManager();
                List<ResolveInfo> activities = DeviceUtils.resolveActivity(packageManager, intent);

                boolean isIntentSafe = !activities.isEmpty();
                if (isIntentSafe) {
                    activity.startActivity(intent);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Module entry point: the three routes exist in the Router only after this has run.
     */
    @Override
    public void load() {
        registerRoutes();
    }
}

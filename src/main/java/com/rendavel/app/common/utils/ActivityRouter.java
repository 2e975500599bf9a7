/*
 * Routes an intent to the page it names. A message_id extra is first reported as a push click. A
 * non-empty route extra then wins and is opened directly through PageRouter. Otherwise the
 * ActivityType extra selects a branch that opens a page through PageRouter or ARouter, reports an
 * analytics event, or restarts the intent. Types without a case do nothing.
 */
package com.rendavel.app.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.weldalor.im.chat.ChatInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.ActivityType;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;

import java.io.Serializable;

import app.router.PageRouter;

public class ActivityRouter {
    private static final String K_KEY_ACTIVITY_TYPE = "ActivityType";
    private static final String K_KEY_BUNDLE = "Bundle";
    private static final String EXTRA_ROUTE = "route";
    private static final String K_KEY_CHAT_INFO = "chat_info";
    private static final String TEACHER_ID = "teacher_id";

    public static void handleIntent(Activity activity, Intent intent) {
        // Missing extras become type 0, a null bundle, a null route and message id 0. What valueOf
        // returns for 0 is decided by ActivityType.
        ActivityType activityType = ActivityType.valueOf(intent.getIntExtra(K_KEY_ACTIVITY_TYPE, 0));
        Bundle bundle = intent.getBundleExtra(K_KEY_BUNDLE);
        String route = intent.getStringExtra(EXTRA_ROUTE);
        long messageId = intent.getLongExtra("message_id", 0);
        if (messageId != 0) {
            TKLogReporter.pushClick(messageId);
        }
        if (!TextUtils.isEmpty(route)) {
            PageRouter.INSTANCE.openUrl(activity, route, new JsonMap());
            return;
        }
        switch (activityType) {
            case kChatActivity:
                // With a bundle, the chat opens only when chat_info is really a ChatInfo; any
                // other value does nothing. The chat opens with a null activity and
                // FLAG_ACTIVITY_NEW_TASK in the map.
                if (bundle != null) {
                    Serializable chatInfo = bundle.getSerializable(K_KEY_CHAT_INFO);
                    if (chatInfo instanceof ChatInfo) {
                        JsonMap map = new JsonMap();
                        map.set(K_KEY_CHAT_INFO, chatInfo);
                        map.set("flags", Intent.FLAG_ACTIVITY_NEW_TASK);
                        PageRouter.INSTANCE.openUrl(
                                null,
                                "/message/activity/chat",
                                map
                        );
                    }
                } else {
                    // Without a bundle, a podcast id takes precedence over a junior user id. -1
                    // marks the user id as absent, and with neither present nothing opens. The
                    // user id only selects the notice page and is not passed on.
                    String podcastId = intent.getStringExtra("juniorpodcastId");
                    long juniorUserId = intent.getLongExtra("junioruserId", -1);
                    if (podcastId != null) {
                        ARouter.getInstance()
                                .build("/moments/podcast/detail")
                                .withString("podcastId", podcastId)
                                .navigation();
                    } else if (juniorUserId != -1) {
                        ARouter.getInstance()
                                .build("/message/activity/notice")
                                .navigation();
                    }
                }
                break;
            case kCallActivity:
                JsonMap map = new JsonMap();
                map.set("method", "call");
                PageRouter.INSTANCE.openUrl(activity, "/freetalk/service/call/free", map);
                break;
            case kMyFollowerActivity:
                EventReporter.reportEvent(
                        BaseController.instance(),
                        "favourite",
                        "学生关注通知点击"
                );
                PageRouter.INSTANCE.openUrl(activity, "/fans/myfollowers", new JsonMap());
                break;
            case kServicerProfileActivity:
                EventReporter.reportEvent(
                        BaseController.instance(),
                        "servicer_online",
                        "老师上线通知点击"
                );
                // The profile service is looked up through ARouter each time. The profile opens
                // only when both the service and the bundle exist, and a missing teacher_id reads
                // as 0.
                ProfileService profileService = (ProfileService) ARouter.getInstance()
                        .build("/app_common/service/profile")
                        .navigation();
                if (bundle != null && profileService != null) {
                    profileService.openProfile(
                            BaseController.instance(),
                            new MemberInfo(
                                    bundle.getLong(TEACHER_ID),
                                    null,
                                    null,
                                    null,
                                    2
                            )
                    );
                }
                break;
            case MyScheduleActivity:
                // Starts the received intent again through BaseController rather than the passed
                // activity.
                BaseController.instance().startActivity(intent);
                break;
        }
    }
}

/*
 * Opens a member's profile page, choosing between servicer and student pages and between junior
 * and regular layouts. Every public overload fills in defaults and ends in the five-argument
 * startProfileWithChannel. The defaults are no channel, asJunior false unless startAsJunior is
 * used, and "其他" as the refer url when none is given. Servicer pages carry a ServicerProfile, the
 * refer url, the teacher id and the channel; student pages carry only the MemberInfo.
 */
package com.rendavel.app.common.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.fragment.FragmentTransactorOwner;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.profile.profile.ServicerProfile;

public class ProfileNavigator {
    private static final String MEMBER_INFO = "memberInfo";

    public static void start(Context context, MemberInfo memberInfo) {
        ProfileNavigator.startProfileWithChannel(context, memberInfo, null);
    }

    public static void startAsJunior(Context context, MemberInfo memberInfo) {
        ProfileNavigator.startProfileWithChannel(context, memberInfo, null, true, "其他");
    }

    public static void startProfileWithChannel(Context context, MemberInfo memberInfo, Channel channel) {
        ProfileNavigator.startProfileWithChannel(context, memberInfo, channel, false);
    }

    public static void start(Context context, MemberInfo memberInfo, String refer_url) {
        ProfileNavigator.startProfileWithChannel(context, memberInfo, null, false, refer_url);
    }

    public static void startAsJunior(Context context, MemberInfo memberInfo, String refer_url) {
        ProfileNavigator.startProfileWithChannel(context, memberInfo, null, true, refer_url);
    }

    public static void startProfileWithChannel(Context context, MemberInfo memberInfo, Channel channel, boolean asJunior) {
        ProfileNavigator.startProfileWithChannel(context, memberInfo, channel, asJunior, "其他");
    }

    public static void startProfileWithChannel(Context context, MemberInfo memberInfo, Channel channel, boolean asJunior, String referUrl) {
        // A null member opens nothing.
        if (memberInfo == null) {
            return;
        }
        if (memberInfo.isServicer(2)) {
            // In junior mode, a context that can transact fragments opens the new teacher page
            // itself from a JsonMap and skips ARouter.
            if (context instanceof FragmentTransactorOwner
                    && BaseController.isJunior()) {
                JsonMap jsonMap = new JsonMap();
                jsonMap.set("profile", new ServicerProfile(memberInfo));
                jsonMap.set("refer_url", referUrl);
                jsonMap.set("teacher_id", memberInfo.id());
                // A null channel falls back to the value of Channel.kServicerProfile.
                jsonMap.set("channel", channel != null ? channel.value() : Channel.kServicerProfile.value());
                ((FragmentTransactorOwner) context).getFragmentTransactor().transactActivity("/profile/activity/teachernew", jsonMap);
                return;
            }

            // Junior mode always uses the new teacher page and ignores asJunior; only the regular
            // teacher page receives the as_junior flag.
            Postcard routerbuilder = BaseController.isJunior() ?
                    ARouter.getInstance().build("/profile/activity/teachernew") :
                    ARouter.getInstance().build("/profile/activity/teacher").withBoolean("as_junior", asJunior);

            // navigation() is called without a context, so FLAG_ACTIVITY_NEW_TASK is added to
            // every page started this way.
            routerbuilder
                    .withSerializable("profile", new ServicerProfile(memberInfo))
                    .withString("refer_url", referUrl)
                    .withLong("teacher_id", memberInfo.id())
                    .withInt("channel", channel != null ? channel.value() : Channel.kServicerProfile.value())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        } else {
            // Non-servicers ignore channel, asJunior and referUrl; junior mode only picks the
            // route.
            if (BaseController.isJunior()) {
                ARouter.getInstance().build("/moments/junior/student/profile")
                        .withSerializable(MEMBER_INFO, memberInfo)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            } else {
                ARouter.getInstance().build("/profile/activity/student")
                        .withSerializable(MEMBER_INFO, memberInfo)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            }
        }
    }

}

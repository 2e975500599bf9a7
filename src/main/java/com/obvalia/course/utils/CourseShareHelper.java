/*
 * Builds the share title, subtitle and link for a course and hands them to a share service fetched
 * through ARouter. The share goes straight to one platform when one is given; otherwise the share
 * panel opens. The title is the course name. The subtitle depends on the course type. The URL is
 * formatted from the course id, the current user's id and the group-buy id.
 */
package com.obvalia.course.utils;

import android.app.Activity;

import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.SharePlatform;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.GroupBuyInfo;
import com.obvalia.talk.baseservice.course.CourseType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.base.BaseController;

public class CourseShareHelper {

    public static void shareCourse(Activity activity, Course course, GroupBuyInfo groupBuyInfo,
                                   SharePlatform sharePlatform) {
        // Both share calls below read course.getCover().getTinyStr() as the image, so a course
        // with no cover ends the method without sharing anything.
        if (course.getCover() == null) {
            return;
        }

        // A null groupBuyInfo becomes 0, and that 0 goes both into the share-content lookup and
        // into the URL as its third format argument.
        long groupBuyId = groupBuyInfo == null ? 0 : groupBuyInfo.getGroupId();
        RendaVelShareContent rendaVelShareContent = course.getRendaVelShareContent(groupBuyId);
        String title = course.getCourseName();
        // The arguments are passed in the order course id, user id, group-buy id, so the
        // placeholders in kCourseShareUrl must appear in that order.
        String shareUrl = String.format(RendaVelShareUrlSuffix.kCourseShareUrl.value(),
                course.getId(), AccountImpl.instance().getUserId(), groupBuyId);

        String subTitle;
        // The four official or class types get a fixed localized string: kOfficial and
        // kSingleClass get one, the two class types get another. Every other type gets the owner's
        // display name plus a suffix chosen by the device language.
        if (course.courseType() == CourseType.kOfficial ||
                course.courseType() == CourseType.kOrdinaryClass ||
                course.courseType() == CourseType.kSingleClass ||
                course.courseType() == CourseType.kOfficialClass) {
            if (course.courseType() == CourseType.kOfficial || course.courseType() == CourseType.kSingleClass) {
                subTitle = BaseController.instance().getString(StringIds.rendavel_official_course);
            } else {
                subTitle = BaseController.instance().
                        getString(StringIds.class_course_title);
            }
        } else {
            subTitle = course.getMemberInfo().showName() +
                    (DeviceUtils.isLanguageChinese() ? "的星途课程" : "'s Lesson");
        }

        ShareService shareService = (ShareService) ARouter.getInstance()
                .build("/app_common/service/share").navigation();
        // The panel call adds a heading string, and its last flag is true only when share content
        // exists.
        if (sharePlatform != null) {
            shareService.share(activity, sharePlatform, ViewModuleShare.WXMediaType.kWebPage,
                    subTitle, title, course.getCover().getTinyStr(), shareUrl,
                    rendaVelShareContent, null, null);
        } else {
            shareService.openSharePanel(activity, ViewModuleShare.WXMediaType.kWebPage,
                    activity.getString(StringIds.my_course_share_course), subTitle, title,
                    course.getCover().getTinyStr(), shareUrl, rendaVelShareContent,
                    null, null, null, rendaVelShareContent != null);
        }
    }
}

/*
 * Resolves each share page or share image key to an address whose host can be switched by the
 * share_domain online setting, falling back to the H5 address from ServerConfig.
 * getBaseUrl(boolean) is also called by RendaVelAppUrlSuffix with false, so both enums share one
 * base-address rule.
 */
package com.obvalia.baselogic.constants;

import android.text.TextUtils;

import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.talk.baseservice.query.ServerConfig;

/**
 * Addresses for shared pages. These prefer the share_domain online setting, whereas
 * RendaVelAppUrlSuffix always uses the H5 address.
 */
public enum RendaVelShareUrlSuffix {
    kCourseShareUrl,
    kShareLogoUrl,
    kBounesShareLogoUrl,
    kGroupShareBaseUrl,
    kTeacherShareBaseUrl,
    kPodcastShareUrl,
    kNoteShareUrl,
    kShareOrderRecordUrl,
    kCheckInShareBaseUrl,
    kShareDirectBroadcasting,
    kShareCourseCategory,
    kShareCourseSpec,
    kShareAlbum,
    kShareProgram,
    kSharePictureBookProduct,
    kSharePictureBookProduct2,
    kShareJuniorInvite,
    kShareCartoonVideo,
    kShareAfterClassVideo,
    kShareVideo,
    kAppointmentGuide,
    kMomentTopicList;

    public static String getBaseUrl(boolean shareDomein) {
        String newDomain = OnlineConfig.getInstance().getString("share_domain");
        if (shareDomein && !TextUtils.isEmpty(newDomain)) {
            return newDomain;
        } else {
            return "https://" + ServerConfig.INSTANCE.getH5Address();
        }
    }

    /**
     * Every share address in value() goes through this overload, so all of them follow
     * share_domain when it is set.
     */
    private static String getBaseUrl() {
        return getBaseUrl(true);
    }

    /**
     * Placeholder rules match RendaVelAppUrlSuffix: %s and %d strings are String.format patterns,
     * and strings ending in "=" take an appended id.
     */
    public String value() {
        // Nothing is cached; each call reads share_domain again, so a setting change affects the
        // next address built.
        switch (this) {
            case kMomentTopicList:
                return getBaseUrl()+ "/main/app/topic/?id=";

            case kAppointmentGuide:
                return getBaseUrl()+ "/main/parent/appointment/result";
            case kShareVideo:
                // Both slots are %d, so uid and videoid must be integer types;
                // kShareAfterClassVideo takes uid and orderid the same way.
                return getBaseUrl()+ "/picturebook/picture/cartoon.html?uid=%d&videoid=%d";
            case kShareAfterClassVideo:
                return getBaseUrl()+ "/main/activity/landing/afterclassshare/?uid=%d&orderid=%d";
            case kShareCartoonVideo:
                // Same two %d slots as kShareVideo, with h_src fixed at 3.
                return getBaseUrl()+ "/klian/web/dist/m/picture/cartoon.html?uid=%d&videoid=%d&h_src=3";
            case kShareJuniorInvite:
                return getBaseUrl()+ "/klian/web/dist/kid/mobile/invitation/invitation.html?uid=%s";
            // Same page as kSharePictureBookProduct below but with four %s slots and no h_src; the
            // other one adds a fifth slot, h_src=%d, taking an integer.
            case kSharePictureBookProduct2:
                return getBaseUrl()+ "/klian/web/dist/picturebook/product_share.html?productid=%s&bookid=%s&official=%s&uid=%s";
            case kSharePictureBookProduct:
                return getBaseUrl()+ "/klian/web/dist/picturebook/product_share.html?productid=%s&bookid=%s&official=%s&uid=%s&h_src=%d";
            case kShareProgram: {
                return getBaseUrl()+ "/klian/web/share/program.html?id=";
            }
            case kShareAlbum: {
                return getBaseUrl()+ "/klian/web/share/album.html?id=";
            }
            case kShareCourseSpec:
                return getBaseUrl()+ "/klian/web/share/courselist.html?type=";
            case kShareCourseCategory:
                return getBaseUrl()+ "/klian/web/share/coursetype.html?id=";
            case kShareDirectBroadcasting:
                return getBaseUrl()+ "/klian/web/dist/mobile/live/live.html?id=%s&uid=%s";
            case kShareOrderRecordUrl:
                return getBaseUrl()+ "/klian/web/share/record/record.html?uid=%s&oid=%s";
            case kCheckInShareBaseUrl:
                // Six %s slots filled in order: name, days, time, curtime, tname, uid.
                return getBaseUrl()+ "/klian/web/share/daka.html?name=%s&days=%s&time=%s&curtime=%s&tname=%s&uid=%s";
            case kCourseShareUrl:
                return getBaseUrl()+ "/klian/web/dist/mobile/course/course.html?id=%s&refer=%s&groupid=%s";
            case kShareLogoUrl:
                return getBaseUrl()+ "/klian/html/img/share_logo.png";
            case kBounesShareLogoUrl:
                return getBaseUrl()+ "/klian/html/img/bounesShare.png";
            case kGroupShareBaseUrl:
                return getBaseUrl()+ "/klian/web/share/rendavel003/rendavel003.html?id=%s&name=%s";
            case kTeacherShareBaseUrl:
                return getBaseUrl()+ "/klian/web/share/teacher_share.html?id=%s&uid=%s&refer=%s";
            case kPodcastShareUrl:
                return getBaseUrl()+ "/main/afterclass/growthshow?id=";
            case kNoteShareUrl: {
                return getBaseUrl()+ "/klian/web/share/note/note.html?id=";
            }
            // Reached only by a constant without a case of its own, returning an empty string;
            // every constant declared above has one.
            default:
                return "";
        }
    }
}

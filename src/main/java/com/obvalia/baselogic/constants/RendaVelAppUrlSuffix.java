/*
 * Resolves each in-app web page key to its full address string on demand, with no caching. Most
 * entries join the H5 base from getBaseUrl with a fixed path. A few pick a path by device
 * language, app variant or region, read a path from ConfigStore or OnlineConfig, embed the
 * signed-in user id, or return an absolute address. Many results are String.format templates with
 * %s, %d or %b slots, or end in an empty query parameter such as "?lessonid=" for the caller to
 * append to, so callers must know each entry's shape.
 */
package com.obvalia.baselogic.constants;

import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.serverconfig.OnlineConfig;

import app.config.ConfigStore;

/**
 * Constants carry no data; value() is the only source of each address, so a new constant needs a
 * matching case or it resolves to an empty string.
 */
public enum RendaVelAppUrlSuffix {
    kRendaVelHelperUrlEn,
    kRendaVelToBeTeacherUrl,
    kRendaVelKnownCheckInUrl,
    kRendaVelPromotion,
    kKnowAppointment,
    kKnowAboutLesson,
    kKnowAboutSalary,
    kKnowCheckInGroup,
    kKnowBadge,
    kKnowHowToWriteLesson,
    kDirectBroadcastingIncomeRole,
    kCourseValidate,
    kKnowAboutRoyalty,
    kBusinessCooperation,
    kBusinessCooperationInternal,
    kAuditorGuide,
    kBonusUrl,
    kBonusUrl_J,
    kBonusUrl_Singapore,
    kBonusUrl_T,
    kKnowTarget,
    kRankingList,
    kJuniorRankingList,
    kKnowRankingList,
    kCourseRankingList,
    kAskBargain,
    kUserAgreement,
    kRefundRoleUrl,
    kCouponUrl,
    kBeOfficialTeacherFAQ,
    kCreateLivePrompt,
    kCreateCoursePrompt,
    kStudentScoreRule,
    kVacateRule,
    kSingleClassVacateRule,
    kGroupBuyRule,
    kClassCourseFAQ,
    kInviteRule,
    kStarExchange,
    kCheckInRule,
    kLevelTest,
    kCheckInRating,
    kCheckInRank,
    kFollowRendaVelWeChat,
    kFollowRendaVelWeChat_J,
    kOfficialCourseFreeTrialJunior,
    kInputExpressAddress,
    kSalaryProtocol,
    kTeacherLevelDescription,
    kOfficialCourseTeacherRank,
    kStarRule,
    kStarRecord,
    kPurchaseList,
    kInviteRecord,
    kInviteRecord_T,
    kClassroomGeneralIssue,
    kAbnormalRecord,
    kMyAddress,
    kStarExchangeRecord,
    kTeacherFAQ,
    kStarShoppingUrl,
    kMathUrl,
    kParentStarShoppingUrl,
    kTeacherTrainingList,
    kUserPrivacy,
    kUserTeacherPrivacy,
    kChildPrivacy,
    kContractorProtocol,
    kStudyRanking,
    kTeacherInfoCollection,
    kStudentIdentity,
    kTeacherAddress,
    kYunZhiFuAgreement,
    kYunZhiFuCallback,
    kGovBackupUrl,
    kGovBackupUrl2,
    kUserPrivacyList,
    kScheduleRecordList,
    kCourseInfo,
    kHomePageNightStory,
    kHomePageRendaVelIntor,
    kHomePageCourseLead,
    kHomePageFeedback,
    kHomePageLevelTestResult,
    kHomePageAuditionResult,
    kHomePageLevelTest,
    kHomePageApplyAudition,
    kHomePageApplyAI,
    kWithdrawal,
    kNotificationSwith,
    kTeacherCert,
    kRefundCharge,
    kStudyReportList,
    kBusinessLicense,
    kIcp,
    kHelpCenter,
    kUserTeacherPrivacyList,
    kPayOrder,
    kServiceCertificate;

    private static String getBaseUrl() {
        return RendaVelShareUrlSuffix.getBaseUrl(false);
    }

    public String value() {
        // Each call recomputes the string, so changes to device language, app variant, account or
        // configuration show up on the next call.
        switch (this) {
            // Branches are tried in the order customer, training, junior, and the first true check
            // wins; for example an app reporting both customer and junior gets the
            // expectation-plan page. Every branch keeps the same uid=%s&channel=%d slots, so
            // callers format with a String then an int.
            case kOfficialCourseFreeTrialJunior:
                if (AppStatus.getAppHelper().isCustomer()) {
                    return  getBaseUrl() + "/klian/web/dist/m/kid-user/expectation-plan.html?uid=%s&channel=%d";
                }

                if (AppStatus.getAppHelper().isTraining()) {
                    return  getBaseUrl() + "/kid/weldalor-k12-landing/landing/?uid=%s&channel=%d";
                }

                if (AppStatus.getAppHelper().isJunior()) {
                    // Absolute address on a fixed host, independent of the H5 base.
                    return  "https://www.global-site.example/landing/middleware/?uid=%s&channel=%d";
                }

                // Reached when none of the three checks holds, returning the newcomer-benefit page
                // with the same two slots.
                return  getBaseUrl() + "/main/preparation/newcomer-benefit?uid=%s&channel=%d";

            case kFollowRendaVelWeChat:
                return getBaseUrl()+ "/klian/web/dist/mobile/marketing/follow_wechat.html";
            // The only case returning a relative path with no base URL. The path parameter is
            // URL-encoded, and the page address inside it is encoded a second time (%253A rather
            // than %3A), so it survives being decoded once as a query value.
            case kFollowRendaVelWeChat_J:
                return "/weixin/miniprogram?" +
                        "id=YOUR_MINIPROGRAM_ID" +
                        "&path=pages%2Fwebview%3Furl%3Dhttps%253A%252F%252Fmp.weixin.qq.com%252Fs%253F__biz%253DMzUxODI2MjMyNw%253D%253D%2526mid%253D100018007%2526idx%253D2%2526sn%253D1164435fcf41ec71aa8e303a3bbe1f30%2526chksm%253D79891c0f4efe95198b265ac712ba1fc47a20565996b4fa8f98add8e9b4593810085a7fe84b8f";
            case kCheckInRank:
                // Ends in an empty dialogid value; the caller appends the value directly.
                return getBaseUrl()+ "/klian/web/dist/mobile/group/checkin_group_rank.html?dialogid=";
            case kCheckInRating:
                // Format with a String uid then an int h_src; a String given for %d makes
                // String.format throw IllegalFormatConversionException.
                return getBaseUrl()+ "/klian/web/dist/mobile/honor/card/card.html?uid=%s&h_src=%d";
            case kLevelTest:
                // The base comes from the evaluating_address online setting instead of the H5
                // address, and the suffix starts with "&", so the configured address must already
                // carry a query string; a configured ".../test?src=app" becomes
                // ".../test?src=app&uid=%s&level=%d".
                return OnlineConfig.getInstance().getString("evaluating_address")+"&uid=%s&level=%d";
            case kHelpCenter:
                return getBaseUrl() + "/main/info/helpcenter";
            case kCheckInRule:
                return getBaseUrl()+ "/klian/web/share/grouplist.html?cls=group1&type=1";
            case kStarExchange:
                return getBaseUrl()+ "/klian/web/dist/mobile/honor/star/starexchange.html";
            case kCourseRankingList:
                return getBaseUrl()+ "/klian/web/dist/mobile/course/rank/rank.html";
            case kInviteRule:
                // Same pattern as the other language pairs below: the Chinese page when the device
                // language is Chinese, otherwise the page with the _en suffix.
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/bonus/invitation_rule.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/bonus/invitation_rule_en.html";
                }
            case kClassCourseFAQ:
                return getBaseUrl()+ "/klian/web/dist/mobile/course/small_classcourse_FAQ.html";
            case kGroupBuyRule:
                return getBaseUrl()+ "/klian/web/dist/mobile/course/group_buying_rule.html";
            case kSingleClassVacateRule:
                return getBaseUrl()+ "/klian/web/dist/mobile/course/official_single_rules.html";
            case kVacateRule:
                return getBaseUrl()+ "/klian/web/dist/mobile/course/teacher_absent.html";
            case kStudentScoreRule:
                return getBaseUrl()+ "/klian/web/dist/mobile/course/score_rule.html";
            case kCreateLivePrompt:
                return getBaseUrl()+ "/klian/web/dist/mobile/live/create_live_guide.html";
            case kCreateCoursePrompt:
                // Query flags are fixed in the path; the caller adds nothing.
                return getBaseUrl()+ "/main/teacher/course/guideline?disable_back_icon=1&rendavel_fullscreen=1";
            case kBeOfficialTeacherFAQ:
                // Ends in an empty teacherregion value, appended by the caller, like the other
                // teacherregion entries below.
                return getBaseUrl()+ "/klian/web/dist/mobile/course/official_FAQ.html?teacherregion=";
            case kCouponUrl:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/couponRule.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/couponRule_en.html";
                }
            case kRefundRoleUrl:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/dropRule.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/dropRule_en.html";
                }
            case kAskBargain:
                // Two %s slots, uid then kid.
                return getBaseUrl()+ "/klian/web/share/appKanjia.html?uid=%s&kid=%s";
            case kKnowRankingList:
                return getBaseUrl()+ "/klian/web/rendavel/help/rank.html";
            case kJuniorRankingList:
                // One %s slot for the user id.
                return getBaseUrl()+ "/klian/web/dist/mobile/honor/star/starrank.html?uid=%s";
            case kRankingList:
                // Five slots in the order int, int, String, String, int (rsrc, cate, mid, lc,
                // rcate); String.format arguments must follow this order and these types.
                return getBaseUrl()+ "/klian/web/market/rank.html?rsrc=%d&cate=%d&mid=%s&lc=%s&rcate=%d";
            case kKnowTarget:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/goal.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/goal_en.html";
                }
            case kAuditorGuide:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/guideline.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/guideline_en.html";
                }
            case kBusinessCooperationInternal:
                // Absolute address on its own host, unaffected by the H5 base.
                return "https://cooperation-int.example/internation/mobile/cooperation/";
            case kBusinessCooperation:
                return getBaseUrl()+ "/picturebook/app/bd.html";
            case kKnowAboutRoyalty:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/percentage.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/percentage_en.html";
                }
            case kCourseValidate:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/courserule.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/courserule_en.html";
                }
            case kDirectBroadcastingIncomeRole:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/incomerule.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/incomerule_en.html";
                }
            case kKnowHowToWriteLesson:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/coursetem.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/coursetem_en.html";
                }
            case kKnowBadge:
                // Five %s slots (avatar, badge, uname, badgeimg, lang) filled in that order.
                return getBaseUrl()+ "/klian/web/share/sign.html?avatar=%s&badge=%s&uname=%s&badgeimg=%s&lang=%s";
            case kKnowCheckInGroup:
                return getBaseUrl()+ "/klian/web/dist/mobile/group/checkin_group_intro.html";
            case kKnowAboutSalary:
                return getBaseUrl()+ "/main/teacher/salaryrules";
            case kKnowAboutLesson:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/course.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/course_en.html";
                }
            case kKnowAppointment:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/order.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/order_en.html";
                }
            case kRendaVelPromotion:
                return getBaseUrl()+ "/klian/web/market/ad.html";
            case kRendaVelKnownCheckInUrl:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/sign_rtc.html";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/sign_rtc_en.html";
                }
            case kRendaVelToBeTeacherUrl:
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl() + "/klian/web/rendavel/help/rendavel.html";
                } else {
                    return getBaseUrl() + "/klian/web/rendavel/help/rendavel_en.html";
                }
            case kRendaVelHelperUrlEn:
                // Expects an id and a token as the two %s values.
                return getBaseUrl() + "/klian/web/question/fish_help_en.html?id=%s&token=%s";
            // Of the four bonus entries only kBonusUrl takes format slots; the J, T and Singapore
            // variants are complete as returned.
            case kBonusUrl_J:
                return getBaseUrl()+ "/main/activity/referral/poster?position=youhuiquantuijian";
            case kBonusUrl_T:
                return getBaseUrl()+ "/klian/web/dist/teacher/mobile/invite/invite_friend.html";
            case kBonusUrl_Singapore:
                return getBaseUrl()+ "/main/activity/referral/poster?isMath=true&gname=palfishmath-app&entrance=couponshare";
            case kBonusUrl:
                // id=%s then h_src=%d, so the second argument must be an integer type.
                return getBaseUrl()+ "/klian/web/dist/mobile/bonus/bonus.html?id=%s&h_src=%d";
            case kUserAgreement:
                // The path comes from the useragreement key in ConfigStore; when the key is absent
                // the empty default makes the result the bare base URL. kUserPrivacy,
                // kUserTeacherPrivacy and kChildPrivacy below follow the same rule with their own
                // keys.
                return getBaseUrl()+ ConfigStore.INSTANCE.getString("useragreement", "");
            case kYunZhiFuAgreement:
                return getBaseUrl()+ "/main/app/agreementyzf";
            case kYunZhiFuCallback:
                return getBaseUrl()+ "/main/app/agreejump/?type=yzf&isagree=yes";
            case kUserPrivacy:
                return getBaseUrl()+ ConfigStore.INSTANCE.getString("userprivacy", "");
            case kUserTeacherPrivacy:
                return getBaseUrl()+ ConfigStore.INSTANCE.getString("teacherprivacy", "");
            case kChildPrivacy:
                return getBaseUrl()+ ConfigStore.INSTANCE.getString("childprivacy", "");
            case kUserPrivacyList:
                // The math policy list is chosen only when both checks hold: the app is the
                // Singapore math variant and the controller region equals "palfih-global" exactly.
                // Because equals is called on the literal, a null region simply selects the
                // general list.
                if (AppStatus.getAppHelper().isSingaporeMath() && "palfih-global".equals(BaseController.controller().getRegion())) {
                    return getBaseUrl()+ "/main/info/policy/math/list/";
                } else {
                    return getBaseUrl() + "/main/info/policy/list/";
                }
            case kInputExpressAddress:
                // Ends in an empty eid value for the caller to append.
                return getBaseUrl()+ "/klian/web/dist/kid/mobile/market_address/market_address.html?eid=";
            case kMyAddress:
                // uid=%s is the only slot; address=true is fixed.
                return getBaseUrl()+ "/klian/web/dist/kid/mobile/market_address/user_address.html?uid=%s&address=true";
            case kSalaryProtocol:
                return getBaseUrl()+ "/klian/web/dist/m/agreement/bank-agreement.html";
            case kContractorProtocol:
                return getBaseUrl()+ "/klian/web/dist/m/agreement/contractor-agreement.html";
            case kTeacherInfoCollection:
                // Two %s slots, type then language.
                return getBaseUrl()+ "/main/teacher/teacherinfo?type=%s&language=%s";
            case kStudentIdentity:
                return getBaseUrl()+ "/main/info/identify";
            case kStarShoppingUrl:
                return getBaseUrl()+ "/star_store/buy/shopping-list.html";
            case kParentStarShoppingUrl:
                return getBaseUrl()+ "/mall/list.html";
            case kOfficialCourseTeacherRank:
                // Ends in an empty teacherregion value; kTeacherLevelDescription below does the
                // same, with a slash before the query.
                return getBaseUrl()+ "/main/teacher/officialcourse?teacherregion=";
            case kTeacherLevelDescription:
                return getBaseUrl()+ "/main/teacher/leveldescription/?teacherregion=";
            case kTeacherTrainingList:
                // Takes a boolean for %b then an int for %d; %b renders any non-null non-Boolean
                // argument as true, so pass an actual boolean.
                return getBaseUrl()+ "/main/teacher/training?isofficial=%b&teacherregion=%d";
            case kPurchaseList:
                return getBaseUrl()+ "/klian/web/dist/mobile/course/official_buy_record.html";
            case kInviteRecord:
                return getBaseUrl()+ "/klian/web/dist/mobile/bonus/invite_friend.html";
            case kInviteRecord_T:
                return getBaseUrl()+ "/klian/web/dist/mobile/bonus/teacher_invite_friend.html";
            case kTeacherFAQ:
                // Picks standard_cn or standard_en by device language; both end in an empty
                // teacherregion value for the caller.
                if (DeviceUtils.isLanguageChinese()) {
                    return getBaseUrl()+ "/klian/web/rendavel/help/standard_cn.html?teacherregion=";
                } else {
                    return getBaseUrl()+ "/klian/web/rendavel/help/standard_en.html?teacherregion=";
                }
            case kStudyRanking:
                // Unlike most uid slots this one is %d, so the user id must be passed as an
                // integer type.
                return getBaseUrl()+ "/klian/web/dist/m/kid-user/honor-list.html?rendavel_fullscreen=1&uid=%d";
            case kMathUrl:
                return getBaseUrl()+ "/aimath/math-ywno/landingpage-4b5ce/";
            case kStarRule:
                return getBaseUrl() + "/main/info/starrule?inpalfish=1";
            case kAbnormalRecord:
                // Ends in an empty lessonid value for the caller to append, as does
                // kHomePageFeedback.
                return getBaseUrl() + "/rtc/external/report.html?lessonid=";
            case kClassroomGeneralIssue:
                return getBaseUrl()+ "/klian/web/dist/m/teacher/courseware-FAQ.html";
            case kStarExchangeRecord:
                return getBaseUrl() + "/mall/orderlist.html";
            case kStarRecord:
                return getBaseUrl() + "/star_store/star/list.html";
            case kTeacherAddress:
                return getBaseUrl() + "/main/teacher/address/";
            case kGovBackupUrl:
                return getBaseUrl() + "/main/publicrecord/";
            case kGovBackupUrl2:
                return getBaseUrl() + "/main/publicrecord/2";
            case kScheduleRecordList:
                return getBaseUrl() + "/kid/main/record/list/";
            case kCourseInfo:
                return "https://www.global-site.example/mobile/1v1-course-desc/";

            case kHomePageCourseLead:
                return getBaseUrl()+ "/main/info/gotoclass";
            case kHomePageNightStory:
                return getBaseUrl()+ "/main/afterclass/goodnight";
            case kHomePageRendaVelIntor:
                return getBaseUrl()+ "/main/info/introduce";
            case kHomePageFeedback:
                return getBaseUrl()+ "/klian/web/dist/mobile/course/course_feedback.html?lessonid=";
            case kHomePageLevelTestResult:
                // The user id is read from AccountManager when value() is called and concatenated
                // directly, so the string has no format slot; kHomePageLevelTest and
                // kHomePageApplyAudition do the same.
                return getBaseUrl()+ "/main/preparation/grading/result/?uid=" + AccountManager.INSTANCE.getAccount().getUserId();
            case kHomePageAuditionResult:
                // Ends in an empty aid value for the caller to append.
                return getBaseUrl()+ "/klian/web/dist/m/appraisal/evaluation-report.html?aid=";
            case kHomePageLevelTest:
                return getBaseUrl()+ "/main/preparation/grading/test?uid=" + AccountManager.INSTANCE.getAccount().getUserId();
            case kHomePageApplyAudition:
                // The channel value is fixed here, before the appended uid.
                return getBaseUrl()+ "/main/preparation/newcomer-benefit/?channel=11003&uid=" + AccountManager.INSTANCE.getAccount().getUserId();
            case kHomePageApplyAI:
                return getBaseUrl()+ "/klian/web/dist/m/appraisal/appoint-time.html";
            case kWithdrawal:
                return getBaseUrl()+ "/main/parent/withdrawal";
            case kNotificationSwith:
                return getBaseUrl()+ "/main/app/settings";
            case kTeacherCert:
                return getBaseUrl()+ "/main/teacher-public";

            case kRefundCharge:
                return getBaseUrl()+ "/main/contract/refundcharge";
            case kStudyReportList:
                // Both slots are %d, so uid and active are passed as integer types.
                return getBaseUrl() + "/main/afterclass/studyreportlist?uid=%d&active=%d";

            case kIcp:
                return getBaseUrl() + "/main/info/policy/icp";
            case kBusinessLicense:
                return getBaseUrl() + "/main/info/policy/business-license";
            case kUserTeacherPrivacyList:
                return getBaseUrl() + "/main/info/policy/teacherlist";
            case kPayOrder:
                // uid=%s is the caller's format slot.
                return getBaseUrl() + "/main/pay/orderlist/?uid=%s";
            case kServiceCertificate:
                return getBaseUrl() + "/main/teacher/servicecertificate";
            // Reached only by a constant that has no case of its own, which yields an empty string
            // rather than an exception; every constant declared above has a case.
            default:
                return "";
        }
    }
}

/*
 * Collects the app's analytics reporting into static helpers that send each event to several
 * sinks. The label-based methods (reportEvent, reportEventWithIndex, the ad helpers) write a
 * logcat line under one tag, may queue a debug toast, send the event with a "tag" parameter
 * through UmengEventReporter, and then pass it to EventLogger; the share helpers only choose a
 * label from the social channel and delegate to them. The buried-log methods instead build or take
 * a BuriedEvent, wrap an spm string in a one-element Spm array, and hand the event's code and
 * string form to TKLogReporter. The toast flag and toast filter queue are static state shared by
 * every call, and the flag is persisted in preferences.
 */
package com.obvalia.data;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.data.buried.BuriedAutoTrack;
import com.obvalia.data.buried.BuriedClickEvent;
import com.obvalia.data.buried.BuriedCustomEvent;
import com.obvalia.data.buried.BuriedEvent;
import com.obvalia.data.buried.BuriedEventType;
import com.obvalia.data.buried.BuriedExposureEvent;
import com.obvalia.data.buried.BuriedLaunchEvent;
import com.obvalia.data.buried.BuriedOtherEvent;
import com.obvalia.data.buried.BuriedPageEvent;
import com.obvalia.data.buried.BuriedShowEvent;
import com.app.log.LogIndex;
import com.app.log.TKLogReporter;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.DebugLog;
import app.stat.spm.Spm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds only static members; callers use the public string constants as event ids and labels and
 * pass them into the report methods below, which do not check that an id or label belongs to this
 * list.
 */
public class EventReporter {
    /**
     * The two ad event ids are used only by reportADExpoEvent and reportADClickEvent, where each
     * is always paired with a fixed tag_ad_* label instead of a caller-supplied one.
     */
    private static final String EVENT_ID_AD_CLICK = "ad_click";
    private static final String EVENT_ID_AD_EXPO = "ad_expo";
    public static final String kTAgMyClickMyCollection = "我的收藏点击";
    public static final String kEventCheckHomework = "Check_Page";
    public static final String kEventPictureBook = "Main_Page";
    public static final String KTagSendVipClickBubble = "赠送的VIP终身打分气泡点击";
    public static final String KTagAchievementClickShellRank = "排行榜按钮点击";
    public static final String kEventShare = "Share_Event";
    public static final String kEventPictureBookList = "Piclist_Page";
    public static final String kEventPictureBookDetail = "Picbook_Page";
    public static final String kEventNewMainPage = "NewMain_Page";
    public static final String kEventNewPicListPage = "NewPiclist_Page";
    public static final String kEventNewMomentsPage = "Moments_Page";
    public static final String kEventPictureBookExplain = "Learn_Pic";
    public static final String kEventPictureBookRead = "Book_Record";
    public static final String kEventPictureBookListen = "Book_Read";
    public static final String kEventVipBook = "VIP_Pic";
    public static final String kEventVipTopic = "VIP_Album";
    /**
     * Preference key for the debug-toast switch; getShowToastOnReport reads it with a default of
     * false and setShowToastOnReport writes it.
     */
    private static final String TAG_SHOW_TAOST_ON_EVENT = "show_toast_on_report";
    public static final String kEventRecommendPodcastTable = "podcast_recommend";
    public static final String kEventServiceNotify = "servicer_online";
    public static final String kEventStudentNotify = "favourite";
    public static final String kEventPlaylist = "Ears_Playlist";
    public static final String kEventPk = "PK_events";
    public static final String kEventReadUserDetail = "Profile_Page";
    public static final String kEventDiscoverPage = "Discover_Page";
    public static final String kEventSetting = "Set_Page";
    public static final String kEventStudentRankingList = "ranking_list_student";
    public static final String kEventTeacherRankingList = "ranking_list_teacher";
    public static final String kEventTeacherProfile = "teacher_profile";
    public static final String kEventEarsDuring = "Ears_During";
    public static final String kEventExplainList = "Sign_Explain";
    public static final String kEventVIPPage = "VIP_Page";
    public static final String kTagSplashShowPicture = "开屏图片展示";
    public static final String kTagSplashClickPicture = "开屏图片点击";
    public static final String kTagSplashClickSkip = "点击“跳过”";
    public static final String kEventAchievement = "My_Collection";
    public static final String kEventArPhoto = "AR_Photo";
    /**
     * Several label values repeat under different names, for example this one and
     * kTagPictureBookCount, so reports sent with either constant of such a pair carry exactly the
     * same label.
     */
    public static final String kTagAchievementCount = "点击贝壳";
    public static final String kTagAchievementAnimal = "点击成就动物";
    public static final String kTagAchievementClickShowOffCommodity = "点击炫耀一下_成就动物";
    public static final String kTagAchievementShareSuccessCommodity = "分享成功_成就动物";
    public static final String kTagAchievementClickShowOffStudy = "点击炫耀一下_学习记录";
    public static final String kTagAchievementShareSuccessStudy = "分享成功_学习记录";
    public static final String kTagAchievementBuyListEnter = "查看兑换人列表进入";
    public static final String kTagAchievementClickBuyerAchievement = "查看兑换人的成就点击";
    public static final String kTagAchievementCommoditySuccessful = "兑换成功";
    public static final String kTagAchievementCommodityFail = "兑换失败";
    public static final String kTagAchievementClickBuyerInfo = "查看兑换的人点击";
    public static final String kTagClickEmptyFans = "0粉丝去录绘本点击";
    public static final String kTagClickEmptyFollow = "0关注去成长全点击";
    public static final String kTagFirstTopClick = "发现顶部1点击";
    public static final String kTagSecondTopClick = "发现顶部2点击";
    public static final String kTagClickOnPostedMoments = "发布历史点击";
    public static final String kTagClickPostOnMements = "发布我的成长圈点击";
    public static final String kClickPostGrowup = "立即发成长圈动态点击";
    public static final String kTagPostOnMomentsSucc = "发布成长圈成功";
    public static final String kTagRegisterSuccessful = "注册成功";
    public static final String kTagVisitorEnterRegister = "进入注册页面";
    /**
     * Same value as kTagPictureBookRule, and kTagAchievementBoxClick below shares its value with
     * kTagReadClickBox and kTagMainBoxClick, so those labels differ only through the event id they
     * are reported with.
     */
    public static final String kTagAchievementRule = "如何获取贝壳点击";
    public static final String kTagAchievementBoxClick = "完成任务打开宝箱点击";
    public static final String kEventPreview = "PreviewPage";
    public static final String kTagHomeGuideASkip = "新用户引导点击跳过";
    public static final String kTagHomeGuideAction = "新用户引导点L0点击";
    public static final String kTagLevelGuideAction = "新用户引导点录音";
    public static final String kTagLevelGuideSkip = "新用户引导录音跳过";
    /**
     * Same value as kTagMainOpenBox; a label alone does not identify which screen sent it.
     */
    public static final String kTagAchievementOpenBox = "宝箱打开弹窗弹出";
    public static final String kTagPictureBookCount = "点击贝壳";
    public static final String kTagPictureBookMessage = "点击消息";
    public static final String kTagPictureBookAvatar = "点击头像";
    public static final String kTagPictureBookRule = "如何获取贝壳点击";
    public static final String kTagPictureBookLevelAll = "点击LEVEL0-6";
    public static final String kTagPictureBookLevel0 = "点击LEVEL0";
    public static final String kTagPictureBookLevel1 = "点击LEVEL1";
    public static final String kTagPictureBookLevel2 = "点击LEVEL2";
    public static final String kTagPictureBookLevel3 = "点击LEVEL3";
    public static final String kTagPictureBookLevel4 = "点击LEVEL4";
    public static final String kTagPictureBookLevel5 = "点击LEVEL5";
    public static final String kTagPictureBookLevel6 = "点击LEVEL6";
    public static final String kTagPictureBookAchievement = "点击成就奖杯";
    public static final String kTagPictureBookAlbumClick = "听绘本其他专辑点击";
    public static final String kTagPictureBookShare = "绘本详情页点击分享";
    public static final String kTagPictureBookShareSuc = "绘本详情页分享成功";
    public static final String kTagPictureBookProductShare = "作品详情页点击分享";
    public static final String kTagPictureBookProductShareSuc = "作品详情页分享成功";
    public static final String kTagEnterPictureBookPage = "听绘本页面进入";
    public static final String kTagEnterSongsPage = "听英文歌页面进入";
    public static final String kTagEnterLyricPage = "字幕页面进入";
    public static final String kTagEnterReadingNodeFinishPage = "录绘本完成录制";
    /**
     * Contains a %s placeholder, so it is a String.format pattern; if passed to reportEvent
     * unformatted, the placeholder text is reported literally.
     */
    public static final String kTagIntensiveNodeFinishPage = "完成%s";
    public static final String kTagIntensiveFinishPage = "进入学习完成页";
    public static final String kTagPkTotal = "PK竞技场点击";
    public static final String kTagUserLevelClick = "等级标签点击";
    /**
     * Contains a %d placeholder and needs an integer through String.format before reporting, as
     * kTagVipTopicClick does as well.
     */
    public static final String kTagPkClick = "level%dPk点击";
    public static final String kTagPictureBookProductRendavelShareSuc = "作品详情页分享成功-站内";
    public static final String kTagListenPageShare = "听完直接分享";
    public static final String kTagListenPageShareSuc = "听完直接分享成功";
    public static final String kTagReadPageShare = "录完直接去分享";
    public static final String kTagReadPageShareSuc = "录完直接分享成功";
    public static final String kTagProductDetailFollow = "点击关注";
    public static final String kTagProductDetailListen = "点击听绘本";
    public static final String kTagProductDetailSource = "点击绘本来源";
    public static final String kTagProductDetailAvatar = "点击作者头像";
    public static final String kTagProductDetailTextComment = "点文字评论";
    public static final String kTagProductDetailVoiceComment = "点录语音评论";
    public static final String kTagProductDetailReply = "点回复";
    public static final String kTagProductDetailLike = "点赞";
    public static final String kTagProductDetailDeleteOtherComment = "删除他人评论";
    public static final String kTagProductDetailTextCommentSuc = "文字评论成功";
    public static final String kTagProductDetailVoiceCommentSuc = "语音评论成功";
    public static final String kTagProductDetailReplySuc = "回复成功";
    public static final String kTagListenPageRendavelShareSuc = "听完直接分享成功-站内";
    public static final String kTagReadPageRendavelShareSuc = "录完直接分享成功-站内";
    public static final String kTagListenExitfinish = "全部听完退出";
    public static final String kTagListenExitUnfinish = "未听完退出";
    public static final String kTagListenerAgain = "点击再听一次";
    public static final String kTagExchangeSucc = "VIP兑换成功";
    public static final String kTagUserMyPageEnter = "页面进入（自己的）";
    public static final String kTagUserMyFans = "粉丝点击（自己的）";
    public static final String kTagUserMyFollow = "关注的人点击（自己的）";
    public static final String kTagUserMyPraise = "赞点击（自己的）";
    public static final String kTagUserDelete = "删除作品（自己的）";
    public static final String kTagUserAchievement = "点击成就";
    public static final String kTagUserSetting = "点击设置";
    public static final String kTagUserClickVIP = "VIP标识点击";
    public static final String kTagUserFans = "点击粉丝";
    public static final String kTagUserFollow = "点击关注的人";
    public static final String kTagUserLike = "点击关注TA";
    public static final String kTagUserChat = "点击聊天";
    public static final String kTagUserClickAvatar = "点击进入相册";
    public static final String kTagUserClickClass = "点击班级";
    public static final String kTagUserClickBlock = "点击拉黑";
    public static final String kTagUserClickUnblock = "点击取消拉黑";
    public static final String kTagUserClickMore = "点击更多";
    public static final String kTagUserClickReportUser = "点击举报按钮";
    public static final String kTagUserClickSetAlias = "点击设置备注";
    public static final String kTagUserPraise = "点赞";
    public static final String kTagUserReportUserSuccess = "举报成功";
    public static final String kTagDiscoverPageClickItem = "页面广告点击";
    public static final String kTagUserPictureBook = "点击绘本作品";
    public static final String kTagPlaylistEnter = "进入播放列表页面";
    public static final String kTagPlaylistClickCover = "点击进入绘本详情页";
    public static final String kTagPlaylistSwitchMode = "切换播放模式";
    public static final String kTagPlaylistClickItem = "点击绘本横条";
    public static final String kTagPlaylistPause = "暂停播放按钮点击";
    public static final String kTagPlaylistPlay = "开始播放按钮点击";
    public static final String kTagMyClickMyFollowers = "我的粉丝点击";
    public static final String kTagMyClickMyFollowings = "我的关注点击";
    public static final String kTagMyClickMyProduct = "我的作品点击";
    public static final String kTagMyClickPhotos = "相册按钮点击";
    public static final String kTagMyClickSettings = "设置按钮点击";
    public static final String kTagMyClickGeneralQuestion = "常见问题点击";
    public static final String kTagMyClickFeedBack = "用户反馈点击";
    public static final String kTagMyClickWX = "关注伴鱼少儿点击";
    public static final String kTagMyClickShare = "推荐给好友点击";
    public static final String kTagMyClickAudioScore = "语音打分点击";
    public static final String kTagUserMePKMistakeClick = "我的错题本点击";
    public static final String kTagUserMeReadReportClick = "我的阅读报告点击";
    public static final String kTagMyVipClick = "会员中心点击";
    public static final String kTagSetName = "用户名点击";
    public static final String kTagSetAvatar = "头像点击";
    public static final String kTagSetBirthday = "生日点击";
    public static final String kTagSetShare = "分享给好友点击";
    public static final String kTagSetRate = "去评价点击";
    public static final String kTagSetLogout = "退出登录点击";
    public static final String kTagSetFeedback = "用户反馈点击";
    public static final String kTagClassSearch = "点击搜索班级按钮";
    public static final String kTagClassSend = "点击发送按钮";
    public static final String kTagClassCreateSuc = "班级创建成功";
    public static final String kTagClassInviteSuc = "创建成功页面-邀请发送成功";
    public static final String kTagClassAssignSuc = "布置作业成功";
    public static final String kTagVipPaySucc = "VIP支付成功";
    public static final String kTagVipConfirmPay = "确认支付299";
    public static final String kTagVipUnlock = "开通VIP解锁讲解";
    public static final String kTagClickVipByVip = "购买VIP后的用户页面进入";
    public static final String kTagVipPrompt = "开通会员贝壳翻倍点击";
    public static final String kTagVipClick = "VIP点击";
    /**
     * Several constants, including kTagPageEnter, kTagCheckEnter, kTagSPEnter and
     * kTagVipBookEnter, hold this same value, so they are told apart only by the event id sent
     * alongside.
     */
    public static final String kTagVipPageEnter = "页面进入";
    public static final String kTagVipLogoClick = "vip的logo点击";
    public static final String kTagJoinClassClick = "加入班级点击";
    public static final String kTagAssignHomeworkClick = "满20人送红花弹框的马上布置作业点击";
    public static final String kTagShareSucc = "分享成功";
    public static final String kTagReadClickBox = "完成任务打开宝箱点击";
    public static final String kTagMainBoxClick = "完成任务打开宝箱点击";
    public static final String kTagMainOpenBox = "宝箱打开弹窗弹出";
    public static final String kTagCommodityBoxGuideVip = "开宝箱后升级VIP点击";
    public static final String kTagClickLockBook = "绘本封面点击";
    public static final String kTagReadBoxOpen = "宝箱打开弹窗弹窗";
    public static final String kTagReadScoreDialogPopup = "打分确认弹框弹出";
    public static final String kTagReadScoreDialogConfirm = "打分确认弹框确定";
    public static final String kTagServicerOnlineNotify = "老师上线通知展示";
    public static final String kTagServicerPodcastNotify = "播客推送展示";
    public static final String kTagClickHomeNotice = "提醒消息点击";
    public static final String kTagClickSearchVerifyClass = "搜索公里学校老师班级点击";
    public static final String kTagClickRoute2Ad = "完成页点击升级VIP获纠音特权按钮";
    public static final String kTagClickRouteAd = "完成也点击申请免费外教纠音课大按钮";
    public static final String kClickScholarship = "奖学金入口点击";
    public static final String kClickProfileScholarShip = "奖学金icon点击";
    public static final String kTagClickScholarship = "奖学金提现点击";
    public static final String kClickHomeCheckIn = "海精灵点击";
    public static final String kFreshClickHomeCheckIn = "新用户海精灵点击";
    public static final String kClickHomeSong = "童谣点击";
    public static final String kClickHomeMoments = "成长圈点击";
    public static final String kClickHomePicturebook = "绘本馆点击";
    public static final String kClickHomeEnglishEars = "磨耳朵点击";
    public static final String kClickHomeDiscovery = "发现点击";
    public static final String kClickHomeSearch = "搜索点击";
    public static final String kTagClickTeacherAvator = "听绘本+结束页外教头像点击";
    public static final String kEventPerusal = "Intensive_Reading";
    public static final String kTagListAll = "全部";
    public static final String kTagListUnread = "未听";
    public static final String kTagListUnrecorded = "未录";
    public static final String kTagListClickListen = "点击听绘本";
    public static final String kTagListClickRead = "点击读绘本";
    public static final String kTagPerusalUnlock = "家长解锁次数";
    public static final String kTagSignUnlockClick = "签到解锁点击";
    public static final String kTagListNextPage = "加载下一页";
    public static final String kTagLookUpDictionary = "翻译功能使用";
    public static final String kTagBreakThroughClick = "闯关赛点击";
    public static final String kTagPlayTranslation = "英音美音播放点击";
    public static final String kTagPreviewFinished = "完成预习";
    public static final String kTagBGuideClickBook = "B测试新手引导跳过点击";
    public static final String kTagBGuideSkip = "B测试新手引导封面点击";
    public static final String kTagMomentClickStartStudy = "点击马上学习";
    public static final String kTagMomentClickGoOnStudy = "点击继续学习";
    public static final String kTagMomentClickRestaertStudy = "点击重新学习";
    public static final String kEventCourse = "RendaVel_Kids";
    public static final String kTagCoursePageEnter = "看到按钮-进入页面";
    public static final String kTagClassAdvertClick = "广告位点击";
    public static final String kTagApplyLearn = "申请试听广告点击";
    public static final String kTagClickExchange = "兑换点击";
    public static final String kTagClickBtnExchange = "立即兑换点击";
    public static final String kTagClickConfirmExchange = "兑换框确认点击";
    public static final String kTagClickCancelExchange = "兑换框取消点击";
    public static final String kTagClickHomeworkAddManager = "作业页面立即设置管理员点击";
    public static final String kTagClickSettingAddManager = "设置页面设置管理员点击";
    public static final String kTagClickReadPictureBook = "我要录绘本点击";
    public static final String kTagPlay = "点击播放声音";
    public static final String kTagPause = "点击暂停声音";
    public static final String kTagRecordRepeat = "点击重录";
    public static final String kTagAchievementBuyWithPiece = "碎片未齐兑换动物";
    public static final String kTagAchievementBuyWithFullPiece = "碎片攒齐兑换动物";
    public static final String kTagReadRecordFinish = "完成录音按钮点击";
    public static final String kTagInviterShow = "邀请码识别弹出";
    public static final String kTagConfirmInviter = "确认邀请关系";
    public static final String kTagCancelInviter = "取消邀请关系";
    public static final String kTagVipClickUpgrade = "专辑页立即升级支付点击";
    public static final String kTagClassClickSearchResult = "点击搜索结果";
    public static final String kTagClassApplyJoin = "申请加入班级";


    public static final String kTagClassDetailEnter = "班级详情页-页面进入";
    public static final String kTagClassDetailInvite = "班级详情页-点击邀请同学";
    public static final String kTagEnterInviteTeacher = "加入学校班级页面进入";
    public static final String kTagClickInviteTeacher = "班级首页加入学校班级按钮点击";
    public static final String kTagClickJoinClass = "新加入班级点击";
    public static final String kTagClickInputClassCode = "输入班级邀请码点击";
    public static final String kTagConfirmInviteTeacher = "加入学校班级确认加入点击";
    public static final String kTagWxInviteTeacher = "微信邀请老师建班分享成功";
    public static final String kClickSendShellPacket = "发送贝壳红包点击";
    public static final String kSendShellPacket = "发送贝壳红包";
    public static final String kEnterShellPacketDetail = "领取详情页面进入";
    public static final String kOpenShellPacket = "开红包点击";
    public static final String kSendShellPacketSucc = "发送贝壳红包成功";
    public static final String kOpenShellPacketSucc = "发红包成功";
    public static final String kClickUserGrowup = "查看成长圈动态";
    public static final String kTagClickOpenExplainList = "听讲解点击";
    public static final String kTagEnterExplainList = "听讲解页面进入";
    public static final String kEventShellPacket = "Shell_Packet";
    public static final String kEventShellPopup = "Shell_Popup";

    /**
     * Private share-click labels, read only by onRendaVelShareClickAnalytics and
     * shareClickAnalytics, which pick one per social channel.
     */
    private static final String kTagWeldalorShare = "点击伴鱼分享";
    private static final String kTagWxShare = "点击微信分享";
    private static final String kTagQqShare = "点击qq分享";
    private static final String kTagWeiboShare = "点击微博分享";
    private static final String kTagWxCircleShare = "点击朋友圈分享";

    /**
     * Private share-success labels, the counterparts of the click labels above, read only by
     * onRendaVelShareSucAnalytics and shareSuccessAnalytics.
     */
    private static final String kTagWeldalorShareSuc = "伴鱼分享成功";
    private static final String kTagWxShareSuc = "微信分享成功";
    private static final String kTagQqShareSuc = "qq分享成功";
    private static final String kTagWeiboShareSuc = "微博分享成功";
    private static final String kTagWxCircleShareSuc = "朋友圈分享成功";
    public static final String kQrLoginSucc = "扫码登录成功";

    public static final String kTagHomeSearch = "点击搜索";
    public static final String kTagHomeSearchExist = "进入后有搜索";
    public static final String kTagHomeSearchExt = "退出搜索";

    public static final String kEventMy = "Me_Page";
    public static final String kEventLogin = "Login_Page";
    public static final String kEventProductDetail = "Detail_Page";
    /**
     * Logcat tag used by every Log.i call in this class, so all reported events can be filtered
     * together in the log.
     */
    private static final String kTag = "um_report";


    public static final String kOrderList = "order_list";
    public static final String kTagOrderListMediaPlay = "点击录音播放";
    public static final String kTagOrderListSeekTo = "拖动录音";

    public static final String kEventGroupServicer = "group_servicer";
    public static final String kEventGroupCustomer = "group_customer";
    public static final String kEventMessageTab = "Msg_List";
    public static final String kEventMessageChat = "Msg_Chat";
    public static final String kEventCheckIn = "Clock_Act";

    public static final String kEventClassDiscover = "Class_Hot";
    public static final String kEventClass = "Class_Event";
    public static final String kTagClickExplain = "名师讲解点击";

    public static final String kTagRecommendRecord = "推荐读书";
    /**
     * Holds the same value as kTagRecommendRecord, so the two constants produce identical reports.
     */
    public static final String kTagRecommendListen = "推荐读书";
    public static final String kEventRejectedExecutionException = "RejectedExecutionException";

    public static final String kEventPodcastCommentServicer = "podcast_comment_servicer";
    public static final String kEventPodcastCommentCustomer = "podcast_comment_customer";

    public static final String kTagClassHomeworkCompleteness = "进入页面-作业完成情况";
    public static final String kTagClassHistoryHomework = "进入页面-历史作业";
    public static final String kTagClassFinishHomework = "班内完成一次作业";
    public static final String kTagClassMyClassCheckHomework = "检查作业";

    public static final String kTagChatTextMsgSuc = "文字消息发送成功";
    public static final String kTagChatPicMsgSuc = "照片发送成功";
    public static final String kTagChatVoiceMsgSuc = "语音消息发送成功";

    public static final String kTagTrailNoticeClick = "有课1小时前引导条点击";
    public static final String kTagNoticeBannerShow = "提醒消息条出现";
    public static final String kTagWxNoticeClick = "微信提醒点击";
    public static final String kTagLevelUpgradeConfirmClick = "小红花升级弹框立即查看点击";

    public static final String kTagDailyRewardAlertOut = "签到弹框弹出";
    public static final String kTagDailyRewardGetSucc = "签到成功";

    public static final String kTagMeClickInvite = "送好友VIP点击";

    public static final String kEventSplash = "Splash_Event";

    public static final String kEventQQLogin = "点击QQ登陆";
    public static final String kEventWXLogin = "点击微信登陆";
    public static final String kTagClickVIPBook = "VIP书籍点击";

    public static final String kTagBottomPayClick = "吸底支付按钮点击";
    public static final String kTagTopPayClick = "特惠支付按钮点击";
    public static final String kTagVerifyCodeNextStep = "验证码下一步";
    public static final String kTagPhoneNumNextStep = "手机号下一步";
    public static final String kTagClickVipPrompt = "VIP终身打分点击";
    public static final String kTagClickFinishNextLession = "点击继续学习下一本";
    public static final String kTagClickFinishOpenBox = "点击炫耀一下开宝箱";

    public static final String kTagClickExchangePrompt = "引导兑换弹框马上点击";
    public static final String kTagPageEnter = "页面进入";
    public static final String kTagClickFreeTrail = "有试听课广告位点击";
    public static final String kTagVipUpgradeDlgShow = "付费升级弹框出现";
    public static final String kTagVipUpgradeDlgClick = "付费升级弹框支付按钮点击";
    public static final String kTagShowVipToBeExpireDlg = "会员卡即将过期弹框出现";
    public static final String kTagClickVIpToBeExpireDlg = "会员卡即将过期弹框点击";
    public static final String kTagShowVipExpiredDlg = "会员卡已经过期弹框出现";
    public static final String kTagClickVipExpiredDlg = "会员卡已经过期弹框点击";

    public static final String kTagShowVipFreeTrail = "退出试听课弹框出现";
    public static final String kTagClickVipFreeTrail = "退出试听课弹框马上领取点击";
    public static final String kTagCloseVipFreeTrail = "退出试听课弹框关闭";

    public static final String kTagCLickFreeVIPBanner = "0元享受VIP广告位点击";
    public static final String kTagClickRenew = "补差价升级终身会员点击";

    public static final String kTagPhoneInvite = "邀请老师";
    public static final String kTagPhoneLater = "下次再说";
    public static final String kTagPlayListOpen = "列表点击";

    public static final String kTagFishClick = "首页鱼点击";
    public static final String kTagClickDiver = "潜水员点击";

    public static final String kTagGroupProfileFromHot = "群详情进入_热门群推荐";
    public static final String kTagGroupProfileFromSearch = "群详情进入_搜索结果";

    public static final String kTagStartMute = "消息免打扰开启";

    public static final String kTagStartGroupSearchPage = "群搜索界面进入";
    public static final String kTagStartGroupSearch = "点击搜索按钮";
    public static final String kTagClickToApplyGroup = "点击申请加入";
    public static final String kTagUserClickNavMore = "点击...";

    public static final String kTagDailyTaskShow = "打卡引导弹框出现";
    public static final String kTagDailyTaskClick = "打卡引导弹框立即参加点击";
    public static final String kTagContinuousSignClick = "连续打卡点击";

    public static final String kTagClickVipUpgrade = "立即升级支付点击";
    public static final String kTagClickUpgradeToForever = "立即升级终身会员点击";

    public static final String kTagShowCommodityWithAward = "点击炫耀一下（奖100贝壳）_成就动物";
    public static final String kTagMessageAt = "成功@某人";

    public static final String kTagCouponIconClick = "优惠券icon点击";
    public static final String kTagCouponToUser = "弹框优惠券使用点击";
    public static final String kTagCouponClose = "弹框优惠券关闭";

    public static final String kTagNewPayCenterPayClick = "中间确认支付点击(新)";
    public static final String kTagNewPayBottomPayClick = "底部画出显示的确认支付点击";
    public static final String kTagLoginTeacher = "点击老师登陆";
    public static final String kTagLoginStudent = "学生登陆点击";
    public static final String kTagLoginStudentSuc = "学生登陆成功";
    public static final String kTagLoginTeacherSuc = "老师登陆成功";
    public static final String kTagLoginClickRegister = "注册点击";
    public static final String kTagClickLogin = "首页点击登陆";
    public static final String kTagClickRegister = "首页点击注册";
    public static final String kTagClickTrial = "首页点击试用一下";
    public static final String kTagForgotPassword = "点击忘记密码";

    public static final String kTagHomeSearchUserClick = "搜索结果-点击用户";
    public static final String kTagHomeSearchBookClick = "搜索结果-点击绘本";

    public static final String kEventSpotlightRendavel = "Spotlight_Rendavel";
    public static final String kEventVisitor = "Visitor_Version";
    public static final String kInviteFreeVipActivityClick = "邀请码弹框0元终身VIP点击按钮";
    public static final String kInviteFreeVipActivityShow = "邀请码弹框0元终身VIP出现";
    public static final String kTagAchievementClickBuyList = "查看成就获得点击";
    public static final String kTagApplyAfterRecord = "快让妈妈申请试听点击";
    public static final String kTagArShareCircle = "分享朋友圈点击";
    public static final String kTagArShareFriends = "分享好友点击";
    public static final String kTagBelowBannerClick = "banner下立即续费/升级点击";
    public static final String kTagChangeToAutoPlayOrigin = "切换到自动播放原声";
    public static final String kTagChangeToManuPlayOrigin = "切换到手动播放原声";
    public static final String kTagCheckAwardClick = "奖励五朵小红花";
    public static final String kTagCheckCheckClick = "去检查点击";
    public static final String kTagCheckEnter = "页面进入";
    public static final String kTagCheckListenClick = "绘本听筒点击";
    public static final String kTagCheckoutJobCommodity = "切到职业成就TAB";
    public static final String kTagCheckoutOceamCommodity = "切到海洋成就TAB";
    public static final String kTagClassDiscoverCreate = "创建班级-点击";
    public static final String kTagClassDiscoverHotClick = "热门班级-点击";
    public static final String kTagClassDiscoverInviteTeacher = "进班奖贝壳 按钮点击";
    public static final String kTagClassDiscoverSearch = "搜索班级-点击";
    public static final String kTagClassDismiss = "确定解散班级";
    public static final String kTagClassHomeInvite = "邀请老师点击";
    public static final String kTagClassRankAvatarClick = "TAB排行榜-03点用户头像";
    public static final String kTagClassRankClick = "班级排行榜点击";
    public static final String kTagClassRankEnter = "TAB排行榜-01点击进入";
    public static final String kTagClassRankTotalClick = "TAB排行榜-02点总排行榜";
    public static final String kTagClassTabCheckHomework = "TAB作业-05检查作业";
    public static final String kTagClassTabRank = "TAB排行榜-04周排行";
    public static final String kTagClassTabViewStudent = "TAB作业-05看同学作业";
    public static final String kTagClassUpgrade = "确定升级群为班级";
    public static final String kTagClassWorkAssignClick = "TAB作业-03点击布置作业";
    public static final String kTagClassWorkEnter = "TAB作业-01点击进入";
    public static final String kTagClassWorkRecord = "TAB作业-02点击录绘本";
    public static final String kTagClickApplyAuthClass = "TAB标签下申请立即申请认证点击";
    public static final String kTagClickAr = "ar拍照点击";
    public static final String kTagClickBanner = "广告位点击";
    public static final String kTagClickBox = "宝箱点击";
    public static final String kTagClickDifficulty = "难度标签点击";
    public static final String kTagClickDiscountCommodity = "特价成就点击";
    public static final String kTagClickEnterWxGroup = "进微信群点击";
    public static final String kTagClickExplainMore = "查看更多点击";
    public static final String kTagClickFlower = "小红花点击";
    public static final String kTagClickFreeBookVip = "读绘本免费章节后的立即升级VIP点击";
    public static final String kTagClickFreeVip = "0元享终身VIP点击";
    public static final String kTagClickFreshGuideIKnow = "新手引导我知道了点击";
    public static final String kTagClickGuideIKnow = "新手引导我知道了点击";
    public static final String kTagClickJobCommodity = "职业成就点击";
    public static final String kTagClickMeCourse = "我的外教课点击";
    public static final String kTagClickOceanCommodity = "海洋成就点击";
    public static final String kTagClickOpenedBox = "打开宝箱后点击";
    public static final String kTagClickPk = "PK点击";
    public static final String kTagClickReadBookGetShell = "读书赚贝壳点击";
    public static final String kTagClickReadRule = "阅读难度点击";
    public static final String kTagClickReadingRank = "录绘本勤奋榜点击";
    public static final String kTagClickRecommendPodcast = "点击精选播客（点击精选播客这条消息）";
    public static final String kTagClickRecommendPodcastMessage = "点击精选播客内播客卡片";
    public static final String kTagClickRecordAfterAutoStop = "自动停止后点击重录";
    public static final String kTagClickRecordBtnManul = "手动点击录音";
    public static final String kTagClickServicerOnlineNotify = "老师上线通知点击";
    public static final String kTagClickServicerPodcastNotify = "播客推送点击";
    public static final String kTagClickShareBox = "分享开宝箱";
    public static final String kTagClickVipAlbum = "VIP专辑点击";
    public static final String kTagClickVipBanner = "会员卡卡面点击";
    public static final String kTagClickVipCoupon = "有VIP优惠券广告位点击";
    public static final String kTagCloseParentControl = "加入班级家长认证关闭";
    public static final String kTagCollectionClick = "我的收藏点击";
    public static final String kTagCommentWindowClickCancle = "好评弹框点击吐槽";
    public static final String kTagCommentWindowClickConfirm = "好评弹框点击给五星";
    public static final String kTagCommentWindowPopup = "好评弹框弹出";
    public static final String kTagCourseClick = "点击按钮";
    public static final String kTagDetailClickAvatar = "点击其他人头像";
    public static final String kTagDetailClickBook = "点击绘本封面";
    public static final String kTagDetailClickExplain = "讲解按钮-点击";
    public static final String kTagDetailClickExplainerName = "点击讲解者名字";
    public static final String kTagDetailClickListen = "点击听绘本";
    public static final String kTagDetailClickName = "点击朗读者名字";
    public static final String kTagDetailClickNewList = "最新发布TAB点击";
    public static final String kTagDetailClickOthersBook = "点击其他人作品";
    public static final String kTagDetailClickPraise = "给其他人点赞";
    public static final String kTagDetailClickRead = "录绘本点击";
    public static final String kTagDetailClickVIP = "VIP标识点击";
    public static final String kTagDetailClickVipDLShare = "点击读VIP弹框的分享好友";
    public static final String kTagDetailClickVipDLVip = "点击读VIP弹框的升级VIP";
    public static final String kTagDetailClickVipUpgrade = "vip绘本升级vip按钮点击";
    public static final String kTagDetailEnterHasExplain = "讲解按钮-进入页面";
    public static final String kTagDetailNextPage = "加载更多用户配音";
    public static final String kTagDetailUnlockDialogpop = "解锁讲解版弹出";
    public static final String kTagDetailUnlockShareClick = "分享按钮点击";
    public static final String kTagDetailUnlockSuccess = "解锁成功";
    public static final String kTagEnterArPhoto = "AR拍照页面进入";
    public static final String kTagExchangeDiscountCommodity = "特价成就兑换成功";
    public static final String kTagForeverTabClick = "终身卡价格点击";
    public static final String kTagForeverTabConfirm = "终身卡确认支付点击";
    public static final String kTagFreeReadingDlgCancel = "试读结束弹框取消";
    public static final String kTagFreeReadingDlgConfrim = "试读结束弹框开通会员点击";
    public static final String kTagFreeReadingDlgShow = "试读结束弹框出现";
    public static final String kTagFreeVipBookEndPageShare = "VIP绘本第四页分享给好友按钮点击";
    public static final String kTagFreeVipBookEndPageUpgrade = "VIP绘本第四页直接升级VIP点击";
    public static final String kTagFreshVipCouponClose = "新人VIP优惠券弹框关闭点击";
    public static final String kTagFreshVipCouponConfirm = "新人VIP优惠券弹框立即使用点击";
    public static final String kTagGoToExchangePage = "查看我的成就";
    public static final String kTagHomepageBoxClick = "海精灵点击";
    public static final String kTagHomepageBoxClickCheckedIn = "已打过卡提示弹出";
    public static final String kTagHomepageBoxClickUnChecked = "打卡页面弹出";
    public static final String kTagInviteStudentClick = "不满20人弹框的邀请同学点击";
    public static final String kTagLandingClickProduct = "优秀作品点击";
    public static final String kTagLandingClickQQLogin = "启动页qq登陆点击";
    public static final String kTagLandingClickWXLogin = "启动页微信登陆点击";
    public static final String kTagListenClickCourse = "听绘本尾页-点击广告位";
    public static final String kTagMainPageClickCollectIconNoPlaying = "未播放时磨耳朵按钮点击";
    public static final String kTagMainPageClickCollectIconPlaying = "正在播放时磨耳朵按钮点击";
    public static final String kTagMessageClickAddToNote = "点击“添加到笔记”";
    public static final String kTagMessageClickClass = "点击右上角-班级按钮";
    public static final String kTagMessageClickComment = "点击消息提醒";
    public static final String kTagMessageClickCreateGroup = "点击创建群";
    public static final String kTagMessageClickMore = "点击\"+\"号";
    public static final String kTagMessageClickRendavelOfficial = "点击官方账号-伴鱼绘本君";
    public static final String kTagMessageClickPodcastComment = "点击【播客评论】";
    public static final String kTagMessageClickSearch = "点击搜索";
    public static final String kTagMessageClickSearchGroup = "点击搜索群";
    public static final String kTagMessageClickSearchResult = "点击搜索结果";
    public static final String kTagMessageClickTransfer = "点击“转账”";
    public static final String kTagMessageClickTranslate = "点击翻译";
    public static final String kTagMessageCopy = "复制消息";
    public static final String kTagMessageCreateGroupSuccess = "创建群成功";
    public static final String kTagMessageLongClickAvatarAt = "长按头像";
    public static final String kTagMessageLongClickMessageAt = "长按消息后@某人";
    public static final String kTagMessageTopSuccess = "置顶成功";
    public static final String kTagMessageTransferSuccess = "转账成功";
    public static final String kTagMomentClickComment = "评论点击";
    public static final String kTagMomentClickFollow = "+关注点击";
    public static final String kTagMomentClickPraise = "点赞点击";
    public static final String kTagMomentClickShare = "转发";
    public static final String kTagMomentCommentSucc = "评论成功";
    public static final String kTagMomentOpenBoxOnPerusal = "首页打开宝箱";
    public static final String kTagMomentsListEnter = "页面进入";
    public static final String kTagNextPage = "向后翻页";
    public static final String kTagOpenParentControl = "加入班级家长认证开启";
    public static final String kTagPhoneNumberConfirm = "确定";
    public static final String kTagPlayerEnter = "播放页面进入";
    public static final String kTagPlaylistDelete = "确定删除绘本";
    public static final String kTagPodcastCommentClickComment = "点击评论提醒";
    public static final String kTagPrePage = "向前翻页";
    public static final String kTagProductItemPlayClick = "播放按钮点击";
    public static final String kTagPublishAfterShareSuccess = "录制完成分享并发布成功";
    public static final String kTagPublishShareCircle = "录完分享朋友圈";
    public static final String kTagPublishShareFriends = "录完分享微信好友";
    public static final String kTagReadClickAudioScore = "语音打分按钮点击";
    public static final String kTagReadExitUnPublish = "未发布退出";
    public static final String kTagReadPlayRecord = "播放自己声音按钮点击";
    public static final String kTagReadPublish = "发布按钮点击";
    public static final String kTagReadPublishSuc = "发布成功";
    public static final String kTagReadRecord = "点击录音按钮";
    public static final String kTagReadRecordShortToast = "录音太短提示弹出";
    public static final String kTagReadReplayRecording = "重听完成作品按钮点击";
    public static final String kTagRecordAutoStop = "自动停止";
    public static final String kTagRecordClickCourse = "录绘本尾页-点击广告位";
    public static final String kTagSPClickAvatar = "点击头像";
    public static final String kTagSPClickCover = "点击作品大图";
    public static final String kTagSPClickInstruction = "点击右上说明";
    public static final String kTagSPConfirmEnter = "确定报名点击";
    public static final String kTagSPEnter = "页面进入";
    public static final String kTagSPEnterFromBanner = "进入页面-从大图";
    public static final String kTagSPEnterFromCard = "进入页面-从后台卡片";
    public static final String kTagSPEnterSP = "我也要上高手秀点击";
    public static final String kTagSPSelectProduct = "选我的作品报名";
    public static final String kTagSPShareProduct = "分享我的作品成功";
    public static final String kTagSaveArPhoto = "保存相册";
    public static final String kTagServenRankClick = "7日榜点击";
    public static final String kTagShare = "点击分享";
    public static final String kTagShareAfterPay = "购买后分享点击";
    public static final String kTagShareAfterRecordSuccess = "录制完成分享成功";
    public static final String kTagShareSinaAfterRecordSuccess = "录制完成分享微博成功";
    public static final String kTagShareToOthers = "分享给外部渠道";
    public static final String kTagShareToRendavelFriend = "分享给伴鱼好友";
    public static final String kTagShareUnlock = "分享解锁点击";
    public static final String kTagShareUnlockClose = "分享弹框关闭点击";
    public static final String kTagShareUnlockSucc = "分享解锁成功";
    public static final String kTagSongsAlbumClick = "听英文歌其他专辑点击";
    public static final String kTagStartRecordAfterGuide = "有引导后点击开始录音";
    public static final String kTagStopRecordAfterGuide = "有引导后点击停止录音";
    public static final String kTagStudentSetFavouriteOnMeNotify = "学生关注通知展示";
    public static final String kTagSubmitContestWorksSuccess = "成功提交参赛作品";
    public static final String kTagTakeArPhotoSucc = "拍照成功";
    public static final String kTagTeacherProfileDragAudioProgress = "上课录音拖动";
    public static final String kTagTeacherRankingListClickShare = "分享按钮点击";
    public static final String kTagTotalRankClick = "总榜点击";
    public static final String kTagTurnPageAuto = "切换成自动动翻页";
    public static final String kTagTurnPageManu = "切换成手动翻页";
    public static final String kTagUpgradeToForeverSucc = "立即升级终身会员成功";
    public static final String kTagVIPPromptPayDlgConfirm = "VIP购买失败弹框参加返学费点击";
    public static final String kTagVipBookAll = "全部";
    public static final String kTagVipBookCoverClick = "点击绘本封面";
    public static final String kTagVipBookEnter = "页面进入";
    public static final String kTagVipBookEntryClick = "VIP绘本点击";
    public static final String kTagVipBookListenClick = "点击听绘本按钮";
    public static final String kTagVipBookRecordClick = "点击录绘本按钮";
    public static final String kTagVipBookUnlisten = "未听";
    public static final String kTagVipBookUnrecord = "未录";
    public static final String kTagVipProfileInviteClick = "赠送21天VIP给好友按钮点击";
    public static final String kTagVipPromptPayDlgCancel = "VIP购买失败弹框含泪放弃点击";
    public static final String kTagVipPromptPayDlgShow = "VIP购买失败弹框出现";
    /**
     * Contains a %d placeholder, so callers format it with the topic number before reporting.
     */
    public static final String kTagVipTopicClick = "专辑%d点击";
    public static final String kTagVipTopicEnter = "页面进入";
    public static final String kTagVisitorAchievementAnimal = "成就页点击海洋宝贝";
    public static final String kTagVisitorAchievementCommodity = "成就页点击兑换";
    public static final String kTagVisitorDetailListen = "绘本详情页点击听绘本";
    public static final String kTagVisitorDetailPictureBook = "绘本详情页点击他人作品";
    public static final String kTagVisitorDetailPraise = "绘本详情页点赞";
    public static final String kTagVisitorDetailRecord = "绘本详情页点击录绘本";
    public static final String kTagVisitorHomeAchievement = "主页点击成就";
    public static final String kTagVisitorHomeAvatar = "主页点击头像";
    public static final String kTagVisitorHomeCount = "主页点击贝壳";
    public static final String kTagVisitorHomeMsg = "主页点击消息";
    public static final String kTagVisitorListListen = "绘本列表页点击听绘本";
    public static final String kTagVisitorListRecord = "绘本列表页点击录绘本";
    public static final String kTagVisitorRegisterSuc = "注册成功";
    public static final String kTagVisitorUserChat = "用户详情页点私信";
    public static final String kTagVisitorUserFollow = "用户详情页点关注";
    public static final String kTagVisitorUserPraise = "用户详情页点赞";
    public static final String kTagYearTabClick = "一年会员卡价格点击";
    public static final String kTagYearTabConfirm = "一年会员卡确认支付点击";

    /**
     * Scratch parameter map shared by reportEvent, reportEventWithIndex and reportEventValue; each
     * clears it before filling it, so it holds at most the single "tag" entry of the latest call,
     * and the map handed to UmengEventReporter is the same instance the next call overwrites.
     */
    private static final HashMap<String, String> sMap = new HashMap<>();

    /**
     * Initialised from preferences when the class loads, so a toggle saved by setShowToastOnReport
     * takes effect on the next process start without any call.
     */
    private static boolean showToastOnReport = getShowToastOnReport();
    /**
     * Created lazily by setShowToastOnReport, addFilter or tryToastEvent, whichever runs first, so
     * it may be null until one of them runs.
     */
    private static ToastEventQueue toastEventHelper;
    private static IReportEvent sIReportEvent;

    /**
     * Updates the in-memory flag first so tryToastEvent sees the change at once, then resets the
     * filters and persists the value.
     */
    public static void setShowToastOnReport(boolean show) {
        showToastOnReport = show;
        if (toastEventHelper == null) {
            toastEventHelper = new ToastEventQueue();
        }

        // Every toggle, on or off, drops all filters added through addFilter, so filters must be
        // added again after this call.
        toastEventHelper.clearFilter();

        // Stored under the same key the static initialiser reads, keeping the flag across
        // restarts.
        PreferenceUtils.putBoolean(TAG_SHOW_TAOST_ON_EVENT, showToastOnReport);
    }

    /**
     * Returns false when the key was never written, so toasts start disabled on a fresh install.
     */
    public static boolean getShowToastOnReport() {
        return PreferenceUtils.getBoolean(TAG_SHOW_TAOST_ON_EVENT, false);
    }

    /**
     * Works even while toasts are disabled because the queue is created here if needed, but a
     * later setShowToastOnReport call clears whatever was added, so add filters after toggling.
     */
    public static void addFilter(String tags) {
        if (toastEventHelper == null) {
            toastEventHelper = new ToastEventQueue();
        }

        toastEventHelper.addFilter(tags);
    }

    /**
     * Returns at once when the flag is off, so no queue is created and nothing is queued;
     * otherwise the event id and display text go to the queue.
     */
    private static void tryToastEvent(String event, String tag) {
        if (!showToastOnReport) {
            return;
        }

        if (toastEventHelper == null) {
            toastEventHelper = new ToastEventQueue();
        }

        toastEventHelper.putToastEvent(event, tag);
    }

    /**
     * Builds the display text for an event with parameters and returns it even when toasts are
     * off, because the callers also use it as the logcat message.
     */
    private static String tryToastEvent(String event, String tag, Map<String, String> map) {
        // With a null or empty map the text is just the tag, e.g. tag "x" with no map gives "x".
        if (map == null || map.size() == 0) {
            tryToastEvent(event, tag);
            return tag;
        }

        // Each entry is added as a new line "key : value" after the tag, in the map's iteration
        // order; tag "x" with {"id"="7"} yields "x\nid : 7".
        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        // Uses a raw iterator and casts each key and value to String, which holds for the
        // Map<String, String> this method takes.
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String val = (String) entry.getValue();
            sb.append("\n" + key + " : " + val);
        }

        // The same string goes to the toast queue and back to the caller, so the logcat line and
        // the toast show identical text.
        tryToastEvent(event, sb.toString());
        return sb.toString();
    }

    /**
     * RendaVel share reports always use the app-wide context and a fixed private tag, so callers
     * supply only the event id.
     */
    public static void onRendaVelShareClickAnalytics(String event) {
        EventReporter.reportEvent(AppContextHolder.getContext(), event, kTagWeldalorShare);
    }
    /**
     * Same fixed label as the overload above, but routed through reportEventWithIndex so the
     * LogIndex reaches EventLogger.
     */
    public static void onRendaVelShareClickAnalytics(String event, LogIndex logIndex) {
        EventReporter.reportEventWithIndex(AppContextHolder.getContext(), event, kTagWeldalorShare, logIndex);
    }
    /**
     * Reports the fixed private success label with the application context; only the event id
     * comes from the caller.
     */
    public static void onRendaVelShareSucAnalytics(String event) {
        EventReporter.reportEvent(AppContextHolder.getContext(), event, kTagWeldalorShareSuc);
    }
    /**
     * Success variant that also forwards a LogIndex to EventLogger through reportEventWithIndex.
     */
    public static void onRendaVelShareSucAnalytics(String event, LogIndex logIndex) {
        EventReporter.reportEventWithIndex(AppContextHolder.getContext(), event, kTagWeldalorShareSuc, logIndex);
    }

    /**
     * Maps the channel to its click label and reports through reportEvent with the application
     * context; constant.equals(socialType) makes a null or unlisted channel match no branch, so
     * nothing is reported at all. For example kQQ with kEventShare reports event "Share_Event"
     * with the QQ click label.
     */
    public static void shareClickAnalytics(SocialConfig.SocialType socialType, String event) {
        if (SocialConfig.SocialType.kWeiXin.equals(socialType)) {
            EventReporter.reportEvent(AppContextHolder.getContext(), event, kTagWxShare);
        } else if (SocialConfig.SocialType.kWeiXinCircle.equals(socialType)) {
            EventReporter.reportEvent(AppContextHolder.getContext(), event, kTagWxCircleShare);
        } else if (SocialConfig.SocialType.kQQ.equals(socialType)) {
            EventReporter.reportEvent(AppContextHolder.getContext(), event, kTagQqShare);
        } else if (SocialConfig.SocialType.kSina.equals(socialType)) {
            EventReporter.reportEvent(AppContextHolder.getContext(), event, kTagWeiboShare);
        }
    }

    /**
     * Same channel-to-label mapping as the overload above, but each branch uses
     * reportEventWithIndex so EventLogger also receives the LogIndex.
     */
    public static void shareClickAnalytics(SocialConfig.SocialType socialType, String event, LogIndex logIndex) {
        if (SocialConfig.SocialType.kWeiXin.equals(socialType)) {
            EventReporter.reportEventWithIndex(AppContextHolder.getContext(), event, kTagWxShare, logIndex);
        } else if (SocialConfig.SocialType.kWeiXinCircle.equals(socialType)) {
            EventReporter.reportEventWithIndex(AppContextHolder.getContext(), event, kTagWxCircleShare, logIndex);
        } else if (SocialConfig.SocialType.kQQ.equals(socialType)) {
            EventReporter.reportEventWithIndex(AppContextHolder.getContext(), event, kTagQqShare, logIndex);
        } else if (SocialConfig.SocialType.kSina.equals(socialType)) {
            EventReporter.reportEventWithIndex(AppContextHolder.getContext(), event, kTagWeiboShare, logIndex);
        }
    }

    /**
     * Maps the channel to its success label; a null or unlisted channel again reports nothing.
     */
    public static void shareSuccessAnalytics(SocialConfig.SocialType socialType, String event) {
        if (SocialConfig.SocialType.kWeiXin.equals(socialType)) {
            EventReporter.reportEvent(AppContextHolder.getContext(), event, kTagWxShareSuc);
        } else if (SocialConfig.SocialType.kWeiXinCircle.equals(socialType)) {
            EventReporter.reportEvent(AppContextHolder.getContext(), event, kTagWxCircleShareSuc);
        } else if (SocialConfig.SocialType.kQQ.equals(socialType)) {
            EventReporter.reportEvent(AppContextHolder.getContext(), event, kTagQqShareSuc);
        } else if (SocialConfig.SocialType.kSina.equals(socialType)) {
            EventReporter.reportEvent(AppContextHolder.getContext(), event, kTagWeiboShareSuc);
        }
    }

    /**
     * Success mapping with a LogIndex; the four branches must stay in step with the other three
     * share helpers so that each channel keeps matching click and success labels.
     */
    public static void shareSuccessAnalytics(SocialConfig.SocialType socialType, String event, LogIndex logIndex) {
        if (SocialConfig.SocialType.kWeiXin.equals(socialType)) {
            EventReporter.reportEventWithIndex(AppContextHolder.getContext(), event, kTagWxShareSuc, logIndex);
        } else if (SocialConfig.SocialType.kWeiXinCircle.equals(socialType)) {
            EventReporter.reportEventWithIndex(AppContextHolder.getContext(), event, kTagWxCircleShareSuc, logIndex);
        } else if (SocialConfig.SocialType.kQQ.equals(socialType)) {
            EventReporter.reportEventWithIndex(AppContextHolder.getContext(), event, kTagQqShareSuc, logIndex);
        } else if (SocialConfig.SocialType.kSina.equals(socialType)) {
            EventReporter.reportEventWithIndex(AppContextHolder.getContext(), event, kTagWeiboShareSuc, logIndex);
        }
    }

    /**
     * A null context returns before anything happens, so the event is not logged, toasted or sent
     * to either reporter.
     */
    public static void reportADExpoEvent(Context context, Map<String, String> map) {
        if (context == null) {
            return;
        }

        // The label is always the fixed "tag_ad_expo"; the caller's map is folded into the logged
        // text, e.g. {"id"="7"} logs "ad_expo--tag_ad_expo\nid : 7".
        Log.i(kTag, EVENT_ID_AD_EXPO + "--" + EventReporter.tryToastEvent(EVENT_ID_AD_EXPO, "tag_ad_expo", map));

        // A null map counts as size zero, so the parameter map below holds only the tag entry.
        int size = 0;
        if (map != null) {
            size = map.size();
        }

        // Capacity is the caller's entry count plus one for the tag entry.
        Map<String, String> params = new HashMap<>(size + 1);
        // The tag entry is put before putAll, so a "tag" key in the caller's map replaces
        // "tag_ad_expo" in what UmengEventReporter receives.
        params.put("tag", "tag_ad_expo");
        if (size > 0) {
            params.putAll(map);
        }
        // UmengEventReporter always gets the application context, not the caller's context.
        UmengEventReporter.onEvent(context.getApplicationContext(), EVENT_ID_AD_EXPO, params);

        // EventLogger gets the caller's original map, not the merged params, with the label passed
        // separately, so a caller "tag" key does not override the label there.
        EventLogger.onEvent(EVENT_ID_AD_EXPO, "tag_ad_expo", map);
    }

    /**
     * Same pipeline as reportADExpoEvent with the click id and "tag_ad_click": null context
     * returns early, the map is folded into the log text, then Umeng gets tag plus entries and
     * EventLogger gets the raw map.
     */
    public static void reportADClickEvent(Context context, Map<String, String> map) {
        if (context == null) {
            return;
        }

        Log.i(kTag, EVENT_ID_AD_CLICK + "--" + EventReporter.tryToastEvent(EVENT_ID_AD_CLICK, "tag_ad_click", map));
        int size = 0;
        if (map != null) {
            size = map.size();
        }

        Map<String, String> params = new HashMap<>(size + 1);
        // As with exposure events, putAll after this put lets a caller's "tag" entry replace the
        // fixed label in the Umeng parameters only.
        params.put("tag", "tag_ad_click");
        if (size > 0) {
            params.putAll(map);
        }
        UmengEventReporter.onEvent(context.getApplicationContext(), EVENT_ID_AD_CLICK, params);

        EventLogger.onEvent(EVENT_ID_AD_CLICK, "tag_ad_click", map);
    }

    /**
     * Forwards the type code and data string to TKLogReporter unchanged; nothing here logs, toasts
     * or checks the arguments.
     */
    public static void reportBuriedForBirdge(int type, String data) {
        TKLogReporter.reportBuriedForBirdge(type, data);
    }

    /**
     * Simplest label report: logcat line, optional toast, Umeng event with one "tag" parameter,
     * then EventLogger with no parameter map.
     */
    public static void reportEvent(Context context, String event, String label) {
        if (context == null) {
            return;
        }

        // An empty or null label sends only the bare event id to Umeng and returns, so there is no
        // logcat line, no toast and no EventLogger entry.
        if (TextUtils.isEmpty(label)) {
            UmengEventReporter.onEvent(context.getApplicationContext(), event);
            return;
        }

        Log.i(kTag, event + "--" + label);
        tryToastEvent(event, label);
        // Reuses the shared scratch map, cleared first so a tag from an earlier call can never
        // leak into this one.
        sMap.clear();
        sMap.put("tag", label);
        UmengEventReporter.onEvent(context.getApplicationContext(), event, sMap);

        // The cast on null picks the Map<String, String> overload of EventLogger.onEvent.
        EventLogger.onEvent(event, label, (Map<String, String>)null);
    }

    /**
     * Accepts values of any type and reports their toString forms as parameters.
     */
    public static void reportEvent(Context context, String event, String label, Map<String, ?> map) {
        // Keeps only entries with a non-empty key and a non-null value, converted with toString;
        // {"count"=3, ""="x", "n"=null} becomes {"count"="3"}.
        Map<String, String> chinaData = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                    chinaData.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }

        // The context check comes after the conversion, so a null context still builds chinaData
        // but then returns without reporting anything.
        if (context == null) {
            return;
        }

        // As in the other label methods, an empty label sends the bare event id only, and the
        // converted parameters are dropped.
        if (TextUtils.isEmpty(label)) {
            UmengEventReporter.onEvent(context.getApplicationContext(), event);
            return;
        }

        // Logs the filtered map in the same "key : value" lines the toast shows.
        Log.i(kTag, event + "--" + EventReporter.tryToastEvent(event, label, chinaData));
        int size = chinaData.size();
        Map<String, String> params = new HashMap<>(size + 1);
        // The caller's entries are added after "tag", so a "tag" key in the input map replaces the
        // label in the Umeng parameters.
        params.put("tag", label);
        if (size > 0) {
            params.putAll(chinaData);
        }
        UmengEventReporter.onEvent(context.getApplicationContext(), event, params);

        // EventLogger receives the filtered, stringified map, never the raw input.
        EventLogger.onEvent(event, label, chinaData);
    }

    /**
     * Map variant that also passes a LogIndex to EventLogger; unlike the Map<String, ?>
     * reportEvent, entries are not filtered, so empty keys or null values are passed on as given.
     */
    public static void reportEventWithIndex(Context context, String event, String label, Map<String, String> map, LogIndex logIndex) {
        if (context == null) {
            return;
        }

        // An empty label sends only the bare event id, and the LogIndex is not used.
        if (TextUtils.isEmpty(label)) {
            UmengEventReporter.onEvent(context.getApplicationContext(), event);
            return;
        }

        Log.i(kTag, event + "--" + EventReporter.tryToastEvent(event, label, map));

        int size = 0;
        if (map != null) {
            size = map.size();
        }

        Map<String, String> params = new HashMap<>(size + 1);
        // Same ordering as the other map methods: a caller "tag" key overrides the label in the
        // Umeng parameters.
        params.put("tag", label);
        if (size > 0) {
            params.putAll(map);
        }
        UmengEventReporter.onEvent(context.getApplicationContext(), event, params);

        // The LogIndex is the only difference from the non-indexed path; EventLogger receives the
        // caller's map unmerged.
        EventLogger.onEvent(event, label, map, logIndex);
    }

    /**
     * Mirrors the three-argument reportEvent, sharing the scratch map in the same way, and differs
     * only by handing the LogIndex to EventLogger.
     */
    public static void reportEventWithIndex(Context context, String event, String label, LogIndex logIndex) {
        if (context == null) {
            return;
        }

        // With an empty label the event goes to Umeng bare, and EventLogger, the only consumer of
        // the LogIndex, is skipped.
        if (TextUtils.isEmpty(label)) {
            UmengEventReporter.onEvent(context.getApplicationContext(), event);
            return;
        }

        Log.i(kTag, event + "--" + label);
        tryToastEvent(event, label);
        sMap.clear();
        sMap.put("tag", label);
        UmengEventReporter.onEvent(context.getApplicationContext(), event, sMap);

        EventLogger.onEvent(event, label, logIndex);
    }

    /**
     * Uses the application context held by AppContextHolder, so it can be called where no Context
     * is at hand.
     */
    public static void reportEvent(String event, String label) {
        reportEvent(AppContextHolder.getContext(), event, label);
    }

    /**
     * Indexed counterpart of the context-free reportEvent, using the same held application
     * context.
     */
    public static void reportEventWithIndex(String event, String label, LogIndex logIndex) {
        reportEventWithIndex(AppContextHolder.getContext(), event, label, logIndex);
    }

    /**
     * Sends the event with an empty parameter map and a numeric value; clearing the shared map
     * first keeps a leftover "tag" from an earlier call out of it. There is no logcat line, toast
     * or EventLogger call here.
     */
    public static void reportEventValue(Context context, String event, int value) {
        sMap.clear();
        UmengEventReporter.onEventValue(context.getApplicationContext(), event, sMap, value);
    }


    public static interface IReportEvent {

    }

    public static void setIReportEvent(IReportEvent iReportEvent) {
    }

    /**
     * Wraps one spm string in a new Spm; no checks are made on the string.
     */
    public static Spm getSpmInfo(String spm) {
        Spm spm1 = new Spm();
        spm1.setSpm(spm);
        return spm1;
    }

    /**
     * Always returns an array of exactly one Spm holding the given string, which is the form every
     * TKLogReporter call in this class expects.
     */
    public static Spm[] getSpmListInfo(String spm) {
        Spm[] spmsPar = new Spm[1];
        spmsPar[0] = new Spm();
        spmsPar[0].setSpm(spm);
        return spmsPar;
    }

    /**
     *
     * @param isDelayed 是否延迟上报
     * @param className 附加的spm
     */
    public static void reportBuriedLog(Context context, boolean isDelayed, int eventType, String eventId, String className) {
        // Page source stays "" unless the context resolves to an Activity, in which case its local
        // class name is used; only show and click events read it.
        String className1 = "";
        if (context != null) {
            // The lookup is done for every event type, even those that never use the page source.
            Activity activity = DataUtils.getActivityFromContext(context);
            if (activity != null) {
                className1 = activity.getLocalClassName();
            }
        }

        // Maps the numeric type to a BuriedEvent subclass: 1 show, 2 click, 3 launch, 4 exposure,
        // 5 page, 7 other; every other value, including 6, becomes a custom event that keeps the
        // raw number.
        BuriedEvent event;
        switch (eventType) {
            case 1://展示
            {
                BuriedShowEvent showEvent = new BuriedShowEvent();
                // Show events are marked NATIVE and carry both the seconds-based source id and the
                // activity name taken above.
                showEvent.setPageType("NATIVE");
                // The source id comes from the wall clock in whole seconds, so events built within
                // the same second share an id.
                showEvent.setPageSourceID(System.currentTimeMillis() / 1000);
                showEvent.setPageSource(className1);
                event = showEvent;
            }
                break;
            case 2://点击
            {
                BuriedClickEvent clickEvent = new BuriedClickEvent();
                clickEvent.setPageType("NATIVE");
                // Click events get the same page type and seconds-based source id as show events,
                // so a clock of 12,345 ms gives a source id of 12.
                clickEvent.setPageSourceID(System.currentTimeMillis() / 1000);
                clickEvent.setPageSource(className1);
                event = clickEvent;
            }
                break;
            case 3://启动
            {
                // Launch, exposure, page and other events are created with no page fields set
                // here.
                event = new BuriedLaunchEvent();
            }
                break;
            case 4: {//曝光
                event = new BuriedExposureEvent();
            }
                break;
            case 5://页面
            {
                event = new BuriedPageEvent();
            }
                break;
            case 7: {//其它
                event = new BuriedOtherEvent();
            }
                break;
            default:
            {
                // The raw eventType is stored on the custom event, so the type code reported later
                // is whatever the caller passed, for example 6 or 42.
                BuriedCustomEvent customEvent = new BuriedCustomEvent();
                customEvent.setEventType(eventType);
                event = customEvent;
            }
                break;
        }

        // The className parameter is not a class name here; it becomes the single spm attached to
        // the event.
        Spm[] spms = EventReporter.getSpmListInfo(className);
        // eventId travels as the label argument, and the delayed flag passes through unchanged to
        // TKLogReporter.
        EventReporter.reportCustomBuried(isDelayed, event, eventId, spms);
    }

    /**
     * 上报一个手动触发的的自定义行为日志
     * @param isDelayed 是否延迟上报
     * @param event 自定义的事件
     * @param spms 附加的spm
     */
    public static void reportEventBuried(boolean isDelayed, BuriedEvent event, Spm[] spms) {
        // A null event is only noted in the debug log and dropped, so nothing reaches
        // TKLogReporter.
        if (null == event) {
            DebugLog.d("report event is null");
            return;
        }


        // Reports the event's own type code as a manual point, with no label and the event's
        // toString as the payload.
        TKLogReporter.reportCustomBuried(isDelayed, event.getEventType().getCode(), BuriedAutoTrack.MANUALPOINT.getCode(), null, event.toString(), spms);
    }

    /**
     * 上报一个手动触发的自定义行为日志
     * @param isDelayed 是否延迟上报
     * @param spm
     * @param event 自定义的事件
     */
    public static void reportEventBuried(boolean isDelayed, String spm, BuriedEvent event) {
        // Convenience form that turns one spm string into the single-element array the main
        // overload expects.
        Spm[] spms = EventReporter.getSpmListInfo(spm);

        EventReporter.reportEventBuried(isDelayed, event, spms);
    }

    /**
     * Same as the manual-point overload except the caller's eventType takes the place of the
     * MANUALPOINT code.
     */
    public static void reportEventBuried(boolean isDelayed, BuriedEvent event, int eventType, Spm[] spms) {
        if (null == event) {
            DebugLog.d("report event is null");
            return;
        }

        // The label is always null, so any label must already be inside the event's string form.
        TKLogReporter.reportCustomBuried(isDelayed, event.getEventType().getCode(), eventType, null, event.toString(), spms);
    }


    /**
     * 上报一个手动打入的自定义行为日志
     * @param isDelayed
     * @param type
     * @param eventType
     */
    @Deprecated
    public static void reportCustomBuried(boolean isDelayed, BuriedEventType type, String eventType) {
        // Forwards with null spms, so no spm is attached.
        reportCustomBuried(isDelayed, type, eventType, null);
    }

    public static void reportCustomBuried(boolean isDelayed, BuriedEventType type, String eventType, Spm[] spms) {
        DebugLog.d("report custom buried log isdelayed: " + isDelayed);
        // Only CLICK, SHOW and LAUNCH produce an event object, which is used solely for its string
        // payload; any other type reports an empty payload.
        BuriedEvent event = null;
        if (type == BuriedEventType.CLICK) {
            event = new BuriedClickEvent();
        } else if (type == BuriedEventType.SHOW) {
            event = new BuriedShowEvent();
        } else if (type == BuriedEventType.LAUNCH) {
            event = new BuriedLaunchEvent();
        }

        // The type code comes from the type argument, not from the event built above, and
        // eventType travels as the label.
        TKLogReporter.reportCustomBuried(isDelayed, type.getCode(), BuriedAutoTrack.MANUALPOINT.getCode(), eventType, null == event ? "" : event.toString(), spms);
    }

    @Deprecated
    public static void reportCustomBuried(boolean isDelayed, BuriedEvent event, String eventType) {
        // Forwards with null spms; the event's own type code is used and eventType goes as the
        // label.
        TKLogReporter.reportCustomBuried(isDelayed, event.getEventType().getCode(), BuriedAutoTrack.MANUALPOINT.getCode(), eventType, event.toString(), null);
    }

    /**
     *
     * @param isDelayed
     * @param event  自定义的行为数据日志
     * @param eventType 自定义的事件名称
     * @param spms 附加的spm
     */
    public static void reportCustomBuried(boolean isDelayed, BuriedEvent event, String eventType, Spm[] spms) {
        DebugLog.d("report custom buried log isdelayed: " + isDelayed);
        // Main manual-point path: the event supplies the type code and payload, eventType is the
        // label, and spms are passed as given.
        TKLogReporter.reportCustomBuried(isDelayed, event.getEventType().getCode(), BuriedAutoTrack.MANUALPOINT.getCode(), eventType, event.toString(), spms);
    }

    /**
     * 上报一个手动触发的自定义事件日志
     * @param isDelayed
     * @param spm
     * @param event
     * @param eventType
     */
    public static void reportCustomBuried(boolean isDelayed, String spm, BuriedEvent event, String eventType) {
        DebugLog.d("report custom buried log isdelayed: " + isDelayed);
        // Turns the spm string into a one-element array and then delegates to the overload that
        // takes an Spm array.
        Spm[] spms = EventReporter.getSpmListInfo(spm);

        EventReporter.reportCustomBuried(isDelayed, event, eventType, spms);
    }

    /**
     * Lets the caller choose the tracking type code directly instead of MANUALPOINT, with label
     * and spms passed through unchanged.
     */
    public static void reportCustomBuried(boolean isDelayed, BuriedEvent event, int buriedType, String label, Spm[] spms) {
        DebugLog.d("report custom buried log isdelayed: " + isDelayed);
        TKLogReporter.reportCustomBuried(isDelayed, event.getEventType().getCode(), buriedType, label, event.toString(), spms);
    }


}

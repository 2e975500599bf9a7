/*
 * Holds the app's route path constants on one singleton object and turns route strings into
 * navigation. openUrl sends strings beginning with "http" to openWebPage, which stores the URL as
 * the "url" param of OPEN_WEB_PAGE and calls openUrl again. For other strings, getRoute fills
 * ":name" segments or adds query pairs from the params, and the result is logged and offered to
 * RouterManager. If RouterManager does not open it, getPostCard builds an ARouter Postcard and
 * navigates it; a BaseServiceProvider target has its startService result returned. canRoute runs
 * the same two lookups without navigating. The params JsonMap given by a caller is changed in
 * place: query keys and "url" are written into it.
 */
package app.router

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.obvalia.router.Router as RouterManager
import com.obvalia.talk.baseservice.service.BaseServiceProvider
import java.net.URLEncoder
import java.util.Locale

/**
 * 页面跳转统一管理类
 */
object PageRouter {
    /**
     * A plain path like this has no ":name" segment, so getRoute appends every param passed to
     * openUrl with it to the query string. ARouter takes the first path segment, here "pay", as
     * the route group unless canRoute is given another.
     */
    const val SERVICE_PAY_WE_CHAT = "/pay/service/wechat/entry"

    /**
     * 页面跳转类型,选择优惠类型
     */
    const val SERVICE_COUPON_SELECT = "/pay/service/coupon/select"
    /**
     * getRoute fills the ":book_id" segment from a params key "book_id". placeholderIndex counts
     * an underscore as part of the name, so a key "book" does not match here and goes to the query
     * instead.
     */
    const val READ_PIC_BOOK_PRODUCT = "/picturebook/product/record/:book_id"

    const val CLASSROOM_PLAYBACK = "/classroom/playback"
    const val TALK_INIT_APPLICATION_INIT = "/app_common/application/init"

    const val SERVICE_COUPON_GAIN = "/pay/service/coupon/gain"

    /**
     * 解析优惠码
     */
    const val SERVICE_COUPON_PARSE = "/pay/service/coupon/parse"

    /**
     * 优惠码兑换界面
     */
    const val PAY_COUPON_ACTIVITY_EXCHANGE = "/pay/coupon/activity/exchange"

    const val SERVICE_COUPON_DIALOG = "/pay/sercive/coupon/dialog"

    /**
     * 页面跳转类型,我的优惠码
     */
    const val PAY_COUPON_FRAGMENT_MYCOUPON_AVAILABLE = "/pay/coupon/fragment/mycoupon/available"
    /**
     * 页面跳转类型,已失效优惠码
     */
    const val PAY_COUPON_FRAGMENT_MYCOUPON_OVERDUE = "/pay/coupon/fragment/mycoupon/overdue"
    /**
     * 页面跳转类型,已使用优惠码
     */
    const val PAY_COUPON_FRAGMENT_MYCOUPON_USED = "/pay/coupon/fragment/mycoupon/used"
    /**
     * 页面跳转类型,
     * 点击优惠码
     */
    const val PAY_COUPON_SELECT = "/pay/coupon/select"
    const val PAY_COUPON_FRAGMENT_MYCOUPON_COURSE = "/pay/coupon/fragment/mycoupon/course"
    const val PAY_COUPON_FRAGMENT_MYCOUPON = "/pay/coupon/fragment/mycoupon"
    /**
     * 页面跳转类型,
     * 我的优惠码界面
     */
    const val PAY_COUPON_MYCOUPON = "/pay/coupon/mycoupon"


    const val COURSE_ACTIVITY_DRAW_BACK = "/course/activity/drawback"
    /**
     * Each of the four placeholders is replaced only when params holds exactly that key. With
     * courseid=3 and coursename=x and no description keys, getRoute yields
     * "/reserve/appointment/1/freetrial/3/x/:chinesedesc/:foreigndesc", and the last two segments
     * stay literal.
     */
    const val RESERVE_OFFICIAL_COURSE_FREE_TRIAL = "/reserve/appointment/1/freetrial/:courseid/:coursename/:chinesedesc/:foreigndesc"
    const val COURSE_PREVIEW = "/courseware/view"
    const val PREVIEW_ACTIVITY_PLAY = "/preview/activtiy/play"
    /**
     * 生成分享海报
     */
    const val ADVERTISE_SERVICE_GET_POSTER = "/advertise/service/getposter"
    /**
     * 添加官方微信
     */
    const val ADVERTISE_SERVICE_ADD_OFFICIAL_WECHAT = "/advertise/service/official/wechat"
    /**
     * 课程进度提醒
     */
    const val ADVERTISE_SERVICE_CLASS_PROGRESS = "/advertise/service/class/progress"
    /**
     * 课程打卡进度等提醒
     */
    const val ADVERTISE_SERVICE_CLASS_PROGRESS_WEB = "/advertise/service/class/progress/web"
    /**
     * 课程打卡进度等提醒
     * 独立打卡
     */
    const val ADVERTISE_SERVICE_CLASS_PROGRESS_WEB_PUNCH = "/advertise/service/class/progress/web/punch"
    /**
     * 每周课程机会奖励提醒
     */
    const val ADVERTISE_SERVICE_CLASS_GIFT_WEEKLY = "/advertise/service/class/gift/weekly"
    const val SERVICE_OPEN_ACTIVITY = "/app_common/service/open/activity"
    const val SERVICE_SHOW_CLASS_ROOM_STAR = "/junior_afterclass/service/show_class_room_star"

    /**
     * 分享
     */
    const val SERVICE_SHARE = "/app_common/service/share"
    /**
     * 直播
     */
    const val SERVICE_DIRECT_BROADCATING = "/livecast/service/live"

    const val SERVICE_PICTURE = "/image_select/service/picture/operation"

    /**
     * 课程
     */
    const val SERVICE_COURSE = "/course/service/course"

    const val TALK_PROFILE_STUDENT = "/profile/activity/student"
    const val TALK_PROFILE_TEACHER = "/profile/activity/teacher"
    const val TALK_TRADE_UPDATE_PURCHASE_INFO = "/course/service/update/purchase/info"

    /**
     * 推送
     */
    const val SERVICE_PUSH = "/app_common/service/push"

    /**
     * 老师状态
     */
    const val SERVICE_TEACHER_STATUS = "/teacher_home/service/teacher/status"

    /**
     * 搜索
     */
    const val SERVICE_SEARCH = "/search/service"

    const val SEARCH_COMBINE = "/search/combine"

    const val SEARCH_LIVE = "/search/livecast"

    const val SEARCH_GROUP = "/search/group"

    const val SERVICE_TALK_SERVICER_PROFILE_SOURCE = "/profile/service/servicer/profile/source"

    /**
     * 个人资料
     */
    const val SERVICE_PROFILE = "/app_common/service/profile"

    const val SERVICE_TEACHER_DISTRIBUTE = "/distribute/service/listener"
    const val SERVICE_MOMENT = "/moments/service/moment"

    const val NOTE_SERVICE = "/note/service/data"

    const val NOTE_PROFILE = "/note/fragment/profile"

    const val NOTE_LIST = "/note/activity/list"

    const val NOTE_DETAIL = "/note/activity/detail"

    /**
     * 页面跳转类型,跳转至预览页面
     */
    const val OPEN_PREVIEW_PAGE = "/preview/listen/:id"

    /**
     * With params type=2, getRoute turns this into "/course/group/2" and leaves no "type" pair in
     * the query, because a key that fills a placeholder is not appended.
     */
    const val OPEN_COURSE_GROUP_PAGE = "/course/group/:type"
    /**
     * 页面跳转类型,跳转跳转课程类型
     */
    const val OPEN_COURSE_CATEGORY_PAGE = "/course/cate/:id"
    /**
     * 页面跳转类型,课程
     */
    const val OPEN_COURSE_DETAIL_PAGE = "/course/:type/:id"
    const val LAND_PREVIEW_ACTIVITY_PLAY = "/preview/activtiy/play/land"
    const val OPEN_CARTOON_VIDEO_ALBUM_PAGE = "/video/list/:album_id"

    /**
     * 页面跳转类型,小屋页面
     */
    const val OPEN_CABIN_HOMEPAGE = "/cottage/home"

    /**
     * 页面跳转类型,单点直播页面
     */
    const val OPEN_LIVE_DETAIL = "/live/:id"

    /**
     * 页面跳转类型,分组直播页面
     */
    const val OPEN_LIVE_CATEGORY = "/live/category/:id"

    /**
     * 页面跳转类型,进入课程页面
     */
    const val ENTER_ONLINE_CLASS = "/classroom/enter/:lessonid/:coursetype"

    /**
     * 页面跳转类型,进入课程页面
     */
    const val ENTER_ONLINE_CLASS_NEW = "/onlineclass/enter/:lessonid"

    const val MEDIA_OPEN_VIDEO = "/media/video/play"

    const val MEDIA_OPEN_VIDEO_FRAGMENT = "/media/video/play/fragment"

    const val OPEN_RECORD_PAGE = "/recordingclass/enter"

    /**
     * 页面跳转类型,课程预习
     */
    const val OPEN_PREPARE_PAGE= "/prepareclass/enter"

    /**
     * 页面跳转类型,跳转至动态详情
     */
    const val OPEN_MOMENT_DETAIL = "/podcast/:id"

    /**
     * 页面跳转类型,跳转至动态大厅
     */
    const val OPEN_MOMENT_HALL = "/podcast/all"

    const val OPEN_TIPS_VIDEO_PAGE = "/tipsvideo/enter"

    const val OPEN_ABNORMAL_RECORD_LIST = "/abnormalrecord/list"

    /**
     * 页面跳转类型,打开我关注的界面
     */
    const val OPEN_MY_FOLLOWED_LIST = "/fans/myfollowed"

    /**
     * 页面跳转类型,打开我的听众的界面
     */
    const val OPEN_MY_FOLLOWER_LIST = "/fans/myfollowers"


    /**
     * 页面跳转类型,跳转至资料中心
     */
    const val OPEN_USER_INFO = "/userinfo/:cate"

    /**
     * Keys are matched case-sensitively by indexOf, so a params key "lessonId" does not fill
     * ":lessonid". It is appended to the query as "lessonId=..." instead.
     */
    const val START_NEW_APPEAL = "/abnormalrecord/appeal/:lessonid/:replace"

    const val SERVICE_CLASSROOM_BUILDER = "/classroom/service/classroom/builder"

    // 页面路由串

    /**
     * 页面跳转类型,跳转系统相片选择界面
     */
    const val IMAGE_SELECT_MEDIA_ACTIVITY_SELECT_PICTURE = "/image_select/activity/select/picture"
    const val REPORT_STUDENT = "/report/activity/student"
    /**
     * 页面跳转类型,跳转系统相关的大图查看
     */
    const val IMAGE_SELECT_MEDIA_ACTIVITY_SHOW_BIG_PICTURE = "/image_select/activity/show/big"

    /**
     * 页面跳转类型,跳转系统相片选择界面
     */
    const val IMAGE_SELECT_MEDIA_FRAGMENT_SELECT_PICTURE = "/image_select/fragment/select/picture"

    const val TALK_TPR_ACTIVITY_TRP_LIST = "/tpr/activity/list"

    /**
     * 页面跳转类型,跳转系统相关的大图查看
     */
    const val IMAGE_SELECT_MEDIA_FRAGMENT_SHOW_BIG_PICTURE = "/image_select/fragment/show/big"

    const val WALLET_ACTIVITY_EDIT_SALARY_ACCOUNT = "/wallet/salary/account/edit"

    const val WALLET_ACTIVITY_VIEW_SALARY_ACCOUNT = "/wallet/salary/account/view"

    const val WALLET_ACTIVITY_EDIT_SALARY_SELECT_ACCOUNT_PLATFORM = "/wallet/salary/account/selectplatform"

    const val WALLET_ACTIVITY_EDIT_SALARY_SELECT_ACCOUNT_LOCATION = "/wallet/salary/account/selectlocation"

    /**
     * 页面跳转类型,银行账号
     */
    const val WALLET_FRAGMENT_EDIT_BANK_ACCOUNT = "/wallet/salary/account/edit/bank"

    const val TALK_TPR_ACTIVITY_TPR_DETAIL = "/tpr/activity/detail"
    /**
     * 页面跳转类型,airwallex账号
     */
    const val WALLET_FRAGMENT_EDIT_AIRWALLEX_ACCOUNT = "/wallet/salary/account/edit/airwallex"

    const val WALLET_FRAGMENT_EDIT_PAYONNER_ACCOUNT = "/wallet/salary/account/edit/payonner"

    const val TALK_TPR_FRAGMENT_TPR_LIST = "/tpr/fragment/list"
    /**
     * 页面跳转类型,银行账号
     */
    const val WALLET_FRAGMENT_VIEW_BANK_ACCOUNT = "/wallet/salary/account/view/bank"

    /**
     * 页面跳转类型,airwallex
     */
    const val WALLET_FRAGMENT_VIEW_AIRWALLEX_ACCOUNT = "/wallet/salary/account/view/airwallex"

    const val WALLET_FRAGMENT_VIEW_PAYONNER_ACCOUNT = "/wallet/salary/account/view/payonner"
    /**
     * 页面跳转类型,打开网页
     */
    const val APP_WEB_INTERACTIVE_MODE = "/app/web/open/in/browser"

    const val SERVICE_OPEN_APP = "/app_common/service/open/app"
    const val TEACHER_HOME_TALKED_STUDENTS = "/teacher_home/activity/talked/students"

    /**
     * 页面跳转类型,
     * 星币界面
     */
    const val JUNIOR_STAR_COIN = "/junior_star_coin/my_starcoin/def"
    /**
     * This string is also the start of the neighbouring star-coin paths. getRoute and
     * placeholderIndex only fill ":" segments and never cut a path down, so each of these strings
     * stays its own route.
     */
    const val JUNIOR_STAR_COIN_URI = "/junior_star_coin/my_starcoin"
    const val JUNIOR_STAR_COIN_DIALOG = "/junior_star_coin/my_starcoin/dialog"
    const val JUNIOR_STAR_COIN_DIALOG_INNER = "/junior_star_coin/my_starcoin/dialog/inner"
    const val JUNIOR_STAR_COIN_LAND = "/junior_star_coin/my_starcoin/land"
    const val JUNIOR_STAR_COIN_PAD = "/junior_star_coin/my_starcoin/pad"

    const val TALKED_STUDENT_ACTIVITY_PROFILE = "/profile/activity/talkled/student"
    const val RATING_STUDENT_SINGLE_CLASS = "/rating/student/single_class"
    const val RATING_STUDENT_SINGLE_CLASS_OUTER = "/rating/student/single_class/outer"
    const val JUNIOR_LOGIN_ACTIVITY = "/login/junior/enter"
    const val JUNIOR_THIRD_PUSH_SERVICE = "/baseui/third/push/service"
    const val PERMISSION_TIP_DIALOG = "/permission/tip/diloag"
    const val JUNIOR_LOGIN_ACTIVITY_PAD = "/login/junior/enter/pad"

    /**
     * 页面跳转类型,
     * 调用设备通话界面
     */
    const val BASE_CALL_PHONE = "/base/call/mobilephone"
    /**
     * openWebPage routes every web URL through this path, with the URL in the "url" param. The
     * string does not begin with "http", so openUrl does not send it back to openWebPage.
     */
    const val OPEN_WEB_PAGE = "/web"

    const val OPEN_WEB_PAGE_EXPLORER = "/web/explorer"

    const val CUSTOMER_FRAGMENT_HOME = "/customer/fragment/home"

    /**
     * 位置选择
     */
    const val EDIT_REGION = "/select/region"

    /**
     * 课堂预览
     */
    const val CLASSROOM_PREVIEW_OLD = "/classroom/preview/old"

    /**
     * 取消单点课程
     */
    const val CANCEL_SINGLE_RESERVE = "/reserve/cancel/official/kids/:stamp"

    /**
     * 预约表
     */
    const val OPEN_RESERVE_TABLE = "/reserve/list/:tableindex"

    /**
     * 取消课程预约
     */
    const val CANCEL_COURSE_RESERVE = "/reserve/cancel/class/:stamp/:reservetype"

    /**
     * 取消试听课程预约
     */
    const val CANCEL_FREE_TALK = "/reserve/cancel/freetalk/:teacher/:student/:stamp"

    /**
     * 编辑姓名
     */
    const val EDIT_ENGLISH_NAME = "/account/modify/englishname"

    const val EDIT_GENDER = "/account/modify/gender"

    /**
     * app配置测试服务
     */
    const val TALK_SETTING_SERVICE_PING = "/rendavel_settings/service/ping"
    const val MAIN_ACTIVITY = "/main/main"
    const val JUNIOR_MY_FOLLOW = "/profile/activity/my/focus"
    const val JUNIOR_MY_FOLLOW_FRAGMENT = "/profile/fragment/my/focus"
    const val MOMENTS_MONMENTS_CREAT = "/moments/moments/create"
    const val MOMENTS_TOPIC_MONMENTS = "/moments/topicList"
    /**
     * 主题广场
     */
    const val TOPIC_TOPIC_LIST = "/topic/topic/list"
    const val TOPIC_TOPIC_TEACHER_LIST = "/topic/topic/teacherlist"
    const val MOMENTS_MAIN = "/moments/main"
    const val MOMENTS_MAIN_FRAGMENT = "/moments/main/fragment"
    const val MOMENTS_FOLLOWED_FRAGMENT = "/moments/followed/fragment"
    const val MOMENTS_ALLMOMENTS_FRAGMENT = "/moments/allmoments/fragment"

    const val MOMENTS_ETAIL = "/moments/podcast/detail"
    const val MOMENTS_ETAIL_FRAGMENT = "/moments/podcast/detail_fragment"
    const val MOMENTS_PODCAST_DETAIL = "/moments/podcast/edit"

    const val MOMENTS_GROWUP_FRAGMENT = "/moments/growup/fragment"

    /**
     * 进入个性化设置界面
     */
    const val TALK_SETTING_UNIVERSAL = "/rendavel_settings/universal"
    /**
     * 进入个性化设置界面
     */
    const val TALK_SETTING_UNIVERSAL_FRAGMENT = "/rendavel_settings/universal/fragment"

    /**
     * 支付弹窗
     */
    const val SERVICE_PAY_START_PAY = "/pay/service/start/paysheet"
    /**
     * 进入中英文切换界面
     */
    const val TALK_SETTING_INTERNATIONAL_ACTIVITY_CHANGE_LANGUAGE = "/rendavel_settings/change_language"
    /**
     * 进入中英文切换界面
     */
    const val TALK_SETTING_INTERNATIONAL_FRAGMENT_CHANGE_LANGUAGE = "/rendavel_settings/change_language/fragment"

    const val TEACHER_HOME_FRAGMENT_HOMEPAGE = "/teacher_home/fragment/homepage"
    const val TALK_JUNIOR_FRAGMENT_WEBVIEW = "/webview/web/fragment/palfishwebview"


    /**
     * 取消体系课程
     */
    const val JUNIOR_APPOINTMENT_CANCEL = "/junior_appointment/cancel"

    const val TALK_WEB_WEBVIEW = "/webview/web/webview"
    const val TALK_WEB_WEBVIEW_LAND = "/webview/web/webview/land"

    /**
     * 取消体系课程
     */
    const val JUNIOR_APPOINTMENT_CANCEL_OUTER = "/junior_appointment/cancel/outer"

    const val JUNIOR_SETTING_AUDIO_RECORD = "/junior_setting/audio/record"
    /**
     * 体系课程学习计划
     */
    const val JUNIOR_APPOINTMENT_STUDY_PLAN = "/junior_appointment/parent/studyplan"
    /**
     * 体系课程学习计划
     */
    const val JUNIOR_APPOINTMENT_STUDY_PLAN_EDIT = "/junior_appointment/parent/studyplanedit"

    /**
     * 体系课程学习计划
     */
    const val JUNIOR_APPOINTMENT_STUDY_PLAN_EDIT_OUTER = "/junior_appointment/parent/studyplanedit/outer"


    const val JUNIOR_APPOINTMENT_STUDY_PLAN_OUTER = "/junior_appointment/parent/studyplan/outer"

    const val JUNIOR_APPOINTMENT_BIND_STUDY_PLAN_SUCCESS = "/junior_appointment/parent/studyplan/success"

    const val JUNIOR_APPOINTMENT_BIND_STUDY_PLAN_SUCCESS_FRAGMENT = "/junior_appointment/parent/studyplan/success/fragment"

    /**
     * 体系课程选择老师
     */
    const val TALK_APPOINTMENT_SELECT_SINGLE_TEACHER = "/junior_appointment/select/single/teacher"
    /**
     * 体系课程选择老师
     */
    const val TALK_APPOINTMENT_SELECT_SINGLE_SEARCH_TEACHER_FRAGMENT = "/junior_appointment/select/single/search/teacher/fragment"
    /**
     * 体系课程选择老师
     */
    const val TALK_APPOINTMENT_SELECT_SINGLE_SEARCH_TEACHER = "/junior_appointment/select/single/search/teacher"

    const val TALK_APPOINTMENT_SELECT_SINGLE_TEACHER_FRAGMENT = "/junior_appointment/select/single/teacher/fragment"

    const val TALK_APPOINTMENT_SELECT_SINGLE_TEACHER_FRAGMENT_OUTER = "/junior_appointment/select/single/teacher/fragment/outer"

    const val JUNIOR_APPOINTMENT_VICE_COURSE_JOIN_FRAGMENT = "/junior_appointment/vicecourse/join/fragment"

    const val JUNIOR_APPOINTMENT_VICE_COURSE_JOIN = "/junior_appointment/vicecourse/join"

    const val JUNIOR_AFTER_CLASS_LESSON_MATERIAL = "/junior_afterclass/material/lesson"

    const val JUNIOR_AFTER_CLASS_SERVICE_LESSON_MATERIAL = "/class/lesson/material"

    /**
     * 修改姓名
     */
    const val JUNIOR_SETTING_ENGLISH_NAME = "/junior_setting/english/name"
    /**
     * 选择国家页面
     */
    const val BASE_ACTIVITY_SELECT_COUNTRY = "/base/activity/select/country"
    /**
     * 选择国家页面
     */
    const val BASE_ACTIVITY_SELECT_COUNTRY_PAD = "/base/activity/select/country/pad"

    const val JUNIOR_SETTING_NICK_NAME = "/junior_setting/nick/name"

    /**
     * 填写文字介绍
     */
    const val JUNIOR_SETTING_TEXT_INTRO = "/junior_setting/text/intro"

    const val JUNIOR_SETTING_STUDENT_TAG = "/junior_setting/setting/custom/tags"


    /**
     * 手机安全码
     */
    const val JUNIOR_SETTING_PHONE_VCODE = "/junior_setting/phonenumber/vcode"

    const val JUNIOR_APPOINTMENT_SERVICE_APPOINTMENT_CLASS = "/junior_appointment/service/appointment/class"
    const val JUNIOR_APPOINTMENT_SERVICE_APPOINTMENT_COURSE = "/junior_appointment/service/appointment/course"
    const val JUNIOR_APPOINTMENT_SERVICE_APPOINTMENT_DISTRIBUTE = "/junior_appointment/appointment/distribute"

    /**
     * 修改号码
     */
    const val JUNIOR_SETTING_PHONE_NUMBER = "/junior_setting/phonenumber"
    /**
     * 老师列表见面
     */
    const val TEACHER_APPOINTMENT_LIST_TEACHER = "/teacher_appointment/list/teacher"

    const val JUNIOR_APPOINTMENT_SERVICE_APPOINT_TEACHER = "/junior_appointment/appoint/teacher"


    const val JUNIOR_APPOINTMENT_SERVICE_TEACHER_BINDER = "/junior_appointment/service/teacher/binder"

    const val TEACHER_AFTER_CLASS_ABNORMAL = "/teacher_afterclass/abnormal"

    const val JUNIOR_ACTIVITY_ALL_COURSE = "/junior/activity/allcourse"

    const val TEACHER_APPOINTMENT_CLOSE_FIXED_TIME = "/teacher_appointment/close/fixed/time"

    /**
     * 取消和老师约课
     */
    const val TEACHER_APPOINTMENT_CANCEL_OFFICIAL = "/teacher_appointment/office/cancel"

    const val TEACHER_SETTING_PHONE_VCODE = "/teacher_setting/phonenumber/vcode"

    const val JUNIOR_APPOINTMENT_FAVOURITE_SETTING = "/junior_appointment/favourite/setting/activity"

    const val JUNIOR_PAD_AFTER_CLASS_MYCOURSE = "/junior_afterclass/pad/fragment/mycourse"

    /**
     * 修改号码
     */
    const val TEACHER_SETTING_PHONE_NUMBER = "/teacher_setting/setting/phonenumber"
    const val TEACHER_SETTING_MODIFY_COUNTRY = "/teacher_setting/setting/modify/country"
    /**
     * 修改密码
     */
    const val TEACHER_SETTING_PASSWORD = "/teacher_setting/setting/password"
    /**
     * 修改姓名
     */
    const val TEACHER_SETTING_ENGLISH_NAME = "/teacher_setting/setting/english/name"

    /**
     * 用户性别
     */
    const val TEACHER_SETTING_GENDER = "/teacher_setting/setting/gender"
    /**
     * 用户昵称
     */
    const val TEACHER_SETTING_NICK_NAME = "/teacher_setting/setting/nick/name"
    /**
     * 签名
     */
    const val TEACHER_SETTING_TEXT_INTRO = "/teacher_setting/setting/text/intro"
    /**
     * 视频签名
     */
    const val TEACHER_SETTING_VIDEO_INTRO = "/teacher_setting/video/intro"
    /**
     * 视频签名
     */
    const val TEACHER_SETTING_SERVICE_VIDEO_INTRO = "/teacher_setting/service/video/intro"

    const val TEACHER_SETTING_AUDIO_RECORD = "/teacher_setting/setting/audio/record"
    const val JUNIOR_SETTING_PASSWORD = "/junior_setting/password"

    const val JUNIOR_SETTING_JUNIOR_ACCOUNT_INFO_FRAGMENT = "/junior_setting/junior/account/info/fragment"

    const val JUNIOR_SETTING_STUDENT_ACCOUNT_INFO = "/junior_setting/student/account/info"
    /**
     * 选择模式设置
     */
    const val TEACHER_SETTING_RECEIVE_MODE = "/teacher_setting/setting/receive/mode"
    const val TEACHER_SETTING_MODIFY_TAGS = "/teacher_setting/setting/modify/tags"
    /**
     * 资质浏览与修改
     */
    const val TEACHER_SETTING_MODIFY_CERTIFICATION = "/teacher_setting/setting/modify/certification"
    /**
     * 修改邮箱
     */
    const val TEACHER_SETTING_EMAIL = "/teacher_setting/setting/email"

    const val VIDEOALBUM_LIST = "/videoalbum/list"

    const val LISTEN_PIC_BOOK_PRODUCT = "/picturebook/product/:product_id"

    const val LISTEN_PIC_BOOK_OFFICIAL_PRODUCT = "/picturebook/product_official/:book_id"

    const val MOMENTS_TEACHER_POD_ACTIVITY = "/moments/teacher/pod/activity"

    const val MOMENTS_JUNIOR_STUDENT_PROFILE = "/moments/junior/student/profile"

    const val MOMENTS_JUNIOR_STUDENT_PROFILE_FRAGMENT = "/moments/junior/student/profile/fragment"
    const val VIDEOALBUM_MAIN = "/videoalbum/main"

    const val TALK_READING_PICTURE_BOOK ="/picturebook/reading/picturebook/main"

    /**
     * 进入微信相关界面
     */
    const val START_WE_CHAT_MINIPROGRAM = "/weixin/miniprogram"
    /**
     * 进入微信相关界面
     */
    const val START_WE_CHAT_SUBSCRIPTION = "/weixin/subscription"
    /**
     * 进入微信相关界面
     */
    const val START_WE_CHAT_CORP_WORK = "/weixin/corp/work"

    const val INTENSIVE_READING_HOME_PAGE = "/intensive/reading/activity/homepage"

    const val INTENSIVE_READING_SERVICE_ENTER = "/classroom/aiclass/direct/enter"

    /**
     * 老师分销中心
     */
    const val TEACHER_DISTRIBUTE_CENTER = "/distribute/activity/center"

    const val TALK_PRIVACY_WEBVEW = "/webview/web/privacy"

    const val JUNIOR_FRAGMENT_TRAINING_HOME = "/junior/fragment/traininghome"
    const val JUNIOR_FRAGMENT_SINGAPORE_HOME = "/junior/fragment/singaporehome"

    const val JUNIOR_FRAGMENT_HOME_NEW = "/junior/fragment/home/new"
    const val SINOLOGY_FRAGMENT_HOME = "/sinology_home/fragment/home"
    const val SINOLOGY_FRAGMENT_COURSE = "/sinology_course/fragment/course"

    const val JUNIOR_FRAGMENT_ALL_COURSE = "/junior/fragment/allcourse"
    const val JUNIOR_FRAGMENT_GLOBAL_HOME = "/junior/fragment/globalhome"

    const val JUNIOR_SINGAPORE_MATH_EVALUATE = "/singoporemath/evaluate"

    const val CUSTOMER_CHECK_IN = "/rating/check_in"

    /**
     * 取消引导课程
     */
    const val JUNIOR_GUIDE_CANCEL_SINGLE_CLASS = "/junior_appointment/cancel/guide_single_cancel"

    const val JUNIOR_GUIDE_CANCEL_SINGLE_CLASS_FRAGMENT = "/junior_appointment/cancel/guide_single_cancel/fragment"

    const val JUNIOR_HOME_WORK = "/junior_homework/homeworkactivity/homework"

    const val JUNIOR_HOME_WORK_FRAGMENT = "/junior_homework/homeworkactivity/homework/fragment"

    const val TEACHER_LOGIN_LOGIN_ACTIVITY = "/teacher_login/login/login"

    /**
     * 任务单页
     */
    const val TASK_CENTER_PICBOOK_TASK = "/picbooktask/activity/list"

    const val OPEN_TEACHER_RECORD_TASK = "/record/task/homework"

    const val FRAGMENT_TEACHER_TASK_CENTER_FRAGMENT_COMMON = "/taskcenter/fragment/commom"

    const val FRAGMENT_TEACHER_TASK_CENTER_FRAGMENT_VIDEO = "/taskcenter/fragment/video"

    /**
     * 进入任务中心
     */
    const val ACTIVITY_TEACHER_TASK_CENTER = "/taskcenter/activity"

    const val TEACHER_LOGIN_INPUT_REGISTER_INFO = "/teacher_login/input/registerinfo"

    const val WALLET_MY_FRAGMENT = "/wallet/fragment/my"

    const val TALK_MY_FRAGMENT_SETTING = "/rendavel_settings/set/fragment"

    const val TALK_CUSTOMER_MY_FRAGMENT= "/my/fragment/customer_my"

    const val TALK_TEACHER_MY_FRAGMENT= "/my/fragment/teacher_my"

    const val TEACHER_AFTER_CLASS_SERVICER_ORDER= "/teacher_afterclass/servicer/order"
    const val JUNIOR_AFTER_CLASS_SERVICE_HIGHLIGHT= "/junior_afterclass/service/hightlight"

    const val JUNIOR_AFTER_CLASS_REPORT_SHARE= "/junior_afterclass/service/class/report/share"

    const val JUNIOR_AFTER_CLASS_FRAGMENT_MYCOURSE= "/junior_afterclass/fragment/mycourse"
    const val JUNIOR_AFTER_CLASS_ACTIVITY_MY_COURSE= "/junior_afterclass/activity/mycourse"

    const val TALK_TRAINING_FRAGMENT_MY = "/my/fragment/training_my"

    const val TALK_JUNIOR_FRAGMENT_MY = "/my/fragment/junior_my"

    const val BADGE_RED_PAPER_DETAIL = "/common_badge/red_paper_detail"

    const val SERVICER_BADGE_LIST = "/teacher_badge/badge/list"

    const val BADGE_GET_CENTIFICATION = "/common_badge/get_certification"

    /**
     * 其他人的徽章
     */
    const val TALK_OTHER_BADGELIST = "/common_badge/other/badgelist"

    const val JUNIOR_BADGE_BADGE_CENTER= "/badge/junior/center"

    const val JUNIOR_BADGE_BADGE_CENTER_FRAGMENT= "/badge/junior/fragment/center"

    const val JUNIOR_BADGE_BADGE_AWARD_LIST= "/badge/junior/award/list"

    const val JUNIOR_BADGE_CERTIFICATE_AWARD_LIST= "/badge/junior/certificate/list"

    const val BADGE_SERVICE = "/common_badge/service"

    const val MAIN_JUNIOR_MAIN_PAD = "/padmain/junior/main/pad"

    const val MAIN_JUNIOR_SPLASH_PAD = "/padmain/junior/splash/pad"
    /**
     * 选取我的优惠券体系课
     */
    const val PAY_COUPON_FRAGMENT_MYCOUPON_PLUS = "/pay/coupon/fragment/mycoupon/plus"
    const val MAIN_JUNIOR_MAIN = "/main/junior/main"
    const val TALK_ACTIVITY_SCREEN_SHOT = "/app_common/activity/screen/shot"

    const val TEACHER_SETTING_TEACHER_ACCOUNT_INFO = "/teacher_setting/teacher/account/info"

    const val JUNIOR_SETTING_JUNIOR_ACCOUNT_INFO = "/junior_setting/junior/account/info"

    const val TALK_PROFILE_TEACHER_NEW = "/profile/activity/teachernew"

    const val TALK_PROFILE_TEACHER_NEW_FRAGMENT= "/profile/fragment/teachernew"

    const val TEACHER_LOGIN_ACTIVITY_REGISTER = "/teacher_login/register"

    const val TEACHER_LOGIN_SET_PASSWORD = "/teacher_login/setpasswd"

    const val JUNIOR_PIC_ACTIVITY_PAGES = "/picturebook/activity/pages"

    /**
     * 粉丝
     */
    const val TALK_PROFILE_FOLLOWERS = "/profile/activity/followers"

    /**
     * 粉丝
     */
    const val TALK_PROFILE_FOLLOWERS_FRAGMENT = "/profile/fragment/followers"

    const val TALK_TEACHER_STANDARD_PRICE = "/my/activity/standard/price"

    /**
     * 服务头像展示
     */
    const val TALK_PROFILE_SERVICER_PHOTO ="/profile/activity/servicer/photo"

    /**
     * 服务头像展示
     */
    const val TALK_SERVICER_PHOTO_BIG_PICTURE ="/profile/activity/servicer/photo/big/picture"

    const val CLASSROOM_PROGRESS_DIALOG = "/classroom/class/progress/dialog"

    /**
     * 跳转手机通话
     */
    const val DIAL_PHONE_NUMBER = "/media/dial/phone"

    const val MAIN_FRAGMENT_HOMEPAGE = "/padmain/junior/main/fragment/homepage"
    const val MAIN_FRAGMENT_MYCENTER = "/padmain/junior/main/fragment/mycenter"
    const val MAIN_JUNIOR_REC_ADVERTISE = "/main/junior/rec/advertise"

    const val TOPIC_SERVICE = "/topic/service/data"

    const val TALK_REMARK_USER = "/profile/activity/remark/user"

    const val MAIN_JUNIOR_COURSE = "/main/junior/course"


    const val MAIN_SINGAPORE_COURSE = "/main/singapore/course"


    const val MAIN_SINOLOGY_MAIN = "/main/sinology/main"

    const val WALLET_MY_WALLET = "/wallet/activity/my"

    const val WALLET_JUNIOR_MY_FRAGENT = "/wallet/fragment/junior"

    const val TALK_WEB_SERVICE_OPEN_WEB_PAGE = "/webview/service/open/web/page"

    const val JUNIOR_AFTER_CLASS_SHOW_ENJOY_SETS= "/junior_afterclass/service/show_enjoy_sets"

    const val CHAT_FRAGMENT_MESSAGE_LIST = "/message/fragment/list"

    /**
     * 创建群
     */
    const val CHAT_ACTIVITY_CREATE_GROUP = "/message/activity/create/group"

    const val CHAT_ACTIVITY_MESSAGE_CHAT = "/message/activity/chat"

    /**
     * 入群信息
     */
    const val CHAT_ACTIVITY_GROUP_APPLY_MESSAGE = "/message/activity/group/apply/message"

    const val CHAT_ACTIVITY_CLASSROOM_CHAT = "/message/activity/classroom/chat"

    /**
     * 所有群
     */
    const val CHAT_ACTIVITY_GROUPS_MY = "/message/activity/groups/my"

    /**
     * 所有申请
     */
    const val CHAT_ACTIVITY_GROUP_APPLY = "/message/activity/group/apply"

    const val CHAT_SERVICE_CHAT = "/message/service/chat"


    const val RATING_FRAGMENT_DETAIL_TEACHER = "/rating/fragment/detail/teacher"

    /**
     * 创建聊天群
     */
    const val CREATE_CHAT_GROUP = "/im/group/create"

    const val CHAT_ACTIVITY_SHARE = "/message/activity/rendavel/share"

    const val CHAT_FRAGMENT_CLASSROOM_CHAT = "/message/fragment/classroom/chat"
    const val CHAT_ACTIVITY_NOTICE = "/message/activity/notice"

    const val RATING_ACTIVITY_DETAIL_LESSON = "/rating/activity/detail/lesson"

    const val RATING_ACTIVITY_DETAIL_TEACHER = "/rating/activity/detail/teacher"

    /**
     * The ":dialog_id" segment is filled from a params key "dialog_id". An underscore is accepted
     * inside a placeholder name, so the whole name must match.
     */
    const val CREATE_APPLY_GROUP = "/im/group/apply/:dialog_id"

    const val START_GROUP_CHAT = "/im/chat/group/:dialog_id"

    const val RATING_OFFICIAL_STUDENT = "/rating/official/student"
    const val RATING_SERVICE_START = "/rating/service/start"
    const val RATING_SERVICE_GET = "/rating/service/list/get"

    /**
     * 即时聊天
     */
    const val START_SINGLE_CHAT = "/im/chat/single/:uid"

    /**
     * ":classify" is also the start of ":classifyname". placeholderIndex skips that first hit
     * because a letter follows it. So, whatever the map order, key "classify" fills only the last
     * segment and key "classifyname" fills the earlier one.
     */
    const val OPEN_TEACHER_SCHOOL_LIST = "/teacherschool/sublist/:classifyname/:classify"

    const val SHAN_YAN_SERVICE = "/shanyan/service"

    /**
     * With type=teacher and id=42, getRoute yields "/user/teacher/42". If id is missing, ":id"
     * stays in the string as typed.
     */
    const val OPEN_USER_PROFILE = "/user/:type/:id"
    const val OPEN_NOTE_DETAIL = "/note/:id"

    const val LEARNING_ACTIVITY_SYSTEM = "/learning/activity/system"

    const val LEARNING_CHART_ACTIVITY_CHART = "/learning/chart/activity/chart"

    const val BASE_APPOINTMENT_ACTIVITY_OTHER_SCHEDULETABLE = "/base_appointment/schedule/activity/otherscheduletable"
    const val BASE_APPOINTMENT_ACTIVITY_TIME_MANAGER = "/base_appointment/schedule/activity/timemanager"
    const val BASE_APPOINTMENT_FRAGMENT_OTHER_SCHEDULETABLE = "/base_appointment/schedule/fragment/otherscheduletable"
    const val BASE_APPOINTMENT_FRAGMENT_TIME_MANAGER = "/base_appointment/schedule/fragment/timemanager"

    const val CHAT_ACTIVITY_MESSAGE_LIST = "/message/activity/list"

    const val COURSE_ACTIVITY_BUY_COLLECTION = "/course/activity/buy/collection"
    const val COURSE_ACTIVITY_CATEGORY_ALL = "/course/activity/category/all"
    const val COURSE_ACTIVITY_CATEGORY_DETAIL = "/course/activity/category/detail"
    const val COURSE_ACTIVITY_CATEGORY_DETAIL_MULTI = "/course/activity/category/detail/multi"
    const val COURSE_ACTIVITY_LESSON_GROUP_DETAIL = "/course/activity/lesson_group_detail"
    const val COURSE_ACTIVITY_MY_CREATED_COURSE = "/course/activity/my/created"
    const val COURSE_ACTIVITY_SEARCH_LESSON = "/course/activity/search/lesson"
    const val COURSE_ACTIVITY_SUB_CATEGORY_LIST = "/course/activity/subcategory/list"
    const val COURSE_FRAGMENT_BUY_COLLECTION = "/course/fragment/buy/collection"
    const val COURSE_FRAGMENT_MY_COLLECTION = "/course/fragment/my/collected"
    const val COURSE_FRAGMENT_MY_PURCHASED_LESSONS = "/course/fragment/purchased/lessons"

    const val DIRECT_BROADCASTING_ANCHOR = "/livecast/directbroadcasting/anchor"
    const val DIRECT_BROADCASTING_AUDIENCE = "/livecast/directbroadcasting/audience"
    const val DIRECT_BROADCASTING_CREATE = "/livecast/directbroadcasting/create"
    const val DIRECT_BROADCASTING_DETAIL = "/livecast/directbroadcasting/detail"
    const val DIRECT_BROADCASTING_EDIT = "/livecast/directbroadcasting/edit"
    const val DIRECT_BROADCASTING_FRAGMENT_BOUGHT = "/livecast/directbroadcasting/fragment/bought"
    const val DIRECT_BROADCASTING_HALL = "/livecast/directbroadcasting/hall"
    const val DIRECT_BROADCASTING_INTERCEPTOR = "/livecast/directbroadcasting/interceptor"
    const val DIRECT_BROADCASTING_JUNIOR = "/livecast/directbroadcasting/junior/main"
    const val DIRECT_BROADCASTING_PLAYBACK = "/livecast/directbroadcasting/playback"
    const val DIRECT_BROADCASTING_SHARE = "/livecast/directbroadcasting/share"
    const val DIRECT_BROADCASTING_TEACHER = "/livecast/directbroadcasting/teacher"

    /**
     * A single placeholder at the end of the path: status=1 gives "/settings/freetalkvideo/1",
     * since the match ends at the string's length.
     */
    const val EDIT_FREE_TALK_DEFAULT_VIDEO_STATUS = "/settings/freetalkvideo/:status"

    const val FRAGMENT_TEACHER_TASK_CENTER_BIRTHDAY_WISHES = "/taskcenter/fragment/birthdaywishes"

    const val FREE_TALK_SERVICE_CALL_COURSE = "/freetalk/service/call/course"
    const val FREE_TALK_SERVICE_CALL_FREE = "/freetalk/service/call/free"
    const val FREE_TALK_SERVICE_CALL_MANAGER = "/freetalk/service/call/manager"

    const val JUNIOR_AFTERCLASS_FRAGMENT_VICE_COURSE_RECORD = "/junior_afterclass/vicecourse/record"
    const val JUNIOR_AFTER_CLASS_SERVICE_CHECK_STUDY_DIARY_SHARE = "/junior_afterclass/service/CheckStudyDiaryShare"

    const val JUNIOR_APPOINTMENT_LIST_JUNIOR = "/junior_appointment/list/junior"
    const val JUNIOR_APPOINTMENT_LIST_JUNIOR_FRAGMENT = "/junior_appointment/junior/fragment"
    const val JUNIOR_APPOINTMENT_LIST_JUNIOR_PAD_FRAGMENT = "/junior_appointment/junior/pad/fragment"
    const val JUNIOR_APPOINTMENT_TIME_JUNIOR = "/junior_appointment/time/activity"
    const val JUNIOR_APPOINTMENT_TIME_JUNIOR_FRAGMENT = "/junior_appointment/time/fragment"

    const val JUNIOR_SETTING_CANCELACCOUNTACTIVITY = "/rendavel_settings/cancelaccount"

    const val MAIN_GUIDE = "/main/guide"

    const val OPEN_INTERACTIVE_PICTURE_BOOK_HOME = "/interactive/home/:kid"
    const val OPEN_ORDER_LIST = "/course/record"

    const val RENDAVEL_SETTINGS_ACTIVITY_SET = "/rendavel_settings/set/activity"
    const val RENDAVEL_SETTING_ACTIVITY_MEDIA_PLAYER = "/rendavel_settings/activity/media/player/select"

    const val PAY_RECHARGE_ACTIVITY = "/pay/recharge/activity"
    const val PAY_RECHARGE_FRAGMENT = "/pay/recharge/fragment"
    const val PAY_TRANSFER_ACTIVITY = "/pay/transfer/activity"
    const val PAY_TRANSFER_DETAIL_ACTIVITY = "/pay/transfer/detail/activity"

    const val REPORT_ILLEGALITY = "/report/activity/illegality"
    const val REPORT_ILLEGALITY_FRAGMENT = "/report/fragment/illegality"

    const val SERVICE_CLASS_ROOM = "/classroom/service/classroom"
    const val SERVICE_COUPON_MEAASGE = "/pay/service/coupon/message"
    const val SERVICE_OPEN_CLASSROOM = "/classroom/service/open/classroom"
    const val SERVICE_OPEN_OFFLINE_PACKAGE = "/classroom/service/open/offline/package"
    const val SERVICE_WEB_VIEW = "/classroom/service/web"

    const val SINOLOGY_FRAGMENT_MY = "/sinology_my/fragment/my"
    const val SINOLOGY_FRAGMENT_RECORD_COURSE = "/sinology_course/fragment/record/course"

    const val TALK_SETTING_TRANSLATION_LANGUAGE = "/rendavel_settings/trans/language"
    const val TALK_SETTING_TRANSLATION_LANGUAGE_FRAGMENT = "/rendavel_settings/language/fragment"

    const val TOPIC_TOPIC_DETAIL = "/topic/topic/detail"

    /**
     * 是否启用通用路由推送
     */
    var enableGeneralRouterPush = true

    /**
     * 判断是否可以通过url的跳转进行页面的跳转
     * @param url 路径
     * @param group 跳转的组类型
     * @return true 可以进行页面的跳转 false 不可以进行页面的跳转
     */
    fun canRoute(url: String, group: String = ""): Boolean {
        // RouterManager is asked first. When it accepts the string, the ARouter lookup is skipped
        // and the answer is true.
        if (!RouterManager.instance().canRoute(url)) {
            try {
                // This uses getPostCard with an empty params map, so only the string's own query
                // keys (and "url" for an offline link) are attached. Nothing is navigated.
                val postcard = getPostCard(url)
                if (!TextUtils.isEmpty(group) && (postcard != null)) {
                    // This overrides the group ARouter took from the path's first segment. The
                    // lookup below then searches that group instead.
                    postcard.group = group
                }
                // completion resolves the postcard against ARouter's route table and throws
                // NoRouteFoundException when the path is unknown. The two catches below turn
                // either exception into false.
                LogisticsCenter.completion(postcard)
            } catch (e: NoRouteFoundException) {
                return false
            } catch (e: HandlerException){
                return false;
            }
        }

        // Reached when RouterManager accepted the string or completion found a route.
        return true
    }

    /**
     * 根据 routestring 和 参数生成 Postcard
     */
    fun getPostCard(routeString: String, params: JsonMap = JsonMap()): Postcard? {
        try {
            // "flags" is read before the query is merged in below. So only a caller-supplied
            // "flags" sets intent flags, and a "flags" pair in the query string does not. A value
            // of 0 means none.
            val flags = params.getInt("flags", 0)
            val uri = Uri.parse(routeString)
            // Android's Uri throws UnsupportedOperationException here for a non-hierarchical
            // string such as "tel:123". The catch at the end of this method then returns null.
            val keys = uri.queryParameterNames
            if ((keys != null) && (keys.size > 0)) {
                for (key in keys) {
                    // A query value overwrites any caller param with the same key. So "?id=5" wins
                    // over params id=3.
                    params.set(key, uri.getQueryParameter(key))
                }
            }

            /// 配置是否是offline 相关的数据
            if (routeString.startsWith("palfishoffline://")) {
                // The whole offline link, query included, is passed on under "url", next to the
                // separate query keys already set above.
                params.set("url", routeString)
            }
            // This calls RouteMapper.getRoute on the raw string, not this object's private
            // getRoute. Placeholders filled by the private getRoute do not reach the ARouter path
            // built here.
            val postCard = ARouter.getInstance().build(RouteMapper.getRoute(routeString))
            if (flags != 0){
                postCard!!.withFlags(flags)
            }
            // The merged map (caller params plus query keys, and "url" for offline links) is
            // handed to the postcard. This is the same map object the caller passed in.
            postCard.addParams(params)

            return postCard
        } catch (e: UnsupportedOperationException) {
            return null
        }
    }

    /**
     * 通过界面的 routestring 和 参数,进行界面的跳转
     */
    fun openUrl(activity: Activity?, routeString: String, params: JsonMap = JsonMap()): RouteResult {
        /// 判断是否是 http 开的路由
        if (routeString.startsWith("http")) {
            // This is only a prefix test, so "https" links take this branch too. openWebPage's
            // Boolean is wrapped, and no route is logged for the web URL here.
            return RouteResult(openWebPage(activity, routeString, params))
        }

        // getRoute runs before getPostCard adds the query keys to params. Run after it, every
        // query pair would be appended to the string a second time.
        val route = getRoute(routeString, params)
        // Logs the string after getRoute, so filled placeholders and appended query pairs are what
        // gets recorded.
        logRoute(route)
        /// routerManager 中通过路由串跳转
        // An offline-package link goes to RouteMapper's offline-package service first, with the whole
        // link under "url" (getPostCard): a classroom link opens its classroom there. A link it opens
        // no classroom for goes on to RouterManager's offline web page (below).
        val offline = routeString.startsWith("palfishoffline://")
        // RouterManager is only tried with a non-null activity. Offline links skip it here so the
        // offline service gets the first chance.
        if ((activity != null) && !offline && RouterManager.instance().openUrl(activity, route)) {
            return RouteResult(true)
        }
        /// 通过 post card 进行跳转
        try {
            val postcard = getPostCard(routeString, params)
            // An unknown path throws here. Both catches below turn that into RouteResult(false)
            // before anything is opened.
            LogisticsCenter.completion(postcard)
            // This is 0 when the postcard is null or its extras hold no "requestCode". Only a
            // value above 0, with an activity, starts a page for a result.
            val requestCode = postcard?.extras?.getInt("requestCode", 0) ?: 0

            if (requestCode > 0 && activity != null) {
                // ARouter starts the target for a result, so the answer comes back to that
                // activity's onActivityResult. No service check is made on this branch.
                postcard?.navigation(activity, requestCode)
            } else {
                // For a provider route, ARouter returns the provider instance. For a page route it
                // starts the page and the return value is not a provider, so the code falls
                // through to RouteResult(true).
                val served = postcard?.navigation()

                if (served is BaseServiceProvider) {
                    // The service gets the activity, which may be null, and the postcard's extras.
                    // Its RouteResult is returned as it stands, except in the offline fallback
                    // below.
                    val result = served.startService(activity, postcard!!.extras)
                    if (offline && !result.result && (activity != null)) {
                        // An offline link the service could not handle is retried once through
                        // RouterManager, using the route string built by getRoute.
                        return RouteResult(RouterManager.instance().openUrl(activity, route))
                    }
                    return result
                }
            }
        } catch (e: NoRouteFoundException) {
            return RouteResult(false)
        } catch (e: HandlerException){
            return RouteResult(false)
        }

        // True also when navigation returned something that is not a service provider. A page
        // started without a request code ends here.
        return RouteResult(true)
    }

    /**
     * 进行 h5 界面的跳转
     */
    fun openWebPage(activity: Activity?, url: String, params: JsonMap = JsonMap()): Boolean {
        try {
            // A URL that already contains "%2F", in either case, and no raw "&", is taken as
            // encoded and passed through as is. Encoding it again would turn "%2F" into "%252F".
            if (url.lowercase(Locale.getDefault()).contains("%2f") && !url.contains("&")) {
                params.set("url", url)
            } else {
                // A URL with a raw "&" is always fully encoded, even if it already contains "%2F",
                // so the page loader reads it as one value. For example, "a=1&b=2" becomes
                // "a%3D1%26b%3D2", and each space becomes "+".
                params.set("url", URLEncoder.encode(url, "utf-8"))
            }
            // The caller's params map now holds "url". openUrl then appends every entry, "url"
            // included, to "/web" as query pairs and routes the result like any other path.
            return openUrl(activity, OPEN_WEB_PAGE, params).result
        } catch (e: Exception) {
            // Any failure, including an unsupported charset name or an exception thrown while
            // routing, ends as false rather than propagating.
            return false
        }
    }

    /**
     * 获取路由串内容
     */
    private fun getRoute(routeString: String, params: JsonMap): String {
        val routeBuild = StringBuilder(routeString)
        // Entries are handled in the map's iteration order. That order decides where extra pairs
        // land in the query, but not where placeholders are filled.
        for (param in params.map) {
            val index = placeholderIndex(routeBuild, param.key)
            if (index >= 0) {
                // Only the first whole-name match is replaced, and the length removed is the key
                // plus its colon. For "/live/:id" with id=7, index is 6, characters 6 to 9 are
                // replaced, and the result is "/live/7".
                routeBuild.replace(index, index + (":" + param.key).length, param.value.toString())
            } else if(routeBuild.contains("?")) {
                // Each further extra pair goes just after the "?", ahead of the earlier ones.
                // "/web?a=1" with b=2 becomes "/web?b=2&a=1". Keys and values are inserted without
                // URL encoding.
                routeBuild.insert(routeBuild.indexOf("?") + 1, "${param.key}=${param.value}&")
            } else{
                // The first extra pair on a string with no "?" starts the query. "/live/7" with
                // from=push becomes "/live/7?from=push", and later pairs are then inserted by the
                // branch above.
                routeBuild.append("?${param.key}=${param.value}")
            }
        }
        return routeBuild.toString()
    }

    /**
     * Returns the start of the first ":key" that is followed by the end of the string or by a
     * character that cannot continue a name, or -1 if there is none.
     */
    private fun placeholderIndex(route: StringBuilder, key: String): Int {
        val token = ":" + key
        var index = route.indexOf(token)
        while (index >= 0) {
            val end = index + token.length
            // Letters, digits and "_" continue a name. So ":book" does not match inside
            // ":book_id", but it does match in "/:book/x" or "/:book?y=1".
            if (end == route.length || !(route[end].isLetterOrDigit() || route[end] == '_')) {
                return index
            }
            // The search resumes past the rejected hit. In "/a/:ids/:id", key "id" first hits
            // ":ids", skips it, and then returns the index of the final ":id".
            index = route.indexOf(token, end)
        }
        return -1
    }

    /**
     * 路由跳转的打点
     */
    private fun logRoute(routeString: String) {
        // The filled route string is passed to TKLogReporter.d under the fixed tag "PageRoute",
        // once for each openUrl call that is not a web link.
        TKLogReporter.d("PageRoute", routeString)
    }
}

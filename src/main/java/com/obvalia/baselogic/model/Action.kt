/*
 * Describes a tappable in-app action as a numeric type plus a payload that depends on that type,
 * and carries it between JSON, deep-link URIs and page navigation. An Action is filled either by
 * one of the constructors or by parse, which reads the keys that toJsonShare writes for the share
 * types. doAction in the companion then reads the fields and opens a route, service, share panel
 * or HTTP request chosen by type. handleUriFromWeb turns a web URI query into either a direct
 * route or a freshly built Action that it hands to doAction. Only the fields belonging to the
 * current type are meaningful; the others keep defaults or earlier values.
 */
package com.obvalia.baselogic.model

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.router.PageRouter
import app.toast.ToastActivityTracker
import cn.weldalor.im.base.Group
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.velraria.utils.AppStatus
import com.obvalia.baselogic.banner.Banner
import com.obvalia.baselogic.base.AccountManager
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.baselogic.service.ShareService
import com.obvalia.baselogic.share.ViewModuleShare
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baselogic.StringResources
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.service.CourseService
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.net.URLDecoder
import java.util.Locale
import java.util.regex.Pattern

/**
 * Mutable holder: parse writes into the same instance, so a reused Action keeps fields from an
 * earlier type that the new type does not overwrite.
 */
class Action : Serializable {
    /**
     * Raw wire value of ActionType; type() maps it back, and any number without an enum entry,
     * including the 0 left by a missing "type" key, reads as Unknown.
     */
    private var mType = 0
    private var mTitle: String? = null
    private var mUrl: String? = null
    private var mInnerTitle: String? = null
    private var mContent: String? = null
    private var mThumb: String? = null
    private var mUserInfo: MemberInfo? = null
    private var mPodcastId: Long = 0
    private var mGroup: Group? = null
    /**
     * Nullable, and dereferenced with !! by doAction for ShareCourse, so every ShareCourse action
     * needs it set; the four-argument constructor and parse both set it.
     */
    private var mCourseType: Int? = null
    private var mCourseId: Long = 0

    private var groupBuyId: Long = 0
    private var noteId: Long = 0
    private var banner: Banner? = null
    private var groupDialogId: Long = 0
    private var newUrl: String? = null
    private var roomId: Long = 0
    private var liveCategory: Int = 0
    private var category: JSONObject? = null
    private var courseGroup: JSONObject? = null

    /**
     * Referrer for course and live shares: set from the current account by the course and live
     * constructors, read from "refer" by parse, overwritten by handleUriFromWeb, and sent out by
     * toJsonShare and doAction.
     */
    var referUserId: Long = 0

    constructor()

    /**
     * Stores objectId in the field matching mType: podcast id, note id, live room id or live
     * category; for any other type the id is dropped. A live room share also records the signed-in
     * user as referrer.
     */
    constructor(mType: Int, mTitle: String, objectId: Long) {
        this.mType = mType
        this.mTitle = mTitle
        if (mType == ActionType.SharePodcast.value()) {
            mPodcastId = objectId
        } else if (mType == ActionType.ShareNotes.value()) {
            noteId = objectId
        } else if (mType == ActionType.ShareDirectBroadcasting.value()) {
            roomId = objectId

            referUserId = AccountManager.account.getUserId()
        } else if (mType == ActionType.SelectLive.value()) {
            // Narrowed to Int, so a larger id wraps; e.g. 4294967297 becomes 1.
            liveCategory = objectId.toInt()
        }
    }

    /**
     * Used for ShareCourse actions; the referrer starts as the current account, though
     * handleUriFromWeb replaces it afterwards.
     */
    constructor(mType: Int, mTitle: String, courseId: Long, courseType: Int) {
        this.mType = mType
        this.mTitle = mTitle
        mCourseId = courseId

        referUserId = AccountManager.account.getUserId()

        mCourseType = courseType
    }

    constructor(mType: Int, mTitle: String, banner: Banner) {
        this.mType = mType
        this.mTitle = mTitle
        this.banner = banner
    }

    constructor(mType: Int, mTitle: String, memberInfo: MemberInfo) {
        this.mType = mType
        this.mTitle = mTitle
        mUserInfo = memberInfo
    }

    fun content(): String? {
        return mContent
    }

    fun getBanner(): Banner? {
        return banner
    }

    fun getCategory(): JSONObject? {
        return this.category
    }

    fun getCourseGroup(): JSONObject? {
        return this.courseGroup
    }

    fun getGroupBuyId(): Long {
        return groupBuyId
    }

    fun getGroupDialogId(): Long {
        return groupDialogId
    }

    fun getLiveCategory(): Int {
        return liveCategory
    }

    fun getNewUrl(): String? {
        return newUrl
    }

    fun getNoteId(): Long {
        return noteId
    }

    fun getRoomId(): Long {
        return roomId
    }

    fun group(): Group? {
        return mGroup
    }

    fun innerTitle(): String? {
        return mInnerTitle
    }

    /**
     * Overwrites type and title, then fills only the payload fields of that type from the "data"
     * object, and returns this for chaining; a null input returns null and changes nothing. As
     * org.json's opt getters do, missing string keys become empty strings and missing numbers
     * become 0.
     */
    fun parse(`object`: JSONObject?): Action? {
        if (null == `object`) {
            return null
        }

        mType = `object`.optInt("type")
        mTitle = `object`.optString("title")
        val dataObj = `object`.optJSONObject("data")
        // Without a "data" object only type and title change.
        if (null != dataObj) {
            if (mType === ActionType.Share.value()) {
                mUrl = dataObj.optString("url")
                mInnerTitle = dataObj.optString("title")
                mContent = dataObj.optString("description")
                mThumb = dataObj.optString("thumb")
            } else if (mType === ActionType.ServicerProfile.value() ||
                mType === ActionType.Chat.value()
            ) {
                // Profile and chat actions both carry the user under "user_info".
                mUserInfo = MemberInfo().parse(dataObj.optJSONObject("user_info"))
            } else if (mType === ActionType.GroupApply.value()) {
                mGroup = Group().parseBaseInfo(dataObj.optJSONObject("group_info"))
            } else if (mType === ActionType.SharePodcast.value()) {
                mPodcastId = dataObj.optLong("podcast_id")
            } else if (mType === ActionType.ShareCourse.value()) {
                // "skid" takes priority over "course_id". Long.decode also accepts hex with 0x or
                // # and octal with a leading 0, so "010" yields 8, and a non-numeric value throws
                // NumberFormatException.
                if (dataObj.has("skid")) {
                    mCourseId = java.lang.Long.decode(dataObj.optString("skid"))
                } else if (dataObj.has("course_id")) {
                    mCourseId = dataObj.optLong("course_id")
                }
                mCourseType = dataObj.optInt("course_type")
                // "groupid" is read here but toJsonShare writes only course_id, refer and
                // course_type.
                groupBuyId = dataObj.optLong("groupid")

                // Defaults to 0, meaning no referrer, when "refer" is absent.
                referUserId = dataObj.optLong("refer", 0)
            } else if (mType === ActionType.ShareNotes.value()) {
                noteId = dataObj.optLong("note_id")
            } else if (mType === ActionType.ShareBanner.value()) {
                banner = Banner().parse(dataObj.optJSONObject("banner"))
            } else if (mType === ActionType.ApplyGroup.value()) {
                groupDialogId = dataObj.optLong("dialog_id")
            } else if (mType === ActionType.NewUrl.value()) {
                newUrl = dataObj.optString("url")
            } else if (mType === ActionType.ShareDirectBroadcasting.value()) {
                roomId = dataObj.optLong("live_id")
                referUserId = dataObj.optLong("refer", 0)
            } else if (mType === ActionType.ShareCourseCategory.value()) {
                category = dataObj.optJSONObject("category")
            } else if (mType === ActionType.ShareCourseSpecial.value()) {
                courseGroup = dataObj.optJSONObject("spec")
            } else if (mType === ActionType.SelectLive.value()) {
                liveCategory = dataObj.optInt("category_id")
            }
        }

        return this
    }

    fun podcastId(): Long {
        return mPodcastId
    }

    fun thumb(): String? {
        return mThumb
    }

    fun title(): String? {
        return mTitle
    }

    /**
     * Builds {"type", "title", "data"} with the keys parse reads, so parse can rebuild the action.
     * Types without a branch, such as Share or Chat, get an empty data object. If a put throws,
     * the partly built root is still returned.
     */
    fun toJsonShare(): JSONObject {
        val root = JSONObject()
        val data = JSONObject()
        try {
            root.put("type", mType)
            root.put("title", mTitle)
            if (mType === ActionType.SharePodcast.value()) {
                data.put("podcast_id", mPodcastId)
            } else if (mType === ActionType.ShareCourse.value()) {
                data.put("course_id", mCourseId)
                data.put("refer", referUserId)
                data.put("course_type", mCourseType)
            } else if (mType === ActionType.ShareNotes.value()) {
                data.put("note_id", noteId)
            } else if (mType === ActionType.ShareBanner.value()) {
                // ShareBanner requires a non-null banner, which the banner constructor and parse
                // provide.
                data.put("banner", banner!!.toJson())
            } else if (mType === ActionType.GroupApply.value()) {
                // GroupApply likewise requires mGroup to be set.
                data.put("group_info", mGroup!!.baseToJson())
            } else if (mType === ActionType.ShareDirectBroadcasting.value()) {
                data.put("live_id", roomId)
                data.put("refer", referUserId)
            } else if (mType === ActionType.ShareCourseCategory.value()) {
                data.put("category", category)
            } else if (mType === ActionType.ShareCourseSpecial.value()) {
                data.put("spec", courseGroup)
            } else if (mType === ActionType.NewUrl.value()) {
                data.put("url", newUrl)
            } else if (mType === ActionType.SelectLive.value()) {
                data.put("category_id", liveCategory)
            }
            root.put("data", data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return root
    }

    /**
     * Decoded on every call by a linear scan of the enum entries.
     */
    fun type(): ActionType {
        return ActionType.fromValue(mType)
    }

    fun url(): String? {
        return mUrl
    }

    fun userInfo(): MemberInfo? {
        return mUserInfo
    }

    /**
     * Numeric codes shared by the JSON "type" field and the URI "type" parameter; 14 and 15 have
     * no entry and decode to Unknown.
     */
    enum class ActionType(private val mValue: Int) {
        Unknown(-1), Share(1), ServicerProfile(2), Chat(3), GroupApply(4), SharePodcast(5), ShareCourse(
            6
        ),
        ShareNotes(7), ShareBanner(8), ApplyGroup(9), NewUrl(10), ShareDirectBroadcasting(11), ShareCourseSpecial(
            12
        ),
        ShareCourseCategory(13), SelectLive(16);

        fun value(): Int {
            return mValue
        }

        companion object {
            /**
             * Returns the first entry whose code equals value, else Unknown; e.g. 16 gives
             * SelectLive and 14 gives Unknown.
             */
            fun fromValue(value: Int): ActionType {
                val actions = entries.toTypedArray()
                for (action in actions) {
                    if (action.value() == value) {
                        return action
                    }
                }
                return Unknown
            }
        }
    }

    companion object {
        /**
         * Server error codes checked in the /im/group/askadd response handler in doAction.
         */
        private const val kErrorCodeAlreadyInGroup = 5
        private const val kErrorCodeOnlyOneCheckInGroupAccess = 7

        /**
         * Casts context to Activity, so callers must check that first, as doAction does. Opens the
         * web-page share panel with the invite-friend text and the action's inner title,
         * description and thumbnail, appending the app type to the url as the h_src parameter.
         */
        private fun shareRendaVel(context: Context, action: Action) {
            val shareService = ARouter.getInstance().build("/app_common/service/share").navigation() as ShareService
            shareService.openSharePanel(
                context as Activity, ViewModuleShare.WXMediaType.kWebPage,
                context.getString(StringResources.invite_friend),
                action.innerTitle(),
                action.content(),
                action.thumb(),
                action.url() + "&h_src=" + AppStatus.getAppHelper().getAppType(),
                null,
                null,
                null
            )
        }

        /**
         * 处理打开操作内容
         *
         * @param context 执行context
         * @param action  action内容
         * @return 执行成功／失败
         */
        fun doAction(context: Context, action: Action?): Boolean {
            // Returns true once it has navigated, started a request or shown a toast for the type.
            // Returns false for a null action, an Unknown type, a missing payload, or a Chat or
            // Share action whose context is not an Activity.
            if (null == action) {
                return false
            }

            // The group's id is sent as dialog_id.
            if (action.type() === ActionType.GroupApply) {
                if (null != action.group()) {
                    ARouter.getInstance().build("/message/activity/group/apply")
                        .withLong("dialog_id", action.group()!!.id())
                        .navigation()
                    return true
                }
            } else if (action.type() === ActionType.Chat) {
                // PageRouter.openUrl takes an Activity, so a non-Activity context yields false.
                if (null != action.userInfo() && context is Activity) {
                    val params = JsonMap()
                    params.set("chat_info", action.userInfo())
                    PageRouter.openUrl(context, "/message/service/chat", params)
                    return true
                }
            } else if (ActionType.ServicerProfile == action.type()) {
                if (null != action.userInfo()) {
                    // The profile service is looked up through ARouter on every call.
                    val profileService = ARouter.getInstance().build("/app_common/service/profile").navigation() as ProfileService
                    profileService.openProfile(context, action.userInfo())
                    return true
                }
            } else if (ActionType.Share == action.type()) {
                if (context is Activity) {
                    shareRendaVel(context, action)
                    return true
                }
            } else if (ActionType.SharePodcast == action.type()) {
                ARouter.getInstance().build("/moments/podcast/detail")
                    .withLong("podcastId", action.podcastId())
                    .navigation()
                return true
            } else if (ActionType.ShareCourse == action.type()) {
                // Passes referrer, group-buy id, course id and course type to the course service;
                // mCourseType must be non-null here.
                val courseService = ARouter.getInstance().build("/course/service/course").navigation() as CourseService
                courseService.openCourseDetail(
                    context,
                    action.referUserId, action.getGroupBuyId(), action.mCourseId, action.mCourseType!!
                )

                return true
            } else if (ActionType.ShareNotes == action.type()) {
                ARouter.getInstance().build("/note/activity/detail")
                    .withLong("note_id", action.getNoteId())
                    .navigation()
                return true
            } else if (ActionType.ShareBanner == action.type()) {
                if (action.getBanner() != null) {
                    ARouter.getInstance().build("/webview/web/webview")
                        .withString("url", action.getBanner()!!.linkUrl())
                        .withString("title", action.getBanner()!!.text())
                        .navigation()
                    return true
                }
            } else if (ActionType.ApplyGroup == action.type()) {
                // Sends the join request asynchronously and returns true at once, before any
                // result; the listener reports the outcome later as a toast or a chat page.
                val postJson = JSONObject()
                try {
                    postJson.put("dialogid", action.getGroupDialogId())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                HttpRequestBuilder("/im/group/askadd")
                    .addParams(postJson)
                    .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                    .setListener { task ->
                        if (task.m_result._succ) {
                            ToastActivityTracker.showLENGTH_LONG(
                                context.getString(StringResources.im_apply_success_prompt)
                            )
                        } else {
                            // kErrorCodeAlreadyInGroup opens the group chat for the dialog id, and
                            // only from an Activity; kErrorCodeOnlyOneCheckInGroupAccess and every
                            // other code show the server's message.
                            when (task.m_result._errorCode) {
                                kErrorCodeAlreadyInGroup -> {
                                    if (context is Activity) {
                                        val params = JsonMap()
                                        params.set("chat_group", Group(action.getGroupDialogId()))
                                        PageRouter.openUrl(
                                            context,
                                            "/message/service/chat",
                                            params
                                        )
                                    }
                                }

                                kErrorCodeOnlyOneCheckInGroupAccess -> ToastActivityTracker.showLENGTH_LONG(
                                    task.m_result.errMsg()
                                )

                                else -> ToastActivityTracker.showLENGTH_LONG(task.m_result.errMsg())
                            }
                        }
                    }.build()

                return true
            } else if (ActionType.NewUrl == action.type()) {
                // A null or empty url falls through to false.
                if (!TextUtils.isEmpty(action.getNewUrl())) {
                    ARouter.getInstance().build("/webview/web/webview")
                        .withString("url", action.getNewUrl())
                        .navigation()
                    return true
                }
            } else if (ActionType.ShareDirectBroadcasting == action.type()) {
                // When isJunior is true the room is not opened and a toast containing this app's
                // label is shown instead; either way the result is true.
                if (BaseController.isJunior()) {
                    val toast = String.format(
                        Locale.getDefault(), "%s不支持观看直播，如需要观看，请下载样例学堂！",
                        context.packageManager.getApplicationLabel(context.applicationInfo)
                    )
                    ToastActivityTracker.showLENGTH_LONG(toast)
                } else {
                    ARouter.getInstance().build("/livecast/directbroadcasting/detail")
                        .withLong("room_id", action.getRoomId())
                        .withLong("refer_id", action.referUserId)
                        .navigation()
                }
                return true
            } else if (ActionType.ShareCourseCategory == action.type()) {
                // The category must carry an integer "ccid"; getInt throws JSONException if it is
                // absent, and that exception propagates to the caller.
                if (action.getCategory() != null) {
                    val category = action.getCategory()
                    if (category != null) {
                        val categoryID = category.getInt("ccid")
                        ARouter.getInstance().build("/course/activity/category/detail")
                            .withInt("Category", categoryID)
                            .navigation()
                    }
                    return true
                }
            } else if (ActionType.ShareCourseSpecial == action.type()) {
                if (action.getCourseGroup() != null) {
                    // The whole spec object is passed on as its JSON string.
                    ARouter.getInstance().build("/course/activity/lesson_group_detail")
                        .withString("course_group_string", action.getCourseGroup().toString())
                        .navigation()
                    return true
                }
            } else if (ActionType.SelectLive == action.type()) {
                // Passes liveCategory unchecked, so 0 is sent when none was set.
                ARouter.getInstance().build("/livecast/directbroadcasting/junior/main")
                    .withInt("live_category", action.getLiveCategory())
                    .navigation()
                return true
            }
            // Reached for Unknown and for any guarded branch whose payload or context check
            // failed.
            return false
        }

        /**
         * Handles a URI opened from the web in one of two forms. A query starting with route= is
         * URL-decoded and opened as a path; e.g. route=%2Fcourse%2Fx opens /course/x. Otherwise
         * numeric type and id parameters build an Action that is passed to doAction, and any other
         * shape is ignored.
         */
        fun handleUriFromWeb(context: Context, data: Uri?) {
            if (data == null || data.encodedQuery == null) {
                return
            }

            val link = URLDecoder.decode(data.encodedQuery.toString())
            // replace removes every route= occurrence, not only the prefix; a bare route= leaves
            // an empty path and falls through to the type and id parsing.
            val clearUrl = link.replace("route=", "")
            if (link.startsWith("route=") && clearUrl.length > 0) {
                PageRouter.openUrl(context as Activity, clearUrl, JsonMap())
                return
            }

            // Matches digits only; empty values are rejected just below, so only strings of one or
            // more digits pass.
            val regex = "[0-9]*"
            val pattern: Pattern = Pattern.compile(regex)

            val type = data.getQueryParameter("type")
            val strId = data.getQueryParameter("id")
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(strId)) {
                return
            }
            if (!pattern.matcher(type!!).matches() ||
                !pattern.matcher(strId!!).matches()
            ) {
                return
            }

            val actionType = type.toInt()
            val appId = strId.toLong()
            var action: Action? = null

            // Only profile, podcast, live and course types are built; other numbers leave action
            // null and nothing happens. E.g. type=5&id=42&refer=7 builds a podcast action with id
            // 42 and referrer 7.
            if (actionType == ActionType.ServicerProfile.value()) {
                val userInfo = MemberInfo(appId, 2)
                action = Action(actionType, "", userInfo)
            } else if (actionType == ActionType.SharePodcast.value()) {
                action = Action(actionType, "", appId)
            } else if (actionType == ActionType.ShareDirectBroadcasting.value()) {
                action = Action(actionType, "", appId)
            } else if (actionType == ActionType.ShareCourse.value()) {
                // A course link also needs course_type, which is passed as the fourth constructor
                // argument.
                val courseType = data.getQueryParameter("course_type")
                val courseId = courseType!!.toInt()
                action = Action(actionType, "", appId, courseId)
            }

            if (null != action) {
                // Always overwrites referUserId with the refer parameter, or 0 when it is absent,
                // even over the current account set by the live and course constructors.
                val referId = data.getQueryParameter("refer")
                action.referUserId = if (referId != null) referId.toLong() else 0
                // The boolean result of doAction is not used here.
                doAction(context, action)
            }
        }
    }
}

/*
 * Holds the process-wide state for the floating feedback entry: whether it is shown, the icon and
 * target URLs from the server, and the class names of activities that must never show it. init
 * registers the lifecycle callbacks once, and loadFloatingFeedbackData does nothing until that has
 * happened. The first load sends a request, and its listener stores the URLs and tells
 * FloatingFeedbackViewManager to attach or remove the views. Later loads reuse the stored result
 * without another request.
 */
package com.obvalia.baselogic.feedback

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.velraria.utils.DebugLog

object FloatingFeedbackManager {
    /**
     * 是否展示悬浮
     */
    var SHOW_MAIN_ICON = false

    /**
     * 悬浮组件
     */
    var iconUrl: String = ""

    /**
     * 点击后跳转的地方
     */
    var skipUrl: String = ""

    /**
     * 过滤的画面
     */
    private val IGNORE_ACTIVITIES = ArrayList<String>()

    /**
     * 是否已经加载好数据
     */
    private var hasRequestData = false

    /**
     * 初始化
     */
    private var hasInit = false

    /**
     * The hasInit guard stops a second callbacks object from being registered. hasInit is set even
     * when application is null, so a later call cannot register the callbacks then.
     */
    fun init(application: Application?) {
        if (!hasInit) {
            application?.registerActivityLifecycleCallbacks(FloatingActivityCallbacks())
            hasInit = true
        }
    }

    /**
     * Null names are dropped. Duplicates are kept, which only adds a comparison to the ignore
     * check.
     */
    fun addIgnoreActivity(activityName: String?) {
        activityName?.apply {
            IGNORE_ACTIVITIES.add(this)
        }
    }

    fun detachFloatingView(activity: Activity?) {
        FloatingFeedbackViewManager.INSTANCE.detachFloatingView(activity)
    }

    fun loadFloatingFeedbackData(activity: Activity?) {
        // Without init no callbacks exist to attach views on later resumes, so the load waits
        // until init has run.
        if (!hasInit) return
        if (!hasRequestData) {
            HttpRequestBuilder("/kidapi/kidstudentother/feedbackentrance/get")
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
                .setListener {
                    // Set on any response, success or not, so after a failure later calls take the
                    // cached branch and rely on SHOW_MAIN_ICON alone.
                    hasRequestData = true
                    if (it.m_result._succ) {
                        val entry = it.m_result._data.optJSONObject("ent")
                        // A missing "ent" object or a missing key both give an empty string here.
                        iconUrl = entry?.optString("iconUrl") ?: ""
                        skipUrl = entry?.optString("skipUrl") ?: ""
                        // Both URLs must be non-empty. For example, an entry with an iconUrl but
                        // an empty skipUrl falls through to the hide-and-detach path below.
                        if (!TextUtils.isEmpty(iconUrl) && !TextUtils.isEmpty(skipUrl)) {
                            SHOW_MAIN_ICON = true
                            FloatingFeedbackViewManager.INSTANCE.attachFloatingView(activity)
                            DebugLog.d("FloatingFeedbackManager ${it.m_result._respondStr}")
                            return@setListener
                        }
                    }
                    // Reached on failure or missing URLs. Clearing the flag stops later resumes
                    // from attaching, and detachAll removes views already shown in any activity.
                    SHOW_MAIN_ICON = false
                    FloatingFeedbackViewManager.INSTANCE.detachAll()
                }
                .build()
        } else {
            // The cached path sends no request and attaches only if the earlier response turned
            // the entry on. attachFloatingView itself skips an activity that already has the icon.
            if (SHOW_MAIN_ICON) {
                FloatingFeedbackViewManager.INSTANCE.attachFloatingView(activity)
            }
        }
    }

    /**
     * Returns the live list, not a copy, so the ignore check also sees names added later through
     * addIgnoreActivity.
     */
    fun getIgnoreActivities(): ArrayList<String> {
        return IGNORE_ACTIVITIES
    }

    /**
     * Fills the default ignore list on first access, before any caller can read or extend it.
     * Matching is by exact class name, so subclasses of these activities are not covered.
     */
    init {
        //开屏页
        IGNORE_ACTIVITIES.add("com.obvalia.main.JuniorSplashActivity")

        //登陆
        IGNORE_ACTIVITIES.add("com.obvalia.junior_login.ui.PadLoginActivtiy")
        IGNORE_ACTIVITIES.add("com.obvalia.junior_login.ui.PhoneLoginActivtiy")

        //课堂
        IGNORE_ACTIVITIES.add("com.jalroria.classroom.newroom.ClassRoomHomeworkActivity")
        IGNORE_ACTIVITIES.add("com.jalroria.classroom.newroom.ClassRoomLandscapeActivity")
        IGNORE_ACTIVITIES.add("com.jalroria.classroom.newroom.ClassRoomNewActivity")
        IGNORE_ACTIVITIES.add("com.jalroria.classroom.newroom.ClassRoomPicBookActivity")
        IGNORE_ACTIVITIES.add("com.jalroria.classroom.newroom.ClassRoomPortraitActivity")
        IGNORE_ACTIVITIES.add("com.jalroria.classroom.newroom.ClassRoomPrepareActivity")
        IGNORE_ACTIVITIES.add("com.jalroria.classroom.newroom.ClassRoomRecordActivity")
        IGNORE_ACTIVITIES.add("com.jalroria.classroom.newroom.ClassRoomAiActivity")
        IGNORE_ACTIVITIES.add("com.jalroria.classroom.old.ClassRoomActivity")
        //闪验页面
        IGNORE_ACTIVITIES.add("com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity")

        // h5容器
        IGNORE_ACTIVITIES.add("com.obvalia.web.ui.WebViewActivity")
        IGNORE_ACTIVITIES.add("com.obvalia.web.ui.WebViewLandscapeActivity")
        IGNORE_ACTIVITIES.add("com.rendavel.tecnentaidialog.TencentAiActivity")

        // 快速首页
        IGNORE_ACTIVITIES.add("com.rendavel.main.junior.fastapp.FastMainLandActivity")
        IGNORE_ACTIVITIES.add("com.rendavel.main.junior.fastapp.FastMainPortraitActivity")
    }
}

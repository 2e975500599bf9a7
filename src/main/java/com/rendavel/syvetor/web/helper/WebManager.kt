/*
 * Opens the app's web content along two routes. A url in the offline scheme goes through
 * doProjectWithParams and getProject to the offline package manager, whose OfflineProjectListener
 * ends in open, which hands a file URL for the package to the caller's callback. Other urls first
 * get session cookies from synCookies and then launch in a landscape or portrait web activity,
 * picked from the url's flags and the device size. openRouterWeb chooses between the two routes,
 * while the picture-book, evaluation and classroom helpers build their urls before entering one of
 * them.
 */
package com.rendavel.syvetor.web.helper

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import cn.cydevex.offlinepackage.OfflinePackageManager
import cn.cydevex.ui.widget.ProgressHUD
import com.alvevel.business.server.ServerApi
import com.obvalia.account.AccountImpl as AccountManager
import com.weldalor.utils.AccountHelper
import com.weldalor.utils.AppContext2
import com.velraria.utils.AppUtils as AppVersionHelper
import com.velraria.utils.DeviceUtils
import com.weldalor.utils.helper.AppTypeHelper
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.service.HttpCallback
import com.rendavel.base.web.SyveTorWebActivity
import com.rendavel.syvetor.web.RoomAdapterPadPortraitWebActivity
import com.rendavel.syvetor.web.RoomPortraitWebActivity
import com.rendavel.syvetor.web.RoomWebActivity
import app.net.server.ServerApi as CourseResourceApi
import app.paging.CoursewareData
import org.json.JSONObject
import app.resources4.StringResources
import java.io.File
import java.util.Calendar
import java.util.Date

object WebManager {
    /**
     * Scene suffixes appended after the book id in COCOS_PICTURE_BOOK_URL.
     */
    private const val COCOS_PICTURE_BOOK_PRACTICE = "&scene=learn"

    private const val COCOS_PICTURE_BOOK_EXPLAIN = "&scene=explain"

    private const val COCOS_PICTURE_BOOK_RECORD = "&scene=record"

    private const val COCOS_PICTURE_BOOK_LISTEN = "&scene=listen"

    /**
     * Ends with bookid= so the id is appended directly; for example, openBookListen with book 42
     * and task 7 asks for ...&bookid=42&scene=listen&task_id=7&tag=default.
     */
    const val COCOS_PICTURE_BOOK_URL =
        "palfishoffline://rdc-cocos-picturebook/web-mobile/index.html?rendavel_fullscreen=1&rendavel_orientation=h&rendavel_immersive=1&rendavel_hide_status_bar=1&moduletype=2&bookid="

    /**
     * The reading camp's classroom package, opened by the camp's classroom and replay links with
     * their lesson and room ids; openOfflineClassRoom fills in the courseware version.
     */
    const val CAMP_CLASSROOM_URL = "palfishoffline://camp-classroom/index.html?ver=ver_version"

    /**
     * Set in init; both are public vars, so their values can change after start-up.
     */
    var MY_FEED_BACK_URL: String

    var CENTER_HELP_URL: String

    const val USER_PRIVACY_POLICY_URL =
        "https://www.learnhub.example/tcxt-static/bbky/privacy-policy.html"
    const val USER_CHILD_PROTECT_POLICY_URL =
        "https://www.learnhub.example/tcxt-static/bbky/children-privacy-policy.html"
    const val USER_ITEM_POLICY_URL =
        "https://www.learnhub.example/tcxt-static/bbky/terms-of-service.html"

    init {
        MY_FEED_BACK_URL = "https://www.wjx.cn/vm/tGXj5k4.aspx"
        CENTER_HELP_URL = ""
    }

    fun doProjectWithParams(activity: Activity, url: String, callBack: ((String) -> Unit)? = null) {
        var params = ""
        val index = url.indexOf("?")
        if (index > 0) {
            params = url.substring(index)
        }
        getProject(activity, url, params, callBack)
    }

    private fun getEvaluationPractice(evaluationId: Long?): String {
        // uid is read from the current account at call time, and a null evaluationId is written
        // into the url as the text null.
        return ServerApi.httpsWebServerAddress() + "/rdc-classroom-review/#/question?disableBounce=1" +
                "&rendavel_orientation=h&rendavel_fullscreen=1&rendavel_immersive=1&disable_back_icon=1&hide_close_button=true" +
                "&uid=" + AccountManager.instance().userId +
                "&evaluationId=" + evaluationId + "&nofeedback=1"
    }

    private fun getEvaluationResult(evaluationId: Long?, homeworkId: Long?): String {
        return ServerApi.httpsWebServerAddress() + "/kid/main/report/exercises/?disableBounce=1" +
                "&rendavel_orientation=h&rendavel_fullscreen=1&rendavel_immersive=1&disable_back_icon=1&hide_close_button=true" +
                "&uid=" + AccountManager.instance().userId +
                "&evaluationid=" + evaluationId + "&homeworkid=" + homeworkId + "&isReadcamp=1"
    }

    /**
     * Each call builds a new listener holding the activity, url, params and callback; the outcome
     * comes back only through that listener.
     */
    internal fun getProject(activity: Activity, url: String, params: String, callBack: ((String) -> Unit)? = null) {
        OfflinePackageManager.getProject(url, OfflineProjectListener(activity, url, params, callBack))
    }

    // Entries starting with "." match any host ending with them; the others must match exactly.
    private fun isAllowDomain(host: String?): Boolean {
        // A null host is never allowed, and the first matching entry ends the loop with true.
        var bRet = false
        if (host != null) {
            val allowList = ".learnhub.example,learnhub.example,.readhub.example,readhubs.example"
            for (s in allowList.split(",")) {
                if (s.startsWith(".")) {
                    if (host.endsWith(s)) {
                        bRet = true
                        break
                    }
                } else {
                    if (host == s) {
                        bRet = true
                        break
                    }
                }
            }
        }
        return bRet
    }

    internal fun open(activity: Activity, path: String, params: String, callBack: ((String) -> Unit)? = null) {
        if (!TextUtils.isEmpty(path)) {
            val file = File(path)
            if (file.exists()) {
                val url = "file://$path$params"
                callBack?.invoke(url)
            } else {
                ToastManager.showLENGTH_SHORT(activity.resources.getString(StringResources.open_failed))
            }
        }
    }

    private fun synCookies(url: String) {
        val ui = Uri.parse(url)
        val host = ui.host

        // Only hosts passing isAllowDomain get cookies; for any other host the cookie store is
        // left untouched.
        if (!isAllowDomain(host)) {
            return
        }

        val cookieManager = CookieManager.getInstance()
        // Clears every cookie in the web view store, not just this host's, before writing the new
        // set; the null argument means no completion callback.
        cookieManager.removeAllCookies(null)
        cookieManager.setCookie(host, "version=" + AppVersionHelper.getAppVersionName(AppContext2.getContext()))
        // Guests get no uid, token or device id cookies, while the version, atype and logintype
        // cookies are set for everyone.
        if (!AccountManager.instance().isGuest) {
            cookieManager.setCookie(host, "uid=" + AccountManager.instance().userId)
            cookieManager.setCookie(host, "ptoken=" + AccountManager.instance().token)
            cookieManager.setCookie(host, "weldalor_device_id=" + AccountHelper.getAppHelper().deviceID())
        }
        cookieManager.setCookie(host, "atype=" + AppTypeHelper.getAType())
        cookieManager.setCookie(host, "logintype=1")
        var date = Date(System.currentTimeMillis())
        var c = Calendar.getInstance()
        c.time = date
        // Ten years from now, written into the cookie value with Date.toString.
        c.add(Calendar.YEAR, 10)
        cookieManager.setCookie(host, "expiresDate=" + c.time)
        cookieManager.setCookie(host, "sessionOnly=false")
        cookieManager.setCookie(host, "domain=" + ServerApi.webServerAddress())
        cookieManager.setCookie(host, "partition=none")
        cookieManager.setCookie(host, "sameSite=none")
        cookieManager.setCookie(host, "path=/")
        cookieManager.setCookie(host, "isSecure=false")
    }

    fun openBookExplain(context: Activity, bookId: Long?, taskId: Long, callBack: ((String) -> Unit)? = null) {
        // A null bookId opens nothing; the other three picture-book openers behave the same and
        // differ only in the scene suffix.
        bookId?.let {
            doProjectWithParams(
                context,
                COCOS_PICTURE_BOOK_URL + it + COCOS_PICTURE_BOOK_EXPLAIN + "&task_id=$taskId&tag=default",
                callBack
            )
        }
    }

    fun openBookListen(context: Activity, bookId: Long?, taskId: Long, callBack: ((String) -> Unit)? = null) {
        bookId?.let {
            doProjectWithParams(
                context,
                COCOS_PICTURE_BOOK_URL + it + COCOS_PICTURE_BOOK_LISTEN + "&task_id=$taskId&tag=default",
                callBack
            )
        }
    }

    fun openBookPractice(context: Activity, bookId: Long?, taskId: Long, callBack: ((String) -> Unit)? = null) {
        bookId?.let {
            doProjectWithParams(
                context,
                COCOS_PICTURE_BOOK_URL + it + COCOS_PICTURE_BOOK_PRACTICE + "&task_id=$taskId&tag=default",
                callBack
            )
        }
    }

    fun openBookRecord(context: Activity, bookId: Long?, taskId: Long, callBack: ((String) -> Unit)? = null) {
        bookId?.let {
            doProjectWithParams(
                context,
                COCOS_PICTURE_BOOK_URL + it + COCOS_PICTURE_BOOK_RECORD + "&task_id=$taskId&tag=default",
                callBack
            )
        }
    }

    fun openEvaluationPractice(context: Activity, evaluationId: Long?) {
        val url = getEvaluationPractice(evaluationId)
        // Unlike the offline helpers, the evaluation pages load from the server address, so they
        // get cookies and open directly in the landscape activity.
        synCookies(url)
        RoomWebActivity.openLandWebView(context, url)
    }

    fun openEvaluationResult(context: Activity, evaluationId: Long?, homeworkId: Long?) {
        val url = getEvaluationResult(evaluationId, homeworkId)
        synCookies(url)
        RoomWebActivity.openLandWebView(context, url)
    }

    fun openLandScapeWeb(activity: Activity, url: String) {
        synCookies(url)
        // On devices that DeviceUtils.isOver7d5InchDevice accepts, not_adapt_phone_in_pad=0 sends
        // the page to the pad-adapted portrait activity. Any other url, and every url on devices
        // it rejects, opens in landscape.
        if (DeviceUtils.isOver7d5InchDevice(activity)) {
            if (url.contains("not_adapt_phone_in_pad=0")) {
                RoomAdapterPadPortraitWebActivity.openPortraitWebView(activity, url)
            } else {
                RoomWebActivity.openLandWebView(activity, url)
            }
        } else {
            RoomWebActivity.openLandWebView(activity, url)
        }
    }

    fun openOfflineClassRoom(context: Activity, url: String, id: Long?, callBack: (String) -> Unit) {
        // Fetches the course resource for id first; a failed request falls back to the url as
        // given.
        CourseResourceApi.getClassCourseResource(id, object : HttpCallback.SimpleHttpCallback<CoursewareData>() {
            override fun onFailure(errorCode: Int?, errorMsg: String?, t: Throwable?) {
                doProjectWithParams(context, url, callBack)
            }

            override fun onResponse(result: CoursewareData?) {
                super.onResponse(result)
                val extra = result?.coursewareInfo?.content1v1?.extra
                var newUrl = url
                // The url changes only when extra holds a JSON object with a ver key; an empty
                // extra or one without ver keeps the original url. For CAMP_CLASSROOM_URL and ver
                // 12, ?ver=ver_version becomes ?ver=12.
                if (!TextUtils.isEmpty(extra)) {
                    val jsonObject = JSONObject(extra)
                    if (jsonObject.has("ver")) {
                        // The url carries a "ver_version" placeholder for the courseware version
                        val version = jsonObject.getString("ver")
                        newUrl = newUrl.replace("ver_version", version)
                        doProjectWithParams(context, newUrl, callBack)
                    } else {
                        doProjectWithParams(context, url, callBack)
                    }
                } else {
                    doProjectWithParams(context, url, callBack)
                }
            }
        })
    }

    fun openPortraitWeb(activity: Activity, url: String) {
        synCookies(url)
        if (DeviceUtils.isOver7d5InchDevice(activity)) {
            // Tests the opposite flag value from openLandScapeWeb: on devices DeviceUtils accepts,
            // only not_adapt_phone_in_pad=1 keeps the phone portrait activity, and any other url
            // gets the pad-adapted one.
            if (url.contains("not_adapt_phone_in_pad=1")) {
                RoomPortraitWebActivity.openPortraitWebView(activity, url)
            } else {
                RoomAdapterPadPortraitWebActivity.openPortraitWebView(activity, url)
            }
        } else {
            RoomPortraitWebActivity.openPortraitWebView(activity, url)
        }
    }

    fun openPrivacy(context: Activity, url: String) {
        // No cookie sync and no device check here; the url goes straight to the base web activity.
        SyveTorWebActivity.openLandWebView(context, url)
    }

    fun openRouterWeb(activity: Activity, url: String) {
        // Dismisses any HUD still showing before routing.
        ProgressHUD.dismiss(activity)
        if (url.startsWith("palfishoffline://")) {
            // Offline urls get no cookies. The orientation is read from the requested url, while
            // the activity receives the local file URL produced by open.
            doProjectWithParams(activity, url) { pathUrl ->
                if (url.contains("rendavel_orientation=h")) {
                    RoomWebActivity.openLandWebView(activity, pathUrl)
                } else {
                    RoomWebActivity.openPortraitWebView(activity, pathUrl)
                }
            }

        } else {
            // Online urls go through the cookie-syncing openers, where the device-size rules above
            // also apply.
            if (url.contains("rendavel_orientation=h")) {
                openLandScapeWeb(activity, url)
            } else {
                openPortraitWeb(activity, url)
            }

        }
    }
}

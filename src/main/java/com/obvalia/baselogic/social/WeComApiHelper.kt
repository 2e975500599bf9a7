/*
 * Shares images and web links to the enterprise WeChat app through one IWWAPI instance kept in a
 * singleton object. The init block runs once, on first access to the object. It creates that
 * instance from the application context held by SocialConfig2 and registers the app's scheme,
 * logging whether that worked. Each share method builds a media object and fills in this app's
 * package and label plus the app and agent ids from SocialConfig2, then sends it. A failed
 * registration is only logged, so later calls still use the same instance.
 */
package com.obvalia.baselogic.social

import android.app.Activity
import android.content.Context
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWMediaImage
import com.tencent.wework.api.model.WWMediaLink
import com.velraria.utils.DebugLog

/**
 * 企业微信
 */
object WeComApiHelper {
    private val mWWApi: IWWAPI
    /**
     * Resolves the app label through its string resource id, so the label must be declared as a
     * string resource for getString to find it.
     */
    private fun getApplicationName(mContext: Context): String {
        val packageManager = mContext.packageManager
        val packageInfo = packageManager.getPackageInfo(mContext.packageName, 0)
        val applicationInfo = packageInfo.applicationInfo
        val labelId = applicationInfo!!.labelRes
        return mContext.resources.getString(labelId)
    }

    private fun getPackageName(context: Context): String {
        return context.packageManager.getPackageInfo(
            context.packageName, 0
        ).packageName
    }

    /**
     * Reports whether the enterprise WeChat app is installed, as seen by the shared API instance.
     */
    fun isWeComAvailable(context: Context): Boolean {
        return mWWApi.isWWAppInstalled
    }

    /**
     * Sends the file at cachePath under a fixed file name; no callback is passed, so the send
     * result is not observed.
     */
    fun shareImage(activity: Activity, cachePath: String) {
        val imgObj = WWMediaImage()
        imgObj.fileName = "ExampleApp"
        imgObj.filePath = cachePath
        imgObj.appPkg = getPackageName(activity)
        imgObj.appName = getApplicationName(activity)
        imgObj.appId = SocialConfig2.getWeComAppId()
        imgObj.agentId = SocialConfig2.getWeComAgentId()
        mWWApi.sendMessage(imgObj)
    }

    fun shareWebPage(
        activity: Activity, title: String?,
        description: String?, webpageUrl: String?, thumbUrl: String?
    ) {
        val webAppMsg = WWMediaLink()
        webAppMsg.thumbUrl = thumbUrl
        webAppMsg.webpageUrl = webpageUrl
        webAppMsg.title = title
        webAppMsg.description = description
        webAppMsg.appPkg = getPackageName(activity)
        webAppMsg.appName = getApplicationName(activity)
        webAppMsg.agentId = SocialConfig2.getWeComAgentId()
        webAppMsg.appId = SocialConfig2.getWeComAppId()
        // The callback only logs the app name and package of the request it receives.
        mWWApi.sendMessage(webAppMsg) { pReq -> DebugLog.e("${pReq.appName}, ${pReq.appPkg}") }
    }

    init {
        // Runs when the object is first touched, so SocialConfig2 must already hold the
        // application context and the WeCom settings by then.
        mWWApi = WWAPIFactory.createWWAPI(SocialConfig2.getApplicationContext())
        val isRegSuccess = mWWApi.registerApp(SocialConfig2.getWeComSchema())
        if (isRegSuccess) {
            DebugLog.i("成功注册到企业微信。")
        } else {
            DebugLog.i("注册到企业微信失败。")
        }
    }
}

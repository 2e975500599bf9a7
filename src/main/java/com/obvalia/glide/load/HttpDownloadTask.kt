/*
 * Downloads a URL as an InputStream on an HttpEngine and, for URLs registered in SwitchHosts,
 * retries on backup hosts after a failure. run() gets the backup list for the original URL and
 * stores the final result in m_result, which the task listener reads. startDownload recurses once
 * per host switch, moving the SwitchHosts registration and the progress listeners to each new URL.
 */
package com.obvalia.glide.load

import android.text.TextUtils
import hostswitch.BackupUrlList
import com.obvalia.glide.progress.ProgressManager
import com.obvalia.network.HttpEngine
import com.obvalia.network.HttpTask
import com.obvalia.network.hostswitcher.HostSwitcher
import org.json.JSONObject
import rewrite.UrlRewriter
import java.util.HashMap

class HttpDownloadTask : HttpTask {

    constructor(url: String?, engine: HttpEngine?, json: JSONObject?, listener: HttpTask.TaskListener?) : super(url, engine, json, listener)

    constructor(url: String?, engine: HttpEngine?, listener: HttpTask.TaskListener?) : super(url, engine, listener)

    /**
     * Only this constructor sets mPriority; the other two leave it as HttpTask set it.
     */
    constructor(url: String?, engine: HttpEngine?, priority: Int, listener: HttpTask.TaskListener?) : super(url, engine, listener) {
        // 设置优先级
        mPriority = priority
    }

    /**
     * Each failure is recorded in backupUrlList. The method recurses only while a next URL exists,
     * the failed URL is registered for switching, and the rewritten URL is non-empty and
     * different. For example, if a.com fails and backup b.com succeeds, b.com's result is
     * returned; otherwise the last result is returned, success or failure.
     */
    private fun startDownload(url: String, backupUrlList: BackupUrlList): HttpEngine.Result {
        val result = m_engine.downloadInputStream(url, HashMap())
        if (!result.isHttpSucc()) {
            // 失败策略
            backupUrlList.markUrlLoadFail(url, result.error)
            if (backupUrlList.hasNextUrl()) {
                // 切换host
                if (SwitchHosts.containSwitchHostUrl(url)) {
                    val nextUrl = UrlRewriter.handle(backupUrlList.nextUrl())
                    if (!TextUtils.isEmpty(nextUrl) && !TextUtils.equals(nextUrl, url)) {
                        SwitchHosts.removeSwitchHostUrl(url)
                        SwitchHosts.addSwitchHostUrl(nextUrl)
                        ProgressManager.replaceUrl(url, nextUrl!!)
                        return startDownload(nextUrl, backupUrlList)
                    }
                }
            }
        } else {
            // 成功策略
            backupUrlList.markUrlLoadSuccess(url)
        }
        // Clears the registration of the URL whose result is returned, whether it succeeded or
        // not.
        SwitchHosts.removeSwitchHostUrl(url);
        return result!!
    }

    override fun run() {
        // 加载失败时的备用url
        val backupUrlList = HostSwitcher.instance().backupUrlList(m_url)
        val url = m_url
        m_result = startDownload(url, backupUrlList!!)
    }
}

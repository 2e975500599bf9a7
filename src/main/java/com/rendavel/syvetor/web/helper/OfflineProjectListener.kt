/*
 * Turns the callbacks of one offline-package lookup, started by WebManager.getProject, into UI.
 * Each progress report re-shows a loading HUD, and a missing project shows a failure toast. An
 * available project has its local path passed, with the saved query string, to WebManager.open,
 * which hands a file URL to the callback. A finished update starts the same lookup again with the
 * same url, params and callback, and every callback except progress dismisses the HUD.
 */
package com.rendavel.syvetor.web.helper

import android.app.Activity
import cn.cydevex.offlinepackage.OfflinePackageListener
import cn.cydevex.ui.widget.ProgressHUD
import com.obvalia.utils.toast.ToastManager
import app.resources4.StringResources

class OfflineProjectListener : OfflinePackageListener {
    private val context: Activity
    private val url: String
    private val params: String
    private val callBack: ((String) -> Unit)?

    internal constructor(activity: Activity, url: String, params: String, callBack: ((String) -> Unit)?) {
        this.context = activity
        this.url = url
        this.params = params
        this.callBack = callBack
    }

    override fun onAvailable(project: String, localPath: String) {
        // Posted to the UI thread because it works with the HUD and runs the callback.
        this.context.runOnUiThread {
            ProgressHUD.dismiss(this@OfflineProjectListener.context)
            // params is the query suffix cut from the requested url, question mark included, so
            // the local file keeps the same query.
            WebManager.open(context, localPath, params, callBack)
        }
    }

    override fun onDowngrade(project: String, downgradeUrl: String) {
        ProgressHUD.dismiss(this.context)
    }

    override fun onProjectNotExist(project: String, error: Int) {
        this.context.runOnUiThread {
            ToastManager.showLENGTH_SHORT(this@OfflineProjectListener.context.getResources().getString(StringResources.open_failed))
            ProgressHUD.dismiss(this@OfflineProjectListener.context)
        }
    }

    override fun onUpdateFinish(project: String, code: Int) {
        // Builds a fresh listener for the same url and then dismisses this HUD; a later progress
        // report shows it again.
        WebManager.getProject(this.context, url, params, callBack)
        ProgressHUD.dismiss(this.context)
    }

    override fun onUpdating(project: String, total: Int, progress: Int) {
        this.context.runOnUiThread {
            ProgressHUD.showProgressHUB(
                this@OfflineProjectListener.context,
                this@OfflineProjectListener.context.getResources().getString(
                    StringResources.loading_with_progress,
                    progress.toString()
                )
            )
        }
    }
}

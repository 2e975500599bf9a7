/*
 * Decides which guest login dialog to show over an activity while the account is a guest, based on
 * a GuestDialog annotation on the activity's class, and reacts when that dialog is cancelled.
 * processDiaAnn and processH5Dia scan the class annotations, store a PageRecord under the class
 * name in guestDialogs, report the annotation's event, and show either the tab-page or the plain
 * dialog. The native path hands GuestLogin a NormalDiaProxy built with the class name and this
 * object, so a cancel returns here through registerCancel, which finds the record and may finish
 * the page. The H5 path answers a JavaScript callback through H5Proxy instead.
 */
package com.alvevel.business.guest.processor

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.guest.GuestLogin
import app.guest.GuestRegisterListener
import com.alvevel.business.guest.PageRecord
import guestpage.GuestDialog
import app.ui.tab.TabPageDialog
import app.ui.tab.TabSwitchNotifier
import cn.rendavel.web.WebBridge
import cn.rendavel.webview.BaseWebView
import lifecycle.ActivityStack
import com.alvevel.business.app.AppComponents as AppContext
import com.alvevel.business.guest.OnMockTabClick
import com.alvevel.business.guest.proxy.ErrorDiaProxy
import com.alvevel.business.guest.proxy.H5Proxy
import com.alvevel.business.guest.proxy.NormalDiaProxy
import com.obvalia.data.EventReporter
import java.lang.ref.WeakReference

object GuestDiaProcessor : GuestRegisterListener, OnMockTabClick, TabPageDialog {

    private const val DEFAULT_ILLEGAL_VALUE = -1

    /**
     * Reports only when both strings are non-empty, so an annotation that leaves either value
     * empty sends no event.
     */
    private fun report(event: String, content: String) {
        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(content)) {
            EventReporter.reportEvent(event, content)
        }
    }

    /**
     * Called through TabPageDialog; it only delegates to GuestLogin.clear.
     */
    override fun closeDialog() {
        Log.d("xpj", "need close dialog.")
        GuestLogin.clear()
    }

    /**
     * Passes this object along with the index so the notifier receives the tab-page dialog as well
     * as the tab.
     */
    override fun onClickTab(index: Int) {
        TabSwitchNotifier.notifyChange(index, this)
    }

    /**
     * Keyed by activity class name, so a later instance of the same class overwrites the earlier
     * record; the activity is held weakly so the map does not keep a finished page alive.
     */
    private val guestDialogs = hashMapOf<String, PageRecord>()

    fun processDiaAnn(activity: FragmentActivity?) {
        val top = ActivityStack.getTop()
        Log.d("xpj", "activity is : $activity top is : $top")
        // Non-guest accounts and a null activity show nothing and record nothing.
        if (!AppContext.getAppComponent().account.isGuest || activity == null) {
            return
        }
        val cls = activity.javaClass
        val anns = cls.annotations
        // Only the first GuestDialog annotation is used, because the branch returns after handling
        // it.
        for (anno in anns) {
            if (anno is GuestDialog) {
                val clsName = cls.name
                val showCancel = anno.isShowCancel
                // The key is the same class name given to NormalDiaProxy, which is how
                // registerCancel finds this record later.
                guestDialogs[clsName] =
                    PageRecord(
                        anno.isMain,
                        anno.isShowCancel,
                        anno.isClose,
                        activity = WeakReference<FragmentActivity>(activity)
                    )
                report(anno.reportEvent, anno.reportContent)
                // Main pages go through the tab-page variant, which also receives this object as
                // the TabPageDialog.
                if (anno.isMain) {
                    GuestLogin.showGuestDialogAtTabPage(
                        activity,
                        showCancel,
                        NormalDiaProxy(clsName, this),
                        this
                    )
                } else {
                    GuestLogin.showGuestDialog(activity, showCancel, NormalDiaProxy(clsName, this))
                }
                return
            }
        }
        // Pages without the guest dialog annotation fall back to the error dialog
        GuestLogin.showGuestDialog(
            activity,
            true,
            ErrorDiaProxy(WeakReference<Activity>(activity))
        )
    }


    /**
     * Anything that is not a FragmentActivity is ignored before the shared annotation handling
     * runs.
     */
    fun processErrorDia(activity: Activity?) {
        if (activity == null || activity !is FragmentActivity) {
            return
        }
        processDiaAnn(activity)
    }


    fun processH5Dia(
        activity: FragmentActivity?,
        callback: WebBridge.JsCallback,
        webView: BaseWebView?
    ) {
        // Same guest and null checks as processDiaAnn; a non-guest gets no callback at all.
        if (!AppContext.getAppComponent().account.isGuest || activity == null) {
            return
        }
        val cls = activity.javaClass
        val anns = cls.annotations
        for (anno in anns) {
            if (anno is GuestDialog) {
                val clsName = cls.name
                guestDialogs[clsName] =
                    PageRecord(
                        anno.isMain,
                        anno.isShowCancel,
                        anno.isClose,
                        activity = WeakReference<FragmentActivity>(activity)
                    )
                report(anno.reportEvent, anno.reportContent)
                // Both branches use H5Proxy, so the outcome goes back to the web page rather than
                // through registerCancel.
                if (anno.isMain) {
                    GuestLogin.showGuestDialogAtTabPage(
                        activity,
                        anno.isShowCancel,
                        H5Proxy(callback, webView),
                        this
                    )
                } else {
                    GuestLogin.showGuestDialog(
                        activity,
                        anno.isShowCancel,
                        H5Proxy(callback, webView)
                    )
                }
                return
            }
        }
        // Without the annotation, a cancellable dialog is still shown for the web request, but no
        // PageRecord is stored.
        GuestLogin.showGuestDialog(activity, true, H5Proxy(callback, webView))
    }

    /**
     * Success and failure need no handling here; only cancellation acts on the page.
     */
    override fun registerSuccess(name: String) {
    }

    override fun registerFail(name: String) {
    }

    /**
     * The name is the activity class name from NormalDiaProxy; with no record, a collected
     * activity, or isClose false, nothing happens.
     */
    override fun registerCancel(name: String) {
        val pageRecord = guestDialogs[name]
        if (pageRecord == null) {
            return
        }
        val fv = pageRecord.activity?.get()
        if (fv != null && pageRecord.isClose) {
            fv.finish()
        }
    }

}

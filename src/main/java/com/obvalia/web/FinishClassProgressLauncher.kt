/*
 * Picks a course-progress dialog service from the windowtype field of paramsData, looks it up
 * through ARouter by path and shows it. The dialog's result is handed back through the web bridge
 * callback.
 */
package com.obvalia.web

import android.app.Activity
import android.content.Context
import cn.cydevex.web.IWebBridge
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.service.FinishClassProgressDialogService
import com.obvalia.talk.baseservice.service.FinishClassProgressWebDialogService
import org.json.JSONObject

object FinishClassProgressLauncher {
    //根据windowtype打开对应的课程进度弹窗
    fun getService(paramsData: JSONObject, context: Context, callback: IWebBridge.ResultCallback) {
        // optInt gives 0 when windowtype is missing or not a number, so that case and any value
        // other than 1 or 2 open the native dialog.
        val finishClassProgressDialogService: FinishClassProgressDialogService?
        val webServiceDialog: FinishClassProgressWebDialogService?
        when (paramsData.optInt("windowtype", 0)) {
            //web弹窗
            1 -> {
                // The safe cast yields null when the route resolves to nothing or to another type;
                // then no dialog shows and callback is never called.
                webServiceDialog = ARouter.getInstance().build("/advertise/service/class/progress/web")
                    .navigation() as? FinishClassProgressWebDialogService
                        // context must be an Activity or the cast throws; the result is cast to
                        // JsonMap? before reaching callback.success.
                        webServiceDialog?.showDialog(context as Activity, paramsData) {
                            callback.success(it as JsonMap?)
                        }
            }
            //web打卡弹窗
            2 ->{
                webServiceDialog = ARouter.getInstance().build("/advertise/service/class/progress/web/punch")
                    .navigation() as? FinishClassProgressWebDialogService
                webServiceDialog?.showDialog(context as Activity, paramsData) {
                    callback.success(it as JsonMap?)
                }
            }
            else -> {
                //原生弹窗
                finishClassProgressDialogService = ARouter.getInstance().build("/advertise/service/class/progress")
                    .navigation() as? FinishClassProgressDialogService
                finishClassProgressDialogService?.showDialog(context as Activity, paramsData) {
                    callback.success(it as JsonMap?)
                }

            }
        }
    }
}

/*
 * Registers web bridge handlers for classroom pages: an appointment fetch and a video first-frame
 * request. It also registers and unregisters the resource download handlers, whose bridge object
 * is held only through a weak reference.
 */
package com.jalroria.classroom.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.text.TextUtils
import cn.cydevex.web.IWebBridge
import com.app.log.JsonMap
import com.rendavel.classroom.base.bridge.ResourceDownloadBridge
import com.rendavel.classroom.base.video.VideoFrameTask
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.constants.AppPreferences
import com.obvalia.talk.baseservice.service.RendaVelWebViewService
import org.json.JSONObject
import java.lang.ref.WeakReference

@Route(path = "/classroom/service/web")
class ClassroomWebViewService : RendaVelWebViewService{
    private var downloadResourceRegister : WeakReference<ResourceDownloadBridge>?= null

    override fun init(context: Context?) {

    }

    override fun registerBridge(webBridge: IWebBridge) {
        // Returns the stored appointment info as JSON, or an empty object when nothing is stored.
        // It then clears the stored value, so each stored entry is delivered once. Stored text
        // that is not valid JSON makes the JSONObject constructor throw.
        webBridge.registerHandler("fetech","appointment") { params, callback ->
            val obj = JSONObject()
            obj.put("stuid",AccountImpl.instance().userId)
            val info = AppPreferences.getAppointmentInfo()
            callback?.success(JsonMap.fromJson(if (info.isNullOrEmpty()) JSONObject() else JSONObject(info)))
            AppPreferences.setAppointmentInfo("")
            true
        }


        // An empty url fails with code -1, and the handler returns false. When params or callback
        // is null, nothing runs but true is still returned.
        webBridge.registerHandler("classroom","getVideoFirstFrame") { params, callback ->
            if (params != null && callback != null){
                val url = params.getString("url","")
                if (TextUtils.isEmpty(url)){
                    callback.failure(IWebBridge.BridgeError("classroom","callback invalid",-1))
                    return@registerHandler  false
                }
                VideoFrameTask(url,callback).execute()
            }
            true
        }
    }

    override fun registerDownloadResourceWithProgress(webBridge: IWebBridge?) {
        webBridge?.let {
            // Each call replaces the held reference, so unregisterDownloadResourceWithProgress
            // acts only on the most recent bridge.
            downloadResourceRegister = WeakReference(ResourceDownloadBridge())
            downloadResourceRegister?.get()?.registerDownloadResourceHandlers(webBridge)
        }
    }

    override fun unregisterDownloadResourceWithProgress() {
        downloadResourceRegister?.get()?.unregisterDownloadResourceRegister()
    }
}

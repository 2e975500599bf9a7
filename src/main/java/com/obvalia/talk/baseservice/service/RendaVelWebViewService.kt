/*
 * Declares an ARouter provider that registers web bridges; the download-progress bridge may be
 * null and is unregistered without arguments.
 */
package com.obvalia.talk.baseservice.service

import cn.cydevex.web.IWebBridge
import com.alibaba.android.arouter.facade.template.IProvider

interface RendaVelWebViewService : IProvider {
    fun registerBridge(webBridge: IWebBridge)

    fun registerDownloadResourceWithProgress(webBridge: IWebBridge?)

    fun unregisterDownloadResourceWithProgress()
}

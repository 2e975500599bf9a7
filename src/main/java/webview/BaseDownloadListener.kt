package webview

import com.tencent.smtt.sdk.DownloadListener

/** The download listener type AppWebView takes. */
interface BaseDownloadListener : DownloadListener

package webview

/** The client type pages extend; all dispatch is in [BaseWebViewClient]. */
open class WebViewClientWrapper : BaseWebViewClient()

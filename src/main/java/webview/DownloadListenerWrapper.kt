package webview

/** The download listener type pages implement. */
interface DownloadListenerWrapper : BaseDownloadListener

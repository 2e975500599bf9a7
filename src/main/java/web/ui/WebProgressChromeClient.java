/*
 * Chrome client bound to a WebActivity that copies page load progress onto the activity's e field
 * and toggles e's visibility depending on whether loading is complete.
 */
package web.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sina.weibo.sdk.web.WebActivity;

/**
 * 根据网页加载进度更新进度条
 */
public final class WebProgressChromeClient extends WebChromeClient {

    public final WebActivity activity;

    public WebProgressChromeClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        this.activity.e.setProgress(i);
        // Progress 100 sets visibility 4 (View.INVISIBLE), which keeps e's space in the layout.
        // Any other value sets 0 (View.VISIBLE), so a new load shows e again.
        if (i == 100) {
            this.activity.e.setVisibility(4);
        } else {
            this.activity.e.setVisibility(0);
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        // Only forwards to the superclass, and the title is not used.
        super.onReceivedTitle(webView, str);
    }
}

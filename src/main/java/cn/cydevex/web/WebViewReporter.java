/*
 * Times web page loads per URL. onPageStarted records a start time in a map stored as the view's
 * tag. A later success or fail report reads and removes that entry, then sends the elapsed
 * milliseconds to the log reporter. A report with no recorded start, or a second report for the
 * same start, sends nothing.
 */
package cn.cydevex.web;

import com.app.log.TKLogReporter;

import java.util.HashMap;

public class WebViewReporter {

    public static long getDuration(AppWebView webView, String url) {
        Object tag = webView.getTag();
        if (tag != null) {
            // Any non-null tag is cast to this map, so a tag of another type throws
            // ClassCastException.
            HashMap<String, Long> startTimes = (HashMap<String, Long>) tag;
            Object startTime = startTimes.get(url);
            if (startTime != null && startTime instanceof Long) {
                long timeCost = System.currentTimeMillis() - ((Long) startTime).longValue();
                // Removing the entry lets each recorded start produce one duration; a repeat call
                // returns -1.
                startTimes.remove(url);
                return timeCost;
            }
        }
        return -1;
    }

    public static void onPageStarted(AppWebView webView, String url) {
        Object tag = webView.getTag();
        if (tag == null) {
            tag = new HashMap<String, Long>();
            webView.setTag(tag);
        }
        ((HashMap) tag).put(url, System.currentTimeMillis());
    }

    public static void reportFail(AppWebView webView, String url, int code, String message) {
        if (webView != null) {
            long timeCost = getDuration(webView, url);
            if (timeCost >= 0) {
                TKLogReporter.webviewStatics(url, System.currentTimeMillis(), code, message + "  This web comes from " + webView.getContext().getClass().getName(), timeCost);
            }
        }
    }

    public static void reportSuccess(AppWebView webView, String url) {
        if (webView != null) {
            long timeCost = getDuration(webView, url);
            if (timeCost >= 0) {
                TKLogReporter.webviewStatics(url, System.currentTimeMillis(), 200, "success", timeCost);
            }
        }
    }

}

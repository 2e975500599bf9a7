/*
 * Probes network reachability by fetching two public web sites and logging each outcome as a
 * behavior event. startCheck waits ten seconds on the main thread, builds a map holding the reason
 * and calls check. check fires two asynchronous GETs, and each reply writes its site and elapsed
 * time into the one shared map before logCheckBehavior reports it.
 */
package app.sitecheck;

import android.os.Handler;
import android.os.Looper;

import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.obvalia.network.HttpEngine;

public class SiteChecker {

    private static SiteChecker sInstance = new SiteChecker();

    private static Handler sMainThreadHandler = new Handler(Looper.getMainLooper());

    private SiteChecker() {

    }

    /**
     * Gives the callback true only when the engine marks the GET result as an HTTP success.
     */
    private void checkWebSiteAvailable(final String webSiteUrl, final WebSiteCallback callback) {
        HttpEngine.getInstance().httpGetAsync(webSiteUrl, null,
                result -> callback.webSiteAvailability(result.isHttpSucc()));
    }

    public static SiteChecker instance() {
        return sInstance;
    }

    private void logCheckBehavior(JsonMap info, boolean success) {
        if (success) {
            TKLogReporter.behavior("third_party_site_check_suc", info);
        } else {
            // The dns-tip note is added to the shared map, so it stays in any later report built
            // from that map.
            info.set("dns-tip", "可能跟DNS有关");
            TKLogReporter.behavior("third_party_site_check_fail", info);
        }
    }

    public static void startCheck(String reason) {
        // Each call posts its own runnable with a 10000 ms delay and a fresh map, so separate
        // calls produce separate reports.
        sMainThreadHandler.postDelayed(() -> {
            JsonMap info = new JsonMap();
            info.set("reason", reason);
            sInstance.check(info);
        }, 10000);
    }

    public void check(JsonMap info) {
        long time = System.currentTimeMillis();

        // check if able to connect to baidu
        String url = "https://www.baidu.com";
        checkWebSiteAvailable(url, (available) -> {
            info.set("site", "baidu");
            // Elapsed time counts from just before this site's request: starting at 1000 ms with a
            // reply at 1350 ms logs 350.
            info.set("elipsed", System.currentTimeMillis() - time);
            logCheckBehavior(info, available);
        });

        // check if able to connect to google
        long time1 = System.currentTimeMillis();
        url = "https://www.google.com";
        checkWebSiteAvailable(url, (available) -> {
            info.set("site", "google");
            info.set("elipsed", System.currentTimeMillis() - time1);
            logCheckBehavior(info, available);
        });
    }

    public interface WebSiteCallback {
        void webSiteAvailability(boolean contentAvailable);
    }
}

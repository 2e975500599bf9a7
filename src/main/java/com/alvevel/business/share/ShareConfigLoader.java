/*
 * Fetches the app's IShareConfig from ARouter once, on first use, and returns null after logging
 * when no service is registered or the lookup fails.
 */
package com.alvevel.business.share;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.DebugLog;

public class ShareConfigLoader {
    /**
     * The holder class delays the lookup to the first getShareConfig call. If its static
     * initializer throws, that call and every later one fail with a LinkageError, which
     * getShareConfig turns into null.
     */
    private static class ShareConfigHolder {
        private static final IShareConfig sInstance = (IShareConfig) ARouter.getInstance().build("/app/share/config").navigation();

        static IShareConfig getConfig() {
            return sInstance;
        }
    }

    public static IShareConfig getShareConfig() {
        try {
            IShareConfig config = ShareConfigHolder.getConfig();
            if (config == null) {
                DebugLog.d("should pronounce service /app/share/config");
            }
            return config;
        } catch (Exception | LinkageError e) {
            e.printStackTrace();
            return null;
        }
    }

}

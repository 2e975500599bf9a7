package cn.cydevex.gray;

import android.text.TextUtils;
import android.util.Pair;

/**
 * Static lookups of gray switches. Every value found on the server is reported through
 * GrayReporter.
 */
public class GrayValues {
    /**
     * Get the value of the gray configKey, return false if the gray value does not exist
     *
     * @param grayKey gray key
     * @return true: Open gray, querying on the server;   false: close gray  or query异常
     */
    public static boolean getValue(String grayKey) {
        // An empty or null key returns false with no lookup and no report.
        if (TextUtils.isEmpty(grayKey)) {
            return false;
        }

        Pair<Boolean, Boolean> value = GrayConfigManager.getInstance().getGrayValue(grayKey);
        // A missing key returns false without a report. The two-argument overload reports its
        // default instead.
        if (value == null) {
            return false;
        } else {
            GrayReporter.grayDataReport(grayKey, value.second, false);
            return value.second;
        }
    }

    /**
     * Get the value of the gray configKey, return defaultValue if the gray value does not exist
     *
     * @param grayKey gray key
     * @param defaultValue gray key for default value when not found
     * @return Returning defaultValue if the gray does not exist; Return true if gray is open; return false if gray is close
     */
    public static boolean getValue(String grayKey, boolean defaultValue) {
        if (TextUtils.isEmpty(grayKey)) {
            return defaultValue;
        }
        Pair<Boolean, Boolean> value = GrayConfigManager.getInstance().getGrayValue(grayKey);
        if (value == null) {
            // Reported with isDefault true so reports can tell a fallback from a server value.
            GrayReporter.grayDataReport(grayKey, defaultValue, true);
            return defaultValue;
        } else {
            GrayReporter.grayDataReport(grayKey, value.second, false);
            return value.second;
        }

    }

    /**
     * Get the value of the gray configKey asynchronously, calls onError and waits for the next
     * configuration if the gray value does not exist yet
     *
     * @param grayKey  gray key
     * @param callback callback after the gray configuration request
     */
    public static void getValue(String grayKey, GrayValueCallback callback) {
        // With an empty key or a null callback, no callback is ever called.
        if (TextUtils.isEmpty(grayKey) || callback == null) {
            return;
        }
        Pair<Boolean, Boolean> value = GrayConfigManager.getInstance().getGrayValue(grayKey);
        if (value != null) {
            // onSuccess runs synchronously before this method returns.
            callback.onSuccess(grayKey, value.second);
            GrayReporter.grayDataReport(grayKey, value.second, false);
        } else {
            //Still did not finish the request, then wait
            callback.onError(grayKey);
            // Registered after onError, so a later configuration calls onLaterSuccess or
            // onLaterError. Every call registers a new entry.
            GrayObserver.getInstance().registerNoValueObserver(new GrayEntry(grayKey, callback));
        }
    }
}

/*
 * Two report paths: the boolean form picks a logger by the immediate flag, returns when none is
 * available and writes the formatted record to the debug log; the string form sends an event named
 * "graydatareport_" plus the key.
 */
package cn.cydevex.gray;

import com.app.log.LogManager;
import com.velraria.utils.DebugLog;
import com.obvalia.data.EventReporter;

public class GrayReporter {
    private static final String TAG = "graydatareport";
    private static final int AB_TEST_SUBJECT = 3;
    private static boolean isImmediately = false;
    public static void grayDataReport(String key, boolean value, boolean isDefault) {

        Object logger;
        if (isImmediately) {
            logger = LogManager.getNetStatsLogger();
        } else {
            logger = LogManager.getActionLogger();
        }
        if (logger == null) {
            return ;
        }

        // The key and isdefault are quoted, while the variant is written as a bare true or false.
        String productDetail = " { \"rendavel_app_gray\":  { ";
        String grayKey = " \"gray_key\":\"" + key + "\", ";
        String isdefault = " \"isdefault\":\"" + isDefault + "\", ";
        String grayValue = " \"gray_variant\":" + value + "}}";
        DebugLog.d("report ab test: " + productDetail + grayKey + isdefault + grayValue);
    }

    public static void setReportStrategyImmediately(boolean enable) {
        isImmediately = enable;
    }

    public static void grayDataReport(String key, String value) {
        EventReporter.reportEvent(TAG + "_" + key, value);
    }

}

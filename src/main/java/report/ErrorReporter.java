package report;

import com.obvalia.network.HttpTask;
import com.velraria.utils.DebugLog;

/**
 * Logs a failed request's url, status and error, named by where it failed.
 */
public class ErrorReporter {

    public static void uploadInfoToBoree(String where, HttpTask task) {
        if (task == null) {
            return;
        }
        StringBuilder sb = new StringBuilder(where).append(": url=").append(task.url());
        if (task.m_result != null) {
            sb.append(", status=").append(task.m_result._httpStatus)
                    .append(", errMsg=").append(task.m_result.errMsg())
                    .append(", resp=").append(task.m_result._respondStr);
        }
        DebugLog.w(sb.toString());
    }
}

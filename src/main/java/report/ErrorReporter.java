package report;

import com.app.log.TKLogReporter;
import com.obvalia.network.HttpTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a failed request's url, status and error to the event log, named by where it failed.
 */
public class ErrorReporter {

    public static void uploadInfoToBoree(String where, HttpTask task) {
        if (task == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("url", task.url());
        if (task.m_result != null) {
            params.put("status", String.valueOf(task.m_result._httpStatus));
            params.put("errMsg", task.m_result.errMsg());
            params.put("resp", task.m_result._respondStr);
        }
        TKLogReporter.reportEvent(where, "request_error", params);
    }
}

/*
 * Callback for a report's outcome, with an error message on failure.
 */
package classroom.video;

public interface ReportCallback {

    void onReportSuccess();
    void onReportFailed(String errMsg);
}

package listener;

public interface ReportCallback {
    void onReportSuccess();
    void onReportFailed(String message);
}

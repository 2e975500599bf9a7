package callbacks;

public interface ReportCallback extends listener.ReportCallback {
}

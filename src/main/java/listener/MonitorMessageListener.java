package listener;

public interface MonitorMessageListener {
    void onGetMonitorMessage(String message);
}

package listeners;

public interface MonitorMessageListener extends listener.MonitorMessageListener {
}

package listeners;

public interface LateMinutesListener extends listener.LateMinutesListener {
}

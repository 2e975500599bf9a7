package listener;

public interface LateMinutesListener {
    void onLateMinutes(int minutes);
}

package listener;

public interface RoomTimeAlertListener {
    void onRoomStopAlert(String message, long time);
}

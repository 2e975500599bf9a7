package listener;

public interface RoomErrorListener {
    void onRoomError(int code, String message);
}

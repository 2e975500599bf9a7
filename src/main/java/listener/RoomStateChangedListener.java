package listener;

public interface RoomStateChangedListener {
    void onRoomEntered();
}

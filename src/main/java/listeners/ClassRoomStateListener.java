package listeners;

public interface ClassRoomStateListener extends listener.RoomStateChangedListener, listener.RoomErrorListener, listener.RoomTimeAlertListener, listener.RoomUserUpdateListener {
}

package listener;

public interface JoinRoomListener {
    void onJoinRoom();
    void onJoinRoomSuccess();
}

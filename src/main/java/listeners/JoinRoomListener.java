package listeners;

public interface JoinRoomListener extends listener.JoinRoomListener {
}

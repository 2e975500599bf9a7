package callbacks;

public interface WhiteBoardUpdateListener extends listener.RoomWhiteBoardUpdateListener {
}

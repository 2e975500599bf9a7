package listeners;

public interface ClassRoomAudioListener extends listener.ClassRoomAudioListener {
}

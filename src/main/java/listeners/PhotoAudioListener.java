package listeners;

public interface PhotoAudioListener extends whiteboard.PhotoAudioAction {
}

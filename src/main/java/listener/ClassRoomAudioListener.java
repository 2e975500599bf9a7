package listener;

public interface ClassRoomAudioListener {
    void onClassRoomAudio(boolean enable);
}

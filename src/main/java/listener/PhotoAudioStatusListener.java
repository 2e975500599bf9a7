package listener;

public interface PhotoAudioStatusListener {
    void onStartPlaying();
    void onPauseOrStopped();
}

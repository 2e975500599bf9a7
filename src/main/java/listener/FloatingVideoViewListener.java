package listener;

public interface FloatingVideoViewListener {
    void onFloatingVideoView(long userId, float x, float y);
}

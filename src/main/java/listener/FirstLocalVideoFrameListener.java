package listener;

public interface FirstLocalVideoFrameListener {
    void onFirstLocalVideoFrame(int width, int height);
}

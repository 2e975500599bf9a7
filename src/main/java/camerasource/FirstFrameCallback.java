package camerasource;

public interface FirstFrameCallback {
    void onFirstLocalVideoFrame(int width, int height);
}

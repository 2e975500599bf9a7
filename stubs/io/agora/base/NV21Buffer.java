// Stand-in for the Agora RTC SDK (io.agora.base): an NV21 frame in a byte array.
package io.agora.base;

public class NV21Buffer implements VideoFrame.Buffer {

    private final int width;
    private final int height;
    private final Runnable releaseCallback;

    public NV21Buffer(byte[] data, int width, int height, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.releaseCallback = releaseCallback;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void release() {
        if (releaseCallback != null) {
            releaseCallback.run();
        }
    }
}

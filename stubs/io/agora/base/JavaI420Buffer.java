// Stand-in for the Agora RTC SDK (io.agora.base): an I420 frame in Java memory.
package io.agora.base;

import java.nio.ByteBuffer;

public class JavaI420Buffer implements VideoFrame.Buffer {

    private final int width;
    private final int height;
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;

    private JavaI420Buffer(int width, int height) {
        this.width = width;
        this.height = height;
        int chroma = ((width + 1) / 2) * ((height + 1) / 2);
        dataY = ByteBuffer.allocateDirect(width * height);
        dataU = ByteBuffer.allocateDirect(chroma);
        dataV = ByteBuffer.allocateDirect(chroma);
    }

    public static JavaI420Buffer allocate(int width, int height) {
        return new JavaI420Buffer(width, height);
    }

    public ByteBuffer getDataY() {
        return dataY;
    }

    public ByteBuffer getDataU() {
        return dataU;
    }

    public ByteBuffer getDataV() {
        return dataV;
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
    }
}

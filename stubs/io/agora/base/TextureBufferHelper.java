// Stand-in for the Agora RTC SDK (io.agora.base): runs texture work in place (no GL thread here) and wraps textures.
package io.agora.base;

import android.graphics.Matrix;

import java.util.concurrent.Callable;

public class TextureBufferHelper {

    private final Object eglBaseContext;

    private TextureBufferHelper(Object eglBaseContext) {
        this.eglBaseContext = eglBaseContext;
    }

    public static TextureBufferHelper create(String threadName, Object sharedContext) {
        return new TextureBufferHelper(sharedContext);
    }

    public <T> T invoke(Callable<T> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public VideoFrame.TextureBuffer wrapTextureBuffer(int width, int height, VideoFrame.TextureBuffer.Type type, int textureId, Matrix transformMatrix) {
        return new VideoFrame.TextureBuffer() {
            @Override
            public Type getType() {
                return type;
            }

            @Override
            public int getTextureId() {
                return textureId;
            }

            @Override
            public Matrix getTransformMatrix() {
                return transformMatrix;
            }

            @Override
            public Object getEglBaseContext() {
                return eglBaseContext;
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
        };
    }
}

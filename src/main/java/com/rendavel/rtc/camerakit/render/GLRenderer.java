/*
 * Turns raw I420 or NV21 camera frames into an OpenGL draw: feedData copies each frame into
 * per-plane byte buffers, and onDrawFrame rewinds them, uploads them through the GLProgram and
 * draws with the combined projection and view matrix. setYuvDataSize sizes the planes, and
 * onSurfaceChanged records the view size and builds the matrices; once both sizes are known,
 * createBuffers fits the quad to the render mode. The planes, frame size, format and rotation are
 * shared under the lock on this object, and frames are dropped until onSurfaceChanged has run.
 */
package com.rendavel.rtc.camerakit.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.rendavel.rtc.camerakit.capture.Logger;
import com.rendavel.rtc.camerakit.capture.PixelFormat;
import com.rendavel.rtc.camerakit.capture.RenderMode;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import renderer.BaseRenderer;

class GLRenderer extends BaseRenderer {
    private float[] vPMatrix = new float[16];
    private float[] projectionMatrix = new float[16];
    private float[] viewMatrix = new float[16];
    private GLProgram mProgram;
    private int mFrameWidth;
    private int mFrameHeight;
    private int mFrameArea;
    private ByteBuffer yPlane = ByteBuffer.allocate(0);
    private ByteBuffer uPlane = ByteBuffer.allocate(0);
    private ByteBuffer vPlane = ByteBuffer.allocate(0);
    private ByteBuffer uvPlane = ByteBuffer.allocate(0);
    /**
     * Read outside the lock so onDrawFrame can return early before the first frame has been
     * stored.
     */
    private volatile boolean yuvDataReceived;
    private PixelFormat format = PixelFormat.I420;
    private boolean hasVisibility = false;
    private int rotation = 0;
    private final RenderMode mRenderMode;
    private int mViewWidth;
    private int mViewHeight;

    GLRenderer(RenderMode renderMode) {
        super(renderMode);
        // A null mode falls back to FILL_PARENT, so createBuffers never sees null.
        mRenderMode = null == renderMode ? RenderMode.FILL_PARENT : renderMode;
    }

    /**
     * Scales one axis of the unit quad by the ratio between the view's and the frame's
     * height/width ratios, then passes the four x,y corners to the program. Example: a 1080x1920
     * view gives 1.78 and a 640x480 frame gives 0.75, so WRAP_CONTENT keeps x at 1 and shrinks y
     * to 0.42, while FILL_PARENT keeps y at 1 and widens x to 2.37.
     */
    private void createBuffers(int frameWidth, int frameHeight) {
        // Without a view size nothing is built; onSurfaceChanged calls this again, and by that
        // point onSurfaceCreated has created mProgram.
        if (mViewWidth <= 0 || mViewHeight <= 0) {
            return;
        }

        float projectRatio = 1.0f * mViewHeight / mViewWidth;
        float yuvRatio = 1.0f * frameHeight / frameWidth;
        if (projectRatio == yuvRatio) {
            mProgram.createBuffers(GLProgram.SQUARE_VERTICES);
        } else if (projectRatio < yuvRatio) {
            if (RenderMode.WRAP_CONTENT == mRenderMode) { // 窄了
                float x = (projectRatio / yuvRatio);
                float[] buffData = { -x, -1.0f, x, -1.0f, -x, 1.0f, x, 1.0f };
                mProgram.createBuffers(buffData);
            } else if (RenderMode.FILL_PARENT == mRenderMode){ // 矮了
                // 我们只用改动y即可，因为x是1的
                float y = (yuvRatio / projectRatio);
                float[] buffData = { -1.0f, -y, 1.0f, -y, -1.0f, y, 1.0f, y };
                mProgram.createBuffers(buffData);
            } else {
                Logger.e("createBuffers: render mode not supported:" + mRenderMode);
            }
        } else {// projectRatio > yuvRatio
            if (RenderMode.WRAP_CONTENT == mRenderMode) { // 矮了
                // 我们只用改动y即可，因为x是1的
                float y = (yuvRatio / projectRatio);
                float[] buffData = { -1.0f, -y, 1.0f, -y, -1.0f, y, 1.0f, y };
                mProgram.createBuffers(buffData);
            } else if ((RenderMode.FILL_PARENT == mRenderMode)) { // 窄了
                float x = (projectRatio / yuvRatio);
                float[] buffData = { -x, -1.0f, x, -1.0f, -x, 1.0f, x, 1.0f };
                mProgram.createBuffers(buffData);
            } else {
                Logger.w("createBuffers: render mode not supported: " + mRenderMode);
            }
        }
    }

    /**
     * The data must hold at least mFrameArea*3/2 bytes and the planes must already be sized for
     * it, or put throws; with no size set the area is 0 and nothing is copied. For 640x480 (area
     * 307200), I420 takes U from offset 307200 and V from 384000, 76800 bytes each, while NV21
     * takes 153600 interleaved chroma bytes after Y.
     */
    void feedData(byte[] data, PixelFormat pixelFormat, int rotation) {
        synchronized (this) {
            if (hasVisibility) {
                yuvDataReceived = true;
                this.rotation = rotation;
                this.format = pixelFormat;
                if (PixelFormat.I420 == pixelFormat) {
                    yPlane.clear();
                    uPlane.clear();
                    vPlane.clear();

                    yPlane.put(data, 0, mFrameArea);
                    uPlane.put(data, mFrameArea, mFrameArea / 4);
                    vPlane.put(data, mFrameArea * 5 / 4, mFrameArea / 4);
                } else if (PixelFormat.NV21 == pixelFormat) {
                    yPlane.clear();
                    uvPlane.clear();

                    yPlane.put(data, 0, mFrameArea);
                    uvPlane.put(data, mFrameArea, mFrameArea / 2);
                } else {
                    Logger.w("feedData: pixel format not supported");
                }
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!yuvDataReceived) {
            return;
        }

        synchronized (this) {
            // The planes stay zero-length until setYuvDataSize runs.
            if (yPlane.capacity() <= 0) {
                return;
            }
            // put left the position at the end of the data, and the upload must read from the
            // start.
            yPlane.position(0);

            int textureName = 0;
            if (PixelFormat.I420 == format) {
                uPlane.position(0);
                vPlane.position(0);
                mProgram.feedTextureWithImageData(yPlane, uPlane, vPlane, mFrameWidth, mFrameHeight);
            } else if (PixelFormat.NV21 == format) {
                uvPlane.position(0);
                // drawTexture gets 0 for I420 and 2 for NV21; -1 marks an unknown format, which
                // still clears the screen but draws nothing.
                textureName = 2;
                mProgram.feedTextureWithImageData(yPlane, uvPlane, mFrameWidth, mFrameHeight);
            } else {
                Logger.w("onDrawFrame: pixel format not supported: " + format);
                textureName = -1;
            }

            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            Matrix.multiplyMM(vPMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

            if (-1 != textureName) {
                try {
                    mProgram.drawTexture(vPMatrix, textureName, rotation);
                } catch (Throwable throwable) {
                    Logger.e("onDrawFrame: draw texture error", throwable);
                }
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        //设置OpenGL场景的大小
        GLES20.glViewport(0, 0, width, height);

        mViewWidth = width;
        mViewHeight = height;

        // The frustum spans plus or minus width/height in x, with near 3 and far 7. The camera at
        // z = -3 looks at the origin, so the z = 0 plane lies on the near plane.
        float ratio = 1.0f * mViewWidth / mViewHeight;
        // this projection matrix is applied to object coordinates
        // in the onDrawFrame() method
        Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1, 1, 3, 7);
        // 设置相机视角
        Matrix.setLookAtM(viewMatrix, 0,
                0, 0, -3,
                0f, 0f, 0f,
                0f, 1.0f, 0.0f);


        if (mFrameWidth > 0 && mFrameHeight > 0) {
            createBuffers(mFrameWidth, mFrameHeight);
        }

        // Set last, and from here on feedData stores frames.
        hasVisibility = true;
        Logger.d("onSurfaceChanged: width: " + width + " * height: " + height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Set the background frame color
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

        mProgram = new GLProgram();
    }

    void setYuvDataSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }

         // This runs even when the size is unchanged; only the reallocation below is skipped for a
         // repeated size.
         createBuffers(width, height);

        // 防止重复申请内存
        if (width == mFrameWidth && height == mFrameHeight) {
            return;
        }

        // The size and the planes are replaced under the same lock that feedData and onDrawFrame
        // hold while using them.
        synchronized (this) {
            mFrameWidth = width;
            mFrameHeight = height;
            mFrameArea = mFrameWidth * mFrameHeight;
            // area/4 truncates for odd areas, and uvPlane holds area/2 bytes for NV21's
            // interleaved chroma.
            int quarterFrameArea = mFrameArea / 4;

            yPlane = ByteBuffer.allocate(mFrameArea);
            uPlane = ByteBuffer.allocate(quarterFrameArea);
            vPlane = ByteBuffer.allocate(quarterFrameArea);

            uvPlane = ByteBuffer.allocate(quarterFrameArea * 2);
        }
    }
}

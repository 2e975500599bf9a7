package com.rendavel.rtc.camerakit.render.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A TextureView drawn by a GLSurfaceView-style renderer on its own GL thread. With
 * RENDERMODE_WHEN_DIRTY a frame is drawn after each requestRender; otherwise continuously.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface Renderer extends GLSurfaceView.Renderer {
    }

    private int mClientVersion = 2;
    private int mRenderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private Renderer mRenderer;
    private GLThread mThread;

    public GLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        mClientVersion = version;
    }

    public void setRenderer(Renderer renderer) {
        mRenderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        mRenderMode = renderMode;
    }

    public void requestRender() {
        GLThread thread = mThread;
        if (thread != null) {
            thread.request();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mThread = new GLThread(surface, width, height);
        mThread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        GLThread thread = mThread;
        if (thread != null) {
            thread.resize(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        GLThread thread = mThread;
        mThread = null;
        if (thread != null) {
            thread.quit();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private class GLThread extends Thread {
        private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        private static final int EGL_OPENGL_ES2_BIT = 4;
        private final SurfaceTexture mSurface;
        private int mWidth;
        private int mHeight;
        private boolean mSizeChanged = true;
        private boolean mDirty = true;
        private boolean mQuit;

        GLThread(SurfaceTexture surface, int width, int height) {
            super("GLTextureView");
            mSurface = surface;
            mWidth = width;
            mHeight = height;
        }

        synchronized void request() {
            mDirty = true;
            notifyAll();
        }

        synchronized void resize(int width, int height) {
            mWidth = width;
            mHeight = height;
            mSizeChanged = true;
            notifyAll();
        }

        synchronized void quit() {
            mQuit = true;
            notifyAll();
        }

        @Override
        public void run() {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            egl.eglInitialize(display, new int[2]);
            int[] attributes = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            egl.eglChooseConfig(display, attributes, configs, 1, new int[1]);
            EGLContext context = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT,
                    new int[]{EGL_CONTEXT_CLIENT_VERSION, mClientVersion, EGL10.EGL_NONE});
            EGLSurface surface = egl.eglCreateWindowSurface(display, configs[0], mSurface, null);
            egl.eglMakeCurrent(display, surface, surface, context);
            GL10 gl = (GL10) context.getGL();
            Renderer renderer = mRenderer;
            if (renderer != null) {
                renderer.onSurfaceCreated(gl, configs[0]);
            }
            while (true) {
                int width;
                int height;
                boolean sizeChanged;
                synchronized (this) {
                    while (!mQuit && !mDirty && !mSizeChanged && mRenderMode == GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            mQuit = true;
                        }
                    }
                    if (mQuit) {
                        break;
                    }
                    width = mWidth;
                    height = mHeight;
                    sizeChanged = mSizeChanged;
                    mSizeChanged = false;
                    mDirty = false;
                }
                renderer = mRenderer;
                if (renderer != null) {
                    if (sizeChanged) {
                        renderer.onSurfaceChanged(gl, width, height);
                    }
                    renderer.onDrawFrame(gl);
                    egl.eglSwapBuffers(display, surface);
                }
            }
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroySurface(display, surface);
            egl.eglDestroyContext(display, context);
            egl.eglTerminate(display);
        }
    }
}

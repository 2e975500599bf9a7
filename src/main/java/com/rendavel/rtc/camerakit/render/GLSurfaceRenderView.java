/*
 * Shows fed frames in a GLSurfaceView by delegating to one GLRenderer. init requests an OpenGL ES
 * 2 context, installs a Renderer that forwards each GL callback to that renderer, and switches to
 * on-demand drawing. feedData hands each frame to the renderer and then requests a draw. The view
 * starts GONE, so frames are ignored until something makes it visible.
 */
package com.rendavel.rtc.camerakit.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import com.rendavel.rtc.camerakit.capture.Logger;
import com.rendavel.rtc.camerakit.capture.PixelFormat;
import com.rendavel.rtc.camerakit.capture.RenderMode;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class GLSurfaceRenderView extends GLSurfaceView implements RenderView {
    private GLRenderer mRender;

    public GLSurfaceRenderView(Context context) {
        super(context);
        init(null);
    }

    public GLSurfaceRenderView(Context context, RenderMode renderMode) {
        super(context);
        init(renderMode);
    }

    public GLSurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    private void init(RenderMode renderMode) {
        setEGLContextClientVersion(2);
        mRender = new GLRenderer(renderMode);
        // Each forwarding callback looks the renderer up on every call and skips it while it is
        // null.
        setRenderer(new Renderer() {
            @Override
            public void onDrawFrame(GL10 gl) {
                GLRenderer renderer = GLSurfaceRenderView.getRender(GLSurfaceRenderView.this);
                if (renderer != null) {
                    renderer.onDrawFrame(gl);
                }
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                GLRenderer renderer = GLSurfaceRenderView.getRender(GLSurfaceRenderView.this);
                if (renderer != null) {
                    renderer.onSurfaceChanged(gl, width, height);
                }
            }

            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                GLRenderer renderer = GLSurfaceRenderView.getRender(GLSurfaceRenderView.this);
                if (renderer != null) {
                    renderer.onSurfaceCreated(gl, config);
                }
            }
        });
        // Frames are drawn only when requestRender is called, which feedData does after each
        // accepted frame.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        setVisibility(GONE);
    }

    static GLRenderer getRender(GLSurfaceRenderView renderView) {
        return renderView.mRender;
    }

    @Override
    public void feedData(byte[] data, PixelFormat pixelFormat, int rotation) {
        // Null data and frames that arrive while the view is not VISIBLE are dropped without a
        // render request.
        if (null == data || this.getVisibility() != VISIBLE) {
            return;
        } else {
            mRender.feedData(data, pixelFormat, rotation);
        }

        this.requestRender();
    }

    @Override
    public Bitmap getBitmap() {
        // Capturing a bitmap is not supported by this view.
        throw new RuntimeException("not support");
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.i("beautySurfaceView onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.i("beautySurfaceView onDetachedFromWindow");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        // Forces a square at the larger measured side, so 1080x1920 becomes 1920x1920; sizes that
        // are already square are left as measured.
        if (viewWidth == viewHeight) {
            return;
        }

        int size = Math.max(viewWidth, viewHeight);
        setMeasuredDimension(size, size);
    }

    @Override
    public void setYuvDataSize(int width, int height) {
        // Forwards the frame size; the renderer ignores sizes that are not positive.
        if (null != mRender) {
            mRender.setYuvDataSize(width, height);
        }
    }
}

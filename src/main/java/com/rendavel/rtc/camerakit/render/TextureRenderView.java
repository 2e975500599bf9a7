/*
 * Follows the same frame path as the surface-backed view but is built on GLTextureView. One
 * GLRenderer receives the forwarded GL callbacks, rendering is on demand, and each accepted frame
 * requests a draw. Instead of starting hidden, the view starts fully transparent and is made
 * opaque on the UI thread once the first frame arrives.
 */
package com.rendavel.rtc.camerakit.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import com.rendavel.rtc.camerakit.capture.Logger;
import com.rendavel.rtc.camerakit.capture.PixelFormat;
import com.rendavel.rtc.camerakit.capture.RenderMode;
import com.rendavel.rtc.camerakit.render.view.GLTextureView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class TextureRenderView extends GLTextureView implements RenderView {
    /**
     * Set just before the alpha change is posted, so later frames skip the post.
     */
    private volatile boolean isFirstFrame;
    private GLRenderer mRender;

    public TextureRenderView(Context context) {
        super(context);
        init(null);
    }

    public TextureRenderView(Context context, RenderMode renderMode) {
        super(context);
        init(renderMode);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    private void init(RenderMode renderMode) {
        setEGLContextClientVersion(2);
        mRender = new GLRenderer(renderMode);
        // Each callback fetches the renderer on every call and does nothing while it is null.
        setRenderer(new Renderer() {
            @Override
            public void onDrawFrame(GL10 gl) {
                GLRenderer renderer = TextureRenderView.getRender(TextureRenderView.this);
                if (renderer != null) {
                    renderer.onDrawFrame(gl);
                }
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                GLRenderer renderer = TextureRenderView.getRender(TextureRenderView.this);
                if (renderer != null) {
                    renderer.onSurfaceChanged(gl, width, height);
                }
            }

            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                GLRenderer renderer = TextureRenderView.getRender(TextureRenderView.this);
                if (renderer != null) {
                    renderer.onSurfaceCreated(gl, config);
                }
            }
        });
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Transparent rather than GONE, so feedData's VISIBLE check still lets frames in while
        // nothing shows.
        setAlpha(0);
    }

    static GLRenderer getRender(TextureRenderView textureView) {
        return textureView.mRender;
    }

    @Override
    public void feedData(byte[] data, PixelFormat pixelFormat, int rotation) {
        // Null data and frames that arrive while the view is not VISIBLE are dropped before the
        // first-frame check.
        if (null == data || this.getVisibility() != VISIBLE) {
            return;
        }

        // 首帧到来后再显示，避免出现空白画面
        if (!isFirstFrame) {
            isFirstFrame = true;
            // setAlpha is posted to run on the UI thread rather than called here.
            post(new Runnable() {
                @Override
                public void run() {
                    setAlpha(1);
                }
            });
        }
        // The first frame is stored too, even though the view turns opaque only after the posted
        // change runs.
        mRender.feedData(data, pixelFormat, rotation);

        this.requestRender();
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

/*
 * Texture-only video filter: the engine supplies a client at start, then calls onProcessCallback
 * for each frame, which runs the texture through an optional face-effect renderer and hands the
 * result back to the client. The first callback after each start forwards the untouched input
 * texture while still letting the renderer draw once, and every later frame forwards the
 * renderer's output. A one-shot listener reports the size of the first frame. The factory calls
 * destroyResources, which releases the renderer and re-arms that listener.
 */
package com.rendavel.rtc.zego.videoconsumer;

import android.graphics.SurfaceTexture;

import app.face.FaceEffectRenderer;
import com.rendavel.face.entity.TextureDataType;
import com.zego.zegoavkit2.videofilter.ZegoVideoFilter;

import java.nio.ByteBuffer;

/**
 * 自定义的ZegoFilter，进行了OpenGL和美颜操作
 */
public class PfZegoVideoFilter extends ZegoVideoFilter {

    private Client mClient;
    private FaceEffectRenderer mFURenderer;
    private OnFirstLocalFrameCallback mFirstFrameCallback;

    /**
     * Set once the first-frame listener has fired. Only destroyResources clears it; a restart does
     * not, so the listener fires at most once per resource lifetime.
     */
    private boolean isFirstFrame = false;
    /**
     * True right after allocateAndStart, so the first processed frame reaches the client as the
     * original input texture.
     */
    private boolean needDropFrame = true;

    @Override
    protected void allocateAndStart(Client client) {
        this.mClient = client;
        // Re-arms the pass-through of the first frame for each new start.
        needDropFrame = true;
    }

    @Override
    protected void stopAndDeAllocate() {
        // Precondition: allocateAndStart has run, otherwise mClient is null and this call throws.
        mClient.destroy();
        mClient = null;
    }

    @Override
    protected int supportBufferType() {
        return 32;
    }

    @Override
    protected int dequeueInputBuffer(int width, int height, int strides) {
        // The buffer-queue methods below are inert, because frames arrive only as textures through
        // onProcessCallback.
        return 0;
    }

    @Override
    protected void queueInputBuffer(int index, int width, int height, int strides, long timestamp_100n) {
        //only surport Texture
        return;
    }

    @Override
    protected ByteBuffer getInputBuffer(int index) {
        //only surport Texture
        return null;
    }

    @Override
    protected SurfaceTexture getSurfaceTexture() {
        return null;
    }

    /**
     * 获取数据帧给用户处理
     *
     * @param texture GLES texture ID.
     * @param width   Buffer width.
     * @param height  Buffer height.
     */
    @Override
    protected void onProcessCallback(int texture, int width, int height, long timestamp) {


        // First frame: the client receives the input texture, and the renderer draws the frame but
        // its returned texture is discarded.
        if (needDropFrame){
            mClient.onProcessCallback(texture, width, height, timestamp);
            if (mFURenderer != null) {
                mFURenderer.onDrawFrameSingleInputTex(texture, TextureDataType.COMMON_TEXTURE, width,  height);
            }
            needDropFrame = false;
        }else{
            int  texture2;
            if (mFURenderer != null) {
                // Later frames: the renderer returns the texture it drew into, which replaces the
                // input. With no renderer set, the input passes through unchanged.
                texture2 = mFURenderer.onDrawFrameSingleInputTex(texture, TextureDataType.COMMON_TEXTURE, width,  height);
            }else{
                texture2 = texture;
            }
            mClient.onProcessCallback(texture2, width, height, timestamp);
        }
        // Runs after the frame has been handed on, and fires at most once until destroyResources
        // resets the flag.
        if (!isFirstFrame && mFirstFrameCallback != null) {
            mFirstFrameCallback.onFirstLocalVideoFrame(width, height);
            isFirstFrame = true;
        }
    }

    public void destroyResources() {

        // Releases the renderer, so setFURenderer must be called again before effects apply.
        if (mFURenderer != null) {
            mFURenderer.destroyRender();
            mFURenderer = null;
        }

        isFirstFrame = false;
    }

    public interface OnFirstLocalFrameCallback {
        void onFirstLocalVideoFrame(int width, int height);
    }

    public void setOnFirstLocalFrameCallback(OnFirstLocalFrameCallback callback) {
        mFirstFrameCallback = callback;
    }

    public void setFURenderer(FaceEffectRenderer FURender) {
        this.mFURenderer = FURender;
    }
}

package cn.cydevex.util;

import android.content.Context;
import android.net.Uri;

/**
 * The voice player: an AudioPlayer that may be started while it still prepares; it then starts once
 * prepared, unless paused before that.
 */
public class CameraEngine extends AudioPlayer {
    private boolean mPreparing;
    private boolean mStartWhenPrepared;
    private OnPreparedListener mPreparedListener;

    public CameraEngine() {
        super.setOnPreparedListener(mp -> {
            mPreparing = false;
            if (mPreparedListener != null) {
                mPreparedListener.onPrepared(mp);
            }
            if (mStartWhenPrepared) {
                mStartWhenPrepared = false;
                super.start();
            }
        });
    }

    @Override
    public void init(Context context, Uri uri) {
        mPreparing = true;
        super.init(context, uri);
    }

    public boolean isPreparing() {
        return mPreparing;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    @Override
    public void start() {
        if (mPreparing) {
            mStartWhenPrepared = true;
        } else {
            super.start();
        }
    }

    @Override
    public void pause() {
        if (mPreparing) {
            mStartWhenPrepared = false;
        } else {
            super.pause();
        }
    }
}

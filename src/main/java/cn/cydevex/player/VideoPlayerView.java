package cn.cydevex.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * A video view on a TextureView (the players hand it on as their TextureView) with the
 * VideoView calls they use, plus buffering and seek-completion reports and a volume. With
 * scaleVideoSize on the video keeps its aspect ratio, off it fills the view; with
 * keepPlayerPosition on, playback resumes where it was after the view's surface is gone and back.
 */
public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer mPlayer;
    private Surface mSurface;
    private String mPath;
    private boolean mPrepared;
    private boolean mStartWhenPrepared;
    private int mSeekWhenPrepared = -1;
    private MediaPlayer.OnPreparedListener mOnPrepared;
    private MediaPlayer.OnCompletionListener mOnCompletion;
    private MediaPlayer.OnErrorListener mOnError;
    private MediaPlayer.OnBufferingUpdateListener mOnBuffering;
    private MediaPlayer.OnSeekCompleteListener mOnSeekComplete;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;
    private boolean mScaleVideoSize = true;
    private boolean mKeepPlayerPosition;
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoPlayerView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPrepared = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletion = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnError = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        mOnBuffering = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        mOnSeekComplete = listener;
    }

    public void setVolume(float left, float right) {
        mLeftVolume = left;
        mRightVolume = right;
        if (mPlayer != null) {
            mPlayer.setVolume(left, right);
        }
    }

    public void setScaleVideoSize(boolean scale) {
        mScaleVideoSize = scale;
        requestLayout();
    }

    public void keepPlayerPosition(boolean keep) {
        mKeepPlayerPosition = keep;
    }

    /** Opens the video once the surface is there; start() before it is prepared starts it then. */
    public void setVideoPath(String path) {
        mPath = path;
        mSeekWhenPrepared = -1;
        openVideo();
    }

    private void openVideo() {
        if (mPath == null || mSurface == null) {
            return;
        }
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            mp.setVolume(mLeftVolume, mRightVolume);
            if (mSeekWhenPrepared >= 0) {
                mp.seekTo(mSeekWhenPrepared);
                mSeekWhenPrepared = -1;
            }
            if (mOnPrepared != null) {
                mOnPrepared.onPrepared(mp);
            }
            if (mStartWhenPrepared) {
                mp.start();
            }
        });
        mPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            requestLayout();
        });
        mPlayer.setOnCompletionListener(mp -> {
            mStartWhenPrepared = false;
            if (mOnCompletion != null) {
                mOnCompletion.onCompletion(mp);
            }
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> mOnError != null && mOnError.onError(mp, what, extra));
        mPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (mOnBuffering != null) {
                mOnBuffering.onBufferingUpdate(mp, percent);
            }
        });
        mPlayer.setOnSeekCompleteListener(mp -> {
            if (mOnSeekComplete != null) {
                mOnSeekComplete.onSeekComplete(mp);
            }
        });
        mPlayer.setSurface(mSurface);
        try {
            mPlayer.setDataSource(mPath);
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (mOnError != null) {
                mOnError.onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    public void start() {
        mStartWhenPrepared = true;
        if (mPrepared) {
            mPlayer.start();
        }
    }

    public void pause() {
        mStartWhenPrepared = false;
        if (mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    public void stopPlayback() {
        mStartWhenPrepared = false;
        mSeekWhenPrepared = -1;
        mPath = null;
        release();
    }

    public int getCurrentPosition() {
        return mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    /** -1 until the video is prepared, as VideoView answers. */
    public int getDuration() {
        return mPrepared ? mPlayer.getDuration() : -1;
    }

    public void seekTo(int msec) {
        if (mPrepared) {
            mPlayer.seekTo(msec);
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    /** mode is one of MediaPlayer's SEEK_* modes (from Android 8; older ones seek to a sync frame). */
    public void seekTo(int msec, int mode) {
        if (mPrepared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPlayer.seekTo(msec, mode);
        } else {
            seekTo(msec);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mKeepPlayerPosition && mPrepared) {
            mSeekWhenPrepared = mPlayer.getCurrentPosition();
        } else if (!mKeepPlayerPosition) {
            mStartWhenPrepared = false;
        }
        release();
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mScaleVideoSize && mVideoWidth > 0 && mVideoHeight > 0) {
            // Shrinks one side so the video keeps its aspect ratio inside the given space.
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}

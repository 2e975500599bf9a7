package cn.cydevex.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

/**
 * A VideoView that also reports buffering and seek completion and takes a volume. With
 * scaleVideoSize off the video fills the view instead of keeping its aspect ratio; with
 * keepPlayerPosition on, playback resumes where it was after the view is hidden and shown.
 */
public class VideoPlayerView extends VideoView {
    private MediaPlayer mPlayer;
    private MediaPlayer.OnPreparedListener mOnPrepared;
    private MediaPlayer.OnBufferingUpdateListener mOnBuffering;
    private MediaPlayer.OnSeekCompleteListener mOnSeekComplete;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;
    private boolean mScaleVideoSize = true;
    private boolean mKeepPlayerPosition;
    private int mSavedPosition = -1;

    public VideoPlayerView(Context context) {
        super(context);
        super.setOnPreparedListener(mp -> {
            mPlayer = mp;
            mp.setOnBufferingUpdateListener(mOnBuffering);
            mp.setOnSeekCompleteListener(mOnSeekComplete);
            mp.setVolume(mLeftVolume, mRightVolume);
            if (mOnPrepared != null) {
                mOnPrepared.onPrepared(mp);
            }
        });
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPrepared = listener;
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

    @Override
    public void stopPlayback() {
        mPlayer = null;
        mSavedPosition = -1;
        super.stopPlayback();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (mKeepPlayerPosition) {
            if (visibility != View.VISIBLE && mPlayer != null) {
                mSavedPosition = getCurrentPosition();
            } else if (visibility == View.VISIBLE && mSavedPosition >= 0) {
                seekTo(mSavedPosition);
                mSavedPosition = -1;
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mScaleVideoSize) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        }
    }
}

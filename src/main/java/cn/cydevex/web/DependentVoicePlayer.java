package cn.cydevex.web;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;

/**
 * Plays one audio url for a page on its own MediaPlayer, beside any other player. Each status
 * change goes to the listener; back at kIdle, hasComplete() or hasErr() tells why it ended.
 */
public class DependentVoicePlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private MediaPlayer mPlayer;
    private VoicePlayerStatus mStatus = VoicePlayerStatus.kIdle;
    private IWebBridge.VoicePlayerListener mListener;
    private int mPlaysLeft;
    private boolean mLoop;
    private boolean mComplete;
    private boolean mErr;

    public void setOnStatusChangedListener(IWebBridge.VoicePlayerListener listener) {
        mListener = listener;
    }

    /** Plays url loopCount times (at least once). */
    public void play(Context context, String url, int loopCount) {
        release();
        mComplete = false;
        mErr = false;
        mPlaysLeft = Math.max(loopCount, 1);
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        try {
            mPlayer.setDataSource(context, Uri.parse(url));
            mPlayer.setLooping(mLoop);
            mPlayer.prepareAsync();
            setStatus(VoicePlayerStatus.kPreparing);
        } catch (Exception e) {
            mErr = true;
            release();
            setStatus(VoicePlayerStatus.kIdle);
        }
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        if (mPlayer != null) {
            mPlayer.setLooping(loop);
        }
    }

    public void pause() {
        if (mStatus == VoicePlayerStatus.kPlaying) {
            mPlayer.pause();
            setStatus(VoicePlayerStatus.kPause);
        }
    }

    public void start() {
        if (mStatus == VoicePlayerStatus.kPause) {
            mPlayer.start();
            setStatus(VoicePlayerStatus.kPlaying);
        }
    }

    public void stop() {
        release();
        if (mStatus != VoicePlayerStatus.kIdle) {
            setStatus(VoicePlayerStatus.kIdle);
        }
    }

    public VoicePlayerStatus status() {
        return mStatus;
    }

    public boolean hasComplete() {
        return mComplete;
    }

    public boolean hasErr() {
        return mErr;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        setStatus(VoicePlayerStatus.kPlaying);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (--mPlaysLeft > 0) {
            mp.seekTo(0);
            mp.start();
            return;
        }
        mComplete = true;
        release();
        setStatus(VoicePlayerStatus.kIdle);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mErr = true;
        release();
        setStatus(VoicePlayerStatus.kIdle);
        return true;
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void setStatus(VoicePlayerStatus status) {
        mStatus = status;
        if (mListener != null) {
            mListener.onStatusChanged(status);
        }
    }
}

/*
 * Describes one media player bound to a stream id. It is created with or without video, given a
 * view and listeners, driven through preload, play, pause, resume, seek and stop, and then
 * released. Completion or failure, progress, and state changes each come back through their own
 * nested listener interface, set through its own setter.
 */
package app.rtc2;

import android.view.View;

public interface RtcPlayer {
    //创建播放器
    void create(long streamID, boolean playWithVideo);

    //创建播放器
    void create(long streamID, boolean playWithVideo, int type);

    void release();

    void setCallback(RtcPlayer.CompletionListener callback);

    void setProgressCallback(RtcPlayer.ProgressListener callback);

    void setStateCallback(RtcPlayer.StateListener callback);

    void setVideoView(View videoView);

    long getPlayerId();

    void play(String url, long seekTime, boolean playWithVideo);

    /**
     * Unlike play, which returns nothing, preload returns an int to the caller.
     */
    int preload(String url, long seekTime);

    void directPlay(boolean mute);

    void pause();

    void resume();

    void seek(long pos);

    int setVolume(int volume);

    void setPlaySpeed(float rate);

    void mute(boolean mute);

    int getState();

    void stop();

    long getDuration();

    long getCurrentDuration();

    public interface CompletionListener {
        /**
         * success Callback
         */
        void onComplete();

        /**
         * failure Callback
         */
        void onFailure(long playerID, String url);
    }

    public interface ProgressListener {
        void onProgressChanged(long currentDuration, long totalDuration);
    }

    public interface StateListener {
        public void onStateChanged(long id, int state);
    }
}

package cn.cydevex.player;

import android.content.Context;

/** A video player view for the recorded classroom playback. */
public class VideoSurfaceView extends VideoPlayerView {
    public VideoSurfaceView(Context context) {
        super(context);
    }
}

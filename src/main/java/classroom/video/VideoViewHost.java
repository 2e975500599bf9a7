package classroom.video;

import android.view.View;

/**
 * Host of a video view
 */
public interface VideoViewHost {

    /**
     * Hosts a single video view: install it, toggle its visibility, return it.
     */
    void setUpVideoView(View videoView);

    void setVideoViewVisible(boolean visible);

    View getVideoView();
}

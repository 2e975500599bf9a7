/*
 * Holds the View that shows a player's video, lets a new view be set up and toggles its
 * visibility.
 */
package app.rtc2;

import android.view.View;

public interface VideoViewHolder {

    View getVideoView();

    void setUpVideoView(View surfaceTexture);

    void setVideoViewVisible(boolean visible);
}

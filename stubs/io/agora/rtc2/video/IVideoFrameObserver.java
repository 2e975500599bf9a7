// Stand-in for the Agora RTC SDK (io.agora.rtc2): raw video frame callbacks (the stand-in engine sends none).
package io.agora.rtc2.video;

import io.agora.base.VideoFrame;

public interface IVideoFrameObserver {

    int PROCESS_MODE_READ_WRITE = 1;
    int VIDEO_PIXEL_DEFAULT = 0;
    int POSITION_POST_CAPTURER = 1;

    boolean onCaptureVideoFrame(int sourceType, VideoFrame videoFrame);

    boolean onPreEncodeVideoFrame(int sourceType, VideoFrame videoFrame);

    boolean onMediaPlayerVideoFrame(VideoFrame videoFrame, int mediaPlayerId);

    boolean onRenderVideoFrame(String channelId, int uid, VideoFrame videoFrame);

    int getVideoFrameProcessMode();

    int getVideoFormatPreference();

    boolean getRotationApplied();

    boolean getMirrorApplied();

    int getObservedFramePosition();
}

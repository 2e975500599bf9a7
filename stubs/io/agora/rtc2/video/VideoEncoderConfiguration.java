// Stand-in for the Agora RTC SDK (io.agora.rtc2): video encoder settings.
package io.agora.rtc2.video;

public class VideoEncoderConfiguration {

    public VideoDimensions dimensions;
    public int frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode;
    public MIRROR_MODE_TYPE mirrorMode;

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_LANDSCAPE
    }

    public enum MIRROR_MODE_TYPE {
        MIRROR_MODE_ENABLED,
        MIRROR_MODE_DISABLED
    }

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}

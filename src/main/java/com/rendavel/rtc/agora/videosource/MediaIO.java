package com.rendavel.rtc.agora.videosource;

/** Buffer formats of frames pushed to Agora as external video (Agora's MediaIO codes). */
public class MediaIO {
    public enum PixelFormat {
        I420(1), NV21(3);

        private final int value;

        PixelFormat(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}

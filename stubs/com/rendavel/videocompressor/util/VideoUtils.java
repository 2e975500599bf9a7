// Stand-in for the app maker's video compressor library: the file's mime type and a bitrate for a frame size.
package com.rendavel.videocompressor.util;

import android.media.MediaMetadataRetriever;

public class VideoUtils {

    /** The container mime type, e.g. "video/mp4"; "video/mp4" when the file says none. */
    public static String getAudioVideoFormat(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            return mime != null ? mime : "video/mp4";
        } catch (RuntimeException e) {
            return "video/mp4";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Three bits per pixel of a frame: 1920x1080 gives about 6.2 Mbit/s. */
    public static int getFitBitRate(int pixels) {
        return pixels * 3;
    }
}

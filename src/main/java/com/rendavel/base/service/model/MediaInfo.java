/*
 * Serializable record for one picture or video: file path and URI, display name, time, length, and
 * for videos the cover locations. The constructor used decides isVideo: the two-path one marks an
 * image, the five-argument one marks a video, and the four-argument one infers it from the path
 * and length.
 */
package com.rendavel.base.service.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    public String pathUrl;
    public String pathUri;
    public String name;
    public long time;
    public int mediaLength;//媒体长度
    /**
     * Transient, so a deserialized copy comes back with bitmap null and the thumbnail has to be
     * rebuilt.
     */
    public transient Bitmap bitmap;
    public boolean isVideo;

    public String videoCoverUrl;
    public String videoCoverUri;

    public MediaInfo() {
        isVideo = false;
    }

    /**
     * Case-sensitive suffix test: "clip.mp4" counts as a video but "CLIP.MP4" does not. The path
     * must be non-null because endsWith is called on it directly.
     */
    public static boolean isVideoUrl(String path) {
        return path.endsWith(".mp4")
                || path.endsWith(".3gp")
                || path.endsWith(".mkv")
                || path.endsWith(".webm")
                || path.endsWith(".avi")
                || path.endsWith(".mov")
                || path.endsWith(".m4v")
                || path.endsWith(".wmv")
                || path.endsWith(".flv");
    }

    @Override
    public boolean equals(Object o) {
        // A null argument casts without error and returns false below. An object of another type
        // throws ClassCastException, which is caught so the method falls back to identity
        // comparison.
        try {
            MediaInfo f = (MediaInfo) o;
            if (f == null) {
                return false;
            }
            // Items match when their pathUrl strings agree ignoring case, so "/a/B.jpg" equals
            // "/a/b.jpg". With no pathUrl, only the same instance is equal.
            return pathUrl != null ? pathUrl.equalsIgnoreCase(f.pathUrl) : super.equals(o);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public String toString() {
        return "MediaInfo{" +
                "path='" + pathUrl + '\'' +
                ", name='" + name + '\'' +
                ", time=" + time +
                ", mediaLength=" + mediaLength +
                ", bitmap=" + bitmap +
                ", isVideo=" + isVideo +
                '}';
    }

    public MediaInfo(String path, String name, long time, int mediaLength) {
        this.isVideo = false;

        this.pathUrl = path;
        this.name = name;
        this.time = time;
        this.mediaLength = mediaLength;
        // A known video suffix or any positive length marks a video: "a.jpg" with length 12 gives
        // true, and "a.jpg" with 0 gives false.
        this.isVideo = isVideoUrl(path) || mediaLength > 0;
    }

    /**
     * 获取路径，不包含视频
     */
    public MediaInfo(String pathUrl, String pathUri) {
        this.pathUri = pathUri;
        this.pathUrl = pathUrl;
        this.isVideo = false;
    }


    /**
     * Marks the item as a video whatever the path's suffix.
     */
    public MediaInfo(String pathUrl, String pathUri, String videoCoverUri, String videoCoverUrl, int mediaLength) {
        this.pathUrl = pathUrl;
        this.pathUri = pathUri;
        this.mediaLength = mediaLength;
        this.videoCoverUri = videoCoverUri;
        this.videoCoverUrl = videoCoverUrl;
        this.isVideo = true;
    }
}

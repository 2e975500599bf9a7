// Stand-in for the app maker's video compressor library: where compressed videos are written.
package com.rendavel.videocompressor.util;

import android.content.Context;

import java.io.File;

public class VideoCacheUtils {

    public static File getVideoCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "video_compress");
        dir.mkdirs();
        return dir;
    }

    public static String getVideoCachePath(Context context, String dir, String extension) {
        return new File(dir, "compress_" + System.currentTimeMillis() + extension).getAbsolutePath();
    }
}

package cn.cydevex.player;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/** The folder where played videos are cached. */
public class VideoPlayerUtils {
    private static final String VIDEO_CACHE_DIR = "video-cache";

    public static File getVideoCacheDir(Context context) {
        return new File(context.getCacheDir(), VIDEO_CACHE_DIR);
    }

    public static void cleanVideoCacheDir(Context context) throws IOException {
        File[] files = getVideoCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !file.delete()) {
                throw new IOException("cannot delete " + file);
            }
        }
    }
}

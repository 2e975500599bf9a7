/*
 * Decodes base64 images, turns URLs into cache keys, and saves images or videos through the
 * MediaStore. File paths share one base: a fixed subfolder of the public Pictures directory, built
 * by getFilePath and used by both the cache-path builder and the existence check. Saving first
 * builds the MediaStore column values, then inserts them into the image or video table picked by
 * the MIME type. It then asks the media scanner to index the file and reports the outcome through
 * SaveCallback.
 */
package cn.cydevex.web;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.velraria.utils.HashUtils;

import java.io.File;
import java.util.List;

public class WebMediaUtils {


    /**
     * Only the three listed data-URI prefixes are removed; any other prefix stays and reaches the
     * decoder. Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory
     * returns null for bytes it cannot read as an image.
     */
    public static Bitmap decodeBitmapFromBase64String(String base64) {
        String encodeBase64 = base64;
        if (encodeBase64.startsWith("data:image/jpeg;base64,")) {
            encodeBase64 = encodeBase64.replaceAll("data:image/jpeg;base64,", "");
        } else if (encodeBase64.startsWith("data:image/png;base64,")) {
            encodeBase64 = encodeBase64.replaceAll("data:image/png;base64,", "");
        } else if (encodeBase64.startsWith("data:image/jpg;base64,")) {
            encodeBase64 = encodeBase64.replaceAll("data:image/jpg;base64,", "");
        }
        byte[] decode = Base64.decode(encodeBase64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);

    }

    public static String getCacheFilePath(String fileName) {
        // The base path already ends with a separator, so the name is appended directly.
        return getFilePath() + fileName;
    }

    public static String getCacheKeyForUrl(String url) {
        Uri parse = Uri.parse(url);
        if (parse != null) {
            List<String> pathSegments = parse.getPathSegments();
            if (pathSegments == null || pathSegments.size() == 0) {
                return url;
            }
            String path = parse.getPath();
            StringBuilder sb = new StringBuilder();
            String hex = HashUtils.toMD5Hex(path);
            sb.append(hex.substring(0, Math.min(10, hex.length())));
            int segmentCount = pathSegments.size();
            for (int i = 0; i < segmentCount; i++) {
                sb.append('_');
                sb.append(pathSegments.get(i));
            }
            url = sb.toString();
        }

        return url;
    }

    private static String getFilePath() {
        return String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)) + File.separator + "Jalroria" + File.separator;
    }

    /**
     * DATE_TAKEN gets the time in milliseconds; DATE_MODIFIED and DATE_ADDED get it in seconds.
     * DATA holds the absolute path of the file.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time, String mime) {
        // Integer division truncates, so a time of 5,500 ms puts 5 seconds into both second-based
        // columns.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, file.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mime);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, time / 1000);
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        return values;
    }

    /**
     * Matches by substring of each direct child's absolute path, not by exact name; returns false
     * when the folder is missing or cannot be listed.
     */
    public static boolean isFileExist(String url) {
        File file = new File(getFilePath());
        if (!file.exists()) {
            return false;
        }
        File[] list = file.listFiles();
        if (list == null) {
            return false;
        }
        for (File children : list) {
            if (children.getAbsolutePath().contains(url)) {
                return true;
            }
        }
        return false;
    }

    public static void savePicAndVideo(Context activity, File file, String type, WebMediaUtils.SaveCallback callback) {
        try {
            ContentResolver contentResolver = activity.getContentResolver();
            ContentValues contentValues = getVideoContentValues(activity, file, System.currentTimeMillis(), type);
            // "image" is tested before "video"; a type containing neither reports failure without
            // inserting or scanning.
            if (type.contains("image")) {
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else if (type.contains("video")) {
                contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                callback.onFailure();
                return;
            }
            // The scan connects, scans and disconnects by itself. onSuccess is called at once.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{type}, null);
            callback.onSuccess();
        } catch (Exception e) {
            // Any exception from the resolver, the scan request or a null argument reports failure
            // instead of propagating.
            callback.onFailure();
        }
    }

    public interface SaveCallback {
        void onSuccess();

        void onFailure();
    }

}

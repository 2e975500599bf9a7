package com.velraria.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * File reading, writing, copying, zipping and hashing helpers.
 */
public class FileUtils {

    private static final int BUFFER_SIZE = 8192;
    /** quickMD5 hashes this many bytes from the start, the middle and the end of a large file. */
    private static final int QUICK_MD5_PART = 1024 * 1024;

    public static String stringFromFile(File file, String charset) {
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), charset);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }

    private static boolean saveString(String text, File file, String charset) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(charset));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveToFile(JSONObject json, File file, String charset) {
        return json != null && saveString(json.toString(), file, charset);
    }

    public static boolean saveToFile(JSONArray json, File file, String charset) {
        return json != null && saveString(json.toString(), file, charset);
    }

    /** Writes the bitmap as a JPEG, or a PNG when the file name ends with .png. */
    public static boolean saveToFile(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static JSONObject loadFromFile(File file, String charset) {
        String text = file.exists() ? stringFromFile(file, charset) : null;
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONArray loadJsonArrayFromFile(File file, String charset) {
        String text = file.exists() ? stringFromFile(file, charset) : null;
        try {
            return text == null ? null : new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONArray loadJsonArrayFromAssets(AssetManager assets, String name, String charset) {
        try (InputStream in = assets.open(name)) {
            return new JSONArray(new String(readAll(in), charset));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static boolean copyStreamToFile(InputStream in, File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFileToStream(File file, OutputStream out) {
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(File src, File dst) {
        try (InputStream in = new FileInputStream(src)) {
            return copyStreamToFile(in, dst);
        } catch (IOException e) {
            return false;
        }
    }

    public static void copyDir(File src, File dst) {
        File[] files = src.listFiles();
        if (files == null) {
            return;
        }
        dst.mkdirs();
        for (File file : files) {
            if (file.isDirectory()) {
                copyDir(file, new File(dst, file.getName()));
            } else {
                copyFile(file, new File(dst, file.getName()));
            }
        }
    }

    public static boolean copyAssets(AssetManager assets, String assetPath, File dst) {
        try (InputStream in = assets.open(assetPath)) {
            return copyStreamToFile(in, dst);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies a file from shared storage (a path or a content:// uri) into the app's own storage at
     * dstPath, so it can be read without storage permissions.
     */
    public static boolean copyFileToSandBox(Context context, String src, String dstPath, String mimeType) {
        try (InputStream in = src.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(src))
                : new FileInputStream(src)) {
            return in != null && copyStreamToFile(in, new File(dstPath));
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static void recursionDeleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                recursionDeleteFile(child);
            }
        }
        file.delete();
    }

    public static void deleteFolder(String path) {
        recursionDeleteFile(new File(path));
    }

    /** Deletes what the folder holds, and the folder itself when deleteSelf is set. */
    public static void deleteFolder(String path, boolean deleteSelf) {
        File[] children = new File(path).listFiles();
        if (deleteSelf || children == null) {
            recursionDeleteFile(new File(path));
            return;
        }
        for (File child : children) {
            recursionDeleteFile(child);
        }
    }

    public static void delFolder(String path) {
        recursionDeleteFile(new File(path));
    }

    public static void unzip(String zipPath, String dstDir) throws IOException {
        unzip(zipPath, dstDir, null);
    }

    /** Unzips zipPath into dstDir; listener gets the bytes read so far of the zip's size. */
    public static void unzip(String zipPath, String dstDir, Logger.UnzipListener listener) throws IOException {
        File zip = new File(zipPath);
        long total = zip.length();
        String root = new File(dstDir).getCanonicalPath() + File.separator;
        try (CountingInputStream counting = new CountingInputStream(new FileInputStream(zip));
             ZipInputStream in = new ZipInputStream(new BufferedInputStream(counting))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dstDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else if (!copyStreamToFile(in, out)) {
                    throw new IOException("cannot write " + out);
                }
                if (listener != null) {
                    listener.onProgress(counting.count, total);
                }
            }
        }
    }

    private static class CountingInputStream extends java.io.FilterInputStream {
        long count;

        CountingInputStream(InputStream in) {
            super(in);
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b >= 0) {
                count++;
            }
            return b;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            if (n > 0) {
                count += n;
            }
            return n;
        }
    }

    public static boolean zipFolder(String srcDir, String zipPath) {
        File src = new File(srcDir);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            zip(src, src.getName(), out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void zip(File file, String name, ZipOutputStream out) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            for (File child : children) {
                zip(child, name + "/" + child.getName(), out);
            }
        } else {
            out.putNextEntry(new ZipEntry(name));
            if (!copyFileToStream(file, out)) {
                throw new IOException("cannot read " + file);
            }
            out.closeEntry();
        }
    }

    public static String MD5(String path) {
        return MD5(new File(path));
    }

    public static String MD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * MD5 of a large file from three parts of it (start, middle, end) and its length; small files
     * are hashed whole.
     */
    public static String quickMD5(String path) {
        File file = new File(path);
        long length = file.length();
        if (length <= 3L * QUICK_MD5_PART) {
            return MD5(file);
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[QUICK_MD5_PART];
            for (long offset : new long[]{0, length / 2, length - QUICK_MD5_PART}) {
                in.seek(offset);
                in.readFully(buffer);
                digest.update(buffer);
            }
            digest.update(String.valueOf(length).getBytes());
            return toHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static boolean saveImageToGallery(Context context, File file) {
        String name = file.getName().toLowerCase();
        return saveToGallery(context, file, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                name.endsWith(".png") ? "image/png" : "image/jpeg", Environment.DIRECTORY_PICTURES);
    }

    public static boolean saveVideoToGallery(Context context, File file) {
        return saveToGallery(context, file, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4",
                Environment.DIRECTORY_MOVIES);
    }

    private static boolean saveToGallery(Context context, File file, Uri collection, String mimeType, String dir) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        }
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && copyFileToStream(file, out);
        } catch (IOException e) {
            return false;
        }
    }
}

/*
 * Saves a video frame bitmap as a JPEG in app storage and uploads it as a photo, reporting the
 * stored URL through a callback. uploadBitmap writes the file and calls upload, which checks the
 * file, sends it with a small JSON description through UploadTask2, removes the local copy on
 * completion and parses the response. Failures from upload carry a module name, message and error
 * code, and uploadBitmap turns them into web-bridge errors with code -1. getVideoFirstFrame is a
 * separate helper that returns a frame without uploading.
 */
package com.rendavel.classroom.base.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import cn.cydevex.web.IWebBridge;

import com.app.log.JsonMap;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.UploadTask2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取视频首帧，并上传图片
 */

public class VideoFrameUploader {
    private static final String MODULE_NAME = "classroom";

    public interface UploadCallback {
        void failure(String module, String message, int ecode);

        void success(JsonMap data);
    }

    /**
     * 获取视频首帧
     */
    public static Bitmap getVideoFirstFrame(String mUrl) {
        // Returns null for an empty URL; errors from setDataSource or the frame call propagate to
        // the caller, but the retriever is released either way.
        if (TextUtils.isEmpty(mUrl)) {
            return null;
        } else {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                if (mUrl.startsWith("http")) {
                    media.setDataSource(mUrl, new HashMap<String, String>());
                } else {
                    media.setDataSource(mUrl);
                }
                // Without a time argument the retriever chooses which frame to return.
                return media.getFrameAtTime();
            } finally {
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * A null callback is only logged; a missing or empty file fails with code -1 before any
     * network work.
     */
    public static void upload(final VideoFrameUploader.UploadCallback callback, final String filePath) {

        if (null == callback) {
            Log.w("AacFileUploadHelper", "WebBride.Callback is null");
            return;
        }
        final File file = new File(filePath);
        if (!file.exists()) {
            String msg = String.format("file : %s not exits !!!", filePath);
            Log.w("AacFileUploadHelper", msg);
            callback.failure(MODULE_NAME, "file not exit", -1);
            return;
        }

        if (file.length() == 0) {
            Log.w("AacFileUploadHelper", String.format("file : %s is empty !!!", filePath));
            callback.failure(MODULE_NAME, "file size is zero", -1);
            return;
        }

        List<HttpEngine.UploadFile> uploadFiles = new ArrayList<>();
        // The file goes in multipart field data as image/jpeg, together with JSON naming the file
        // and a fixed business type.
        uploadFiles.add(new HttpEngine.UploadFile(file, "data", "image/jpeg"));
        JSONObject jsonJoin = new JSONObject();
        try {
            jsonJoin.put("filename", file.getName());
            jsonJoin.put("busstype", "rendavel_photo");
        } catch (JSONException e) {
            callback.failure(MODULE_NAME, "error occurred : " + e, -1);
            return;
        }

        UploadTask2 task = new UploadTask2("/upload/photo", null, uploadFiles,
                jsonJoin, task1 -> {
            // The local file is removed once the task completes, whatever the result; if deletion
            // fails it is truncated to zero length instead.
            if (!file.delete()) {
                try {
                    FileWriter writer = new FileWriter(file, false);
                    writer.write("");
                    writer.flush();
                    writer.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            HttpEngine.Result result = task1.m_result;
            if (!result._succ) {
                callback.failure(MODULE_NAME, "response invalid:" + task1.m_result._respondStr + ", err: " + task1.m_result.getError(), task1.m_result._errorCode);
                return;
            }

            // A successful response must hold origin.url, and that one value is returned under
            // both url and path.
            JSONObject joData = result._data.optJSONObject("origin");
            if (null != joData) {
                String path = joData.optString("url");
                if (!TextUtils.isEmpty(path)) {
                    JsonMap infoJson = new JsonMap();
                    infoJson.set("url", path);
                    infoJson.set("path", path);

                    callback.success(infoJson);
                } else {
                    callback.failure(MODULE_NAME, "url is empty: " + task1.m_result._respondStr, task1.m_result._errorCode);
                }
            } else {
                callback.failure(MODULE_NAME, "response invalid:: " + task1.m_result._respondStr, task1.m_result._errorCode);
            }
        }
        );
        task.execute();
    }

    /**
     * A null or zero-byte bitmap, or any throwable while writing, including from a null context,
     * ends in a generic error failure with code -1.
     */
    public static void uploadBitmap(final Context context, Bitmap bitmap, final IWebBridge.ResultCallback callback) {
        try {
            if (null != bitmap && bitmap.getByteCount() > 0) {
                File file;
                // The frame is written to one fixed file name in the app's files directory, so
                // each call replaces the previous file.
                String filePath = context.getFilesDir() + File.separator + "upload_video_first_frame.jpg";
                file = new File(filePath);
                if (file.exists()) {
                    if (!file.delete()) {
                        FileWriter writer = new FileWriter(file);
                        writer.write("");
                        writer.close();
                    }
                }

                FileOutputStream out = new FileOutputStream(file);
                try {
                    // Uses JPEG quality 75, and the stream is closed even if compression or flush
                    // throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                    out.flush();
                } finally {
                    out.close();
                }
                VideoFrameUploader.upload(new VideoFrameUploader.UploadCallback() {
                    @Override
                    public void failure(String module, String message, int ecode) {
                        if (null != callback) {
                            // The upload's error code is dropped here and replaced by -1.
                            callback.failure(new IWebBridge.BridgeError(
                                    module, message, -1
                            ));
                        }
                    }

                    @Override
                    public void success(JsonMap data) {
                        if (null != callback) {
                            callback.success(data);
                        }
                    }
                }, filePath);
            } else {
                if (null != callback) {
                    callback.failure(new IWebBridge.BridgeError(
                            MODULE_NAME, "error", -1
                    ));
                }
            }
        } catch (Throwable e) {
            if (null != callback) {
                callback.failure(new IWebBridge.BridgeError(
                        MODULE_NAME, "error", -1
                ));
            }
        }
    }
}

/*
 * Background task that takes the frame closest to time zero from a video URL or local path and
 * passes it to VideoFrameUploader.uploadBitmap, relaying the upload's outcome to a web-bridge
 * callback. The URL and callback are fixed at construction, and doInBackground ignores its
 * parameters. The Boolean result only says that an upload was handed off; the upload's own success
 * or failure reaches the callback separately.
 */
package com.rendavel.classroom.base.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.cydevex.web.IWebBridge;

import com.app.log.JsonMap;
import com.velraria.utils.AppContextHolder;

import java.util.HashMap;

/**
 * 获取视频首帧后，并上传图片
 */

public class VideoFrameTask extends AsyncTask<String, Integer, Boolean> {
    private final String url;
    private final IWebBridge.ResultCallback webBridgeCallback;

    public VideoFrameTask(String url, IWebBridge.ResultCallback webBridgeCallback) {
        this.url = url;
        this.webBridgeCallback = webBridgeCallback;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // An empty or null URL fails at once with code -1, called from the background thread.
        if (TextUtils.isEmpty(url)) {
            if (null != webBridgeCallback) {
                webBridgeCallback.failure(new IWebBridge.BridgeError(
                        "classroom", "url == null", -1
                ));
            }
            return false;
        }

        boolean bIsSuccess = false;
        try {
            Bitmap bitmap;
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            // Addresses starting with http use the header-map overload, here with no headers;
            // anything else is treated as a local path.
            if (this.url.startsWith("http")) {
                media.setDataSource(url, new HashMap<String, String>());
            } else {
                media.setDataSource(url);
            }
            bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
            if (null != bitmap) {
                Context context = AppContextHolder.getContext();
                if (null != context) {
                    VideoFrameUploader.uploadBitmap(context, bitmap, new IWebBridge.ResultCallback() {
                        @Override
                        public void success(JsonMap data) {
                            if (null != webBridgeCallback) {
                                webBridgeCallback.success(data);
                            }
                        }

                        @Override
                        public void failure(IWebBridge.BridgeError error) {
                            if (null != webBridgeCallback) {
                                webBridgeCallback.failure(error);
                            }
                        }

                        // An unsupported method reaches the caller as a failure whose message is
                        // the method name.
                        @Override
                        public void unsupport(String method) {
                            if (null != webBridgeCallback) {
                                webBridgeCallback.failure(new IWebBridge.BridgeError(
                                        "classroom", method, -1
                                ));
                            }
                        }
                    });
                    // True here means the upload was started, not that it finished.
                    bIsSuccess = true;
                }
            } else {
                if (null != webBridgeCallback) {
                    webBridgeCallback.failure(new IWebBridge.BridgeError(
                            "classroom", "context == null", -1
                    ));
                }
            }
            media.release();
        } catch (Exception e) {
            if (null != webBridgeCallback) {
                webBridgeCallback.failure(new IWebBridge.BridgeError(
                        "classroom", "error", -1
                ));
            }
        }
        return bIsSuccess;
    }
}

/*
 * Represents one picture, identified either by a numeric id or by a URI, and ties it to a local
 * cache file, a download and a decoded bitmap. cachePath chooses the file: local URIs are used as
 * paths, remote URIs are hashed, ids name the file directly, and Type selects the url or avatar
 * directory. download queues a DownloadTask on the PictureCache singleton that writes to that
 * path. getActualBitmap checks the shared memory cache, otherwise decodes the file scaled to
 * maxWidth, shapes it by type and caches it under mKey. Removing the last registered listener
 * tries to cancel a waiting download.
 */
package com.obvalia.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import app.media2.BitmapUtil;
import app.res.DrawableIds;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.HttpEngine;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.HashUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class PictureImpl implements Picture2, Serializable {

    public enum Type {
        kOrdinaryUri,
        kAvatar, // 按圆形显示
        kRectAvatar,
        kRoundRectangle, // 圆角矩形
    }

    private final Context mContext;
    private final Type mType;
    private long mPicId; // 图片id
    private String mUri;
    private final String mKey; //生成内存图片缓存的key
    private final HashSet<PictureDownloadListener> mListeners = new HashSet<>();
    private DownloadTask mDownloadTask;

    PictureImpl(final Context context, final Type type, final long id, final String key) {
        // Only the application context is kept, because cached pictures outlive any single screen.
        mContext = context.getApplicationContext();
        mType = type;
        mPicId = id;
        mKey = key;
    }

    PictureImpl(final Context context, final Type type, final String uri, final String key) {
        mContext = context.getApplicationContext();
        mType = type;
        mKey = key;

        if (uri.startsWith("file://")) {
            mUri = uri.substring(7);
        } else {
            mUri = uri;
        }
    }

    @Override
    public Type getType() {
        return mType;
    }

    private void cancelWaitingDownload() {
        if (mDownloadTask != null) {
            // mDownloadTask is cleared only when cancelIfWaiting returns true; otherwise the
            // task's completion callback clears it.
            if (mDownloadTask.cancelIfWaiting()) {
                mDownloadTask = null;
            }
        }
    }

    private int getBlurPlaceholderResId() {
        return DrawableIds.pic_default_blur;
    }

    private static String getCachePathWithName(final Type type, final String name) {
        String path = null;
        // The switch has no default, so a Type value without a case here would leave the path
        // null.
        switch (type) {
            case kOrdinaryUri:
            case kRoundRectangle:
                path = AppDirManager.instance().pictureDir() + "url/" + name;
                break;
            case kAvatar:
            case kRectAvatar:
                path = AppDirManager.instance().pictureDir() + "avatar/" + name;
                break;
        }
        return path;
    }

    private static String getCachePathWithUri(final Type type, final String uri) {
        if (isLocalUri(uri)) {
            return uri;
        }
        // A remote URI is named by the first 10 hex characters of its MD5, so the same URL always
        // maps to the same file.
        String name = HashUtils.toMD5Hex(uri).substring(0, 10);
        return getCachePathWithName(type, name);
    }

    private File getLocalFile() {
        String path = cachePath();
        if (!TextUtils.isEmpty(path)) {
            File pic = new File(path);
            if (pic.exists()) {
                // Each successful lookup refreshes the modification time, so recently used files
                // carry recent timestamps.
                pic.setLastModified(System.currentTimeMillis());
                return pic;
            }
        }
        return null;
    }

    private int getPlaceholderResId() {
        int id = DrawableIds.pic_default;
        if (mType == Type.kAvatar) {
            id = DrawableIds.default_avatar;
        }
        return id;
    }

    private static boolean isLocalUri(final String uri) {
        // A URI counts as remote only when "http" starts at index 0, which also covers https.
        // Anything else, including the empty string, is treated as a local path.
        return uri.indexOf("http") != 0;
    }

    private int maxWidth() {
        // Avatars decode to a fixed width of 200; every other type decodes to the device screen
        // width.
        int width = 200;
        if (mType != Type.kAvatar) {
            width = DeviceUtils.getDeviceScreenWidth(mContext);
        }
        return width;
    }

    private void notifyPictureDownloadFinish(boolean succ, int errorCode, String errMsg) {
        // 监听接口没有回调方法: PictureDownloadListener declares none, so there is nothing to call.
    }

    /* Picture2 */
    @Override
    public String cachePath() {
        if (mUri != null) {
            return getCachePathWithUri(mType, mUri);
        } else {
            return getCachePathWithName(mType, Long.toString(mPicId));
        }
    }

    @Override
    public boolean canDownload() {
        boolean downloadAble = false;
        // An id above 0 is always downloadable. A URI is downloadable only when it is non-empty
        // and remote.
        if (mPicId > 0) {
            downloadAble = true;
        } else if (!TextUtils.isEmpty(mUri) && !isLocalUri(mUri)) {
            downloadAble = true;
        }
        return downloadAble;
    }

    @Override
    public void download(Context context, boolean isRunInQueue) {
        // Only one download runs per picture; further calls return while a task exists.
        if (mDownloadTask != null) {
            return;
        }

        if (!canDownload()) {
            // The failure report is posted to the calling thread's Looper instead of being
            // delivered synchronously; new Handler() requires that thread to have a Looper.
            new Handler().post(() -> notifyPictureDownloadFinish(false, 1, "不能下载本地图片"));
            return;
        }

        final String path = cachePath();
        String url = downloadUrl();
        HttpEngine httpEngine = HttpEngine.getHttpEngine(context.getApplicationContext());
        // The completion callback clears the progress listener and mDownloadTask before notifying,
        // so a later download call is accepted again.
        mDownloadTask = new DownloadTask(url, httpEngine, path, task -> {
            mDownloadTask.setProgressListener(null);
            mDownloadTask = null;
            HttpEngine.Result ret = task.m_result;
            notifyPictureDownloadFinish(ret._succ, ret._errorCode, ret.errMsg());
        });
        PictureCache.instance().addTask(mDownloadTask, isRunInQueue);
    }

    @Override
    public void download(Context context, boolean isRunInQueue, DownloadTask.ProgressListener listener) {
        download(context, isRunInQueue);
        // The task is null when the download was refused. If a task was already running, this
        // replaces that task's progress listener.
        if (mDownloadTask != null) {
            mDownloadTask.setProgressListener(listener);
        }
    }

    @Override
    public String downloadUrl() {
        String url = null;
        if (mUri != null) {
            url = mUri;
        }
        return url;
    }

    @Override
    public Bitmap getActualBitmap() {
        Bitmap pic = PictureCache.instance().getBitmap(mKey);
        if (pic == null) {
            File file = getLocalFile();
            if (file != null) {
                // Files under the app storage directory are decoded by path; all others are
                // decoded through a content URI from BitmapUtil.getImageContentUri.
                if (file.getPath().startsWith(AppDirManager.instance().getStorageDir())) {
                    pic = BitmapUtil.loadImage(file.getPath(), maxWidth());
                } else {
                    pic = BitmapUtil.loadImage(mContext, BitmapUtil.getImageContentUri(mContext, file.getPath()), maxWidth());
                }

                // A file that fails to decode and is under 10240 bytes is deleted, so hasLocalFile
                // reports false and the picture can be downloaded again. Larger files that fail to
                // decode are kept.
                if (pic == null &&  file.length() < 10240) {
                    DebugLog.error("loadImage fail may be download error file, path: " + file.getPath());
                    file.delete();
                }
                // Round
                if (pic != null && Type.kAvatar == mType) {
                    pic = BitmapUtil.toRoundBitmap(pic, false);
                }
                // Round Rectangle
                else if (pic != null && Type.kRoundRectangle == mType) {
                    pic = BitmapUtil.getRoundedCornerBitmap(pic, DeviceUtils.dpToPx((float)4, mContext));
                }
                if (pic != null) {
                    // The bitmap is cached after shaping, so later calls get the rounded version
                    // directly. Because mKey includes the type, differently shaped copies of one
                    // URI do not collide.
                    PictureCache.instance().putBitmap(mKey, pic);
                }
            }
        }
        return pic;
    }

    @Override
    public Bitmap getBlurPlaceholderBitmap() {
        return PictureCache.instance().getResBitmap(mContext, getBlurPlaceholderResId());
    }

    @Override
    public long getPictureID() {
        return mPicId;
    }

    @Override
    public Bitmap getPlaceholderBitmap() {
        return PictureCache.instance().getResBitmap(mContext, getPlaceholderResId());
    }

    @Override
    public boolean hasLocalFile() {
        String path = cachePath();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            return file.exists();
        }
        return false;
    }

    @Override
    public void registerPictureDownloadListener(PictureDownloadListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void unregisterPictureDownloadListener(final PictureDownloadListener listener) {
        mListeners.remove(listener);
        // Only the removal of the last listener triggers cancellation.
        if (mListeners.isEmpty()) {
            cancelWaitingDownload();
        }
    }
}

/*
 * Caches web resources on disk under a root directory, keyed by a name derived from each URL's
 * path. downloadResource records the caller in mDownloadingRequests under that key. It then either
 * reports the existing file at once or starts one network download, whose result goes to every
 * caller queued for the same key; the list is removed as it is notified. A single instance is
 * created by init and fetched with instance(). Construction starts a background pass that trims
 * the directory toward MAX_SAVE_SIZE by deleting the least recently modified files.
 */
package com.obvalia.web;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.app.log.TKLogReporter;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.HashUtils;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class WebResourceCache {
    private static final long MAX_SAVE_SIZE = 500*1024*1024; // 最大缓存的大小
    private static final String TAG = "ResourceManager";

    private static WebResourceCache sInstance;

    private Context mAppContext;
    private String mRootPath;
    /**
     * Maps a cache key to the callers waiting for it. An entry exists while a result for that key
     * is pending, and it is removed when its callers are notified.
     */
    HashMap<String, ArrayList<PendingRequest>> mDownloadingRequests = new HashMap<>();

    private static class PendingRequest {
        String url;
        DownloadCallback callback;

        PendingRequest(String url, DownloadCallback callback) {
            this.url = url;
            this.callback = callback;
        }
    }

    /**
     * A null rootPath selects classroom/webcache under the app file cache directory and creates it
     * if missing. A given rootPath is used as is and not created.
     */
    private WebResourceCache(Context context, String rootPath) {
        mAppContext = context.getApplicationContext();

        mRootPath = rootPath;
        if (null == mRootPath) {
            mRootPath = AppDirManager.instance().fileCacheDir();
            mRootPath = mRootPath + "classroom" + File.separator + "webcache";
            if (!(new File(mRootPath)).exists()) {
                if (!(new File(mRootPath)).mkdirs()) {
                    logE("resource init mkdir fail: " + mRootPath);
                }
            }
        }
        // Pruning runs once per construction on a separate thread, so the instance is usable
        // before old files are removed.
        new Thread(() -> deleteOldestFileIfNecessary(new File(mRootPath))).start();
    }

    private void deleteOldestFileIfNecessary(File rootDirectory) {
        if (!rootDirectory.exists()) {
            return;
        }

        File[] files = rootDirectory.listFiles();
        if (null == files) {
            return;
        }

        long size = 0;
        // Only the direct entries of the root are summed and considered for deletion.
        for (File f : files) {
            size += f.length();
        }

        // size now holds how far the total exceeds the limit. At or under the limit, nothing is
        // deleted.
        size -= MAX_SAVE_SIZE;
        if (size <= 0) {
            return;
        }

        TKLogReporter.d(TAG, "delete old file size: " + size);

        Arrays.sort(files, (file1, file2) -> {
            long t1 = file1.lastModified();
            long t2 = file2.lastModified();
            if (t1 > t2) {
                return 1;
            } else if (t1 == t2) {
                return 0;
            }
            return -1;
        });

        // Oldest files go first, and deletion stops once the excess turns negative. For example,
        // an excess of 20 MB with oldest files of 15 MB and 10 MB deletes both: 20-15=5 keeps
        // going, and 5-10=-5 stops.
        for (File f : files) {
            size -= f.length();
            f.delete();
            if (size < 0) {
                break;
            }
        }
    }

    private String getCacheKeyForUrl(String originUrl) {
        Uri uri = Uri.parse(originUrl);
        String result = originUrl;
        // The do-while(false) block lets each failed check break out and keep the raw URL.
        do {
            if (null == uri) {
                break;
            }

            List <String> segments = uri.getPathSegments();
            if (null == segments || segments.size() == 0) {
                break;
            }
            String pathMd5 = uri.getPath();
            StringBuilder sb = new StringBuilder();
            pathMd5 = HashUtils.toMD5Hex(pathMd5);
            sb.append(pathMd5.substring(0, Math.min(10, pathMd5.length())));
            for (int i = 0, n = segments.size(); i < n; i++) {
                sb.append('_');
                sb.append(segments.get(i));
            }
            result = sb.toString();
        } while (false);

        return result;
    }

    private void downloadFilesFromNetwork(final String url, final String targetPath) {
        logD("downloadingFilesFromNetwork url: " + url + " to: " + targetPath);

        HttpEngine httpEngine = HttpEngine.getHttpEngine(mAppContext);
        final DownloadTask task = new DownloadTask(url, httpEngine, targetPath, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                if (task.m_result._succ) {
                    logD("downloadingFilesFromNetwork success url: " + url + " to: " + targetPath);
                    // The key is recomputed from the URL so the same waiting list is found and
                    // removed.
                    notifyDownloadSuccess(false, getCacheKeyForUrl(url), targetPath);
                } else {
                    logD("downloadingFilesFromNetwork fail url: " + url + " to: " + targetPath + " error: " + task.m_result.errMsg());
                    notifyDownloadFail(url, task.m_result._errorCode, task.m_result.errMsg());
                }
            }
        });

        task.execute();
    }

    private String getCacheFilePath(String cacheKey) {
        return mRootPath + File.separator + cacheKey;
    }

    private void notifyDownloadFail(String url, int errorCode, String errMsg) {
        String cacheKey = getCacheKeyForUrl(url);
        ArrayList<PendingRequest> pendingRequests = mDownloadingRequests.remove(cacheKey);
        if (null == pendingRequests || pendingRequests.size() == 0) {
            return;
        }
        for (PendingRequest r : pendingRequests) {
            if (null != r.callback) {
                r.callback.onFail(r.url, errorCode, errMsg);
            }
        }
    }

    private void notifyDownloadSuccess(boolean internal, String cacheKey, String filePath) {
        ArrayList<PendingRequest> pendingRequests = mDownloadingRequests.remove(cacheKey);
        if (null == pendingRequests || pendingRequests.size() == 0) {
            return;
        }
        String uri = Uri.fromFile(new File(filePath)).toString();
        for (PendingRequest r : pendingRequests) {
            if (null != r.callback) {
                r.callback.onSuccess(internal, r.url, uri);
            }
        }
    }

    private void logD(String msg) {
        Log.d(TAG, msg);
    }

    private void logE(String msg) {
        TKLogReporter.e(TAG, msg);
    }

    public void downloadResource(String url, DownloadCallback callback) {
        logD("downloadResource url: " + url);

        final String cacheKey = getCacheKeyForUrl(url);
        ArrayList<PendingRequest> list = mDownloadingRequests.get(cacheKey);
        // A request for a key that is already pending only joins the queue and gets the same
        // result.
        if (list != null) {
            list.add(new PendingRequest(url, callback));
            return;
        }

        list = new ArrayList<>();
        list.add(new PendingRequest(url, callback));
        // The list is stored before the cache check because notifyDownloadSuccess finds the
        // callers by removing this entry.
        mDownloadingRequests.put(cacheKey, list);

        final String cachePath = getCacheFilePath(cacheKey);
        if ((new File(cachePath)).exists()) {
            // A cache hit calls back at once on the calling thread, with fromCache set to true.
            notifyDownloadSuccess(true, cacheKey, cachePath);
            return;
        }

        downloadFilesFromNetwork(url, cachePath);
    }

    /**
     * Returns the file the URL maps to, whether or not it has been downloaded yet.
     */
    public File getCachedResource(String url) {
        String cacheKey = getCacheKeyForUrl(url);
        return new File(getCacheFilePath(cacheKey));
    }

    /**
     * Only the first call creates the instance. Later calls are ignored, including any different
     * rootPath.
     */
    static public void init(Context context, String rootPath) {
        if (null == sInstance) {
            sInstance = new WebResourceCache(context, rootPath);
        }
    }

    static public WebResourceCache instance() {
        if (null == sInstance) {
            throw new IllegalStateException("should call init first");
        }
        return sInstance;
    }

    public interface DownloadCallback {
        void onSuccess(boolean fromCache, String url, String localUri);
        void onFail(String url, int errCode, String errMsg);
    }
}

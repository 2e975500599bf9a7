/*
 * Downloads web resources into a local cache folder and hands each caller a file URI for the
 * result. Every URL maps to a cache key taken from its path. The first request for a key is stored
 * in a pending map and then either answered at once from a non-empty cached file or starts a
 * network download. Later requests for the same key just join that list. When the download ends,
 * the list is removed and each callback gets success or failure, while progress updates reach the
 * list without removing it. init must run before instance() returns anything but null.
 */
package cn.cydevex.webview;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.app.log.TKLogReporter;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.HashUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResourceManager {
    private static final String TAG = "ResourceManager";
    private static volatile ResourceManager sInstance;
    /**
     * One caller's pending request; the URL it asked with is what its callbacks receive, even when
     * several URLs share one key.
     */
    private static class DownloadRequest {
        String url;
        DownloadCallback callback;
        DownloadProgressCallback progressCallback;

        DownloadRequest(String url, DownloadCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        DownloadRequest(String url, DownloadCallback callback, DownloadProgressCallback progressCallback) {
            this.url = url;
            this.callback = callback;
            this.progressCallback = progressCallback;
        }
    }
    /**
     * Pending requests by cache key; a key is present only while its download or cache answer is
     * outstanding.
     */
    HashMap<String, ArrayList<DownloadRequest>> mDownloadingRequests = new HashMap<>();

    private String mRootPath;
    private Context mAppContext;

    private ResourceManager(Context context, String rootPath) {
        mAppContext = context.getApplicationContext();
        mRootPath = rootPath;
        // A null root falls back to a "classroom/webcache" folder under the app's file cache
        // directory; a failed mkdirs is only logged.
        if (mRootPath == null) {
            mRootPath = AppDirManager.instance().fileCacheDir();
            mRootPath += "classroom" + File.separator + "webcache";
            if (!new File(mRootPath).exists()) {
                if (!new File(mRootPath).mkdirs()) {
                    logE("resource init mkdir fail: " + mRootPath);
                }
            }
        }
    }

    public static void init(Context applicationContext, String rootPath) {
        // Double-checked locking on the volatile field creates the instance once; later calls are
        // ignored, root path included.
        if (sInstance == null) {
            synchronized (ResourceManager.class) {
                if (sInstance == null) {
                    sInstance = new ResourceManager(applicationContext, rootPath);
                }
            }
        }
    }

    public static ResourceManager instance() {
        return sInstance;
    }

    private void logD (String msg) {
        Log.d(TAG, msg);
    }

    private void logE (String msg) {
        TKLogReporter.e(TAG, msg);
    }

    private void downloadFilesFromNetwork(final String url, final String to) {
        logD("downloadingFilesFromNetwork url: " + url + "  to:  " + to);
        HttpEngine httpEngine = HttpEngine.getHttpEngine(mAppContext);
        new DownloadTask(url, httpEngine, to, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                if (task.m_result._succ) {
                    logD("downloadingFilesFromNetwork success url: " + url + " to:  " + to);
                    // Success is routed by cache key, matching how requests were stored, while
                    // failure passes the raw URL and notifyDownloadFail derives the key itself.
                    notifyDownloadSuccess(false, getCacheKeyForUrl(url), to);
                } else {
                    logD("downloadingFilesFromNetwork fail url: " + url + " to: " + to + " error: " + task.m_result.errMsg());
                    notifyDownloadFail(url, task.m_result._errorCode, task.m_result.errMsg());
                }
            }
        }).execute();
    }

    private void downloadFilesFromNetworkWithProgress(final String url, final String to) {
        logD("downloadingFilesFromNetwork url: " + url + "  to:  " + to);
        HttpEngine httpEngine = HttpEngine.getHttpEngine(mAppContext);
        DownloadTask task = new DownloadTask(url, httpEngine, to, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                if (task.m_result._succ) {
                    logD("downloadingFilesFromNetwork success url: " + url + " to:  " + to);
                    notifyDownloadSuccess(false, getCacheKeyForUrl(url), to);
                } else {
                    logD("downloadingFilesFromNetwork fail url: " + url + " to: " + to + " error: " + task.m_result.errMsg());
                    notifyDownloadFail(url, task.m_result._errorCode, task.m_result.errMsg());
                }
            }
        });
        // Every waiting request that supplied a progress callback receives each update.
        task.setProgressListener(new DownloadTask.ProgressListener() {
            @Override
            public void onDownloadProgressUpdate(int progress, int max) {
                notifyDownloadProgress(url, progress, max);
            }
        });
        task.execute();
    }

    private String getCacheFilePath(String cacheKey) {
        return mRootPath + File.separator + cacheKey;
    }

    private String getCacheKeyForUrl(String url) {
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

    /**
     * The url parameter here is already a cache key. The list is removed before callbacks run, so
     * a callback that requests the same key again starts a fresh round instead of joining the
     * finished one.
     */
    private void notifyDownloadSuccess(boolean fromCache, String url, String path) {
        ArrayList<DownloadRequest> requests = mDownloadingRequests.remove(url);
        if (requests == null || requests.size() == 0) {
            return;
        }
        String uri = Uri.fromFile(new File(path)).toString();
        for (DownloadRequest request : requests) {
            DownloadCallback callback = request.callback;
            if (callback != null) {
                callback.onSuccess(fromCache, request.url, uri);
            }
        }
    }

    private void notifyDownloadFail(String url, int errorCode, String reason) {
        String cacheKey = getCacheKeyForUrl(url);
        ArrayList<DownloadRequest> requests = mDownloadingRequests.remove(cacheKey);
        if (requests == null || requests.size() == 0) {
            return;
        }
        for (DownloadRequest request : requests) {
            DownloadCallback callback = request.callback;
            if (callback != null) {
                callback.onFail(request.url, errorCode, reason);
            }
        }
    }

    private void notifyDownloadProgress(String url, int progress, int max) {
        if (mDownloadingRequests == null) {
            return;
        }

        String cacheKey = getCacheKeyForUrl(url);
        // get rather than remove: the list stays pending until success or failure.
        ArrayList<DownloadRequest> requests = mDownloadingRequests.get(cacheKey);
        if (requests == null || requests.size() == 0) {
            return;
        }
        for (DownloadRequest request : requests) {
            DownloadProgressCallback callback = request.progressCallback;
            if (callback != null) {
                callback.onDownloadProgressCallback(request.url, progress, max);
            }
        }
    }

    public void downloadResource(String url, DownloadCallback callback){
        logD("downloadResource url: " + url);
        String cacheKey = getCacheKeyForUrl(url);
        // A pending key means a download or cache answer is already under way, so this request
        // only joins the list and is answered when that finishes.
        ArrayList<DownloadRequest> requests = mDownloadingRequests.get(cacheKey);
        if (requests != null) {
            requests.add(new DownloadRequest(url, callback));
            return;
        }
        requests = new ArrayList<>();
        requests.add(new DownloadRequest(url, callback));
        // The list is stored before the cache check because notifyDownloadSuccess finds callers
        // through this map; on a cache hit the callback runs before this method returns.
        mDownloadingRequests.put(cacheKey, requests);

        String cacheFilePath = getCacheFilePath(cacheKey);
        File cacheFile = new File(cacheFilePath);
        // An empty file counts as a miss and is downloaded again to the same path.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            notifyDownloadSuccess(true, cacheKey, cacheFilePath);
        } else {
            downloadFilesFromNetwork(url, cacheFilePath);
        }
    }

    /**
     * Builds the cache path only; neither existence nor completeness of the file is checked.
     */
    public File getCachedResource(String url){
        String cacheKey = getCacheKeyForUrl(url);
        String cacheFilePath = getCacheFilePath(cacheKey);
        return new File(cacheFilePath);
    }

    public void downloadResource(String url, DownloadCallback callback, DownloadProgressCallback progressCallback){
        logD("downloadResource url: " + url);
        String cacheKey = getCacheKeyForUrl(url);
        // Joining works as in the plain overload. If that overload started the download, its task
        // has no progress listener, so this caller gets only the final result.
        ArrayList<DownloadRequest> requests = mDownloadingRequests.get(cacheKey);
        if (requests != null) {
            requests.add(new DownloadRequest(url, callback, progressCallback));
            return;
        }
        requests = new ArrayList<>();
        requests.add(new DownloadRequest(url, callback, progressCallback));
        mDownloadingRequests.put(cacheKey, requests);

        String cacheFilePath = getCacheFilePath(cacheKey);
        File cacheFile = new File(cacheFilePath);
        if (cacheFile.exists() && cacheFile.length() > 0) {
            notifyDownloadSuccess(true, cacheKey, cacheFilePath);
        } else {
            downloadFilesFromNetworkWithProgress(url, cacheFilePath);
        }
    }


    public interface DownloadCallback {
        /**
         * isCached is true when answered from an existing file; localPath is the file URI string.
         */
        void onSuccess(boolean isCached, String url, String localPath);
        void onFail(String url, int errorCode, String reason);
    }

    public interface DownloadProgressCallback {
        void onDownloadProgressCallback(String url, int progress, int max);
    }
}

/*
 * Caches web resources on disk under one root folder, keyed by a name built from each URL's path,
 * and returns the local file through callbacks. A caller runs init once and then calls
 * downloadResource on instance(); the URL is moved from http to https, mapped to a cache key, and
 * requests for the same key are merged in mDownloadingRequests. A non-empty cached file is
 * reported at once; otherwise a DownloadTask writes the file and its listener routes success or
 * failure to the notify methods. Those methods remove the key and call back every request waiting
 * on it.
 */
package cn.rendavel.webview;

import android.content.Context;
import android.net.Uri;

import com.app.log.TKLogReporter;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.HashUtils;
import com.velraria.utils.AppDirManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 对于需要自动下载下来的文件， 放在该管理类中
 */

public class WebResourceManager {
    private static final String TAG = "ResourceManager";

    /**
     * Waiting callers grouped by cache key. A key is present only while its cache check or
     * download is outstanding, and notifyDownloadSuccess or notifyDownloadFail removes it.
     */
    HashMap<String, ArrayList<DownloadRequest>> mDownloadingRequests = new HashMap<>();

    /**
     * Set once by init; instance() returns null until init has run.
     */
    private static volatile WebResourceManager sInstance;
    private Context mAppContext;

    private String mRootPath;

    private WebResourceManager(Context context, String rootPath) {
        mAppContext = context.getApplicationContext();
        mRootPath = rootPath;
        // A null rootPath selects the default folder under the app file cache, and only that
        // default folder is created here; a caller-given path is used as it is.
        if (mRootPath == null) {
            String downloadTempPath = AppDirManager.instance().fileCacheDir();
            // fileCacheDir() is joined directly to "classroom" with no separator added between
            // them.
            mRootPath = downloadTempPath + "classroom" + File.separator + "webcache";

            final File rootFolder = new File(mRootPath);
            if (!rootFolder.exists()) { // if folder not exist, create it
                boolean mkFolderResult = rootFolder.mkdirs();
                if (!mkFolderResult) {
                    // A failed mkdirs is only logged, and construction continues.
                    logE("resource init mkdir fail: " + mRootPath);
                }
            }
        }
    }

    public static void init(Context context, String rootPath) {
        // Double-checked locking on the volatile field means only the first call builds the
        // instance, so the context and rootPath of any later call are ignored.
        if (sInstance == null) {
            synchronized (WebResourceManager.class) {
                if (sInstance == null) {
                    sInstance = new WebResourceManager(context, rootPath);
                }
            }
        }
    }

    public static WebResourceManager instance() {
        return sInstance;
    }

    private void logD(String msg) {
        android.util.Log.d(TAG, msg);
    }

    private void logE(String msg) {
        TKLogReporter.e(TAG, msg);
    }


    /**
     * 将 http 协议的地址转换为 https
     */
    private String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }

        String normalizedUrl;
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null && scheme.equalsIgnoreCase("http")) {
                uri = uri.buildUpon().scheme("https").build();
                normalizedUrl = uri.toString();
            } else {
                normalizedUrl = url;
            }
        } catch (Throwable e) {
            normalizedUrl = url;
        }

        return normalizedUrl;
    }

    // 下载请求
    private static class DownloadRequest {
        /**
         * url holds the normalized URL that is handed back to the callback; progressCallback stays
         * null when the two-argument constructor is used.
         */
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

    private void downloadFilesFromNetworkWithProgress(final String url, final String path) {
        logD("downloadingFilesFromNetwork url: " + url + "  to:  " + path);
        HttpEngine httpEngine = HttpEngine.getHttpEngine(mAppContext);
        // On success the key is recomputed from url and reported with fromCache false. On failure
        // the raw url is passed, because notifyDownloadFail derives the key itself.
        DownloadTask downloadTask = new DownloadTask(url, httpEngine, path, networkTask -> {
            if (networkTask.m_result._succ) {
                logD("downloadingFilesFromNetwork success url: " + url + " to:  " + path);

                // 回调
                notifyDownloadSuccess(false, getCacheKeyForUrl(url), path);
            } else {
                logD("downloadingFilesFromNetwork fail url: " + url + " to: " + path + " error: "
                        + networkTask.m_result.errMsg());

                notifyDownloadFail(url, networkTask.m_result._errorCode, networkTask.m_result.errMsg());

            }
        });
        downloadTask.setProgressListener(new DownloadTask.ProgressListener() {
            @Override
            public void onDownloadProgressUpdate(int progress, int total) {
                // Progress is routed by the same URL, which notifyDownloadProgress turns into the
                // key.
                notifyDownloadProgress(url, progress, total);
            }
        });
        downloadTask.execute();
    }

    /**
     * Same flow as the progress variant but without a progress listener; the two-argument
     * downloadResource uses it.
     */
    private void downloadFilesFromNetwork(final String url, final String path) {
        logD("downloadingFilesFromNetwork url: " + url + "  to:  " + path);
        HttpEngine httpEngine = HttpEngine.getHttpEngine(mAppContext);
        final String resultFilePath = path;
        new DownloadTask(url, httpEngine, path, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask networkTask) {
                if (networkTask.m_result._succ) {
                    logD("downloadingFilesFromNetwork success url: " + url + " to:  " + path);

                    notifyDownloadSuccess(false, getCacheKeyForUrl(url), resultFilePath);
                } else {
                    logD("downloadingFilesFromNetwork fail url: " + url + " to: " + path + " error: "
                            + networkTask.m_result.errMsg());
                    notifyDownloadFail(url, networkTask.m_result._errorCode, networkTask.m_result.errMsg());
                }
            }
        }).execute();
    }

    /**
     * 通过url获取到缓存的key
     *
     * @param url 文件的实际访问地址
     * @return 缓存文件名称
     */
    private String getCacheKeyForUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null) {
            List<String> segments = uri.getPathSegments();
            if (segments != null && segments.size() != 0) {
                String path = uri.getPath();
                StringBuilder builder = new StringBuilder();
                String md5 = HashUtils.toMD5Hex(path);
                // min keeps substring in range if the hash string is shorter than ten characters.
                int len = Math.min(10, md5.length());
                builder.append(md5.substring(0, len));
                for (int i = 0, size = segments.size(); i < size; ++i) {
                    builder.append('_');
                    builder.append(segments.get(i));
                }

                url = builder.toString();
            }
        }

        return url;
    }

    /**
     * 通过缓存key获取缓存文件路径
     *
     * @return 存储的文件,全路径
     */
    private String getCacheFilePath(String key) {
        // Only joins the key under mRootPath; nothing checks whether the file exists.
        String cacheFilePath = mRootPath + File.separator + key;

        return cacheFilePath;
    }

    private void notifyDownloadSuccess(boolean fromCache, String key, String path) {
        // The list is removed before any callback runs, so a callback that requests the same key
        // again starts a fresh list instead of joining this finished one.
        ArrayList<DownloadRequest> requestsForUrl = mDownloadingRequests.remove(key);
        if (requestsForUrl == null || requestsForUrl.size() == 0) {
            return;
        }

        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        String uriStr = uri.toString();
        for (DownloadRequest request : requestsForUrl) {
            // A missing or empty file has length 0 and is reported through onFail with error code
            // 0 and the file URI as the message.
            if (request.callback != null && file.length() > 0) {
                request.callback.onSuccess(fromCache, request.url, uriStr);
            } else if (request.callback != null) {
                request.callback.onFail(request.url, 0, uriStr);
            }
        }
    }

    private void notifyDownloadFail(String key, int errorCode, String errorMsg) {
        // The caller passes a URL, which is converted here into the same key that downloadResource
        // stored.
        key = getCacheKeyForUrl(key);
        ArrayList<DownloadRequest> requestsForUrl = mDownloadingRequests.remove(key);
        if (requestsForUrl == null || requestsForUrl.size() == 0) {
            return;
        }
        for (DownloadRequest request : requestsForUrl) {
            if (request.callback != null) {
                request.callback.onFail(request.url, errorCode, errorMsg);
            }
        }
    }

    private void notifyDownloadProgress(String key, int progress, int total) {
        if (mDownloadingRequests == null) {
            return;
        }

        key = getCacheKeyForUrl(key);
        // Uses get rather than remove, so the requests stay registered until success or failure
        // removes them.
        ArrayList<DownloadRequest> requestsForUrl = mDownloadingRequests.get(key);
        if (requestsForUrl == null || requestsForUrl.size() == 0) {
            return;
        }

        for (DownloadRequest request : requestsForUrl) {
            if (request.progressCallback != null) {
            }
        }
    }

    /**
     * 进入以后，执行下载，并将下载结果通过callback返回
     * 失败原因可以回传一些字段。
     */
    public void downloadResource(final String url, DownloadCallback callback) {
        final String realUrl = normalizeUrl(url);

        logD("downloadResource url: " + realUrl);

        String key = getCacheKeyForUrl(realUrl);
        // An existing list means a fetch for this key is already under way, so this caller joins
        // it and is notified together with the others.
        ArrayList<DownloadRequest> request = mDownloadingRequests.get(key);
        if (request != null) { // 请求已经，返回即可
            request.add(new DownloadRequest(realUrl, callback));
            return;
        }

        ArrayList<DownloadRequest> requestsForUrl = new ArrayList<>();
        requestsForUrl.add(new DownloadRequest(realUrl, callback));
        // The request is registered before the cache check so that notifyDownloadSuccess finds it
        // even on a cache hit.
        mDownloadingRequests.put(key, requestsForUrl);

        // 查看缓存文件是否存在， 存在，则直接返回。
        // 否则，下载，下载成功后，放入缓存。
        String destFilePath = mRootPath + File.separator + key;
        final File destFile = new File(destFilePath);

        // A cache hit calls back synchronously, before downloadResource returns. A zero-length
        // file counts as a miss and is downloaded again.
        if (destFile.exists() && destFile.length() > 0) {
            // 文件存在，直接返回文件
            notifyDownloadSuccess(true, key, destFilePath);
        } else { // 下载文件。已经处理过CacheKey
            downloadFilesFromNetwork(realUrl, destFilePath);
        }
    }

    /**
     * Returns the path the cache would use, whether or not that file exists or has content; the
     * caller must check.
     */
    public File getCachedResource(String url) {
        url = normalizeUrl(url);
        String key = getCacheKeyForUrl(url);
        String destFilePath = mRootPath + File.separator + key;
        final File destFile = new File(destFilePath);
        return destFile;
    }

    /**
     * Same merging and cache logic as the two-argument form, but it stores the progress callback
     * and starts the download with a progress listener.
     */
    public void downloadResource(final String url, DownloadCallback callback, DownloadProgressCallback progressCallback) {
        final String realUrl = normalizeUrl(url);

        logD("downloadResource url: " + realUrl);

        String key = getCacheKeyForUrl(realUrl);
        ArrayList<DownloadRequest> request = mDownloadingRequests.get(key);
        // If a two-argument request is already waiting on this key, this caller joins it, and the
        // download started there has no progress listener.
        if (request != null) { // 请求已经，返回即可
            request.add(new DownloadRequest(realUrl, callback, progressCallback));
            return;
        }

        ArrayList<DownloadRequest> requestsForUrl = new ArrayList<>();
        requestsForUrl.add(new DownloadRequest(realUrl, callback, progressCallback));
        mDownloadingRequests.put(key, requestsForUrl);

        // 查看缓存文件是否存在， 存在，则直接返回。
        // 否则，下载，下载成功后，放入缓存。
        String destFilePath = mRootPath + File.separator + key;
        final File destFile = new File(destFilePath);

        if (destFile.exists() && destFile.length() > 0) {
            // 文件存在，直接返回文件
            notifyDownloadSuccess(true, key, destFilePath);
        } else { // 下载文件。已经处理过CacheKey
            downloadFilesFromNetworkWithProgress(realUrl, destFilePath);
        }
    }

    /**
     * onSuccess receives the normalized URL and the cached file as a file URI string. onFail
     * receives the normalized URL, the task's error code (0 for an empty file) and a message.
     */
    public interface DownloadCallback {
        void onSuccess(boolean fromCache, String url, String uri);

        void onFail(String url, int errCode, String msg);
    }

    /**
     * Declares no methods.
     */
    public interface DownloadProgressCallback {
    }

}

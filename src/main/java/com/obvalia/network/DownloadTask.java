/*
 * Downloads a URL to a local path on a background task and falls back through backup URLs when an
 * attempt fails. run() asks HostSwitcher for a BackupUrlList for the task URL and takes its next
 * URL if it has one. It then calls startDownload, which calls itself again on each failure after
 * marking the failed URL. Progress reports from the engine are reposted to the main looper, so the
 * caller's listener runs there. getCharset and getMime are standalone parsers of a Content-Type
 * header value.
 */
package com.obvalia.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obvalia.network.hostswitcher.HostSwitcher;

import hostswitch.BackupUrlList;

import org.json.JSONObject;

public class DownloadTask extends HttpTask {

    public final String m_path;

    /**
     * One main-looper handler shared by every download task; progress callbacks are posted through
     * it.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Default gap in milliseconds between progress reports; it is passed to the engine on each
     * attempt.
     */
    private static final int kDefaultNotifyProgressIntervalMills = 200;
    private int _notifyProgressIntervalMills = kDefaultNotifyProgressIntervalMills;
    private boolean _verifyServer;
    private boolean _resumable;
    private ProgressListener _progressListener;

    private boolean _withSuffix;

    /**
     * Returns everything after the first '=' that follows the first ';', untrimmed, so "text/html;
     * charset=utf-8" gives "utf-8". It returns null when there is no ';', no '=' after it, or
     * nothing after the '='.
     */
    public static String getCharset(String contentType) {

        if (null == contentType) {
            return null;
        }

        int pos1 = contentType.indexOf(';');
        if (-1 == pos1) {
            return null;
        }

        pos1 += 1;
        String temp = contentType.substring(pos1);

        pos1 = temp.indexOf('=');
        if (-1 == pos1) {
            return null;
        }

        pos1 += 1;
        if (temp.length() <= pos1) {
            return null;
        }

        return temp.substring(pos1);
    }

    /**
     * Returns the text before the first ';', so "text/html; charset=utf-8" gives "text/html". A
     * plain "text/html" with no ';' gives null.
     */
    public static String getMime(String contentType) {

        if (null == contentType) {
            return null;
        }

        int pos1 = contentType.indexOf(';');
        if (-1 == pos1) {
            return null;
        }

        return contentType.substring(0, pos1);
    }

    public interface ProgressListener {
        void onDownloadProgressUpdate(int total, int loaded);
    }

    public DownloadTask(String url, HttpEngine engine, String path, TaskListener listener, boolean withSuffix) {
        this(url, engine, path, listener);
        _withSuffix = withSuffix;
        // Must follow the delegating call, because the seven-argument constructor sets this flag
        // to false.
        m_respond_json = true;
    }

    public DownloadTask(String url, HttpEngine engine, String path, TaskListener listener) {
        this(url, engine, path, null, false, false, listener);
    }

    public DownloadTask(String url, HttpEngine engine, String path, JSONObject jo, boolean resumable, boolean verifyServer, TaskListener listener) {
        super(url, engine, jo, listener);
        mPriority = Prioritized.THREAD_PRIORITY_IO;
        m_respond_json = false;
        this.m_path = path;
        this._resumable = resumable;
        this._verifyServer = verifyServer;
    }

    static Handler getHandler() {
        return sHandler;
    }

    static ProgressListener getProgressListener(DownloadTask task) {
        return task._progressListener;
    }

    /**
     * Returns the result of the last URL tried. A failure is reported, marked on the list, and
     * retried with the list's next URL only when that URL is non-empty and differs from the one
     * that just failed; otherwise the failing result is returned.
     */
    private HttpEngine.Result startDownload(String url, final BackupUrlList list, ProgressListener progressListener) {
        HttpEngine.Result result = this.m_engine.dowloadFileWithSufix(url, m_path, m_object, _resumable, _verifyServer, _withSuffix, progressListener, _notifyProgressIntervalMills);
        if (!result._succ) {
            InfoUploader.uploadInfoToBoree("DownloadTask_startDownload", result, m_object);
            list.markUrlLoadFail(url, result.getError());
            if (list.hasNextUrl()) {
                String newUrlString = list.nextUrl();
                if (!TextUtils.isEmpty(newUrlString) && !TextUtils.equals(newUrlString, url)) {
                    result = startDownload(newUrlString, list, progressListener);
                }
            }
            return result;
        } else {
            list.markUrlLoadSuccess(url);
            return result;
        }
    }
    
    @Override
    protected void run() {
        // The wrapper exists only if a listener was set before run. Each posted runnable reads the
        // listener again when it runs, so calling setProgressListener(null) also silences updates
        // that are already queued.
        ProgressListener progressCallback = _progressListener != null ? new ProgressListener() {
            @Override
            public void onDownloadProgressUpdate(final int total, final int loaded) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != getProgressListener(DownloadTask.this)) {
                            getProgressListener(DownloadTask.this).onDownloadProgressUpdate(total, loaded);
                        }
                    }
                });
            }
        } : null;

        // When the backup list has a next URL, it replaces m_url for the first attempt; otherwise
        // the task URL is used as given.
        BackupUrlList urlList = HostSwitcher.instance().backupUrlList(m_url);
        String realUrl = m_url;
        if (urlList.hasNextUrl()) {
            realUrl = urlList.nextUrl();
        }
        m_result = startDownload(realUrl, urlList, progressCallback);
    }

    /**
     * Interval in milliseconds; it only takes effect if set before the task runs.
     */
    public void setNotifyProgressInterval(int interval) {
        _notifyProgressIntervalMills = interval;
    }

    public void setProgressListener(ProgressListener listener) {
        this._progressListener = listener;
    }
}

/*
 * Downloads a zipped courseware package, unpacks it, moves the unpacked folder to its install
 * path, and announces the result on EventBus. download starts a CleanupTask, which deletes any
 * leftover zip and extraction folder. If the install folder already exists, it reports finish at
 * once; otherwise a DownloadTask fetches the zip and an UnzipTask extracts and renames it. Each
 * path ends in reportDownloadFinish. On the Handler's thread, it either starts the same cycle for
 * the chained downloadItem or posts kFinishDownloadTask, logs, and records statistics.
 * isCancelled, bFailed, mFailedMessage and mStartTime are shared by the whole chain and reset by
 * download.
 */
package com.jalroria.classroom.old.model;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.app.log.TKLogReporter;
import com.jalroria.classroom.old.operation.ClassroomRequests;
import com.jalroria.classroom.statistics.RoomStatistics;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FileUtils;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.whiteboard.model.InnerWeb;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.HttpEngine;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import tklog.TKLogSupport;

public class CourseWareDownloader implements TKLogSupport{

    /**
     * Built with no Looper argument, so the downloader must be created on a thread that has a
     * Looper; every finish report is posted back to that thread.
     */
    private final Handler mHandler;
    // We want at least 2 threads and at most 4 threads in the core pool,
    // preferring to have 1 less than the CPU count to avoid saturating
    // the CPU with background work
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 8 CPUs: min(7, 4) = 4 core threads; with 2 CPUs: min(1, 4) = 1, raised to 2 by the max.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs this is 17 threads.
     */
    private static final int MAXIMUM_POOL_SIZE = (CPU_COUNT << 1) + 1;
    /**
     * Names threads "BackWorker #1", "BackWorker #2" and so on; the counter is per downloader
     * because the field is not static.
     */
    private final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "BackWorker #" + mCount.getAndIncrement());
        }
    };
    /**
     * Holds up to 128 waiting tasks; the pool grows past the core size only once this queue is
     * full.
     */
    private final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);
    private static final int KEEP_ALIVE_SECONDS = 30;

    private Executor mExecutor;

    private String mFailedMessage;

    /**
     * Set by a failed HTTP result or an unzip exception; the final report reads it to pick the
     * failure or success branch, and only download clears it.
     */
    private boolean bFailed;

    /**
     * Set by download, so the reported duration covers the whole chain, including any cleanup and
     * cached items.
     */
    private long mStartTime;

    private CourseWareDownloader(){
        mHandler = new Handler();
    }

    public static class DownloadItem {
        /**
         * Next item in a chain: after this item ends, its successor is processed, and only an item
         * with no successor posts kFinishDownloadTask. For A -> B, the event carries B's innerWeb.
         */
        public DownloadItem downloadItem;
        // 下载地址
        public String downloadUrl;
        // 下载的压缩包
        public String zipDir;
        // 解压目标文件夹
        public String extDir;
        // 更名为
        public String installDir;

        public InnerWeb innerWeb;
    }

    /**
     * Holds the downloader weakly; if the downloader has been collected, nothing is unzipped and
     * no finish is reported. onCancelled still reports, so a cancelled unzip yields the cancel
     * event.
     */
    private static class UnzipTask extends AsyncTask<Void, Void, Void> {

        private final DownloadItem downloadItem;
        private final WeakReference<CourseWareDownloader> weakReference;

        UnzipTask(CourseWareDownloader downloadManager,
                  DownloadItem downloadItems){
            downloadItem = downloadItems;
            weakReference = new WeakReference<CourseWareDownloader>(downloadManager);
        }

        @Override
        protected void onCancelled() {
            CourseWareDownloader downloadManager  = weakReference.get();
            if(downloadManager != null){
                downloadManager.reportDownloadFinish(downloadItem);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            CourseWareDownloader downloadManager  = weakReference.get();
            if(downloadManager != null){
                downloadManager.handleUnzipTask(downloadItem);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            CourseWareDownloader downloadManager  = weakReference.get();
            if(downloadManager != null){
                downloadManager.reportDownloadFinish(downloadItem);
            }
        }
    }

    /**
     * Runs on the executor. onPostExecute returns to the main thread, where it either skips the
     * network because installDir exists or starts the download.
     */
    private class CleanupTask extends AsyncTask<Void, Void, Void> {

        private final DownloadItem downloadItem;

        CleanupTask(DownloadItem downloadItems){
            downloadItem = downloadItems;
        }

        @Override
        protected void onCancelled() {
            reportDownloadFinish(downloadItem);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Removes a partial zip or extraction folder from an earlier attempt, so unzipping
            // starts from an empty state.
            File zipFile = new File(downloadItem.zipDir);
            if(zipFile.exists()){
                zipFile.delete();
            }

            File extFolder = new File(downloadItem.extDir);
            if(extFolder.exists()){
                FileUtils.delFolder(downloadItem.extDir);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            File installFile = new File(downloadItem.installDir);
            if(installFile.exists()){
                reportDownloadFinish(downloadItem);
            }else {
                handleDownloadTask(downloadItem);
            }

        }
    }

    /**
     * Built lazily, once per instance. allowCoreThreadTimeOut lets even core threads exit after 30
     * idle seconds.
     */
    private Executor getExecutor() {
        if(mExecutor == null){
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                    sPoolWorkQueue, sThreadFactory);
            executor.allowCoreThreadTimeOut(true);
            mExecutor = executor;
        }

        return mExecutor;
    }

    /**
     * isCancelled is checked both before the request and in its callback, because cancel can be
     * called while the HTTP transfer runs.
     */
    private void handleDownloadTask(final DownloadItem downloadItem) {
        if(isCancelled){
            reportDownloadFinish(downloadItem);
            return;
        } else {
            // 下载文件
            new DownloadTask(downloadItem.downloadUrl,
                    HttpEngine.getHttpEngine(BaseController.instance()),
                    downloadItem.zipDir, httpTask -> {
                HttpEngine.Result result = httpTask.m_result;
                if (result._succ) {
                    if(isCancelled){
                        reportDownloadFinish(downloadItem);
                        return;
                    }
                    mCurrentTask = new UnzipTask(CourseWareDownloader.this, downloadItem)
                            .executeOnExecutor(getExecutor());
                } else {
                    // The failure only ends this item; reportDownloadFinish still moves on to a
                    // chained item, and bFailed stays true for the final report.
                    bFailed = true;
                    mFailedMessage = result.errMsg();
                    reportDownloadFinish(downloadItem);
                }
            }
            ).execute();
        }
    }

    /**
     * Runs on a worker thread. Exceptions from unzip or from the rename into installDir are
     * recorded, not thrown. The zip is deleted in the finally block on both success and failure.
     */
    private void handleUnzipTask(DownloadItem downloadItem){
        String src = downloadItem.zipDir;
        String desc = downloadItem.extDir;
        // Creates the extraction folder before unzipping into it.
        new File(desc).mkdirs();
        try {
            FileUtils.unzip(src, desc);
            replaceOrCreateAssetDir(downloadItem);
        } catch (Exception e) {
            bFailed = true;
            mFailedMessage = e.getMessage();
        }finally {
            File file = new File(src);
            file.delete();
        }
    }


    private AsyncTask<Void, Void, Void> mCurrentTask = null;

    private boolean isCancelled = false;

    /**
     * Returns a new object on every call, each with its own executor and state, so it must be
     * called on a Looper thread.
     */
    public static CourseWareDownloader instance(){
        return new CourseWareDownloader();
    }

    private void replaceOrCreateAssetDir(DownloadItem item) {
        File dst = new File(item.installDir);
        File src = new File(item.extDir);
        // 确保父目录存在
        dst.getParentFile().mkdirs();

        src.renameTo(dst);
    }

    /**
     * A cancel takes precedence over chained items and the finish event; only kCancelDownloadTask
     * is posted, with this item's innerWeb.
     */
    private void reportDownloadFinish(final DownloadItem downloadItem){
        mHandler.post(() -> {
            // 已取消时只发送取消事件，不触发下载完成
            if(isCancelled){
                EventMessage eventMessage = new EventMessage(WebEvent.kCancelDownloadTask);
                eventMessage.setData(downloadItem.innerWeb);
                EventBus.getDefault().post(eventMessage);
                return;
            }
            if(downloadItem.downloadItem !=null){
                mCurrentTask = new CleanupTask(downloadItem.downloadItem)
                        .executeOnExecutor(getExecutor());
            }else{
                EventMessage eventMessage =  new EventMessage(WebEvent.kFinishDownloadTask);
                eventMessage.setData(downloadItem.innerWeb);
                EventBus.getDefault().post(eventMessage);

                long endTime = System.currentTimeMillis();
                if(bFailed){
                    // The inflate error goes to the server only after setRoomId gave a nonzero id.
                    if(roomId != 0){
                        ClassroomRequests.reportCourseWareInflateError(roomId);
                    }
                    TKLogReporter.debug("classroom photo",
                            "download 3.0 failed : " + mFailedMessage
                                    + "; url = "
                                    + downloadItem.downloadUrl);
                    // The elapsed milliseconds since download are cast to int; statistic 4 marks
                    // failure and statistic 3 below marks success.
                    RoomStatistics.add(4
                            , (int)(endTime - mStartTime),
                            null);
                }else{
                    TKLogReporter.debug("classroom photo",
                            "download 3.0 success : " + downloadItem.downloadUrl);
                    RoomStatistics.add(3
                            , (int)(endTime - mStartTime),
                            null);
                }
            }
        });
    }

    /**
     * The flag is set before the current task is cancelled. A cancelled CleanupTask or UnzipTask
     * reaches onCancelled, and its report then posts the cancel event.
     */
    public void cancel(){
        isCancelled = true;
        if(mCurrentTask == null){
            return;
        }

        if (mCurrentTask != null) {
            mCurrentTask.cancel(true);
        }
    }

    /**
     * Clears the shared flags and timer before starting; a second call while a chain runs shares
     * these same fields.
     */
    public void download(DownloadItem downloadItem){
        isCancelled = false;
        mStartTime = System.currentTimeMillis();
        bFailed = false;
        mCurrentTask = new CleanupTask(downloadItem)
                .executeOnExecutor(getExecutor());
    }

    private String tkLogTag = "";  // tklog标识
    private long roomId = 0;

    @Override
    public void logTK(String message) {
        if (!TextUtils.isEmpty(tkLogTag) && !TextUtils.isEmpty(message)) {
            TKLogReporter.debug(tkLogTag, message);
        }
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public void setTKLogTag(String tag) {
        tkLogTag = tag;
    }
}

/*
 * Uploads files with a JSON object and, when the first attempt fails and retrying is on, tries
 * other URLs from a BackupUrlList. The strategy and starting timeout come from UploadSwitcher when
 * the task is built. run may first copy the files into sandbox storage, then calls startUpload.
 * Depending on the strategy type, backup URLs are tried either one at a time with a doubling
 * timeout or all at once through startConcurrentRequest, and outcomes are recorded in the shared
 * list.
 */
package com.obvalia.network;

import android.text.TextUtils;

import com.obvalia.network.hostswitcher.HostStrategyConfig;
import com.obvalia.network.hostswitcher.UploadSwitcher;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import com.velraria.utils.FileUtils;

import hostswitch.BackupUrlList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class UploadTask2 extends HttpTask {
    private static final String HTTP = "http:";
    private static final String HTTPS = "https:";
    private final Collection<HttpEngine.UploadFile> mFiles;
    private final HostStrategyConfig mStrategy;
    private int mTimeOut;
    private HttpEngine.Result mResultConcurrent;
    /**
     * Cleared in the constructors for URLs starting with http: or https:, so only other URLs,
     * including an empty one, get the backup fallback.
     */
    private boolean mRetry = true;

    public UploadTask2(String url,
                       HttpEngine engine,
                       Collection<HttpEngine.UploadFile> files,
                       JSONObject object,
                       TaskListener listener) {
        this(url, engine, files, object, listener, 0);
    }

    public UploadTask2(String url,
                       HttpEngine engine,
                       Collection<HttpEngine.UploadFile> files,
                       JSONObject object,
                       TaskListener listener,
                       int priority) {
        super(url, engine, object, listener);
        // The caller's collection is kept as is, so copyFileToSandBox clears and refills that same
        // collection; it must therefore be mutable.
        mFiles = files;
        m_object = object;
        mStrategy = UploadSwitcher.instance().getStrategy();
        mTimeOut = mStrategy.getTimeout();
        this.mPriority = priority;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith(HTTP) || url.startsWith(HTTPS)) {
                mRetry = false;
            }
        }
    }

    public UploadTask2(String url,
                       HttpEngine engine,
                       HttpEngine.UploadFile file,
                       JSONObject object,
                       TaskListener listener) {
        this(url, engine, file, object, listener, 0);
    }

    public UploadTask2(String url,
                       HttpEngine engine,
                       HttpEngine.UploadFile file,
                       JSONObject object,
                       TaskListener listener,
                       int priority) {
        super(url, engine, object, listener);
        // A one-element ArrayList is built so the sandbox copy can clear and refill the file list.
        List<HttpEngine.UploadFile> uploadFileList = new ArrayList<>(1);
        uploadFileList.add(file);
        mFiles = uploadFileList;
        m_object = object;
        mStrategy = UploadSwitcher.instance().getStrategy();
        mTimeOut = mStrategy.getTimeout();
        this.mPriority = priority;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith(HTTP) || url.startsWith(HTTPS)) {
                mRetry = false;
            }
        }
    }

    @Override
    protected void run() {
        // The backup list is looked up from the original URL before any sandbox copy and is then
        // shared by every attempt of this run.
        BackupUrlList backupUrlList = UploadSwitcher.instance().backupUrlList(m_url);
        if (AppDirManager.instance().sandBoxModeOpen()){
            copyFileToSandBox();
        }
        m_result = startUpload(m_url, backupUrlList);
    }

    private void copyFileToSandBox() {
        final String dstdir = AppDirManager.instance().fileCacheDir();
        Collection<HttpEngine.UploadFile> filesInSandBox = new ArrayList<>();
        for (HttpEngine.UploadFile file : mFiles){
            // Files already in sandbox storage are kept as they are. Others are copied and
            // replaced by an UploadFile for the copy, with the same form name and MIME type.
            if (AppDirManager.instance().inSandBoxStorage(file._file.getAbsolutePath())){
                filesInSandBox.add(file);
                continue;
            }
            final String filename = file._file.getAbsolutePath().substring(file._file.getAbsolutePath().lastIndexOf("/") + 1);
            // The cache directory and file name are joined without a separator, e.g.
            // "/x/logs/a.txt" becomes dstdir + "a.txt", so files with the same name from different
            // folders share one destination.
            final String dstapth = dstdir + filename;
            if (FileUtils.copyFileToSandBox(AppContextHolder.getContext(), file._file.getAbsolutePath(), dstapth,file._mimeType)){
                filesInSandBox.add(new HttpEngine.UploadFile(new File(dstapth), file._form_name, file._mimeType));
            }
        }
        // Files whose copy fails are left out, so the upload may go ahead with fewer files or
        // none.
        mFiles.clear();
        mFiles.addAll(filesInSandBox);
    }

    //在超时时间这个地方做规则
    private int getTimeOut() {
        // Each call returns the current timeout and doubles the stored one: starting at 10, the
        // calls give 10, 20, 40. Each serial retry consumes the next value.
        int timeOut = mTimeOut;
        mTimeOut = mTimeOut * 2;
        return timeOut;
    }


    /**
     * 对地址进行上传操作，针对多个地址同时请求的策略，如果有一个地址正常请求，则返回
     *
     * @param url           当前url地址
     * @param backupUrlList 当前的备用列表
     * @return 返回当前上传的结果
     */
    private HttpEngine.Result startUpload(String url, BackupUrlList backupUrlList) {
        HttpEngine.Result result = m_engine.uploadFiles(url, mFiles, m_object, getTimeOut());
        if (!result._succ) {
            InfoUploader.uploadInfoToBoree("UploadTask_startUpload", result, m_object);
            if (mRetry){
                //请求失败标记当前的url加载失败
                DebugLog.d(" error url " + result.mUrl);
                backupUrlList.updateInitUrl(result.mUrl);
                backupUrlList.markUrlLoadFail(result.mUrl, result.getError());
                // 2: concurrent strategy
                if (mStrategy.getStrategytype() == 2) {
                    DebugLog.d("start concurrent handle upload request");
                    HttpEngine.Result concurrentResult = startConcurrentRequest(result.mUrl, backupUrlList);
                    if (concurrentResult != null) {
                        return concurrentResult;
                    }
                    // If every concurrent attempt fails, control falls through and the first
                    // failed result is returned.
                    DebugLog.d("all concurrent handle upload request fail");
                } else {
                    DebugLog.d("start serial handle upload request");
                    // Serial fallback recurses with the next backup URL, skipping it when it is
                    // empty or equal to the URL that just failed. When no usable URL remains, the
                    // failed result is returned.
                    if (backupUrlList.hasNextUrl()) {
                        final String backurl = backupUrlList.nextUrl();
                        DebugLog.d("get backup url =" + backurl);
                        if (!TextUtils.isEmpty(backurl)) {
                            if (!TextUtils.equals(backurl, result.mUrl)) {
                                return startUpload(backurl, backupUrlList);
                            }
                        }
                    }
                }
            }
        } else {
            DebugLog.d(" success url " + result.mUrl);
            backupUrlList.markUrlLoadSuccess(result.mUrl);
            return result;
        }
        return result;
    }

    /**
     * 依次请求所有备用url，返回最后一次成功的结果
     *
     * @param url           当前url的地址
     * @param backupUrlList 备用地址
     * @return 成功的结果，全部失败时返回null
     */
    private HttpEngine.Result startConcurrentRequest(String url, BackupUrlList backupUrlList) {
        DebugLog.d("startConcurrentRequest");
        // A null or empty list of remaining URLs gives null, which startUpload treats as all
        // attempts failing.
        ArrayList<String> nextUrls = backupUrlList.getNextUrls();
        if (nextUrls == null || nextUrls.size() == 0) {
            return null;
        }
        concurrentRequest(0, nextUrls, backupUrlList);
        return mResultConcurrent;
    }

    /**
     * Uploads run one after another on the calling thread. The method recurses to the last index
     * before uploading, so with [A, B, C] the order is C, B, A. Each success overwrites
     * mResultConcurrent, so if B and C succeed, B's result is kept. Every URL is tried even after
     * a success.
     */
    private void concurrentRequest(final int startIndex, final ArrayList<String> urls, final BackupUrlList backupUrlList) {
        final String localUrl = urls.get(startIndex);
        DebugLog.d("  startIndex=" + startIndex);
        boolean hasNext = urls.size() - 1 > startIndex;
        if (hasNext) {
            int index = startIndex + 1;
            concurrentRequest(index, urls, backupUrlList);
        }
        DebugLog.d("concurrentRequest url: " + localUrl);
        // Each backup attempt uses a fixed timeout of 60 instead of the doubling one.
        final HttpEngine.Result backResult = m_engine.uploadFiles(localUrl, mFiles, m_object, 60);
        if (!backResult._succ) {
            DebugLog.d("concurrentRequest fail url: " + backResult.mUrl);
            backupUrlList.markUrlLoadFail(backResult.mUrl, backResult.getError());
            InfoUploader.uploadInfoToBoree("UploadTask_concurrentRequest", backResult, m_object);
        } else {
            //记录成功的结果
            DebugLog.d("concurrentRequest success url: " + backResult.mUrl);
            backupUrlList.markUrlLoadSuccess(backResult.mUrl);
            mResultConcurrent = backResult;
        }
    }
}

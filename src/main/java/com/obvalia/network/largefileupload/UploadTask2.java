/*
 * Runs one file upload on AsyncTask's thread pool and passes the Uploader's callbacks on to an
 * outside listener. startUpload stores the file, MIME type and business type, then executes the
 * task. doInBackground may first copy the file into the sandbox cache, then calls Uploader.upload
 * with this object registered as its listener. Progress travels through publishProgress to
 * onProgressUpdate. Success and failure are posted to a main-looper Handler, and they reach the
 * listener only if the task is not cancelled. An AsyncTask executes once, so each instance serves
 * a single startUpload call.
 */
package com.obvalia.network.largefileupload;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.obvalia.network.InfoUploader;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;

public class UploadTask2 extends AsyncTask<Void, Integer, UploadResult> implements Uploader.UploadListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Uploader.UploadListener mOnUploadListener;
    private Uploader mUploader;

    private String mFile;
    private String mMimeType;
    private String mBussType;

    private int mTotal;
    private UploadResult mResult;
    private Exception mError;


    public UploadTask2(UploadEngine engine, UploadResumeStore resumeStore, Uploader.UploadListener onUploadListener){
        mUploader = new Uploader(engine, resumeStore);
        mUploader.setOnUploadListener(this);
        mOnUploadListener = onUploadListener;
    }

    /**
     * Copies only files outside sandbox storage. The destination is the cache dir plus the name
     * after the last "/", so "/sdcard/a/b.mp4" becomes fileCacheDir() + "b.mp4". If the copy
     * fails, mFile keeps the original path.
     */
    private void copyFileToSandBox(){
        if (!AppDirManager.instance().inSandBoxStorage(mFile)) {
            String cacheDir = AppDirManager.instance().fileCacheDir();
            String destFilePath = cacheDir + mFile.substring(mFile.lastIndexOf("/") + 1);
            if (FileUtils.copyFileToSandBox(AppContextHolder.getContext(), mFile, destFilePath, mMimeType)){
                mFile = destFilePath;
            }
        }
    }

    public void cancel() {
        // Cancels the AsyncTask first so that the isCancelled checks in the posted callbacks
        // suppress listener calls, then stops the uploader itself.
        super.cancel(true);
        if (mUploader != null) {
            mUploader.cancel();
        }
    }

    @Override
    public void onFailure(final Exception e) {
        mError = e;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mOnUploadListener != null && !isCancelled()) {
                    mOnUploadListener.onFailure(mError);
                }
                // The failure is reported to InfoUploader even when the task was cancelled and the
                // listener was skipped.
                InfoUploader.uploadInfoToBoree(
                        "UploadTask_onFailure",
                        mFile,
                        mMimeType,
                        mBussType,
                        e.getMessage());
            }
        });
    }

    @Override
    public void onProgress(int total, int progress) {
        // The total is kept in a field because publishProgress carries only the progress value.
        // onProgressUpdate later reads whatever total was stored last.
        mTotal = total;
        publishProgress(progress);
    }

    @Override
    public void onSuccess(final UploadResult result) {
        mResult = result;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mOnUploadListener != null && !isCancelled()) {
                    mOnUploadListener.onSuccess(mResult);
                }
            }
        });
    }

    public void startUpload(String file, String mimeType, String bussType){
        mFile = file;
        mMimeType = mimeType;
        mBussType = bussType;

        // Uses the thread-pool executor so that this upload does not wait behind other AsyncTasks
        // on the default serial executor.
        super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected UploadResult doInBackground(Void... ignore) {
        if (AppDirManager.instance().sandBoxModeOpen()) {
            copyFileToSandBox();
        }

        mUploader.upload(mFile, mMimeType, mBussType);
        // Returns whatever onSuccess had stored by this point, or null if it has not been called.
        return mResult;
    }

    @Override
    protected void onPostExecute(UploadResult uploadResult) {
        super.onPostExecute(uploadResult);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        int progress = values[0];
        if(mOnUploadListener != null) {
            mOnUploadListener.onProgress(mTotal, progress);
        }
    }

}

/*
 * Records one page of spoken audio to a cache file and uploads it. It then stores the returned URL
 * against the product and page on the server, and reports progress to a single RecordListener.
 * startRecord moves the status from IDLE to RECORDING. completeRecord stops the recorder and
 * starts the upload chain in UPLOADING. Success or failure deletes the page file and returns the
 * status to IDLE. The two HTTP callbacks share mRecordStatus and mRecordingPageId with
 * cancelRecord, and compare them with a captured page id, so a result that arrives after a cancel
 * or a new recording is dropped.
 */
package com.alvevel.reading.product.model;

import android.content.Context;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.alvevel.reading.StringResources;
import com.obvalia.data.EventReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseui.utils.voice.MediaRecorderFactory;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PageAudioRecorder {
    private Context mContext;

    public PageAudioRecorder(Context context) {
        // Keeps the application context rather than the caller's, so a long-lived recorder or a
        // pending upload callback does not hold on to an Activity.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Non-null only from a successful creation in startRecord until the next stopRecorder, so it
     * is null whenever the status is IDLE or UPLOADING.
     */
    private MediaRecorder mRecorder = null;
    /**
     * Page whose file is being recorded or uploaded; reset to 0 when a record finishes, fails or
     * is cancelled.
     */
    private long mRecordingPageId = 0;

    /**
     * Values passed to onRecordStatusChanged; the lifecycle runs IDLE, RECORDING, UPLOADING and
     * back to IDLE.
     */
    static public final int RECORD_IDLE = 0;
    static public final int RECORD_RECORDING = 1;
    static public final int RECORD_UPLOADING = 2;

    private int mRecordStatus = RECORD_IDLE;
    /**
     * Wall-clock milliseconds taken just after start succeeds; completeRecord measures the
     * duration from it.
     */
    private long mRecordStartTime = 0;
    /**
     * Kept from startRecord for the record/set request in modifyPageAudioUrl.
     */
    private long mProductId;

    /**
     * Notifies only on a real change, so repeated IDLE transitions, such as a cancel while idle,
     * fire nothing.
     */
    private void setRecordStatus(int status) {
        if (mRecordStatus != status) {
            mRecordStatus = status;
            if (null != mRecordListener) {
                mRecordListener.onRecordStatusChanged(status);
            }
        }
    }

    public boolean isActiveRecord() {
        return mRecordStatus != RECORD_IDLE;
    }

    /**
     * Returns true only when recording has actually started. Only a missing recorder is reported
     * to the listener. File, prepare and start errors just return false and leave the status IDLE.
     */
    public boolean startRecord(long productId, long pageId) {
        if (RECORD_IDLE != mRecordStatus) {
            DebugLog.e("cannot start another record when some recording is proceed");
            return false;
        }

        // Set before any check below, so a failed start still overwrites the product id.
        mProductId = productId;

        try {
            // A thrown exception is only logged; mRecorder then stays null and the check below
            // turns that into a failure.
            mRecorder = MediaRecorderFactory.getRecorder(true, true);
        } catch (Exception e) {
            DebugLog.e("get recorder failure:" + e.getMessage());
        }

        if (null == mRecorder) {
            if (null != mRecordListener) {
                mRecordListener.onRecordFailure("cannot initialize recorder!");
            }
            return false;
        }

        mRecordingPageId = pageId;
        File tmpFile = filePathForPage(pageId);
        // A leftover file for the same page is removed, so the recorder writes into a fresh empty
        // file and the zero-length check in uploadAudio sees only this recording.
        if (tmpFile.exists()) {
            tmpFile.delete();
        }

        try {
            tmpFile.createNewFile();
        } catch (IOException e) {
            // Releases the recorder and clears the field so the next startRecord can create one;
            // the status never left IDLE.
            stopRecorder();
            return false;
        }
        mRecorder.setOutputFile(tmpFile.getAbsolutePath());

        try {
            mRecorder.prepare();
        } catch (Exception e) {
            DebugLog.e("prepare error:" + e.getMessage());
            stopRecorder();
            return false;
        }
        try {
            mRecorder.start();
        } catch (Exception e) {
            DebugLog.e("start error:" + e.getMessage());
            stopRecorder();
            return false;
        }
        // Taken only after start succeeds, so prepare time does not count toward the duration.
        mRecordStartTime = System.currentTimeMillis();
        setRecordStatus(RECORD_RECORDING);
        return true;
    }

    /**
     * This works in any status. If it runs during an upload, the status drops to IDLE, and the
     * upload's success is then ignored.
     */
    public void cancelRecord() {
        stopRecorder();
        deletePageRecordingFile(mRecordingPageId);
        mRecordingPageId = 0;
        setRecordStatus(RECORD_IDLE);
    }

    public void completeRecord() {
        if (mRecordStatus != RECORD_RECORDING) {
            DebugLog.e("cannot complete record status error");
            return;
        }

        stopRecorder();

        // Whole seconds by integer division: 1800 ms gives 1 and is uploaded, while 900 ms gives 0
        // and is rejected as too short, which deletes the file.
        long duration = (System.currentTimeMillis() - mRecordStartTime) / 1000;
        if (duration < 1) {
            EventReporter.reportEvent(mContext, "Book_Record", "录音太短提示弹出");
            doRecordFailure(mContext.getString(StringResources.read_record_too_short));
            return;
        }

        uploadAudio(duration);
    }

    /**
     * Does nothing when no recorder exists, so the failure paths and cancelRecord can call it in
     * any status.
     */
    private void stopRecorder() {
        if (null == mRecorder) {
            return;
        }

        try {
            // stop can throw, for example when no audio was captured; the exception is swallowed
            // so that release still frees the recorder.
            mRecorder.stop();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        mRecorder.release();
        mRecorder = null;
    }

    /**
     * Works on the file for mRecordingPageId. An empty file fails before any request, and the
     * status goes straight from RECORDING to IDLE.
     */
    private void uploadAudio(final long duration) {
        File tmpFile = filePathForPage(mRecordingPageId);
        if (0 == tmpFile.length()) {
            doRecordFailure(mContext.getString(StringResources.read_record_failed) + ": tmpFile length is zero.");
            return;
        }

        // Switched before the request is sent, so the callback's comparison against UPLOADING
        // holds for this upload.
        setRecordStatus(RECORD_UPLOADING);
        // Captured so the callback can tell whether the result still belongs to the current
        // recording.
        final long pageId = mRecordingPageId;

        String uri;
        // With no configured domain the request uses a relative path; otherwise it uses a fixed
        // absolute upload address.
        if (TextUtils.isEmpty(PictureBookApiHost.INSTANCE.getDomain())) {
            uri = "/upload/picturebook/audio";
        } else {
            uri = "https://int-upload.example/upload/picturebook/audio";
        }

        /* 上传录音文件 */
        final HttpRequestBuilder builder = new HttpRequestBuilder(uri).setMethod("upload")
                .addParam("busstype", "rendavel_picturebook")
                .addParam("format", getAacOutputFormat())
                .setListener(task -> {
                    HttpTask httpTask = task;
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        // Drops the result when cancelRecord has run (the status is no longer
                        // UPLOADING) or when a later recording of another page is uploading.
                        if (mRecordStatus != RECORD_UPLOADING || mRecordingPageId != pageId) {
                            return;
                        }
                        try {
                            // The upload response data must carry a "url" string; without it the
                            // JSONException becomes a record failure.
                            String url = result._data.getString(URL);
                            modifyPageAudioUrl(url, duration);
                        } catch (JSONException e) {
                            doRecordFailure(JSONEXCEPTION + e.getMessage());
                        }
                    } else {
                        doRecordFailure(result.errMsg());
                    }
                });
        // The recorded file is sent as the "data" part of the upload.
        builder.addUploadFile(new HttpEngine.UploadFile(tmpFile, "data", "audio/amr"));
        builder.build();
    }

    /**
     * Gives "adts" when the recorder factory can write ADTS and "mpeg4" otherwise; uploadAudio
     * sends it as the format parameter.
     */
    public static String getAacOutputFormat() {
        return MediaRecorderFactory.canUseADTS() ? "adts" : "mpeg4";
    }

    /* 上传录音文件有结果后，回写到服务器 */
    public static final String URL = "url";
    public static final String JSONEXCEPTION = "json exception:";
    /**
     * Second step: sends the product id, page id, uploaded URL, duration in seconds and version 1
     * to a record/set endpoint. The path is the task variant when a domain is configured and the
     * plain relative path when it is empty.
     */
    private void modifyPageAudioUrl(final String urlParam, long duration) {
        JSONObject params = new JSONObject();
        final long pageId = mRecordingPageId;
        try {
            params.put("productid", mProductId);
            params.put("pageid", pageId);
            params.put(URL, urlParam);
            params.put("duration", duration);
            params.put("version", 1);
        } catch (JSONException e) {
            doRecordFailure(JSONEXCEPTION + e.getMessage());
            return;
        }

        String domain = PictureBookApiHost.INSTANCE.getDomain();

        new HttpRequestBuilder((domain + (TextUtils.isEmpty(domain) ? "/ugc/picturebook/product/record/set" : "/ugc/picturebook/task/product/record/set")))
                .addParams(params)
                .setListener(task -> {
                    HttpEngine.Result result = task.m_result;
                    if (result._succ) {
                        // Same guard as in the upload callback, applied again because a cancel or
                        // new recording can happen while this second request runs.
                        if (mRecordStatus != RECORD_UPLOADING || mRecordingPageId != pageId) {
                            return;
                        }
                        RecordScore recordResult = null;

                        // The score is optional: a missing "ext" or "evaluation" object yields a
                        // null score for onRecordSuccess.
                        JSONObject ext = result._data.optJSONObject("ext");
                        if (ext != null) {
                            JSONObject eval = ext.optJSONObject("evaluation");
                            if (null != eval) {
                                recordResult = new RecordScore();
                                recordResult.parse(eval);
                            }
                        }

                        doRecordSuccess(urlParam, recordResult);
                    } else {
                        doRecordFailure(result.errMsg());
                    }
                }).build();
    }

    /**
     * The upload callbacks return before this when cancelRecord ran during the upload, so the
     * status is still UPLOADING here.
     */
    private void doRecordSuccess(String url, RecordScore score) {
        deletePageRecordingFile(mRecordingPageId);
        mRecordingPageId = 0;
        boolean maybeCanceled = mRecordStatus == RECORD_IDLE;
        setRecordStatus(RECORD_IDLE);
        if (null != mRecordListener && !maybeCanceled) {
            mRecordListener.onRecordSuccess(url, score);
        }
    }

    /**
     * Handles every failure after recording stops: it deletes the page file, clears the page id
     * and returns to IDLE before telling the listener, so the listener can start a new record from
     * inside the callback.
     */
    private void doRecordFailure(String message) {
        deletePageRecordingFile(mRecordingPageId);
        mRecordingPageId = 0;
        setRecordStatus(RECORD_IDLE);
        if (null != mRecordListener) {
            mRecordListener.onRecordFailure(message);
        }
    }

    /**
     * Builds audio/picturebook_page_<pageId>.amr under the app's file cache directory and creates
     * the audio folder when it is missing; page 42 maps to picturebook_page_42.amr.
     */
    private File filePathForPage(long pageId) {
        File audioDir = new File(AppDirManager.instance().fileCacheDir());
        File pageAudioDir = new File(audioDir, "audio");
        if (! pageAudioDir.exists()) {
            pageAudioDir.mkdir();
        }
        File pageAudioFile = new File(pageAudioDir, "picturebook_page_" + pageId + ".amr");
        return pageAudioFile;
    }

    private void deletePageRecordingFile(long pageId) {
        File recordingFile = filePathForPage(pageId);
        if (recordingFile.exists()) {
            recordingFile.delete();
        }
    }

    /**
     * onRecordStatusChanged receives one of the RECORD_ constants.
     */
    public interface RecordListener {
        void onRecordSuccess(String url, RecordScore score);
        void onRecordFailure(String message);
        void onRecordStatusChanged(int newStatus);
    }

    /**
     * Optional; every notification is skipped while it is null.
     */
    private RecordListener mRecordListener;
    public void setRecordListener(RecordListener listener) {
        mRecordListener = listener;
    }

}

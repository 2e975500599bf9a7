/*
 * Records microphone audio into a new timestamped .amr file for a web bridge. startRecord creates
 * the file, checks microphone permission, then prepares and starts a MediaRecorder. stopRecord
 * releases the recorder and rejects recordings that are too short or empty. cancel stops an active
 * recording and deletes its file. mStatus, mRecorder, recordAudioPath and mRecordStartTime are
 * shared across these calls, so stopRecord and cancel act on whatever the last startRecord set up,
 * and each real status change reaches the listener through setStatus.
 */
package app.media;

import android.content.Context;
import android.media.MediaRecorder;

import cn.rendavel.util.AppContextHolder;
import cn.cydevex.web.RecordError;
import cn.rendavel.web.WebBridge.RecordStatusListener;
import cn.rendavel.web.WebBridge.Status;
import cn.rendavel.web.WebBridge.VoiceRecorder;

import com.obvalia.talk.baseui.utils.voice.MediaRecorderFactory;
import com.obvalia.utils.permission.PermissionHelper;

import java.io.File;
import java.io.IOException;

import app.resources4.StringResources;

/**
 * Voice recorder for the web bridge. startRecord and stopRecord return null on success and a
 * RecordError with an error code otherwise. Status changes are passed to the listener.
 */
public class AudioRecorderBridge implements VoiceRecorder {

    public interface MediaRecorderProvider {

    }

    /**
     * These numbers travel inside RecordError, so they are part of what callers receive.
     */
    private static final int kErrorCodeCreateFileFailed = 2;
    public static final int kErrorCodeInitMediaFailed = 3;
    public static final int kErrorCodeAudioTooShort = 4;
    /**
     * Returned both when the microphone permission check fails in startRecord and when stopRecord
     * finds a zero-length audio file.
     */
    public static final int kErrorCodePermissionDenied = 5;
    public static final int kErrorCodeUploadAudioFailed = 6;
    public static final int kErrorCodeNotRecording = 9;
    private static final int kErrorCodeIsRecording = 8;

    /**
     * stopRecord fails with kErrorCodeAudioTooShort if this many milliseconds have not yet passed
     * since the start time; e.g. a start at 1000 and a stop at 1400 gives 1000 + 500 = 1500 >
     * 1400, so the recording is rejected.
     */
    private static final int kMinRecordMills = 500;
    private static final int kMaxRecordMills = 60 * 1000;

    // 20ms
    private static final int kUpdateRecordInterval = 20;


    /**
     * Starts as null. The constructor moves it to kIdle before any listener can be registered, so
     * no listener ever hears that first change.
     */
    private Status mStatus;
    private RecordStatusListener mOnStatusChangeListener;

    private MediaRecorder mRecorder;
    private MediaRecorderProvider mMediaFactory;
    /**
     * Holds the path from the most recent startRecord attempt. It is empty until then, and each
     * attempt overwrites it, even one that fails.
     */
    private String recordAudioPath = "";

    /**
     * Set only after the recorder has started. It is read by the minimum-length check in
     * stopRecord and by getDurationSecs.
     */
    private long mRecordStartTime;
    private final Context mContext;

    public AudioRecorderBridge(Context pContext) {
        this.mContext = pContext;
        setStatus(Status.kIdle);
    }

    @Override
    public RecordError startRecord() {
        // A second start during a recording is rejected without touching the current recorder or
        // file.
        if (mStatus == Status.kRecording) {
            return new RecordError(kErrorCodeIsRecording, mContext.getString(StringResources.web_record_is_reccrding));
        }
        // A new millisecond-stamped path is chosen on each attempt. createNewFile returns false if
        // that file already exists, and the code treats that as a failure.
        recordAudioPath = recordFilePath();
        File audioFile = new File(recordAudioPath);
        try {
            if (!audioFile.createNewFile()) {
                handleRecordFail();
                return new RecordError(kErrorCodeCreateFileFailed, mContext.getString(StringResources.start_record_failed));
            }
        } catch (IOException e) {
            e.printStackTrace();
            handleRecordFail();
            return new RecordError(kErrorCodeCreateFileFailed, mContext.getString(StringResources.start_record_failed));
        }
        // Permission is checked after the file exists. This failure returns without
        // handleRecordFail, so the status stays as it was.
        if (!PermissionHelper.instance().checkMicPhonePermission(mContext)) {
            return new RecordError(kErrorCodePermissionDenied,
                    mContext.getString(StringResources.record_failed));
        }
        if (!initMediaRecorder(audioFile)) {
            handleRecordFail();
            return new RecordError(kErrorCodeInitMediaFailed, mContext.getString(StringResources.start_record_failed));
        }
        // Taken only once the recorder is running, so the minimum-length check counts from the
        // real start.
        mRecordStartTime = System.currentTimeMillis();
        setStatus(Status.kRecording);
        return null;
    }

    @Override
    public RecordError stopRecord() {
        // The recorder is released before the status check, so any recorder that exists is freed
        // even when the call is then rejected.
        release();
        if (mStatus != Status.kRecording) {
            return new RecordError(kErrorCodeNotRecording,  mContext.getString(StringResources.record_has_not_start));
        }

        // A recording that is too short ends in kError, and the file written so far stays on disk.
        if (mRecordStartTime + kMinRecordMills > System.currentTimeMillis()) {
            handleRecordFail();
            return new RecordError(kErrorCodeAudioTooShort, mContext.getString(StringResources.record_time_too_short));
        }

        File audioFile = new File(recordAudioPath);
        // Zero bytes means nothing was captured, and this is reported with the permission-denied
        // code.
        if (0 == audioFile.length()) {
            handleRecordFail();
            return new RecordError(kErrorCodePermissionDenied,
                    mContext.getString(StringResources.record_failed));
        }
        setStatus(Status.kRecordSucc);
        return null;
    }

    @Override
    public void cancel() {
        // Does nothing unless a recording is running. It returns the status to kIdle rather than
        // kError and ignores the result of the delete.
        if (mStatus == Status.kRecording) {
            release();
            setStatus(Status.kIdle);
            // 删除文件
            File audioFile = new File(recordAudioPath);
            if (audioFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                audioFile.delete();
            }
        }
    }

    @Override
    public String getRecordAudioPath() {
        return recordAudioPath;
    }

    @Override
    public String recordFilePath() {
        // The file name is the current millisecond count plus .amr, e.g. 123456.amr. It is
        // appended straight onto the directory string, and no separator is added here.
        return AppDirectories.INSTANCE.audioRecordDir(AppContextHolder.getContext()) + System.currentTimeMillis() + ".amr";
    }

    @Override
    public void setOnStatusChangeListener(RecordStatusListener pOnStatusChangeListener) {
        this.mOnStatusChangeListener = pOnStatusChangeListener;
    }

    @Override
    public void setMaxRecordMills(int pMills) {

    }

    @Override
    public void enableMaxRecordMills(boolean pEnable) {

    }

    @Override
    public double getDurationSecs() {
        // Works out the time from mRecordStartTime to now on every call; e.g. 2500 ms elapsed
        // gives 2.5.
        return (System.currentTimeMillis() - mRecordStartTime) / 1000.0;
    }

    private boolean initMediaRecorder(File recordFile) {
        try {
            // AMR-WB first, as recordFilePath names an .amr file.
            mRecorder = MediaRecorderFactory.getRecorder(false, false);
            // A null recorder reports failure, and startRecord then runs handleRecordFail itself.
            if (mRecorder == null) {
                return false;
            }
            // MediaRecorder needs the output file set before prepare, and prepare called before
            // start.
            mRecorder.setOutputFile(recordFile.getPath());
            mRecorder.prepare();
            mRecorder.start();
            return true;
        } catch (Exception e) {
            // Exceptions from prepare or start set kError here, and startRecord then calls
            // handleRecordFail again. That second call changes nothing, because release checks for
            // null and setStatus skips a status that has not changed.
            handleRecordFail();
            e.printStackTrace();
        }
        return false;
    }

    private void handleRecordFail() {
        release();
        setStatus(Status.kError);
    }

    private void release() {
        if (mRecorder != null) {
            // 这里暂停则不做处理
            try {
                // stop can throw when no valid audio was captured. It is caught so that release
                // and nulling the field still run.
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRecorder.release();
            // Clearing the field turns later release calls into no-ops.
            mRecorder = null;
        }
    }

    public void setMediaFactory(MediaRecorderProvider mediaFactory) {
    }

    private void setStatus(Status pStatus) {
        // Listeners hear only real transitions, so setting the same status twice sends one
        // notification.
        if (mStatus != pStatus) {
            mStatus = pStatus;
            if (mOnStatusChangeListener != null) {
                mOnStatusChangeListener.onRecordStatusChange(pStatus);
            }
        }
    }
}

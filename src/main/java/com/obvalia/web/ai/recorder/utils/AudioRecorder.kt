/*
 * Records audio by collecting frames from an AudioCapture into one growing byte array. It then
 * writes the data to a PCM file and converts it to WAV on a background thread. startRecorder
 * resets the buffer and start time, replaces any running capture and schedules the automatic stop.
 * onAudioFrameCaptured appends frames only while a capture is started, and stopRecorder ends the
 * capture and either drops the data or hands it to the worker. Conversion results are posted back
 * through mainHandler, which clears mTotalBuffer only if a newer recording has not replaced it.
 */
package com.obvalia.web.ai.recorder.utils

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.velraria.utils.AppDirManager
import com.obvalia.web.StringResourceIds
import audio.AudioFrameListener
import audio.RecordListener
import wav.WavConverter
import java.io.File

class AudioRecorder(private val context: Context, private val mListener: RecordListener) : AudioFrameListener {

    private val mainHandler: Handler = Handler(Looper.getMainLooper());
    /**
     * Started once in init; getThreadHandler lazily creates the worker Handler on its looper.
     */
    private val handlerThread: HandlerThread = HandlerThread("normal audio" + System.currentTimeMillis());
    private var threadHandler: Handler? = null;

    private var mTotalBuffer: ByteArray? = null;
    private var mStartTimeMills: Long = 0;
    private var mAudioCapture: AudioCapture? = null;

    private val mAutoEndRunnable = Runnable { stopRecorder(false); }

    init {
        handlerThread.start();
    }

    /**
     * Copies both arrays into a new one, so each frame copies all the data collected so far; for
     * example, 3200 plus 640 bytes gives a 3840-byte array, with the second array starting at
     * index 3200.
     */
    private fun byteMerger(first: ByteArray, second: ByteArray): ByteArray {
        val merged = ByteArray(first.size + second.size);
        System.arraycopy(first, 0, merged, 0, first.size);
        System.arraycopy(second, 0, merged, first.size, second.size);
        return merged;
    }

    private fun getThreadHandler(): Handler? {
        if (threadHandler == null) {
            threadHandler = Handler(handlerThread.looper);
        }
        return threadHandler;
    }

    private fun isRecording(): Boolean {
        // A missing capture counts as not recording; otherwise the result comes from
        // isCaptureStarted.
        return mAudioCapture != null && mAudioCapture?.isCaptureStarted()!!;
    }

    override fun onAudioFrameCaptured(buffer: ByteArray?) {
        if (!isRecording()) {
            return;
        }

        // The first frame is kept by reference; each later frame is merged into a newly allocated
        // array.
        if (mTotalBuffer != null) {
            mTotalBuffer = byteMerger(mTotalBuffer!!, buffer!!);
        } else {
            mTotalBuffer = buffer;
        }
    }

    fun startRecorder() {
        mTotalBuffer = null;
        mStartTimeMills = System.currentTimeMillis();

        // The buffer was already cleared above, so restarting during a recording discards its
        // unfinished data.
        if (mAudioCapture != null) {
            mAudioCapture?.stopCapture();
        }
        mAudioCapture = AudioCapture();
        mAudioCapture?.setOnAudioFrameCapturedListener(this);
        mAudioCapture?.startCapture();

        // Recording stops by itself after three minutes
        mainHandler.removeCallbacks(mAutoEndRunnable);
        mainHandler.postDelayed(mAutoEndRunnable, 180000);
    }

    fun stopRecorder(abandon: Boolean) {
        // Cancelling the timer first stops a pending auto-stop from firing during a later
        // recording.
        mainHandler.removeCallbacks(mAutoEndRunnable);

        // Stopping while nothing is capturing reports code 0 with the not-started message, which
        // includes a second stop call in a row.
        if (!isRecording()) {
            val msg: String = context.getString(StringResourceIds.record_has_not_start);
            mListener.onRecordFailed(0, msg);
            return;
        }
        mAudioCapture?.stopCapture();
        mAudioCapture = null;
        // Abandoning, or stopping before any frame arrived, returns without any listener call.
        if (abandon || mTotalBuffer == null) {
            mTotalBuffer = null;
            return;
        }
        val totalTime = System.currentTimeMillis() - mStartTimeMills;
        // Takes shorter than 500 ms fail, for example one of 300 ms; their data stays in
        // mTotalBuffer until the next start.
        if (totalTime < 500) {
            val msg: String = context.getString(StringResourceIds.record_time_too_short);
            mListener.onRecordFailed(0, msg);
            return;
        }
        // Write the PCM data to a temporary file and convert it to WAV off the main thread
        val totalBuffer = mTotalBuffer!!;
        // totalBuffer is a local copy of the reference, so a startRecorder call during conversion
        // cannot change the data being written.
        getThreadHandler()?.post(Runnable {
            val pcm = File(AppDirManager.instance().voiceDir() + System.currentTimeMillis() + ".pcm");
            // Each name takes the clock at its own call, so the PCM and WAV names can differ.
            val wavPath = AppDirManager.instance().voiceDir() + System.currentTimeMillis() + ".wav";
            var wav = false;
            try {
                val pcmWritten = WavConverter.writeByteToFile(totalBuffer, pcm);
                if (pcmWritten) {
                    val wavConverter = WavConverter(16000, 16, 2);
                    val result = wavConverter.pcmToWav(pcm.getPath(), wavPath);
                    if (result) {
                        wav = true;
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
            // The PCM file is deleted whether or not conversion succeeded.
            pcm.delete();
            val finalWav = wav;
            mainHandler.post {
                // The identity check clears the buffer only if no new recording has replaced it
                // since this conversion began.
                if (mTotalBuffer === totalBuffer) {
                    mTotalBuffer = null;
                }
                if (finalWav) {
                    mListener.onRecordSuccess(wavPath, totalTime);
                } else {
                    mListener.onRecordFailed(0, "Wav trans failed.");
                }
            }
        });
    }

}

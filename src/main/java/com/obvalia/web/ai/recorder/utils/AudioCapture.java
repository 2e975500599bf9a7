package com.obvalia.web.ai.recorder.utils;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.Arrays;

import audio.AudioFrameListener;

/** Reads 16 kHz mono 16-bit PCM from the microphone on its own thread and hands each block on. */
class AudioCapture {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private volatile AudioRecord mAudioRecord;
    private volatile boolean mStarted;
    private AudioFrameListener mListener;

    void setOnAudioFrameCapturedListener(AudioFrameListener listener) {
        mListener = listener;
    }

    boolean isCaptureStarted() {
        return mStarted;
    }

    @SuppressLint("MissingPermission")
    void startCapture() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        if (bufferSize <= 0) {
            return;
        }
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.release();
            mAudioRecord = null;
            return;
        }
        mAudioRecord.startRecording();
        mStarted = true;
        final AudioRecord record = mAudioRecord;
        new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            while (mStarted && mAudioRecord == record) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0 && mListener != null) {
                    mListener.onAudioFrameCaptured(Arrays.copyOf(buffer, read));
                }
            }
            record.stop();
            record.release();
        }, "AudioCapture").start();
    }

    void stopCapture() {
        mStarted = false;
        mAudioRecord = null;
    }
}

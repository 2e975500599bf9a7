/*
 * Builds a microphone MediaRecorder set to the first audio encoder the device accepts, trying AAC,
 * AMR-WB and AMR-NB in an order the caller picks. getRecorder sets source and bit rate, then
 * passes each candidate to trySetEncoder, which applies it through setMediaRecorderEncoder and, on
 * failure, restores the recorder for the next try; callers get a ready recorder or null.
 */
package com.obvalia.talk.baseui.utils.voice;

import android.media.MediaRecorder;

import com.velraria.utils.DebugLog;

/**
 * MediaRecorder创建工厂
 */
public class MediaRecorderFactory {
    private enum  EncoderType {
        kAac,
        kAmrWb,
        kAmrNb
    }

    /**
     * Delegates with a default bit rate of 64000 bits per second.
     */
    public static MediaRecorder getRecorder(boolean onlyAac, boolean canUseADTS) {
        return getRecorder(onlyAac, canUseADTS, 64000);
    }

    public static boolean canUseADTS() {
        return false;
    }

    /**
     * Returns true only when every setter for the chosen type completes; any exception is printed,
     * logged with the type, and reported as false.
     */
    private static boolean setMediaRecorderEncoder(EncoderType encoderType, MediaRecorder mediaRecorder,
                                                   boolean canUseADTSFormat) {
        try {
            switch (encoderType) {
                case kAac:
                    // canUseADTS() returns false, so AAC always goes into an MPEG-4 container
                    // whatever canUseADTSFormat says.
                    if (canUseADTS() && canUseADTSFormat) {
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                    } else {
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    }
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    mediaRecorder.setAudioSamplingRate(44100);
                    break;
                case kAmrWb:
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
                    break;
                case kAmrNb:
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    break;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.info("MediaRecorderFactory.setMediaRecorderEncoder.EncoderType = " + encoderType);
        return false;
    }

    private static boolean trySetEncoder(EncoderType encoderType, MediaRecorder mediaRecorder,
                                         boolean canUseADTSFormat, int bitRate) {
        if (setMediaRecorderEncoder(encoderType, mediaRecorder, canUseADTSFormat)) {
            return true;
        }
        // Reset drops the audio source and bit rate, so both are applied again before the next
        // encoder is tried.
        mediaRecorder.reset();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        if (bitRate > 0) {
            mediaRecorder.setAudioEncodingBitRate(bitRate);
        }
        return false;
    }

    /**
     * The source is set first because the output format may only be set after it; a bitRate of
     * zero or less keeps the recorder's default.
     */
    public static MediaRecorder getRecorder(boolean onlyAac, boolean canUseADTS, int bitRate) {
        MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        if (bitRate > 0) {
            mediaRecorder.setAudioEncodingBitRate(bitRate);
        }
        // onlyAac makes AAC the first choice, with AMR-WB and AMR-NB still as fallbacks; otherwise
        // AMR-WB leads, then AAC, then AMR-NB.
        if (onlyAac) {
            if (trySetEncoder(EncoderType.kAac, mediaRecorder, canUseADTS, bitRate)) {
                return mediaRecorder;
            }
            if (trySetEncoder(EncoderType.kAmrWb, mediaRecorder, canUseADTS, bitRate)) {
                return mediaRecorder;
            }
            if (trySetEncoder(EncoderType.kAmrNb, mediaRecorder, canUseADTS, bitRate)) {
                return mediaRecorder;
            }
        } else {
            if (trySetEncoder(EncoderType.kAmrWb, mediaRecorder, canUseADTS, bitRate)) {
                return mediaRecorder;
            }
            if (trySetEncoder(EncoderType.kAac, mediaRecorder, canUseADTS, bitRate)) {
                return mediaRecorder;
            }
            if (trySetEncoder(EncoderType.kAmrNb, mediaRecorder, canUseADTS, bitRate)) {
                return mediaRecorder;
            }
        }

        // All three encoders were refused, so the recorder is released and callers must handle
        // null.
        mediaRecorder.release();
        return null;
    }
}

/*
 * Recording states used by a press-and-hold voice control.
 */
package com.alvevel.business.widget.voice;

public enum VoiceRecordPressAndHoldView$Status {
    kIdle,
    kRecording,
    kRecordWaitCancel,
    kRecordSucc,
    kRecordingFailed,
    kRecordingStart
}

package com.rendavel.rtc.rtc.utils;

/** Classroom events posted through the event bus. */
public enum ClassRoomEvent {
    ReceiveFirstFrameEvent
}

package com.rendavel.rtc.rtc;

/** Where the engine is in joining or leaving its room. */
public enum JoinRoomState {
    IDLE, JOINING, JOINED, LEAVING
}

package com.rendavel.rtc.rtc;

/**
 * rtc 标记接口
 */
public interface RtcEngineMarker {
}

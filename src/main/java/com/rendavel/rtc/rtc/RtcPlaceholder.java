package com.rendavel.rtc.rtc;

/**
 * rtc 占位接口
 */
public interface RtcPlaceholder {
}

/*
 * Defines priority levels as plain ints, where a larger value means more urgent, from -100
 * (lowest) up to 150 (audio), plus the getPriority method for prioritized work. PriorityFutureTask
 * orders by these values, larger first.
 */
package com.obvalia.network;

public interface Prioritized {

    /**
     * 极高的优先级
     */
    int THREAD_PRIORITY_URGENT_DISPLAY = 100;

    /**
     * 很可能影响到UI，需要用户立即感知
     */
    int THREAD_PRIORITY_DISPLAY = 50;

    /**
     * 通用的前台线程
     */
    int THREAD_PRIORITY_FOREGROUND = 30;

    /**
     * 通用的缺省值
     */
    int THREAD_PRIORITY_DEFAULT = 0;

    /**
     * 比缺省值稍低
     */
    int THREAD_PRIORITY_LESS_FAVORABLE = -10;

    /**
     * 比缺省值稍高
     */
    int THREAD_PRIORITY_MORE_FAVORABLE = 10;

    /**
     * 后台线程
     */
    int THREAD_PRIORITY_BACKGROUND = -50;

    /**
     * 最低优先级
     */
    int THREAD_PRIORITY_LOWEST = -100;

    /**
     * 音频播放的线程
     */
    int THREAD_PRIORITY_AUDIO = 150;

    /**
     * 音频上传的线程
     */
    int THREAD_PRIOITY_AUDIO_UPLOAD = -30;

    /**
     * IO线程
     */
    int THREAD_PRIORITY_IO = -20;

    int getPriority();
}

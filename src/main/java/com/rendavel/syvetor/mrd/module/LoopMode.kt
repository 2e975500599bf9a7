package com.rendavel.syvetor.mrd.module

/**
 * Playback order options for the media player.
 */
enum class LoopMode {
    // 单次循环
    LOOP_ONCE,

    // 列表循环
    LOOP_ALL,

    // 随机循环
    LOOP_RANDOM
}

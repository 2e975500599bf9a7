package com.rendavel.rtc.zego

/**
 * @Description: 分辨率
 */
data class Scale(
    val width:Int,
    val height:Int
)

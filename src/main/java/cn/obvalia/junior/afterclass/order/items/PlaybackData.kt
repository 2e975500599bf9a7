/*
 * Holds one integer play status, zero unless another value is given.
 */
package cn.obvalia.junior.afterclass.order.items

data class PlaybackData(
    val playStatus: Int = 0
)

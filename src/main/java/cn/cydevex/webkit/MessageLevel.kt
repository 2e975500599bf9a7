/*
 * Defines five fixed message levels whose ordinals follow declaration order, from TIP as 0 to
 * DEBUG as 4.
 */
package cn.cydevex.webkit

enum class MessageLevel {
    TIP,
    LOG,
    WARNING,
    ERROR,
    DEBUG
}

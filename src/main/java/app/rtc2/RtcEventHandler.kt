package app.rtc2

/**
 * RTC 事件回调接口
 */
interface RtcEventHandler {

    /** 加入频道成功回调
     * param  [channel] 频道名称
     * param  [uid] 当前用户 id
     * param  [elapsed] 耗时
     */
    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int)

    /**
     * Overrides inherit the null default for account, so callers may omit it.
     */
    fun onUserJoined(uid: Int, account: String? = null)

    fun onUserOffline(uid: Int, reason: Int, account: String? = null)

    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int)

    fun onError(code: Int)

    /**
     * 设定本地用户平台状态
     */
    fun setUserPlatformStatus(b: Boolean)
}

/*
 * Gives RtcPlayer implementations shared bookkeeping: the player id, the last reported state,
 * three listeners and a released flag, while subclasses do the playback through the abstract
 * methods. Subclasses report events through notifyStateChanged and notifyPlayCompleted, which pass
 * them on to any listener that is set. Entering state 2 starts a ProgressTask on a main-looper
 * Handler. It polls getCurrentDuration every DELAY_TIME milliseconds and reports changes. release
 * clears the listeners, pending handler work and the view, and the create overloads clear
 * isReleased again.
 */
package com.rendavel.rtc_base.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.rtc2.RtcPlayer

abstract class AbstractMediaPlayer(context: Context?) : RtcPlayer {

    private var playerIdValue: Long = 0
    private var stateValue: Int = -1
    var mContext: Context? = context
    protected var mVideoView: View? = null
    private var progressCallback: RtcPlayer.ProgressListener? = null
    private var completeCallback: RtcPlayer.CompletionListener? = null
    private var stateCallback: RtcPlayer.StateListener? = null
    var isReleased: Boolean = false
        private set

    private val progressTask: Runnable = ProgressTask()
    /**
     * Last position sent to the progress listener; as it starts at 0, polls that read 0 send
     * nothing.
     */
    private var duration: Long = 0

    private var mHandler: Handler? = null

    /**
     * Builds the main-looper Handler on demand, so polls run on the main thread; after release
     * nulls it, the next call makes a new one.
     */
    private fun getHandler(): Handler {
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
        return mHandler!!
    }

    val DELAY_TIME = 1000

    override fun getPlayerId(): Long {
        return playerIdValue
    }

    override fun getState(): Int {
        return stateValue
    }

    /**
     * Both overloads record the id and clear isReleased before calling the subclass's
     * create(isLocal).
     */
    override fun create(playerId: Long, isLocal: Boolean) {
        this.playerIdValue = playerId
        isReleased = false
        create(isLocal)
    }

    override fun create(playerId: Long, isLocal: Boolean, option: Int) {
        this.playerIdValue = playerId
        isReleased = false
        create(isLocal)
    }

    override fun preload(resource: String?, timestamp: Long): Int {
        return -1
    }

    abstract override fun setVideoView(view: View?)

    override fun setProgressCallback(callback: RtcPlayer.ProgressListener?) {
        progressCallback = callback
    }

    override fun setCallback(callback: RtcPlayer.CompletionListener?) {
        completeCallback = callback
    }

    override fun setStateCallback(callback: RtcPlayer.StateListener?) {
        stateCallback = callback
    }


    override fun release() {
        // Pending polls are removed before mHandler is nulled, and a running ProgressTask that
        // then sees null stops rescheduling itself.
        getHandler().removeCallbacksAndMessages(null)
        completeCallback = null
        progressCallback = null
        stateCallback = null
        stateValue = -1
        mContext = null
        mHandler = null
        isReleased = true
        mVideoView = null
    }


    protected fun notifyStateChanged(state: Int) {
        stateValue = state
        if (stateCallback != null) {
            stateCallback!!.onStateChanged(getPlayerId(), stateValue)
        }
        // Clearing first keeps a single poll chain when state 2 is entered repeatedly, but it also
        // drops every other message on this handler; the first poll runs 1000 ms later.
        if (state == 2) {
            getHandler().removeCallbacksAndMessages(null)
            getHandler().postDelayed(progressTask, DELAY_TIME.toLong())
        }
    }

    protected fun notifyPlayCompleted(isSuccess: Boolean) {
        if (isSuccess) {
            if (completeCallback != null) {
                completeCallback!!.onComplete()
            }
        } else {
            if (completeCallback != null) {
                completeCallback!!.onFailure(playerIdValue, "error")
            }
        }
    }

    // 定时轮询播放进度, 有变化时回调, 释放后停止
    inner class ProgressTask : Runnable {
        override fun run() {
            val currentTime: Long = getCurrentDuration()
            // Example: the last value is 3000 and the poll reads 4000, so the listener gets 4000;
            // a second read of 4000 sends nothing.
            if (duration != currentTime) {
                duration = currentTime
                if (progressCallback != null) {
                    progressCallback?.onProgressChanged(getPlayerId(), duration)
                }
            }
            if (mHandler != null) {
                mHandler?.postDelayed(this, DELAY_TIME.toLong())
            }
        }
    }

    abstract fun create(isLocal: Boolean)

    //第一个参数是 资源文件(路径/连接/资源标识符),第二个参数是续播时间，第三个参数循环播放
    abstract override fun play(resource: String?, timestamp: Long, loop: Boolean)

    //是否循环播放
    abstract override fun directPlay(loop: Boolean)

    abstract override fun pause()

    abstract override fun stop()

    abstract override fun seek(timestamp: Long)

    abstract override fun mute(mute: Boolean)

    abstract override fun resume()

    abstract override fun getCurrentDuration(): Long

    abstract override fun getDuration(): Long

    abstract override fun setVolume(volume: Int): Int

    abstract override fun setPlaySpeed(speed: Float)
}

package com.alvevel.base.utils

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

/**
 * Count-down timers and delayed or repeating runnables on the main thread, each kept under a tag
 * so the caller can release it.
 */
object CountDownUtils {

    private val handler = Handler(Looper.getMainLooper())
    private val timers = HashMap<String, CountDownTimer>()
    private val runnables = HashMap<String, Runnable>()

    interface CountDownListener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }

    /** Counts [seconds] seconds down under [tag], ticking once a second with the millis left. */
    @JvmStatic
    fun countDownTime(tag: String, seconds: Long, listener: CountDownListener) {
        releaseCountTimer(tag)
        val timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) = listener.onTick(millisUntilFinished)

            override fun onFinish() {
                timers.remove(tag)
                listener.onFinish()
            }
        }
        timers[tag] = timer
        timer.start()
    }

    @JvmStatic
    fun releaseCountTimer(tag: String) {
        timers.remove(tag)?.cancel()
    }

    /** Runs [runnable] every [delayMillis] ms under [tag] until released, first after one delay. */
    @JvmStatic
    fun postRepeatDelayRunnable(runnable: Runnable, delayMillis: Long, tag: String) {
        releaseHandler(tag)
        val repeat = object : Runnable {
            override fun run() {
                // Scheduled before the run, so a release from inside the runnable stops the next one.
                handler.postDelayed(this, delayMillis)
                runnable.run()
            }
        }
        runnables[tag] = repeat
        handler.postDelayed(repeat, delayMillis)
    }

    @JvmStatic
    fun postDelayRunnable(runnable: Runnable, delayMillis: Long, tag: String) {
        releaseHandler(tag)
        val once = Runnable {
            runnables.remove(tag)
            runnable.run()
        }
        runnables[tag] = once
        handler.postDelayed(once, delayMillis)
    }

    @JvmStatic
    fun releaseHandler(tag: String) {
        runnables.remove(tag)?.let { handler.removeCallbacks(it) }
    }

    @JvmStatic
    fun clearRunnable(tag: String) = releaseHandler(tag)
}

/*
 * Turns microphone input into a 0..1 loudness level for display. start opens a 16 kHz mono 16-bit
 * recorder and posts a read loop on a dedicated HandlerThread. Each pass reads a buffer, computes
 * the level, delivers it to the listener on the main thread, and reschedules itself 20 ms later.
 * stop clears isRunning, drops pending passes, quits the thread and releases the recorder. The
 * noise floor and the last output level carry over between reads and across stop and start.
 */
package com.rendavel.syvetor.device.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class AudioLevelMonitor {

    companion object {

        private const val SAMPLE_RATE = 16000
        private const val UPDATE_INTERVAL_MS = 20L  // 20ms

        private const val GATE_MARGIN = 60.0      // 噪声基准上方多大才算“人声起音”
        private const val MAX_RMS = 6500.0        // 预计人说话上限
        private const val INITIAL_NOISE_FLOOR = 50.0
        private const val OUT_SMOOTHING = 0.20f   // 输出平滑 0~1
        private const val GAMMA = 0.30f           // 提升小音量可见度
    }

    private var audioRecord: AudioRecord? = null
    private var workerHandler: Handler? = null
    private var handlerThread: HandlerThread? = null
    private var isRunning = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: OnLevelListener? = null

    interface OnLevelListener {
        fun onLevel(level: Float)
    }

    // 自适应噪声基准（慢升快降）
    private var noiseFloorRms = INITIAL_NOISE_FLOOR
    private var lastOutLevel = 0f

    fun setListener(listener: OnLevelListener?) {
        this.listener = listener
    }

    /**
     * Requires length > 0, and readLoop only calls it after a positive read. Worked example from
     * floor 50, previous output 0 and rms 1110: the floor rises to 55.3, and denom is 6500 - 115.3
     * = 6384.7. normalized is 994.7 / 6384.7 ≈ 0.156, and gamma gives ≈ 0.573. Compression gives
     * 0.573 / 0.973 ≈ 0.589, and smoothing returns ≈ 0.118. Because the compression step tops out
     * at 1 / 1.4, the returned level never exceeds about 0.714.
     */
    private fun computeAdaptiveLevel(buffer: ShortArray, length: Int): Float {
        var sumSq = 0.0
        for (i in 0 until length) {
            val v = buffer[i].toDouble()
            sumSq += v * v
        }
        val rms = sqrt(sumSq / length)

        // 更新噪声基准：安静时回落快；有声时慢慢爬升
        noiseFloorRms = if (rms <= noiseFloorRms) {
            lerp(noiseFloorRms, rms, 0.05) // 回落快
        } else {
            // With the rate of 0.005, a loud pass moves the floor only half a percent of the gap,
            // so speech barely lifts it.
            lerp(noiseFloorRms, rms, 0.005) // 抬升慢
        }

        // 计算超过噪声基准的有效信号
        val denom = (MAX_RMS - (noiseFloorRms + GATE_MARGIN)).coerceAtLeast(800.0)
        // The denominator is held at 800 or more, so a high noise floor cannot squeeze the range
        // until small signals read as full scale.
        val normalized = ((rms - (noiseFloorRms + GATE_MARGIN)).coerceAtLeast(0.0) / denom)
            .coerceIn(0.0, 1.0)

        // Gamma 曲线提升小音量可视性
        val gammaCurved = normalized.pow(GAMMA.toDouble())

        // 软压缩：x / (x + 0.4)
        val noNoise = (gammaCurved / (gammaCurved + 0.4)).toFloat()

        // 输出平滑，避免抖动
        lastOutLevel = (lastOutLevel + ((noNoise - lastOutLevel) * OUT_SMOOTHING)).coerceIn(0f, 1f)
        return lastOutLevel
    }

    private fun lerp(a: Double, b: Double, t: Double): Double = a + (b - a) * t

    fun start() {
        if (isRunning) return

        val minBuf =
            AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // If the platform cannot report a buffer size for this format, start gives up without
        // creating anything.
        if (minBuf == AudioRecord.ERROR || minBuf == AudioRecord.ERROR_BAD_VALUE) return

        // The buffer size is in bytes and is at least 3200, which is 1600 samples, or 100 ms of
        // audio at 16 kHz.
        val buffer = max(minBuf, 1600 * 2)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            buffer
        )
        // A recorder that failed to initialize is released, and isRunning stays false, so a later
        // start can try again.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return
        }

        audioRecord = record
        handlerThread = HandlerThread("MicVolumeMonitor").also { it.start() }
        workerHandler = Handler(handlerThread!!.looper)
        isRunning = true

        record.startRecording()
        workerHandler?.post(readLoop(buffer))
    }

    fun stop() {
        // isRunning is cleared first so that a pass which checks it afterwards returns without
        // rescheduling.
        isRunning = false
        workerHandler?.removeCallbacksAndMessages(null)
        handlerThread?.quitSafely()
        handlerThread = null
        workerHandler = null
        audioRecord?.let {
            try {
                it.stop()
            } catch (_: Throwable) {
            }
            it.release()
        }
        audioRecord = null
    }

    /**
     * The parameter is a byte count, so tmp holds half as many 16-bit samples. A pass that finds
     * no recorder or a stopped monitor returns without reposting, which ends the loop.
     */
    private fun readLoop(minBufferSize: Int): Runnable = object : Runnable {
        private val tmp = ShortArray(minBufferSize / 2)
        override fun run() {
            val rec = audioRecord ?: return
            if (!isRunning) return
            val read = rec.read(tmp, 0, tmp.size)
            if (read > 0) {
                val level = computeAdaptiveLevel(tmp, read)
                // The level is computed on the worker thread but handed to the listener on the
                // main looper.
                mainHandler.post { listener?.onLevel(level) }
            }
            workerHandler?.postDelayed(this, UPDATE_INTERVAL_MS)
        }
    }
}

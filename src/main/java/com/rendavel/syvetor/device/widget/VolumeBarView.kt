/*
 * Draws a row of rounded vertical bars, centered on the view's midline, whose heights pulse with a
 * sound level. setLevel stores a target in 0..1; a self-reposting runnable, started on attach and
 * stopped on detach, eases visualLevel toward it, recomputes each bar's amplitude with a center
 * bias and random jitter, and invalidates so onDraw paints them. XML attributes override the
 * default size, color and motion.
 */
package com.rendavel.syvetor.device.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.rendavel.syvetor.StyleableResources
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 随音量跳动的竖条波形
 */
class VolumeBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    // 视觉外观
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var barCount = 6
    private var barWidthPx = dp(4.5f)
    private var barGapPx = dp(3f)
    private var cornerRadiusPx = dp(2f)
    private var baseColor = Color.parseColor("#10A4FF")
    /**
     * Floor for each bar's half-height, as a fraction of half the view height, so bars stay
     * visible at silence.
     */
    private var minHalfHeightRatio = 0.15f

    // 动画/感知
    private var amplify = 1.5f
    private var attackMs = 80
    private var releaseMs = 180
    private var jitterPercent = 0.8f
    /**
     * How much edge bars are shortened compared with the center bar; 0 keeps all bars equal.
     */
    private var centerBias = 0.6f

    // 状态
    private var targetLevel = 0f
    private var visualLevel = 0f
    /**
     * One half-height fraction per bar, kept in minHalfHeightRatio..1; its size must match
     * barCount.
     */
    private var amplitudes: FloatArray
    private var isRunning = false

    // 帧循环
    private val frameRunnable = object : Runnable {
        override fun run() {
            // Once stop clears the flag, the frame ends without reposting, so the loop stops.
            if (!isRunning) return
            stepAmplitudes()
            invalidate()
            postDelayed(this, FRAME_DELAY_MS)
        }
    }

    init {
        amplitudes = FloatArray(barCount) { minHalfHeightRatio }
        paint.style = Paint.Style.FILL
        paint.color = baseColor

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, StyleableResources.VolumeBarView).apply {
                try {
                    barCount = max(1, getInt(StyleableResources.VolumeBarView_barCount, barCount))
                    barWidthPx = getDimension(StyleableResources.VolumeBarView_barWidth, barWidthPx)
                    barGapPx = getDimension(StyleableResources.VolumeBarView_barGap, barGapPx)
                    cornerRadiusPx =
                        getDimension(StyleableResources.VolumeBarView_barCornerRadius, cornerRadiusPx)
                    baseColor = getColor(StyleableResources.VolumeBarView_barColor, baseColor)
                    amplify = getFloat(StyleableResources.VolumeBarView_amplify, amplify)
                    minHalfHeightRatio =
                        getFloat(StyleableResources.VolumeBarView_minHalfHeightRatio, minHalfHeightRatio)
                    attackMs = getInt(StyleableResources.VolumeBarView_attackMs, attackMs)
                    releaseMs = getInt(StyleableResources.VolumeBarView_releaseMs, releaseMs)
                    jitterPercent =
                        getFloat(StyleableResources.VolumeBarView_jitterPercent, jitterPercent)
                    centerBias = getFloat(StyleableResources.VolumeBarView_centerBias, centerBias)
                } finally {
                    recycle()
                }
                // Rebuilt because barCount may differ from the default used for the first array.
                amplitudes = FloatArray(barCount) { minHalfHeightRatio }
            }
        }
    }

    /**
     * 将时间常数(ms)转为对应时间步的缓动系数(α)。
     * 使用 FRAME_DELAY_MS = 50ms (20FPS)。
     * attackMs 80  → α≈0.625   约 2 帧到位 (快)
     * releaseMs 180 → α≈0.278   约 4~5 帧衰减 (慢)
     */
    private fun alphaForMs(ms: Int): Float =
        (FRAME_DELAY_MS.toFloat() / ms.coerceAtLeast(1)).coerceIn(0.05f, 0.95f)

    private fun dp(value: Float) = value * resources.displayMetrics.density
    private fun lerp(a: Float, b: Float, t: Float) = a + (b - a) * t

    private fun stepAmplitudes() {
        val movingUp = targetLevel >= visualLevel
        val alpha = alphaForMs(if (movingUp) attackMs else releaseMs)
        visualLevel = lerp(visualLevel, targetLevel, alpha)
        // Fractional middle index: for 6 bars it is 2.5, so bars 2 and 3 are equally central.
        val center = (barCount - 1) / 2f

        // 预计算两个方向的缓动系数
        val alphaUp = alphaForMs(attackMs)
        val alphaDown = alphaForMs(releaseMs)

        for (i in amplitudes.indices) {
            val distance =
                abs(i - center) / max(1f, center)   // 0 中间  1 边缘
            // With centerBias 0.6 an edge bar gets 0.4 and bar 2 of 6 gets 1 - 0.2*0.6 = 0.88; the
            // 0.2 floor limits how short edge bars get.
            val spatialEase = (1f - distance * centerBias).coerceIn(0.2f, 1f)
            // 音量放大 + 随机抖动
            val inflate = (visualLevel * amplify).coerceIn(0f, 1f)
            // Uniform in ±jitterPercent*(0.2+0.8*level): with the defaults that is ±0.16 at
            // silence and ±0.8 at full level.
            val jitter = (Math.random().toFloat() * 2f - 1f) * (jitterPercent * (0.2f + visualLevel * 0.8f))
            // Example: level 0.5 gives inflate 0.75, so an edge bar aims at 0.75*(0.6+0.4*0.4) =
            // 0.57 before jitter.
            var target = inflate * (0.6f + 0.4f * spatialEase) + jitter
            target = max(minHalfHeightRatio, min(1f, target))
            // 上升/下降使用不同缓动系数
            val a = if (target >= amplitudes[i]) alphaUp else alphaDown
            amplitudes[i] = lerp(amplitudes[i], target, a)
        }
    }

    override fun onAttachedToWindow() { super.onAttachedToWindow(); start() }
    override fun onDetachedFromWindow() { super.onDetachedFromWindow(); stop() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Bars plus the gaps between them, with no trailing gap; at density 2 the defaults give
        // 6*(9+6)-6 = 84 px.
        val contentWidth = barCount * (barWidthPx + barGapPx) - barGapPx
        val contentHeight = dp(17f)
        val w = resolveSize(contentWidth.toInt(), widthMeasureSpec)
        val h = resolveSize(contentHeight.toInt(), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat(); val h = height.toFloat(); val midY = h / 2f
        val totalWidth = barCount * (barWidthPx + barGapPx) - barGapPx
        val startX = (w - totalWidth) / 2f
        for (i in 0 until barCount) {
            // Half-height never drops below the corner radius, so each bar keeps room for its
            // rounded ends.
            val half = max(amplitudes[i].coerceIn(minHalfHeightRatio, 1f) * midY, cornerRadiusPx)
            val left = startX + i * (barWidthPx + barGapPx)
            val right = left + barWidthPx
            paint.color = baseColor
            canvas.drawRoundRect(left, midY - half, right, midY + half, cornerRadiusPx, cornerRadiusPx, paint)
        }
    }

    // -------------- Public API --------------
    fun setLevel(level: Float) { targetLevel = level.coerceIn(0f, 1f) }
    /**
     * The guard keeps a second start from posting a second frame loop.
     */
    fun start() { if (!isRunning) { isRunning = true; post(frameRunnable) } }
    fun stop() { isRunning = false; removeCallbacks(frameRunnable) }

    /**
     * Frame period of 50 ms, about 20 frames per second; also the numerator in alphaForMs.
     */
    companion object { private const val FRAME_DELAY_MS = 50L }
}

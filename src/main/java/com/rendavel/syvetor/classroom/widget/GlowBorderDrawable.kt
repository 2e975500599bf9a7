/*
 * Draws a rounded-rectangle outline whose stroke also casts a same-coloured, zero-offset shadow,
 * giving a glow around the border; the outline rectangle is recomputed whenever the bounds change.
 */
package com.rendavel.syvetor.classroom.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class GlowBorderDrawable(
    private val borderColor: Int = Color.parseColor("#FFE146"),
    private val borderWidth: Float = 6f,
    private val cornerRadius: Float = 24f,
    private val glowRadius: Float = 20f
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
        color = borderColor
        // A zero offset spreads the glow evenly on every side, glowRadius wide.
        setShadowLayer(glowRadius, 0f, 0f, borderColor)
    }

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        // rect stays empty until onBoundsChange has run.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Strokes are centred on the path, so insetting by half the width keeps the outer edge on
        // the bounds: width 6 on bounds 0..100 draws the path at 3..97.
        rect.set(
            bounds.left + borderWidth / 2,
            bounds.top + borderWidth / 2,
            bounds.right - borderWidth / 2,
            bounds.bottom - borderWidth / 2
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent because the interior is left undrawn and the glow is partly transparent.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

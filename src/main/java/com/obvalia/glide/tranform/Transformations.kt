package com.obvalia.glide.tranform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import kotlin.math.min

private fun BitmapPool.sameSize(source: Bitmap): Bitmap =
    get(source.width, source.height, source.config ?: Bitmap.Config.ARGB_8888).apply { setHasAlpha(true) }

/** Shows the image in grey. */
class GrayscaleTransformation : IdentityTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool.sameSize(toTransform)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        Canvas(bitmap).drawBitmap(toTransform, 0f, 0f, paint)
        return bitmap
    }
}

/**
 * Blurs the image: it is scaled down by sampling, then box-blurred with the given radius
 * (three passes, close to a gaussian blur).
 */
class BlurTransformation(context: Context, private val radius: Int, private val sampling: Int) : IdentityTransformation() {

    override fun key() = "$radius,$sampling"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val sample = sampling.coerceAtLeast(1)
        val width = (toTransform.width / sample).coerceAtLeast(1)
        val height = (toTransform.height / sample).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { scale(1f / sample, 1f / sample) }
            .drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        if (radius > 0) {
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            repeat(3) {
                boxBlur(pixels, width, height, radius, horizontal = true)
                boxBlur(pixels, width, height, radius, horizontal = false)
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        }
        return bitmap
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            fun index(i: Int) = if (horizontal) l * width + i else i * width + l
            for (i in 0 until length) line[i] = pixels[index(i)]
            val sums = LongArray(4)
            for (i in -r..r) add(sums, line[i.coerceIn(0, length - 1)], 1)
            val count = 2 * r + 1
            for (i in 0 until length) {
                pixels[index(i)] = ((sums[0] / count).toInt() shl 24) or ((sums[1] / count).toInt() shl 16) or
                    ((sums[2] / count).toInt() shl 8) or (sums[3] / count).toInt()
                add(sums, line[(i + r + 1).coerceAtMost(length - 1)], 1)
                add(sums, line[(i - r).coerceAtLeast(0)], -1)
            }
        }
    }

    private fun add(sums: LongArray, color: Int, sign: Int) {
        sums[0] += sign * ((color ushr 24) and 0xff).toLong()
        sums[1] += sign * ((color shr 16) and 0xff).toLong()
        sums[2] += sign * ((color shr 8) and 0xff).toLong()
        sums[3] += sign * (color and 0xff).toLong()
    }
}

/** Draws a border of borderWidth pixels in borderColor inside the image's edge. */
class BorderTransformation(private val borderWidth: Int, private val borderColor: Int) : IdentityTransformation() {

    override fun key() = "$borderWidth,$borderColor"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool.sameSize(toTransform)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        if (borderWidth > 0) {
            val half = borderWidth / 2f
            canvas.drawRect(half, half, bitmap.width - half, bitmap.height - half, strokePaint(borderWidth, borderColor))
        }
        return bitmap
    }
}

/** Crops the image to a centred circle, with an optional ring of borderWidth pixels. */
class CircleBorderTransformation(private val borderWidth: Int, private val borderColor: Int) : IdentityTransformation() {

    override fun key() = "$borderWidth,$borderColor"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = min(toTransform.width, toTransform.height)
        val bitmap = pool.get(size, size, Bitmap.Config.ARGB_8888).apply { setHasAlpha(true) }
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(android.graphics.Matrix().apply {
            setTranslate(-(toTransform.width - size) / 2f, -(toTransform.height - size) / 2f)
        })
        val canvas = Canvas(bitmap)
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader })
        if (borderWidth > 0) {
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, strokePaint(borderWidth, borderColor))
        }
        return bitmap
    }
}

private fun strokePaint(width: Int, color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = width.toFloat()
    this.color = color
}

/** Rounds the corners named by cornerType with the given radius, inset by margin. */
class RoundedCornersTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType = CornerType.ALL,
) : IdentityTransformation() {

    enum class CornerType { ALL, TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    override fun key() = "$radius,$margin,$cornerType"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool.sameSize(toTransform)
        bitmap.eraseColor(0)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = radius.toFloat()
        val (tl, tr, br, bl) = when (cornerType) {
            CornerType.ALL -> listOf(r, r, r, r)
            CornerType.TOP -> listOf(r, r, 0f, 0f)
            CornerType.BOTTOM -> listOf(0f, 0f, r, r)
            CornerType.LEFT -> listOf(r, 0f, 0f, r)
            CornerType.RIGHT -> listOf(0f, r, r, 0f)
            CornerType.TOP_LEFT -> listOf(r, 0f, 0f, 0f)
            CornerType.TOP_RIGHT -> listOf(0f, r, 0f, 0f)
            CornerType.BOTTOM_LEFT -> listOf(0f, 0f, 0f, r)
            CornerType.BOTTOM_RIGHT -> listOf(0f, 0f, r, 0f)
        }
        val rect = RectF(margin.toFloat(), margin.toFloat(), (bitmap.width - margin).toFloat(), (bitmap.height - margin).toFloat())
        val path = Path().apply {
            addRoundRect(rect, floatArrayOf(tl, tl, tr, tr, br, br, bl, bl), Path.Direction.CW)
        }
        Canvas(bitmap).drawPath(path, paint)
        return bitmap
    }
}

package com.obvalia.picker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import ranges.IntRangeAdapter
import ranges.ItemProvider
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Stands in for the wheel view of the picker library (not served): the adapter's items in a
 * vertical wheel; a drag, fling or tap moves it, it snaps to the row in the centre and reports that
 * row to the item-selected listener. Setting currentItem moves the wheel without reporting.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class DividerType { FILL, WRAP }

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16 * density }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scroller = OverScroller(context)
    private var snapping = false
    private var onItemSelected: ((Int) -> Unit)? = null

    /** The row in the centre, in rows from item 0 (fractional while moving). */
    private var position = 0f
    private var cyclic = true
    private var textColorOut = -0x333334
    private var textColorCenter = -0xaaaaab
    private var dividerType: DividerType? = DividerType.FILL
    private var lineSpacingMultiplier = 3.5f
    private var alphaGradient = false
    private var itemsVisible = 3
    private var textGravity = Gravity.CENTER

    var adapter: ItemProvider<*> = IntRangeAdapter(0, -1)
        set(value) {
            field = value
            position = normalize(position.roundToInt()).toFloat()
            requestLayout()
            invalidate()
        }

    var currentItem: Int
        get() = normalize(position.roundToInt())
        set(value) {
            scroller.forceFinished(true)
            position = normalize(value).toFloat()
            invalidate()
        }

    private val itemHeight get() = paint.textSize * lineSpacingMultiplier.coerceAtLeast(1f) / 2

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            scroller.forceFinished(true)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            position = clamp(position + dy / itemHeight)
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
            val max = if (cyclic) Int.MAX_VALUE / 2 else ((adapter.itemsCount - 1) * itemHeight).toInt()
            scroller.fling(0, (position * itemHeight).toInt(), 0, -vy.toInt(), 0, 0, if (cyclic) -max else 0, max)
            invalidate()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            settle(position.roundToInt() + ((e.y - height / 2f) / itemHeight).roundToInt())
            return true
        }
    })

    fun setOnItemSelectedListener(mOnItemChange: (Int) -> Unit) {
        onItemSelected = mOnItemChange
    }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
        position = clamp(position)
        invalidate()
    }

    fun setDividerColor(dividerColor: Int) {
        dividerPaint.color = dividerColor
        invalidate()
    }

    fun setDividerType(dividerType: DividerType?) {
        this.dividerType = dividerType
        invalidate()
    }

    fun setLineSpacingMultiplier(lineSpacingMultiplier: Float) {
        this.lineSpacingMultiplier = lineSpacingMultiplier
        requestLayout()
    }

    fun setTextColorOut(textColorOut: Int) {
        this.textColorOut = textColorOut
        invalidate()
    }

    fun setTextColorCenter(textColorCenter: Int) {
        this.textColorCenter = textColorCenter
        invalidate()
    }

    /** In dp, as the options give it. */
    fun setTextSize(textSize: Float) {
        paint.textSize = textSize * density
        requestLayout()
    }

    fun setDividerWidth(dividerWidth: Float) {
        dividerPaint.strokeWidth = dividerWidth * density
        invalidate()
    }

    fun setGravity(gravity: Int) {
        textGravity = gravity
        invalidate()
    }

    fun setAlphaGradient(alphaGradient: Boolean) {
        this.alphaGradient = alphaGradient
        invalidate()
    }

    /** The wheels carry no label, so there is nothing to place. */
    fun isCenterLabel(centerLabel: Boolean) {
    }

    fun setItemsVisibleCount(itemsVisibleCount: Int) {
        itemsVisible = itemsVisibleCount
        requestLayout()
    }

    private fun normalize(index: Int): Int {
        val count = adapter.itemsCount
        if (count <= 0) return 0
        return if (cyclic) Math.floorMod(index, count) else index.coerceIn(0, count - 1)
    }

    private fun clamp(rows: Float) =
        if (cyclic) rows else rows.coerceIn(0f, (adapter.itemsCount - 1).coerceAtLeast(0).toFloat())

    private fun settle(row: Int) {
        val target = clamp(row.toFloat())
        snapping = true
        scroller.startScroll(0, (position * itemHeight).toInt(), 0, ((target - position) * itemHeight).toInt(), 200)
        invalidate()
    }

    override fun computeScroll() {
        if (!scroller.computeScrollOffset()) return
        position = scroller.currY / itemHeight
        if (scroller.isFinished) {
            if (snapping) {
                snapping = false
                position = normalize(position.roundToInt()).toFloat()
                onItemSelected?.invoke(currentItem)
            } else {
                settle(position.roundToInt())
            }
        }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestures.onTouchEvent(event)
        val action = event.actionMasked
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished) {
            settle(position.roundToInt())
        }
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var textWidth = 0f
        for (i in 0 until adapter.itemsCount) {
            textWidth = maxOf(textWidth, paint.measureText(adapter.getItem(i).toString()))
        }
        val width = textWidth + paint.textSize + paddingLeft + paddingRight
        val height = itemHeight * itemsVisible + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width.toInt(), widthMeasureSpec), resolveSize(height.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = adapter.itemsCount
        if (count <= 0) return
        val centerY = height / 2f
        val baseline = -(paint.descent() + paint.ascent()) / 2
        val half = itemsVisible / 2 + 1
        val first = floor(position).toInt()
        for (row in first - half..first + half + 1) {
            val index = if (cyclic) Math.floorMod(row, count) else row.takeIf { it in 0 until count } ?: continue
            val text = adapter.getItem(index).toString()
            val distance = abs(row - position)
            paint.color = if (distance < 0.5f) textColorCenter else textColorOut
            if (alphaGradient) paint.alpha = (255 * (1 - distance / half)).toInt().coerceIn(0, 255)
            val textWidth = paint.measureText(text)
            val x = when (textGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT, Gravity.START -> paddingLeft.toFloat()
                Gravity.RIGHT, Gravity.END -> width - paddingRight - textWidth
                else -> (width - textWidth) / 2
            }
            canvas.drawText(text, x, centerY + (row - position) * itemHeight + baseline, paint)
        }
        val left = if (dividerType == DividerType.WRAP) width / 2f - paint.textSize * 2 else 0f
        val right = if (dividerType == DividerType.WRAP) width / 2f + paint.textSize * 2 else width.toFloat()
        canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, dividerPaint)
        canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, dividerPaint)
    }
}

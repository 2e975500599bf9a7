/*
 * Paints a solid block with a curved lower edge in mBgColor. onSizeChanged stores the view size,
 * and onDraw uses it with mArcHeight to fill a rectangle down to mHeight - mArcHeight, then a
 * quadratic curve below it in the same paint.
 */
package cn.obvalia.junior.appointment.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.velraria.utils.DeviceUtils

class CourseTopArcView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var mPaint: Paint? = null
    private var mHeight = 0
    private var mWidth = 0

    //弧形的高度
    private var mArcHeight = 0

    //背景颜色
    var mBgColor = 0
    val path = Path()
    val rect = Rect()

    init {
        init()
    }

    private fun init() {
        mPaint = Paint()
        mPaint!!.isAntiAlias = true
        mPaint!!.isDither = true
        mPaint!!.isFilterBitmap = true
        mPaint!!.style = Paint.Style.FILL
        // Arc depth is 16dp converted to pixels once, at construction.
        mArcHeight = DeviceUtils.dpToPx(16f, getContext())
        mBgColor = 0xFF32D2FF.toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint?.let {
            it.style = Paint.Style.FILL
            it.color = mBgColor
            // Rect.set(left, top, right, bottom) via Kotlin's indexed-set syntax; the flat part
            // stops mArcHeight above the bottom edge.
            rect[0, 0, mWidth] = mHeight - mArcHeight
            canvas.drawRect(rect, it)
            path.reset()
            path.moveTo(0f, mHeight.toFloat() - mArcHeight)
            // The control point at bottom centre pulls the curve down, but a quadratic only
            // reaches halfway to its control point: with mHeight 100 and mArcHeight 40 the lowest
            // point is y 80. Filling closes the path along y 60, meeting the rectangle.
            path.quadTo(mWidth / 2.0f, mHeight.toFloat(), mWidth.toFloat(), mHeight.toFloat() - mArcHeight)
            canvas.drawPath(path, it)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }
}

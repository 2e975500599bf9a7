/*
 * Paints a one-color header background: a rectangle over the top of the view and a curved band
 * below it that dips toward the bottom edge. onSizeChanged stores the size that onDraw reads, so
 * nothing has real extent until the view has been laid out.
 */
package cn.obvalia.junior.afterclass.order.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.velraria.utils.DeviceUtils

class CourseTopArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var mPaint: Paint? = null
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    /**
     * Height of the band under the rectangle where the arc is drawn, fixed at 16dp in init.
     */
    private var mArcHeight: Int = 0
    /**
     * Public so callers can change the fill, but assigning it does not call invalidate, so the new
     * color appears only on the next draw.
     */
    var mBgColor: Int = 0
    /**
     * Reused across draws so onDraw does not allocate a Path or Rect each frame.
     */
    val path = Path()
    val rect = Rect()

    init {
        init()
    }

    private fun init() {
        mPaint = Paint().apply {
            this.isAntiAlias = true
            this.isDither = true
            this.isFilterBitmap = true
            this.style = Paint.Style.FILL
        }

        mArcHeight = DeviceUtils.dpToPx(16f, context)
        mBgColor = 0xFF32D2FF.toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = mPaint ?: return
        paint.style = Paint.Style.FILL
        paint.color = mBgColor
        rect.set(0, 0, mWidth, mHeight - mArcHeight)
        canvas.drawRect(rect, paint)

        path.reset()
        // A fill closes this open subpath back to its start, so the arc and the straight chord
        // between its ends enclose a filled bowl under the rectangle.
        path.moveTo(0f, mHeight - mArcHeight.toFloat())
        // The curve's midpoint lies at h - arc/2: with h = 100 and arc = 16 it starts and ends at
        // y = 84 and dips only to y = 92, not to the control point at y = 100.
        path.quadTo(mWidth/2f, mHeight.toFloat(), mWidth.toFloat(), mHeight - mArcHeight.toFloat())
        path.moveTo(12f, 0f)
        path.lineTo(mWidth - 12f, 0f)
        path.quadTo(mWidth.toFloat(), 0f, mWidth.toFloat(), 12f)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }
}

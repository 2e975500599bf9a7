/*
 * Holds one calendar cell's date with its mutable drawing point, center point, click rectangle and
 * cell rectangle.
 */
package app.calendar

import android.graphics.PointF
import android.graphics.RectF
import com.jalnerix.calendar.bean.DateInfo

data class DateItem(
    //Date范围信息
    val date: DateInfo,
    //绘制点
    var drawPoint: PointF,
    //中心点
    var centerPoint: PointF,
    //点击范围
    var clickBounds: RectF,
    //绘制范围
    var cellBounds: RectF,
)

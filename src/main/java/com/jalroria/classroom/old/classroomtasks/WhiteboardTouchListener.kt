/*
 * Handles touches on views laid over the whiteboard. ACTION_DOWN records the raw start point.
 * ACTION_MOVE drags a FloatingVideoView by shifting its margins, clamped so it can only partly
 * leave the container. ACTION_UP or ACTION_CANCEL on a ClassRoomUserView either turns it into a
 * floating video (portrait mode, moved more than 20 px) or hands it to performStudentViewClick; on
 * a FloatingVideoView it reports the position. Touches on a SurfaceView are redirected to the View
 * stored in its tag.
 */
package com.jalroria.classroom.old.classroomtasks

import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.jalroria.classroom.old.model.Lesson
import com.jalroria.classroom.old.widgets.ClassRoomUserView
import com.jalroria.classroom.old.widgets.FloatingVideoView
import kotlin.math.sqrt

/**
 * 白板上的触摸、拖动事件处理
 */
internal class WhiteboardTouchListener(
        private val vgWhiteBoardContainer: ViewGroup,
        private val lesson: Lesson,
        private val setFloatingReport: (Boolean) -> Unit,
        private val performStudentViewClick: (View) -> Unit
) : View.OnTouchListener {
    //用户触摸点的初始位置
    private var startX = 0f
    private var startY = 0f
    private var mStartTime: Long = 0

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        var view = view
        if (view is SurfaceView) {
            // The SurfaceView's tag must hold its owning View; a null or non-View tag makes this
            // cast throw.
            view = view.tag as View
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                startY = event.rawY
                mStartTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                if (view is FloatingVideoView) {
                    //手指移动的距离计算
                    val moveX = event.rawX - startX
                    val moveY = event.rawY - startY

                    //移动距离不超过10时视为点击不移动，因为点击的时候也会有一点移动
                    if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                        //边缘不能拖出边框的实现
                        /*水平方向：判断右边是否超出右边边框，左边是否超出左边边框*/
                        val maxWidth = vgWhiteBoardContainer.measuredWidth + view.width / 2
                        val floatLeftSmallWidth = view.width * -1 / 2
                        val floatMoveX: Float
                        floatMoveX = if (view.right + moveX > maxWidth) {
                            (maxWidth - view.right).toFloat()
                        } else if (view.left + moveX < floatLeftSmallWidth) {
                            (floatLeftSmallWidth - view.left).toFloat()
                        } else {
                            moveX
                        }
                        /*垂直方向：判断下边是否超出下边边框，上边是否超出上边边框*/
                        val maxHeight = vgWhiteBoardContainer.measuredHeight + view.width / 2
                        //上边界：小窗口高度减去一半宽度后取负
                        val floatTopSmallHeight = (view.height - view.width / 2) * -1
                        val floatMoveY: Float
                        floatMoveY = if (view.bottom + moveY > maxHeight) {
                            (maxHeight - view.bottom).toFloat()
                        } else if (view.top + moveY < floatTopSmallHeight) {
                            (floatTopSmallHeight - view.top).toFloat()
                        } else {
                            moveY
                        }
                        val videoItemLayoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
                        // The cast requires the parent to supply MarginLayoutParams.
                        val viewLayoutParams: ViewGroup.MarginLayoutParams = videoItemLayoutParams as ViewGroup.MarginLayoutParams
                        viewLayoutParams.leftMargin += floatMoveX.toInt()
                        viewLayoutParams.topMargin += floatMoveY.toInt()
                        view.layoutParams = viewLayoutParams
                        // The start point is reset so the next move is measured from where the
                        // view now sits.
                        startX = event.rawX
                        startY = event.rawY
                    }
                }
            }
            //抬起或取消：竖屏下拖动超过20时转为悬浮窗，否则视为点击
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (view is ClassRoomUserView) {
                    val moveX = event.rawX - startX
                    val moveY = event.rawY - startY
                    // Distance is measured from ACTION_DOWN, because a ClassRoomUserView never
                    // resets the start point. Moves of 12 and 16 give exactly 20, which does not
                    // exceed 20, so it counts as a click.
                    val distance = sqrt((moveX * moveX + moveY * moveY).toDouble())
                    if (ClassRoomUserViewLayout.isPortraitMode(lesson) && distance > 20) {
                        run { setFloatingReport(true) }
                        view.startFloatingVideoView()
                    } else {
                        performStudentViewClick(view)
                    }
                } else if (view is FloatingVideoView) {
                    view.reportPosition()
                }
            }
        }
        // Every event is consumed, including a null event, so the view's own click handling never
        // runs; clicks reach the app only through performStudentViewClick.
        return true
    }
}

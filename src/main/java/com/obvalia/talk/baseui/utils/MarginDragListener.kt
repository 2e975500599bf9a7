/*
 * Lets the user drag a view around the screen by rewriting its layout margins, while a short touch
 * still counts as a click. The builder collects the anchored corner, an optional listener and the
 * orientation, and build() creates the touch listener, which attaches itself to the view.
 * ACTION_DOWN stores the raw start point. Each ACTION_MOVE clamps its step to the screen and
 * shifts the margins. ACTION_UP either performs a click or reports the final margins. The start
 * point and the summed movement are state shared by the events of one gesture.
 */
package com.obvalia.talk.baseui.utils

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.velraria.utils.DeviceUtils
import kotlin.math.abs

/**
 * marginDirection names the corner the margins are measured from. An unknown value behaves like
 * "RightBottom".
 */
class MarginDragListener private constructor(
    private val view: View,
    private val marginDirection: String,
    private var onMarginChangeListener: MarginChangeListener?,
    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT
) : View.OnTouchListener {

    /**
     * Raw screen point of the last applied step. It is reset on ACTION_DOWN and after every step
     * that moves the view.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * Sum of the applied steps in the current gesture, which ACTION_UP compares against 10 px.
     */
    private var currentMovementX = 0f
    private var currentMovementY = 0f

    init {
        view.setOnTouchListener(this)
    }

    interface MarginChangeListener {
        fun onActionUp(left:Int,top:Int,right:Int,bottom:Int)
        fun onActionMove(left:Int,top:Int,right:Int,bottom:Int)
    }

    class MarginDragBuilder(private val view: View) {
        private var marginDirection = "LeftTop"
        private var onMarginChangeListener: MarginChangeListener? = null
        private var orientation: Int = Configuration.ORIENTATION_PORTRAIT

        fun setMarginDirection(marginDirection:String):MarginDragBuilder{
            this.marginDirection = marginDirection
            return this
        }

        fun setOnMarginChangeListener(onMarginChangeListener: MarginChangeListener):MarginDragBuilder{
            this.onMarginChangeListener = onMarginChangeListener
            return this
        }

        fun setScreenOrientation(orientation: Int) : MarginDragBuilder {
            this.orientation = orientation
            return this
        }

        /**
         * The created object is not returned; its init registers it on the view, which holds it
         * from then on. Calling build again replaces the earlier listener on that view.
         */
        fun build() {
            MarginDragListener(view, marginDirection,onMarginChangeListener,orientation)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event is passed on as a click and is not consumed.
        event ?: run {
            v?.performClick()
            return false
        }
        when (event.action) {
            // Because this branch ends by returning true, the view keeps receiving the rest of the
            // gesture.
            MotionEvent.ACTION_DOWN -> {
                currentMovementX = 0f
                currentMovementY = 0f
                startX = event.rawX
                startY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // The step is measured from the last applied point, not from ACTION_DOWN. Small
                // moves therefore add up: three moves of 4 px give a 12 px step, and only then is
                // the view moved.
                var moveX = event.rawX - startX
                var moveY = event.rawY - startY

                var screenWidth = DeviceUtils.getDeviceScreenWidth(view.context)
                var screenHeight = DeviceUtils.getDeviceScreenHeight(view.context)

                // When orientation equals the ActivityInfo landscape constant, the screen width
                // and height are swapped before clamping.
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    screenHeight = DeviceUtils.getDeviceScreenWidth(view.context)
                    screenWidth = DeviceUtils.getDeviceScreenHeight(view.context)
                }

                val icon_location = IntArray(2)
                view.getLocationOnScreen(icon_location)

                val leftRawX = icon_location[0]
                val leftRawY = icon_location[1]
                val viewWidth = view.width
                val viewHeight = view.height

                // Clamping keeps the view on screen. With a screen width of 1080, a left edge of
                // 1000 and a view width of 60, a step of 40 becomes 20, so the right edge lands at
                // 1080.
                if (moveX > 0) {//向右滑动
                    if (leftRawX + viewWidth + moveX > screenWidth) {//越界
                        moveX = (screenWidth - leftRawX - viewWidth).toFloat()
                    }
                } else if (moveX < 0) {//向左滑动
                    if (leftRawX.toFloat() + moveX < 0) {//越界
                        moveX = leftRawX.toFloat() * -1
                    }
                }

                if (moveY > 0) {//向下滑动
                    if (leftRawY + viewHeight + moveY > screenHeight) {//越界
                        moveY = (screenHeight - leftRawY - viewHeight).toFloat()
                    }
                } else if (moveY < 0) {//向上滑动
                    if (leftRawY.toFloat() + moveY < 0) {//越界
                        moveY = leftRawY.toFloat() * -1
                    }
                }

                // If the clamped step is 10 px or less on both axes, nothing is applied and the
                // anchor stays put.
                if (abs(moveX) > 10 || abs(moveY) > 10) {
                    // Adds up the applied clamped steps of the gesture for the tap check on
                    // ACTION_UP.
                    currentMovementX += moveX
                    currentMovementY += moveY

                    val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.let {
                        // Margins measured from the right or bottom must shrink when the view
                        // moves right or down, so the step is subtracted for them and added for
                        // left and top.
                        when (marginDirection) {
                            "RightTop" -> {
                                it.rightMargin = it.rightMargin - moveX.toInt()
                                it.topMargin = it.topMargin + moveY.toInt()
                            }
                            "LeftBottom" -> {
                                it.leftMargin = it.leftMargin + moveX.toInt()
                                it.bottomMargin = it.bottomMargin - moveY.toInt()
                            }
                            "LeftTop" -> {
                                it.leftMargin = it.leftMargin + moveX.toInt()
                                it.topMargin = it.topMargin + moveY.toInt()
                            }
                            "RightBottom" -> {
                                it.rightMargin = it.rightMargin - moveX.toInt()
                                it.bottomMargin = it.bottomMargin - moveY.toInt()
                            }
                            else -> {
                                it.rightMargin = it.rightMargin - moveX.toInt()
                                it.bottomMargin = it.bottomMargin - moveY.toInt()
                            }
                        }
                        view.layoutParams = it
                        // The parent is asked to lay out again so the new margins take effect.
                        view.parent.requestLayout()
                        onMarginChangeListener?.onActionMove(it.leftMargin,it.topMargin,it.rightMargin,it.bottomMargin)
                    }

                    startX = event.rawX
                    startY = event.rawY
                }
            }

            MotionEvent.ACTION_UP -> {
                // Less than 10 px of total movement on both axes counts as a tap: a click is
                // performed and the event is not consumed. Only a real drag reports the final
                // margins.
                if (abs(currentMovementX) < 10 && abs(currentMovementY)<10) {
                    v?.performClick()
                    return false
                }
                val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                params?.run {
                    onMarginChangeListener?.onActionUp(this.leftMargin,this.topMargin,this.rightMargin,this.bottomMargin)
                }
            }
            else -> {
                // Any other action, such as ACTION_CANCEL or a second pointer, is not a tap: no
                // click, and it is not consumed.
                return false
            }
        }
        return true
    }
}

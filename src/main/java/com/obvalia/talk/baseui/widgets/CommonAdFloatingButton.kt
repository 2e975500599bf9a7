/*
 * A floating button that shows either a Lottie animation or an image loaded from a URL. It can be
 * dragged and snapped to a screen edge, and it passes Lottie animator events on to status
 * listeners. setData creates the child and registers this view as its animator listener. When the
 * button is movable, setData also hooks up a MarginDragListener whose release callback clamps and
 * snaps the margins. Removing a listener only marks it: it stays in the main list and is skipped
 * during dispatch, and adding it again clears the mark. Attaching and detaching re-register this
 * view on each Lottie child or drop it.
 */
package com.obvalia.talk.baseui.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.play
import com.airbnb.lottie.LottieAnimationView
import com.obvalia.talk.baseui.DimenRes
import com.obvalia.talk.baseui.utils.MarginDragListener
import com.velraria.utils.DeviceUtils
import app.image.ImageLoaderFactory
import v2.ResourceUtils

class CommonAdFloatingButton: FrameLayout, Animator.AnimatorListener {
    /**
     * Listeners in the order they were added; this list only grows, and entries marked in the
     * removed list are skipped.
     */
    private val lottieAnimationStatusListeners = ArrayList<LottieAnimationStatusListener>()
    /**
     * Removal marks checked by every onAnimation* dispatch, so removing a listener inside a
     * callback does not change the list being iterated.
     */
    private val lottieAnimationStatusListenersRemoved = ArrayList<LottieAnimationStatusListener>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * 靠边缘浮动
     */
    private fun setImageViewLayoutParams(
        newRightMargin: Int,
        newBottomMargin: Int
    ) {
        val params = layoutParams as MarginLayoutParams?

        if (null != params) {
            // The bottom margin is clamped to the range from space_60 to screen height minus
            // space_200; a value already inside that range is left untouched here.
            val leastMarginBottom: Int = ResourceUtils.getDimension(context, DimenRes.space_60)
                .toInt()
            val maxBottomMargin = DeviceUtils.getDeviceScreenHeight(context) -
                ResourceUtils.getDimension(context, DimenRes.space_200).toInt()

            if (newBottomMargin > maxBottomMargin) {
                params.bottomMargin = maxBottomMargin
            } else if (newBottomMargin < leastMarginBottom) {
                params.bottomMargin = leastMarginBottom
            }

            val leastMarginDimen: Int = ResourceUtils.getDimension(
                context, DimenRes.space_15
            ).toInt()

            //在右边
            if (newRightMargin > DeviceUtils.getDeviceScreenWidth(context) / 2) {
                // Snaps to the nearer side. A right margin past half the screen width puts the
                // view against the left edge with a space_15 gap. For example, screen 1080, width
                // 150 and gap 45 give 1080 - 150 - 45 = 885. Otherwise the view sits space_15 from
                // the right edge.
                params.rightMargin =
                    DeviceUtils.getDeviceScreenWidth(context) - width - leastMarginDimen
            } else {
                params.rightMargin = leastMarginDimen
            }
            // Reassigning layoutParams triggers a new layout pass with the changed margins.
            layoutParams = params
        }
    }

    fun addLottieAnimationStatusListener(listener: LottieAnimationStatusListener?) {
        if (null != listener) {
            // Adding a listener again clears its removal mark, and the loop below keeps it from
            // being listed twice.
            lottieAnimationStatusListenersRemoved.removeAll { it == listener }
            var listenerHasAdded = false
            for (it in lottieAnimationStatusListeners) {
                if (it == listener) {
                    listenerHasAdded = true
                }
            }
            if (!listenerHasAdded) {
                lottieAnimationStatusListeners.add(listener)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        for (it in lottieAnimationStatusListeners) {
            if (!lottieAnimationStatusListenersRemoved.contains(it)) {
                it.onAnimationStatusUpdated(LottieAnimationStatus.CANCEL)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        for (it in lottieAnimationStatusListeners) {
            if (!lottieAnimationStatusListenersRemoved.contains(it)) {
                it.onAnimationStatusUpdated(LottieAnimationStatus.END)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        for (it in lottieAnimationStatusListeners) {
            if (!lottieAnimationStatusListenersRemoved.contains(it)) {
                it.onAnimationStatusUpdated(LottieAnimationStatus.REPEAT)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        for (it in lottieAnimationStatusListeners) {
            if (!lottieAnimationStatusListenersRemoved.contains(it)) {
                it.onAnimationStatusUpdated(LottieAnimationStatus.START)
            }
        }
    }

    /**
     * Drops this view from each Lottie child, so a detached button gets no more animator
     * callbacks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val childCount = childCount
        for (i in 0 until childCount) {
            val it = getChildAt(i)
            if (it is LottieAnimationView) {
                it.removeAnimatorListener(this)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        for (i in 0 until childCount) {
            val it = getChildAt(i)
            if (it is LottieAnimationView) {
                // Removing first keeps this view from being registered twice, since setData
                // already added it when the child was created.
                it.removeAnimatorListener(this)
                it.addAnimatorListener(this)
            }
        }
    }

    fun removeLottieAnimationStatusListener(listener: LottieAnimationStatusListener?) {
        if (null != listener) {
            for (it in lottieAnimationStatusListeners) {
                if (it == listener) {
                    // Only marks the listener; it stays in the main list until it is added again.
                    lottieAnimationStatusListenersRemoved.add(it)
                }
            }
        }
    }

    fun setData(
        isLottie: Boolean,
        url: String,
        clickListener: OnClickListener?,
        canMove: Boolean = true
    ) {
        // This overload loops Lottie content forever.
        setData(isLottie, url, clickListener, canMove, ValueAnimator.INFINITE)
    }

    fun setRepeatCount() {}

    /**
     * @param isLottie  是否为 lottie 动画
     * @param url 如果是图片，则 url 为图片的地址
     * @param canMove 是否允许被移动
     * @param repeatCount lottie 的重复次数
     */
    fun setData(
        isLottie: Boolean,
        url: String,
        clickListener: OnClickListener?,
        canMove: Boolean = true,
        repeatCount: Int
    ) {
        // Each call adds a new child; children from earlier calls are not removed.
        var view: View? = null
        if (isLottie) {
            view = LottieAnimationView(context)
            view.addAnimatorListener(this)
            view.repeatCount = repeatCount
            view.play(url)
        } else {
            view = ImageView(context)
            ImageLoaderFactory.getInstance().diplayGifImage(url, view)
        }

        if (canMove) {
            // Drag margins are measured from the right and bottom edges. Only the release callback
            // acts: it clamps and snaps the margins through setImageViewLayoutParams.
            MarginDragListener.MarginDragBuilder(this)
                .setMarginDirection("RightBottom")
                .setOnMarginChangeListener(object : MarginDragListener.MarginChangeListener {
                    override fun onActionMove(
                        x: Int,
                        y: Int,
                        rightMargin: Int,
                        bottomMargin: Int
                    ) {
                    }

                    override fun onActionUp(
                        x: Int,
                        y: Int,
                        rightMargin: Int,
                        bottomMargin: Int
                    ) {
                        setImageViewLayoutParams(rightMargin, bottomMargin)
                    }
                })
                .build()
        }

        if (null != clickListener) {
            setOnClickListener(clickListener)
        }
        addView(view)
    }

}

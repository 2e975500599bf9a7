/*
 * Wraps one LottieAnimationView that fills the frame and is set up from XML attributes. Each
 * constructor first reads the attributes into fields and then builds the child from those fields,
 * so that order must stay. Playback started by this class goes through a call posted with a 50 ms
 * delay, both for autoPlay and when the source is swapped.
 */
package com.obvalia.talk.baseui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.obvalia.talk.baseui.ResourceIds

/**
 * @class AnimationView
 */
class AnimationView : FrameLayout {

    private var lottieView: LottieAnimationView? = null
    private var animRawResId = 0
    private var autoPlay = false
    private var animLoop = false
    /**
     * -1 is the default for both fields when the attribute is absent; a repeatCount of -1 equals
     * ValueAnimator.INFINITE.
     */
    private var repeatCount = -1
    private var repeatMode = -1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAnimationView(attrs)
        initView(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAnimationView(attrs)
        initView(context)
    }

    /**
     * 初始化，并读取 XML 中配置的属性
     */
    private fun initAnimationView(attrs: AttributeSet?) {
        // XML attributes are required: a null AttributeSet or a missing anim_rawRes throws
        // IllegalArgumentException, so the view can't be built without a raw resource.
        if (attrs == null) {
            throw IllegalArgumentException("anim_rawRes must be assignment")
        }

        val array = context.obtainStyledAttributes(
            attrs,
            ResourceIds.AnimationView
        )
        animRawResId = array.getResourceId(ResourceIds.AnimationView_anim_rawRes, 0)
        if (animRawResId == 0) {
            throw IllegalArgumentException("anim_rawRes must be assignment")
        }
        autoPlay = array.getBoolean(ResourceIds.AnimationView_anim_autoPlay, false)
        animLoop = array.getBoolean(ResourceIds.AnimationView_anim_loop, false)
        repeatCount =
            array.getInt(ResourceIds.AnimationView_anim_repeatCount, -1)
        repeatMode = array.getInt(ResourceIds.AnimationView_anim_repeatMode, -1)
        // Recycled only after all values have been copied into fields; the TypedArray must not be
        // read after this.
        array.recycle()

    }

    /**
     * 创建 LottieAnimationView 并添加到 AnimationView 中
     */
    private fun initView(context: Context) {
        // 销毁之前的 View
        removeAllViews()

        // 创建新的 lottieView
        lottieView = LottieAnimationView(context)
        lottieView?.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        lottieView?.setAnimation(animRawResId)

        // anim_loop takes priority over anim_repeatCount: when it is true the child repeats
        // forever (-1), whatever count was given.
        if (animLoop) {
            lottieView?.repeatCount = -1
        } else {
            lottieView?.repeatCount = repeatCount
        }
        // 1 and 2 match ValueAnimator.RESTART and REVERSE and pass through unchanged; any other
        // value becomes -1.
        lottieView?.repeatMode = when (repeatMode) {
            1 -> 1//this will start the animation from beginning
            2 -> 2//this will play the animation forward and then backward
            else -> -1
        }

        // This runs before addView, but playAnimation only posts the start, so playback begins
        // after the child has been added below.
        if (autoPlay) {
            playAnimation()
        }
        addView(lottieView)
    }

    /**
     * 播放动画
     */
    fun playAnimation() {
        postDelayed({ lottieView?.playAnimation() }, 50L) // 延迟开始
    }

    /**
     * 更换动画来源
     */
    fun setAnimRawRes(animRawRes: Int) {
        if (animRawResId == 0) return
        // Cancels the current playback before loading the new source, then restarts through the
        // same delayed path.
        lottieView?.cancelAnimation()
        lottieView?.setAnimation(animRawRes)
        playAnimation()
    }

    /**
     * 停止动画
     */
    fun stopAnimation() {
        lottieView?.cancelAnimation()
    }
}

package com.obvalia.talk.baseui.widgets

/**
 *
 * Description：Lottie 动画 状态
 */
enum class LottieAnimationStatus {
    /**
     * One value for each Animator.AnimatorListener callback.
     */
    START,//开始
    REPEAT,//重复播放
    END,//结束
    CANCEL//取消
}

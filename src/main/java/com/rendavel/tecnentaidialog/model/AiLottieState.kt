package com.rendavel.tecnentaidialog.model

/**
 * The robot's turn as the top-right animation shows it, from the rtc_robot messages.
 */
enum class AiLottieState {
    THINKING,
    START_SPEAK,
    END_SPEAK
}

/*
 * Landscape activity that keeps the screen on while visible.
 */
package com.rendavel.base.base

import android.view.WindowManager

open class BaseVideoActivity : BaseLandActivity() {
    /**
     * Does not call super, so registerNetworkCallback is never run here and the network hooks
     * never fire.
     */
    override fun initData(): Boolean {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        return true
    }
}

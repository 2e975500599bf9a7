/*
 * Image view that shows an unchecked mark at creation and after reset, then a right or error mark
 * from setCheckResult, which also stores the outcome that isSuccess returns.
 */
package com.rendavel.syvetor.device.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.rendavel.syvetor.DrawableResources

class DeviceCheckIcon(context: Context, attributeSet: AttributeSet) :
    androidx.appcompat.widget.AppCompatImageView(context, attributeSet) {

    private var isSuccess = false

    init {
        setImageResource(DrawableResources.device_uncheck)
    }

    fun isSuccess() = isSuccess

    /**
     * Only swaps the drawable back; isSuccess still returns the last stored outcome.
     */
    fun reset() {
        setImageResource(DrawableResources.device_uncheck)
    }

    fun setCheckResult(isSuccess: Boolean) {
        this.isSuccess = isSuccess
        if (isSuccess) {
            setImageResource(DrawableResources.device_check_right)
        } else {
            setImageResource(DrawableResources.device_check_error)
        }
    }

    /**
     * Updates the stored outcome only; the shown drawable stays as it is.
     */
    fun setSuccess(isSuccess: Boolean) {
        this.isSuccess = isSuccess
    }
}

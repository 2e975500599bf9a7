/*
 * Image view that shows the network-check rotating icon and starts its animation as soon as it is
 * built, with duration set to 1000.
 */
package com.rendavel.syvetor.device.widget

import android.content.Context
import android.util.AttributeSet
import com.rendavel.base.widget.RotatingImageView
import com.rendavel.syvetor.DrawableResources

class DeviceNetCheckIcon(context: Context, attributeSet: AttributeSet?) :
    RotatingImageView(context, attributeSet) {

    override var duration = 1000L

    init {
        setImageResource(DrawableResources.device_net_check_roate_icon)
        startAnim()
    }

    constructor(context: Context) : this(context, null)

}

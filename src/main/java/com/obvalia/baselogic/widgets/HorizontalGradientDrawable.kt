/*
 * Builds a left-to-right two-colour gradient with optional rounded corners; both setData overloads
 * write into one shared two-slot array and assign it to colors again.
 */
package com.obvalia.baselogic.widgets

import android.graphics.drawable.GradientDrawable

open class HorizontalGradientDrawable(color: Int, cornerRadius: Int = 0) : GradientDrawable() {

    var myColors = intArrayOf(0, 0)

    init {
        orientation = Orientation.LEFT_RIGHT
        // The same colour at both ends gives a flat fill until setData is called again.
        setData(color, color)
        this.cornerRadius = cornerRadius.toFloat()
    }

    fun setData(startColor: Int, endColor: Int) {
        myColors[0] = startColor
        myColors[1] = endColor
        colors = myColors
    }

    fun setData(color: Int) {
        myColors[0] = color
        myColors[1] = color
        colors = myColors
    }
}

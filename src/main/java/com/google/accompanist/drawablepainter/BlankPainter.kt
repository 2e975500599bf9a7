/*
 * A single shared, stateless Painter for callers that need a Painter object but should put nothing
 * on screen.
 */
package com.google.accompanist.drawablepainter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

// Draws nothing and has no intrinsic size.
object BlankPainter : Painter() {
    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {
    }
}

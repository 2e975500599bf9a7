/*
 * Provides a close (X) vector as an extension property on the Filled icon set, built on first use
 * and cached. The getter checks a file-private variable and returns it if set. Otherwise it builds
 * a 24 by 24 dp ImageVector from one filled black path, stores it, and returns it, so every later
 * read gets the same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.material.icons.Icons.Filled as IconSet
import androidx.compose.ui.unit.Dp as Dimension

/**
 * Stays null until the first read of Close, then holds the built vector for the rest of the
 * process.
 */
private var _close: ImageVector? = null

val IconSet.Close: ImageVector
    get() {
        if (_close != null) {
            return _close!!
        }
        // Takes the name, a default width and height of 24 dp, then a 24 by 24 viewport, so path
        // units map one to one to dp at the default size.
        _close = ImageVector.Builder("Filled.Close",
            Dimension(24f),
            Dimension(24f),
            24f,
            24f
        ).run {
            // The fill is solid black and the stroke is null, so the stroke parameters below do
            // not change what is drawn.
            addPath(
                pathData = PathBuilder().apply {
                    // The twelve points alternate between outer tips near the corners at 5 and 19
                    // and four inner notches 1.41 units from the centre (12,12), such as
                    // (12,10.59) just above it. Together they outline two bars crossing at the
                    // centre, each inset 1.41 units from the corners.
                    moveTo(19f, 6.41f)
                    lineTo(17.59f, 5f)
                    lineTo(12f, 10.59f)
                    lineTo(6.41f, 5f)
                    lineTo(5f, 6.41f)
                    lineTo(10.59f, 12f)
                    lineTo(5f, 17.59f)
                    lineTo(6.41f, 19f)
                    lineTo(12f, 13.41f)
                    lineTo(17.59f, 19f)
                    lineTo(19f, 17.59f)
                    lineTo(13.41f, 12f)
                    close()
                }.nodes,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType,
            ).build()
        }
        return _close!!
    }

/*
 * Provides a drop-down arrow vector as an extension property on the Filled icon set, built once
 * and then cached. The first read builds a 24 by 24 dp ImageVector with a matching 24 by 24
 * viewport and stores it in a file-private variable. Later reads return that same instance.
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
 * Null until the first read of ArrowDropDown; after that it is assigned once and never cleared.
 */
private var _arrowDropDown: ImageVector? = null

val IconSet.ArrowDropDown: ImageVector
    get() {
        if (_arrowDropDown != null) {
            return _arrowDropDown!!
        }
        _arrowDropDown = ImageVector.Builder("Filled.ArrowDropDown",
            Dimension(24f),
            Dimension(24f),
            24f,
            24f
        ).run {
            // Filled solid black with stroke set to null, so the stroke width, cap, join and miter
            // values have no visible effect.
            addPath(
                pathData = PathBuilder().apply {
                    // Traced: start at (7,10), move by (5,5) to (12,15), then by (5,-5) to
                    // (17,10), and close back to the start. This gives a filled downward triangle
                    // 10 units wide and 5 tall, centred horizontally at x = 12.
                    moveTo(7f, 10f)
                    lineToRelative(5f, 5f)
                    lineToRelative(5f, -5f)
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
        return _arrowDropDown!!
    }

/*
 * Wraps content in a transparent rounded Card and paints a colored, blurred shadow behind it.
 * ShadowView pads the given modifier to leave room for the shadow, then attaches
 * drawColoredShadow. That helper draws an invisible rounded rect, and the rect's Android shadow
 * layer supplies the visible shadow. The blur radius also sets the card's corner radius.
 */
package com.obvalia.compose.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obvalia.compose.R

@Composable
fun ShadowView(
    modifier: Modifier = Modifier,
    shadowColor: Color = colorResource(R.color.black),
    spread: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    elevation: Dp = 2.dp,
    content: @Composable () -> Unit
) {
    // Leave room for the shadow around the card, shifted by the shadow offset
    val paddingStart = spread  - offsetX
    // Worked numbers: spread 8dp with offsetX 4dp gives start 4dp and end 12dp, and offsetY works
    // the same way on top and bottom, so the wider gap lies on the side the shadow moves toward.
    val paddingTop = spread - offsetY
    val paddingEnd = spread + offsetX
    val paddingBottom = spread + offsetY
    // Padding comes before drawBehind, so the shadow rect is drawn at the card's inner size, not
    // the padded size.
    val shadowModifier = modifier
        .padding(
            start = paddingStart,
            top = paddingTop,
            end = paddingEnd,
            bottom = paddingBottom
        )
        .drawColoredShadow(
            color = shadowColor,
            borderRadius = blurRadius,
            shadowRadius = blurRadius,
            offsetX = offsetX,
            offsetY = offsetY
        )
    // The card's background is transparent, so the drawn shadow shows through and the card's
    // elevation shadow is added on top.
    Card(
        modifier = shadowModifier,
        backgroundColor = Color.Transparent,
        shape = RoundedCornerShape(blurRadius),
        elevation = elevation,
        content = content
    )
}

private fun Modifier.drawColoredShadow(
    color: Color,
    borderRadius: Dp = 0.dp,
    shadowRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp
) = this.drawBehind {
    val transparent = color.copy(alpha = 0f).toArgb()
    val shadowColor = color.copy(alpha = color.alpha).toArgb()
    drawIntoCanvas { canvas ->
        val paint = Paint().apply {
            this.color = Color.Transparent
        }
        // The rect itself is transparent; only its shadow layer shows
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparent

        // A shadow radius of 0 removes the layer, so with the default blurRadius of 0 no colored
        // shadow is drawn.
        frameworkPaint.setShadowLayer(
            shadowRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )

        // The rect spans the whole draw area, so the shadow outlines the card exactly before the
        // offset moves it.
        canvas.drawRoundRect(
            0f, 0f, this.size.width, this.size.height,
            borderRadius.toPx(), borderRadius.toPx(), paint
        )
    }
}

/*
 * Shows a pull-to-refresh header row 60dp tall with an image that spins whenever the swipe state
 * is anything but IDLE. A remembered Animatable holds the angle. A LaunchedEffect keyed on the
 * flag restarts on each flag change and cancels the running animation, then either resets the
 * angle or drives it in endless one-second turns. The image reads the angle in its graphics layer.
 */
package com.obvalia.compose.widget.swiperefresh.indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obvalia.compose.R
import com.obvalia.compose.widget.swiperefresh.state.SmartSwipeStateFlag

@Composable
fun RotateFishIndicator(
    flag: SmartSwipeStateFlag,
    backgroundColor: Color = Color.White,
) {
    // Kept across recompositions, so a new flag sees the angle where the last animation stopped.
    val rotation = remember { Animatable(0f) }
    // Reset the rotation when idle, otherwise spin endlessly
    LaunchedEffect(flag) {
        if (flag == SmartSwipeStateFlag.IDLE) {
            rotation.snapTo(0f)
        } else {
            // Finish the current turn first, so every repeated turn runs from 0 to 360.
            if (rotation.value != 0f) {
                // The duration keeps the speed of a full 1000ms turn: stopping at 90 degrees
                // leaves 270, which take 750ms.
                rotation.animateTo(
                    targetValue = 360f,
                    animationSpec = tween(((360f - rotation.value) / 360f * 1000).toInt())
                )
                rotation.snapTo(0f)
            }
            // Each repeat restarts from 0, and the snap above makes the first repeat start there
            // too, so the spin has no jump.
            rotation.animateTo(
                targetValue = 360f,
                animationSpec = infiniteRepeatable(animation = tween(1000))
            )
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // When idle the row keeps its height and background but shows no image.
        if (flag != SmartSwipeStateFlag.IDLE) {
            Box(modifier = Modifier.size(40.dp, 40.dp)) {
                Image(
                    painter = painterResource(R.drawable.default_ptr_rotate),
                    contentDescription = "Animate image",
                    modifier = Modifier.graphicsLayer { rotationZ = rotation.value }
                )
            }
        }
    }
}

/*
 * Draws a top bar whose outer full-width box is painted with the background color and pushed down
 * by a top inset, with a fixed 44 dp inner box holding the back icon, the title and an optional
 * trailing slot. The inset comes from getNavigationBarHeight only when immersive is true. That
 * function turns the status bar's pixel height into dp through DeviceUtils, but only when
 * ImmersionHelper reports support.
 */
package com.obvalia.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obvalia.compose.DrawableIds
import com.obvalia.talk.baseui.utils.ImmersionHelper
import com.velraria.utils.DeviceUtils

/**
 * Background comes before padding in the outer modifier chain, so the bar color also fills the
 * inset area above the content.
 */
@Composable
fun NavigationBar(
    title: String,
    titleColor: Color = Color.Black,
    centerTitle: Boolean = true,
    backIconRes: Int = DrawableIds.base_nav_back,
    showBack: Boolean = false,
    immersive: Boolean = true,
    navBackground: Color = Color.White,
    rightContent: (@Composable BoxScope.() -> Unit)? = null,
    onBackClick: ((Int) -> Unit)? = null
) {
    val navHeight = if (immersive) getNavigationBarHeight() else 0.dp
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(navBackground)
            .padding(top = navHeight),
        contentAlignment = Alignment.Center
    ) {
        // Each child places itself with its own align modifier in this box, so the icon, title and
        // trailing content can overlap instead of sharing a row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            contentAlignment = Alignment.Center
        ) {
            // A resource id of 0 hides the icon even when showBack is true.
            if (showBack && backIconRes != 0) {
                val painter = painterResource(id = backIconRes)
                // The remembered source with indication = null makes the icon clickable without a
                // ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Image(
                    painter = painter,
                    contentDescription = "back",
                    modifier = Modifier
                        .size(48.dp, 44.dp)
                        .padding(start = 20.dp, end = 20.dp)
                        .align(Alignment.CenterStart)
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // The callback always receives 0, and with no callback the tap does
                            // nothing.
                            onBackClick?.let { onBackClick(0) }
                        }
                )
            }
            // With centerTitle false, the title starts 20 dp from the start edge, and maxLines = 1
            // keeps long titles on one line.
            Text(
                text = title,
                modifier = Modifier
                    .align(if (centerTitle) Alignment.Center else Alignment.CenterStart)
                    .padding(start = 20.dp, end = 20.dp),
                color = titleColor,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            rightContent?.let {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    contentAlignment = Alignment.Center
                ) {
                    // The lambda runs with the wrapper box as its BoxScope, so its align calls
                    // position content inside that wrapper, not the 44 dp box.
                    it.invoke(this)
                }
            }
        }
    }
}

// Status bar height in dp when immersive mode is supported, otherwise 0
@Composable
fun getNavigationBarHeight(): Dp {
    var v = 0f
    val context = LocalContext.current
    if (ImmersionHelper.supportImmersion()) {
        // The height is read again on every recomposition, since nothing here is remembered.
        v += DeviceUtils.pxToDp(
            DeviceUtils.getStatusBarHeight(context).toFloat(),
            context
        )
    }
    return v.dp
}

package com.obvalia.compose.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The app's Material theme around compose content.
 */
@Composable
fun GlobalTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

/**
 * The app theme with no press ripple on clickable content.
 */
@Composable
fun NoIndicationTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalIndication provides NoRippleIndication.INSTANCE) {
        GlobalTheme(content)
    }
}

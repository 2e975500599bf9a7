/*
 * Immutable share settings, all non-null; as a data class it gets value equality, copy and
 * component functions.
 */
package com.obvalia.web

import com.obvalia.data.SocialConfig

data class WebViewShareParams(
    val title: String,
    val description: String,
    val avatar: String,
    val socialType: SocialConfig.SocialType,
    val imageUrl: String,
    val url: String,
    val action: String,
    val route: String,
    val showType: Int,
    val showRendaVel: Boolean,
)

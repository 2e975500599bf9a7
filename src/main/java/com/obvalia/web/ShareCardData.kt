/*
 * Five nullable share-card fields; Serializable, so Java serialization can write instances.
 */
package com.obvalia.web

import java.io.Serializable

data class ShareCardData(
    val title: String?,
    val content: String?,
    val url: String?,
    val imageUrl: String?,
    val message: String?,
): Serializable

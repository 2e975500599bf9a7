/*
 * Wraps book items with a more flag and an offset; items defaults to an empty list.
 */
package com.rendavel.syvetor.reading.model

import androidx.annotation.Keep as ViewMethodAnnotation

import java.io.Serializable

@ViewMethodAnnotation
data class ReadingEnt(
    val items: List<ReadingBookItem> = listOf(),
    val more: Boolean = false,
    val offset: Int = 0
) : Serializable

/*
 * Holds one difficulty entry. Every parameter has a default, so a no-argument constructor exists
 * and absent fields keep these defaults.
 */
package com.rendavel.syvetor.reading.model

import androidx.annotation.Keep as ViewMethodAnnotation

import java.io.Serializable

@ViewMethodAnnotation
data class DifficultyInfo(
    val difficulty: Int = 0,
    val name: String = "",
    val level: Int = 0,
    val color: String = "",
    val status: Int = 0,
    val count: Int = 0,
    val bgimg: String = ""
) : Serializable

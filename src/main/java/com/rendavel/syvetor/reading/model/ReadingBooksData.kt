/*
 * Pairs an ent part and an ext part, each null unless supplied.
 */
package com.rendavel.syvetor.reading.model

import androidx.annotation.Keep as ViewMethodAnnotation

import java.io.Serializable

@ViewMethodAnnotation
data class ReadingBooksData(
    val ent: ReadingEnt? = null,
    val ext: ReadingExt? = null
) : Serializable

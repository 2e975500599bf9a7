/*
 * Classroom record whose fields all default to empty strings, never null.
 */
package com.rendavel.profile.model

data class ClassroomInfo(
    val uid: String = "",
    val cid: String = "",
    val roomId: String = "",
    val levelText: String = "",
    val thumbnailUrl: String = "",
    val msg: String = ""
)

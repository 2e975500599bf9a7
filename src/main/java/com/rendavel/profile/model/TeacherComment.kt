/*
 * Holds a teacher's score as a Double alongside an integer count.
 */
package com.rendavel.profile.model

data class TeacherComment(
    val score: Double,
    val times: Int,
)

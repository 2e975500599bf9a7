/*
 * One list row: type picks the layout, and title or model supplies its content.
 */
package com.rendavel.profile.follow.adapter

import com.obvalia.talk.profile.profile.ServicerProfile

data class FollowedTeacherModel(
    val type: Int,
    val title: String? = null,
    val model: ServicerProfile? = null
)

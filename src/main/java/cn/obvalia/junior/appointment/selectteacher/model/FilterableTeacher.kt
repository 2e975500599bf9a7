/*
 * Wraps a servicer profile with three per-teacher flags: followed, preferred and default.
 */
package cn.obvalia.junior.appointment.selectteacher.model

import com.obvalia.talk.profile.profile.ServicerProfile

data class FilterableTeacher(
    val userInfo: ServicerProfile,
    val isFollowed: Boolean,
    val isPreferred: Boolean,
    val isDefault: Boolean
)

/*
 * Pairs a numeric tag id with its name for tag-based filtering.
 */
package cn.obvalia.junior.appointment.selectteacher.model

data class FilterableTag(
    val tagId: Int,
    val tagName: String
)

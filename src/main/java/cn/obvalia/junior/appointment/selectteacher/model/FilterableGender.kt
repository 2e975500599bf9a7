/*
 * Holds a numeric gender value together with the label shown for it.
 */
package cn.obvalia.junior.appointment.selectteacher.model

data class FilterableGender(
    val gender: Int,
    val genderLabel: String
)

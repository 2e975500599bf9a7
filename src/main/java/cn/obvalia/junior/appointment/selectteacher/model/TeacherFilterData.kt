/*
 * Bundles a voice value, a gender, and included and excluded country lists.
 */
package cn.obvalia.junior.appointment.selectteacher.model

import java.util.ArrayList

data class TeacherFilterData(
    val voice: Int,
    val gender: Int,
    val countries: ArrayList<String>,
    val notCountries: ArrayList<String>
)

/*
 * Pairs a country code with its display name for filtering.
 */
package cn.obvalia.junior.appointment.selectteacher.model

data class FilterableCountry(
    val countryCode: String,
    val countryName: String
)

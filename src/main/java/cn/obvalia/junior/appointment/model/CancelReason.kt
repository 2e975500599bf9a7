/*
 * Pairs a cancel reason's integer type with its text; it is Serializable.
 */
package cn.obvalia.junior.appointment.model

import java.io.Serializable

data class CancelReason(
    val reasonType: Int,
    val reason: String
) : Serializable

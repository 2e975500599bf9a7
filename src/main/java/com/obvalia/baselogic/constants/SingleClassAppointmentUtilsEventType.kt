/*
 * Holds a single event kind, ON_BIND, carrying no value.
 */
package com.obvalia.baselogic.constants

enum class SingleClassAppointmentUtilsEventType {
    ON_BIND,
}

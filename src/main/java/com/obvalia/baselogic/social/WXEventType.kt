/*
 * Declares a module-internal enum that holds one event-type constant.
 */
package com.obvalia.baselogic.social

internal enum class WXEventType {
    NOTIFYYUSER
}

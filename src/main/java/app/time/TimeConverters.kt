/*
 * Converts between Kotlin and Java Instant values by passing the epoch seconds and the nanosecond
 * part across unchanged.
 */
@file:OptIn(ExperimentalTime::class)

package app.time

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

fun Instant.toJavaInstant(): java.time.Instant {
    return java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())
}

fun java.time.Instant.toKotlinInstant(): Instant {
    return Instant.fromEpochSeconds(epochSecond, nano)
}

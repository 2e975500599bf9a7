/*
 * Settings with defaults: a report flag, an interval in seconds and a start time.
 */
package app.monitor2

data class FaceTestConfig(
    val report: Boolean = false,
    val timeInterValSeconds: Int = 0,
    val startTime: Long = 0,
)

/*
 * Value type pairing a text with millisecond start and end times, plus type, state and end flags
 * defaulting to zero and false.
 */
package message

data class CustomMessage(val startTimeMs: Long, val endTimeMs: Long, val text: String,
                         val type: Int = 0, val state: Int = 0, val end: Boolean = false)

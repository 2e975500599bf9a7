/*
 * Mutable data holder for a SIM's telecom, protocol name and protocol URL.
 */
package app.telephony

data class SIMInfo(
    var telecom: String?,
    var protocolName: String?,
    var protocolUrl: String?
)

package app.telephony

/** The carrier's sign-in terms, parsed with Gson from the one-key login operator info. */
class SimInfo {
    var protocolName: String? = null
    var protocolUrl: String? = null
}

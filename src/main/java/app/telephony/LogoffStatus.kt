/*
 * Gson-mapped logoff check result: pass flag, force-logoff permission read from "canforcelogoff",
 * and optional reason strings.
 */
package app.telephony

import com.google.gson.annotations.SerializedName

class LogoffStatus {
    var pass: Boolean = false

    @SerializedName("canforcelogoff")
    var canForceLogoff: Boolean = false

    @SerializedName("reasons")
    var reasons: Array<String>? = null
}

/*
 * Gson-mapped class-hour counts for one user; each counter stays zero when absent.
 */
package syvetor.data

import com.google.gson.annotations.SerializedName

class ClassHourRights {
    var balance = 0L
    @SerializedName("total_consumed")
    var totalConsumed = 0L
    @SerializedName("total_issued")
    var totalIssued = 0L
    @SerializedName("user_id")
    var userId = 0L
}

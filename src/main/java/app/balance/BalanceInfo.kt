/*
 * Holds a user's balance counters, filled from JSON by Gson. @SerializedName maps each snake_case
 * key onto its property, and balance, which has no annotation, binds to a key spelled the same.
 * Every field starts at zero or false, so any key missing from the JSON leaves its default.
 */
package app.balance

import com.google.gson.annotations.SerializedName

/**
 * 用户余额信息
 */
class BalanceInfo {

    @SerializedName("user_id")
    var userId: Long = 0

    var balance: Long = 0          // 余额

    @SerializedName("used_num")
    var usedNum: Long = 0          // 使用次数

    @SerializedName("total_issued")
    var totalIssued: Long = 0      // 累计发放

    @SerializedName("total_consumed")
    var totalConsumed: Long = 0    // 累计消耗

    @SerializedName("gift_balance")
    var giftBalance: Long = 0      // 赠送余额

    @SerializedName("gift_total_issued")
    var giftTotalIssued: Long = 0

    @SerializedName("gift_total_consumed")
    var giftTotalConsumed: Long = 0

    @SerializedName("has_phi_right")
    var hasPhiRight: Boolean = false

    /**
     * The phi_ keys feed properties spelled philip...; when renaming, keep the JSON names, not the
     * Kotlin names.
     */
    @SerializedName("phi_balance")
    var philipBalance: Long = 0

    @SerializedName("phi_used_num")
    var philipUsedNum: Long = 0

    @SerializedName("phi_total_issued")
    var philipTotalIssued: Long = 0

    @SerializedName("phi_total_consumed")
    var philipTotalConsumed: Long = 0
}

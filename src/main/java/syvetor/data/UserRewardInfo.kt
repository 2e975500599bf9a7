/*
 * One reward record for a user, with the amount and raw scene and reward-type strings.
 */
package syvetor.data

import com.google.gson.annotations.SerializedName

class UserRewardInfo {
    var ct = 0L
    var id = 0L

    @SerializedName("reward_num")
    var rewardNum = 0
    var uid = 0L
    var ut = 0L
    var scene = ""

    @SerializedName("reward_type")
    var rewardType = ""
}

/*
 * Wraps the user_reward_infos array, which stays null when the key is absent.
 */
package syvetor.data

import com.google.gson.annotations.SerializedName

class UserRewardList {
    @SerializedName("user_reward_infos")
    var userRewardInfos: List<UserRewardInfo>? = null
}

/*
 * Builds the free-trial web address for the current app flavor and signed-in user.
 * getFreeTrialJuniorUrl picks a fixed page for the sinology or Singapore math flavors. Otherwise
 * it fills a configured format with the user id and a category from getTrialCategoryBySenior. The
 * account area is then appended to every result.
 */
package com.obvalia.baselogic.utils

import com.velraria.utils.AppStatus
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix
import java.util.Locale

object FreeTrialUrlBuilder {

    fun getFreeTrialJuniorUrl(stage: Int): String {

        val url: String = if (AppStatus.getAppHelper().isSinology) {
            RendaVelShareUrlSuffix.getBaseUrl(false) +
                    "/main/activity/referral/chinese/?entrance=src28Myschedule"
        } else if (AppStatus.getAppHelper().isSingaporeMath) {
            "${RendaVelShareUrlSuffix.getBaseUrl(false)}/weldalor-gods-pen/view/" +
                    "339846?uid=${AccountImpl.instance().userId}&channel=8042"
        } else {
            val suffixFormat = RendaVelAppUrlSuffix.kOfficialCourseFreeTrialJunior.value()
            val userID = AccountImpl.instance().userId
            val subCategory = getTrialCategoryBySenior(stage)
            // The format receives the user id first and the category second.
            String.format(
                Locale.getDefault(),
                suffixFormat,
                userID,
                subCategory
            )
        }
        return "$url&area=${AccountImpl.instance().area}"
    }

    /**
     * Stages 5, 6 and 8 depend on the training flavor: stage 6 gives 150003 when training and
     * 11004 otherwise. Any unlisted stage, such as 0 or 7, gets 11002.
     */
    private fun getTrialCategoryBySenior(stage: Int): Int {
        return when (stage) {
            2, 3 -> {
                20
            }
            4 -> {
                11006
            }
            5 ->{
                if(AppStatus.getAppHelper().isTraining) {
                    150010
                } else {
                    11002
                }
            }
            6 ->{
                if(AppStatus.getAppHelper().isTraining) {
                    150003
                } else {
                    11004
                }
            }
            8 -> {
                if(AppStatus.getAppHelper().isTraining) {
                    150002
                } else {
                    11002
                }
            }
            1 -> {
                11030
            }
            else -> {
                11002
            }
        }
    }
}

/*
 * Keeps a fixed map of WeComApp entries keyed by role. It hands out the "teacher" entry only when
 * the app helper reports isServicer(). Otherwise it returns null.
 */
package app.wechat

import com.velraria.utils.AppStatus

/** 企业微信相关信息 */
data class WeComApp(
    val appID: String,
    val agentId: String,
    val schema: String,
) {
    companion object {
        /**
         * The map holds a single entry, under "teacher".
         */
        private val apps = hashMapOf<String, WeComApp>(
            "teacher" to WeComApp(
                appID = "YOUR_WECOM_CORP_ID",
                agentId = "YOUR_WECOM_AGENT_ID",
                schema = "YOUR_WECOM_SCHEMA",
            ),
        )

        fun getWeComApp(): WeComApp? {
            return when {
                AppStatus.getAppHelper().isServicer() -> {
                    apps["teacher"]
                }
                else -> null
            }
        }
    }
}

/*
 * Reads the ping, lost-rate and CPU thresholds from online config once, when the object is built,
 * and falls back to built-in JSON if the config has none. setType collects abnormal type codes
 * until clear() empties them, and toParam wraps that list under "types".
 */
package app.monitor2

import com.app.log.JsonMap
import com.obvalia.baselogic.serverconfig.OnlineConfig
import org.json.JSONObject

/// 判断异常阀值
class AbnormalThreshold {

    private val abnormalTypes = ArrayList<Int>()

    val pingTime: Double
    val lostRate: Double
    val cpuRate: Double

    private val config by lazy {
        // Backslashes are stripped so that escaped JSON from the config still parses. Malformed
        // JSON throws from the constructor, because init reads config.
        val monitorValue = OnlineConfig.getInstance().getString("classroom_abnormal_threshold") ?: "{\"ping\":400,\"lostRate\":40,\"cpuRate\":0.85,\"memory\":80}"
        JSONObject(monitorValue.replace("\\",""))
    }

    init {
        pingTime = config.optDouble("ping",400.0)
        lostRate = config.optDouble("lostRate",40.0)
        cpuRate = config.optDouble("cpuRate",0.85)
    }

    fun clear() {
        abnormalTypes.clear()
    }

    fun setType(type: Int) {
        abnormalTypes.add(type)
    }


    /// 上报已记录的异常类型，取值见 companion 中的常量
    fun toParam(): JsonMap {
        val param = JsonMap()
        param.set("types", abnormalTypes)
        return param
    }

    companion object {
        const val NET = 1
        const val VOICE = 2
        const val MEMORY = 3
        const val CPU = 4
        const val OPPOSITE_NET = 5
    }
}

/*
 * Starts a repeating ping of one address and turns each result into a classroom log entry. Each
 * entry is sent to the web bridge, when there is one, as "ping" data, and is always passed to the
 * log reporter.
 */
package app.classroom

import com.rendavel.classroom.base.bridge.ClassroomWebBridge
import com.rendavel.classroom.base.helper.ClassroomHelper
import com.obvalia.baselogic.utils.ping.PingTask
import com.app.log.JsonMap
import com.app.log.TKLogReporter

/**
 * 课堂网络 ping 检测。
 */
class NetworkPinger {
    companion object {

        fun ping(address: String, classType: Int, bridge: ClassroomWebBridge?): PingTask {
            return PingTask.onAddress(address)
                .setLoopTimes(-1)
                .setIntervalTime(1000 * 10)
                .setTimeOutMillis(2000)
                .setPingCount(10)
                .doPing { result ->
                    val map = JsonMap()
                    // An unreachable result is logged as 100 loss, whatever lost rate it carries.
                    map.set("lossRate", if (result.isReachable) result.lostRate else 100)
                    map.set("averageMS", result.avgTime)

                    val log = ClassroomHelper.appendRoomId(map)
                    // Results for that one host get subType 10001 and all other hosts get 10002.
                    // The same value is stored in the log and passed to the reporter.
                    val subType = if (result.address == "www.baidu.com") 10001 else 10002
                    log.set("subType", subType)
                    log.set("classType", classType)
                    // With a null bridge, only the reporter receives the entry.
                    bridge?.onCollectData("ping", log)
                    TKLogReporter.ping(subType, log)
                }
        }
    }

}

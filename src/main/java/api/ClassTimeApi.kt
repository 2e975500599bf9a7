package api

import app.balance.BalanceInfo
import app.net.server.ServerApi
import com.rendavel.base.service.HttpCallback

/** The signed-in user's class-hour balance. */
object ClassTimeApi {

    fun getUserClassTime(callback: HttpCallback<BalanceInfo>) {
        ServerApi.postTask("/readcampapiv2/classroom/user/balance/get", callback)
    }
}

/*
 * Holds a user's class-time balance for a screen. The cover URL is read from online config once,
 * at construction. getClassRoomTime fetches the balance through ClassTimeApi and publishes each
 * non-null result to classTimeLiveData.
 */
package com.rendavel.syvetor.classtime.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api.ClassTimeApi
import com.alvevel.business.util.onlineconfig.OnlineConfigManager
import com.rendavel.base.service.HttpCallback
import app.balance.BalanceInfo

class ClassTimeViewModel(application: Application) : AndroidViewModel(application) {
    var classTimeLiveData: MutableLiveData<BalanceInfo> = MutableLiveData()

    var juniorBgUrl: String = ""

    init {
        juniorBgUrl = OnlineConfigManager.getInstance().getString("balance_1v1_cover")
    }

    fun getClassRoomTime() {
        ClassTimeApi.getUserClassTime(object : HttpCallback.SimpleHttpCallback<BalanceInfo>() {
            override fun onResponse(result: BalanceInfo?) {
                super.onResponse(result)
                // A null response is dropped, so observers keep the value they already had.
                if (result != null) {
                    classTimeLiveData.value = result
                }
            }
        })
    }


}

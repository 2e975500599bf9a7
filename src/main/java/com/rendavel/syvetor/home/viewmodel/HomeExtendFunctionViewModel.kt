/*
 * Fetches a class's extend-function detail and the user's reward total from the server, and
 * publishes each result through its own LiveData for observers to watch.
 */
package com.rendavel.syvetor.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.classroom2.ClassroomApi
import app.net.server.ServerApi
import com.rendavel.base.service.HttpCallback
import com.rendavel.syvetor.home.model.ExtendFunctionDetailInfo
import syvetor.data.UserRewardList

class HomeExtendFunctionViewModel:ViewModel() {

    var userRewardInfoLiveData = MutableLiveData<Int>()
    var userExtendFunctionLiveData = MutableLiveData<ExtendFunctionDetailInfo>()
    fun getClassExtendFunctionDetail(classId:Long?,lectureId:Int?){
        ServerApi.getClassExtendFunctionDetail(classId,lectureId,object : HttpCallback.SimpleHttpCallback<ExtendFunctionDetailInfo>(){
            override fun onResponse(result: ExtendFunctionDetailInfo?) {
                super.onResponse(result)
                // setValue must run on the main thread, so this relies on the callback being
                // delivered there; a null result is published as null.
                userExtendFunctionLiveData.value = result
            }
        })
    }

    fun getUserReward(){
        ClassroomApi.getUserReward(object : HttpCallback.SimpleHttpCallback<UserRewardList>(){
            override fun onResponse(result: UserRewardList?) {
                super.onResponse(result)
                // Sums rewardNum over every entry, for example entries of 3 and 5 give 8; a null
                // result or a null list gives 0.
                var rewardNum = 0
                if (result?.userRewardInfos != null) {
                    result.userRewardInfos?.forEach {
                        rewardNum += it.rewardNum
                    }
                }
                // Unlike the setter above, postValue may be called from any thread.
                userRewardInfoLiveData.postValue(rewardNum)
            }
        })
    }
}

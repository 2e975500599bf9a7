/*
 * Loads one homework detail through HomeWorkService and publishes it as a list on
 * aiHomeWorkDetailLivData for observers.
 */
package com.rendavel.syvetor.homework.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.homework.HomeWorkService
import com.rendavel.base.service.HttpCallback
import com.rendavel.syvetor.homework.model.HomeWorkPicModel

class AiHomeWorkDetailViewModel(application: Application) : AndroidViewModel(application) {

    val aiHomeWorkDetailLivData = MutableLiveData<List<HomeWorkPicModel>>()

    /**
     * A null homeWorkId sends no request and leaves the LiveData unchanged; detailId is passed on
     * even when null.
     */
    fun getHomeWorkDetail(homeWorkId: Long?, detailId: Long?) {
        if (null == homeWorkId) {
            return
        }
        HomeWorkService.getHomeWorkDetail(homeWorkId, detailId, object : HttpCallback.SimpleHttpCallback<HomeWorkPicModel>() {
            override fun onResponse(response: HomeWorkPicModel?) {
                // The base callback's handling runs before the result is published.
                super.onResponse(response)
                // postValue may be called from any thread. listOfNotNull turns a null response
                // into an empty list and a single model into a one-item list, so observers always
                // receive a list.
                aiHomeWorkDetailLivData.postValue(listOfNotNull(response))
            }
        })
    }
}

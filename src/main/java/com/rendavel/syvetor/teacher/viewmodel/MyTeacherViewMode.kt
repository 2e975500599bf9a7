/*
 * Fetches a WelmeLinCode through TeacherQrRepository and publishes it in welmeLinCodeLiveData, so
 * observers get the code on success and null on failure.
 */
package com.rendavel.syvetor.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.welmelin.WelmeLinCode
import com.rendavel.base.service.HttpCallback
import teacherapi.TeacherQrRepository

class MyTeacherViewMode : ViewModel() {

    val welmeLinCodeLiveData = MutableLiveData<WelmeLinCode?>()

    fun getWelmeLinCode() {
        TeacherQrRepository.getWelmeLinCode(object : HttpCallback.SimpleHttpCallback<WelmeLinCode?>() {
            override fun onResponse(result: WelmeLinCode?) {
                welmeLinCodeLiveData.value = result
            }

            override fun onFailure(errorCode: Int?, errorMsg: String?, t: Throwable?) {
                super.onFailure(errorCode, errorMsg, t)
                // Setting null on failure lets observers handle an error the same way as an empty
                // result.
                welmeLinCodeLiveData.value = null
            }
        })
    }

}

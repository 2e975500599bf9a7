/*
 * View model that loads a student's submit record into LiveData and submits an evaluation, both
 * through StudentEvaluationApi callbacks.
 */
package com.rendavel.syvetor.evaluate.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.evaluation.StudentSubmitRecord
import app.paging.FeedbackSubmission
import app.paging.StudentSubmitResult
import com.rendavel.base.service.HttpCallback
import evaluation.StudentEvaluationApi

class TeacherEvaluateViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the last loaded record; a failed load sets it to null, the same value a null response
     * gives, so observers cannot tell the two apart.
     */
    val studentSubmitEntityLiveData = MutableLiveData<StudentSubmitRecord?>()

    fun getStudentSubmitRecord(studentId: Long) {
        StudentEvaluationApi.getStudentSubmitRecord(studentId,
            object : HttpCallback.SimpleHttpCallback<StudentSubmitRecord>() {
                override fun onResponse(result: StudentSubmitRecord?) {
                    super.onResponse(result)
                    studentSubmitEntityLiveData.value = result
                }

                override fun onFailure(errorCode: Int?, errorMsg: String?, t: Throwable?) {
                    super.onFailure(errorCode, errorMsg, t)
                    studentSubmitEntityLiveData.value = null
                }
            })
    }

    /**
     * callback runs only from onResponse, so it fires on a reply even when result is null, and a
     * failure here never invokes it.
     */
    fun studentSubmitEvaluate(studentSubmitEntity: FeedbackSubmission, callback: () -> Unit) {
        StudentEvaluationApi.studentSubmitEvaluate(studentSubmitEntity,
            object : HttpCallback.SimpleHttpCallback<StudentSubmitResult>() {
                override fun onResponse(result: StudentSubmitResult?) {
                    super.onResponse(result)
                    callback.invoke()
                }
            })
    }

}

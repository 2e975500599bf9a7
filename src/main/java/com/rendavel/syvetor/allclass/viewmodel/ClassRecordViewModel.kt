/*
 * Pages three server lists through RecordApiService and publishes each result through LiveData.
 * Each fetch sends its own stored offset, and the response replaces that offset with the one the
 * server returns, so repeated calls walk forward page by page. resetOffset rewinds all three
 * offsets before a fresh first page. Record and schedule lists share one LiveData, so an observer
 * sees whichever of those responses arrived last.
 */
package com.rendavel.syvetor.allclass.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.classroom.model.ItemContainer
import classrecord.api.RecordApiService
import classrecord.model.RecordListResult
import com.rendavel.base.service.HttpCallback
import com.rendavel.syvetor.allclass.model.ClassRecordModel
import org.json.JSONException

class ClassRecordViewModel(application: Application) :
    AndroidViewModel(application) {

    val classRecordModelLiveData = MutableLiveData<RecordListResult?>()

    val classEvaluationLiveData = MutableLiveData<ItemContainer?>()

    val updateRoomCardInfoLiveData = MutableLiveData<ClassRecordModel?>()

    /**
     * This offset is private, so only resetOffset can rewind it, unlike the two public offsets.
     */
    private var myEvaluationListOffset = 0

    var myHistoryScheduleListOffset = 0

    var myScheduleListOffset = 0

    /**
     * 获取教学点评列表
     */
    @Throws(JSONException::class)
    fun getEvaluationData() {
        RecordApiService.getStageEvaluation(myEvaluationListOffset,
            object : HttpCallback.SimpleHttpCallback<ItemContainer>() {
                override fun onFailure(errorCode: Int?, errorMsg: String?, t: Throwable?) {
                    super.onFailure(errorCode, errorMsg, t)
                    classEvaluationLiveData.value = null
                }

                override fun onResponse(result: ItemContainer?) {
                    super.onResponse(result)
                    // A null result sets the offset to 0, so the next call asks for the first page
                    // again.
                    myEvaluationListOffset = result?.offset ?: 0
                    classEvaluationLiveData.value = result
                }
            })
    }

    @Throws(JSONException::class)
    fun getRecordList(type: Int?) {
        RecordApiService.getRecordList(type, myHistoryScheduleListOffset,
            object : HttpCallback.SimpleHttpCallback<RecordListResult>() {
                override fun onFailure(errorCode: Int?, errorMsg: String?, t: Throwable?) {
                    super.onFailure(errorCode, errorMsg, t)
                    // Posting null on failure lets observers end a loading state. The offset stays
                    // unchanged, so a retry asks for the same page.
                    classRecordModelLiveData.value = null
                }

                override fun onResponse(result: RecordListResult?) {
                    super.onResponse(result)
                    // The history offset is separate from the schedule offset, so paging one list
                    // leaves the other list's position where it was.
                    myHistoryScheduleListOffset = result?.offset ?: 0
                    classRecordModelLiveData.value = result
                }
            })
    }

    @Throws(JSONException::class)
    fun getScheduleList(type: Int?) {
        RecordApiService.getScheduleList(type, myScheduleListOffset,
            object : HttpCallback.SimpleHttpCallback<RecordListResult>() {
                override fun onFailure(errorCode: Int?, errorMsg: String?, t: Throwable?) {
                    super.onFailure(errorCode, errorMsg, t)
                    // This writes the same LiveData as getRecordList, so observers must know which
                    // request they made.
                    classRecordModelLiveData.value = null
                }

                override fun onResponse(result: RecordListResult?) {
                    super.onResponse(result)
                    myScheduleListOffset = result?.offset ?: 0
                    classRecordModelLiveData.value = result
                }
            })
    }

    /**
     * Call this before reloading from the top. Without it, the next fetches continue from the last
     * returned offsets.
     */
    fun resetOffset() {
        myEvaluationListOffset = 0
        myHistoryScheduleListOffset = 0
        myScheduleListOffset = 0
    }

    @Throws(JSONException::class)
    fun updateCardInfo(id: Long, cardId: Int, isClick: Boolean) {
        // Only onResponse is overridden, so a failure or a null result leaves
        // updateRoomCardInfoLiveData holding its previous value.
        RecordApiService.getRecordClassCardInfo(id, cardId, isClick,
            object : HttpCallback.SimpleHttpCallback<ClassRecordModel>() {
                override fun onResponse(result: ClassRecordModel?) {
                    super.onResponse(result)
                    result?.let {
                        updateRoomCardInfoLiveData.value = result
                    }
                }
            })
    }

}

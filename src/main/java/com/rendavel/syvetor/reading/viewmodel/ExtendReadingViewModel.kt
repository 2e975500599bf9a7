/*
 * Loads an extended reading book list for the given lecture ids, picks one book as the current
 * one, and fetches that book's detail. The list callback marks the chosen item curReading, stores
 * it in curBookInfo and calls getExtendReadingDetail. The detail response is posted to
 * bookInfoItemLiveData, and the whole list is posted to bookInfoListLiveData.
 */
package com.rendavel.syvetor.reading.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.evaluation.BookInfoListResult
import com.rendavel.base.service.HttpCallback
import com.rendavel.syvetor.reading.model.BookInfoItem
import reading.ExtendReadingRepository

class ExtendReadingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set only as a side effect of a list response; it stays null until a response with items
     * arrives.
     */
    var curBookInfo: BookInfoItem? = null

    var bookInfoListLiveData = MutableLiveData<BookInfoListResult>()
    var bookInfoItemLiveData = MutableLiveData<BookInfoItem>()

    fun getExtendBookList(lectureIds: List<String>) {
        ExtendReadingRepository.getExtendReadingList(lectureIds, object : HttpCallback.SimpleHttpCallback<BookInfoListResult>() {
            override fun onResponse(result: BookInfoListResult?) {
                super.onResponse(result)
                // A null result updates neither LiveData, so observers keep the previous list.
                if (result != null) {
                    result.items?.run {
                        // first book not yet finished (studyState 1 means finished), else the first one
                        val findCurBookInfo = this.find { info ->
                            val reading = info.readCampInfo
                            reading == null || reading.studyState != 1
                        }?.apply {
                                curReading = true
                                this@ExtendReadingViewModel.curBookInfo = this
                                getExtendReadingDetail(bookId)
                            }
                        // Fallback for when every item has studyState 1. An empty list selects
                        // nothing and requests no detail.
                        if (findCurBookInfo == null && this.isNotEmpty()) {
                            this.get(0).apply {
                                this@ExtendReadingViewModel.curBookInfo = this
                                curReading = true
                                getExtendReadingDetail(bookId)
                            }
                        }
                    }
                    // Posted even when items is null or empty.
                    bookInfoListLiveData.value = result
                }
            }
        })
    }

    fun getExtendReadingDetail(bookId: Long) {
        ExtendReadingRepository.getExtendReadingDetail(bookId, object : HttpCallback.SimpleHttpCallback<BookInfoItem>() {
            override fun onResponse(result: BookInfoItem?) {
                super.onResponse(result)
                // Null responses are dropped, so the last posted detail stays in place.
                if (result != null) {
                    bookInfoItemLiveData.value = result
                }
            }
        })
    }
}

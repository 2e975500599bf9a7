/*
 * Pages through a leveled reading book list. loadData and refreshData reset offset to 0 and
 * request a difficulty index. loadMoreData reuses the stored difficulty together with the offset
 * returned by the last response. Each response updates offset and hasMore and is then posted to
 * bookLevelListLiveData.
 */
package com.rendavel.syvetor.reading.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendavel.base.service.HttpCallback
import com.rendavel.base.utils.CommonUtils
import com.rendavel.syvetor.reading.model.ReadingBooksData
import reading.ExtendReadingRepository

class ReadingListViewModel : ViewModel() {

    companion object {

        /**
         * Maps levels 1 to 7 to a letter band. Any other value, including 0 or a negative, falls
         * back to "A-B".
         */
        fun getLevelStr(level: Int): String {
            return when (level) {
                1 -> "A-B"
                2 -> "B-C"
                3 -> "C-E"
                4 -> "E-I"
                5 -> "J-N"
                6 -> "O-U"
                7 -> "V-Z"
                else -> "A-B"
            }
        }
    }
    private var offset = 0

    var bookLevelListLiveData = MutableLiveData<ReadingBooksData>()

    private var hasMore = true

    var userLevel = 1

    /** The difficulty page 1 was asked with; loadMoreData asks the next pages with it. */
    var difficulty = 1
        private set

    private fun doGetData(index: Int) {
        difficulty = index
        ExtendReadingRepository.getExtendReadingLevelList(offset, index, object : HttpCallback.SimpleHttpCallback<ReadingBooksData>() {
            override fun onResponse(result: ReadingBooksData?) {
                super.onResponse(result)
                // A null result or a null ent resets offset to 0 and hasMore to false, so the next
                // loadMoreData request starts from offset 0.
                offset = result?.ent?.offset ?: 0
                hasMore = result?.ent?.more ?: false
                bookLevelListLiveData.value = result
            }
        })
    }

    /**
     * Returns the first letter of the band that getLevelStr gives for the same level; for example,
     * 5 gives 'J' from "J-N". Levels above 7 give 'V' and levels below 2 give 'A'.
     */
    private fun getLevelIndexStr(level: Int): Char {
        val ch = when (level) {
            2 -> 'B'
            3 -> 'C'
            4 -> 'E'
            5 -> 'J'
            6 -> 'O'
            in 7..Int.MAX_VALUE -> 'V'
            else -> 'A'
        }
        return ch
    }

    fun loadData() {
        offset = 0
        // userLevel is turned into a letter, and CommonUtils.letterIndex turns that letter into
        // the difficulty index sent with the request.
        doGetData(CommonUtils.letterIndex(getLevelIndexStr(userLevel)))
    }

    fun loadMoreData() {
        // Offset is not reset here, so the request continues from the last response's offset.
        doGetData(difficulty)
    }

    fun refreshData(index: Int) {
        offset = 0
        doGetData(index)
    }
}

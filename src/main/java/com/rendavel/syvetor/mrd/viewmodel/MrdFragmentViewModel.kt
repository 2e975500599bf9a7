/*
 * Pages through a course's lecture list, adding each page's items, lecture details and media
 * resources to the data already held, and publishes every response through LiveData. A call made
 * while offset is 0 clears that data first; later calls append the next page. After each non-null
 * response, autoFindPlayingId looks for the media resource id saved in preferences among the
 * loaded items. When it finds it, it sets that lecture as current in MrdMediaPlayHelper and posts
 * EventBus events; otherwise it requests the next page while the server reports more.
 * notifyNextIndex uses the same lists and maps to switch the current lecture by position.
 */
package com.rendavel.syvetor.mrd.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.utils.TextUtils
import com.weldalor.utils.PreferenceUtils
import com.rendavel.base.service.HttpCallback
import com.rendavel.base.utils.AppConstants
import com.rendavel.syvetor.mrd.module.LectureDetail
import com.rendavel.syvetor.mrd.module.MediaResource
import com.rendavel.syvetor.mrd.module.MrdLectureResponse
import org.greenrobot.eventbus.EventBus
import mrd.MrdClickEvent
import app.mrd.player.MrdMediaPlayHelper
import app.allevik.AlleVikApi
import lecture.MrdLecture

class MrdFragmentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both are overwritten from each response, and offset is sent with the next request, so a
     * caller sets it back to 0 to reload from the start.
     */
    var hasMore = false
    var offset = 0

    /**
     * Set once the saved item has been restored, so the restore happens at most once per reload
     * from offset 0.
     */
    private var findLocalPlayingData = false
    private var courseId: Long = 0

    val mrdLectureResponseLiveData = MutableLiveData<MrdLectureResponse?>()

    /**
     * Holds the items of every page loaded so far, in order; positions in this list are the click
     * indices posted in MrdClickEvent.
     */
    private val mediaEntItem = arrayListOf<MrdLectureResponse.MediaEnt.MediaItem>()

    /**
     * Keyed by the item's lectureId converted with toString, because items carry that id as a
     * number.
     */
    private val lectures = mutableMapOf<String, LectureDetail>()

    /**
     * Keyed by mediaResourceId, the same value that is saved as the playing id.
     */
    private val mediaResources = mutableMapOf<String, MediaResource>()

    fun getMrdCourseList(courseId: Long) {
        this.courseId = courseId
        // Only a request for the first page resets the data; for example, a request at offset 20
        // appends to the 20 items already held.
        if (offset == 0) {
            mediaEntItem.clear()
            lectures.clear()
            mediaResources.clear()
            findLocalPlayingData = false
        }
        AlleVikApi.getMrdLectureList(
            offset,
            courseId,
            object : HttpCallback.SimpleHttpCallback<MrdLectureResponse>() {
                override fun onResponse(result: MrdLectureResponse?) {
                    super.onResponse(result)
                    // putAll overwrites any key already present, so a lecture or resource that
                    // appears on two pages keeps its latest value.
                    result?.let {
                        hasMore = it.ent.more
                        offset = it.ent.offset
                        mediaEntItem.addAll(it.ent.items)
                        lectures.putAll(it.ext.lectures)
                        mediaResources.putAll(it.ext.mediaResources)
                    }
                    // LiveData is set even when the result is null, so observers must handle null;
                    // setValue must run on the main thread.
                    mrdLectureResponseLiveData.value = result
                    if (result != null) {
                        // The search runs after this page has been merged, so it can match items
                        // that only just arrived.
                        autoFindPlayingId()
                    }
                }
            })
    }

    // Restores the locally saved playing item; keeps loading pages until it is found
    private fun autoFindPlayingId() {
        if (findLocalPlayingData) {
            return
        }
        val currentTaskId =
            PreferenceUtils.getString("mrd_playing_lecture_id_v1")
        // With no saved id there is nothing to restore, and the method returns before it would
        // load more pages.
        if (!TextUtils.isEmpty(currentTaskId)) {
            // Each call scans the whole list loaded so far, not just the newest page.
            for ((clickIndex, item) in mediaEntItem.withIndex()) {
                val resourceId = item.mediaResourceId
                if (resourceId == currentTaskId) {
                    val lectureId = item.lectureId.toString()
                    val lectureInfo = lectures[lectureId]
                    val mediaResourceInfo = mediaResources[resourceId]
                    // Either the lecture info or the resource info is null when its map has no
                    // entry for the key.
                    val lecture = MrdLecture(lectureInfo, mediaResourceInfo, courseId)
                    MrdMediaPlayHelper.getInstance()
                        .curLecture = lecture
                    EventBus.getDefault()
                        .post(lecture)
                    val preFragmentIndex =
                        PreferenceUtils.getInt("mrd_playing_fragment_index", 0)
                    val mrdClickEvent = MrdClickEvent()
                    mrdClickEvent.itemCount = mediaEntItem.size
                    mrdClickEvent.clickIndex = clickIndex
                    // The current and previous click and fragment indices are set to the same
                    // values, so the event marks a restored position rather than a move between
                    // items.
                    mrdClickEvent.preClickIndex = clickIndex
                    mrdClickEvent.preFragmentIndex = preFragmentIndex
                    mrdClickEvent.fragmentIndex = preFragmentIndex
                    mrdClickEvent.canPlay = false
                    EventBus.getDefault()
                        .post(mrdClickEvent)
                    // These are the values that MrdViewModel sets back to 0 when it is created.
                    AppConstants.setPreMrdClickIndex(clickIndex)
                    AppConstants.setPreMrdFragmentIndex(preFragmentIndex)
                    findLocalPlayingData = true
                    break
                }
            }
        } else {
            return
        }
        // Each non-null response calls back into this method, so pages keep loading until the item is found
        // or the server reports no more.
        if (!findLocalPlayingData && hasMore) {
            // For example, if the saved item is on the third page, this triggers two more requests
            // before it is found.
            getMrdCourseList(courseId)
        }
    }

    fun notifyNextIndex(index: Int) {
        try {
            // An index outside the list does nothing, and any Throwable raised while building or
            // posting the lecture is discarded.
            if (index >= 0 && index < mediaEntItem.size) {
                val item = mediaEntItem[index]
                val resourceId = item.mediaResourceId
                val lectureId = item.lectureId.toString()
                val lectureInfo = lectures[lectureId]
                val mediaResourceInfo = mediaResources[resourceId]
                val lecture = MrdLecture(lectureInfo, mediaResourceInfo, courseId)
                MrdMediaPlayHelper.getInstance()
                    .curLecture = lecture
                EventBus.getDefault()
                    .post(lecture)
            }
        } catch (ignore: Throwable) {
        }
    }

}

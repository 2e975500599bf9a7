/*
 * Shows media items as MrdPlayItemView rows and resolves each item's lecture and media resource
 * through two id-keyed maps filled from the response's ext section. setData replaces both the
 * items and the maps, while addData appends to them. A row click builds an MrdLecture from those
 * maps plus courseId and passes it to clickLectureItem. That method sets the player's current
 * lecture, refreshes the previously clicked row and posts events on EventBus. It then stores this
 * position and fragmentIndex in AppConstants for the next click.
 */
package com.rendavel.syvetor.mrd.adapter

import android.view.ViewGroup
import app.mrd.player.MrdMediaPlayHelper
import app.tracking.ClassAnalytics
import app.view.setSafeOnClickListener
import com.rendavel.base.base.BaseListAdapter
import com.rendavel.base.base.BaseListAdapter.ItemViewHolder
import com.rendavel.base.utils.AppConstants
import com.rendavel.syvetor.mrd.module.LectureDetail
import com.rendavel.syvetor.mrd.module.MediaResource
import com.rendavel.syvetor.mrd.module.MrdLectureResponse
import com.rendavel.syvetor.mrd.module.MrdLectureResponse.MediaEnt.MediaItem
import com.rendavel.syvetor.mrd.view.MrdPlayItemView
import lecture.MrdLecture
import mrd.MrdClickEvent
import org.greenrobot.eventbus.EventBus

class MrdPlaylistAdapter(val fragmentIndex: Int, val courseId: Long?) :
    BaseListAdapter<MrdLectureResponse.MediaEnt.MediaItem>(null) {

    /**
     * Keyed by the lecture id as a string, so bindClicks converts item.lectureId with a string
     * template before the lookup.
     */
    private val lectures = LinkedHashMap<String, LectureDetail>()
    private val mediaResources = LinkedHashMap<String, MediaResource>()

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ItemViewHolder {
        return ItemViewHolder(MrdPlayItemView(parent.context))
    }

    override fun bindClicks(holder: ItemViewHolder, position: Int, item: MediaItem) {
        holder.itemView.setSafeOnClickListener {
            // Lookups run at click time, so map entries merged later by addData are still found.
            val lectureDetail = lectures["${item.lectureId}"]
            val mediaResource = mediaResources[item.mediaResourceId]
            clickLectureItem(position, MrdLecture(lectureDetail, mediaResource, courseId))
            /**
             * 埋点
             */
            ClassAnalytics.clickMrdItem()
        }
    }

    override fun onBind(holder: ItemViewHolder, position: Int, item: MediaItem) {
        val mrdPlayItem = holder.itemView as MrdPlayItemView
        val resource = mediaResources[item.mediaResourceId]
        // The playing row shows the bare name, and other rows get a 1-based prefix, e.g. position
        // 0 gives "1.name".
        if (MrdMediaPlayHelper.getInstance().isPlaying(item.mediaResourceId)) {
            mrdPlayItem.setLectureName("${resource?.name}")
            mrdPlayItem.setIsPlaying(true)
        } else {
            mrdPlayItem.setLectureName("${position + 1}.${resource?.name}")
            mrdPlayItem.setIsPlaying(false)
        }
    }

    /**
     * 设置列表数据
     */
    fun setData(response: MrdLectureResponse) {
        // Cleared before loading so entries from earlier responses do not survive a full reload.
        lectures.clear()
        mediaResources.clear()
        setItems(response.ent.items)
        // Duplicate keys from a newer response overwrite older entries.
        lectures.putAll(response.ext.lectures)
        mediaResources.putAll(response.ext.mediaResources)
    }

    /**
     * 添加列表数据
     */
    fun addData(response: MrdLectureResponse) {
        addAll(response.ent.items)
        lectures.putAll(response.ext.lectures)
        mediaResources.putAll(response.ext.mediaResources)
    }

    /**
     * 点击列表项，切换当前课程
     */
    fun clickLectureItem(position: Int, itemData: MrdLecture) {
        MrdMediaPlayHelper.getInstance().curLecture = itemData
        // 取消上个播放状态
        if (AppConstants.getPreMrdClickIndex() in 0 until itemCount) {
            notifyItemChanged(AppConstants.getPreMrdClickIndex())
        }
        // 刷新当前状态
        EventBus.getDefault().post(MrdClickEvent().apply {
            fragmentIndex = this@MrdPlaylistAdapter.fragmentIndex
            this.preFragmentIndex = AppConstants.getPreMrdFragmentIndex()
            itemCount = this@MrdPlaylistAdapter.itemCount
            preClickIndex = AppConstants.getPreMrdClickIndex()
            clickIndex = position
        })
        EventBus.getDefault().post(itemData)
        notifyItemChanged(position)
        // Saved after posting so the event still carries the earlier click as preClickIndex.
        AppConstants.setPreMrdClickIndex(position)
        AppConstants.setPreMrdFragmentIndex(fragmentIndex)
    }

    fun notifyPlayingStatus(position: Int) {
        if (position in 0 until itemCount) notifyItemChanged(position)
    }
}

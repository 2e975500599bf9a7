/*
 * Declares an ARouter provider for live casts. It creates a cast from room JSON plus a member map
 * keyed by Long, checks hosting, and queries nearby and recommended casts. It also loads playback
 * lists into a recycler or grid view and handles chat messages and schedules. Queries return a
 * nullable BaseListQuery or LiveCastPlayback, and results also come back through callbacks.
 */
package com.obvalia.talk.baseservice.service

import android.content.Context
import android.widget.AbsListView
import cn.cydevex.ui.widget.queryview.QueryGridView2
import cn.weldalor.im.chat.ChatMessage
import com.alibaba.android.arouter.facade.template.IProvider
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.query.BaseListQuery
import callback.ResultCallback
import org.json.JSONObject
import livecast.LiveCast
import livecast.LiveCastPlayback
import widget.refresh.HeaderFooterRecyclerView

interface LiveCastService : IProvider {
    fun createLiveCast(roomData: JSONObject, users: Map<Long, MemberInfo>): LiveCast

    fun isHostingLiveCast(): Boolean

    fun getNearLiveCast(
        uId: Long,
        limit: Int,
        latestLiveCast: ResultCallback?
    ): BaseListQuery<*>?

    fun getRecommendLiveCast(
        context: Context?,
        absList: AbsListView?,
        ownerId: Long,
        limit: Int,
        result: ResultCallback?
    ): BaseListQuery<*>?

    fun getLiveCastPlayBack(
        context: Context?,
        absList: HeaderFooterRecyclerView?,
        suffix: String?,
        event: String?,
        tag: String?
    ): LiveCastPlayback?


    fun getLiveCastPlayBack(
        context: Context?,
        queryGridView: QueryGridView2?,
        suffix: String?,
        event: String?,
        tag: String?,
        result: ResultCallback?
    ): LiveCastPlayback?

    fun handleChatMessage(chatMessage: ChatMessage)

    /**
     * Takes untyped room data and may return null.
     */
    fun handleLiveCastSchedule(roomData: Any): LiveCast?
}

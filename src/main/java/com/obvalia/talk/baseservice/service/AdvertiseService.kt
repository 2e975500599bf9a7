/*
 * Declares the advertising contract as an ARouter provider, so callers reach an implementation
 * without depending on its module. Poster queries report through success and error callbacks
 * instead of return values, and take an optional query builder that defaults to null. The first
 * two queries take a list of type codes and differ only in the error callback type, while
 * getJinGangPosters takes a single type.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.obvalia.talk.baseservice.query.QueryRoutineSession
import callback.ResultCallback
import callback.ResultCallback2
import callback.VoidCallback

interface AdvertiseService : IProvider {
    fun getAdvertisePosters(
        types: ArrayList<Int>,
        success: ResultCallback2<Any?, Any?>?,
        error: ResultCallback?,
        builder: QueryRoutineSession.QueryRoutineCompanion.Builder? = null
    )

    fun getCommonAdvertisePosters(
        types: ArrayList<Int>,
        success: ResultCallback2<Any?, Any?>?,
        error: ResultCallback2<Any?, Any?>?,
        builder: QueryRoutineSession.QueryRoutineCompanion.Builder? = null
    )

    fun getJinGangPosters(
        types: Int,
        success: ResultCallback?,
        error: ResultCallback?,
        builder: QueryRoutineSession.QueryRoutineCompanion.Builder? = null
    )

    /**
     * interval defaults to true and goNext to null, so callers may pass only the ad type.
     */
    fun showPopUpAdvertise(
        adtype: Int,
        interval: Boolean = true,
        goNext: VoidCallback? = null
    )

    fun checkPosterNotice(success: ResultCallback?, error: ResultCallback?)

    fun isShowTrialPop(
        action: String,
        callback: ResultCallback?
    )

    fun showFloatingAdvertise(attach: Any, type: Int, viewConfig: FloatingViewConfig)

    fun showCommonAdDialog(
        activity: Activity,
        cartoonJsonUrl: String,
        route: String,
        width: Int,
        height: Int
    )
}

package com.rendavel.onlineclass.dialog

import android.app.Activity
import com.app.log.JsonMap
import com.obvalia.talk.baseui.dialog.NormalDialog
import app.router.PageRouter

/**
 * Builds a non-cancelable dialog from param: "title", "content" and a "btns" array whose entries
 * carry "title" and "route".
 */
class JsonDialog(activity: Activity, param: JsonMap, isKidsAbsentResult: () -> Unit){
    private var builder: NormalDialog.Builder? = null
    init {
        builder = NormalDialog.Builder(activity)
            .hideX()
            .setTitle((param.get("title") ?: "") as String)
            .setContent((param.get("content") ?: "") as String)
            .setCancelAble(false)
            .setCancelAbleOutside(false)
        // With no "btns" array, an empty one, or more than two entries, no button text or listener
        // is set here.
        val array = param.json().optJSONArray("btns")
        if (null!=array&&array.length()>0){
            if (array.length()==1){
                val obj = array.optJSONObject(0)
                builder?.hideCancelButton()?.setNormalContent(obj.optString("title"))?.setNormalListener {
                    PageRouter.openUrl(activity, obj.optString("route") ?: "")
                    // isKidsAbsentResult runs only when isKidsAbsent is true, after the route
                    // opens and before the dismiss.
                    if (param.getBool("isKidsAbsent"))isKidsAbsentResult.invoke()
                    it.dismiss(true)
                }
            }else if (array.length()==2){
                val obj0 = array.optJSONObject(0)
                val obj1 = array.optJSONObject(1)
                builder?.setCancelContent(obj0.optString("title"))?.setCancelListener {
                    PageRouter.openUrl(activity, obj0.optString("route") ?: "")
                    if (param.getBool("isKidsAbsent"))isKidsAbsentResult.invoke()
                    it.dismiss(true)
                }?.setNormalContent(obj1.optString("title"))?.setNormalListener {
                    PageRouter.openUrl(activity, obj1.optString("route") ?: "")
                    if (param.getBool("isKidsAbsent"))isKidsAbsentResult.invoke()
                    it.dismiss(true)
                }
            }
        }
    }

    fun show(){
        builder?.build()
    }
}

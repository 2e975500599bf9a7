/*
 * Builds a NormalDialog that cannot be cancelled, from a JsonMap that supplies the title, the
 * content and up to two buttons in its "btns" JSON array. Each button opens its own route and
 * calls isKidsAbsentResult when the map's isKidsAbsent flag is set, then dismisses the dialog.
 */
package com.rendavel.onlineclass.dialog

import android.app.Activity
import com.app.log.JsonMap
import com.obvalia.talk.baseui.dialog.NormalDialog
import app.router.PageRouter

class JsonDialog(activity: Activity, param: JsonMap, isKidsAbsentResult: () -> Unit){
    private var builder: NormalDialog.Builder? = null
    init {
        builder = NormalDialog.Builder(activity)
            .hideX()
            .setTitle((param.get("title") ?: "") as String)
            .setContent((param.get("content") ?: "") as String)
            .setCancelAble(false)
            .setCancelAbleOutside(false)
        // Buttons are configured only for one or two entries; a missing or empty array, or one
        // with more entries, adds no button settings.
        val array = param.json().optJSONArray("btns")
        if (null!=array&&array.length()>0){
            if (array.length()==1){
                val button = array.optJSONObject(0)
                // With a single entry the cancel button is hidden and the entry drives the normal
                // button.
                builder?.hideCancelButton()?.setNormalContent(button.optString("title"))?.setNormalListener {
                    PageRouter.openUrl(activity, button.optString("route") ?: "")
                    if (param.getBool("isKidsAbsent"))isKidsAbsentResult.invoke()
                    it.dismiss(true)
                }
            }else if (array.length()==2){
                // With two entries, the first becomes the cancel button and the second the normal
                // button.
                val cancelButton = array.optJSONObject(0)
                val normalButton = array.optJSONObject(1)
                builder?.setCancelContent(cancelButton.optString("title"))?.setCancelListener {
                    PageRouter.openUrl(activity, cancelButton.optString("route") ?: "")
                    if (param.getBool("isKidsAbsent"))isKidsAbsentResult.invoke()
                    it.dismiss(true)
                }?.setNormalContent(normalButton.optString("title"))?.setNormalListener {
                    PageRouter.openUrl(activity, normalButton.optString("route") ?: "")
                    if (param.getBool("isKidsAbsent"))isKidsAbsentResult.invoke()
                    it.dismiss(true)
                }
            }
        }
    }

    /**
     * Nothing is built until show is called, and each call runs build on the same configured
     * builder.
     */
    fun show(){
        builder?.build()
    }
}

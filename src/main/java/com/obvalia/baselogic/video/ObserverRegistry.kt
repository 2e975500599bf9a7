/*
 * Keeps one ActionObserver per tag: observe replaces any earlier one, and notify passes the pause
 * and drag arrays once, then removes it, so repeat notifies do nothing.
 */
package com.obvalia.baselogic.video

import org.json.JSONArray

object ObserverRegistry {
    private val observerMap = hashMapOf<String, ActionObserver>()

    fun observe(tag:String, observer: ActionObserver) {
        observerMap[tag] = observer
    }

    fun notify(tag:String,
               pauseAction: JSONArray,
               dragAction: JSONArray) {
        val observer = observerMap.get(tag)
        if (observer != null) {
            observer.observe(pauseAction, dragAction)
            observerMap.remove(tag)
        }
    }
}

package com.obvalia.glide.target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Targets of loads that have no view ([glideRequest] starts them): each is held until its load ends. */
object ImageTargetPool {

    private val targets = mutableSetOf<CustomTarget<Bitmap>>()

    fun obtain(glideRequest: RequestManager, width: Int, height: Int): CustomTarget<Bitmap> {
        val target = object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = release(this)

            override fun onLoadFailed(errorDrawable: Drawable?) = release(this)

            override fun onLoadCleared(placeholder: Drawable?) {
                synchronized(targets) { targets.remove(this) }
            }

            private fun release(target: CustomTarget<Bitmap>) {
                synchronized(targets) { targets.remove(target) }
            }
        }
        synchronized(targets) { targets.add(target) }
        return target
    }
}

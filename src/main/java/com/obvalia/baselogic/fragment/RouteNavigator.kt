package com.obvalia.baselogic.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * Opens a routed page from a fragment, so that the result comes back to the fragment's
 * onActivityResult.
 */
class RouteNavigator private constructor(private val fragment: Fragment, path: String) {
    private val postcard = ARouter.getInstance().build(path)

    fun withSerializable(key: String, value: Serializable?) = apply { postcard.withSerializable(key, value) }

    fun withLong(key: String, value: Long) = apply { postcard.withLong(key, value) }

    fun withInt(key: String, value: Int) = apply { postcard.withInt(key, value) }

    fun navigation(requestCode: Int) {
        val context = fragment.context ?: return
        LogisticsCenter.completion(postcard)
        fragment.startActivityForResult(Intent(context, postcard.destination).putExtras(postcard.extras), requestCode)
    }

    companion object {
        fun build(fragment: Fragment, path: String) = RouteNavigator(fragment, path)
    }
}

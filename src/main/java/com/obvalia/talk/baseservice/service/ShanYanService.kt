/*
 * Declares an ARouter provider around a phone-info and authorization flow. Its init(context, id)
 * is separate from IProvider's init, start holds the activity only through a WeakReference, and
 * the pre-fetch state is reported as an Int.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import java.lang.ref.WeakReference

interface ShanYanService: IProvider {
    fun init(context: Context, id: String)

    fun getPhoneInfo(phoneInfoListener: ServiceMarker?)

    fun getPreGetPhoneInfoState(): Int

    fun OneKeyLoginTask(appId: String, accessToken: String)

    fun controlOrientation(activity: Activity?)

    fun start(
        activity: WeakReference<Activity?>,
        listener: AuthListener
    )

    fun finishAuthActivity()

    fun readingLogin(lifecycleOwner: LifecycleOwner, authCode: String)
}

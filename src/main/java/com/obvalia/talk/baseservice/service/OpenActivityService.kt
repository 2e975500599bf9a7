/*
 * Declares an ARouter provider that handles an Intent delivered to the main activity.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

interface OpenActivityService: IProvider {
    fun handleIntent(mainActivity: Activity, intent: Intent)
}

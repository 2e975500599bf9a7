/*
 * Builds intents that target the class named by LoginRouter.mainActivity, carrying the requested
 * ActivityType as an int extra named ActivityType and, when given, a Bundle extra.
 * getPendingIntent reuses getIntent, limits the intent to this app's package, and wraps it for a
 * later launch.
 */
package com.obvalia.baselogic.utils

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.base.LoginRouter
import com.obvalia.baselogic.constants.ActivityType

object ActivityIntentHelper {
    fun getIntent(activityType: ActivityType, bundle: Bundle?): Intent {
        var intent: Intent? = null
        try {
            intent = Intent(BaseController.instance(), Class.forName(LoginRouter.mainActivity))
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("ActivityType", activityType.toInt())
        if (bundle != null) {
            intent.putExtra("Bundle", bundle)
        }
        return intent
    }

    fun getPendingIntent(requestCode: Int, activityType: ActivityType, bundle: Bundle?): PendingIntent {
        val intent = getIntent(activityType, bundle)
        intent.setPackage(BaseController.instance().packageName)
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        // Android 12 (S) and later require a mutability flag, so FLAG_IMMUTABLE is added there;
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take this
        // intent's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = flag or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getActivity(
            BaseController.instance(),
            requestCode,
            intent,
            flag
        )
    }
}

/*
 * Sends the user to a companion app: opens it when already installed, otherwise opens its
 * app-market detail page.
 */
package app.support

import android.content.Context
import com.velraria.utils.DeviceUtils
import com.obvalia.baselogic.base.BaseController

object AppDownloader {
    /**
     * The installed check decides between launching the app and showing its store listing for the
     * same package name.
     */
    fun downloadPackage(context: Context, packageName: String) {
        if (DeviceUtils.checkInstalled(context, packageName)) {
            DeviceUtils.openApp(context, packageName)
        } else {
            DeviceUtils.openAppMarketDetail(context, packageName)
        }
    }

    fun downloadRendaVelJunior(context: Context) {
        // The Google Play channel build targets a different package id than other channels.
        if (BaseController.isGooglePlayChannel()) {
            downloadPackage(context, "cn.obvalia.talk_junior.second")
        } else {
            downloadPackage(context, "cn.obvalia.talk_junior")
        }
    }

    fun downloadRendaVelParent(context: Context) {
        downloadPackage(context, "cn.obvalia.talk_parent")
    }

    fun downloadRendaVelReading(context: Context) {
        // Same channel switch as above, with its own pair of package ids.
        if (BaseController.isGooglePlayChannel()) {
            downloadPackage(context, "com.alvevel.reading.bb")
        } else {
            downloadPackage(context, "com.alvevel.reading")
        }
    }

    fun downloadRendaVelStudent(context: Context) {
        downloadPackage(context, "cn.obvalia.talk_customer")
    }

    fun downloadPhonics(context: Context) {
        downloadPackage(context, "com.alvevel.phonics")
    }
}

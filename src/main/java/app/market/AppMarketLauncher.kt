/*
 * Opens the running app's own store listing, trying a route chosen by device manufacturer and then
 * falling back step by step when a launch throws. startMarket picks the first route by substring
 * checks on Build.MANUFACTURER. The chains are toHuaWeiMarketDetails → toHonour →
 * toMarketBySearch, startTargetMarket → toMarketBySearch, and toMarketNormal →
 * toMarketNormalFallback → toMarketBySearch. toMarketBySearch ends in openInBrowser, which shows a
 * toast if even that fails. Nothing is stored between calls, and every intent carries
 * FLAG_ACTIVITY_NEW_TASK so the Context passed in need not be an Activity.
 */
package app.market

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.velraria.utils.AppUtils
import com.rendavel.syvetor.SyveTorStrings

internal object AppMarketLauncher {
    private const val SCHEMA_URL = "market://details?id="
    private const val HONOR_MARKET_URL = "honormarket://details?id="
    /**
     * Keys are upper-case manufacturer names compared by exact match in toMarketNormal, not by
     * substring, so "Xiaomi" becomes "XIAOMI" and hits, but a longer manufacturer string misses.
     * Values are store packages the intent gets pinned to, and several keys share one value.
     */
    private val BRAND_MAP = mapOf(
        "HUAWEI" to "com.huawei.appmarket",
        "HONOR" to "com.huawei.appmarket",
        "OPPO" to "com.oppo.market",
        "VIVO" to "com.bbk.appstore",
        "XIAOMI" to "com.xiaomi.market",
        "LENOVO" to "com.lenovo.leos.appstore",
        "360" to "com.qihoo.appstore",
        "MEIZU" to "com.meizu.mstore",
        "XIAOLAJIAO" to "com.zhuoyi.market",
        "ZTE" to "zte.com.market",
        "NUBIA" to "com.nubia.neostore",
        "ONEPLUS" to "com.oppo.market",
        "MEITU" to "com.android.mobile.appstore",
        "SONY" to "com.android.vending",
        "GOOGLE" to "com.android.vending",
    )

    /**
     * Presence is tested by asking PackageManager for the package info. NameNotFoundException
     * means not installed, and an empty name returns false without a lookup.
     */
    private fun isInstalled(packageName: String, context: Context): Boolean {
        if (packageName.isEmpty()) {
            return false
        }

        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Last step of every chain: a fixed web page URL with this app's package name appended. It
     * returns true once an activity starts, or false after showing a short toast.
     */
    private fun openInBrowser(context: Context): Boolean {
        val url = ("http://a.app.qq.com/o/simple.jsp?fromcase=70051&g_f=1182517&pkgname="
                + context.packageName + "&scenevia=XQYFX")
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            Toast.makeText(
                context,
                "无法打开应用市场或浏览器，请前往应用商店或应用宝进行更新",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        return true
    }

    /**
     * The store package is applied only when non-null, so a null package lets any market handler
     * answer. A failed launch goes straight to the store search, skipping the generic details
     * link.
     */
    private fun startTargetMarket(context: Context, url: String?, packageName: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (packageName != null) {
                intent.setPackage(packageName)
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            toMarketBySearch(context)
        }
    }

    /**
     * Reached only from toHuaWeiMarketDetails. It uses a different URI scheme and store package,
     * and if that store is absent it falls to search.
     */
    private fun toHonour(context: Context) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(HONOR_MARKET_URL + context.packageName)
            )
            intent.setPackage("com.hihonor.appmarket")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            toMarketBySearch(context)
        }
    }

    private fun toHuaWeiMarketDetails(context: Context) {
        try {
            // This store is opened through a custom action with the package name passed as the
            // APP_PACKAGENAME extra, not through a URI. Failure moves on to toHonour.
            val intent = Intent("com.huawei.appmarket.intent.action.AppDetail")
            intent.setPackage("com.huawei.appmarket")
            intent.putExtra("APP_PACKAGENAME", context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            toHonour(context)
        }
    }

    /**
     * Searches the market by the app's display name from resources instead of by package id. Its
     * return value is true if the market opened, otherwise whatever openInBrowser reports.
     */
    private fun toMarketBySearch(context: Context): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val appName = context.getString(SyveTorStrings.app_name)
            intent.setData(Uri.parse("market://search?q=${appName}"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            return openInBrowser(context)
        }

        return true
    }

    private fun toMarketNormal(context: Context) {
        val uri: Uri = Uri.parse(SCHEMA_URL + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Upper-casing makes the lookup match BRAND_MAP keys. For example, "Google" gives "GOOGLE"
        // and a pinned store, while an unknown maker gets no package and any market handler is
        // used.
        val manufacturer = Build.MANUFACTURER.uppercase()
        val packageName = BRAND_MAP[manufacturer]
        if (packageName != null) {
            intent.setPackage(packageName)
        }

        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // If the pinned store is missing, the launch is retried with the same link but no
            // package restriction.
            toMarketNormalFallback(context)
        }
    }

    private fun toMarketNormalFallback(context: Context) {
        val uri = Uri.parse(SCHEMA_URL + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            toMarketBySearch(context)
        }
    }

    /**
     * Entry point. Branches are checked in order and the first substring hit wins, so a
     * manufacturer string containing two listed names takes the earlier branch.
     */
    fun startMarket(context: Context) {
        val packageName = context.packageName
        val brand = Build.MANUFACTURER.lowercase()
        if (brand.contains("huawei") || brand.contains("honor") || brand.contains("honour")) {
            toHuaWeiMarketDetails(context)
        } else if (brand.contains("xiaomi") || brand.contains("redmi")) {
            val target = "market://details?id=" + packageName
            startTargetMarket(context, target, "com.xiaomi.market")
        } else if (brand.contains("oppo") || brand.contains("oneplus") || brand.contains("realme")) {
            var packageNameTarget = "com.oppo.market"
            // On API 29 (Q) and above, this branch targets a different store package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                packageNameTarget = "com.heytap.market"
            }
            // The details link for this branch carries extra query parameters, including the app's
            // version code.
            val versionCode = AppUtils.getAppVersionCode(context)
            val target = ("market://details?id=" + packageName + "&caller=com.oppo.cdo.demo&v_code=" + versionCode
                    + "&atd=true")
            startTargetMarket(context, target, packageNameTarget)
        } else if (brand.contains("vivo")) {
            val target = "market://details?id=$packageName&th_name=need_comment"
            startTargetMarket(context, target, "com.bbk.appstore")
        } else {
            toMarketNormal(context)
        }
    }
}

package app.config

import android.content.pm.PackageManager
import android.os.Bundle
import com.obvalia.baselogic.base.BaseController

/**
 * Build-time switches and paths, read from the application's meta-data in the manifest. A key
 * that is absent gives the default.
 */
object ConfigStore {

    private val metaData: Bundle by lazy {
        val app = BaseController.instance()
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()
    }

    @JvmOverloads
    fun getBoolean(key: String, def: Boolean = false): Boolean = metaData.getBoolean(key, def)

    @JvmOverloads
    fun getString(key: String, def: String = ""): String = metaData.getString(key) ?: def
}

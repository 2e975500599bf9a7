package screen

import com.velraria.utils.AppContextHolder
import com.velraria.utils.DeviceUtils

object ScreenUtils {
    /** The status bar height in dp, e.g. 24 for a 72 px bar at density 3. */
    @JvmStatic
    fun getStatusBarHeightDP(): Float {
        val context = AppContextHolder.getContext()
        return DeviceUtils.pxToDp(DeviceUtils.getStatusBarHeight(context).toFloat(), context)
    }
}

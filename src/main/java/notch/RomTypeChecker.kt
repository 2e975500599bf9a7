package notch

import com.velraria.utils.RomUtils

/**
 * Which vendor ROM the device runs, as RomUtils reads it from the system properties.
 */
object RomTypeChecker {
    @JvmStatic
    fun isHuawei(): Boolean = RomUtils.isEmui()

    @JvmStatic
    fun isXiaomi(): Boolean = RomUtils.isMiui()

    @JvmStatic
    fun isVivo(): Boolean = RomUtils.isVivo()

    @JvmStatic
    fun isOppo(): Boolean = RomUtils.isOppo()
}

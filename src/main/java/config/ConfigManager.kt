package config

import com.obvalia.baselogic.base.BaseController
import com.velraria.utils.DeviceUtils

/**
 * Device-dependent layout choices: pads (7.5 inch screens and larger) use the pad layouts and log
 * in landscape.
 */
class ConfigManager private constructor() {

    val usePad: Boolean by lazy { DeviceUtils.isOver7d5InchDevice(BaseController.instance()) }

    val loginOrientationLandscape: Boolean
        get() = usePad

    companion object {
        @JvmField
        val instance = ConfigManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

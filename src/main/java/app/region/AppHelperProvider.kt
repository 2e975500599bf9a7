/*
 * Returns the app helper that AppStatus supplies.
 */
package app.region

import com.velraria.utils.AppStatus
import com.obvalia.utils.helper.AppHelper

object AppHelperProvider {
    fun getAppHelper(): AppHelper {
        return AppStatus.getAppHelper()
    }
}

/*
 * Landscape base activity: forces landscape and turns off the base class's requested-orientation
 * setting. After the default handling, it passes each permission result to both permission
 * utilities.
 */
package com.rendavel.base.base

import com.obvalia.baselogic.utils.permission.PermissionManager
import com.obvalia.utils.permission.PermissionHelper

abstract class BaseLandActivity : BaseAppActivity() {

    override fun isForceLandscape(): Boolean {
        return true
    }

    override fun isSetReqOrientation(): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both helpers get the same arrays, so either one can complete a request it started.
        PermissionHelper.instance().permissionRequestResult(permissions, grantResults)
        PermissionManager.permissionRequestResult(permissions, grantResults)
    }
}

/*
 * Shows a PermissionDialog for the given activity, type and permission items, and returns a
 * callback that closes it. The class is registered under a route path so it can be looked up as a
 * PermissionTipService, and init needs no setup.
 */
package app.permission.ui2

import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableArrayList
import callback.ResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import callback.VoidCallback
import com.obvalia.baselogic.service.PermissionTipService
import com.obvalia.baselogic.utils.permission.PermissionItem
import com.obvalia.permission.PermissionDialog

@Route(path = "/permission/tip/diloag")
class PermissionTipServiceImpl : PermissionTipService {
    override fun init(context: Context) {
    }

    override fun showDialog(
        activity: Activity,
        type: Int,
        infos: ObservableArrayList<PermissionItem>,
        callback: ResultCallback
    ): VoidCallback {
        val permissionDialog = PermissionDialog(activity, type, infos, callback)
        permissionDialog.show()
        // The returned callback keeps a reference to this dialog, so the caller can close it
        // later; it passes false to dismiss.
        return VoidCallback { permissionDialog.dismiss(false) }
    }
}

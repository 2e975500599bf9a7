/*
 * Declares an ARouter provider that shows a permission-explanation dialog for an activity, from a
 * status code, permission items and a result callback.
 */
package com.obvalia.baselogic.service

import android.app.Activity
import androidx.databinding.ObservableArrayList
import com.alibaba.android.arouter.facade.template.IProvider
import com.obvalia.baselogic.utils.permission.PermissionItem
import callback.ResultCallback
import callback.VoidCallback

interface PermissionTipService : IProvider {
    fun showDialog(
        activity: Activity,
        permission_status: Int,
        infos: ObservableArrayList<PermissionItem>,
        callback: ResultCallback
    ): VoidCallback
}

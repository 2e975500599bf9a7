/*
 * Tells the user which permissions are needed and offers to open the system settings. The
 * constructor registers view holders that fill the tip text and the permission list from infos,
 * and that wire the cancel, back and confirm views. Each of those views ends the popup and reports
 * through callback, and only cancel reports false. An entry in infos named "title" is not a
 * permission row; it supplies the tip text. A permissionStatus of -1 hides both buttons, which
 * leaves the back image as the only wired way out.
 */
package com.obvalia.permission

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.permission.ui.PermissionListAdapter
import app.popup2.BasePopup
import com.velraria.utils.DeviceUtils
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.utils.permission.PermissionItem
import com.obvalia.talk.baseui.widgets.NoShadowButton
import callback.ResultCallback

class PermissionDialog(val mContext: Activity,
                       private val permissionStatus: Int,
                       val infos: ObservableArrayList<PermissionItem>,
                       val callback: ResultCallback)
    : BasePopup(mContext, R.layout.dialog_permission_tip) {
    /**
     * Backing list for the adapter; it is refilled in place when the list view is bound rather
     * than replaced.
     */
    private var lists : ObservableArrayList<PermissionItem> =
        ObservableArrayList()
    private val TITLE = "title"

    /**
     * Fallback tip text, chosen by whether BaseController reports junior mode.
     */
    private fun getDefaultTip(): String {
        return mContext.resources.getString(if (BaseController.isJunior()) {
            R.string.parent_permission_tip_junior
        } else {
            R.string.parent_permission_tip_teacher
        })
    }

    init {
        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(R.id.tvTip){
            override fun onGetView(popup: BasePopup?, view: TextView) {
                // Uses the first entry named title; if there is none, or its tip is null, falls
                // back to getDefaultTip.
                view.text = infos.find { it.name == TITLE }?.tip?:getDefaultTip()
            }
        })
        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<RecyclerView>(R.id.rvPermissionInfo){
            override fun onGetView(popup: BasePopup?, view: RecyclerView) {
                // Portrait lays the rows out vertically; any other orientation lays them out
                // horizontally.
                if (mContext.resources.configuration.orientation == ORIENTATION_PORTRAIT){
                    view.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                }else {
                    view.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                }

                view.adapter = PermissionListAdapter(mContext, lists)
                // Drops every title-named entry, duplicates included. For example, infos [title,
                // camera, storage] shows only the camera and storage rows.
                lists.clear()
                lists.addAll(infos.filter { it.name != TITLE })
            }
        })

        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<NoShadowButton>(R.id.btnCancel){
            override fun onGetView(popup: BasePopup?, view: NoShadowButton) {
                // -1 hides this button, and the confirm button below uses the same check.
                view.visibility = if (permissionStatus == -1)
                    View.GONE else View.VISIBLE
                view.setOnClickListener {
                    popup?.dismiss(true)
                    callback.invoke(false)
                }
            }
        })

        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<ImageView>(R.id.img_back){
            override fun onGetView(popup: BasePopup?, view: ImageView) {
                view.setOnClickListener {
                    popup?.dismiss(true)
                    // Back reports true to callback, unlike cancel.
                    callback.invoke(true)
                }
            }
        })

        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<NoShadowButton>(R.id.btnConfirm){
            override fun onGetView(popup: BasePopup?, view: NoShadowButton) {
                view.visibility = if (permissionStatus == -1)
                    View.GONE else View.VISIBLE
                view.text = mContext.resources.getString(R.string.to_set)
                view.setOnClickListener {
                    // Settings opens before the popup closes; this is the only path that dismisses
                    // with false.
                    jump()
                    popup?.dismiss(false)
                    callback.invoke(true)
                }
            }
        })
        setCancelAble(true)
    }

    private fun jump() {
        try {
            DeviceUtils.startPermissionSettings(mContext)
        } catch (e: Exception) {
            val intent = Intent()
                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package",mContext.packageName,null))
            mContext.startActivity(intent)
        }
    }
}

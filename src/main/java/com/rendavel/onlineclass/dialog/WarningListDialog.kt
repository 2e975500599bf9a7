/*
 * Shows a popup that lists warning entries from the JsonMap's contents array in a RecyclerView,
 * with one button below the list. Both holders are registered at construction and read param when
 * the popup binds. The button runs normalResult and then dismisses the popup, and the popup can be
 * cancelled.
 */
package com.rendavel.onlineclass.dialog

import android.app.Activity
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.popup2.BasePopup
import cn.obvalia.talk.module.classroom.classroom.LayoutIds
import cn.obvalia.talk.module.classroom.classroom.ViewIds
import classroom.tips.WarningItemAdapter
import com.app.log.JsonMap
import org.json.JSONObject

/**
 * item 警告列表布局
 * id rvWarning
 * 按钮           tvButton
 */
class WarningListDialog(activity: Activity, param: JsonMap?, normalResult: () -> Unit):
    BasePopup(activity, LayoutIds.online_class_dialog_warning_list) {

    init {
        addViewHolder(WarningListHolder(param, activity, ViewIds.rvWarning))
        addViewHolder(WarningButtonHolder(param, normalResult, this, ViewIds.tvButton))
        setCancelAble(true)
    }

    class WarningListHolder(private val param: JsonMap?, private val activity: Activity, id: Int) : ViewHolders.ViewHolder<RecyclerView>(id) {
        override fun onGetView(c: BasePopup?, view: RecyclerView) {
            // Each contents element must be a JSONObject, since getJSONObject throws otherwise; a
            // missing array leaves the list empty.
            val array = param?.json()?.optJSONArray("contents")
            val list = ObservableArrayList<JSONObject>().apply {
                if (array != null) {
                    val length = array.length()
                    for (i in 0 until length) {
                        add(array.getJSONObject(i))
                    }
                }
            }
            // A new adapter and layout manager are set each time this holder binds.
            view.adapter = WarningItemAdapter(activity, list)
            view.layoutManager = LinearLayoutManager(activity)
        }
    }

    class WarningButtonHolder(
        private val param: JsonMap?,
        private val normalResult: () -> Unit,
        private val dialog: WarningListDialog,
        id: Int) : ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(c: BasePopup?, view: TextView) {
            // The button text comes from the btn key.
            view.text = param?.getString("btn")
            view.setOnClickListener {
                // The callback runs before dismiss is called.
                normalResult.invoke()
                dialog.dismiss()
            }
        }
    }
}

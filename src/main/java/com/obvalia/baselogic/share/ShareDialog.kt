/*
 * Shows a share popup pinned to the bottom of the screen, built on BasePopup. The static entry
 * point inflates the dialog layout and attaches three view holders: one fills the list of share
 * items, one sizes and wires the cancel button, and one makes the root close the popup on a tap. A
 * tapped item only forwards its tag to the caller's EditItemListener.
 */
package com.obvalia.baselogic.share

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvalia.talk.baselogic.LayoutIds
import com.obvalia.talk.baselogic.ViewIds
import com.obvalia.talk.baseui.databinding.OnItemClickListener
import com.velraria.utils.DeviceUtils
import app.popup2.BasePopup

class ShareDialog {
    /**
     * Receives the tag of the tapped ShareItem as id.
     */
    interface EditItemListener {
        fun onEditItemSelected(id: Int)
    }

    private class ShareDialogBuilder(activity: Activity, @LayoutRes layoutId: Int) : BasePopup(activity, layoutId)

    companion object {
        /**
         * Each call builds and shows a new popup. The list is handed to the adapter as is. A null
         * editItemListener makes item taps do nothing.
         */
        fun showDilaog(activity: Activity, list: ObservableArrayList<ViewModuleShare.ShareItem?>, editItemListener: EditItemListener?) {
            ShareDialogBuilder(activity, LayoutIds.dialog_share)
                    .addViewHolder(ShareListCallback(activity, list, editItemListener, ViewIds.rvShare))
                    .addViewHolder(CancelButtonCallback(activity, ViewIds.tvCancel))
                    .addViewHolder(DismissClickCallback(ViewIds.alertDlgRoot))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelAble(true)
                    .setCancelableOutSide(true)
                    .show()
        }
    }

    private class ShareListCallback constructor(private val activity: Activity, private val list: ObservableArrayList<ViewModuleShare.ShareItem?>, private val editItemListener: EditItemListener?, @IdRes viewId: Int) : BasePopup.ViewHolders.ViewHolder<RecyclerView>(viewId) {
        override fun onGetView(popup: BasePopup?, view: RecyclerView) {
            val rv: RecyclerView = view
            // Large-device portrait gives a 5-column grid, and large-device landscape a single
            // horizontal row. Any other device gets a 4-column grid. The horizontal row matches
            // the adapter's landscape item width.
            rv.setLayoutManager(if (DeviceUtils.isOver7d5InchDevice(activity)) if (DeviceUtils.isPortrait(activity)) GridLayoutManager(activity, 5) else LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) else GridLayoutManager(activity, 4))
            val shareItemAdapter = ShareItemAdapter(activity, list)
            // The cast bridges the listener's non-null item type to the adapter's nullable one.
            // The adapter casts each item to non-null before calling it.
            shareItemAdapter.itemPresenter = ShareItemClickListener(editItemListener) as OnItemClickListener<ViewModuleShare.ShareItem?>
            rv.setAdapter(shareItemAdapter)
        }

        private class ShareItemClickListener(private val listener: EditItemListener?) : OnItemClickListener<ViewModuleShare.ShareItem> {
            override fun onItemClick(v: View, model: ViewModuleShare.ShareItem) {
                // Safe call, so a missing listener ignores the tap.
                listener?.onEditItemSelected(model.tag)
            }
        }
    }

    private class CancelButtonCallback constructor(private val activity: Activity, @IdRes viewId: Int) : BasePopup.ViewHolders.ViewHolder<View>(viewId) {
        override fun onGetView(popup: BasePopup?, view: View) {
            // The cancel bar is 80dp tall on large devices and 70dp otherwise.
            view.getLayoutParams().height = if (DeviceUtils.isOver7d5InchDevice(activity)) DeviceUtils.dpToPx(80f, activity) else DeviceUtils.dpToPx(70f, activity)
            // A null popup leaves the click with no effect.
            view.setOnClickListener { if (popup != null) popup.dismiss(true) }
        }
    }

    /**
     * Attached to the dialog root, so taps that child views do not consume close the popup.
     */
    private class DismissClickCallback constructor(@IdRes viewId: Int) : BasePopup.ViewHolders.ViewHolder<View>(viewId) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener { if (popup != null) popup.dismiss(true) }
        }
    }
}

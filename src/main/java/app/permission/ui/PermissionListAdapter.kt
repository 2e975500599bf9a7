/*
 * Binds permission items to rows of one layout by filling in the title and tip, then picking an
 * icon by comparing the item's name with localized permission-name strings.
 * BaseController.isJunior() chooses between two icon sets. The non-junior set has no calendar
 * branch and uses the plain bluetooth icon. A name that matches none of the strings leaves the row
 * without an icon.
 */
package app.permission.ui

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.utils.permission.PermissionItem
import com.obvalia.permission.DrawableIds
import com.obvalia.permission.LayoutIds
import com.obvalia.permission.StringResources
import com.obvalia.permission.databinding.PermissionItemPermissionInfoBinding
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder

class PermissionListAdapter(context: Context?, list: ObservableArrayList<PermissionItem>) :
    BindingAdapter2<PermissionItem>(context, list) {
    init {
        // Only view type 0 is registered, so every row inflates the permission-info layout.
        addViewTypeToLayoutMap(0, LayoutIds.permission_item_permissioninfo)
    }

    override fun onItemDecorator(holder: BindingViewHolder, position: Int, type: Int): Boolean {
        // The item is read as nullable; a null item sets both title and tip to null.
        val item = list[position]
        val name = item?.name
        val binding = holder.binding
        if (binding is PermissionItemPermissionInfoBinding) {
            binding.tvTitle.text = name
            binding.tvTip.text = item?.tip
            // View holders are recycled, so the icon is cleared first; otherwise a row whose name
            // matches nothing would keep the previous item's icon.
            binding.imgIcon.setImageDrawable(null)
            if (BaseController.isJunior()) {
                // A row gets an icon only when its name equals one of these strings, read from the
                // context's current resources, exactly as TextUtils.equals compares them.
                if (TextUtils.equals(name, context?.resources?.getString(StringResources.permission_camera_name))) {
                    binding.imgIcon.setImageResource(DrawableIds.permission_icon_camera)
                } else if (TextUtils.equals(
                        name,
                        context?.resources?.getString(StringResources.permission_storage_name)
                    )
                ) {
                    binding.imgIcon.setImageResource(DrawableIds.permission_icon_storage)
                } else if (TextUtils.equals(
                        name,
                        context?.resources?.getString(StringResources.permission_voice_name)
                    )
                ) {
                    binding.imgIcon.setImageResource(DrawableIds.permission_icon_microphone)
                } else if (TextUtils.equals(
                        name,
                        context?.resources?.getString(StringResources.permission_calendar_name)
                    )
                ) {
                    binding.imgIcon.setImageResource(DrawableIds.permission_icon_calendar)
                } else if (TextUtils.equals(
                        name,
                        context?.resources?.getString(StringResources.permission_bluetooth_name)
                    )
                ) {
                    binding.imgIcon.setImageResource(DrawableIds.permission_icon_bluetooth)
                }
            } else {
                // In this set, a calendar permission name matches no branch, so its row keeps the
                // cleared icon.
                if (TextUtils.equals(name, context?.resources?.getString(StringResources.permission_camera_name))) {
                    binding.imgIcon.setImageResource(DrawableIds.permission_icon_camera_teacher)
                } else if (TextUtils.equals(
                        name,
                        context?.resources?.getString(StringResources.permission_storage_name)
                    )
                ) {
                    binding.imgIcon.setImageResource(DrawableIds.permission_icon_storage_teacher)
                } else if (TextUtils.equals(
                        name,
                        context?.resources?.getString(StringResources.permission_voice_name)
                    )
                ) {
                    binding.imgIcon.setImageResource(DrawableIds.permission_icon_microphone_teacher)
                } else if (TextUtils.equals(
                        name,
                        context?.resources?.getString(StringResources.permission_bluetooth_name)
                    )
                ) {
                    binding.imgIcon.setImageResource(DrawableIds.permission_icon_bluetooth)
                }
            }
        }
        return true
    }
}

/*
 * Binds each appointment in an observable list to one row layout, filling in the formatted
 * first-schedule time, a circular teacher avatar with a default drawable, and the teacher name.
 * Every row uses view type 0, which is registered once at construction.
 */
package com.rendavel.app.common.push.dialog

import android.content.Context
import androidx.databinding.ObservableArrayList
import app.image.ImageLoaderFactory
import app.model2.TeacherInfo2 as AutoAppointment
import com.velraria.utils.TimeUtils
import com.rendavel.app.common.DrawableResources
import com.rendavel.app.common.LayoutResources
import com.rendavel.app.common.databinding.AdapterAutoAppointmentBinding
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder

class AutoAppointmentAdapter(context: Context, list: ObservableArrayList<AutoAppointment>) :
    BindingAdapter2<AutoAppointment>(context, list) {

    init {
        addViewTypeToLayoutMap(0, LayoutResources.adapter_auto_appointment)
    }
    override fun onItemDecorator(holder: BindingViewHolder, position: Int, viewType: Int): Boolean {
        val binding = holder.binding
        val info = getItem(position) as AutoAppointment
        if (binding is AdapterAutoAppointmentBinding) {
            // firstschedule is multiplied by 1000 before formatting. The single-appointment dialog
            // applies the same conversion and pattern, so list rows and that dialog show matching
            // times.
            binding.tvAppontmentTime.text =
                TimeUtils.getTimeStr(info.firstschedule * 1000, "MM-dd（E）HH:mm")
            ImageLoaderFactory.getInstance().displayCircleImage(info.teaavatar, binding.ivTeacherAvatar,
                DrawableResources.default_avatar)
            binding.tvTeacherName.text = info.teaname

        }
        return true
    }

}

/*
 * Renders a list of followed teachers as three row kinds: an empty placeholder, a section title
 * and a teacher card. Each model's type field picks the row kind. The init block registers a
 * layout for each type, and onItemDecorator then fills the matching binding for each row. Tapping
 * a teacher card looks up the profile service by route path and opens that teacher's profile.
 */
package com.rendavel.profile.follow.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import app.image.ImageLoaderFactory
import app.region.StudentRegionHelper
import cn.wj.android.shadow.ShadowDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.rendavel.profile.ColorRes
import com.rendavel.profile.DimenRes
import com.rendavel.profile.LayoutIds
import com.rendavel.profile.databinding.FollowedTeacherEmptyBinding
import com.rendavel.profile.databinding.FollowedTeacherItemBinding
import com.rendavel.profile.databinding.FollowedTeacherTitleBinding
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder
import com.obvalia.talk.profile.profile.ServicerProfile
import me.jessyan.autosize.utils.AutoSizeUtils
import v2.ResourceUtils

class FollowedTeacherAdapter(
    context: Context,
    list: ObservableArrayList<FollowedTeacherModel>
) : BindingAdapter2<FollowedTeacherModel>(context, list) {

    /**
     * This is read once when the adapter is built, so a later region change only shows up in a new
     * adapter.
     */
    private val isInterStudent = StudentRegionHelper.isInterStudent()

    init {
        addViewTypeToLayoutMap(ITEM_TYPE_EMPTY, LayoutIds.item_followed_teacher_empty)
        addViewTypeToLayoutMap(ITEM_TYPE_TITLE, LayoutIds.item_followed_teacher_title)
        addViewTypeToLayoutMap(ITEM_TYPE_TEACHER, LayoutIds.follow_item_followed_teacher)
    }

    /**
     * The model's type is used as the view type unchanged, so type 1 selects the title layout
     * registered in init.
     */
    override fun getViewType(item: FollowedTeacherModel): Int {
        return item.type
    }

    /**
     * This branches on the binding class rather than on viewType. Empty rows bind no data, and the
     * method returns true in every case.
     */
    override fun onItemDecorator(holder: BindingViewHolder, pos: Int, viewType: Int): Boolean {
        val item = list[pos]
        when (val binding = holder.binding) {
            is FollowedTeacherEmptyBinding -> {}
            is FollowedTeacherTitleBinding -> binding.tvFollowedTeacherTitle.text = item?.title
            is FollowedTeacherItemBinding -> {
                val model: ServicerProfile? = item?.model
                // The shadow background is rebuilt on every bind, with a 10dp shadow width and a
                // 10dp corner radius converted to pixels by AutoSize.
                ShadowDrawable.Builder(binding.layoutContainer)
                    .setBgColor(ResourceUtils.getColor(context, ColorRes.white))
                    .setShadowColor(ResourceUtils.getColor(context, ColorRes.c_333333_6)) //颜色是有透明度的
                    .setShadowWidth(AutoSizeUtils.dp2px(context, 10f))
                    .setShapeRadius(AutoSizeUtils.dp2px(context, 10f))
                    .build()

                // The space_10 dimension is cut down to whole pixels and used for all four avatar
                // corners.
                val radius = ResourceUtils.getDimension(context, DimenRes.space_10).toInt()
                // 设置圆角的大小
                binding.imgAvatar.setCorner(radius, radius, radius, radius)
                ImageLoaderFactory.getInstance()
                    .displayImage(model?.avatarStr(), binding.imgAvatar)
                binding.textTitle.text = model?.showName()
                // INVISIBLE keeps the description's space in the layout, so cards keep the same
                // height when it is hidden.
                binding.textDesc.visibility = if (isInterStudent) View.INVISIBLE else View.VISIBLE
                binding.textDesc.text = model?.title
                // The listener captures this row's model, which may be null, at bind time. If the
                // route does not give a ProfileService, the safe cast yields null and the tap does
                // nothing.
                binding.root.setOnClickListener {
                    val profileService =
                        ARouter.getInstance().build("/app_common/service/profile").navigation() as? ProfileService
                    profileService?.openProfile(context, model)
                }
            }
        }
        return true
    }

    /**
     * These values are what the model's type field must hold to select each layout.
     */
    companion object {
        const val ITEM_TYPE_EMPTY = 0
        const val ITEM_TYPE_TITLE = 1
        const val ITEM_TYPE_TEACHER = 2
    }
}

/*
 * Shows badge or certification images as equal squares sized from a width supplied by the caller.
 * Every item uses the one registered layout. On each bind, onItemDecorator sizes and spaces the
 * image and loads a rounded picture from the item's URL. setVariable hands the item and the
 * presenter to the data binding.
 */
package profile.certification

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import app.image.ImageLoaderFactory
import com.rendavel.profile.BindingIds
import com.rendavel.profile.DimenRes
import com.rendavel.profile.LayoutIds
import com.rendavel.profile.databinding.ViewItemTeacherCertificationBinding
import com.rendavel.profile.model.TeacherCertification
import com.obvalia.talk.baseservice.badge.Badge
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder
import v2.ResourceUtils

/**
 * totalWidth is the row width shared by three items and is read again on every bind.
 */
class TeacherCertificationAdapter(context: Context, list: ObservableArrayList<Any>, val totalWidth: Float) : BindingAdapter2<Any>(context, list) {

    init {
        // Only view type 0 is registered, so badges and certifications alike use this layout.
        addViewTypeToLayoutMap(0, LayoutIds.view_item_teacher_certification)
    }

    private fun onBindItemViewHolder(holder: BindingViewHolder, position: Int) {
        // Example: totalWidth 330 with a 15 px space gives (330 - 30) / 3 = 100, so three 100 px
        // squares plus two 15 px gaps fill 330.
        val space = ResourceUtils.getDimension(context, DimenRes.space_5).toInt()
        // three items per row, separated by the spacing
        val width = ((totalWidth - 2 * space) / 3).toInt()
        val binding = holder.binding as ViewItemTeacherCertificationBinding
        var layoutParams = binding.imgCertification.layoutParams as ViewGroup.MarginLayoutParams?
        if (layoutParams == null) {
            layoutParams = ViewGroup.MarginLayoutParams(width, width)
            binding.imgCertification.layoutParams = layoutParams
        } else {
            layoutParams.width = width
            layoutParams.height = width
        }
        // The first item gets no left margin and every later one gets space on the left, so gaps
        // fall only between items.
        if (position == 0) {
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
        } else {
            layoutParams.leftMargin = space
            layoutParams.rightMargin = 0
        }

        var url: String? = null
        // Badges supply avatar and certifications supply pictureUrl; any other item type leaves
        // url null.
        if (getItem(position) is Badge) {
            url = (getItem(position) as Badge).avatar
        } else if (getItem(position) is TeacherCertification) {
            url = (getItem(position) as TeacherCertification).pictureUrl
        }
        // Reassigning the params makes the edited size and margins take effect on the view.
        binding.imgCertification.layoutParams = layoutParams
        ImageLoaderFactory.getInstance().displayRoundedBitmap(url, binding.imgCertification, space)
    }

    /**
     * Sizing and image loading run here on every bind, and the method then returns true.
     */
    override fun onItemDecorator(holder: BindingViewHolder, position: Int, viewType: Int): Boolean {
        onBindItemViewHolder(holder, position)
        return true
    }

    /**
     * Each bind sets the item as info and the adapter's presenter as presenter on the layout's
     * binding.
     */
    override fun setVariable(holder: BindingViewHolder, `object`: Any?) {
        holder.binding.setVariable(BindingIds.info, `object`)
        holder.binding.setVariable(BindingIds.presenter, getItemPresenter())
    }
}

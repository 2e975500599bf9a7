/*
 * Binds a list of teachers into selectable rows, each showing an avatar, name, gender icon,
 * country flag, title, a corner label and an action button. getItemView inflates a row and keeps a
 * ViewHolder in its tag, and onBindViewHolder fills that holder for one FilterableTeacher. The
 * button's text, colour and background depend on the shared canSelect flag, the current profile
 * and the UI style. setCurrentTeacher stores the chosen teacher and redraws every row. Taps go to
 * the SelectTeacherListener and are reported through EventReporter with the teacher id and row
 * position.
 */
package cn.obvalia.junior.appointment.selectteacher

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.region.StudentRegionHelper
import app.image.ImageLoaderFactory
import app.toast.ToastActivityTracker
import cn.cydevex.data.list.ListDataSource
import cn.cydevex.ui.BaseHeaderFooterAdapter
import cn.obvalia.junior.appointment.ColorRes as AppointmentColors
import cn.obvalia.junior.appointment.DrawableResources as AppointmentDrawables
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.DrawableIds as AppointmentMipmaps
import cn.obvalia.junior.appointment.StringResourceIds as AppointmentStrings
import cn.obvalia.junior.appointment.selectteacher.model.FilterableTeacher
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import com.obvalia.image.MemberInfo
import com.obvalia.talk.profile.profile.ServicerProfile
import country.CountryManager
import listener.SelectTeacherListener
import v2.ResourceUtils

class SelectTeacherAdapter(
    context: Context,
    private var mCurrentProfile: MemberInfo? = null,
    private val mOnSelectedTeacherListener: SelectTeacherListener?,
    list: ListDataSource
) : BaseHeaderFooterAdapter(context, list) {
    /**
     * When false, every row's button shows the applied-detail text and a tap acts like a row tap
     * instead of a selection; changing it does not redraw rows, so callers must refresh the list
     * themselves.
     */
    var canSelect = true

    /**
     * Every field is assigned in getItemView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    inner class ViewHolder {
        lateinit var layoutItemContainer: View
        lateinit var imgAvatar: ImageView
        lateinit var imgFlag: ImageView
        lateinit var imgGender: ImageView
        lateinit var textNickname: TextView
        lateinit var textTitle: TextView
        lateinit var textAction: TextView
        lateinit var ivLabel: ImageView
    }

    /**
     * Sends the teacher id and the row position as order_num, so row 0 is reported as order_num 0.
     */
    private fun reportOnClickTeacher(teacherId: Long, orderNum: Int) {
        EventReporter.reportBuriedLog(
            mContext,
            false,
            2,
            DataUtils.getJsonString("teacher_id", teacherId, "order_num", orderNum),
            "1.2_A850013_page.2_Default_area.2_A850022_ele"
        )
    }

    /**
     * Same payload as reportOnClickTeacher but with a different element key; it is called only
     * after the listener has been told about a selection.
     */
    private fun reportOnSelectedTeacher(teacherId: Long, orderNum: Int) {
        EventReporter.reportBuriedLog(
            mContext,
            false,
            2,
            DataUtils.getJsonString("teacher_id", teacherId, "order_num", orderNum),
            "1.2_A850013_page.2_Default_area.2_A760022_ele"
        )
    }

    private fun showLabel(
        holder: ViewHolder,
        teacher: FilterableTeacher
    ) {
        // 日本地区不展示标签
        if (StudentRegionHelper.isJapanStudent() || StudentRegionHelper.isJapanStudent()) {
            // Both visibility and background are reset because row views are rebound, and a label
            // left from an earlier teacher would otherwise stay visible.
            holder.ivLabel.visibility = View.GONE
            holder.ivLabel.background = null
            return
        }

        // A teacher flagged both default and preferred gets the current label, because the default
        // check runs first.
        if (teacher.isDefault) {
            holder.ivLabel.visibility = View.VISIBLE
            holder.ivLabel.background =
                ResourceUtils.getDrawable(mContext, AppointmentDrawables.ic_select_teacher_label_current)
        } else if (teacher.isPreferred) {
            holder.ivLabel.visibility = View.VISIBLE
            holder.ivLabel.background =
                ResourceUtils.getDrawable(mContext, AppointmentDrawables.ic_select_teacher_label_recommend)
        } else {
            holder.ivLabel.visibility = View.GONE
            holder.ivLabel.background = null
        }
    }

    override fun getItemView(position: Int, parent: ViewGroup): View {
        // attachToRoot is false, so parent only supplies layout params and the adapter returns the
        // unattached row.
        val view: View = LayoutInflater.from(mContext).inflate(
            AppointmentLayouts.view_item_official_course_select_teacher_new,
            parent, false
        )
        val holder = ViewHolder()
        holder.layoutItemContainer =
            view.findViewById(AppointmentIds.layout_item_container)
        holder.imgAvatar = view.findViewById(AppointmentIds.img_avatar)
        holder.imgFlag = view.findViewById(AppointmentIds.img_flag)
        holder.imgGender = view.findViewById(AppointmentIds.img_gender)
        holder.textNickname =
            view.findViewById(AppointmentIds.text_nick_name)
        holder.textTitle = view.findViewById(AppointmentIds.text_title)
        holder.textAction = view.findViewById(AppointmentIds.text_action)
        holder.ivLabel = view.findViewById(AppointmentIds.ivLabel)
        // The holder travels with the view, so binding does not have to look up the child views
        // again.
        view.tag = holder
        return view
    }

    override fun onBindViewHolder(
        i: Int,
        holder: Any?
    ) {
        // A row with no holder is left unbound.
        if (null == holder) {
            return
        }
        // Smart cast; any holder that is not this ViewHolder throws ClassCastException, as does a
        // non-FilterableTeacher item on the next line.
        holder as ViewHolder
        val filterableTeacher = getItem(i) as FilterableTeacher
        val teacher: ServicerProfile = filterableTeacher.userInfo
        ImageLoaderFactory.getInstance().displayCircleImage(
            teacher.avatarStr(), holder.imgAvatar,
            AppointmentMipmaps.default_avatar
        )
        holder.textNickname.text = teacher.showName()
        // In customer style the button's background and colour never change; only its text covers
        // three cases: applied detail, selected or select.
        if (UiStyle.isCustomerStyle()) {
            holder.textAction.background =
                ResourceUtils.getDrawable(mContext, AppointmentDrawables.bg_corner_white_yellow_15)
            holder.textAction.setTextColor(
                ResourceUtils.getColor(
                    mContext,
                    AppointmentColors.main_yellow
                )
            )
            if (!canSelect) {
                holder.textAction.setText(AppointmentStrings.time_slice_applied_detail)
            } else {
                // The match is by id, e.g. a current profile with id 7 marks only the teacher with
                // id 7 as selected and every other row as select.
                if (null != mCurrentProfile && mCurrentProfile!!.id() == teacher.id()) {
                    holder.textAction.setText(AppointmentStrings.select_teacher_selected)
                } else {
                    holder.textAction.setText(AppointmentStrings.select_teacher_select)
                }
            }
        } else {
            if (!canSelect) {
                holder.textAction.setBackgroundResource(AppointmentDrawables.bg_teacher_selected)
                holder.textAction.setText(AppointmentStrings.time_slice_applied_detail)
                holder.textAction.setTextColor(
                    ResourceUtils.getColor(
                        mContext,
                        AppointmentColors.norm_c_major
                    )
                )
                holder.textAction.isSelected = true
            } else {
                // The background depends on whether any current teacher exists, not on this row,
                // so once one is set every row gets the control-button background.
                holder.textAction.setBackgroundResource(
                    if (null != mCurrentProfile) AppointmentDrawables.teacher_select_control_button else AppointmentDrawables.bg_teacher_selected
                )
                if (null != mCurrentProfile && mCurrentProfile!!.id() == teacher.id()) {
                    holder.textAction.setText(AppointmentStrings.select_teacher_selected)
                    holder.textAction.setTextColor(
                        ResourceUtils.getColor(
                            mContext,
                            AppointmentColors.norm_c_major
                        )
                    )
                } else {
                    holder.textAction.setText(AppointmentStrings.select_teacher_select)
                    // Unmatched rows are grey when another teacher is current and white when none
                    // is.
                    holder.textAction.setTextColor(
                        ResourceUtils.getColor(
                            mContext,
                            if (null != mCurrentProfile) AppointmentColors.c_b2b2b2 else AppointmentColors.white
                        )
                    )
                }
                // Only the row matching the current profile is marked selected, which drives the
                // background's selected state.
                holder.textAction.isSelected =
                    null != mCurrentProfile && mCurrentProfile!!.id() == teacher.id()
            }
        }

        showLabel(holder, filterableTeacher)

        // Gender 1 shows the male icon and 2 the female icon; any other value clears the image
        // with resource 0.
        when (teacher.getGender()) {
            1 -> {
                holder.imgGender.setImageResource(AppointmentDrawables.male_icon)
            }
            2 -> {
                holder.imgGender.setImageResource(AppointmentDrawables.female_icon)
            }
            else -> {
                holder.imgGender.setImageResource(0)
            }
        }
        // The flag is hidden first and shown again only when the country code resolves to a
        // country with a non-empty flag URL, so rebound rows never keep an old flag.
        holder.imgFlag.visibility = View.GONE
        if (!TextUtils.isEmpty(teacher.countryCode())) {
            val country = CountryManager.getInstance().getCountry(teacher.countryCode())
            if (null != country && !TextUtils.isEmpty(country.countryFlagUrl())) {
                holder.imgFlag.visibility = View.VISIBLE
                ImageLoaderFactory.getInstance()
                    .displayImage(country.countryFlagUrl(), holder.imgFlag)
            }
        }
        // Inter-region students never see the title; for others the operation description wins
        // over the title, and the view is hidden when both are empty.
        if ((TextUtils.isEmpty(teacher.getOperationDescription()) && TextUtils.isEmpty(teacher.getTitle())) ||
                StudentRegionHelper.isInterStudent()
        ) {
            holder.textTitle.visibility = View.GONE
        } else {
            holder.textTitle.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(teacher.getOperationDescription())) {
                holder.textTitle.text = teacher.getOperationDescription()
            } else {
                holder.textTitle.text = teacher.getTitle()
            }
        }
        // canSelect and mCurrentProfile are read when the tap happens, not when the row was bound.
        holder.textAction.setOnClickListener {
            val listener = mOnSelectedTeacherListener
            // While selection is blocked, the button behaves exactly like a row tap.
            if (!canSelect) {
                listener?.onClickTeacher(ServicerProfile(teacher))
                reportOnClickTeacher(teacher.id(), i)
                return@setOnClickListener
            }
            // Once a current teacher exists, a second selection is refused with a long toast, and
            // the listener is not called.
            if (null != mCurrentProfile) {
                ToastActivityTracker.showLENGTH_LONG(AppointmentStrings.select_teacher_fragment_occuppied)
                return@setOnClickListener
            }
            listener?.onSelectedTeacher(teacher)
            reportOnSelectedTeacher(teacher.id(), i)
        }
        // A row tap always goes to onClickTeacher, whatever canSelect or the current profile is.
        holder.layoutItemContainer.setOnClickListener {
            val listener = mOnSelectedTeacherListener
            listener?.onClickTeacher(ServicerProfile(teacher))
            reportOnClickTeacher(teacher.id(), i)
        }
    }

    /**
     * Every row is redrawn because each button's background and colour depend on whether a current
     * profile exists, not only the row that matches it; the parameter is non-null, so this method
     * cannot clear the current teacher.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentTeacher(memberInfo: MemberInfo) {
        this.mCurrentProfile = memberInfo
        notifyDataSetChanged()
    }
}

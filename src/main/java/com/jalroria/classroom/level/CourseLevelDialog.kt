/*
 * A popup that shows a member's avatar, name and age, an optional booking remark, and a
 * course-level row with an optional country line. Each part is a small view holder bound to a view
 * id, and its onGetView fills or wires up the view of that type. Tapping the level row opens the
 * level-selection screen with the current level, the list and the request code, then closes the
 * popup. The confirm button and the background root also close it, while the inner frame swallows
 * its own taps so that touches inside the card do not reach the root.
 */
package com.jalroria.classroom.level

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoaderFactory
import app.media2.BitmapUtil
import app.popup2.BasePopup
import cn.cydevex.ui.ViewFinderUtils
import cn.cydevex.util.DateFormatter
import com.jalroria.classroom.ColorResources
import com.jalroria.classroom.DrawableIds
import com.jalroria.classroom.MipmapIds
import com.jalroria.classroom.LayoutIds
import com.jalroria.classroom.StringResources
import com.jalroria.classroom.ViewIds
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.course.ClassCourseLevel
import com.obvalia.talk.baseui.widgets.NoShadowButton
import v2.ResourceUtils
import nornerio.LessonInfo
import java.util.ArrayList
import java.util.Locale

/**
 * 选择课程等级使用的dialog
 */
class CourseLevelDialog(
    user: MemberInfo,
    remark: String?,
    levels: ArrayList<ClassCourseLevel?>,
    level: ClassCourseLevel?,
    activity: Activity,
    requestCode: Int,
    info: LessonInfo?,
    country: String?
) : BasePopup(activity, LayoutIds.view_select_course_level_dlg) {
    /**
     * LevelHolder receives this dialog so it can close the popup and look up text_level_desc by
     * itself.
     */
    init {
        //头像
        addViewHolder(AvatarHolder(user, ViewIds.img_avatar))
        //用户名
        addViewHolder(NameHolder(user, ViewIds.text_name))
        //年龄
        addViewHolder(AgeHolder(user, activity, ViewIds.text_age))
        //备注
        addViewHolder(RemarkTitleHolder(remark, activity, ViewIds.text_remark_title))
        // The title, the svRemark area and the remark text all test the same remark with
        // TextUtils.isEmpty, so null and "" both hide the section together.
        addViewHolder(RemarkVisibilityHolder(remark, ViewIds.svRemark))
        addViewHolder(RemarkTextHolder(remark, ViewIds.text_remark))
        //课程等级
        addViewHolder(
            LevelHolder(
                level,
                country,
                activity,
                info,
                this,
                levels,
                requestCode,
                ViewIds.text_level
            )
        )
        //确认按钮
        addViewHolder(object : ViewHolders.ViewHolder<NoShadowButton>(ViewIds.btn_confirm) {
            override fun onGetView(popup: BasePopup?, view: NoShadowButton) {
                // Confirm only closes the popup; this file does no other work with the level here.
                view.setOnClickListener { dismiss(true) }
            }
        })
        //弹窗根布局，点击关闭
        addViewHolder(object : ViewHolders.ViewHolder<FrameLayout>(ViewIds.alertDlgRoot) {
            override fun onGetView(popup: BasePopup?, view: FrameLayout) {
                // A tap anywhere on the root closes the popup; AlertFrameHolder keeps taps on the
                // card itself from reaching this listener.
                view.setOnClickListener { dismiss(true) }
            }
        })

        //弹窗
        addViewHolder(AlertFrameHolder(ViewIds.alertDlgFrame))
        setCancelableOutSide(true)
        setCancelAble(true)
    }

    /**
     * 弹窗边框
     */
    class AlertFrameHolder(id: Int) : ViewHolders.ViewHolder<FrameLayout>(
        id
    ) {
        /**
         * The empty listener makes the frame clickable, so the frame consumes the tap; without it
         * the click falls through to alertDlgRoot and dismisses the popup.
         */
        override fun onGetView(popup: BasePopup?, view: FrameLayout) {
            //拦截点击，避免传到根布局关闭弹窗
            view.setOnClickListener(
                View.OnClickListener {

                })
        }
    }

    /**
     * 头像
     * @property user 用户信息
     */
    class AvatarHolder(private val user: MemberInfo?, id: Int) :
        ViewHolders.ViewHolder<ImageView>(id) {
        override fun onGetView(popup: BasePopup?, view: ImageView) {
            // user!! throws if user is null; the dialog's own user parameter is non-null, so
            // holders built there always pass a value.
            ImageLoaderFactory.getInstance().displayCircleImage(
                user!!.avatarStr(),
                view,
                MipmapIds.default_avatar
            )
        }
    }

    /**
     * 姓名
     * @property user 用户信息
     */
    class NameHolder(private val user: MemberInfo?, id: Int) :
        ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            view.text = user!!.showName()
        }

    }

    /**
     * 年龄
     * @property user 用户信息
     */
    class AgeHolder(
        private val user: MemberInfo?,
        private val activity: Activity,
        id: Int
    ) : ViewHolders.ViewHolder<TextView>(
        id
    ) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // birthday is multiplied by 1000, so it is treated as seconds and passed on as
            // milliseconds, e.g. 946684800 becomes 946684800000.
            val age =
                DateFormatter.getAge(user!!.birthday * 1000)
            // Any computed age of 1 or less, including 0 or negative values, is shown as 1.
            view.text = activity.getString(
                StringResources.age, if (age <= 1) 1 else age
            )
        }
    }

    /**
     * 备注标题
     * @property remark 备注
     */
    class RemarkTitleHolder(
        private val remark: String?,
        private val activity: Activity,
        id: Int
    ) : ViewHolders.ViewHolder<TextView>(
        id
    ) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // The title is a fixed string resource; the remark's own text is set by
            // RemarkTextHolder.
            if (!TextUtils.isEmpty(remark)) {
                view.visibility = View.VISIBLE
                view.text = activity.getString(StringResources.appointment_notes)
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * 备注区域是否可见
     * @property remark 备注
     */
    class RemarkVisibilityHolder(private val remark: String?, id: Int) :
        ViewHolders.ViewHolder<View>(
            id
        ) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.visibility = if (!TextUtils.isEmpty(remark)) View.VISIBLE else View.GONE
        }
    }

    /**
     * 备注内容
     * @property remark 备注
     */
    class RemarkTextHolder(private val remark: String?, id: Int) :
        ViewHolders.ViewHolder<TextView>(
            id
        ) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // When the remark is empty, the text is left as the layout had it, and
            // RemarkVisibilityHolder hides the surrounding area anyway.
            if (!TextUtils.isEmpty(remark)) {
                view.text = remark
            }
        }
    }

    /**
     * 课程等级
     * @property level 课程等级
     * @property country 国家
     * @property activity 当前页面
     * @property info 课程信息
     * @property dialog 当前弹窗
     * @property levels 课程等级列表
     * @property requestCode 请求码
     */
    class LevelHolder(
        private val level: ClassCourseLevel?,
        private val country: String?,
        private val activity: Activity,
        private val info: LessonInfo?,
        private val dialog: CourseLevelDialog,
        private val levels: ArrayList<ClassCourseLevel?>?,
        private val requestCode: Int,
        id: Int
    ) : ViewHolders.ViewHolder<TextView>(
        id
    ) {
        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // tvCountry is looked up through the popup argument, which may be null, so every later
            // write goes through ?.
            val tv_country = if (popup != null) popup.findViewById<TextView>(ViewIds.tvCountry) else null
            //课程等级
             if (level != null) {
                view.text = level.name
            } else {
                // When no level is passed in, a fixed English prompt is shown instead of a name.
                view.text = "Select level"
            }
            //国家
             if (!TextUtils.isEmpty(country) && !TextUtils.equals(
                    country,
                    "China"
                )
            ) {
                // The country line appears only for a non-empty country other than "China", e.g.
                // "Japan" gives "Country:Japan"; there is no else branch, so otherwise its
                // visibility stays as the layout set it.
                tv_country?.visibility = View.VISIBLE
                tv_country?.text = java.lang.String.format(
                    Locale.getDefault(),
                    "Country:%s",
                    country
                )
            }
            //箭头，着色为不透明的主色
            val icon: Drawable = ResourceUtils.getDrawable(
                activity,
                DrawableIds.change_page
            )
            // mutate() keeps the tint off other users of the same drawable's shared state, and
            // OR-ing with 0xff000000 forces full alpha, so 0x80FFC107 becomes 0xFFFFC107.
            view.setCompoundDrawablesWithIntrinsicBounds(
                null, null, BitmapUtil.tintDrawable(
                    icon.mutate(),
                    ResourceUtils.getColor(
                        activity,
                        ColorResources.main_yellow
                    ) or 0xff000000.toInt()
                ), null
            )
            // The selection screen gets the current level, the full list and requestCode, and only
            // then is the popup dismissed.
            view.setOnClickListener {
                ClassCourseLevelSelectActivity.open(
                    activity,
                    level,
                    levels,
                    requestCode
                )
                dialog.dismiss(true)
            }
            // With info present, the level row shows only for trial lessons, and the description
            // shows lastLessonInfo only when it is non-empty; with info null, neither visibility
            // is changed.
            if (info != null) {
                ViewFinderUtils.setViewVisibility(info.isTrial, view)
                val tv_tips = dialog.findViewById<TextView>(ViewIds.text_level_desc)
                tv_tips?.text = info.lastLessonInfo
                ViewFinderUtils.setViewVisibility(
                    !TextUtils.isEmpty(info.lastLessonInfo),
                    tv_tips
                )
            }
        }
    }
}

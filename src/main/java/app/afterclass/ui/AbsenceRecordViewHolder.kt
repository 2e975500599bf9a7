/*
 * Inflates one list row for an absence record and fills it from a JuniorOrder through the
 * OrderItemView2 contract. The constructor inflates the layout and looks up the child views once,
 * getItemView hands that root to the caller, and setData fills the text and avatar each time the
 * row is bound. Tapping the tips view opens classroom playback through PageRouter when the order's
 * video status is kSuccess, and shows a long toast otherwise.
 */
package app.afterclass.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.image.ImageLoaderFactory
import app.router.PageRouter

import cn.cydevex.util.DateFormatter
import cn.obvalia.customer.afterclass.order.OrderItemView2
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.order.model.JuniorOrder

import com.app.log.JsonMap
import com.obvalia.utils.toast.ToastManager
import com.rendavel.rating.model.VideoStatus

import java.util.Locale

class AbsenceRecordViewHolder(val mContext: Context, val parent: ViewGroup) :
    OrderItemView2 {

    /**
     * Inflated against parent with attachToRoot false, so the row gets parent's layout params but
     * is not added to it; the caller decides where it goes.
     */
    private var layoutView: View =
        LayoutInflater.from(mContext)
            .inflate(LayoutIds.customer_after_class_item_absence_record, parent, false)


    /**
     * These are filled by initViews and every use goes through ?., so a layout that lacks one of
     * the ids leaves that field null and its binding is skipped instead of throwing.
     */
    private var tvViceCourseRecordTime: TextView? = null
    private var tvViceCourseRecordTips: TextView? = null
    private var tvTitle: TextView? = null
    private var tvTeacherName: TextView? = null
    private var tvLessonTitle: TextView? = null
    private var teacherAvatar: ImageView? = null


    init {
        // Stores this holder on its own root view, so code that has only the View can reach the
        // holder from it.
        layoutView.tag = this
        initViews()
    }

    private fun initViews() {
        teacherAvatar = layoutView.findViewById(AfterClassViewIds.teacherAvatar)
        tvViceCourseRecordTime = layoutView.findViewById(AfterClassViewIds.tvViceCourseRecordTime)
        tvViceCourseRecordTips = layoutView.findViewById(AfterClassViewIds.tvViceCourseRecordTips)
        tvTitle = layoutView.findViewById(AfterClassViewIds.tvTitle)
        tvTeacherName = layoutView.findViewById(AfterClassViewIds.tvTeacherName)
        tvLessonTitle = layoutView.findViewById(AfterClassViewIds.tvLessonTitle)
    }

    override fun getItemView(): View {
        return layoutView
    }


    /**
     * Only order is read; the other parameters come from the OrderItemView2 signature and are
     * unused here.
     */
    override fun setData(
        order: JuniorOrder,
        hasTitle: Boolean,
        isGift: Boolean,
        shareUrl: String?,
        adapterPosition: Int,
        abTestConfig: String
    ) {
        // Joins levelName and the formatted start time with one space; a null levelName is printed
        // as "null" by String.format.
        tvViceCourseRecordTime?.text =
            String.format(
                Locale.getDefault(),
                "%s %s",
                order.levelName,
                DateFormatter.generalTime(mContext, order.startTime)
            )
        tvTitle?.text=order.coursetitle
        tvTeacherName?.text=order.teacher?.showName()
        tvLessonTitle?.text=order.lessontitle
       // Each bind replaces the previous listener, so the lambda always uses the order from the
       // latest setData call, which matters when a row is reused for another order.
       tvViceCourseRecordTips?.setOnClickListener {
           if (order.videoStatus==VideoStatus.kSuccess){
               val json = JsonMap()
               json.set("lessonId",order.lessonId)
               json.set("roomId",order.roomId)
               json.set("orderId",order.orderId)
               json.set("playback",true)
               json.set("classroomVersion",order.classType)
               json.set("rtcVersion",order.rtcVersion)
               json.set("courseName",order.courseName)
               // A missing teacher sends an empty avatar string instead of null.
               json.set("peerAvatar",if (order.teacher==null)"" else order.teacher.avatarStr())
               // Reduces classType to a two-value flag: 1 stays 1, and any other value, such as 0
               // or 2, becomes 0. The raw classType is still sent as classroomVersion above.
               json.set("classroomType",if (order.classType==1)1 else 0)
               // mContext must be an Activity here; otherwise the cast throws ClassCastException
               // when the view is tapped.
               PageRouter.openUrl(
                   mContext as Activity,
                   "/classroom/service/open/classroom",
                   json
               )
           }else{
               //回放生成中
               ToastManager.showLENGTH_LONG("回放生成中")
           }
       }
        // A null avatar string from a missing teacher is passed through unchanged, and
        // default_avatar is the placeholder resource given to the loader.
        ImageLoaderFactory.getInstance().displayCircleImage(
            order.teacher?.avatarStr(),
            teacherAvatar,
            DrawableIds.default_avatar
        )
    }

}

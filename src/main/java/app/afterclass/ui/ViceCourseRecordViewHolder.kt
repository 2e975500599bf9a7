/*
 * Builds and binds a list row for a recorded lesson from a JuniorOrder, following the
 * OrderItemView2 contract: the constructor inflates the layout and looks up the views once,
 * getItemView returns the root, and setData fills the row. Tapping the tips view sends a request
 * for the lesson's detail. On success it reads ent.data from the response, looks up a
 * ClassRoomService through ARouter, and enters the recorded classroom with ids taken from both the
 * order and the response. A failed response shows the server's error message as a short toast.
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
import app.toast.ToastActivityTracker

import cn.cydevex.util.DateFormatter
import cn.obvalia.customer.afterclass.order.OrderItemView2
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.order.model.JuniorOrder

import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.service.ClassRoomService

class ViceCourseRecordViewHolder(val mContext: Context, val parent: ViewGroup) :
    OrderItemView2 {

    /**
     * attachToRoot is false, so parent only supplies layout params; the row is returned unattached
     * from getItemView.
     */
    private var layoutView: View = LayoutInflater.from(mContext)
        .inflate(LayoutIds.customer_after_class_item_vice_course_record, parent, false)

    /**
     * These are nullable and are set once in initViews; each access uses ?., so an id missing from
     * the layout skips that binding instead of crashing.
     */
    private var tvViceCourseRecordTime: TextView? = null
    private var tvViceCourseRecordTips: TextView? = null
    private var tvTitle: TextView? = null
    private var tvTeacherName: TextView? = null
    private var tvLessonTitle: TextView? = null
    private var teacherAvatar: ImageView? = null


    init {
        // Lets code holding only the root View get this holder back from the view's tag.
        layoutView.tag = this
        initViews()
    }

    private fun initViews() {
        tvViceCourseRecordTime = layoutView.findViewById(AfterClassViewIds.tvViceCourseRecordTime)
        tvViceCourseRecordTips = layoutView.findViewById(AfterClassViewIds.tvViceCourseRecordTips)
        tvTitle = layoutView.findViewById(AfterClassViewIds.tvTitle)
        tvTeacherName = layoutView.findViewById(AfterClassViewIds.tvTeacherName)
        tvLessonTitle = layoutView.findViewById(AfterClassViewIds.tvLessonTitle)
        teacherAvatar = layoutView.findViewById(AfterClassViewIds.teacherAvatar)
    }

    override fun getItemView(): View {
        return layoutView
    }


    /**
     * Only order is used; hasTitle, isGift, shareUrl, adapterPosition and abTestConfig are unused
     * in this row type.
     */
    override fun setData(
        order: JuniorOrder,
        hasTitle: Boolean,
        isGift: Boolean,
        shareUrl: String?,
        adapterPosition: Int,
        abTestConfig: String
    ) {
        // The listener is replaced on every bind, so a tap sends the lessonId and courseId of the
        // order most recently bound to this reused row.
        tvViceCourseRecordTips?.setOnClickListener {
            // fetch the recorded lesson's detail, then enter its classroom
            HttpRequestBuilder("/kidapi/ugc/curriculm/record/lesson/detail")
                .addParam("lessonid",order.lessonId)
                .addParam("kid",order.courseId)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(mContext))
                .setListener {
                    if (it.m_result._succ){
                        // optJSONObject yields null for a missing key or a non-object value, so a
                        // response without ent or data gives null here instead of throwing.
                        val dataObject = it.m_result._data
                            ?.optJSONObject("ent")
                            ?.optJSONObject("data")
                        // The classroom is entered only if ent.data is present and the route
                        // resolves to a ClassRoomService. Otherwise the tap does nothing after a
                        // successful response.
                        val classRoomService = ARouter.getInstance()
                            .build("/classroom/service/classroom").navigation()
                        if (dataObject != null && classRoomService is ClassRoomService) {
                            // kid, rewid and roomid come from the response through optLong, which
                            // gives 0 when a key is absent. courseWareId and lessonId come from
                            // the order, and the fourth id is fixed at 0L. mContext must be an
                            // Activity or the cast throws.
                            classRoomService.enterClassRoomRecord(mContext as Activity,
                                order.courseWareId,
                                dataObject.optLong("kid"),
                                dataObject.optLong("rewid"),
                                0L,
                                order.lessonId,
                                dataObject.optLong("roomid"),
                                true)
                        }
                    }else{
                        // The message shown is whatever errMsg() returns from the failed result.
                        ToastActivityTracker.showLENGTH_SHORT(it.m_result.errMsg())
                    }
                }
                .build()

        }
        // Unlike the absence row, this shows only the formatted start time, with no level name
        // before it.
        tvViceCourseRecordTime?.text =
            DateFormatter.generalTime(mContext, order.startTime)
        tvTitle?.text = order.coursetitle
        tvTeacherName?.text = order.teacher?.showName()
        tvLessonTitle?.text = order.lessontitle
        // A missing teacher passes a null URL, and the loader is given default_avatar as the
        // placeholder.
        ImageLoaderFactory.getInstance().displayCircleImage(
            order.teacher?.avatarStr(),
            teacherAvatar,
            DrawableIds.default_avatar
        )
    }

}

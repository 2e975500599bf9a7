/*
 * Builds and fills one list row for a recorded lesson order. The constructor picks one of six
 * layouts, first by the pad flag and then by UI style, and wraps the binding in
 * ViceCourseRecordViews so the rest of the code works with one set of nullable views. The init
 * block sets up the shadow and the click handlers once. Each later setData call stores the order
 * that those handlers read, fills in the text and images, and makes the tips tap fetch the record
 * detail before entering the playback classroom.
 */
package cn.obvalia.junior.afterclass.order.items

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.image.ImageLoaderFactory
import app.router.PageRouter
import app.toast.ToastActivityTracker

import cn.cydevex.util.DateFormatter
import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.afterclass.ColorRes
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.databinding.AfterClassItemViceCourseRecordGlobalBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassItemViceCourseRecordBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassItemViceCourseRecordPadBinding
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordSingaporeBinding as AfterClassItemViceCourseRecordSingaporeBinding
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordSinologyBinding as AfterClassItemViceCourseRecordSinologyBinding
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordTrainingBinding as AfterClassItemViceCourseRecordTrainingBinding
import cn.obvalia.junior.afterclass.order.OrderItemView
import cn.obvalia.junior.afterclass.order.model.JuniorOrder

import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.velraria.utils.DebugLog
import com.rendavel.rating.model.OrderType
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.service.ClassRoomService

import me.jessyan.autosize.utils.AutoSizeUtils

import v2.ResourceUtils

class ViceCourseRecordViewHolder(val mContext: Context, parent: ViewGroup, private val showInPadMain: Boolean) : OrderItemView {
    /**
     * Stays null until setData runs. The handlers set in init read it at click time, so a tap
     * before any data is bound compares null with kTestLesson and does nothing.
     */
    private var juniorOrder: JuniorOrder? = null
    /**
     * These style flags are read once per holder, so a style change only affects rows built after
     * it.
     */
    private val isGlobalStyle = UiStyle.isGlobalStyle()
    private val isSingaporeMathStyle = UiStyle.isSingaporeMathStyle()
    private val isSinologyStyle = UiStyle.isSinologyStyle()
    /**
     * The branch order decides the layout: the pad flag wins over every style, then global,
     * Singapore, sinology and training, and otherwise the default layout. For example,
     * showInPadMain = true with global style gives the pad layout. The inflate is not attached to
     * parent; the list adds the row itself.
     */
    private val binding = if (showInPadMain) ViceCourseRecordViews(
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            LayoutIds.after_class_item_vice_course_record_pad,
            parent,
            false
        ) as AfterClassItemViceCourseRecordPadBinding
    ) else if (isGlobalStyle) ViceCourseRecordViews(
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            LayoutIds.after_class_item_vice_course_record_global,
            parent,
            false
        ) as AfterClassItemViceCourseRecordGlobalBinding
    ) else if (isSingaporeMathStyle) ViceCourseRecordViews(
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            LayoutIds.after_class_item_vice_course_record_singapore,
            parent,
            false
        ) as AfterClassItemViceCourseRecordSingaporeBinding
    ) else if (isSinologyStyle) ViceCourseRecordViews(
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            LayoutIds.after_class_item_vice_course_record_sinology,
            parent,
            false
        ) as AfterClassItemViceCourseRecordSinologyBinding
    ) else if (UiStyle.isTrainingStyle()) ViceCourseRecordViews(
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            LayoutIds.after_class_item_vice_course_record_training,
            parent,
            false
        ) as AfterClassItemViceCourseRecordTrainingBinding
    ) else ViceCourseRecordViews(
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            LayoutIds.after_class_item_vice_course_record,
            parent,
            false
        ) as AfterClassItemViceCourseRecordBinding
    )

    override fun getItemView(): View {
        return binding.root
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below binding or
     * binding would still be null here.
     */
    init {
        // Tagging the root with the holder lets code that only has the row view get this holder
        // back.
        binding.root.tag = this
        initViews()
    }

    private fun initViews() {
        // Pad uses 24, global or Singapore uses 20, and every other style uses 12. For example,
        // global style without the pad flag gives 20dp corners.
        val radius = if (showInPadMain || isGlobalStyle || isSingaporeMathStyle) {
            if (showInPadMain) 24f else 20f
        } else {
            12f
        }
        // Sinology and training layouts give no container, so they get no shadow.
        binding.viceCourseContainer?.let {
            ShadowDrawable.Builder(it)
                .setBgColor(ResourceUtils.getColor(mContext, ColorRes.white))
                .setShadowColor(ResourceUtils.getColor(mContext, ColorRes.c_d1d9e6_40))
                .setShadowWidth(AutoSizeUtils.dp2px(mContext, 10f))
                .setShapeRadius(AutoSizeUtils.dp2px(mContext, radius))
                .build()
        }

        // The report button is only visible for test lessons (see setData). The cast expects the
        // holder to be built with an Activity context.
        binding.tvReport?.setOnClickListener {
            if (juniorOrder?.orderType == OrderType.kTestLesson) {
                // If the route cannot be opened, the order's own toasttext is shown as a long
                // toast.
                if (!PageRouter.openUrl(mContext as Activity, juniorOrder!!.taskRoute, JsonMap()).result) {
                    ToastActivityTracker.showLENGTH_LONG(juniorOrder!!.toasttext)
                }
            }
        }
        // The cover tap does the same thing as the report tap, with a log line added.
        binding.ivViceCourseRecordCover?.setOnClickListener {
            DebugLog.i("click : juniorOrder = $juniorOrder")
            if (juniorOrder?.orderType == OrderType.kTestLesson) {
                if (!PageRouter.openUrl(mContext as Activity, juniorOrder!!.taskRoute, JsonMap()).result) {
                    ToastActivityTracker.showLENGTH_LONG(juniorOrder!!.toasttext)
                }
            }
        }
    }

    override fun setData(
        order: JuniorOrder,
        isPlaying: Boolean,
        isFirst: Boolean,
        subPageId: String?,
        totalCount: Int,
        abTestConfig: String
    ) {
        // Kept so the handlers set in init act on the order bound most recently.
        juniorOrder = order
        // Safe calls skip any view the chosen layout lacks. For example, the default layout has no
        // title views.
        binding.tvCourseTitle?.text = order.coursetitle
        binding.tvLessonTitle?.text = order.lessontitle
        // The listener is set again on every bind and captures this call's order, so a reused row
        // never opens the previous order. Each tap sends a new request.
        binding.tvViceCourseRecordTips?.setOnClickListener {
            // 获取录播详情后进入回放教室
            HttpRequestBuilder("/kidapi/ugc/curriculm/record/lesson/detail")
                .addParam("lessonid", order.lessonId)
                .addParam("kid", order.courseId)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(mContext))
                .setListener {
                    if (it.m_result._succ) {
                        // The record sits at ent.data in the response. optJSONObject returns null
                        // when either level is missing.
                        val recordObject = it.m_result._data?.optJSONObject("ent")?.optJSONObject("data")
                        // The route result is checked with is below, so a wrong or missing service
                        // is skipped without a cast error.
                        val playService = ARouter.getInstance()
                            .build("/classroom/service/classroom")
                            .navigation()
                        // If ent.data is missing or the route does not resolve to a
                        // ClassRoomService, the tap does nothing.
                        if (recordObject != null && playService is ClassRoomService) {
                            // Kid, rewid and roomid come from the response, where optLong gives 0
                            // if a key is absent. The course ware id and lesson id come from the
                            // order.
                            playService.enterClassRoomRecord(
                                mContext as Activity,
                                order.courseWareId,
                                recordObject.optLong("kid"),
                                recordObject.optLong("rewid"),
                                0,
                                order.lessonId,
                                recordObject.optLong("roomid"),
                                true
                            )
                        }
                    } else {
                        // On a failed request, the server's error message is shown as a short
                        // toast and nothing opens.
                        ToastActivityTracker.showLENGTH_SHORT(it.m_result.errMsg())
                    }
                }.build()
        }
        // The cover corners are always 12dp, whatever radius the container shadow uses.
        val roundRadius = AutoSizeUtils.dp2px(mContext, 12f)
        // Both branches set the report visibility, so a reused row never keeps the last order's
        // state. Test lessons show courseWareUrl as the cover, and other orders show the poster.
        if (order.orderType == OrderType.kTestLesson) {
            binding.tvReport?.visibility = View.VISIBLE
            binding.ivViceCourseRecordCover?.let {
                ImageLoaderFactory.getInstance().displayRoundedBitmap(order.courseWareUrl, it, roundRadius)
            }
        } else {
            binding.tvReport?.visibility = View.GONE
            binding.ivViceCourseRecordCover?.let {
                ImageLoaderFactory.getInstance().displayRoundedBitmap(order.poster, it, roundRadius)
            }
        }
        // Only the Singapore, sinology and training layouts have an avatar. A null teacher passes
        // a null URL, and default_avatar is given as the default image.
        binding.teacherAvatar?.let {
            ImageLoaderFactory.getInstance().displayCircleImage(order.teacher?.avatarStr(), it, DrawableIds.default_avatar)
        }
        binding.tvViceCourseRecordTime?.text = DateFormatter.generalTime(mContext, order.startTime)
    }
}

/*
 * Wraps one inflated data-binding row of the appointment list and copies its views into one shared
 * set of nullable fields, so item setters can fill any of six row layouts through the same
 * handles. getInstance inflates a layout resource, and the constructor's type check picks the
 * parse overload that matches the generated binding class. Each overload assigns only the views
 * its layout has, and the fields for missing views stay or are set null, which is why every caller
 * reaches them with safe calls. LessonItemSetter and RecordLessonItemSetter take a built holder
 * and write text, visibility and click handlers through these fields.
 */
package cn.obvalia.junior.appointment.item_setter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.obvalia.junior.appointment.databinding.AppointmentListCustomerBinding
import cn.obvalia.junior.appointment.databinding.AppointmentListItemBinding
import cn.obvalia.junior.appointment.databinding.AppointmentListItemBinding2
import cn.obvalia.junior.appointment.databinding.AppointmentListJuniorSingaporeBinding
import cn.obvalia.junior.appointment.databinding.AppointmentListSinologyItemBinding
import cn.obvalia.junior.appointment.databinding.AppointmentListTrainingItemBinding
import com.obvalia.talk.baseui.widgets.CornerImageView

/**
 * 课程预约列表item样式
 */
class AppointmentItemHolder private constructor(binding: ViewDataBinding) {
    /// 预约时间
    var textAppointmentTime: TextView? = null

    /// 预约时间布局
    /// 仅AppointmentListItemBinding设置
    var layoutAppointmentTime: ViewGroup? = null

    /// 老师昵称
    var textUserName: TextView? = null

    /// item课程名称
    var textCourseName: TextView? = null

    /// 这节课学习的课文
    var textLessonTitle: TextView? = null

    /// 官方活动
    var textOfficial: TextView? = null

    /// 取消预约按钮
    var imgCancel: View? = null

    /// 课文预习入口
    var textPreview: TextView? = null

    /// 进入教室
    var textEnter: TextView? = null

    /// 点评
    var tvEvaluation: TextView? = null

    //用户头像
    var imgAvatar: ImageView? = null

    /// 进入根本
    var rootView: View? = null

    // 当前ai课程状态
    var textAiStatus: TextView? = null

    /// 进入格毕
    var clContainer: View? = null

    ///不同课程准备中的logo
    var ivCourseRecordCover: CornerImageView? = null
    /**
     * Assigned a real view only by the ItemBinding2, JuniorSingapore and Sinology overloads; the
     * Customer and Item overloads set it null, and the Training overload never touches it.
     */
    var tvNearAlert: View? = null

    /// AI入口
    var aiEntrance: TextView? = null

    init {
        // The when has no else branch, so a binding of any other class matches no overload and
        // every field keeps its initial null.
        when (binding) {
            is AppointmentListTrainingItemBinding -> parse(binding)
            is AppointmentListItemBinding -> parse(binding)
            is AppointmentListCustomerBinding -> parse(binding)
            is AppointmentListItemBinding2 -> parse(binding)
            is AppointmentListJuniorSingaporeBinding -> parse(binding)
            is AppointmentListSinologyItemBinding -> parse(binding)
        }
    }

    /**
     * The cancel handle here is the layout's imgMore view, not an imgCancel view. This is the only
     * overload that assigns a real textOfficial, so the official tag styled by LessonItemSetter
     * only shows on this layout.
     */
    fun parse(dataBinding: AppointmentListCustomerBinding) {
        /// 预约时间
        textAppointmentTime = dataBinding.textAppointmentTime
        /// 老师昵称
        textUserName = dataBinding.textUserName
        /// item课程名称
        textCourseName = dataBinding.textCourseName
        /// 这节课学习的课文
        textLessonTitle = dataBinding.textLessonTitle
        /// 官方活动
        textOfficial = dataBinding.textOfficial
        /// 取消预约按钮
        imgCancel = dataBinding.imgMore
        /// 课文预习入口
        /// 上课点评
        /// 进入教室
        textPreview = dataBinding.textPreview
        // Preview, evaluation and enter are three separate views, even though the comments above
        // them are grouped.
        tvEvaluation = dataBinding.tvEvaluation
        textEnter = dataBinding.textEnter
        //用户头像
        imgAvatar = dataBinding.imgAvatar
        /// 进入根本
        rootView = dataBinding.root
        /// 进入格毕
        clContainer = null
        // Explicit nulls: a later call of another overload on the same holder cannot leave stale
        // views in these fields.
        ivCourseRecordCover = null
        tvNearAlert = null
    }

    /**
     * This is the only overload that fills layoutAppointmentTime. It also fills both AI fields.
     */
    fun parse(dataBinding: AppointmentListItemBinding) {
        /// 预约时间
        textAppointmentTime = dataBinding.textAppointmentTime
        /// 预约时间布局
        layoutAppointmentTime = dataBinding.layoutAppointmentTime
        /// 老师昵称
        textUserName = dataBinding.textUserName
        /// item课程名称
        textCourseName = dataBinding.textCourseName
        /// 这节课学习的课文
        textLessonTitle = dataBinding.textLessonTitle
        /// 取消预约按钮
        imgCancel = dataBinding.imgCancel
        /// 课文预习入口
        /// 上课点评
        /// 进入教室
        textPreview = dataBinding.textPreview
        tvEvaluation = dataBinding.tvEvaluation
        textEnter = dataBinding.textEnter
        //用户头像
        imgAvatar = dataBinding.imgAvatar
        /// 进入根本
        rootView = dataBinding.root
        /// 进入格毕
        clContainer = dataBinding.clContainer
        // The AI entrance and AI status views are assigned together here; only the Sinology
        // overload also fills textAiStatus.
        aiEntrance = dataBinding.aiEntrance
        textAiStatus = dataBinding.textAiStatus
        ivCourseRecordCover = null
        tvNearAlert = null
    }

    /**
     * This layout has no teacher name view, so textUserName stays null and setters skip the name.
     * It is the only overload that assigns ivCourseRecordCover.
     */
    fun parse(dataBinding: AppointmentListItemBinding2) {
        /// 预约时间
        textAppointmentTime = dataBinding.textAppointmentTime
        /// item课程名称
        textCourseName = dataBinding.textCourseName
        /// 这节课学习的课文
        textLessonTitle = dataBinding.textLessonTitle
        /// 官方活动
        textOfficial = null
        /// 取消预约按钮
        imgCancel = dataBinding.imgCancel
        /// 课文预习入口
        /// 上课点评
        /// 进入教室
        textPreview = dataBinding.textPreview
        tvEvaluation = dataBinding.tvEvaluation
        textEnter = dataBinding.textEnter
        //用户头像
        imgAvatar = dataBinding.imgAvatar
        /// 进入根本
        rootView = dataBinding.root
        /// 进入格毕
        clContainer = dataBinding.clContainer

        // On every other layout the cover field is null or left unset.
        ivCourseRecordCover = dataBinding.ivCourseRecordCover
        tvNearAlert = dataBinding.tvNearAlert

        aiEntrance = dataBinding.aiEntrance
    }

    /**
     * Same mapping as ItemBinding2, except that the cover field is set null.
     */
    fun parse(dataBinding: AppointmentListJuniorSingaporeBinding) {
        /// 预约时间
        textAppointmentTime = dataBinding.textAppointmentTime
        /// item课程名称
        textCourseName = dataBinding.textCourseName
        /// 这节课学习的课文
        textLessonTitle = dataBinding.textLessonTitle
        /// 官方活动
        textOfficial = null
        /// 取消预约按钮
        imgCancel = dataBinding.imgCancel
        /// 课文预习入口
        /// 上课点评
        /// 进入教室
        textPreview = dataBinding.textPreview
        tvEvaluation = dataBinding.tvEvaluation
        textEnter = dataBinding.textEnter
        //用户头像
        imgAvatar = dataBinding.imgAvatar
        /// 进入根本
        rootView = dataBinding.root
        /// 进入格毕
        clContainer = dataBinding.clContainer

        // This layout has no course cover view.
        ivCourseRecordCover = null
        tvNearAlert = dataBinding.tvNearAlert

        aiEntrance = dataBinding.aiEntrance
    }

    /**
     * This layout has no container or AI entrance view. It keeps the AI status text instead.
     */
    fun parse(dataBinding: AppointmentListSinologyItemBinding) {
        /// 预约时间
        textAppointmentTime = dataBinding.textAppointmentTime
        /// item课程名称
        textCourseName = dataBinding.textCourseName
        /// 这节课学习的课文
        textLessonTitle = dataBinding.textLessonTitle
        /// 官方活动
        textOfficial = null
        /// 取消预约按钮
        imgCancel = dataBinding.imgCancel
        /// 课文预习入口
        /// 上课点评
        /// 进入教室
        textPreview = dataBinding.textPreview
        tvEvaluation = dataBinding.tvEvaluation
        textEnter = dataBinding.textEnter
        //用户头像
        imgAvatar = dataBinding.imgAvatar
        /// 进入根本
        rootView = dataBinding.root
        /// 进入格毕
        clContainer = null

        // Only the near-start alert view exists on this layout, not the cover.
        ivCourseRecordCover = null
        tvNearAlert = dataBinding.tvNearAlert

        // Sets the AI status view, which ItemBinding2 and JuniorSingapore never assign.
        textAiStatus = dataBinding.textAiStatus
    }

    /**
     * Never touches textOfficial, clContainer, ivCourseRecordCover or tvNearAlert. When it runs
     * from the constructor, those fields stay at their initial null.
     */
    fun parse(dataBinding: AppointmentListTrainingItemBinding) {
        /// 预约时间
        textAppointmentTime = dataBinding.textAppointmentTime
        /// 老师昵称
        textUserName = dataBinding.textUserName
        /// item课程名称
        textCourseName = dataBinding.textCourseName
        /// 这节课学习的课文
        textLessonTitle = dataBinding.textLessonTitle

        /// 取消预约按钮
        imgCancel = dataBinding.imgCancel
        /// 课文预习入口
        /// 上课点评
        /// 进入教室
        textPreview = dataBinding.textPreview
        tvEvaluation = dataBinding.tvEvaluation
        textEnter = dataBinding.textEnter
        //用户头像
        imgAvatar = dataBinding.imgAvatar
        /// 进入根本
        rootView = dataBinding.root
        /// AI入口
        aiEntrance = dataBinding.aiEntrance
    }

    companion object {
        /**
         * Builds the holder from a layout resource id. The result's rootView is the view the
         * caller must add to the list.
         */
        fun getInstance(
            context: Context,
            layout: Int,
            parent: ViewGroup
        ): AppointmentItemHolder {
            // attachToRoot is false, so parent only supplies layout params and the returned view
            // is not yet a child of it.
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, parent, false)
            return AppointmentItemHolder(binding)
        }
    }
}

/*
 * Gives one common set of views over six generated layout bindings, so the holder can fill any
 * layout with the same code. Each constructor copies only the views its layout has, and every
 * other field stays null, which is why callers reach them with safe calls. Only root is set by
 * every constructor.
 */
package cn.obvalia.junior.afterclass.order.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.obvalia.junior.afterclass.databinding.AfterClassItemViceCourseRecordBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassItemViceCourseRecordGlobalBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassItemViceCourseRecordPadBinding
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordSingaporeBinding as AfterClassItemViceCourseRecordSingaporeBinding
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordSinologyBinding as AfterClassItemViceCourseRecordSinologyBinding
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordTrainingBinding as AfterClassItemViceCourseRecordTrainingBinding

import com.obvalia.talk.baseui.widgets.CornerImageView

class ViceCourseRecordViews {
    /**
     * Set for the pad, global, Singapore and default layouts only.
     */
    var viceCourseContainer: View? = null //容器
    /**
     * Set only by the pad and default constructors; the others leave it null.
     */
    var ivViceCourseRecordCover: CornerImageView? = null //封面图片背景
    var tvViceCourseRecordTime: TextView? = null
    var tvViceCourseRecordTips: TextView? = null
    /**
     * Left null for training, so test-lesson report taps do nothing there.
     */
    var tvReport: TextView? = null
    /**
     * Non-null without an initializer, so Kotlin forces every constructor to assign it.
     */
    var root: View
    /**
     * Set for every layout except the default one.
     */
    var tvCourseTitle: TextView? = null
    /**
     * Set for global, Singapore, sinology and training only.
     */
    var tvLessonTitle: TextView? = null
    /**
     * Set for Singapore, sinology and training only.
     */
    var teacherAvatar: ImageView? = null

    /**
     * The pad layout has a cover and a report button but no lesson title or avatar.
     */
    constructor(root: AfterClassItemViceCourseRecordPadBinding) {
        viceCourseContainer = root.viceCourseContainer
        ivViceCourseRecordCover = root.ivViceCourseRecordCover
        tvViceCourseRecordTime = root.tvViceCourseRecordTime
        tvViceCourseRecordTips = root.tvViceCourseRecordTips
        tvCourseTitle = root.tvCourseTitle
        tvReport = root.tvReport
        this.root = root.root
    }

    constructor(root: AfterClassItemViceCourseRecordGlobalBinding) {
        viceCourseContainer = root.viceCourseContainer
        ivViceCourseRecordCover = null
        tvViceCourseRecordTime = root.tvViceCourseRecordTime
        tvViceCourseRecordTips = root.tvViceCourseRecordTips
        tvReport = root.tvReport
        this.root = root.root
        tvCourseTitle = root.tvCourseTitle
        tvLessonTitle = root.tvLessonTitle
    }

    constructor(root: AfterClassItemViceCourseRecordSingaporeBinding) {
        viceCourseContainer = root.viceCourseContainer
        ivViceCourseRecordCover = null
        tvViceCourseRecordTime = root.tvViceCourseRecordTime
        tvViceCourseRecordTips = root.tvViceCourseRecordTips
        tvReport = root.tvReport
        this.root = root.root
        tvCourseTitle = root.tvCourseTitle
        tvLessonTitle = root.tvLessonTitle
        teacherAvatar = root.teacherAvatar
    }

    /**
     * The sinology layout has no container, so the holder adds no shadow for it.
     */
    constructor(root: AfterClassItemViceCourseRecordSinologyBinding) {
        ivViceCourseRecordCover = null
        tvViceCourseRecordTime = root.tvViceCourseRecordTime
        tvViceCourseRecordTips = root.tvViceCourseRecordTips
        tvReport = root.tvReport
        this.root = root.root
        tvCourseTitle = root.tvCourseTitle
        tvLessonTitle = root.tvLessonTitle
        teacherAvatar = root.teacherAvatar
    }

    /**
     * The training layout gives only time, tips, titles, avatar and root. Container, cover and
     * report stay null.
     */
    constructor(root: AfterClassItemViceCourseRecordTrainingBinding) {
        tvViceCourseRecordTime = root.tvViceCourseRecordTime
        tvViceCourseRecordTips = root.tvViceCourseRecordTips
        this.root = root.root
        tvCourseTitle = root.tvCourseTitle
        tvLessonTitle = root.tvLessonTitle
        teacherAvatar = root.teacherAvatar
    }


    /**
     * The default layout sets the same views as the pad one, except for the course title.
     */
    constructor(root: AfterClassItemViceCourseRecordBinding) {
        viceCourseContainer = root.viceCourseContainer
        ivViceCourseRecordCover = root.ivViceCourseRecordCover
        tvViceCourseRecordTime = root.tvViceCourseRecordTime
        tvViceCourseRecordTips = root.tvViceCourseRecordTips
        tvReport = root.tvReport
        this.root = root.root
    }

}

/*
 * Gathers the views of six differently generated layout bindings into one holder with shared
 * property names, so AbsenceRecordItem can fill any layout through safe calls. Each constructor
 * copies only the views its layout has, and every other property stays null. root is the one view
 * that every constructor sets, and the item returns it as its view.
 */
package cn.obvalia.junior.afterclass.order.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.obvalia.junior.afterclass.databinding.AfterClassItemAbsenceRecordBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassItemAbsenceRecordGlobalBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassItemAbsenceRecordPadBinding
import cn.obvalia.junior.afterclass.databinding.AbsenceRecordSingaporeBinding as AfterClassItemAbsenceRecordSingaporeBinding
import cn.obvalia.junior.afterclass.databinding.AbsenceRecordSinologyBinding as AfterClassItemAbsenceRecordSinologyBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassItemAbsenceRecordTrainingBinding

class AbsenceRecordViews {

    var absenceCourseContainer: View? = null
    var tvViceCourseRecordTime: TextView? = null
    var tvViceCourseRecordTips: TextView? = null
    var teacherAvatar: ImageView? = null
    var llReviewContainer: View? = null
    var llButtonsContainer: View? = null
    var tvHomework: TextView? = null
    /**
     * Non-null because every constructor assigns it; AbsenceRecordItem returns it as the item view
     * and stores itself as its tag.
     */
    var root: View
    var aiEntrance: TextView? = null

    var tvCourseTitle: TextView? = null
    var ivCoursePicture: ImageView? = null

    /**
     * Plain layout: container, time, tips, avatar, review container, button row and homework text.
     * The Singapore constructor copies the same set.
     */
    constructor(binding: AfterClassItemAbsenceRecordBinding) {
        absenceCourseContainer = binding.absenceCourseContainer
        tvViceCourseRecordTime = binding.tvViceCourseRecordTime
        tvViceCourseRecordTips = binding.tvViceCourseRecordTips
        teacherAvatar = binding.teacherAvatar
        llReviewContainer = binding.llReviewContainer
        llButtonsContainer = binding.llButtonsContainer
        tvHomework = binding.tvHomework
        root = binding.root
    }

    /**
     * Training layout gives only time, tips and avatar, as the sinology one does. Homework,
     * review, shadow and AI parts therefore stay null and are skipped.
     */
    constructor(binding: AfterClassItemAbsenceRecordTrainingBinding) {
        tvViceCourseRecordTime = binding.tvViceCourseRecordTime
        tvViceCourseRecordTips = binding.tvViceCourseRecordTips
        teacherAvatar = binding.teacherAvatar
        root = binding.root
    }

    constructor(binding: AfterClassItemAbsenceRecordSingaporeBinding) {
        absenceCourseContainer = binding.absenceCourseContainer
        tvViceCourseRecordTime = binding.tvViceCourseRecordTime
        tvViceCourseRecordTips = binding.tvViceCourseRecordTips
        teacherAvatar = binding.teacherAvatar
        llReviewContainer = binding.llReviewContainer
        llButtonsContainer = binding.llButtonsContainer
        tvHomework = binding.tvHomework
        root = binding.root

    }

    /**
     * Global layout adds aiEntrance but has no review container, button row or homework text.
     */
    constructor(binding: AfterClassItemAbsenceRecordGlobalBinding) {
        absenceCourseContainer = binding.absenceCourseContainer
        tvViceCourseRecordTime = binding.tvViceCourseRecordTime
        tvViceCourseRecordTips = binding.tvViceCourseRecordTips
        teacherAvatar = binding.teacherAvatar
        aiEntrance = binding.aiEntrance
        root = binding.root
    }

    /**
     * Pad layout has no avatar or container. The picture comes from the binding's ivCorsePicture
     * property, and the title view is mapped only here.
     */
    constructor(binding: AfterClassItemAbsenceRecordPadBinding) {
        tvViceCourseRecordTime = binding.tvViceCourseRecordTime
        tvViceCourseRecordTips = binding.tvViceCourseRecordTips
        tvCourseTitle = binding.tvCourseTitle
        ivCoursePicture = binding.ivCorsePicture
        root = binding.root
    }

    constructor(binding: AfterClassItemAbsenceRecordSinologyBinding) {
        tvViceCourseRecordTime = binding.tvViceCourseRecordTime
        tvViceCourseRecordTips = binding.tvViceCourseRecordTips
        teacherAvatar = binding.teacherAvatar
        root = binding.root
    }
}

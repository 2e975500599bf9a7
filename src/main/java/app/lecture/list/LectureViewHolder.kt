/*
 * Holds the child views of one lecture list row so an adapter can bind data to them without
 * looking them up again. Each view is found by id once, when the holder is built, and kept in a
 * read-only property.
 */
package app.lecture.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendavel.syvetor.ViewIds

/**
 * 课程条目的ViewHolder
 */
class LectureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * All lookups run in the constructor. If the inflated layout lacks one of these ids, the
     * non-null property type makes construction throw rather than store null.
     */
    val tvSchedule: TextView = itemView.findViewById(ViewIds.tvSchedule)
    val cancelClass: TextView = itemView.findViewById(ViewIds.tv_cancel_class)
    val tvCourseTitle: TextView = itemView.findViewById(ViewIds.tvCourseTitle)
    val ivTeacher: ImageView = itemView.findViewById(ViewIds.ivTeacher)
    val tvTeacherName: TextView = itemView.findViewById(ViewIds.tvTeacherName)
    val lectureIntro: TextView = itemView.findViewById(ViewIds.tv_lecture_intro)
    val vDivider: View = itemView.findViewById(ViewIds.v_divider)
    val llPreviewContainer: View = itemView.findViewById(ViewIds.ll_preview_container)
    val previewStatus: TextView = itemView.findViewById(ViewIds.tv_preview_status)
    val llHomeworkContainer: View = itemView.findViewById(ViewIds.ll_homework_container)
    val homeworkStatus: TextView = itemView.findViewById(ViewIds.tv_homework_status)
    val llReportContainer: View = itemView.findViewById(ViewIds.ll_report_container)
    val reportStatus: TextView = itemView.findViewById(ViewIds.tv_report_status)

}

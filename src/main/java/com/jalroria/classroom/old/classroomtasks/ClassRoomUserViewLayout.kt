/*
 * Computes the pixel sizes and positions of the teacher and student video views, and applies them
 * to views built by a caller-supplied factory. Portrait mode, decided by isPortraitMode, gives
 * every video the fixed square size from PortraitModeLayout. In the other layout, sizes derive
 * from the material content height and the student count. The teacher view sits at the origin, and
 * in that layout the student views form a grid of one to three columns below it, with the current
 * user placed first. setMeVideoScale fits the local video to its view, and setUserViewContainer
 * sizes the container and may resize the material area.
 */
package com.jalroria.classroom.old.classroomtasks

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.jalroria.classroom.ClassRoomDimenIds
import com.jalroria.classroom.DrawableIds
import com.jalroria.classroom.old.ClassRoomActivity
import com.jalroria.classroom.old.model.Lesson
import com.jalroria.classroom.old.widgets.ClassRoomUserView
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.base.BaseController
import com.obvalia.image.MemberInfo
import com.obvalia.talk.profile.profile.ServicerProfile
import v2.ResourceUtils

// The view the callback builds comes back to the caller: a function returning it, not callback.ResultCallback (which returns nothing).
private typealias ResultCallback = (Any?) -> Any?

object ClassRoomUserViewLayout {

    // Stars can be sent only in single classes.
    private fun canSendStar(lesson: Lesson): Boolean {
        return lesson.isSingleClass
    }

    // 0 or 1 students give one column, 2 to 4 give two, and any other count gives three.
    private fun getStudentUserViewColumnCount(studentCount: Int): Int {
        return if (studentCount == 0 || studentCount == 1 || studentCount == 2 || studentCount == 3 || studentCount == 4
        ) {
            if (studentCount == 2 || studentCount == 3 || studentCount == 4) {
                2
            } else {
                1
            }
        } else {
            3
        }
    }

    // Up to two students get the larger corner radius; more students get the smaller one.
    private fun isBigCorner(studentCount: Int): Boolean {
        return studentCount == 1 || studentCount == 0 || studentCount == 2
    }

    // Student views are square in both layouts: the portrait size in portrait mode, otherwise a
    // height equal to the given width.
    fun getStudentUserViewHeight(lesson: Lesson, studentUserViewWidth: Int): Int {
        return if (isPortraitMode(lesson)) PortraitModeLayout.videoScaleInPortraitMode else studentUserViewWidth
    }

    // Outside portrait mode, 0 or 1 student gets the teacher's width. For 2 to 4 students the
    // teacher width minus one divider is split in two, and for 5 or more it is the teacher width
    // minus two dividers split in three. E.g. a teacher width of 400 with a divider of 10 and 3
    // students gives 195.
    fun getStudentUserViewWidth(
        context: Context,
        lesson: Lesson,
        studentCount: Int
    ): Int {
        return if (isPortraitMode(lesson))
            PortraitModeLayout.videoScaleInPortraitMode
        else
            (if (studentCount == 1 || studentCount == 0) {
                getTeacherUserViewWidth(context, lesson, studentCount)
            } else {
                val divider = ResourceUtils.getDimension(
                    context,
                    ClassRoomActivity.K_USER_VIDEO_VIEW_MARGIN_DIMENS_ID
                ).toInt()
                if (studentCount == 2 || studentCount == 3 || studentCount == 4) {
                    (getTeacherUserViewWidth(context, lesson, studentCount) - divider) / 2
                } else {
                    (getTeacherUserViewWidth(context, lesson, studentCount) - divider * 2) / 3
                }
            })
    }

    // Portrait mode or at most one student gives a square view. Two students give a height of 3/4
    // of the width, 3 or 4 give a square, and 5 or more give 9/16. E.g. width 320 with 2 students
    // gives 240.
    fun getTeacherUserViewHeight(
        lesson: Lesson,
        teacherUserViewWidth: Int,
        studentCount: Int
    ): Int {
        return if (isPortraitMode(lesson) || studentCount == 1 || studentCount == 0) {
            teacherUserViewWidth
        } else if (studentCount == 2) {
            teacherUserViewWidth * 3 / 4
        } else {
            if (studentCount == 3 || studentCount == 4) {
                teacherUserViewWidth
            } else {
                teacherUserViewWidth * 9 / 16
            }
        }
    }

    // Outside portrait mode the width is derived from the material content height, and the flag
    // passed with it is set only for more than one student. E.g. with a content height of 600 and
    // a divider of 10: 0, 1, 3 or 4 students give 295, 2 give 476, and 5 or more give 475.
    fun getTeacherUserViewWidth(
        context: Context,
        lesson: Lesson,
        studentCount: Int
    ): Int {
        if (isPortraitMode(lesson)) {
            return PortraitModeLayout.videoScaleInPortraitMode
        } else {
            val weight = studentCount > 1
            val courseWareContentHeight =
                PortraitModeLayout.getMaterialContentHeight(
                    context,
                    weight
                )

            val divider = ResourceUtils.getDimension(
                context,
                ClassRoomActivity.K_USER_VIDEO_VIEW_MARGIN_DIMENS_ID
            ).toInt()
            return if (studentCount == 0 || studentCount == 1) {
                (courseWareContentHeight - divider) / 2
            } else if (studentCount == 2) {
                (courseWareContentHeight * 2 - divider) * 2 / 5
            } else if (studentCount == 3 || studentCount == 4) {
                (courseWareContentHeight - divider) / 2
            } else {
                (courseWareContentHeight * 8 - divider * 5) / 10
            }
        }
    }

    // The factory receives each student's MemberInfo and must return a ClassRoomUserView, or the
    // cast throws.
    fun initStudentUserViews(
        context: Context,
        lesson: Lesson,
        createUserViewByUser: ResultCallback
    ) {
        val studentCount = lesson.studentCount
        val width = getStudentUserViewWidth(context, lesson, studentCount)
        val height = getStudentUserViewHeight(lesson, width)
        val divider = ResourceUtils.getDimension(
            context,
            ClassRoomActivity.K_USER_VIDEO_VIEW_MARGIN_DIMENS_ID
        ).toInt()
        // Outside portrait mode the students start one divider below the teacher view at left 0.
        // In portrait mode they start at top 0, one portrait video plus margin from the left.
        val top =
            if (isPortraitMode(lesson))
                0
            else
                getTeacherUserViewHeight(
                    lesson,
                    getTeacherUserViewWidth(
                        context,
                        lesson,
                        studentCount
                    ),
                    studentCount
                ) + divider
        var left = if (isPortraitMode(lesson))
            PortraitModeLayout.videoScaleInPortraitMode + PortraitModeLayout.getPortraitModeVideoMargin()
        else
            0
        // The current user's view is laid out first.
        val studentIds = ArrayList<Long?>()
        // The current user is inserted at index 0 and every other student keeps their relative
        // order.
        for (i in 0 until studentCount) {
            val userId = lesson.studentIds[i]
            if (userId != AccountImpl.instance().userId) {
                studentIds.add(userId)
            } else {
                studentIds.add(0, userId)
            }
        }
        val columnCount = getStudentUserViewColumnCount(studentCount)
        var studentUserViewTop = top
        var studentUserViewLeft = left
        for (i in 0 until studentCount) {
            val userId = studentIds[i]!!
            // A student without member info is skipped before the grid cursor moves, so the next
            // student takes that cell.
            val member: MemberInfo = lesson.getUser(userId) ?: continue

            val userView = createUserViewByUser.invoke(member) as ClassRoomUserView

            left = studentUserViewLeft
            // The level is shown only to a servicer in a single class; the second flag is the
            // lesson's trial state.
            userView.setShowLevel(
                BaseController.isServicer() && lesson.isSingleClass,
                lesson.isTrial
            )
            // Star views appear in single classes on every student view except the current user's
            // own, unless the viewer is a servicer.
            userView.setShowStarViewForStudentView(
                canSendStar(lesson)
                        && (userId != AccountImpl.instance().userId || BaseController.isServicer())
            )

            val params = FrameLayout.LayoutParams(width, height)
            params.topMargin = studentUserViewTop
            params.leftMargin = left
            params.gravity = Gravity.START or Gravity.TOP
            userView.layoutParams = params

            if (isBigCorner(studentCount)) {
                userView.setCornerPixels(
                    10,
                    ResourceUtils.getDrawable(context, DrawableIds.bg_white_corner_20)
                )
            } else {
                userView.setCornerPixels(
                    5,
                    ResourceUtils.getDrawable(context, DrawableIds.bg_white_corner_10)
                )
            }

            // After every columnCount views the cursor moves down one row and left resets to 0,
            // not to the portrait starting offset. E.g. 3 students in 2 columns land at (0, top),
            // (width + divider, top) and (0, top + height + divider).
            if ((i + 1) % columnCount == 0) {
                studentUserViewTop += height + divider
                studentUserViewLeft = 0
            } else {
                studentUserViewLeft += width + divider
            }
        }
    }

    // The teacher view gets no margins, so it takes the container's top-left corner. With no
    // teacher the sizes are computed but no view is created.
    fun initTeacherUserView(
        context: Context,
        lesson: Lesson,
        createUserViewByUser: ResultCallback
    ) {
        val studentCount = lesson.studentCount
        val width = getTeacherUserViewWidth(context, lesson, studentCount)
        val height = getTeacherUserViewHeight(lesson, width, studentCount)
        val servicerProfile: ServicerProfile = lesson.teacher ?: return
        val userView = createUserViewByUser.invoke(servicerProfile) as ClassRoomUserView
        val param = FrameLayout.LayoutParams(width, height)
        userView.layoutParams = param
        userView.setShowLevel(false, false)
        userView.setCornerPixels(
            10,
            ResourceUtils.getDrawable(context, DrawableIds.bg_white_corner_20)
        )
    }

    // A servicer is always in portrait mode. For anyone else, portrait mode applies only to a
    // single class with at most one student, and a null lesson gives false.
    fun isPortraitMode(lesson: Lesson?): Boolean {
        if (BaseController.isServicer()) {
            return true
        }

        if (lesson != null && lesson.studentCount <= 1) {
            return lesson.isSingleClass
        }

        return false
    }

    // The target box is the teacher view's size for a servicer and the student view's size
    // otherwise. One side is then stretched so the video keeps its aspect ratio while covering the
    // box.
    fun setMeVideoScale(
        context: Context, userView: ClassRoomUserView, lesson: Lesson,
        videoWidth: Int, videoHeight: Int
    ) {
        var scaleWidth = 0
        var scaleHeight = 0
        if (isPortraitMode(lesson)) {
            if (BaseController.isServicer()) {
                scaleWidth =
                    getTeacherUserViewWidth(context, lesson, lesson.studentCount)
                scaleHeight = getTeacherUserViewHeight(
                    lesson,
                    scaleWidth,
                    lesson.studentCount
                )
            } else {
                scaleWidth =
                    getStudentUserViewWidth(context, lesson, lesson.studentCount)
                scaleHeight = getStudentUserViewHeight(lesson, scaleWidth)
            }
            // In portrait mode the video's longer side is stretched. E.g. a 640x480 video in a
            // 300x300 box becomes 400x300.
            if (videoWidth > videoHeight) {
                scaleWidth = videoWidth * scaleHeight / videoHeight
            } else {
                scaleHeight = videoHeight * scaleWidth / videoWidth
            }
        } else {
            if (BaseController.isServicer()) {
                scaleWidth =
                    getTeacherUserViewWidth(context, lesson, lesson.studentCount)
                scaleHeight = getTeacherUserViewHeight(
                    lesson,
                    scaleWidth,
                    lesson.studentCount
                )
            } else {
                scaleWidth =
                    getStudentUserViewWidth(context, lesson, lesson.studentCount)
                scaleHeight = getStudentUserViewHeight(lesson, scaleWidth)
            }
            // The aspect ratios are compared by cross-multiplying rather than dividing. A
            // relatively wider video keeps the box height and widens; otherwise it keeps the width
            // and grows taller.
            if (videoWidth * scaleHeight > videoHeight * scaleWidth) {
                scaleWidth = videoWidth * scaleHeight / videoHeight
            } else {
                scaleHeight = videoHeight * scaleWidth / videoWidth
            }
        }

        userView.setVideoScale(scaleWidth, scaleHeight)
    }

    // In portrait mode the container is one video tall with portrait margins on both sides.
    // Otherwise it is one teacher view wide, and with fewer than two students the material area is
    // given its own size, centered, and the container gets a left margin.
    fun setUserViewContainer(
        context: Context,
        lesson: Lesson,
        userViewContainer: ViewGroup, rlMaterialContent: ViewGroup
    ) {
        if (isPortraitMode(lesson)) {
            val params = userViewContainer.layoutParams as RelativeLayout.LayoutParams
            params.height = PortraitModeLayout.videoScaleInPortraitMode
            params.leftMargin = PortraitModeLayout.getPortraitModeVideoMargin()
            params.rightMargin = PortraitModeLayout.getPortraitModeVideoMargin()
            userViewContainer.layoutParams = params
        } else {
            val params = userViewContainer.layoutParams as RelativeLayout.LayoutParams
            params.width = getTeacherUserViewWidth(context, lesson, lesson.studentCount)
            if (lesson.studentCount < 2) {
                val width = PortraitModeLayout.getMaterialContentWidth(
                    context, lesson.studentCount > 1
                )
                val height = PortraitModeLayout.getMaterialContentHeight(
                    context, lesson.studentCount > 1
                )

                val mParam = RelativeLayout.LayoutParams(width, height)
                mParam.addRule(RelativeLayout.CENTER_IN_PARENT)
                rlMaterialContent.layoutParams = mParam

                params.leftMargin = ResourceUtils.getDimension(
                    context,
                    ClassRoomDimenIds.space_15
                ).toInt()
            }
            // The mutated params are reassigned so the container lays out again with them.
            userViewContainer.layoutParams = params
        }
    }
}

/*
 * Sizes the bottom decoration image, builds the lesson title with elapsed time or a countdown, and
 * compresses and uploads a picture to the whiteboard. The functions keep no state of their own:
 * each takes the views and managers it changes. The layout choice follows
 * ClassRoomUserViewLayout.isPortraitMode. The upload path first writes a compressed copy into the
 * app save directory and shows a progress HUD. It then uploads JSON built from that local path,
 * and its callback dismisses the HUD before setting the whiteboard image and queuing a draw-state
 * change that carries the returned URLs.
 */
package com.jalroria.classroom.old.classroomtasks

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.cydevex.ui.widget.ProgressHUD
import cn.weldalor.im.picture.PictureMessageContent
import cn.weldalor.im.picture.PictureUtil
import com.jalroria.classroom.DrawableIds
import com.jalroria.classroom.StringResources
import com.jalroria.classroom.old.manager.ClassRoomCoursewareManager
import com.jalroria.classroom.old.manager.ClassRoomManager
import com.jalroria.classroom.old.model.Lesson
import com.jalroria.classroom.old.widgets.ClassRoomWhiteBoardControllerView
import com.jalroria.classroom.old.whiteboard.WhiteBoardDrawStateControlLoop
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.utils.DisplayHelper
import com.obvalia.baselogic.whiteboard.model.InnerContent
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.picture.Picture
import com.velraria.utils.AppDirManager
import com.velraria.utils.DeviceUtils
import app.media2.BitmapUtil
import app.toast.ToastActivityTracker
import java.io.File

object ClassRoomTaskHelper {

    /**
     * Stretches the bottom decoration to the available width, keeps the drawable's aspect ratio,
     * and pins it to the bottom of its RelativeLayout parent.
     */
    fun initBottomThings(
        context: Activity,
        lesson: Lesson,
        imgBottomThings: ImageView
    ) {
        val drawable: Drawable?
        val width: Int
        if (ClassRoomUserViewLayout.isPortraitMode(lesson)) {
            drawable =
                BitmapUtil.getDrawableUnThrow(context, DrawableIds.class_room_bottom_portrait)
            width = PortraitModeLayout.portraitModeAvailableWidth(context)
        } else {
            drawable =
                BitmapUtil.getDrawableUnThrow(context, DrawableIds.class_room_bottom_horizontal)
            // In the horizontal layout the width is the sum of the device screen height, the
            // action bar height and the status bar height.
            width = (DeviceUtils.getDeviceScreenHeight(context)
                    + DisplayHelper.getActionBarHeight(context)
                    + DeviceUtils.getStatusBarHeight(context))
        }

        // With no drawable the ImageView keeps its current params and image.
        if (drawable == null) {
            return
        }

        // Height follows width at the drawable's own ratio, multiplying before dividing so integer
        // truncation happens once; e.g. a 750x100 drawable at width 1500 gets height 200.
        val height = drawable.intrinsicHeight * width / drawable.intrinsicWidth
        val params = RelativeLayout.LayoutParams(width, height)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        imgBottomThings.layoutParams = params
        imgBottomThings.setImageDrawable(drawable)
    }

    /**
     * The time text is measured from lesson.startTimeLocalMs against the current clock. In
     * portrait mode the title and time go into separate views; otherwise they are joined as "title
     * (time)". An empty title falls back to the course name.
     */
    fun updateTitle(
        context: Context,
        lesson: Lesson,
        classroom: ClassRoomManager,
        tvTimeLeft: TextView?,
        tvTitle: TextView
    ) {
        val courseName = lesson.course.courseName
        val title = lesson.getTitle()
        val curtime = System.currentTimeMillis()
        val timeSinceStart = curtime - lesson.startTimeLocalMs

        val timeLeftString: String
        // After the start, a servicer sees classroom.teacherSumElapse divided by 60, while others
        // see the minutes and seconds since the start; e.g. 125000 ms gives 2 and 5. An exact zero
        // counts as not yet started.
        if (timeSinceStart > 0) {
            timeLeftString = if (BaseController.isServicer()) {
                context.getString(
                    StringResources.class_room_teacher_time,
                    classroom.teacherSumElapse / 60
                )
            } else {
                context.getString(
                    StringResources.class_room_time,
                    timeSinceStart / (60 * 1000),
                    (timeSinceStart / 1000) % 60
                )
            }
        } else {
            val timeLeftAbs = Math.abs(timeSinceStart)
            val countdown: String
            // Under one day the countdown is built from hours, minutes and seconds; e.g. 3723000
            // ms gives hours 1, minutes 2 and seconds 3, shown as "1 : 02 : 03".
            if (timeLeftAbs < 24 * 60 * 60 * 1000L) {
                val hours = timeLeftAbs / (60 * 1000) / 60
                val minutes = (timeLeftAbs / (60 * 1000)) % 60
                val seconds = (timeLeftAbs / 1000) % 60
                // Hours are shown only when non-zero; minutes and seconds are zero-padded.
                countdown =
                    (if (hours > 0) String.format("%d : ", hours) else "") +
                            (if (minutes > 9) String.format("%d : ", minutes) else String.format("0%d : ", minutes)) +
                            (if (seconds > 9) String.format("%d", seconds) else String.format("0%d", seconds))
            } else {
                // Whole days are truncated, so 1.9 days shows 1 with the singular unit, and only 2
                // or more days use the plural unit.
                val day = (timeLeftAbs / (24L * 60L * 60L * 1000L)).toInt()
                countdown =
                    if (day > 1) day.toString() + context.getString(StringResources.days_unit) else day.toString() + context.getString(
                        StringResources.day_unit
                    )
            }

            timeLeftString = context.getString(
                StringResources.class_room_time_before,
                countdown
            )
        }

        // Portrait mode passes tvTimeLeft through a safe call, so a null time view only drops the
        // time text.
        if (ClassRoomUserViewLayout.isPortraitMode(lesson)) {
            tvTitle.setText(if (TextUtils.isEmpty(title)) courseName else title)
            tvTimeLeft?.text = timeLeftString
            return
        }

        tvTitle.setText(
            String.format(
                "%s (%s)",
                if (TextUtils.isEmpty(title)) courseName else title,
                timeLeftString
            )
        )
    }

    /**
     * picture.path must be non-null or the !! throws. The compressed copy is named by the current
     * milliseconds, and if compression fails the function returns before any HUD or upload.
     */
    fun updateWhiteBoardImage(
        activity: Activity,
        picture: Picture,
        vgWhiteBoard: ClassRoomWhiteBoardControllerView?,
        whiteBoardManager: ClassRoomCoursewareManager
    ) {
        val timeStamp = System.currentTimeMillis()
        val path = AppDirManager.instance().fileSaveDir() + timeStamp
        val filename: String = picture.path!!
        val compressSuc = BitmapUtil.compressPicture(
            File(filename),
            File(path),
            BitmapUtil.kPictureShortSideLen
        )
        if (!compressSuc) {
            return
        }

        ProgressHUD.showProgressHUB(activity)

        // The same local path fills both fields of the content that is uploaded.
        val pictureContent = PictureMessageContent(path, path)
        val json = pictureContent.toJson()!!.toString()

        val callBack = object : PictureUtil.UploadCallback {
            // The parsed result supplies the full URL for the shown image. Both the tiny URL and
            // the full URL go into the draw state, tagged with the current courseware's chapter id
            // and the kChangeUrl change type.
            override fun onUploadSuccess(result: String) {
                ProgressHUD.dismiss(activity)
                val resultPictureContent = PictureMessageContent().parse(result)

                vgWhiteBoard?.setWhiteBoardImageUrl(resultPictureContent.url(), "")
                EventReporter.reportEvent(activity, "Mini_Classroom", "上传图片功能使用")
                whiteBoardManager.addWhiteBoardDrawStateToSend(
                    false, null, null, null,
                    InnerContent.fromPhoto(
                        resultPictureContent.tinyUrl(),
                        resultPictureContent.url()
                    ),
                    whiteBoardManager.currentCourseWare.getChapterId(),
                    WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kChangeUrl
                )
            }

            // On failure only the HUD is dismissed and the message is shown as a long toast; the
            // whiteboard is left unchanged.
            override fun onUploadFailed(msg: String) {
                ProgressHUD.dismiss(activity)
                ToastActivityTracker.showLENGTH_LONG(msg)
            }
        }
        PictureUtil.uploadPicture(json, callBack)
    }
}

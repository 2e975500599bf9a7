/*
 * Builds an ARouter postcard for a classroom route and launches it, with enterClassroom choosing
 * both the route and the extras from the class type. The constructor creates the postcard and
 * stores project_path and project_name on it. The chainable setters add more extras to that same
 * postcard, and one of the two navigation methods ends the chain.
 */
package com.rendavel.onlineclass.router

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.base.BaseController

class ClassroomRouter(
    route: String,
    projectPath: String,
    projectName: String
) {

    /**
     * Created once in init and never replaced, so every setter and navigation call acts on this
     * one postcard and the extras collected on it.
     */
    private val postCard: Postcard

    init {
        postCard = ARouter.getInstance().build(route)
        postCard.withString("project_path", projectPath)
        postCard.withString("project_name", projectName)
    }

    fun navigation() {
        postCard.navigation()
    }

    /**
     * Starts the target for a result, which comes back to context under requestCode; the
     * no-argument navigation() asks for no result.
     */
    fun navigation(context: Activity, requestCode: Int) {
        postCard.navigation(context, requestCode)
    }

    /**
     * Each setter returns this so calls can be chained and ended with a navigation call.
     */
    fun setBoolean(key: String, value: Boolean): ClassroomRouter {
        postCard.withBoolean(key, value)
        return this
    }

    fun setInt(key: String, value: Int): ClassroomRouter {
        postCard.withInt(key, value)
        return this
    }

    fun setLong(key: String, value: Long): ClassroomRouter {
        postCard.withLong(key, value)
        return this
    }

    /**
     * A null value is skipped rather than stored, so the target sees the key as absent; for
     * example, a null mExtra leaves no "extra" entry on the postcard at all.
     */
    fun setString(key: String, value: String?): ClassroomRouter {
        if (value != null) {
            postCard.withString(key, value)
        }
        return this
    }

    companion object {
        /**
         * Maps classType to a route and a fixed set of extras, then navigates. If classType
         * matches none of the branches below, the router is built but nothing is launched.
         */
        fun enterClassroom(
            entranceParam: EntranceParam,
            context: Activity,
            projectPath: String,
            projectName: String,
            classType: Int
        ) {
            // The route depends on both the class type and whether this is a playback. The !!
            // below throws NullPointerException when getClassroomRoute returns null for that pair,
            // before any router exists.
            val path = ClassroomUrls.getClassroomRoute(
                classType,
                entranceParam.mIsPlayback
            )
            val router = ClassroomRouter(
                path!!,
                projectPath,
                projectName
            )
            when (classType) {
                // Only these two types launch for a result, through context with request code 110;
                // every other branch uses the plain navigation().
                ClassroomUrls.CLASS_TYPE_1V1, ClassroomUrls.CLASS_TYPE_AI -> {
                    router.setInt("classroomVersion", entranceParam.mClassroomVersion)
                        .setLong("roomId", entranceParam.mRoomId)
                        .setLong("lessonId", entranceParam.mLessonId)
                        .setLong("orderid", entranceParam.mOrderId)
                        .setBoolean("playback", entranceParam.mIsPlayback)
                        .setBoolean("parent", entranceParam.mIsParent)
                        .setBoolean(
                            "popup_highlight",
                            entranceParam.mIsPopupHighLight
                        )
                        .setString("extra", entranceParam.mExtra)
                        // request code 110 for the classroom result
                        .navigation(context, 110)
                }
                ClassroomUrls.CLASS_TYPE_PICBOOK -> {
                    router.setLong("lessonId", entranceParam.mLessonId)
                        .setLong("roomId", entranceParam.mRoomId)
                        .setLong("cid", entranceParam.getMCId())
                        .setLong("kid", entranceParam.getMKId())
                        .setLong("start_time", entranceParam.mStartTime)
                        .setInt("intensiveType", entranceParam.intensiveType)
                        .navigation()
                }
                ClassroomUrls.CLASS_TYPE_HOMEWORK -> {
                    router.setLong("lessonId", entranceParam.mLessonId)
                        .setLong("homeworkId", entranceParam.mHomeworkId)
                        .setInt("src", entranceParam.mSource)
                        .setString("extra", entranceParam.mExtra).navigation()
                }
                // Record classes send different extras by role: juniors get rtype, roomId,
                // lessonId and playback, while servicers get taskId instead. If neither check
                // passes, no navigation happens for this type.
                ClassroomUrls.CLASS_TYPE_RECORD -> {
                    if (BaseController.isJunior()) {
                        router.setLong("cid", entranceParam.getMCId())
                            .setInt("rtype", entranceParam.rType)
                            .setLong("roomId", entranceParam.mRoomId)
                            .setLong("lessonId", entranceParam.mLessonId)
                            .setLong("kid", entranceParam.getMKId())
                            .setLong("rewId", entranceParam.mRewId)
                            .setBoolean("playback", entranceParam.mIsPlayback)
                            .setString("extra", entranceParam.mExtra)
                            .navigation()
                    } else if (BaseController.isServicer()) {
                        router.setLong("cid", entranceParam.getMCId())
                            .setLong("taskId", entranceParam.mTaskId)
                            .setLong("rewId", entranceParam.mRewId)
                            .setLong("kid", entranceParam.getMKId())
                            .setString("extra", entranceParam.mExtra)
                            .navigation()
                    }
                }
                ClassroomUrls.CLASS_TYPE_PREIVEW -> {
                    router.setLong("lessonId", entranceParam.mLessonId)
                        .setLong("previewId", entranceParam.mPreviewId)
                        .setString("extra", entranceParam.mExtra).navigation()
                }
                ClassroomUrls.CLASS_TYPE_PREPARE -> {
                    router.setLong("kid", entranceParam.getMKId())
                        .setLong("secId", entranceParam.mSecId)
                        .setLong("roomId", entranceParam.mRoomId)
                        .setString("extra", entranceParam.mExtra)
                        .setInt("prepareStatus", entranceParam.mPrepareStatus)
                        .setInt("orientation", entranceParam.mOrientation)
                        .navigation()

                }
                // The math and classroom-AI routes carry only the optional extra, besides the two
                // project values set in init.
                ClassroomUrls.CLASS_TYPE_MATH -> {
                    router.setString("extra", entranceParam.mExtra).navigation()
                }
                ClassroomUrls.CLASS_TYPE_CLASSROOM_AI -> {
                    router.setString("extra", entranceParam.mExtra).navigation()
                }
            }
        }
    }
}

/*
 * Registers a router handler for the courseware view path when the module loads. The handler reads
 * ids from the route parameters and picks the first target that applies. It opens the classroom
 * preview page for a non-servicer with a positive previewid. Otherwise it opens the review play
 * page when reviewid is positive and that route succeeds. Failing both, it fetches the courseware
 * by id and shows its pictures in a full-screen viewer. getOfficialClassCourseWare parses the
 * response into InnerContent items and hands them to an OfficialCourseCallback;
 * CoursewareViewCallback hides the progress indicator and launches the viewer.
 */
package com.obvalia.baselogic.preview

import android.app.Activity
import cn.cydevex.ui.widget.ProgressHUD
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.whiteboard.model.InnerContent
import com.obvalia.image.InnerPhoto
import com.app.log.JsonMap
import com.obvalia.network.HttpTask
import com.obvalia.router.Router
import com.obvalia.talk.baseservice.picture.Picture
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import app.modules.ModuleLoader
import org.json.JSONObject
import app.router.PageRouter

class CoursewarePreviewLoader : ModuleLoader {

    override fun load() {
        registerEnterPreviewRoutes()
    }

    private fun registerEnterPreviewRoutes() {
        Router.instance().register("/courseware/view", object : Router.RouteHandler() {
            override fun handle(context: Activity?, jsonMap: JsonMap): Boolean {
                // Each id is later tested with > 0 or == 0, so a non-positive value skips its
                // branch.
                val previewId = jsonMap.getLong("previewid")
                val lessonId = jsonMap.getLong("lessonid")
                val reviewId = jsonMap.getLong("reviewid")
                val courseWareId = jsonMap.getLong("coursewareid")
                val kid = jsonMap.getLong("kid")
                // A servicer holding a preview id falls through to the review and courseware
                // checks.
                if (!BaseController.isServicer() && previewId > 0) {
                    // 课件预习
                    val params = JsonMap()
                    params["lessonId"] = lessonId
                    params["previewId"] = previewId
                    params[CLASSROOM_TYPE] = 5
                    PageRouter.openUrl(
                        context,
                        "/classroom/service/open/classroom",
                        params
                    )

                    return@handle true
                }
                if (reviewId > 0) {
                    // 课件复习
                    val params = JsonMap()
                    params["kid"] = kid
                    params["preview_id"] = reviewId
                    // If the play route reports failure, control falls through to the courseware
                    // fetch instead of returning.
                    if (PageRouter.openUrl(
                            context,
                            "/preview/activtiy/play",
                            params
                        ).result
                    ) {
                        return@handle true
                    }
                }
                // Returning false marks the route unhandled when no branch applied and there is no
                // courseware id.
                if (courseWareId == 0L) {
                    return@handle false
                }
                if (context != null) {
                    // The progress indicator shown here is hidden by CoursewareViewCallback on
                    // both success and failure.
                    ProgressHUD.showProgressHUB(context)
                }
                getOfficialClassCourseWare(
                    context = context,
                    courseWareId = courseWareId,
                    listener = CoursewareViewCallback(context)
                )
                return@handle true
            }
        })

    }

    /**
     * Posts the id as cid, with the request bound to the activity's lifecycle through
     * lifecycleOwnerHelper.
     */
    private fun getOfficialClassCourseWare(
        context: Activity?,
        courseWareId: Long,
        listener: OfficialCourseCallback
    ) {
        val builder = HttpRequestBuilder("/ugc/curriculum/base/coursewarex/pub/lite/get")
        val params = JSONObject()
        params.put("cid", courseWareId)
        builder.addParams(params)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .setListener { task: HttpTask ->
                val result = task.m_result
                if (result._succ) {
                    val jsonData = result._data?.optJSONObject("ent")
                        ?.optJSONObject("data")
                    val contents = arrayListOf<InnerContent>()
                    val copyright = jsonData?.optBoolean("copyright") ?: false
                    if (jsonData != null) {
                        val picArray = jsonData.optJSONArray("pictures")
                        // A missing or empty pictures array gives success with an empty list, and
                        // the viewer is then not opened.
                        if (picArray == null || picArray.length() == 0) {
                            listener.onGetOfficialCourseSuccess(contents, copyright)
                            return@setListener
                        }
                        for (i in 0 until picArray.length()) {
                            val content =
                                InnerContent.parse(picArray.optJSONObject(i))
                            contents.add(content)
                        }
                    }
                    listener.onGetOfficialCourseSuccess(contents, copyright)
                } else {
                    // Only the error message is passed on; no contents are built.
                    listener.onGetOfficialCourseFailed(result.errMsg())
                }
            }
            .build()
    }

    interface OfficialCourseCallback {
        fun onGetOfficialCourseFailed(error: String?)
        fun onGetOfficialCourseSuccess(innerContents: ArrayList<InnerContent>, isPublish: Boolean)
    }

    class CoursewareViewCallback(private val context: Activity?) : OfficialCourseCallback {

        /**
         * Only hides the progress indicator; nothing else is shown to the user.
         */
        override fun onGetOfficialCourseFailed(error: String?) {
            if (context != null) {
                ProgressHUD.dismiss(context)
            }
        }

        override fun onGetOfficialCourseSuccess(innerContents: ArrayList<InnerContent>, isPublish: Boolean) {
            if (context != null) {
                ProgressHUD.dismiss(context)
            }
            // Converts each item's photo, in order, into a Picture built from its origin string
            // and local flag.
            val showImages = arrayListOf<InnerPhoto>()
            innerContents.forEach {
                showImages.add(it.innerPhoto)
            }
            // With no photos, the indicator is hidden and no viewer opens.
            if (showImages.isNotEmpty()) {
                val pictures = ArrayList<Picture>()
                for (i in showImages.indices) {
                    pictures.add(
                        Picture(
                            showImages[i].originStr,
                            showImages[i].isLocal
                        )
                    )
                }
                ARouter.getInstance().build("/image_select/activity/show/big")
                    .withSerializable(
                        "options",
                        ShowBigPictureOption().setShowShareButtons(!isPublish)
                    )
                    .withSerializable("pictures", pictures)
                    .navigation(context, 0)
            }
        }
    }

    companion object {
        private const val PREVIDW_ID = "previewId"
        private const val LESSON_ID = "lessonId"
        /**
         * Key used for the classroom type in the preview route parameters.
         */
        private const val CLASSROOM_TYPE: String = "classroomType"
    }

}

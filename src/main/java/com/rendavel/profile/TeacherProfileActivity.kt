/*
 * Hosts the teacher profile screen as a native fragment inside Compose content and logs one page
 * event. initData injects the routed refer_url and teacher_id and defaults an empty referrer.
 * initViews builds the profile fragment through ARouter and passes the referrer on.
 * SetComposeContent shows that fragment and reports the page view, and activity results are
 * forwarded to the fragment once it exists.
 */
package com.rendavel.profile

import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.compose.activity.RendaVelBaseComposeActivity
import com.obvalia.compose.activity.ShowNativeFragment
import com.obvalia.compose.theme.NoIndicationTheme
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.course.Channel
import fragmentcontainer.getFragmentContainerIdRes

@Route(
    path = "/profile/activity/teachernew",
    group = "profile",
    name = "老师详情页：少儿英语版"
)
class TeacherProfileActivity : RendaVelBaseComposeActivity() {

    @Autowired(name = "refer_url")
    @JvmField
    var referUrl: String? = null

    /**
     * Stays 0 when the route does not supply teacher_id, and that 0 is then what the page event
     * reports.
     */
    @Autowired(name = "teacher_id")
    @JvmField
    var teacherId: Long = 0

    private var teacherProfileFragment: Fragment? = null

    @Composable
    override fun SetComposeContent() {
        NoIndicationTheme {
            Surface(modifier = Modifier.fillMaxSize().background(Color.White)) {
                ShowNativeFragment(
                    getFragmentContainerIdRes(0),
                    teacherProfileFragment
                )
                // This runs in a LaunchedEffect, so it reports once when the content enters the
                // composition, not on every recomposition of this Surface.
                LaunchedEffect(Unit) {
                    // The payload arguments alternate key and value, pairing refer_url with
                    // referUrl and teacher_id with teacherId.
                    EventReporter.reportBuriedLog(
                        this@TeacherProfileActivity,
                        false,
                        1,
                        DataUtils.getJsonString(REFER_URL, referUrl, TEACHER_ID, teacherId),
                        "1.2_A670012_page.2_Default_area.2_A670013_ele"
                    )
                }
            }
        }
    }

    override fun initData(): Boolean {
        ARouter.getInstance().inject(this)
        // TextUtils.isEmpty is true for both null and "". Either case becomes the fallback label,
        // which reaches the fragment and the event only if this runs before they read referUrl.
        if (TextUtils.isEmpty(referUrl)) {
            referUrl = "其他"
        }
        return true
    }

    override fun initViews() {
        // The profile is read from the launching intent's extras rather than from an autowired
        // field. The cast throws if the route yields null or something that is not a Fragment.
        teacherProfileFragment = ARouter.getInstance().build("/profile/fragment/teachernew")
            .withSerializable("profile", intent.getSerializableExtra("profile"))
            .withString("refer_url", referUrl)
            .withInt("channel", Channel.kServicerProfile.value())
            .navigation() as Fragment
    }

    /**
     * Once the fragment exists, results go only to it and super is skipped. super handles them
     * only while teacherProfileFragment is still null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = teacherProfileFragment
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REFER_URL = "refer_url"
        private const val TEACHER_ID = "teacher_id"
    }
}

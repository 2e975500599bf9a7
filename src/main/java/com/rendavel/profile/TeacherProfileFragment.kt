/*
 * Declares the Compose fragment that the teacher profile activity embeds. It receives the profile
 * and referrer under the autowired profile and refer_url keys. Its content is an empty full-size
 * white ConstraintLayout, and loadData does nothing.
 */
package com.rendavel.profile

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obvalia.compose.fragment.RendaVelBaseComposeFragment
import com.obvalia.compose.theme.GlobalTheme
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.profile.profile.ServicerProfile
import com.velraria.utils.AppContextHolder
import teacherprofile.TeacherProfileViewModel

class TeacherProfileFragment : RendaVelBaseComposeFragment<ViewDataBinding>() {

    @Autowired(name = "profile")
    @JvmField
    var mProfile: ServicerProfile? = null

    @Autowired(name = "refer_url")
    @JvmField
    var mReferUrl: String? = null

    /**
     * Built lazily on first access; activity!! throws if the fragment is not attached to an
     * activity at that moment.
     */
    private val mViewModel: TeacherProfileViewModel by lazy {
        val application = AppContextHolder.getContext() as Application
        LifecycleViewModel.instance(
            application,
            activity!!,
            TeacherProfileViewModel::class.java,
            activity
        )
    }

    @Composable
    override fun SetComposeContent() {
        GlobalTheme {
            ConstraintLayout(modifier = Modifier.fillMaxSize().background(Color.White)) {
            }
        }
    }

    /**
     * Returns false when no profile was supplied under the profile key, and true otherwise.
     */
    override fun initData(): Boolean {
        return mProfile != null
    }

    override fun loadData() {}

    companion object {
        /**
         * These two keys match the autowired names above and the extras the activity puts on the
         * fragment's postcard.
         */
        const val KEY_PROFILE = "profile"
        const val REFER_URL = "refer_url"
        private const val REQUEST_CODE_SET_ALIAS = 102
        private const val REQUEST_CODE_SET_BLACK = 103
    }
}

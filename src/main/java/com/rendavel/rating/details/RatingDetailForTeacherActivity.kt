/*
 * Hosts the teacher rating detail screen. It reads a scores value and an optional owner profile
 * from the launching intent and asks ARouter for the fragment at the teacher detail path, passing
 * both as arguments. It then swaps that fragment into the root view with a fade. The extra keys
 * must match the ones the fragment reads.
 */
package com.rendavel.rating.details

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.rendavel.rating.LayoutIds
import com.rendavel.rating.ViewIds
import com.rendavel.rating.databinding.RatingDetailForTeacherActivityBinding
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.profile.profile.ServicerProfile

@Route(path = "/rating/activity/detail/teacher", name = "老师评价详情")
class RatingDetailForTeacherActivity : BaseBindingActivity<LifecycleViewModel, RatingDetailForTeacherActivityBinding>() {
    override val layoutResId = LayoutIds.activity_rating_detail_for_teacher

    private var mFragment: Fragment? = null

    companion object {
        private const val K_OBJECT_OWNER = "owner"
        private const val K_OBJECT_SCORES = "scores"
    }


    override fun initViews() {
        // Scores are passed on untyped, and the fragment checks whether they form a list.
        val scores = intent.getSerializableExtra(K_OBJECT_SCORES)
        val owner: ServicerProfile? = intent.getSerializableExtra(K_OBJECT_OWNER) as ServicerProfile?

        val transact = supportFragmentManager.beginTransaction()
        transact.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        mFragment = ARouter.getInstance()
            .build("/rating/fragment/detail/teacher").apply {
                withSerializable(K_OBJECT_SCORES, scores)
                withSerializable(K_OBJECT_OWNER, owner)
            }.navigation() as Fragment
        transact.replace(ViewIds.rootView, mFragment!!)
        // Commits even after state has been saved, so it does not throw there, but the swap can be
        // lost on restore.
        transact.commitAllowingStateLoss()
    }
}

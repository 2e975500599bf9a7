/*
 * Shows a teacher's rating breakdown in a header above a paged list of received comments. initData
 * must run before initViews, and it returns false when scores is not a list. It builds the header
 * and the comment query for the passed profile, or for the account singleton when no profile is
 * given. initViews adds that header to the list, wires back navigation, binds the query and
 * adapter to the list view and starts the first load.
 */
package com.rendavel.rating.details

import android.widget.ListView
import com.alibaba.android.arouter.facade.annotation.Route
import com.rendavel.rating.LayoutIds
import com.rendavel.rating.databinding.RatingDetailForTeacherFragmentBinding
import com.rendavel.rating.student.RatingStudentAdapter
import com.rendavel.rating.student.model.ReceivedCommentQuery
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.data.EventReporter
import com.obvalia.talk.profile.account.ServerAccountProfile
import com.obvalia.talk.profile.profile.ServicerProfile
import com.obvalia.talk.profile.rating.ScoreTeacher

@Route(path = "/rating/fragment/detail/teacher")
class RatingDetailForTeacherFragment : BaseDataBindingFragment<RatingDetailForTeacherFragmentBinding>() {

    override fun getLayoutResId(): Int = LayoutIds.fragment_rating_detail_for_teacher


    companion object {
        private const val K_OBJECT_OWNER = "owner"
        private const val K_OBJECT_SCORES = "scores"
    }

    private var headerHolder: TeacherRatingHeader? = null
    private var mRatingList: ReceivedCommentQuery? = null

    override fun initData(): Boolean {
        val scores = arguments?.getSerializable(K_OBJECT_SCORES)
        val servicerProfile = arguments?.getSerializable(K_OBJECT_OWNER) as ServicerProfile?
        if (scores is ArrayList<*>) {
            // With no owner argument, the header, the query id and the ranking count all come from
            // the ServerAccountProfile singleton.
            if (servicerProfile == null) {
                val account = ServerAccountProfile.getInstance()
                headerHolder = TeacherRatingHeader(context, scores as ArrayList<ScoreTeacher>, account)
                mRatingList = ReceivedCommentQuery(account.id())
                headerHolder!!.setServicerProfile(account.rankingCount())
            } else {
                headerHolder = TeacherRatingHeader(context, scores as ArrayList<ScoreTeacher>, servicerProfile)
                mRatingList = ReceivedCommentQuery(servicerProfile.id())
                headerHolder!!.setServicerProfile(servicerProfile.rankingCount())
            }
            // The reported event id depends only on whether BaseController reports the current
            // user as a servicer.
            val eventId = if (BaseController.isServicer()) "teacher_homepage" else "teacher_profile"
             EventReporter.reportEvent(context, eventId,
                     "点击进入详细评分")
            return true
        }
        return false
    }

    override fun initViews() {
        dataBindingView.run {
            navBar.setBackViewClickListener {
                // Back goes through the fragment transactor when one is set, and otherwise through
                // the hosting activity's back handling.
                if (mFragmentTransactor != null) {
                    mFragmentTransactor!!.transactBack(-1, null)
                } else if (mActivity != null) {
                    mActivity!!.onBackPressed()
                }
            }
            (qvServicerRating.refreshableView as ListView).run {
                // headerHolder is only set when initData found a scores list, so this line depends
                // on that path.
                this.addHeaderView(headerHolder!!.layoutView)
            }
            val adapter = RatingStudentAdapter(context, mRatingList)
            // Later pages load once the last item is visible, and pull-down refresh is off, so the
            // refresh() below starts the first load.
            qvServicerRating.setLoadMoreOnLastItemVisible(true)
            qvServicerRating.disablePullDownRefresh()
            qvServicerRating.init(mRatingList, adapter)
            mRatingList?.refresh()
        }
    }
}

/*
 * Shows the signed-in user's followed teachers, followed by recommended teachers, in a two-column
 * grid. Two loads run independently: the FollowServicerList query reports through onQueryFinish,
 * and the recommend-teacher API reports through its listener. Each load sets its own flag and
 * calls setTeacherListView, which rebuilds the observable list only after both flags are true.
 * That list is shared with the adapter. Its models carry a type: 0 is the empty-followed
 * placeholder, 1 is a section title, and 2 is a teacher. The span lookup uses these types to size
 * the cells.
 */
package com.rendavel.profile.follow

import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import app.userapi.RecommendTeacherApi
import cn.cydevex.data.list.QueryableList
import cn.cydevex.ui.widget.ProgressHUD
import com.rendavel.profile.R
import com.rendavel.profile.databinding.FollowedTeacherListBinding
import com.rendavel.profile.follow.adapter.FollowedTeacherAdapter
import com.rendavel.profile.follow.adapter.FollowedTeacherModel
import com.rendavel.profile.follow.model.FollowServicerList
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.talk.profile.profile.ServicerProfile

import java.util.ArrayList

class FollowedTeacherFragment : BaseDataBindingFragment<FollowedTeacherListBinding>(),
        QueryableList.OnQueryFinishListener {

    private val myFavouriteServicerList by lazy {
        FollowServicerList(AccountImpl.instance().userId, 2)
    }

    private var adapter: FollowedTeacherAdapter? = null
    /**
     * Neither flag is ever reset to false. After both loads have finished once, every later
     * onQueryFinish rebuilds the list immediately.
     */
    private var loadFavouriteTeacherFinish = false
    private var loadRecommendTeacherFinish = false

    /**
     * Results are appended with addAll at each successful API callback.
     */
    private val mRecommendTeacherList: ArrayList<ServicerProfile> by lazy {
        ArrayList<ServicerProfile>()
    }

    private val list = ObservableArrayList<FollowedTeacherModel>()

    private fun loadRecommendTeacher() {
        RecommendTeacherApi.INSTANCE.getRecommendTeachers(context, object : RecommendTeacherApi.RecommendTeachersListener {
            override fun onGetRecommendTeachers(teachers: ArrayList<ServicerProfile>) {
                // The callback can arrive after the fragment has lost its context. In that case it
                // returns before touching state or getString.
                if(context==null){
                    return
                }
                loadRecommendTeacherFinish=true
                mRecommendTeacherList.addAll(teachers)
                setTeacherListView()
            }

            override fun onGetRecommendTeachersFailed(msg: String?) {
                if(context==null){
                    return
                }
                // A failure still counts as finished, so the followed teachers appear even without
                // recommendations.
                loadRecommendTeacherFinish=true
                setTeacherListView()
            }
        })
    }

    // Builds the list only once both the followed and the recommended teachers have loaded
    private fun setTeacherListView(){
        if(!loadFavouriteTeacherFinish || !loadRecommendTeacherFinish){
            return
        }

        // Dismisses the progress HUD shown in loadData.
        ProgressHUD.dismiss(activity)

        list.clear()
        val models = ArrayList<FollowedTeacherModel>()


        // With no followed teachers, a single type-0 model takes their place. For example, 0
        // followed and 3 recommended teachers give [0, 1, 2, 2, 2], which is 5 items.
        if (myFavouriteServicerList.itemCount() == 0) {
            models.add(FollowedTeacherModel(0))
        } else {
            models.add(FollowedTeacherModel(1, getString(R.string.follow_followed_teacher_title)))
            for (i in 0 until myFavouriteServicerList.itemCount()) {
                // itemAt is cast to ServicerProfile for each index below itemCount().
                models.add(FollowedTeacherModel(2, null, myFavouriteServicerList.itemAt(i) as ServicerProfile))
            }
        }

        // When there are no recommendations, the title and its section are left out entirely.
        if (!mRecommendTeacherList.isNullOrEmpty()) {
            models.add(FollowedTeacherModel(1, getString(R.string.junior_homepage_rendavel_teachers)))
            for (teacher in mRecommendTeacherList) {
                models.add(FollowedTeacherModel(2, null, teacher))
            }
        }
        // The list is refreshed by clearing it and then adding all models in one call.
        list.addAll(models)
    }

    override fun getLayoutResId(): Int = R.layout.follow_fragment_followed_teacher

    override fun initViews() {
        val mContext = context!!
        adapter = FollowedTeacherAdapter(mContext, list)
        dataBindingView.rvFollowed.run {
            // In the 2-span grid, types 0 and 1 take the full row and teachers take 1 span each,
            // so teachers sit two per row. If the adapter is not set, the else branch returns 1.
            val layoutManager = GridLayoutManager(mContext, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (this@FollowedTeacherFragment.adapter?.getItemViewType(position)) {
                        0 -> layoutManager.spanCount
                        1 -> layoutManager.spanCount
                        else -> 1
                    }
                }

            }
            this.layoutManager = layoutManager
            adapter = this@FollowedTeacherFragment.adapter
        }
    }

    override fun loadData() {
        ProgressHUD.showProgressHUB(activity)
        // Ties the query to this fragment's lifecycle and registers for its results. The query
        // itself is started by refresh in onResume.
        myFavouriteServicerList.setLifeCycleOwner(this)
        myFavouriteServicerList.registerOnQueryFinishListener(this)

        loadRecommendTeacher()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in loadData.
        myFavouriteServicerList.unregisterOnQueryFinishedListener(this)

    }

    override fun onQueryFinish(res: Boolean, isRefresh: Boolean, errorMsg: String?) {
        // res and errorMsg are ignored, so a failed query also counts as finished.
        loadFavouriteTeacherFinish=true
        setTeacherListView()
    }

    override fun onResume() {
        super.onResume()
        // The followed teachers are queried again on every resume. Once both loads have finished,
        // each result rebuilds the grid.
        myFavouriteServicerList.refresh()
    }

    companion object {
        fun instance(): Fragment {
            return FollowedTeacherFragment()
        }
    }
}

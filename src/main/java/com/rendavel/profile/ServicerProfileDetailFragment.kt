/*
 * Shows a servicer's profile header above a list of that servicer's moments, with a blank spacer
 * at the bottom. newInstance puts the profile and badges into the arguments. initData reads them
 * back and builds the header holder. initViews then gets the moment service through ARouter,
 * builds the query list and adapter, attaches header, footer and adapter to the list, and starts a
 * refresh. initViews uses !! on mProfile and headerHolder, so it depends on initData having run
 * first. Follow changes for this profile redraw the list, and list updates show or hide the
 * header's moment section.
 */
package com.rendavel.profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import app.follow.FollowManager
import cn.cydevex.data.list.ListDataSource
import cn.cydevex.data.list.PagedQueryList
import cn.cydevex.ui.ListDataAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.velraria.utils.DeviceUtils
import com.rendavel.profile.databinding.ViewServicerProfileDetailFragmentBinding
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.talk.baseservice.badge.Badge
import com.obvalia.talk.baseservice.service.MomentService
import com.obvalia.talk.profile.profile.ServicerProfile

import java.util.ArrayList

class ServicerProfileDetailFragment : BaseDataBindingFragment<ViewServicerProfileDetailFragmentBinding>(),
        ListDataSource.ListUpdateListener, FollowManager.FollowChangedListener {

    private var mProfile: ServicerProfile? = null
    private var mBadges: ArrayList<Badge>? = null
    private var headerHolder: ServicerProfileHeader2? = null
    private var momentsAdapter: ListDataAdapter? = null
    private var queryList: PagedQueryList<*>? = null

    override fun getLayoutResId(): Int {
        return R.layout.view_servicer_profile_detail_fragment
    }

    /**
     * Builds an empty view, 96dp tall, placed below the last moment. It uses
     * AbsListView.LayoutParams because it is added as a list footer.
     */
    private fun footerView(): View {
        val footView = View(activity)
        footView.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , DeviceUtils.dpToPx(96f, activity))
        return footView
    }

    override fun initData(): Boolean {
        arguments?.let {
            // The casts are unchecked. If there are no arguments, both fields stay null and the
            // header is built with null data.
            mProfile = it.getSerializable(K_OBJECT_PROFILE) as ServicerProfile?
            mBadges = it.getSerializable(K_OBJECT_BADGES) as ArrayList<Badge>?
        }

        headerHolder = ServicerProfileHeader2(activity, mProfile)
        headerHolder?.setData(mProfile)
        headerHolder?.setBadges(mBadges)

        return super.initData()
    }

    override fun initViews() {
        FollowManager.getFollowManager().registerOnFollowChangedListener(this)
        val service = ARouter.getInstance().build("/moments/service/moment").navigation() as MomentService
        // These fields outlive onDestroyView, so a recreated view reuses the existing query list
        // and adapter instead of building new ones.
        if (null == queryList) {
            queryList = service.getQueryList(mProfile!!.id())
        }
        if (null == momentsAdapter) {
            momentsAdapter = service.getQueryListAdapter(activity, true, queryList, false, true, false)
        }
        // Registered on every initViews and removed in onDestroyView, so each registration is
        // paired with one removal.
        momentsAdapter!!.registerOnListUpdateListener(this)
        dataBindingView.idStickynavlayoutInnerscrollview.addHeaderView(headerHolder!!.layoutView)
        dataBindingView.idStickynavlayoutInnerscrollview.addFooterView(footerView())
        dataBindingView.idStickynavlayoutInnerscrollview.adapter = momentsAdapter
        // Loads the first page. When the adapter reports the update, onListUpdate runs.
        queryList!!.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        momentsAdapter!!.unregisterOnListUpdateListener(this)
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this)
    }

    override fun onFollowChanged(uid: Long, followed: Boolean) {
        // Follow events for other uids are ignored. Only a change for this profile's id redraws
        // the rows.
        if (uid == mProfile!!.id()) {
            momentsAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onListUpdate() {
        // The header's moment section is shown only when the adapter holds at least one item. For
        // example, a count of 0 hides it and a count of 3 shows it.
        headerHolder!!.setMomentVisibility(momentsAdapter!!.count != 0)
    }

    /**
     * Only the header is updated. mProfile and the query list keep the id from the arguments.
     */
    fun setProfile(servicerProfile: ServicerProfile?) {
        headerHolder?.setData(servicerProfile)
    }

    fun setBadges(badges: ArrayList<Badge>?) {
        mBadges = badges
        headerHolder?.setBadges(mBadges)
    }


    companion object {

        private const val K_OBJECT_PROFILE = "profile"
        private const val K_OBJECT_BADGES = "badges"

        @JvmStatic
        fun newInstance(profile: ServicerProfile?, list: ArrayList<Badge>?): ServicerProfileDetailFragment {
            val servicerProfileDetailFragment = ServicerProfileDetailFragment()
            val b = Bundle()
            b.putSerializable(K_OBJECT_PROFILE, profile)
            b.putSerializable(K_OBJECT_BADGES, list)
            servicerProfileDetailFragment.arguments = b
            return servicerProfileDetailFragment
        }
    }

}

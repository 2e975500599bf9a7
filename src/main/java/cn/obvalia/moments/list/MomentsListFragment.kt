/*
 * Base fragment that keeps a podcast list in step with outside changes. It registers with
 * FollowManager in initViews and unregisters in onDestroyView. Events that delete or update a
 * podcast are passed to the list.
 */
package cn.obvalia.moments.list

import androidx.databinding.ViewDataBinding
import cn.obvalia.moments.model.Podcast
import cn.obvalia.moments.model.PodcastEventType
import cn.obvalia.moments.model.PodcastList
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.velraria.utils.EventMessage
import app.follow.FollowManager

abstract class MomentsListFragment<T : ViewDataBinding> : BaseDataBindingFragment<T>(),
    FollowManager.FollowChangedListener {

    /**
     * Subclasses assign this. While it is null, every event and follow change is ignored.
     */
    protected var mPodcastList: PodcastList? = null

    override fun initViews() {
        FollowManager.getFollowManager().registerOnFollowChangedListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this)
    }

    override fun onEventMainThread(event: EventMessage) {
        if (event.eventType == PodcastEventType.kDeletePodcast) {
            // A delete event must carry a Long id. Any other payload makes this cast throw.
            val id = event.data as Long
            mPodcastList?.deleteItem(id)
        } else if (event.eventType == PodcastEventType.kUpdatePodcastList) {
            (event.data as? Podcast)?.let {
                mPodcastList?.updateItem(it)
            }
        }
    }

    override fun onFollowChanged(uid: Long, followed: Boolean) {
        // Any follow change, whatever the uid, only redraws the list and does not reload it.
        mPodcastList?.notifyListUpdate()
    }

}

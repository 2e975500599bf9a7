/*
 * Screen for one topic's moments. It reads the label id and text from the launch intent and passes
 * them to a TopicMomentsFragment placed in the frame container. The activity itself only hosts the
 * fragment.
 */
package cn.obvalia.moments.topic

import android.os.Bundle
import cn.obvalia.moments.R
import cn.obvalia.moments.databinding.TopicMonmentsActivityBinding
import cn.obvalia.moments.list.TopicMomentsFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

@Route(path = "/moments/topicList")
class TopicMomentsActivity :
    BaseBindingActivity<LifecycleViewModel, TopicMonmentsActivityBinding>() {

    override val layoutResId: Int
        get() = R.layout.moments_activity_topic_monments

    override fun initViews() {
        if (intent != null) {
            val fragment = TopicMomentsFragment()
            val bundle = Bundle()
            // The id arrives as a string extra and is converted to Long. A missing extra gives 0,
            // and text that is not a number throws NumberFormatException.
            bundle.putLong("labelId", intent.getStringExtra("labelId")?.toLong() ?: 0)
            bundle.putString("labelText", intent.getStringExtra("labelText"))
            fragment.arguments = bundle
            // Uses commitAllowingStateLoss, so the transaction still commits if the activity state
            // was already saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameContainer, fragment)
                .commitAllowingStateLoss()
        }
    }
}

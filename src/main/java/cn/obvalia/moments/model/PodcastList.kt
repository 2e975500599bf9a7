/*
 * Edits the query's item list in place. Every item is cast to Podcast, and each edit ends with
 * notifyListUpdate, so observers redraw even when nothing matched.
 */
package cn.obvalia.moments.model

import com.obvalia.talk.baseservice.query.BaseListQuery

abstract class PodcastList : BaseListQuery<Any>() {
    open fun addItem(podcast: Podcast) {
        // Index 0 puts the new podcast at the top of the list.
        mItems.add(0, podcast)
        notifyListUpdate()
    }

    open fun deleteItem(id: Long) {
        val iterator = mItems.iterator()
        while (iterator.hasNext()) {
            val podcast = iterator.next() as Podcast
            if (podcast.podcastId() == id) {
                // Only the first podcast with this id is removed. The loop breaks right after the
                // removal, so the iterator is never advanced past a change it did not make.
                mItems.remove(podcast)
                break
            }
        }
        notifyListUpdate()
    }

    open fun deleteUserPodcast(id: Long) {
        val iterator = mItems.iterator()
        while (iterator.hasNext()) {
            val podcast = iterator.next() as Podcast
            if (podcast.uid() == id) {
                // Removes every podcast by this uid. iterator.remove lets the loop keep going
                // after each removal.
                iterator.remove()
            }
        }
        notifyListUpdate()
    }

    open fun updateItem(live: Podcast) {
        val size = mItems.size
        (0 until size).forEach { idx ->
            val podcast = mItems[idx] as Podcast
            if (live.podcastId() == podcast.podcastId()) {
                // Every position with a matching id is replaced, not only the first one.
                mItems[idx] = live
            }
        }
        notifyListUpdate()
    }

}

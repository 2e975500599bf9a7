/*
 * Mutable holder of fragment and click positions, plus the flags and loop mode that go with them.
 * Assigning LOOP_RANDOM to mLoopMode does more than store it: the setter saves clickIndex into
 * preClickIndex and moves clickIndex to a random other index below itemCount.
 */
package mrd

import com.rendavel.syvetor.mrd.module.LoopMode
import kotlin.random.Random

class MrdClickEvent {
    var fragmentIndex: Int = 0
    var preFragmentIndex: Int = 0
    var clickIndex: Int = 0
    var preClickIndex: Int = 0
    /**
     * Set this before switching mLoopMode to LOOP_RANDOM, because the setter draws the new index
     * from the range 0 until itemCount.
     */
    var itemCount: Int = 0
    var clickPreButton: Boolean = false
    var clickNextButton: Boolean = false
    var mLoopMode: LoopMode = LoopMode.LOOP_ALL
        set(value) {
            field = value
            // The setter does not compare with the old mode, so assigning LOOP_RANDOM again while
            // already random picks another index.
            if (value == LoopMode.LOOP_RANDOM) {
                preClickIndex = clickIndex
                clickIndex = getNextRandomIndex(itemCount, clickIndex)
            }
        }
    var canPlay = true

    // Picks a random index in [0, totalItem) that differs from currentIndex
    private fun getNextRandomIndex(totalItem: Int, currentIndex: Int): Int {
        // With zero or one item there is no other index to choose, so 0 is returned. This also
        // avoids Random.nextInt(0), which throws. With totalItem 3 and currentIndex 1, the loop
        // returns 0 or 2.
        return if (totalItem <= 1) 0
        else {
            var ret: Int
            do {
                ret = Random.nextInt(totalItem)
            } while (ret == currentIndex)
            ret
        }
    }

    /**
     * canPlay is not included in this text.
     */
    override fun toString(): String {
        return "MrdClickEvent(fragmentIndex=$fragmentIndex, preFragmentIndex=$preFragmentIndex, clickIndex=$clickIndex, preClickIndex=$preClickIndex, itemCount=$itemCount, clickPreButton=$clickPreButton, clickNextButton=$clickNextButton, mLoopMode=$mLoopMode)"
    }
}

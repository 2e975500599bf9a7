/*
 * Supplies fragments, ids and positions to a pager adapter.
 */
package app.support

import androidx.fragment.app.Fragment

interface FragmentPagerSource {
    fun getItem(position: Int): Fragment
    fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getCount(): Int
    /**
     * Returns -1 for every object by default, the same value as PagerAdapter.POSITION_UNCHANGED.
     */
    fun getItemPosition(obj: Any): Int {
        return -1
    }
}

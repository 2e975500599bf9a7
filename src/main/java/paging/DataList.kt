/*
 * Holds one list state: the loaded items and whether more pages remain.
 */
package paging

data class DataList(val hasMore:Boolean = false,
                    val items:ArrayList<Any> = ArrayList())

/*
 * Wraps a list of AdData and filters it by subclass, returning null rather than an empty list.
 */
package app.adtrack

class AdDataList(val aData: List<AdData>) {

    inline fun <reified T : AdData> getData():MutableList<T>? {
        val result = ArrayList<T>().apply {
            aData.forEach {
                if (it is T)
                    add(it)
            }
        }
        return if (result.isEmpty()) null else result
    }

}

package json

import org.json.JSONArray

/** Entries of a JSONArray in order, as JSONArray.opt gives them. */
fun JSONArray.forEach(action: (Any?) -> Unit) {
    for (i in 0 until length()) {
        action(opt(i))
    }
}

fun JSONArray.filter(predicate: (Any?) -> Boolean): JSONArray {
    val array = JSONArray()
    forEach { if (predicate(it)) array.put(it) }
    return array
}

fun <R> JSONArray.map(transform: (Any?) -> R): ArrayList<R> {
    val list = ArrayList<R>()
    forEach { list.add(transform(it)) }
    return list
}

/** The first entry the predicate accepts, null when none does. */
fun JSONArray.filterFirst(predicate: (Any?) -> Boolean): Any? {
    for (i in 0 until length()) {
        if (predicate(opt(i))) return opt(i)
    }
    return null
}

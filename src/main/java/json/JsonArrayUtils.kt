package json

import org.json.JSONArray

object JsonArrayUtils {
    /** Calls action with each entry of array in order (null entries included, as JSONArray.opt gives them). */
    fun forEach(array: JSONArray, action: (Any?) -> Unit) {
        for (i in 0 until array.length()) {
            action(array.opt(i))
        }
    }
}

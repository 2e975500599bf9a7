/*
 * Turns the items array of a JSON response into an observable list of TeacherInfo2 entries for
 * data binding.
 */
package app.model2

import androidx.databinding.ObservableArrayList
import org.json.JSONObject

class TeacherInfo2 constructor(
    val teaid: Long,
    val teaavatar: String,
    val teaname: String,
    val bt: Long,
    val firstschedule: Long
) {

    companion object {
        /**
         * Always returns a fresh list, so callers get no shared state between parses.
         */
        fun parse(jsonObject: JSONObject): ObservableArrayList<TeacherInfo2> {
            val array = jsonObject.optJSONArray("items")
            // A missing or non-array items value yields an empty list rather than an error.
            if (array == null) {
                return ObservableArrayList()
            } else {
                val results = ObservableArrayList<TeacherInfo2>()
                val size = array.length()
                for (i in 0 until size) {
                    val item = array.optJSONObject(i)
                    // Entries that are not JSON objects are skipped, so the result can be shorter
                    // than the array.
                    if (item != null) {
                        // Missing numeric fields become 0 via optLong and missing strings become
                        // "".
                        results.add(
                            TeacherInfo2(
                                item.optLong("teaid"),
                                item.optString("teaavatar", ""),
                                item.optString("teaname", ""),
                                item.optLong("bt"), item.optLong("firstschedule")
                            )
                        )
                    }
                }
                return results
            }
        }
    }
}

/*
 * Turns one JSON entry into a title plus one content string that joins its knowledges array.
 */
package cn.obvalia.junior.afterclass.order.model

import org.json.JSONObject

data class Knowledge(
        val title: String,
        val content: String
) {
    companion object {
        /**
         * Returns null for a null object, a missing knowledges array or an empty one; a title
         * alone never gives a result.
         */
        fun parse(json: JSONObject?): Knowledge? {
            if (json == null) {
                return  null;
            }

            val title = json.optString("title")
            val knowledgesValue = json.optJSONArray("knowledges") ?: return null
            if (knowledgesValue.length() == 0) {
                return null
            }

            // Example: ["a","b","c"] gives "a, b, c", and a single element gives that element with
            // no separator.
            val sb = StringBuilder(knowledgesValue.optString(0))
            for (i in 1 until knowledgesValue.length()) {
                sb.append(", ")
                sb.append(knowledgesValue.optString(i))
            }
            val content = sb.toString()

            return  Knowledge(title = title, content = content)
        }
    }
}

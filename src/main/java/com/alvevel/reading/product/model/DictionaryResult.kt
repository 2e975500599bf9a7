/*
 * Holds one dictionary lookup result read from a JSON object: the two phonetic strings, a found
 * flag and a list of explanations.
 */
package com.alvevel.reading.product.model

import org.json.JSONArray
import org.json.JSONObject

class DictionaryResult {

    var englandPhoneticSymbol: String = ""
        private set

    var usPhoneticSymbol: String = ""
        private set

    var isFound: Boolean = false
        private set

    /**
     * Appended to rather than replaced, so calling parse twice on one instance accumulates
     * explanations from both.
     */
    var explains: ArrayList<String> = ArrayList()

    private fun parseExplains(json: JSONArray?) {
        json?.also {
            for (i in 0 until it.length()) {
                explains.add(it.optString(i))
            }
        }
    }

    /**
     * Missing keys and a null object leave the phonetics empty and isFound false; returning this
     * lets a caller construct and parse in one expression.
     */
    fun parse(json: JSONObject?): DictionaryResult {
        englandPhoneticSymbol = json?.optString("ukphonetic") ?: ""
        usPhoneticSymbol = json?.optString("usphonetic") ?: ""
        isFound = json?.optBoolean("isfind") ?: false
        parseExplains(json?.optJSONArray("explains"))
        return this
    }

    /**
     * isFound is not included in this text.
     */
    override fun toString(): String {
        return "DictionaryQueryResult(englandPhoneticSymbol='$englandPhoneticSymbol', usPhoneticSymbol='$usPhoneticSymbol', explains=$explains)"
    }
}

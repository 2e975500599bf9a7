/*
 * Holds one order deadline record and builds a list of them from a JSON object whose "ent" array
 * carries one object per record. The adapter reads pt, starttime and endtime as seconds.
 */
package com.obvalia.course.buy.model

import androidx.databinding.ObservableArrayList
import org.json.JSONArray
import org.json.JSONObject

data class OrderDeadline private constructor(val pt:Long,
                         val starttime:Long,
                         val endtime:Long,
                         val status: Int,
                         val days:Int,
                         val lessons:Int,
                         val leftsections:Int,
                         val sectiontype:Int){

    companion object {

        fun parse(json: JSONObject?): ObservableArrayList<OrderDeadline> {
            // A null json yields an empty list. A missing or non-array "ent" throws from
            // getJSONArray.
            val jsonArray: JSONArray? = json?.getJSONArray("ent")
            return ObservableArrayList<OrderDeadline>().apply {
                jsonArray?.apply {
                    for (i in 0 until length()) {
                        // A non-object element gives null. It still adds a record with zero fields
                        // and sectiontype 1, because the 1 fallback applies only when the whole
                        // item is null.
                        val item = optJSONObject(i)
                        add(OrderDeadline(item?.optLong("pt") ?: 0L,
                                item?.optLong("starttime") ?: 0L,
                                item?.optLong("endtime") ?: 0L,
                                item?.optInt("status") ?: 0,
                                item?.optInt("days") ?: 0,
                                item?.optInt("lessons") ?: 0,
                                item?.optInt("leftsections") ?: 0,
                                item?.optInt("sectiontype") ?: 1))
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return "OrderDealine(pt=$pt, starttime=$starttime, endtime=$endtime, status=$status, days=$days, lessons=$lessons, leftsections=$leftsections, sectiontype=$sectiontype)"
    }

}

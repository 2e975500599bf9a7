/*
 * Serializable record of one lesson, built by parse from a JSON object whose keys map one-to-one
 * onto the constructor parameters in order.
 */
package com.obvalia.base.appointment.module

import java.io.Serializable

import org.json.JSONObject

/**
 * 课的记录
 */
class RecordLesson(
    var lessonid: Long,
    val stamp: Long,
    val kid: Long,
    val teaid: Long,
    val reviewid: Long,
    val coursewareid: Long,
    val secid: Long,
    val idx: Int,
    val title: String?,
    val ctype: Long,
    val relatea: Long,
    val reviewstatus: Int,
    val disp: Long
) : Serializable {


    companion object {
        /**
         * Uses the opt getters, so a missing or non-numeric key yields 0 for number fields rather
         * than throwing, and title is read with optString, so it comes back as a string even when
         * the key is absent.
         */
        fun parse(data: JSONObject): RecordLesson {
            return RecordLesson(
                data.optLong("lessonid"),
                data.optLong("stamp"),
                data.optLong("kid"),
                data.optLong("teaid"),
                data.optLong("reviewid"),
                data.optLong("coursewareid"),
                data.optLong("secid"),
                data.optInt("idx"),
                data.optString("title"),
                data.optLong("ctype"),
                data.optLong("relatea"),
                data.optInt("reviewstatus"),
                data.optLong("disp")
            )
        }
    }
}

package com.rendavel.profile.model

/**
 * Kind of a teacher's certification, from its "stype". No kind is named anywhere in the code, so
 * every value reads as UNKNOWN.
 */
enum class TeacherCertificationType(val value: Int) {
    UNKNOWN(0);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): TeacherCertificationType {
            for (e in entries) {
                if (e.value == value) {
                    return e
                }
            }
            return UNKNOWN
        }
    }
}

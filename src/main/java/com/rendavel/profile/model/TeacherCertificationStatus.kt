package com.rendavel.profile.model

/**
 * Review state of a teacher's certification, from its "status". Only SUCCESS is named by the
 * code (the approved ones the profile shows); the server's full list is not part of the sources,
 * and 1 as the approved value is this build's own reading.
 */
enum class TeacherCertificationStatus(val value: Int) {
    UNKNOWN(0),
    SUCCESS(1);

    companion object {
        /** Values other than SUCCESS's, including a missing "status" read as 0, give UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): TeacherCertificationStatus {
            for (e in entries) {
                if (e.value == value) {
                    return e
                }
            }
            return UNKNOWN
        }
    }
}

package com.rendavel.rating.model

/**
 * Kind of lesson an order is for, from the order's "currtype". The numbers are this build's own:
 * the server's list is not part of the sources.
 */
enum class OrderType(val value: Int) {
    kNon(0),
    kFreeTrial(1),
    kAssessment(2),
    kTestLesson(3),
    kRecordLesson(4),
    kUnitExam(5);

    companion object {
        /** Unknown values, including a missing "currtype" read as 0, fall back to kNon. */
        @JvmStatic
        fun fromValue(value: Int): OrderType {
            for (e in entries) {
                if (e.value == value) {
                    return e
                }
            }
            return kNon
        }
    }
}

/*
 * Lists the reasons for leaving the classroom, each with an integer code that fromCode maps back.
 */
package com.rendavel.syvetor.classroom.event

/**
 *退出教室原因
 */
enum class LeaveType(val value: Int) {
    /**
     * 用户退出
     */
    USER_EXIT(1),
    /**
     * 被踢下课
     */
    FORCE_MOVE_OUT(2),
    /**
     * 多人登录
     */
    MULTI_USER_IN_ROOM(3),
    /**
     * 上课时间已结束
     */
    CLASS_END(4),
    /**
     * 鉴权超时
     */
    AUTH_TIMEOUT(5),
    /**
     * 未知原因
     */
    UNKNOWN(-1);


    companion object {
        /**
         * Scans entries in order for a matching value; unmatched codes such as 0 or 6 fall through
         * to UNKNOWN.
         */
        fun fromCode(code: Int): LeaveType {
            for (r in entries) {
                if (r.value == code) {
                    return r
                }
            }
            return UNKNOWN
        }
    }
}

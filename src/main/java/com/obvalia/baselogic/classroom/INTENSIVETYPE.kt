package com.obvalia.baselogic.classroom

/**
 * 教学类型
 */
enum class INTENSIVETYPE(val VAULE:Int) {

    /**
     * 课
     */
    CLASS(0),
    /**
     * 预习
     */
    PREVIEW(1),
    /**
     * 复习
     */
    REVIEW(2),
    /**
     * 课程回播
     */
    REPLAY(3),
}

package com.rendavel.syvetor.home.model

/**
 * 进教室入口状态
 */
enum class RoomAccessType {
    /**
     * Declaration order fixes each constant's ordinal and compareTo result.
     */
    CAN_NOT_ENTER,      //还不能进
    IS_GOING_TO_START,  //直播课即将开始
    USER_LATER,         //你来晚了
    HAS_BEGIN,          //课程已经开始
    HAS_END,            //课程已经结束
    RECORD_VIDEO_MAKING,
    RECORD_VIDEO_DONE,
}

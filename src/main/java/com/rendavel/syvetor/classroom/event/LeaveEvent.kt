/*
 * Carries a leave reason, and an Int code is mapped through LeaveType.fromCode.
 */
package com.rendavel.syvetor.classroom.event

/**
 * 离开教室事件
 */
class LeaveEvent(var leaveType: LeaveType) {
    constructor(code: Int) : this(LeaveType.fromCode(code))
}

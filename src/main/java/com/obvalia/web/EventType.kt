package com.obvalia.web

/**
 * Constant names are what name() and toString() return; renaming changes those strings.
 */
enum class EventType {
    UnlockPictureBook,//解锁新绘本
    RefreshHomePage,//刷新首页
    RefreshCoinMall,//刷新金币商城
    RefreshHomeCourse,//刷新课表
    ScrollHome,//首页滑动到底部
}

package com.obvalia.baselogic.constants

/**
 * 主页面New事件
 */
enum class HomePageEventType {
    /**
     * Entries keep declaration order, so reordering changes each ordinal.
     */
    UnlockPictureBook,//解锁绘本
    RefreshHomePage,//刷新首页
    RefreshCoinMall,//刷新积分
    RefreshHomeCourse,//刷新首页课程
    ScrollHome,//滚动首页
    RefreshMyPage,//刷新
}

/*
 * Event kinds wrapped in EventMessage and posted on EventBus for screen cleanup.
 */
package com.obvalia.baselogic.constants

enum class BaseEventType {
    DESTROY_ALL_ACTIVITIES,//关闭所有activities
    NORMAL_JUNIOR_LOGIN_SUCCESS,//移除所有登录页相关页面
    DESTROY_WEB_ACTIVITY,//关闭所有的上面添加的WEB页面
}

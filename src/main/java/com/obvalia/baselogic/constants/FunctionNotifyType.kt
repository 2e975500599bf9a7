/*
 * Single event kind signalling that notification status should be updated.
 */
package com.obvalia.baselogic.constants

/**
 * 配置信息更新
 */
enum class FunctionNotifyType {
    kUpdateNotifyStatus //更新通知状态
}

package com.obvalia.talk.baseservice.badge;

/**
 * 可订阅的事件
 */
public enum BadgeMessageManager$EventType {
  /**
   * 获取了新的奖杯
   */
  kGainNewBadge,
}

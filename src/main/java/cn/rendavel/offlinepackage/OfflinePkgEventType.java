/*
 * Two offline package events: no update found, or update finished.
 */
package cn.rendavel.offlinepackage;

/**
 *
 * 离线包事件的类型
 */
public enum  OfflinePkgEventType {
    /**
     * 当没有更新的时候会发的一个事件
     */
    kEventOfflineNoUpdate,
    kEventOfflineUpdateDone
}

/*
 * Lists the event kinds an update check can report; kAppUpdateStatus is the only one.
 */
package com.obvalia.baselogic.checkupdate;

public enum CheckUpdateManagerWrapper$EventType {
    kAppUpdateStatus
}

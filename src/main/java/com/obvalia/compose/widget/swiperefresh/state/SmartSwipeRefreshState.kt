package com.obvalia.compose.widget.swiperefresh.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

enum class SmartSwipeStateFlag {
    IDLE,
    REFRESHING
}

/**
 * Pull-down refresh and pull-up load-more flags of a SmartSwipeRefresh; the caller ends each
 * with finishRefresh / finishLoadMore once its data has arrived.
 */
class SmartSwipeRefreshState {
    var refreshFlag by mutableStateOf(SmartSwipeStateFlag.IDLE)
        internal set
    var loadMoreFlag by mutableStateOf(SmartSwipeStateFlag.IDLE)
        internal set

    fun finishRefresh() {
        refreshFlag = SmartSwipeStateFlag.IDLE
    }

    fun finishLoadMore() {
        loadMoreFlag = SmartSwipeStateFlag.IDLE
    }
}

@Composable
fun rememberSmartSwipeRefreshState(): SmartSwipeRefreshState = remember { SmartSwipeRefreshState() }

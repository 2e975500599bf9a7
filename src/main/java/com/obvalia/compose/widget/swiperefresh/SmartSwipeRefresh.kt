package com.obvalia.compose.widget.swiperefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.obvalia.compose.widget.swiperefresh.state.SmartSwipeRefreshState
import com.obvalia.compose.widget.swiperefresh.state.SmartSwipeStateFlag

/**
 * Wraps scrolling content: dragging on past its top by 60dp starts onRefresh (indicator above the
 * content), past its bottom starts onLoadMore when enablePullUp (indicatorMore below). Only one
 * runs at a time; the state flags stay set until the caller finishes them.
 */
@Composable
fun SmartSwipeRefresh(
    state: SmartSwipeRefreshState,
    onRefresh: () -> Unit,
    enablePullUp: Boolean = true,
    onLoadMore: () -> Unit = {},
    indicator: @Composable () -> Unit,
    indicatorMore: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val triggerPx = with(LocalDensity.current) { 60.dp.toPx() }
    val refresh by rememberUpdatedState(onRefresh)
    val loadMore by rememberUpdatedState(onLoadMore)
    val pullUp by rememberUpdatedState(enablePullUp)
    val connection = remember(state) {
        object : NestedScrollConnection {
            var pulled = 0f

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (source == NestedScrollSource.UserInput) {
                    pulled += available.y
                    val idle = state.refreshFlag == SmartSwipeStateFlag.IDLE && state.loadMoreFlag == SmartSwipeStateFlag.IDLE
                    if (idle && pulled > triggerPx) {
                        pulled = 0f
                        state.refreshFlag = SmartSwipeStateFlag.REFRESHING
                        refresh()
                    } else if (idle && pullUp && pulled < -triggerPx) {
                        pulled = 0f
                        state.loadMoreFlag = SmartSwipeStateFlag.REFRESHING
                        loadMore()
                    }
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                pulled = 0f
                return Velocity.Zero
            }
        }
    }
    Column(modifier = Modifier.fillMaxSize().nestedScroll(connection)) {
        if (state.refreshFlag != SmartSwipeStateFlag.IDLE) {
            indicator()
        }
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
        if (state.loadMoreFlag != SmartSwipeStateFlag.IDLE) {
            indicatorMore()
        }
    }
}

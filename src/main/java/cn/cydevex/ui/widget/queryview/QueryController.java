/*
 * Couples a pull-to-refresh adapter view with a queryable list and its adapter. init must run
 * first: it installs the refresh and last-item listeners, attaches the list and the adapter, and
 * registers for their callbacks. Pulling down refreshes the list, while pulling up or reaching the
 * last item queries more. Each finished query or clear ends the refresh animation and recomputes
 * the view's mode, so pulling from the end is offered only while the list has more. clear detaches
 * everything and drops both references.
 */
package cn.cydevex.ui.widget.queryview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.data.list.QueryableList;
import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.pulltorefresh.PullToRefreshAdapterView;
import cn.cydevex.ui.widget.pulltorefresh.PullToRefreshBase;
import cn.cydevex.ui.widget.pulltorefresh.PullToRefreshBase.Mode;
import cn.cydevex.ui.widget.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.cydevex.ui.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.obvalia.utils.toast.ToastManager;

class QueryController implements QueryableList.OnQueryFinishListener, QueryableList.OnClearListener,
        ListDataSource.ListUpdateListener {
    private QueryableList mQueryList;
    private Context mContext;
    private PullToRefreshAdapterView mRefreshView;
    private ListDataAdapter mAdapter;
    private TextView tvNoContent;
    /**
     * When true, reaching the last item, or an adapter update that leaves the last item visible,
     * triggers queryMore while the list has more.
     */
    private boolean mLoadMoreOnLastItemVisible = true;

    QueryController(Context context, PullToRefreshAdapterView refreshableView) {
        mContext = context;
        mRefreshView = refreshableView;
    }

    /**
     * Cancels any running query and detaches every listener before dropping the reference.
     */
    private void clearQueryList() {
        if (null != mQueryList) {
            mQueryList.cancelQuery();
            mQueryList.unregisterOnQueryFinishedListener(this);
            mQueryList.unregisterOnClearListener(this);
            mQueryList.unregisterOnListUpdateListener(this);
            mQueryList = null;
        }
    }

    /**
     * Created lazily on first use and registered as the view's empty view at that moment.
     */
    private TextView getNoContentTextView() {
        if (null == tvNoContent) {
            tvNoContent = new TextView(mContext);
            tvNoContent.setGravity(Gravity.CENTER);
            tvNoContent.setTextSize(15);

            mRefreshView.setEmptyView(tvNoContent);
        }

        return tvNoContent;
    }

    private void setListener() {
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                if (null != mQueryList) {
                    mQueryList.refresh();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                if (null != mQueryList) {
                    mQueryList.queryMore();
                }
            }
        });
        mRefreshView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (mLoadMoreOnLastItemVisible && null != mQueryList &&
                        mQueryList.hasMore()) {
                    mQueryList.queryMore();
                }
            }
        });
    }

    private void setQueryList(QueryableList queryList) {
        // Same list: nothing to do, which avoids unregistering and registering the listeners
        // again.
        if (mQueryList == queryList) {
            return;
        }
        clearQueryList();

        mQueryList = queryList;
        mQueryList.registerOnQueryFinishListener(this);
        mQueryList.registerOnClearListener(this);

        // Ends any refresh shown for the previous list and fits the mode to the new list's
        // hasMore.
        mRefreshView.onRefreshComplete();
        updateLoadMoreCapability();
    }

    /**
     * Adds or removes only the pull-from-end direction and keeps pull-from-start as it is: with
     * more data, PULL_FROM_START becomes BOTH and MANUAL_REFRESH_ONLY becomes PULL_FROM_END;
     * without more data, the reverse. Other modes are left unchanged.
     */
    private void updateLoadMoreCapability() {
        Mode mode = mRefreshView.getMode();
        if (mQueryList.hasMore()) {
            if (Mode.PULL_FROM_START == mode) {
                mode = Mode.BOTH;
            } else if (Mode.MANUAL_REFRESH_ONLY == mode) {
                mode = Mode.PULL_FROM_END;
            }
        } else {
            if (Mode.BOTH == mode) {
                mode = Mode.PULL_FROM_START;
            } else if (Mode.PULL_FROM_END == mode) {
                mode = Mode.MANUAL_REFRESH_ONLY;
            }
        }
        mRefreshView.setMode(mode);
    }

    void clear() {
        clearQueryList();

        if (null != mAdapter) {
            mAdapter.clear();
            mAdapter.unregisterOnListUpdateListener(this);
            mAdapter = null;
        }
    }

    /**
     * Removes only the pull-from-start direction: BOTH becomes PULL_FROM_END and PULL_FROM_START
     * becomes MANUAL_REFRESH_ONLY.
     */
    public void disablePullDownRefresh() {
        Mode mode = mRefreshView.getMode();
        if (Mode.BOTH == mode) {
            mode = Mode.PULL_FROM_END;
        } else if (Mode.PULL_FROM_START == mode) {
            mode = Mode.MANUAL_REFRESH_ONLY;
        }
        mRefreshView.setMode(mode);
    }

    /**
     * Inverse of disablePullDownRefresh, keeping the pull-from-end direction as it is.
     */
    public void enablePullDownRefresh() {
        Mode mode = mRefreshView.getMode();
        if (Mode.PULL_FROM_END == mode) {
            mode = Mode.BOTH;
        } else if (Mode.MANUAL_REFRESH_ONLY == mode) {
            mode = Mode.PULL_FROM_START;
        }
        mRefreshView.setMode(mode);
    }

    /**
     * Listeners go on before the list is attached. The adapter must be non-null, because its
     * listener is registered without a check.
     */
    void init(QueryableList queryList, ListDataAdapter adapter) {
        setListener();
        setQueryList(queryList);
        mAdapter = adapter;
        mRefreshView.setAdapter(mAdapter);

        mAdapter.registerOnListUpdateListener(this);
    }

    @Override
    public void onListUpdate() {
        if (mLoadMoreOnLastItemVisible && null != mRefreshView && mRefreshView.isLastItemVisible() &&
                null != mQueryList && mQueryList.hasMore()) {
            mQueryList.queryMore();
        }
    }

    @Override
    public void onQueryFinish(boolean isSuccess, boolean hasMore, String message) {
        mRefreshView.onRefreshComplete();
        updateLoadMoreCapability();

        // Only failures with a non-empty message show a short toast; successes and failures
        // without a message do not.
        if (!isSuccess && !TextUtils.isEmpty(message)) {
            ToastManager.showLENGTH_SHORT(message);
        }
    }

    @Override
    public void onQueryListClear() {
        mRefreshView.onRefreshComplete();
        updateLoadMoreCapability();
    }

    void refresh() {
        mRefreshView.setRefreshing();
    }

    /**
     * 列表滑动至底部时，是否自动加载更多条目，默认为true，即自动加载更多
     *
     * @param loadMoreOnLastItemVisible
     */
    void setLoadMoreOnLastItemVisible(boolean loadMoreOnLastItemVisible) {
        mLoadMoreOnLastItemVisible = loadMoreOnLastItemVisible;
    }

    /**
     * 当无内容时，显示无内容提示
     *
     * @param text  提示内容
     * @param color 提示文字的颜色
     */
    void setNoContentText(String text, int color) {
        getNoContentTextView().setText(text);
        getNoContentTextView().setTextColor(color);
    }
}

/*
 * List version of the pull-to-refresh query view: each constructor creates a QueryController and
 * styles the inner list, and the public methods pass their calls to it. It adds
 * enablePullDownRefresh alongside disablePullDownRefresh. After clear the controller reference is
 * null, so only clear may be called again.
 */
package cn.cydevex.ui.widget.queryview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import cn.cydevex.data.list.QueryableList;
import cn.cydevex.ui.Clearable;
import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.pulltorefresh.PullToRefreshListView;

public class QueryListView extends PullToRefreshListView implements Clearable {
	private QueryController mController;
	private ScrollChangeListener mScrollListener;
	
	private void initCommon(Context context){
		mController = new QueryController(context, this);

		ListView listView = getRefreshableView();
		listView.setCacheColorHint(0);
		listView.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);
		listView.setSelector(android.R.color.transparent);
		// Besides the styling shared with the grid view, the divider is removed.
		listView.setDivider(null);
	}

	public QueryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCommon(context);
	}
	
	public QueryListView(Context context) {
		super(context);
		initCommon(context);
	}

	/**
	 * Must be called before any other controller method, because it wires the listeners, the list
	 * and the adapter.
	 */
	public void init(QueryableList queryList, ListDataAdapter adapter) {
		mController.init(queryList, adapter);
	}

	/**
	 * Jumps to the first row, then starts the controller's refresh.
	 */
	public void refresh() {
		getRefreshableView().setSelection(0);
		mController.refresh();
	}
	
	@Override
	public void clear() {
		// The null check makes a second clear a no-op.
		if (null != mController) {
			mController.clear();
			mController = null;
		}
	}

	public void disablePullDownRefresh() {
		mController.disablePullDownRefresh();
	}

	public void enablePullDownRefresh() {
		mController.enablePullDownRefresh();
	}

	/**
	 * 列表滑动至底部时，是否自动加载更多条目，默认为true，即自动加载更多
	 * @param loadMoreOnLastItemVisible
	 */
	public void setLoadMoreOnLastItemVisible(boolean loadMoreOnLastItemVisible) {
		mController.setLoadMoreOnLastItemVisible(loadMoreOnLastItemVisible);
	}

	/**
	 * 当无内容时，显示无内容提示
	 * @param text 提示内容
	 * @param color 提示文字的颜色
	 */
	public void setNoContentText(String text, int color) {
		mController.setNoContentText(text, color);
	}

	public void setScrollChangeListener(ScrollChangeListener listener) {
	}

	public interface ScrollChangeListener {
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}
}

/*
 * Grid version of the pull-to-refresh query view: each constructor creates a QueryController and
 * styles the inner grid, and the public methods pass their calls to that controller. After clear
 * the controller is null, so methods other than clear must not be called then.
 */
package cn.cydevex.ui.widget.queryview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import cn.cydevex.data.list.QueryableList;
import cn.cydevex.ui.Clearable;
import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.list.HeaderGridView;
import cn.cydevex.ui.widget.pulltorefresh.PullToRefreshGridView;

public class QueryGridView extends PullToRefreshGridView implements Clearable {
	private QueryController mController;
	
	@SuppressWarnings("deprecation")
	private void initCommon(Context context){
		mController = new QueryController(context, this);
		
		GridView gridView = getRefreshableView();
		// A zero cache colour hint, blocked child focus and a transparent selector leave cells
		// without the default highlight and let the grid, not its children, take focus.
		gridView.setCacheColorHint(0);
		gridView.setDescendantFocusability(GridView.FOCUS_BLOCK_DESCENDANTS);
		gridView.setSelector(android.R.color.transparent);
	}

	public QueryGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCommon(context);
	}

	public QueryGridView(Context context) {
		super(context);
		initCommon(context);
	}
	
	public void init(QueryableList queryList, ListDataAdapter adapter) {
		mController.init(queryList, adapter);
	}
	
	/**
	 * Scrolls to the first cell, casting the refreshable view to HeaderGridView, then starts the
	 * refresh.
	 */
	public void refresh(){
		((HeaderGridView)getRefreshableView()).setSelection(0);
		mController.refresh();
	}

	@Override
	public void clear() {
		if (null != mController) {
			mController.clear();
			mController = null;
		}
	}

	public void disablePullDownRefresh() {
		mController.disablePullDownRefresh();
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
}

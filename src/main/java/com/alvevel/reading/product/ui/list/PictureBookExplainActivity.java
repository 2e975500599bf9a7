/*
 * Main picture-book screen, reachable through the ARouter path in its @Route annotation. It shows
 * a LockedPictureBookHeader above a three-column grid of products from an ExplainLockStatusQuery
 * created with 1 and drawn by UnlockProductAdapter. The query is created in initData and wired to
 * the grid in initViews, which sizes the grid with the same dp metrics it passes to the adapter
 * and then starts the first load. The header reports back through two callbacks: an unlock reloads
 * the query, and a header update only redraws the current items.
 */
package com.alvevel.reading.product.ui.list;

import cn.cydevex.ui.widget.list.HeaderGridView;
import cn.cydevex.ui.widget.queryview.QueryGridView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.ViewIds;
import com.alvevel.reading.product.model.ExplainLockStatusQuery;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.velraria.utils.DeviceUtils;

@Route(path = "/picturebook/reading/picturebook/main")
public class PictureBookExplainActivity extends RendaVelBaseActivity implements LockedPictureBookHeader.OnUnlockPictureBookListener, LockedPictureBookHeader.OnHeaderUpdateListener {

    /**
     * Grid metrics in dp, converted to pixels in initViews.
     */
    public static final int GRID_VIEW_BORDER_WIDTH_DP = 10;
    public static final int GRID_VIEW_HORIZONTAL_SPACING_DP = 10;
    public static final int GRID_VIEW_VERTICAL_SPACING_DP = 10;

    private QueryGridView gvUnlockedPictureBook;

    private ExplainLockStatusQuery mExplainProductList;
    private UnlockProductAdapter mProductAdapter;

    private LockedPictureBookHeader mHeaderHolder;

    @Override
    protected int getLayoutResId() {
        return LayoutRes.activity_picture_book_explain;
    }

    @Override
    protected boolean initData() {
        // Created here rather than in initViews, which passes it to the adapter and grid and needs
        // it non-null.
        mExplainProductList = new ExplainLockStatusQuery(1);
        return true;
    }

    @Override
    protected void getViews() {
        gvUnlockedPictureBook = findViewById(ViewIds.gv_unlocked_picture_book);
    }

    @Override
    protected void registerListeners() {
    }

    @Override
    protected void initViews() {
        HeaderGridView gv = (HeaderGridView) gvUnlockedPictureBook.getRefreshableView();

        // The header is built on the inner HeaderGridView and gets this activity as both its
        // unlock and its update listener.
        mHeaderHolder = new LockedPictureBookHeader(this, gv);
        mHeaderHolder.setOnUnlockPictureBook(this);
        mHeaderHolder.setOnHeaderUpdate(this);

        int borderWidth = DeviceUtils.dpToPx(GRID_VIEW_BORDER_WIDTH_DP, this);
        int horizontalSpacing = DeviceUtils.dpToPx(GRID_VIEW_HORIZONTAL_SPACING_DP, this);
        int verticalSpacing = DeviceUtils.dpToPx(GRID_VIEW_VERTICAL_SPACING_DP, this);
        int numColumns = 3;

        gv.setPadding(borderWidth, 0, borderWidth, 0);
        gv.setNumColumns(numColumns);
        gv.setHorizontalSpacing(horizontalSpacing);
        gv.setVerticalSpacing(verticalSpacing);
        // Turning off clipping on both the inner grid and its wrapper lets items and the header
        // draw into the padding and past their own bounds.
        gv.setClipToPadding(false);
        gv.setClipChildren(false);
        gvUnlockedPictureBook.setClipToPadding(false);
        gvUnlockedPictureBook.setClipChildren(false);
        gv.addHeaderView(mHeaderHolder.getLayoutView());

        // init ListData and Adapter
        mProductAdapter = new UnlockProductAdapter(this, mExplainProductList, numColumns, horizontalSpacing, borderWidth);
        gvUnlockedPictureBook.init(mExplainProductList, mProductAdapter);
        gvUnlockedPictureBook.setLoadMoreOnLastItemVisible(true);
        gvUnlockedPictureBook.disablePullDownRefresh();

        mExplainProductList.refresh();
    }

    @Override
    public void onHeaderUpdate() {
        // Guards against a header update that arrives before initViews creates the adapter, which
        // happens after the header's listeners are set.
        if (mProductAdapter != null) {
            mProductAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUnlockPictureBook() {
        // Reloads from the query rather than just redrawing, so item data is fetched again after
        // an unlock.
        mExplainProductList.refresh();
    }
}

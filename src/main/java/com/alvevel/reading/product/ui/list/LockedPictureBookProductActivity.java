/*
 * Shows locked picture-book products in a three-column grid that loads more when the last item is
 * visible and has no pull-down refresh. The grid is fed by an ExplainLockStatusQuery created with
 * 2. It is drawn by an ExplainProductAdapter built from the same column count, spacing and border,
 * so cover widths line up with the grid. After the adapter completes an unlock, unlockFinish opens
 * that product's pages and refreshes the query.
 */
package com.alvevel.reading.product.ui.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.cydevex.ui.widget.list.HeaderGridView;
import cn.cydevex.ui.widget.queryview.QueryGridView;

import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.ViewIds;
import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.product.model.ExplainLockStatusQuery;
import com.alvevel.reading.product.ui.pages.PictureBookPagesActivity;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.velraria.utils.DeviceUtils;

public class LockedPictureBookProductActivity extends RendaVelBaseActivity implements ExplainProductAdapter.UnlockFinishListener {

    /**
     * Grid metrics in dp, converted to pixels in initViews.
     */
    private static final int GRID_VIEW_BORDER_WIDTH_DP = 10;
    private static final int GRID_VIEW_HORIZONTAL_SPACING_DP = 10;
    private static final int GRID_VIEW_VERTICAL_SPACING_DP = 10;

    private QueryGridView gridView;

    private ExplainLockStatusQuery mExplainProductList;

    /**
     * Starts this activity with no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LockedPictureBookProductActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes.activity_locked_picturebook_product;
    }

    @Override
    protected boolean initData() {
        return true;
    }

    @Override
    protected void getViews() {
        gridView = findViewById(ViewIds.gridView);
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    protected void initViews() {
        HeaderGridView gv = (HeaderGridView) gridView.getRefreshableView();
        int horizontalSpacing = DeviceUtils.dpToPx(GRID_VIEW_HORIZONTAL_SPACING_DP, this);
        int verticalSpacing = DeviceUtils.dpToPx(GRID_VIEW_VERTICAL_SPACING_DP, this);
        int borderWidth = DeviceUtils.dpToPx(GRID_VIEW_BORDER_WIDTH_DP, this);
        int numColumns = 3;

        // Left and right padding equal the border the adapter subtracts twice when sizing each
        // cover.
        gv.setPadding(borderWidth, 0, borderWidth, 0);
        gv.setNumColumns(numColumns);
        gv.setHorizontalSpacing(horizontalSpacing);
        gv.setVerticalSpacing(verticalSpacing);
        gv.addHeaderView(new View(this));

        // init ListData and Adapter
        mExplainProductList = new ExplainLockStatusQuery(2);
        // This activity serves as the adapter's context, which the adapter casts to Activity on a
        // tap, and as its unlock listener.
        ExplainProductAdapter productAdapter = new ExplainProductAdapter(this, mExplainProductList, this, numColumns, horizontalSpacing, borderWidth);
        gridView.init(mExplainProductList, productAdapter);
        gridView.setLoadMoreOnLastItemVisible(true);
        gridView.disablePullDownRefresh();

        // Starts the first load once the grid is wired to the query.
        mExplainProductList.refresh();
    }

    @Override
    public void unlockFinish(long productId, PictureBook.Orientation orientation) {
        PictureBookPagesActivity.openListenProduct(this, productId, orientation, 2);
        // Reloads the list so it reflects the new lock status of the unlocked product.
        mExplainProductList.refresh();
    }
}

/*
 * Builds a list header that shows locked picture books in a grid, with a "more" link that opens
 * the full locked list. The constructor inflates the layout, finds the views, creates the
 * lock-status query and its adapter, wires the link and then starts the first refresh. Each
 * successful query result sets whether the grid, its container and the link are visible, then
 * tells the header-update listener. When the adapter reports an unlock, the header opens the pages
 * screen for that product, refreshes the query and tells the unlock listener. The query object is
 * shared by the header and the grid adapter.
 */
package com.alvevel.reading.product.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cydevex.data.list.QueryableList;

import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.ViewIds;
import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.product.model.ExplainLockStatusQuery;
import com.alvevel.reading.product.ui.pages.PictureBookPagesActivity;
import com.velraria.utils.DeviceUtils;

public class LockedPictureBookHeader implements QueryableList.OnQueryFinishListener,
    ExplainProductAdapter.UnlockFinishListener {

    /**
     * The same value is used as the query page size and as the grid column count, so one page of
     * results fills one row.
     */
    private static final int S_SHOW_LOCKED_PICTURE_BOOK_COUNT = 3;

    private LinearLayout llLockedPictureBook;
    private GridView gvLockedPictureBook;
    private TextView textLockedPictureBookMore;
    private Context mContext;
    private View layoutView;
    private ExplainLockStatusQuery mExplainProductList;
    private OnHeaderUpdateListener mOnHeaderUpdate;
    private OnUnlockPictureBookListener mOnUnlockPictureBook;

    /**
     * The order matters: the views must be found before initData configures the grid, and the
     * query listener is registered before refresh starts it. The root view is tagged with this
     * header so code holding only the view can get the header back.
     */
    public LockedPictureBookHeader(Context context, AbsListView parent) {
        mContext = context;
        // The parent supplies layout params, but with attachToRoot false the view is not added to
        // it here.
        layoutView = LayoutInflater.from(context).inflate(
                LayoutRes.view_header_picture_book_explain,
                parent,
                false);
        layoutView.setTag(this);
        getViews();
        initData();
        registerListener();
        refreshUnlockPictureBook();
    }

    private void getViews() {
        llLockedPictureBook = layoutView.findViewById(ViewIds.ll_locked_picture_book);
        gvLockedPictureBook = layoutView.findViewById(ViewIds.gv_locked_picture_book);
        textLockedPictureBookMore = layoutView.findViewById(ViewIds.text_locked_picture_book_more);
    }

    private void initData() {
        mExplainProductList = new ExplainLockStatusQuery(2);
        mExplainProductList.setLimit(S_SHOW_LOCKED_PICTURE_BOOK_COUNT);
        mExplainProductList.registerOnQueryFinishListener(this);
        int horizontalSpacing = DeviceUtils.dpToPx(10.0F, mContext);
        gvLockedPictureBook.setNumColumns(S_SHOW_LOCKED_PICTURE_BOOK_COUNT);
        gvLockedPictureBook.setHorizontalSpacing(horizontalSpacing);
        // The column count is a literal 3 here and must match S_SHOW_LOCKED_PICTURE_BOOK_COUNT for
        // the grid and adapter to agree. The adapter reads the shared query as its data and calls
        // back this header through unlockFinish.
        ExplainProductAdapter adapter =
                new ExplainProductAdapter(mContext,
                        mExplainProductList,
                        this,
                        3,
                        horizontalSpacing,
                        DeviceUtils.dpToPx(10.0F, mContext));
        gvLockedPictureBook.setAdapter(adapter);
    }

    private void registerListener() {
        textLockedPictureBookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LockedPictureBookProductActivity.open(mContext);
            }
        });
    }

    public View getLayoutView() {
        return layoutView;
    }

    @Override
    public void onQueryFinish(boolean succeed, boolean isFromCache, String msg) {
        if (succeed) {
            if (mExplainProductList.itemCount() == 0) {
                gvLockedPictureBook.setVisibility(View.GONE);
                llLockedPictureBook.setVisibility(View.GONE);
            } else {
                gvLockedPictureBook.setVisibility(View.VISIBLE);
                llLockedPictureBook.setVisibility(View.VISIBLE);
            }
            textLockedPictureBookMore.setVisibility(
                    mExplainProductList.hasMore() ? View.VISIBLE : View.INVISIBLE);
            if (mOnHeaderUpdate != null) {
                mOnHeaderUpdate.onHeaderUpdate();
            }
        }
    }

    public void refreshUnlockPictureBook() {
        mExplainProductList.refresh();
    }

    public void setOnHeaderUpdate(OnHeaderUpdateListener onHeaderUpdate) {
        mOnHeaderUpdate = onHeaderUpdate;
    }

    public void setOnUnlockPictureBook(OnUnlockPictureBookListener onUnlockPictureBook) {
        mOnUnlockPictureBook = onUnlockPictureBook;
    }

    @Override
    public void unlockFinish(long productId, PictureBook.Orientation screenOrientation) {
        // A null context only skips opening the pages screen. The query is still refreshed and the
        // listener is still notified.
        if (mContext != null) {
            PictureBookPagesActivity.openListenProduct(mContext,
                    productId,
                    screenOrientation,
                    2);
        }
        mExplainProductList.refresh();
        if (mOnUnlockPictureBook != null) {
            mOnUnlockPictureBook.onUnlockPictureBook();
        }
    }


    /**
     * Both listener interfaces are package-private, so only classes in this package can implement
     * them.
     */
    interface OnHeaderUpdateListener {
        void onHeaderUpdate();
    }

    interface OnUnlockPictureBookListener {
        void onUnlockPictureBook();
    }
}

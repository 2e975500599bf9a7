/*
 * Shows picture-book products as a grid of book covers and marks each with a lock mask that
 * follows its lock status. Items come from the ListDataSource given to the base adapter unless
 * setExplainProduce has supplied a list, which then replaces it for counting and lookup. Tapping
 * an unlocked item opens its pages. Tapping a locked one logs an event and shows the unlock alert.
 * Once the item is unlocked, its status is changed in place and UnlockFinishListener is told, so
 * any list refresh is left to that listener.
 */
package com.alvevel.reading.product.ui.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;

import com.alvevel.reading.DrawableIds;
import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.ViewIds;
import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.book.ui.BookView;
import com.alvevel.reading.product.model.PictureBookProduct;
import com.alvevel.reading.product.ui.pages.PictureBookPagesActivity;
import com.alvevel.reading.widgets.PictureBookUnlockAlert;
import com.obvalia.data.DataUtils;
import com.obvalia.data.EventReporter;
import com.velraria.utils.DeviceUtils;

import java.util.ArrayList;

/**
 * 解锁绘本Adapter
 */

public class ExplainProductAdapter extends ListDataAdapter {

    private ArrayList<PictureBookProduct> explainList;  // PictureBookProduct的列表

    private OnClickExplainListener onClickExplain;
    private UnlockFinishListener mUnlockFinish;

    /**
     * Grid metrics in pixels, the same values the grid itself uses, so each cover width matches
     * one grid column.
     */
    private int mColumnNum;
    private int mHorizontalSpacing;
    private int mBorderWidth;

    public ExplainProductAdapter(
            Context context,
            ListDataSource listDataSource,
            UnlockFinishListener unlockFinishListener,
            int column,
            int horizontalSpacing,
            int borderWidth) {
        super(context, listDataSource);
        mUnlockFinish = unlockFinishListener;
        mColumnNum = column;
        mHorizontalSpacing = horizontalSpacing;
        mBorderWidth = borderWidth;
    }

    /**
     * Screen width minus the gaps between columns and the border on both sides, split evenly and
     * truncated. For example, a 1080 px screen with 30 px spacing, a 30 px border and 3 columns
     * gives (1080 - 60 - 60) / 3 = 320 px.
     */
    private void adjustViewLayoutParams(ItemViewHolder itemViewHolder) {
        int width = DeviceUtils.getDeviceScreenWidth(itemViewHolder.bookView.getContext());
        int itemWidth = (int)(((float)(width - mHorizontalSpacing * (mColumnNum - 1) - mBorderWidth * 2)) / mColumnNum);
        itemViewHolder.bookView.setWidth(itemWidth);
    }

    @Override
    public int getCount() {
        // A list set through setExplainProduce takes priority over the data source; setting it to
        // null falls back to the data source, and getItem follows the same rule.
        if (null != explainList) {
            return explainList.size();
        }
        return super.getCount();
    }

    @Override
    public Object getItem(int position) {
        if (null != explainList) {
            return explainList.get(position);
        }
        return super.getItem(position);
    }

    public void setOnClickExplain(OnClickExplainListener onClickExplain) {
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        final ViewGroup group = parent;
        ItemViewHolder itemViewHolder;

        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(LayoutRes.view_item_explain_product, parent, false);

            itemViewHolder = new ItemViewHolder();
            itemViewHolder.bookView = convertView.findViewById(ViewIds.bookView);
            convertView.setTag(itemViewHolder);
            // Width is set only on inflation; recycled views keep it because the metrics never
            // change.
            adjustViewLayoutParams(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }

        /* 显示解讲内容 */
        final PictureBookProduct item = (PictureBookProduct) getItem(position);

        final PictureBook book = item.getBook();
        if (null != book) {
            itemViewHolder.bookView.setBookCover(book.getCoverThumb());

            // signInLock and shareLock each get their own mask image; every other status passes 0.
            if(item.getStatus() == PictureBookProduct.PictureBookLockStatus.signInLock) {
                itemViewHolder.bookView.setMask(DrawableIds.junior_picbook_icon_lock_sign);
            } else if (item.getStatus() == PictureBookProduct.PictureBookLockStatus.shareLock) {
                itemViewHolder.bookView.setMask(DrawableIds.junior_picbook_picture_book_lock);
            } else {
                itemViewHolder.bookView.setMask(0);
            }
        } else {
            // Without a book the item always shows the lock mask, and its tap does nothing.
            itemViewHolder.bookView.setMask(DrawableIds.junior_picbook_picture_book_lock);
        }

        convertView.setOnClickListener(v -> {
            if (null == book) {
                return;
            }

            if (item.getStatus() == PictureBookProduct.PictureBookLockStatus.unlock) {
                PictureBookPagesActivity.openListenProduct(group.getContext(), item.getProcutId(), book.getOrientation(), 2);
            } else {
                // The adapter's context must be an Activity here or the cast fails;
                // LockedPictureBookProductActivity passes itself.
                Activity activity = (Activity) mContext;
                EventReporter.reportBuriedLog(activity, false, 1, DataUtils.getJsonString(),
                        "1.2_A512444_page.2_Default_area.2_A512445_ele");
                // The callback marks this item unlocked in memory before notifying the listener,
                // so a later tap on the same item opens its pages directly.
                PictureBookUnlockAlert.show(activity, book, item, item.getStatus().value(), () -> {
                    item.setStatus(PictureBookProduct.PictureBookLockStatus.unlock);
                    if (mUnlockFinish != null) {
                        mUnlockFinish.unlockFinish(item.getProcutId(), book.getOrientation());
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * 设置显示内容
     *
     * @param products 内容列表
     */
    public void setExplainProduce(ArrayList<PictureBookProduct> products) {
        // The list is kept by reference, and notifyDataSetChanged makes the grid recount from it.
        explainList = products;

        notifyDataSetChanged();
    }

    /**
     * Stored in the row view's tag so recycled rows skip findViewById.
     */
    private static class ItemViewHolder {
        BookView bookView;
    }

    /**
     * Told after an unlock completes, with the product id and book orientation needed to open its
     * pages.
     */
    public interface UnlockFinishListener {
        void unlockFinish(long productId, PictureBook.Orientation orientation);
    }

    public interface OnClickExplainListener {
    }

}

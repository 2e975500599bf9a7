/*
 * Grid adapter that shows each picture-book product as a cover cell and opens the listen screen
 * for its product when tapped. Each row's views are cached in a ViewHolder stored in the view tag.
 * The cell width is set once, when a row is first inflated; recycled rows keep it.
 */
package com.alvevel.reading.product.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;

import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.ViewIds;
import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.book.ui.BookView;
import com.alvevel.reading.product.model.PictureBookProduct;
import com.alvevel.reading.product.ui.pages.PictureBookPagesActivity;
import com.velraria.utils.DeviceUtils;

/**
 * The column count, horizontal spacing and border width are used only to size each cell.
 */
public class UnlockProductAdapter extends ListDataAdapter {

    private int mColumnNum;
    private int mHorizontalSpacing;
    private int mBorderWidth;

    public UnlockProductAdapter(Context context, ListDataSource dataSource,
                                int columnNum, int horizontalSpacing, int borderWidth) {
        super(context, dataSource);
        mColumnNum = columnNum;
        mBorderWidth = borderWidth;
        mHorizontalSpacing = horizontalSpacing;
    }

    /**
     * The cell width splits the full screen width, not the parent's width. Example: a screen of
     * 1080 px with 3 columns, 30 px spacing and a 30 px border gives (1080 - 30*2 - 30*2) / 3 =
     * 320 px. The column count must be positive.
     */
    private void adjustViewLayoutParams(ViewHolder holder) {
        int deviceWidth = DeviceUtils.getDeviceScreenWidth(holder.bookView.getContext());
        int cellWidth = (int)((float)(deviceWidth - mHorizontalSpacing * (mColumnNum - 1) - mBorderWidth * 2)
                / (float) mColumnNum);
        holder.bookView.setWidth(cellWidth);
    }

    private static class ViewHolder {
        View vgCover;
        BookView bookView;
    }

    @Override
    protected View getItemView(int i, View convertView, final ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    LayoutRes.view_item_unlock_explain_product, parent, false);
            holder = new ViewHolder();
            holder.vgCover = convertView.findViewById(ViewIds.vgCover);
            holder.bookView = convertView.findViewById(ViewIds.bookView);
            convertView.setTag(holder);
            adjustViewLayoutParams(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The data source is expected to hold only PictureBookProduct items, because the cast has
        // no check.
        final PictureBookProduct product = (PictureBookProduct) getItem(i);
        PictureBook book = product.getBook();
        // With no book, the default cover is shown and the click listener is cleared for this row.
        if (book != null) {
            holder.bookView.setBookCover(book.getCoverThumb());
            // The listener is replaced on every bind, so a recycled row opens its current product
            // and orientation, not one it showed before.
            convertView.setOnClickListener(v ->
                    PictureBookPagesActivity.openListenProduct(parent.getContext(),
                            product.getProcutId(),
                            book.getOrientation(),
                            2));
        } else {
            holder.bookView.setBookCover(null);
            convertView.setOnClickListener(null);
        }
        return convertView;
    }
}

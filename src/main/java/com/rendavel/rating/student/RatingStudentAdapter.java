/*
 * Binds RatingComment items from a ListDataSource to rows built by RatingStudentItemHolder,
 * optionally capping how many rows the list reports. A recycled row view carries its holder in its
 * tag, so the holder is reused. The teacher flag is read on each bind, so a change shows on rows
 * drawn after it.
 */
package com.rendavel.rating.student;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;

import com.rendavel.rating.student.model.RatingComment;

public class RatingStudentAdapter extends ListDataAdapter {
    private boolean showTeacher;

    /**
     * Zero or negative means no cap; with a cap of 3 and 10 items, getCount returns 3.
     */
    private final int mMaxShowCountLimit;

    public RatingStudentAdapter(Context context, ListDataSource listDataSource) {
        this(context, listDataSource, 0);
    }

    public RatingStudentAdapter(Context context, ListDataSource listDataSource, int maxShowCountLimit) {
        super(context, listDataSource);
        mMaxShowCountLimit = maxShowCountLimit;
        showTeacher = false;
    }

    @Override
    public int getCount() {
        if (mMaxShowCountLimit > 0) {
            return Math.min(super.getCount(), mMaxShowCountLimit);
        } else {
            return super.getCount();
        }
    }

    @Override
    protected View getItemView(int i, View view, ViewGroup viewGroup) {
        RatingStudentItemHolder holder;
        // Recycled views were inflated by a holder that stored itself in the tag, so the cast gets
        // that holder back.
        if (view != null) {
            holder = (RatingStudentItemHolder) view.getTag();
        } else {
            holder = new RatingStudentItemHolder(mContext);
        }

        holder.setData((RatingComment) mList.itemAt(i), showTeacher, mUMAnalyticsKey, mUMAnalyticsTag);
        return holder.getLayoutView();
    }

    public void showTeacher(boolean show) {
        showTeacher = show;
    }
}

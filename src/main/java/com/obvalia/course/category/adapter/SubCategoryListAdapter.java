/*
 * Lists subcategory names as text rows, each followed by a one-pixel divider whose side margins
 * depend on whether the row is the last. getView reuses a recycled row when it is given one,
 * finding that row's views through the holder stored in its tag, and otherwise inflates a new row.
 * A null subcategory list yields zero rows.
 */
package com.obvalia.course.category.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velraria.utils.DeviceUtils;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.category.model.SubCategory;

import java.util.ArrayList;

public class SubCategoryListAdapter extends BaseAdapter {

    private final ArrayList<SubCategory> mSubCategories;
    private final Context mContext;

    public SubCategoryListAdapter(Context context, ArrayList<SubCategory> subCategories) {
        this.mSubCategories = subCategories;
        mContext = context;
    }

    @Override
    public int getCount() {
        if (mSubCategories == null) {
            return 0;
        }

        return mSubCategories.size();
    }

    @Override
    public Object getItem(final int position) {
        return mSubCategories.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonSecondCategoryViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new LessonSecondCategoryViewHolder();
            // Views are looked up once for each inflated row and kept in the holder, so recycled
            // rows skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_category, null);
            LessonSecondCategoryViewHolder.setTvCategory(viewHolder,
                    convertView.findViewById(CourseResourceIds.tvCategory));
            LessonSecondCategoryViewHolder.setDivider(viewHolder,
                    convertView.findViewById(CourseResourceIds.divider));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LessonSecondCategoryViewHolder) convertView.getTag();
        }

        SubCategory category = (SubCategory) getItem(position);
        LessonSecondCategoryViewHolder.getTvCategory(viewHolder).setText(category.getSubName());

        // New layout params are built on every bind, full width and 1 pixel high, so margins set
        // for one position never carry over to a recycled row at another position.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Rows other than the last get 15 dp side margins. With 3 rows, positions 0 and 1 are
        // inset and position 2 spans the full width.
        if (position != getCount() - 1) {
            //最后一个分割线不留边距
            params.setMargins(DeviceUtils.dpToPx(15.0F, mContext), 0, DeviceUtils.dpToPx(15.0F, mContext), 0);
        }
        LessonSecondCategoryViewHolder.getDivider(viewHolder).setLayoutParams(params);

        return convertView;
    }

    /**
     * Holds a row's views behind static accessors, because the fields are private to the holder.
     */
    private static class LessonSecondCategoryViewHolder {
        private TextView tvCategory;
        private View divider;

        LessonSecondCategoryViewHolder() {
        }

        static View getDivider(LessonSecondCategoryViewHolder viewHolder) {
            return viewHolder.divider;
        }

        static TextView getTvCategory(LessonSecondCategoryViewHolder viewHolder) {
            return viewHolder.tvCategory;
        }

        static void setDivider(LessonSecondCategoryViewHolder viewHolder, View item) {
            viewHolder.divider = item;
        }

        static void setTvCategory(LessonSecondCategoryViewHolder viewHolder, TextView item) {
            viewHolder.tvCategory = item;
        }
    }
}

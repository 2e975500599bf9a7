/*
 * Renders each first-level course category from a ListDataSource as a row holding its name and a
 * one-pixel divider below it. Rows are recycled through a holder kept in the view's tag, and the
 * divider's margins depend on whether the row is the last one in the list.
 */
package com.obvalia.course.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;

import com.velraria.utils.DeviceUtils;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.category.model.CourseCategory;

/**
 * 课程列表的一级分类适配器
 */
public class CategoryAdapter extends ListDataAdapter {

    private final LayoutInflater mInflater;

    public CategoryAdapter(Context context, ListDataSource source) {
        super(context, source);
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when no view is offered for reuse; its child views are looked
        // up once and kept in the tag so later binds skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(LayoutIds.view_item_category, null);
            viewHolder.tvCategory = convertView.findViewById(CourseResourceIds.tvCategory);
            viewHolder.divider = convertView.findViewById(CourseResourceIds.divider);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CourseCategory category = (CourseCategory) getItem(position);
        viewHolder.tvCategory.setText(category.categoryName());
        // The divider is full width and 1px tall; every row but the last gets 15dp side margins,
        // so only the final divider runs edge to edge. In a 5-item list, positions 0 to 3 are
        // inset and position 4 is not.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        if (position != getCount() - 1) {
            layoutParams.setMargins(DeviceUtils.dpToPx(15, mContext), 0, DeviceUtils.dpToPx(15, mContext), 0);
        }
        viewHolder.divider.setLayoutParams(layoutParams);
        return convertView;
    }

    private static class ViewHolder{
        private TextView tvCategory;
        private View divider;
    }
}

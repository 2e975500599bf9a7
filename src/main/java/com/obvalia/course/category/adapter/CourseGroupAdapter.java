/*
 * Renders course groups from a list data source as rows with an image, a title and an optional
 * description, and opens a group detail page when a row is tapped. getItemView inflates a row and
 * stores its views in a ViewHolder set as the view's tag. onBindViewHolder receives a holder,
 * fills it from the CourseGroup at that position and wires the click. Items in the data source
 * must be CourseGroup instances, because binding casts to that type.
 */
package com.obvalia.course.category.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;
import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;

import com.app.log.JsonMap;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.category.model.CourseGroup;
import com.obvalia.data.EventReporter;

public class CourseGroupAdapter extends BaseHeaderFooterAdapter {

    public CourseGroupAdapter(Context context, ListDataSource listDataSource) {
        super(context, listDataSource);
    }

    @Override
    protected View getItemView(int i, ViewGroup viewGroup) {
        // A new row is inflated on every call, with no reuse here; rootView and view go through
        // the holder's static setters because those fields are private.
        ViewHolder viewHolder = new ViewHolder();
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_lesson_group, null);
        viewHolder.imvImage = view.findViewById(CourseResourceIds.imvImage);
        viewHolder.tvTitle = view.findViewById(CourseResourceIds.tvTitle);
        viewHolder.tvDesc = view.findViewById(CourseResourceIds.tvDesc);
        ViewHolder.setRootView(viewHolder, view.findViewById(CourseResourceIds.rootView));
        ViewHolder.setView(viewHolder, view.findViewById(CourseResourceIds.view));
        view.setTag(viewHolder);
        return view;
    }

    @Override
    protected void onBindViewHolder(int i, Object holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A null holder leaves the row unbound instead of failing on the field accesses below.
        if (viewHolder == null) {
            return;
        }

        final CourseGroup group = (CourseGroup) getItem(i);
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(group.getAvatarStr(), viewHolder.imvImage);

        // The extra view is hidden on the last row only: with 5 items, position 4 hides it and
        // positions 0 to 3 show it. Both branches set visibility explicitly, so the previous state
        // of a holder never carries over.
        if (i == getItemCount() - 1) {
            ViewHolder.getView(viewHolder).setVisibility(View.GONE);
        } else {
            ViewHolder.getView(viewHolder).setVisibility(View.VISIBLE);
        }

        viewHolder.tvTitle.setText(group.groupName());

        // A null or empty description sets tvDesc to GONE, so the title stands alone.
        String desc = group.description();
        if (!TextUtils.isEmpty(desc)) {
            viewHolder.tvDesc.setVisibility(View.VISIBLE);
            viewHolder.tvDesc.setText(desc);
        } else {
            viewHolder.tvDesc.setVisibility(View.GONE);
        }


        // The listener captures this position's group, reports a tap event and routes to the group
        // detail page with the group's type as the only parameter.
        ViewHolder.getRootView(viewHolder).setOnClickListener(view -> {
            EventReporter.reportEvent(mContext, "More_Subject_List", "点击专题");
            JsonMap map = new JsonMap();
            map.set("type", group.type());
            PageRouter.INSTANCE.openUrl(null,
                    "/course/activity/lesson_group_detail", map);
        });
    }


    static class ViewHolder {
        public ImageView imvImage;
        public TextView tvTitle;
        public TextView tvDesc;
        private View rootView;
        private View view;

        ViewHolder() {
        }

        static View getRootView(ViewHolder viewHolder) {
            return viewHolder.rootView;
        }

        static View getView(ViewHolder viewHolder) {
            return viewHolder.view;
        }

        static void setRootView(ViewHolder viewHolder, View item) {
            viewHolder.rootView = item;
        }

        static void setView(ViewHolder viewHolder, View item) {
            viewHolder.view = item;
        }
    }
}

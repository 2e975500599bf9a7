/*
 * Shows subcategories as grid tiles, capped at columnCount times rowLimitCount, and turns the last
 * visible tile into a "more" tile when the list is longer than the cap. The constructor fixes the
 * cap and the overflow flag once, and both getCount and getView read them. The click handler in
 * getView routes either to the full subcategory list or to one subcategory's detail page.
 * setCategoryCode supplies the parent category sent with both routes and can be chained after
 * construction.
 */
package com.obvalia.course.category.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;

import com.app.log.JsonMap;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.category.model.SubCategory;

import java.util.ArrayList;

/**
 * 课程二级分类适配器
 */
public class SubCategoryGridAdapter extends BaseAdapter {

    /**
     * With these two values the cap is 4 * 1 = 4 tiles.
     */
    public static final int K_COLUMN_NUMBER_FOR_LESSON_CATEGORY_GRID_VIEW = 4;
    public static final int K_COLUMN_ROW_LIMIT_FOR_LESSON_CATEGORY_GRID_VIEW = 1;
    private final Context mContext;
    private final ArrayList<SubCategory> mCategoryList;
    private int mCategoryCode;
    private final int mLimitCount;
    private final boolean bHasMore;

    public SubCategoryGridAdapter(
            Context context, ArrayList<SubCategory> categories, int columnCount, int rowLimitCount) {
        this.mContext = context;
        this.mCategoryList = categories;
        this.mLimitCount = columnCount * rowLimitCount;
        // Overflow needs a positive cap, a non-null list and more items than the cap. With a cap
        // of 4, 6 items give true and exactly 4 give false. A cap of 0 gives false, so every item
        // is shown.
        bHasMore = !(mLimitCount <= 0 || mCategoryList == null) && mCategoryList.size() > mLimitCount;
    }

    @Override
    public int getCount() {
        if (mCategoryList == null) {
            return 0;
        }

        // With overflow the count stays at the cap even though the list holds more items.
        return bHasMore ? mLimitCount : mCategoryList.size();
    }

    @Override
    public Object getItem(final int i) {
        return mCategoryList.get(i);
    }

    @Override
    public long getItemId(final int i) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_lesson_category, null);
            viewHolder.rootView = view.findViewById(CourseResourceIds.rootView);
            viewHolder.pvAvatar = view.findViewById(CourseResourceIds.pvAvatar);
            viewHolder.tvCategory = view.findViewById(CourseResourceIds.tvCategory);
            viewHolder.pvAvatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final SubCategory subCategory = (SubCategory) getItem(i);
        // Position cap - 1 shows the more drawable and label instead of its own item, so with a
        // cap of 4 only items 0 to 2 appear by name.
        if (bHasMore && i == mLimitCount - 1) {
            viewHolder.pvAvatar.setImageResource(DrawableRes.subcategroy_more);
            viewHolder.tvCategory.setText(mContext.getString(StringIds.more));
        } else {
            String imageUrl = subCategory.getAvatarStr();
            // A subcategory id of 0 also gets the more drawable instead of a loaded image, but it
            // keeps its own name.
            if (subCategory.getSubCategoryId() == 0) {
                viewHolder.pvAvatar.setImageResource(DrawableRes.subcategroy_more);
            } else {
                ImageLoaderFactory.INSTANCE.getInstance().displayImage(imageUrl,
                        viewHolder.pvAvatar, DrawableRes.img_circle_place_holder);
            }

            viewHolder.tvCategory.setText(subCategory.getSubName());
        }

        // A new listener is set on every bind, so a recycled tile never keeps the previous
        // position's target. mCategoryCode is read when the tile is tapped, so it is 0 until
        // setCategoryCode runs.
        viewHolder.rootView.setOnClickListener(v -> {
            if (bHasMore && i == mLimitCount - 1) {
                JsonMap map = new JsonMap();
                map.set("category", mCategoryCode);
                PageRouter.INSTANCE.openUrl(
                        null,
                        "/course/activity/subcategory/list",
                        map);
            } else {
                JsonMap map = new JsonMap();
                map.set("Category", mCategoryCode);
                map.set("subCategory", subCategory.getSubCategoryId());
                map.set("title", subCategory.getSubName());
                PageRouter.INSTANCE.openUrl(null, "/course/activity/category/detail", map);
            }
        });

        return view;
    }

    private static class ViewHolder {
        public View rootView;
        public ImageView pvAvatar;
        public TextView tvCategory;
    }

    public SubCategoryGridAdapter setCategoryCode(int categoryCode) {
        mCategoryCode = categoryCode;
        return this;
    }
}

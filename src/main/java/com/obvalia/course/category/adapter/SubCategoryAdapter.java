/*
 * Shows second-level subcategories as a horizontal strip in a RecyclerView and marks one selected
 * position with yellow text and a yellow divider. Five or fewer items split the screen width
 * evenly, while more items are sized from the length of their names. Selection changes come from
 * setSelection or from a tap, and each one redraws the whole list; a tap also passes the
 * subcategory to the registered listener.
 */
package com.obvalia.course.category.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.category.model.SubCategory;

import java.util.ArrayList;

/**
 * 课程列表的二级分类适配器
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>{

    //不超过该数量时，子分类平分屏幕宽度
    private static final int K_ITEM_LIMIT_ON_SCREEN = 5;
    /**
     * Fixed padding in dp added to each width computed from a name.
     */
    private static final int K_BORDER_WIDTH_IN_DP = 30;
    //每单位字符长度占用的宽度（dp）
    private static final int K_POOR_LETTER_WIDTH_IN_DP = 6;

    private final Context mContext;
    /**
     * Filled by copying the constructor argument, but setItems stores the given list itself.
     */
    private ArrayList<SubCategory> mSubcategories;
    /**
     * Index of the selected subcategory, starting at 0.
     */
    private int mCurrentPosition;

    private OnTableSubcategoryClickListener mListener;

    public void setOnTableSubcategoryClickListener(OnTableSubcategoryClickListener listener) {
        this.mListener = listener;
    }

    public SubCategoryAdapter(Context context, ArrayList<SubCategory> subCategories){
        mSubcategories = new ArrayList<>();
        this.mContext = context;
        mSubcategories.addAll(subCategories);
        mCurrentPosition = 0;
    }

    @Override
    public int getItemCount() {
        return mSubcategories == null ? 0 : mSubcategories.size();
    }

    public void setItems(ArrayList<SubCategory> items) {
        // A null list is ignored and the current items stay.
        if (items != null) {
            mSubcategories = items;
            notifyDataSetChanged();
        }
    }

    public void setSelection(int position) {
        // Only a change to an in-range position triggers a redraw; the same position or an
        // out-of-range one leaves the selection as it is.
        if (this.mCurrentPosition != position
                && position < getItemCount()
                && position >= 0) {
            this.mCurrentPosition = position;
            notifyDataSetChanged();
        }
    }

    public static class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        public View vgContainer;
        public View rootView;
        public TextView tvSubTitle;
        public View viewDivider;


        public SubCategoryViewHolder(View itemView, View vgContainer, TextView tvSubTitle, View viewDivider, View rootView) {
            super(itemView);
            this.vgContainer = vgContainer;
            this.rootView = rootView;
            this.tvSubTitle = tvSubTitle;
            this.viewDivider = viewDivider;
        }

    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; the layout params are filled in or replaced in
        // onBindViewHolder.
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_subcategory, null);
        View rootView = view.findViewById(CourseResourceIds.rootView);
        View vgContainer = view.findViewById(CourseResourceIds.vgContainer);
        View viewDivider = view.findViewById(CourseResourceIds.viewDivider);
        TextView tvSubTitle = view.findViewById(CourseResourceIds.tvSubTitle);
        SubCategoryViewHolder subCategoryViewHolder = new SubCategoryViewHolder(view, vgContainer, tvSubTitle, viewDivider, rootView);
        return subCategoryViewHolder;
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, final int position) {
        final SubCategory subCategory = mSubcategories.get(position);
        if (position == mCurrentPosition) {
            holder.tvSubTitle.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
            // The selected item gets yellow text and a yellow divider; the others get
            // text_color_50 text and a white divider, which resets reused views after a selection
            // change.
            holder.viewDivider.setBackgroundResource(ColorRes.main_yellow);
        }else {
            holder.tvSubTitle.setTextColor(mContext.getResources().getColor(ColorRes.text_color_50));
            holder.viewDivider.setBackgroundResource(ColorRes.white);
        }

        // Even split: with a 1080px screen and 4 items, each cell is 270px wide. New params get a
        // 35dp height, while existing params keep their height and are centered horizontally.
        if (getItemCount() <= K_ITEM_LIMIT_ON_SCREEN) {
            int width = DeviceUtils.getDeviceScreenWidth(mContext) / getItemCount();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.vgContainer.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(width, DeviceUtils.dpToPx(35, mContext));
            }else {
                layoutParams.width = width;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            }
            holder.vgContainer.setLayoutParams(layoutParams);
        }else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.vgContainer.getLayoutParams();
            // The width in dp is the name's counted character length times 6 plus 30, then
            // converted to pixels; a length of 4 gives 54dp.
            int itemInPixel = FormatUtils.countCharacterLength(subCategory.getSubName()) * K_POOR_LETTER_WIDTH_IN_DP + K_BORDER_WIDTH_IN_DP;
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(DeviceUtils.dpToPx(itemInPixel, mContext), DeviceUtils.dpToPx(35, mContext));
            }else {
                layoutParams.width = DeviceUtils.dpToPx(itemInPixel, mContext);
            }
            holder.vgContainer.setLayoutParams(layoutParams);
        }
        holder.tvSubTitle.setText(subCategory.getSubName());
        // The tap stores the position captured at bind time as the selection, notifies the
        // listener if one is set, then redraws all items so the old and new selections repaint.
        holder.rootView.setOnClickListener(v -> {
            mCurrentPosition = position;
            if (mListener != null) {
                mListener.onTableSubcategoryClick(subCategory);
            }
            notifyDataSetChanged();
        });

    }

    public interface OnTableSubcategoryClickListener{
        void onTableSubcategoryClick(SubCategory subCategory);
    }
}

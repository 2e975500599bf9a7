/*
 * Builds and owns the header view for the category course list. It inflates the layout, finds the
 * sort label, banner and foreigner checkbox, and tags the root view with the holder. The banner
 * starts hidden and is shown only after setBanners gets a non-empty list. Each checkbox change
 * recolours the box's text and forwards the new state to the listener set through
 * setOnForeignerChecked.
 */
package com.obvalia.course.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvalia.baselogic.banner.Banner;
import com.obvalia.baselogic.banner.ShadowedBannerView;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.data.EventReporter;

import java.util.ArrayList;

public class CategoryHeaderHolder {
    private final Context mContext;
    private final View layoutView;
    private TextView tvRange;
    private CheckBox cbFilterForeigner;
    private ForeignerCheckListener onForeignerChecked;
    private ShadowedBannerView bvJunior;
    /**
     * Reference image size passed to the banner view as its aspect option, 750 by 310.
     */
    private final static int STANDARD_PHOTO_WIDTH = 750;
    private final static int STANDARD_PHOTO_HEIGHT = 310;

    @SuppressLint("InflateParams")
    public CategoryHeaderHolder(Context context) {
        this.mContext = context;
        // Inflated without a parent because the view is added later as a list header. The lint
        // suppression covers that.
        this.layoutView = LayoutInflater.from(context)
                .inflate(LayoutIds.view_header_category_detail, null);
        this.layoutView.setTag(this);
        getViews();
    }

    private void getViews() {
        tvRange = layoutView.findViewById(CourseResourceIds.tvRange);
        bvJunior = layoutView.findViewById(CourseResourceIds.bvJunior);
        cbFilterForeigner = layoutView.findViewById(CourseResourceIds.cbFilterForeigner);
        // Stays hidden until setBanners receives at least one banner.
        bvJunior.setVisibility(View.GONE);
        bvJunior.setOption(new ShadowedBannerView.BannerOption(STANDARD_PHOTO_WIDTH, STANDARD_PHOTO_HEIGHT));
        bvJunior.setBannerViewItemClick(banner -> {
            EventReporter.reportEvent(mContext, "LessonListPage", "BANNER点击");
        });
        // Green text when checked and grey when unchecked. The listener is called after the
        // recolour.
        cbFilterForeigner.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbFilterForeigner.setTextColor(mContext.getResources().getColor(ColorRes.main_green));
            } else {
                cbFilterForeigner.setTextColor(mContext.getResources().getColor(ColorRes.text_color_50));
            }
            // Before a listener is set, a change only recolours the text.
            if (null != onForeignerChecked) {
                onForeignerChecked.onForeignChecked(b);
            }
        });
    }

    public View getLayoutView() {
        return layoutView;
    }

    public TextView getTvRange() {
        return tvRange;
    }

    public void setBanners(ArrayList<Banner> banners) {
        // A null or empty list hides the banner. A non-empty one shows it, replaces its items and
        // sets the click report again.
        if (null == banners || banners.isEmpty()) {
            bvJunior.setVisibility(View.GONE);
        } else {
            bvJunior.setVisibility(View.VISIBLE);
            bvJunior.setBanners(banners);
            bvJunior.setBannerViewItemClick(banner -> {
                EventReporter.reportEvent(mContext, "LessonListPage", "BANNER点击");
            });
        }
    }

    public void setOnForeignerChecked(ForeignerCheckListener listener) {
        this.onForeignerChecked = listener;
    }

    interface ForeignerCheckListener {
        void onForeignChecked(boolean isChecked);
    }
}

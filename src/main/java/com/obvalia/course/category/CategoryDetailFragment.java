/*
 * Shows the courses of one category and sub-category in a paged list, under a header that holds a
 * sort label, a filter checkbox and a banner. onViewCreated runs initData, initViews and
 * registerListeners in that order, because each step uses fields the one before it set, and then
 * starts the first query. The sort sheet opened from the label changes the rank mode on the shared
 * mCourseList. The header's checkbox changes its filter. After each query that succeeds and
 * reports more pages, banners are fetched again and passed to the header.
 */
package com.obvalia.course.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obvalia.utils.toast.ToastManager;

import cn.cydevex.data.list.QueryableList;
import cn.cydevex.ui.widget.ActionSheetView;
import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.banner.Banner;
import com.obvalia.baselogic.banner.BannerLoader;
import com.obvalia.course.category.adapter.LessonListAdapter;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.course.category.model.SubCategory;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.IntResources;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.list.CourseCategoryList;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.course.Channel;

import java.util.ArrayList;
import java.util.Collections;

import category.CourseCategoryManager;

public class CategoryDetailFragment extends Fragment implements
        QueryableList.OnQueryFinishListener, View.OnClickListener, CategoryHeaderHolder.ForeignerCheckListener {

    /**
     * Sort labels from the string-array resource. A label's index in this list is the rank mode
     * handed to mCourseList, so resource order decides which mode each label selects.
     */
    final ArrayList<String> sortItemList = new ArrayList<>();
    private static final String K_OBJECT_CATEGORY = "category";
    private static final String K_OBJECT_SUB_CATEGORY = "sub_category";

    private int mCategory;

    private SubCategory mSubCategory;
    /**
     * Index into sortItemList. It starts at 0, so the first label is shown and used until the user
     * picks another.
     */
    private int mCurrentRankMode = 0;

    private TextView tvRange;
    private QueryListView2 qvCourse;
    private CourseCategoryList mCourseList;

    private CategoryHeaderHolder mHeaderHolder;

    /**
     * Falls back to id 0 when the category manager has no entry for mCategory or no sub-category
     * is set. On failure it shows the error text and calls setBanners(null), which hides the
     * banner rather than keeping stale images.
     */
    private void getBanner() {
        CourseCategory c = CourseCategoryManager.instance().getItem(mCategory);
        BannerLoader.getBanner(getActivity(),
                c == null ? 0L : c.id(),
                mSubCategory != null ? mSubCategory.getSubCategoryId() : 0L,
                new BannerLoader.BannerLoadCallback() {
                    @Override
                    public void onGetBannerFailed(String errMsg) {
                        ToastManager.showLENGTH_LONG(errMsg);
                        if (null != mHeaderHolder) {
                            mHeaderHolder.setBanners(null);
                        }
                    }

                    @Override
                    public void onGetBannerSuccess(ArrayList<Banner> banners) {
                        if (null != mHeaderHolder) {
                            mHeaderHolder.setBanners(banners);
                        }
                    }
                });
    }

    /**
     * Reads back the arguments stored by newInstance. The sub-category must be present, because
     * its id is read here without a null check.
     */
    private void initData() {
        mCategory = getArguments().getInt(K_OBJECT_CATEGORY);
        this.mSubCategory = (SubCategory) getArguments().getSerializable(K_OBJECT_SUB_CATEGORY);
        String[] orderMethods = getResources().getStringArray(IntResources.course_order_methods);
        this.sortItemList.clear();
        Collections.addAll(this.sortItemList, orderMethods);
        mCourseList = new CourseCategoryList("/ugc/curriculum/banner", true);
        // Filter 0 matches the checkbox's unchecked state. onForeignChecked switches between 0 and
        // 1.
        mCourseList.setFilter(0);
        mCourseList.setCategory(mCategory);
        mCourseList.setSubCategory(mSubCategory.getSubCategoryId());
    }

    private void initViews() {
        mHeaderHolder = new CategoryHeaderHolder(getActivity());
        mHeaderHolder.setOnForeignerChecked(this);
        tvRange = mHeaderHolder.getTvRange();
        tvRange.setText(sortItemList.get(mCurrentRankMode));

        // The header goes into the list view before init binds the list and its adapter.
        qvCourse.getRefreshableView().addHeaderView(mHeaderHolder.getLayoutView());
        qvCourse.setLoadMoreOnLastItemVisible(true);
        qvCourse.init(mCourseList, new LessonListAdapter(getActivity(), mCourseList, Channel.kCourseCategory));
        mCourseList.setSubCategory(mSubCategory.getSubCategoryId());
    }

    /**
     * The category is stored as a boxed Integer, and initData reads it back with getInt under the
     * same key.
     */
    public static CategoryDetailFragment newInstance(int category, SubCategory subCategory) {
        CategoryDetailFragment fragment = new CategoryDetailFragment();
        fragment.setArguments(new Bundle());
        fragment.getArguments().putSerializable(K_OBJECT_CATEGORY, category);
        fragment.getArguments().putSerializable(K_OBJECT_SUB_CATEGORY, subCategory);
        return fragment;
    }

    private void registerListeners() {
        tvRange.setOnClickListener(this);
        mCourseList.registerOnQueryFinishListener(this);
    }

    /**
     * Only the sort label is handled. The sheet is pinned 178dp wide to the top-right corner, 15dp
     * from the edge and 25dp below the label's on-screen top. For example, with the label at
     * y=400px and 2px per dp, topMargin is 450px and the width is 356px.
     */
    public void onClick(View v) {
        final int viewId = v.getId();
        if (CourseResourceIds.tvRange == viewId) {
            int[] currentLocation = new int[2];
            tvRange.getLocationOnScreen(currentLocation);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    DeviceUtils.dpToPx(178.0F, getActivity()),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END | Gravity.TOP;
            layoutParams.topMargin = currentLocation[1]
                    + DeviceUtils.dpToPx(25.0F, getActivity());
            layoutParams.rightMargin = DeviceUtils.dpToPx(15.0F, getActivity());
            // The arrow points up while the sheet is open: black for the first mode, green
            // otherwise.
            if (mCurrentRankMode == 0) {
                tvRange.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.filter_up_black, 0);
            } else {
                tvRange.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.filter_up_green, 0);
            }
            final ActionSheetView sheetView = ActionSheetView.show(getActivity(), this.sortItemList, true, choice -> {
                if (!TextUtils.isEmpty(choice)) {
                    // The chosen label's position becomes the new mode. The list is re-ranked only
                    // when the mode actually changes, so picking the current label triggers no
                    // reload.
                    int newMode = CategoryDetailFragment.this.sortItemList.indexOf(choice);
                    if (mCurrentRankMode != newMode) {
                        mCurrentRankMode = newMode;
                        tvRange.setText(choice);
                        mCourseList.setRankMode(mCurrentRankMode);
                    }
                }

                // This runs for an empty choice too, so the arrow turns back down and the colour
                // is restored even when nothing was picked.
                if (mCurrentRankMode == 0) {
                    tvRange.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            DrawableRes.filter_down_black, 0);
                    tvRange.setTextColor(getResources().getColor(ColorRes.text_color_50));

                } else {
                    tvRange.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.filter_down_green, 0);
                    tvRange.setTextColor(getResources().getColor(ColorRes.main_green));
                }

                // Modes 0, 1 and 2 each report their own analytics event. Any other index reports
                // nothing.
                if (mCurrentRankMode == 0) {
                    EventReporter.reportEvent(getActivity(), "LessonListPage", "综合排序点击");
                } else if (mCurrentRankMode == 1) {
                    EventReporter.reportEvent(getActivity(), "LessonListPage", "价格排序点击");

                } else if (mCurrentRankMode == 2) {
                    EventReporter.reportEvent(getActivity(), "LessonListPage", "销量排序点击");
                }

            }, layoutParams);
            // Highlights the row of the mode that is active when the sheet opens.
            sheetView.setTextColor(mCurrentRankMode, getResources().getColor(ColorRes.main_green));
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout and keeps the list view. Data and header setup wait until
        // onViewCreated.
        View view = inflater.inflate(LayoutIds.view_category_detail_fragment, container, false);
        qvCourse = (QueryListView2) view.findViewById(CourseResourceIds.qvCourse);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the fragment from the list so a query that finishes later does not call back
        // into it.
        if (null != mCourseList) {
            mCourseList.unregisterOnQueryFinishedListener(this);
        }
    }

    /**
     * A checked box selects filter 1 and an unchecked box selects filter 0. A list view refresh
     * then reloads from the first page. The null check covers a call that arrives before initData
     * has built the list.
     */
    public void onForeignChecked(boolean isChecked) {
        if (null != mCourseList) {
            if (isChecked) {
                mCourseList.setFilter(1);
            } else {
                mCourseList.setFilter(0);
            }
            qvCourse.refresh();
        }
    }

    @Override
    public void onQueryFinish(boolean success, boolean hasMore, String errorMsg) {
        // Banners reload only when the query succeeded and more pages remain. A failed query or a
        // last page leaves the header as it is.
        if (success && hasMore) {
            getBanner();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initViews();
        registerListeners();
        mCourseList.refresh();
    }
}

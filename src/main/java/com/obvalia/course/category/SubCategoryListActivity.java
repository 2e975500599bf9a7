/*
 * Shows every sub-category of one category in a grid. initData reads the category id (-1 when
 * absent) and looks it up in the category manager. It fails when the id is missing or no category
 * exists. The grid uses four columns and gets the sub-categories and the category code through its
 * adapter.
 */
package com.obvalia.course.category;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.course.category.adapter.SubCategoryGridAdapter;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.course.databinding.ActivityCourseSubCategoryMoreBinding;
import com.obvalia.course.LayoutIds;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import category.CourseCategoryManager;

@Route(path = "/course/activity/subcategory/list")
public class SubCategoryListActivity extends BaseBindingActivity<LifecycleViewModel, ActivityCourseSubCategoryMoreBinding> {
    private static final String K_CATEGORY_ID = "category";
    private int mCategoryId;
    private CourseCategory mCourseCategory;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_sub_category_more;
    }

    @Override
    protected boolean initData() {
        mCategoryId = getIntent().getIntExtra(K_CATEGORY_ID, -1);
        mCourseCategory = CourseCategoryManager.instance().getItem(mCategoryId);
        // Both a real id and a found category are needed, because initViews reads mCourseCategory
        // without a null check.
        return mCategoryId != -1 && null != mCourseCategory;
    }

    @Override
    protected void initViews() {
        mBindingView.gvLessonCategory.setNumColumns(4);
        mBindingView.gvLessonCategory.setAdapter(new SubCategoryGridAdapter(this,
                mCourseCategory.getSubCategories(), 4, 0).setCategoryCode(mCategoryId));
        // With fewer than four sub-categories, the column count equals the item count so the items
        // fill the width. For example, two sub-categories give two columns.
        if (mCourseCategory.getSubCategories().size() < 4) {
            mBindingView.gvLessonCategory.setNumColumns(mCourseCategory.getSubCategories().size());
        }
    }

    @Override
    protected void registerListeners() {

    }
}

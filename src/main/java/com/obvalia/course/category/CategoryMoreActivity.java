/*
 * Shows a four-column grid of course categories whose ids arrive in the intent's "categories"
 * list. initData resolves each id through CourseCategoryManager and builds the adapter before any
 * view exists. initViews then only binds that adapter to the grid.
 */
package com.obvalia.course.category;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.category.adapter.LessonCategoryAdapter;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.course.databinding.CourseCategoryMoreBinding;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.ArrayList;

import category.CourseCategoryManager;

@Route(path = "/course/activity/category/all")
public class CategoryMoreActivity extends BaseBindingActivity<LifecycleViewModel, CourseCategoryMoreBinding> {

    private static final String K_OBJECT_COURSE_CATEGORY_LIST = "categories";

    private LessonCategoryAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_category_more;
    }

    @Override
    protected boolean initData() {
        ArrayList<Integer> categoryList = getIntent().getIntegerArrayListExtra(K_OBJECT_COURSE_CATEGORY_LIST);
        // A missing or empty id list makes initData return false. Each id is resolved as is, and
        // the lookup result is added without filtering.
        if (null != categoryList && categoryList.size() >= 1) {
            ArrayList<CourseCategory> itemList = new ArrayList<>();
            for (int category : categoryList) {
                itemList.add(CourseCategoryManager.instance().getItem(category));
            }
            mAdapter = new LessonCategoryAdapter(this, itemList);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initViews() {
        mBindingView.gvLessonCategory.setNumColumns(4);
        mBindingView.gvLessonCategory.setAdapter(mAdapter);
    }

    @Override
    protected void registerListeners() {

    }
}

/*
 * Lets the user pick one sub-category of a category and returns its id to the calling activity.
 * open starts this screen for a result with the category id. initData loads that category's
 * sub-categories and fails when there are none. A row tap sets RESULT_OK with the chosen id under
 * SUB_CATEGORY and finishes.
 */
package com.obvalia.course.category;

import android.app.Activity;
import android.content.Intent;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.course.category.adapter.SubCategoryListAdapter;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.course.category.model.SubCategory;
import com.obvalia.course.databinding.SubCategoryBinding;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.ArrayList;

import category.CourseCategoryManager;

public class SubCategorySelectActivity extends BaseBindingActivity<LifecycleViewModel, SubCategoryBinding> {
    /**
     * The key under which callers read the chosen sub-category id from the result intent.
     */
    public static final String SUB_CATEGORY = "sub_category";
    private static final String CATEGORY_ID = "category_id";
    private ArrayList<SubCategory> mSubCategories;

    /**
     * The requestCode is handed back in the caller's result callback, so the caller can match this
     * result.
     */
    public static void open(Activity activity, int requestCode, int categoryId) {
        Intent intent = new Intent(activity, SubCategorySelectActivity.class);
        intent.putExtra(CATEGORY_ID, categoryId);
        activity.startActivityForResult(intent,
                requestCode);
    }


    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_sub_category;
    }

    @Override
    protected boolean initData() {
        // A missing extra gives -1, which the manager is expected not to match, leaving the list
        // null.
        int categoryId = getIntent().getIntExtra(CATEGORY_ID, -1);
        CourseCategory course = CourseCategoryManager.instance().getItem(categoryId);
        if (null == course) {
            mSubCategories = null;
        } else {
            mSubCategories = course.getSubCategories();
        }
        // Fails when the category is unknown or has no sub-categories, so the list never opens
        // empty.
        return !(null == mSubCategories || mSubCategories.isEmpty());
    }

    @Override
    protected void initViews() {
        // The title text is set only for service accounts. Other users keep the layout's default
        // title.
        if (BaseController.isServicer()) {
            getMNavBar().setLeftText(getString(StringIds.my_course_subcategory));
        }
        mBindingView.lvGoals.setAdapter(new SubCategoryListAdapter(this, mSubCategories));
    }

    @Override
    protected void registerListeners() {
        mBindingView.lvGoals.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped position indexes mSubCategories directly, which relies on the adapter
            // showing the rows in list order with no header rows.
            SubCategory subCategory = mSubCategories.get(position);
            Intent intent = new Intent();
            intent.putExtra(SUB_CATEGORY, subCategory.getSubCategoryId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}

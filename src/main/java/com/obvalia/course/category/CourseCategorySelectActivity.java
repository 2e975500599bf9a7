/*
 * Lets the user pick a course category and returns it to the caller as an activity result. The
 * list query lives in a static field that open() sets before starting the screen. initData creates
 * a "/ugc/curriculum/catelist2" query only when none exists. initViews binds the query to the list
 * and refreshes it. Tapping a row returns the category id and the query's durations under the two
 * public extra keys, then finishes.
 */
package com.obvalia.course.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.category.adapter.CategoryAdapter;
import com.obvalia.course.category.list.CourseCategoryListQuery;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.course.databinding.CourseCategoryBinding;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

public class CourseCategorySelectActivity extends BaseBindingActivity<LifecycleViewModel, CourseCategoryBinding> {
    //课程种类列表
    private static CourseCategoryListQuery mCourseCategoryList;
    public static final String K_COURSE_CATEGORY_DATA = "category";
    public static final String K_TARGET_DURATION_OPTIONS_DATA = "target_options";

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_category;
    }

    @Override
    protected boolean initData() {
        if (null == mCourseCategoryList) {
            mCourseCategoryList = new CourseCategoryListQuery("/ugc/curriculum/catelist2");
        }
        return true;
    }

    @Override
    protected void initViews() {
        if (BaseController.isServicer()) {
            getMNavBar().setLeftText(getString(StringIds.my_course_category));
        }
        CategoryAdapter adapter = new CategoryAdapter(this, mCourseCategoryList);
        mBindingView.lvCourseCategory.setAdapter(adapter);
        mBindingView.lvCourseCategory.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> {
            // The tapped row index is used directly as the query's item index.
            CourseCategory category = (CourseCategory) mCourseCategoryList.itemAt(i);
            Intent intent = new Intent();
            intent.putExtra(K_COURSE_CATEGORY_DATA, category.id());
            intent.putExtra(K_TARGET_DURATION_OPTIONS_DATA, mCourseCategoryList.getDurations());
            setResult(Activity.RESULT_OK, intent);
            EventReporter.reportEvent(CourseCategorySelectActivity.this, "lesson_category", "点击类别");
            finish();
        });
        mCourseCategoryList.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventReporter.reportEvent(this, "lesson_category", "页面进入");
    }

    public static void open(Activity activity, CourseCategoryListQuery courseCategoryList, int resultCode) {
        // The query must be stored before the activity starts, since initData and initViews read
        // it. The resultCode argument is passed as the request code.
        mCourseCategoryList = courseCategoryList;
        activity.startActivityForResult(new Intent(activity, CourseCategorySelectActivity.class), resultCode);
    }

    @Override
    protected void registerListeners() {
    }
}

/*
 * Shows the class history of one course, whose id comes in through the intent extra set by open().
 * initData builds a CourseClassList from that id and the list endpoint, and initViews binds it to
 * a CourseHistoryAdapter and starts the first load. The list must exist before initViews runs,
 * because the query view is given the same list object as its data source and as the adapter's
 * source.
 */
package com.obvalia.course.create.history;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.list.CourseClassList;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

public class ClassCourseHistoryActivity
        extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {
    private static final String K_OBJECT_COURSE_ID = "course_id";

    private QueryListView2 qvClassHistory;

    private CourseClassList mCourseClassList;

    /**
     * The course id travels as a long extra under K_OBJECT_COURSE_ID. initData reads it back with
     * a default of 0 when the extra is missing.
     */
    public static void open(Context context, long courseId) {
        Intent intent = new Intent(context, ClassCourseHistoryActivity.class);
        intent.putExtra(K_OBJECT_COURSE_ID, courseId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_class_course_history;
    }

    @Override
    protected void getViews() {
        qvClassHistory = findViewById(CourseResourceIds.qvClassHistory);
    }

    @Override
    protected boolean initData() {
        mCourseClassList = new CourseClassList("/ugc/curriculum/class/list",
                getIntent().getLongExtra(K_OBJECT_COURSE_ID, 0), 0, 0);
        // The filter is set before the first refresh in initViews, so the first query already
        // carries it.
        mCourseClassList.setFilter(2);
        return true;
    }

    @Override
    protected void initViews() {
        qvClassHistory.init(mCourseClassList, new CourseHistoryAdapter(this, mCourseClassList));
        // The query view gets no data until this refresh.
        qvClassHistory.refresh();
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }
}

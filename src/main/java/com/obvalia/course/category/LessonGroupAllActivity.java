/*
 * Displays a paged list of course groups from CourseGroupListQuery in a QueryListView2.
 * supportDataBinding returns false, so getViews finds the list view by id instead of through a
 * binding. initViews then connects the query and adapter and triggers the first load. open()
 * reports a page-entry event before starting the screen.
 */
package com.obvalia.course.category;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.category.adapter.CourseGroupAdapter;
import com.obvalia.course.category.list.CourseGroupListQuery;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

public class LessonGroupAllActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {

    private CourseGroupListQuery mCourseGroupList;

    private QueryListView2 qvDirectBroadcasting;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_lesson_group_all;
    }

    @Override
    public boolean supportDataBinding() {
        // With data binding off, mBindingView is not used here and views come from findViewById in
        // getViews.
        return false;
    }

    @Override
    protected boolean initData() {
        mCourseGroupList = new CourseGroupListQuery();
        return true;
    }

    @Override
    protected void getViews() {
        qvDirectBroadcasting = findViewById(CourseResourceIds.qvDirectBroadcasting);
    }

    public static void open(Context context) {
        EventReporter.reportEvent(context, "More_Subject_List", "页面进入");
        Intent intent = new Intent(context, LessonGroupAllActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        getMNavBar().setRightTextColor(getResources().getColor(ColorRes.text_color_clickable));
        // The next page loads automatically once the last row becomes visible.
        qvDirectBroadcasting.setLoadMoreOnLastItemVisible(true);
        CourseGroupAdapter adapter = new CourseGroupAdapter(this, mCourseGroupList);
        // init must receive the query before refresh, which starts the first request.
        qvDirectBroadcasting.init(mCourseGroupList, adapter);
        qvDirectBroadcasting.refresh();
    }

    @Override
    protected void registerListeners() {

    }
}

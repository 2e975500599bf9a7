/*
 * Lists the courses bought by another member, whose info and course count arrive as intent extras
 * through open. initData builds a purchase query from the member's id and returns false when no
 * member info was passed. initViews shows the count in the nav bar and binds the query to a list
 * view through a purchased-lesson adapter before the first refresh. The layout is inflated without
 * data binding, and views are looked up by id.
 */
package com.obvalia.course.buy;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.queryview.QueryListView;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.buy.model.CourseBuyListQuery;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

public class OtherPurchasedCourseActivity
        extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {
    private static final String K_OBJECT_MEMBER_INFO = "member_info";
    private static final String K_OBJECT_COURSE_COUNT = "count";

    private QueryListView qvReserve;
    private CourseBuyListQuery purchaseList;

    /**
     * Data binding is disabled, so the list view is found in getViews.
     */
    @Override
    public boolean supportDataBinding() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_purchased;
    }

    @Override
    protected void getViews() {
        qvReserve = findViewById(CourseResourceIds.qvReserve);
    }

    @Override
    protected boolean initData() {
        // Member info is required; without it initData returns false.
        MemberInfo memberInfo = (MemberInfo) getIntent().getSerializableExtra(K_OBJECT_MEMBER_INFO);
        if (null == memberInfo) {
            return false;
        }

        purchaseList = new CourseBuyListQuery(memberInfo.id());

        return true;
    }

    @Override
    protected void initViews() {
        // The count comes from the intent and defaults to 0, e.g. "title(0)", when not given; it
        // is not derived from the query.
        getMNavBar().setLeftText(getString(StringIds.buy_course_title) + "(" + getIntent().getIntExtra(K_OBJECT_COURSE_COUNT, 0) + ")");

        // The same query object is given to both the adapter and the list view, so both work from
        // the same data source.
        ListDataAdapter adapterItemCourseList = new PurchasedLessonAdapter(this, purchaseList, Channel.kCourseList);
        adapterItemCourseList.setUMAnalytics("my_course_buy","点击课程");
        qvReserve.init(purchaseList, adapterItemCourseList);

        // Loads the first page once query and adapter are bound.
        qvReserve.refresh();
    }

    @Override
    protected void registerListeners() {

    }

    /**
     * Puts the member info and count in the extras that initData and initViews read back under the
     * same keys.
     */
    public static void open(Context context, MemberInfo memberInfo, int count) {
        Intent intent = new Intent(context, OtherPurchasedCourseActivity.class);
        intent.putExtra(K_OBJECT_MEMBER_INFO, memberInfo);
        intent.putExtra(K_OBJECT_COURSE_COUNT, count);
        context.startActivity(intent);
    }


}

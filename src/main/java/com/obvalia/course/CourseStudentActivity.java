/*
 * Lists the purchasers of a course and opens a purchaser's profile when a row is tapped. open
 * passes the course as a serializable intent extra. initData reads it back and builds a purchase
 * query keyed by the course id, returning false when the extra is absent. initViews titles the nav
 * bar with the course's sell count, attaches the query and its adapter to the list view, and
 * starts loading with refresh. It then registers the click handler, which looks up the profile
 * service through ARouter by path.
 */
package com.obvalia.course;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.buy.model.CourseBuyOneQuery;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

public class CourseStudentActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {

    private static final String K_KEY_COURSE = "Course";
    /**
     * 购买数组
     */
    private CourseBuyOneQuery mCoursePurchaseList;
    /**
     * 列表
     */
    private QueryListView2 qvMemberInfo;
    /**
     * 课
     */
    private Course mCourse;


    public static void open(Context context, Course course) {
        Intent intent = new Intent(context, CourseStudentActivity.class);
        // Course must be Serializable, because initData reads it back with getSerializableExtra.
        intent.putExtra(K_KEY_COURSE, course);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_student_list;
    }

    @Override
    protected void getViews() {
        qvMemberInfo = findViewById(CourseResourceIds.qvMemberInfo);
    }

    @Override
    protected boolean initData() {
        mCourse = (Course) getIntent().getSerializableExtra(K_KEY_COURSE);
        if (null == mCourse) {
            return false;
        }
        // Created here so that initViews can hand the same query instance to both the list view
        // and its adapter.
        mCoursePurchaseList = new CourseBuyOneQuery(mCourse.getId());
        return true;
    }

    @Override
    protected void initViews() {
        if (getMNavBar() != null) {
            // Uses mCourse from initData; the count comes from the course object, not from the
            // loaded query results.
            getMNavBar().setLeftText(getString(StringIds.my_course_in_studying) + "(" + mCourse.getSellCount() + ")");
        }
        qvMemberInfo.init(mCoursePurchaseList, new CoursePurchaseAdapter(this, mCoursePurchaseList));
        // Issues the first load after the query has been attached to the view and the adapter.
        mCoursePurchaseList.refresh();
        qvMemberInfo.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the query's items directly, so the cast expects every item to
            // be a CoursePurchase.
            CoursePurchase purchase = (CoursePurchase) mCoursePurchaseList.itemAt(position);
            MemberInfo memberInfo = purchase.getMemberInfo();

            // Rows without member info are ignored, and no event is reported for them.
            if (null == memberInfo) {
                return;
            }

            EventReporter.reportEvent(this, "lesson_detail", "点击学过的人整条");
            ProfileService profileService =
                (ProfileService) ARouter.getInstance().build("/app_common/service/profile")
                    .navigation();
            // The service lookup can return null; in that case the tap ends after the event has
            // been reported.
            if (null != profileService) {
                profileService.openProfile(this, memberInfo);
            }
        });
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

}

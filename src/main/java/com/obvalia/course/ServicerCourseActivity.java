/*
 * Lists every course of one servicer profile. open() puts the profile and a channel int into the
 * intent, and initData reads them back, maps the channel and builds a CurriculumList for the
 * servicer's id. initViews titles the bar with the profile's course count and binds the list
 * through a CourseListAdapter. The adapter's analytics labels depend on whether the current user
 * is a servicer. The first refresh runs at the end of initViews.
 */
package com.obvalia.course;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.BaseHeaderFooterAdapter;
import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.course.create.CourseListAdapter;
import com.obvalia.course.list.CurriculumList;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.profile.profile.ServicerProfile;

//全部课程
public class ServicerCourseActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {
    private static final String K_KEY_OBJECT_SERVICER_PROFILE = "servicer_profile";
    private static final String K_KEY_OBJECT_CHANNEL = "channel";
    private QueryListView2 qvAllCourse;
    private ServicerProfile mServicer;
    private CurriculumList mCourseList;
    private Channel mChannel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_course;
    }

    @Override
    protected void getViews() {
        qvAllCourse = findViewById(R.id.qvAllCourse);
    }

    @Override
    protected boolean initData() {
        mServicer = (ServicerProfile) getIntent().getSerializableExtra(K_KEY_OBJECT_SERVICER_PROFILE);
        if (null == mServicer) {
            // Without a profile, initData reports failure to the base activity and no list is
            // created.
            return false;
        }
        // A missing channel extra defaults to the value of Channel.kUnKnown before it is mapped
        // back to a Channel.
        mChannel = Channel.fromValue(getIntent().getIntExtra(K_KEY_OBJECT_CHANNEL, Channel.kUnKnown.value()));

        mCourseList = new CurriculumList(mServicer.id());
        return true;
    }

    @Override
    protected void initViews() {

        getMNavBar().setLeftText(getString(R.string.all_course_title, mServicer.courseNumber()));
        BaseHeaderFooterAdapter adapter = new CourseListAdapter(this, mCourseList, mChannel);
        // Servicer users get the homepage label for their created courses, and everyone else gets
        // the profile label.
        if (BaseController.isServicer()) {
            adapter.setUMAnalytics("teacher_homepage", "点击已创建微课");
        } else {
            adapter.setUMAnalytics("teacher_profile", "点击课程");
        }
        qvAllCourse.init(mCourseList, adapter);
        // The refresh starts only after the list is bound to the view and adapter.
        mCourseList.refresh();
    }

    /**
     * The channel travels as a raw int and is turned back into a Channel in initData. The profile
     * is stored under K_KEY_OBJECT_SERVICER_PROFILE, which initData reads with
     * getSerializableExtra.
     */
    public static void open(Context context, ServicerProfile servicerProfile, int channel) {
        Intent intent = new Intent(context, ServicerCourseActivity.class);
        intent.putExtra(K_KEY_OBJECT_CHANNEL, channel);
        intent.putExtra(K_KEY_OBJECT_SERVICER_PROFILE, servicerProfile);
        context.startActivity(intent);
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }
}

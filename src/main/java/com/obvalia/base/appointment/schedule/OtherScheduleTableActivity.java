/*
 * Hosts another teacher's schedule table. It reads an option and a referring URL from its launch
 * intent, and it refuses to start without an option that carries teacher info. It then puts a
 * routed fragment into the root view, passing both values on with the nav bar switched on. A
 * refund-lesson event closes the screen, and all other events go to the base class.
 */
package com.obvalia.base.appointment.schedule;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.EventMessage;
import com.obvalia.base.appointment.AppointmentViewIds;
import com.obvalia.base.appointment.LayoutResources;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.appointment.OtherScheduleTableOption;
import com.obvalia.course.model.LessonEvent;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import navbar.NavBarProvider;

/**
 * 其他老师的课表
 */
@Route(path = "/base_appointment/schedule/activity/otherscheduletable", name = "预约课程")
public class OtherScheduleTableActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> implements
        NavBarProvider {

    public static final String SCHEDULE_OPTION = "option";
    public static final String REFER_URL = "refer_url";

    @Autowired(name = SCHEDULE_OPTION)
    OtherScheduleTableOption mOption;

    @Autowired(name = REFER_URL)
    String mReferUrl;

    @Override
    protected int getLayoutResId() {
        return LayoutResources.activity_servicer_schedule_table;
    }

    @Override
    protected void getViews() {

    }

    @Override
    protected boolean initData() {
        // Injection must run before the check below, because it is what fills mOption and
        // mReferUrl from the intent; a false result marks the launch data as unusable.
        ARouter.getInstance().inject(this);
        return mOption != null && mOption.mTeacherInfo != null;
    }

    @Override
    protected void initViews() {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // The fragment is obtained by route path and receives the same option and URL keys that
        // this activity was opened with.
        fragmentTransaction.replace(AppointmentViewIds.rootView, (Fragment)
                ARouter.getInstance().build("/base_appointment/schedule/fragment/otherscheduletable")
                .withSerializable(SCHEDULE_OPTION, mOption)
                .withString(REFER_URL, mReferUrl)
                .withBoolean("fragmentShowNavBar", true)
                .navigation());
        // Allowing state loss lets the commit go through even after the activity state has been
        // saved, at the cost of the transaction possibly not surviving a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    @Override
    public void onEventMainThread(final EventMessage eventMessage) {
        if (eventMessage.getEventType() == LessonEvent.kEventRefundLesson) {
            finish();
            return;
        }
        super.onEventMainThread(eventMessage);
    }
}

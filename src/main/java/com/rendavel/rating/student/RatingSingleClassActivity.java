/*
 * Routed at "/rating/student/single_class" and started through ARouter with a
 * RatingSingleClassOption extra. initData injects that option and refuses to open the screen when
 * any required id is zero; otherwise it reports an entry event. initViews then hosts the fragment
 * from "/rating/student/single_class/outer" in rootView, passing the same option and asking it to
 * show its own nav bar.
 */
package com.rendavel.rating.student;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.ViewIds;
import com.rendavel.rating.databinding.RatingSingleClassActivityBinding;
import com.rendavel.rating.student.operation.RatingSingleClassOption;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

@Route(path = "/rating/student/single_class")
public class RatingSingleClassActivity extends BaseBindingActivity<LifecycleViewModel, RatingSingleClassActivityBinding> {
    private static final String RATING_OPTION = "option";

    @Autowired(name = RATING_OPTION)
    public RatingSingleClassOption option;


    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_rating_single_class;
    }

    @Override
    protected boolean initData() {
        // Must run before option is read, because option is only filled by this call.
        ARouter.getInstance().inject(this);
        // A zero course, lesson, teacher or order id makes initData return false, and the entry
        // event is never reported.
        if (0 == option.getCourseId() || 0 == option.getLessonId() || 0 == option.getTeacherId() || 0 == option.getOrderId()) {
            return false;
        }
        EventReporter.reportEvent(getActivity(), "rating", "页面进入");
        return true;
    }

    @Override
    protected void initViews() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // The cast requires the outer route to resolve to a Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/rating/student/single_class/outer")
                .withBoolean("fragmentShowNavBar", true)
                .withSerializable(RATING_OPTION, option)
                .navigation();
        transaction.replace(ViewIds.rootView, fragment);
        // Allows the commit even after state has been saved, though the transaction can then be
        // lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}

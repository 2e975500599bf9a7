/*
 * Shows a paged list of users tied to a given uid, loaded through a UserInfoList on the
 * "/order/tea/stu" path and rendered by TalkedStudentAdapter. open() reports an entry event and
 * passes the uid and a count as intent extras. initData reads them back, and initViews uses that
 * count in the title, attaches the adapter, enables loading more when the last item is visible,
 * and starts the first load. initViews relies on the fields set in initData, so initData has to
 * run first.
 */
package com.rendavel.profile.students;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;
import cn.cydevex.ui.BaseHeaderFooterAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileViewIds;
import com.rendavel.profile.StringResourceIds;
import com.rendavel.profile.model.UserInfoList;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

@Route(path = "/profile/activity/talkled/student", name = "老师教过的学生列表")
public class TalkedStudentsActivity
        extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {

    /**
     * Intent extra keys; open() writes them and initData reads them, so both sides must use these
     * same constants.
     */
    private static final String K_OBJECT_FAVOURITE_COUNT = "talked_student_count";
    private static final String K_OBJECT_USER_ID = "uid";

    private QueryListView2 qvMemberInfo;

    private UserInfoList mTalkedStudentList;
    private int mFavouriteCount;

    public static void open(Context context, long uid, int talkedStudentCount) {
        EventReporter.reportEvent(context, "Loyal_Student", "页面进入");
        Intent i = new Intent(context, TalkedStudentsActivity.class);
        i.putExtra(K_OBJECT_FAVOURITE_COUNT, talkedStudentCount);
        i.putExtra(K_OBJECT_USER_ID, uid);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_student_list;
    }

    @Override
    protected void getViews() {
        qvMemberInfo = (QueryListView2) findViewById(ProfileViewIds.qvMemberInfo);
    }

    @Override
    protected boolean initData() {
        // A missing extra falls back to 0, giving a count of 0 in the title and a uid of 0 for the
        // query.
        mFavouriteCount = getIntent().getIntExtra(K_OBJECT_FAVOURITE_COUNT, 0);
        mTalkedStudentList = new UserInfoList("/order/tea/stu");
        mTalkedStudentList.setUid(getIntent().getLongExtra(K_OBJECT_USER_ID, 0));
        return true;
    }

    @Override
    protected void initViews() {
        // The title is the string resource followed by the count in parentheses, for example a
        // count of 12 appends "(12)".
        getMNavBar().setLeftText(getString(StringResourceIds.my_favourite_title_student) + "(" + mFavouriteCount + ")");
        BaseHeaderFooterAdapter adapter = new TalkedStudentAdapter(this, mTalkedStudentList);
        adapter.setUMAnalytics("Loyal_Student", "点击学生进入详情");
        qvMemberInfo.setLoadMoreOnLastItemVisible(true);
        // init binds the data source and adapter to the list view, and refresh then triggers the
        // first load; it follows init so the load has somewhere to go.
        qvMemberInfo.init(mTalkedStudentList, adapter);
        qvMemberInfo.refresh();
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

}

/*
 * Shows the result of joining a course group buy and lets the user share it on several channels.
 * open packs the course and group-buy info into the intent, initData reads both back and reports
 * failure if either is missing, and initViews then picks one of two states by the number of
 * members still needed. In the waiting state a self-reposting runnable rewrites the time text
 * every 500 ms until onDestroy removes it. Each share button goes through onClick, which maps the
 * view id to a SharePlatform and hands the course and group-buy info to CourseShareHelper.
 */
package com.obvalia.course.share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.baselogic.share.SharePlatform;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.GroupBuyInfo;
import com.obvalia.course.utils.CourseShareHelper;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.TimeUtils;

/**
 * 课程拼团成功分享界面
 */
public class CourseGroupBuyShareActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
        implements View.OnClickListener {

    /**
     * Intent extra keys shared by open (writer) and initData (reader); both sides must use the
     * same key for the objects to come back.
     */
    private static final String K_OBJECT_GROUP_BUY_INFO = "group_buy_info";
    private static final String K_OBJECT_COURSE = "course";

    private TextView tvTitle;
    private TextView tvTip;
    private TextView tvCount;
    private TextView tvTime;
    private TextView tvShareRendaVel;

    private GroupBuyInfo mGroupBuyInfo;
    private Course mCourse;

    /**
     * Reports the page-entry event before launching, so the event fires per open call rather than
     * per activity creation; the caller's requestCode is passed through to startActivityForResult.
     */
    public static void open(Activity activity, Course course, GroupBuyInfo groupBuyInfo, int requestCode) {
        EventReporter.reportEvent(activity, "Group_Invite", "页面进入");
        Intent intent = new Intent(activity, CourseGroupBuyShareActivity.class);
        intent.putExtra(K_OBJECT_GROUP_BUY_INFO, groupBuyInfo);
        intent.putExtra(K_OBJECT_COURSE, course);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_share_course_group_buy;
    }

    @Override
    protected void getViews() {
        tvTitle = findViewById(CourseResourceIds.tvTitle);
        tvTip = findViewById(CourseResourceIds.tvTip);
        tvCount = findViewById(CourseResourceIds.tvCount);
        tvTime = findViewById(CourseResourceIds.tvTime);
        tvShareRendaVel = findViewById(CourseResourceIds.tvShareRendaVel);
    }

    @Override
    protected boolean initData() {
        // Both extras are read as Serializable, so Course and GroupBuyInfo must be Serializable
        // for open's putExtra to carry them here.
        mCourse = (Course) getIntent().getSerializableExtra(K_OBJECT_COURSE);
        if (mCourse == null) {
            return false;
        }
        mGroupBuyInfo = (GroupBuyInfo) getIntent().getSerializableExtra(K_OBJECT_GROUP_BUY_INFO);
        return mGroupBuyInfo != null;
    }

    /**
     * Builds the time text as an optional day part followed by [HH:]MM:SS; the abs of the
     * difference means a passed deadline yields elapsed time instead of a negative value.
     */
    private String getGroupBuyLeftTime() {
        long currentTime = System.currentTimeMillis();
        String leftTime = "";
        // getDeadLine is in seconds and is scaled to milliseconds to match
        // System.currentTimeMillis; the multiply uses a long literal so it is done in long
        // arithmetic.
        int days = TimeUtils.dayIntervalBetween(mGroupBuyInfo.getDeadLine() * 1000L, currentTime);
        if (days > 1) {
            leftTime += " " + days + getString(StringIds.days_unit);
        } else if (days > 0) {
            leftTime += " " + days + getString(StringIds.day_unit);
        }
        // Keeps only the part of the difference below one whole day, in seconds. Example: 1 day 2
        // h 5 min 7 s apart gives 7507 s here, then "02:", "05:" and "07" below.
        long time = Math.abs(mGroupBuyInfo.getDeadLine() * 1000L - currentTime) % (1000 * 60 * 60 * 24) / 1000;
        // Hours appear only when at least one full hour remains and are zero-padded to two digits;
        // under an hour the text starts at the minutes.
        if (time >= 3600) {
            long hours = time / 3600;
            if (hours > 9) {
                leftTime += hours + ":";
            } else {
                leftTime += "0" + hours + ":";
            }
        }
        time %= 3600;
        if (time >= 60) {
            long minutes = time / 60;
            if (minutes > 9) {
                leftTime += minutes + ":";
            } else {
                leftTime += "0" + minutes + ":";
            }
        } else {
            // Minutes are always shown, as "00:" when under a minute is left, so the text never
            // shrinks below MM:SS.
            leftTime += "00:";
        }

        time %= 60;
        if (time > 9) {
            leftTime += time;
        } else {
            leftTime += "0" + time;
        }

        return leftTime;
    }

    @Override
    protected void initViews() {
        getMNavBar().setLeftText(getString(StringIds.course_group_title));
        getMNavBar().setRightTextColor(getResources().getColor(ColorRes.text_color_clickable));

        // Zero members still needed means the group is complete: success texts are shown and the
        // time and count views are hidden, so the timer is never started.
        if (mGroupBuyInfo.getGroupLeftCount() == 0) {
            tvTitle.setText(getString(StringIds.course_group_success));
            tvTip.setText(getString(StringIds.course_group_success_tip));
            tvTime.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        } else {
            tvTitle.setText(getString(StringIds.course_group_buy_success));
            tvTip.setText(getString(StringIds.course_group_invite_tip));
            tvTime.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(getString(StringIds.course_group_invite_left, mGroupBuyInfo.getGroupLeftCount()));

            // Starts the refresh loop; the first run is queued on tvTime, and later runs on
            // tvCount.
            tvTime.post(timeCalculateTask);
        }
        // INVISIBLE rather than GONE keeps the copy-link slot's space, so the other share buttons
        // keep their layout positions.
        findViewById(CourseResourceIds.tvShareCopyLink).setVisibility(View.INVISIBLE);
        tvShareRendaVel.setCompoundDrawablesWithIntrinsicBounds(0, BaseController.controller().appShareLogoRoundResId(), 0, 0);
    }

    @Override
    protected void registerListeners() {
        findViewById(CourseResourceIds.tvShareRendaVel).setOnClickListener(this);
        findViewById(CourseResourceIds.tvShareWeChatCircle).setOnClickListener(this);
        findViewById(CourseResourceIds.tvShareWeChatFriend).setOnClickListener(this);
        findViewById(CourseResourceIds.tvShareSina).setOnClickListener(this);
        findViewById(CourseResourceIds.tvShareQQZone).setOnClickListener(this);
        findViewById(CourseResourceIds.tvShareQQFriend).setOnClickListener(this);
    }

    /**
     * Reposts itself every 500 ms for as long as the activity lives; it reads mGroupBuyInfo on
     * each run.
     */
    private final Runnable timeCalculateTask = new Runnable() {
        @Override
        public void run() {
            tvTime.setText(getString(StringIds.course_group_invite_time, getGroupBuyLeftTime()));
            // Removing before reposting keeps at most one pending copy on tvCount even if run is
            // triggered more than once.
            tvCount.removeCallbacks(this);
            tvCount.postDelayed(this, 500);
        }
    };

    @Override
    protected void onDestroy() {
        if (tvTime != null) {
            // Callbacks are removed from both views because the first run was queued on tvTime and
            // the repeats on tvCount; skipping either could leave the task running against a
            // destroyed activity.
            tvTime.removeCallbacks(timeCalculateTask);
        }
        if (tvCount != null) {
            tvCount.removeCallbacks(timeCalculateTask);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        SharePlatform sharePlatform = null;
        // The click event is reported for every share button, before the platform is known.
        EventReporter.reportEvent(this, "Group_Invite", "点击所有分享渠道");

        if (CourseResourceIds.tvShareRendaVel == id) {
            sharePlatform = SharePlatform.RENDAVEL;
        } else if (CourseResourceIds.tvShareWeChatCircle == id) {
            sharePlatform = SharePlatform.WECHAT_CIRCLE;
        } else if (CourseResourceIds.tvShareWeChatFriend == id) {
            sharePlatform = SharePlatform.WECHAT;
        } else if (CourseResourceIds.tvShareSina == id) {
            sharePlatform = SharePlatform.SINA;
        } else if (CourseResourceIds.tvShareQQZone == id) {
            sharePlatform = SharePlatform.QZONE;
        } else if (CourseResourceIds.tvShareQQFriend == id) {
            sharePlatform = SharePlatform.QQ;
        }
        // If the clicked id matches none of the buttons, sharePlatform stays null and is passed on
        // as is.
        CourseShareHelper.shareCourse(getActivity(), mCourse, mGroupBuyInfo, sharePlatform);
    }


    @Override
    protected void onNavBarRightViewClick() {
        EventReporter.reportEvent(this, "Group_Invite", "团购规则点击");
        // Opens the shared web-view route with the group-buy rule URL as its "url" argument.
        ARouter.getInstance().
                build("/webview/web/webview").
                withString("url", RendaVelAppUrlSuffix.kGroupBuyRule.value()).
                navigation();
    }

    @Override
    public boolean supportDataBinding() {
        // Returns false, so views are looked up with findViewById in getViews.
        return false;
    }
}

package com.obvalia.course.detail.multi.official;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.create.CourseListAdapter;
import com.obvalia.course.detail.CourseDetailOption;
import com.obvalia.course.detail.single.BaseCallActivity;
import com.obvalia.course.list.CourseCategoryList;
import com.obvalia.course.model.CourseParams;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.course.schedule.OfficialClassScheduleTableActivity;
import com.obvalia.course.trade.CourseTrade;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.velraria.utils.FormatUtils;

import app.toast.ToastActivityTracker;

import org.json.JSONObject;

import widget.refresh.LinearRecyclerView;

/**
 * 官方小班课详情: the course in {@link OfficialCourseHeaderView} above the recommended courses.
 * Before purchase the bottom bar buys the selected price package; after it, it opens the official
 * class timetable.
 */
public class OfficialClassDetailActivity extends BaseCallActivity implements View.OnClickListener {

    private static final String K_KEY_COURSE_OBJECT = "Course";
    private static final String K_KEY_OBJECT_CHANNEL = "channel";
    private static final String K_KEY_OBJECT_REFER = "refer";
    private static final int K_REQUEST_CODE_RECHARGE = 1001;

    private Course mCourse;
    private Channel mChannel;
    private long mSharedByThisUser = 0;
    private OfficialCourseHeaderView headerView;
    private QueryListView2 qvRecommendLessons;
    private View vgGroupBuy;
    private View vgBuyStatus;
    private TextView tvDirectPrice;
    private TextView tvSchedule;

    public static void open(Context context, Course course, CourseDetailOption option) {
        Intent intent = new Intent(context, OfficialClassDetailActivity.class);
        intent.putExtra(K_KEY_COURSE_OBJECT, course);
        intent.putExtra(K_KEY_OBJECT_CHANNEL, option.mChannel.value());
        intent.putExtra(K_KEY_OBJECT_REFER, option.mRefer);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_official_class_detail;
    }

    @Override
    protected boolean initData() {
        mChannel = Channel.fromValue(getIntent().getIntExtra(K_KEY_OBJECT_CHANNEL, Channel.kUnKnown.value()));
        mSharedByThisUser = getIntent().getLongExtra(K_KEY_OBJECT_REFER, 0);
        mCourse = (Course) getIntent().getSerializableExtra(K_KEY_COURSE_OBJECT);
        if (mCourse == null) {
            return false;
        }
        headerView = new OfficialCourseHeaderView(this, mCourse);
        headerView.setOnExtendPriceChanged(price -> tvDirectPrice.setText(getString(StringIds.money_unit,
                FormatUtils.centToYuanString(price.getDirectBuyPrice() > 0 ? price.getDirectBuyPrice() : price.getPrice()))));
        return true;
    }

    @Override
    protected void getViews() {
        qvRecommendLessons = findViewById(CourseResourceIds.qvRecommendLessons);
        vgGroupBuy = findViewById(CourseResourceIds.vgGroupBuy);
        vgBuyStatus = findViewById(CourseResourceIds.vgBuyStatus);
        tvDirectPrice = findViewById(CourseResourceIds.tvDirectPrice);
        tvSchedule = findViewById(CourseResourceIds.tvSchedule);
    }

    @Override
    protected void initViews() {
        findViewById(CourseResourceIds.tvPrompt).setVisibility(View.GONE);
        findViewById(CourseResourceIds.vgStartGroupBuy).setVisibility(View.GONE);
        qvRecommendLessons.disablePullDownRefresh();
        ((LinearRecyclerView) qvRecommendLessons.getRefreshableView()).addHeaderView(headerView.getLayoutView());
        CourseCategoryList itemList = new CourseCategoryList("");
        qvRecommendLessons.init(itemList, new CourseListAdapter(this, itemList, Channel.kRelativeRecommend));
        findViewById(CourseResourceIds.vgDirectBuy).setOnClickListener(this);
        tvSchedule.setOnClickListener(this);
        updateBuyStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCourse != null) {
            refreshCourseDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == K_REQUEST_CODE_RECHARGE && resultCode == RESULT_OK) {
            buy();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CourseResourceIds.vgDirectBuy) {
            buy();
        } else if (v == tvSchedule) {
            OfficialClassScheduleTableActivity.open(this, mCourse, 0);
        }
    }

    private void refreshCourseDetail() {
        ProgressHUD.showProgressHUB(this, true);
        CourseOperation.getCourseDetail(this, 0, mChannel, mCourse.getId(), new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                ProgressHUD.dismiss(OfficialClassDetailActivity.this);
                if (task.m_result._succ) {
                    JSONObject ent = task.m_result._data.optJSONObject("ent");
                    mCourse.parseCourseInfo(ent.optJSONObject("info"));
                    mCourse.setMemberInfo(new MemberInfo().parse(task.m_result._data.optJSONObject("ext").optJSONArray("users").optJSONObject(0)));
                    mCourse.setCoursePurchase(new CoursePurchase().parse(ent.optJSONObject("buyinfo")));
                    mCourse.parseScores(ent.optJSONObject("score"));
                    mCourse.setCollected(ent.optBoolean("collect", false));
                    headerView.setData(mCourse, false);
                    updateBuyStatus();
                } else {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                }
            }
        });
    }

    /**
     * Bought means a legal purchase of sell type 0 with minutes left, as on the other detail screens.
     */
    private boolean hadPurchasedOfficialClass() {
        CoursePurchase purchase = mCourse.getCoursePurchase();
        return purchase != null && purchase.isLegal() && purchase.getSellType() == 0 && purchase.getLeftMinutes() != 0;
    }

    private void updateBuyStatus() {
        boolean purchased = hadPurchasedOfficialClass();
        vgGroupBuy.setVisibility(purchased ? View.GONE : View.VISIBLE);
        vgBuyStatus.setVisibility(purchased ? View.VISIBLE : View.GONE);
        tvSchedule.setText(StringIds.official_class_reserve_button);
    }

    private void buy() {
        if (headerView.currentPrice() == null) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.my_course_select_course_price_and_duration_tip);
            return;
        }
        CourseParams params = new CourseParams(mCourse.getId(), CourseType.kOfficialClass, null,
                headerView.getFinalPrice(false), headerView.currentPrice(),
                mCourse.getExtendPrices().indexOf(headerView.currentPrice()), mSharedByThisUser, false);
        CourseTrade.buyCourse(this, params, mChannel, null, null, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                if (task.m_result._succ) {
                    refreshCourseDetail();
                } else {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                }
            }
        }, new CourseTrade.RechargeListener() {
            @Override
            public void onRecharge(double amount) {
                ARouter.getInstance().build("/pay/recharge/activity")
                        .withDouble("amount", amount)
                        .navigation(OfficialClassDetailActivity.this, K_REQUEST_CODE_RECHARGE);
            }

            @Override
            public void onCancelRecharge() {
            }
        });
    }
}

/*
 * Shows the signed-in user's purchased courses in the qvReserve list, backed by a
 * CourseBuyListQuery and rendered by PurchasedCourseAdapter. initData creates the query and posts
 * the first refresh, and initViews wires the adapter, the empty-state prompt and the refresh
 * listener. The list's update callback toggles the empty prompt, and session-update and refund
 * events trigger a reload. Purchases still missing a level or teacher send the user to a level
 * picker, whose result is handled in onActivityResult, or to a teacher picker. The purchase
 * awaiting a level or teacher is held in a field between the callback and the result.
 */
package com.obvalia.course.buy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.cydevex.data.list.ListDataSource;
import cn.weldalor.im.chat.UniqueIdGenerator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.constants.CallEventType;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.baselogic.fragment.RouteNavigator;
import com.obvalia.baselogic.utils.FreeTrialUrlBuilder;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.base.Level;
import com.obvalia.course.buy.model.CourseBuyListQuery;
import com.obvalia.course.databinding.MyPurchasedCourseBinding;
import com.obvalia.course.level.OfficialCourseLevelSelectActivity;
import com.obvalia.course.model.LessonEvent;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.service.TradeService;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.velraria.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;

import vip.VipChecker;

import app.router.PageRouter;
import app.region.StudentRegionHelper;
import order.cache.OrderDeadlineCache;
import widget.refresh.PullRefreshLayout;
import coursecall.NoTeacherCourseCall;

@Route(path = "/course/fragment/purchased/lessons", name = "我购买的课程列表页")
public class PurchasedLessonsFragment
        extends BaseDataBindingFragment<MyPurchasedCourseBinding>
        implements ListDataSource.ListUpdateListener {
    /**
     * Key under which the schedule is passed to the schedule-table route.
     */
    private static final String OPTION = "option";

    private CourseBuyListQuery coursePurchaseList;

    /**
     * Taken from UniqueIdGenerator once per initData and sent as requestNumber on each
     * teacher-selection request.
     */
    private long mSelectTeacherSerialNumber = 0;

    /**
     * Set by either adapter callback before it leaves the screen; onActivityResult acts on
     * whichever purchase was stored last.
     */
    private CoursePurchase mCoursePurchaseNeedTeacher;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.course_fragment_my_purchased_course;
    }

    @Override
    protected boolean initData() {
        // initData creates the query that initViews registers on and binds, so initViews depends
        // on this method having run first.
        mSelectTeacherSerialNumber = UniqueIdGenerator.instance().next();

        coursePurchaseList = new CourseBuyListQuery(AccountImpl.instance().getUserId());
        // Posted to the list view so the first refresh runs on a later main-thread pass; the
        // order-deadline cache is cleared together with each refresh here and in the event
        // handler.
        dataBindingView.qvReserve.post(() -> {
            dataBindingView.qvReserve.refresh();
            OrderDeadlineCache.INSTANCE.clearCache();
        });
        return true;
    }

    @Override
    protected void initViews() {


        coursePurchaseList.registerOnListUpdateListener(this);
        // Pull-down only reports an analytics event here; pull-up has no handling.
        dataBindingView.qvReserve.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullRefreshLayout layout) {
                EventReporter.reportEvent(getActivity(), "my_course_buy", "下拉刷新一次");
            }

            @Override
            public void onPullUpToRefresh(PullRefreshLayout layout) {

            }
        });
        PurchasedCourseAdapter courseAdapter =
                new PurchasedCourseAdapter(getActivity(),
                        Channel.kPurchased,
                        coursePurchaseList,
                        new NoTeacherCourseCall() {
                            @Override
                            public void onNoLevelCourseCall(CoursePurchase coursePurchase) {
                                mCoursePurchaseNeedTeacher = coursePurchase;
                                OfficialCourseLevelSelectActivity.open(
                                        getActivity(), null, coursePurchase.getCourse().getLevels(),
                                        1001);
                            }

                            @Override
                            public void onNoTeacherCourseCall(CoursePurchase coursePurchase) {
                                mCoursePurchaseNeedTeacher = coursePurchase;

                                ServicerProfile profile;

                                // With member info, the current teacher is passed on with the
                                // purchase's teacher status; without it, the picker receives a
                                // null current teacher.
                                if (mCoursePurchaseNeedTeacher.getMemberInfo() != null) {
                                    profile = new ServicerProfile(
                                            coursePurchase.getMemberInfo());
                                    profile.setStatus(coursePurchase.getTeacherStatus().value());
                                } else {
                                    profile = null;
                                }

                                selectTeacher(coursePurchase, profile);
                            }
                        });
        courseAdapter.setUMAnalytics("my_course_buy", "点击课程");
        courseAdapter.setOpenScheduleTableCall(schedule -> {
            JsonMap jsonMap = new JsonMap();
            jsonMap.set(OPTION, schedule);

            // Opens the schedule table through the fragment transactor when one is attached;
            // otherwise it falls back to PageRouter with a null context.
            if (null != getMFragmentTransactor()) {

                getMFragmentTransactor().transactActivity(
                        "/base_appointment/schedule/activity/otherscheduletable", jsonMap);
            } else {
                PageRouter.INSTANCE.openUrl(null, "/base_appointment/schedule/activity/otherscheduletable", jsonMap);
            }
        });


        dataBindingView.qvReserve.init(coursePurchaseList, courseAdapter);


        // The callback value is cast to Boolean. VIP users see the appointment prompt and a button
        // that opens single-class appointment; others see the free-trial prompt and a button that
        // opens the junior free-trial web page.
        VipChecker.INSTANCE.checkVip(given -> {
            Boolean isVip = (Boolean) given;
            dataBindingView
                    .tvEmptyPrompt
                    .setText(isVip ? StringIds.appointment_nothing_tip : StringIds.junior_order_no_buy_prompt);
            dataBindingView
                    .tvStartFreeTrial
                    .setText(
                            isVip ? StringIds.appointment_schedule_now : StringIds.junior_order_start_free_trial);
            // The button is hidden for international students regardless of VIP state.
            dataBindingView.tvStartFreeTrial.setVisibility(StudentRegionHelper.INSTANCE.isInterStudent() ? View.GONE : View.VISIBLE);
            dataBindingView.tvStartFreeTrial.setOnClickListener(v -> {
                if (isVip) {
                    JsonMap map = new JsonMap();
                    map.set("method", "singleClassAppointment");
                    PageRouter.INSTANCE.openUrl(getActivity(), "/junior_appointment/service/appointment/course", map);
                } else {
                    PageRouter.INSTANCE.openWebPage(getActivity(), FreeTrialUrlBuilder.INSTANCE.getFreeTrialJuniorUrl(4), new JsonMap());
                }
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful level pick (request 1001) with result data and a stored
        // pending purchase; every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null &&
                mCoursePurchaseNeedTeacher != null) {
            Level level = (Level) data.getSerializableExtra("selected_level");
            // The level is set on the local purchase first; the server update through TradeService
            // refreshes the list only from its completion callback, and nothing is sent if the
            // service route resolves to null.
            mCoursePurchaseNeedTeacher.setLevelId(level.levelId());

            TradeService tradeService =
                    (TradeService) ARouter.getInstance().build("/course/service/update/purchase/info").navigation();
            if (tradeService != null) {
                tradeService.updateCoursePurchase(
                        mCoursePurchaseNeedTeacher.getCourseId(),
                        mCoursePurchaseNeedTeacher.getId(),
                        mCoursePurchaseNeedTeacher.getSellType(),
                        mCoursePurchaseNeedTeacher.courseType().value(), level.levelId(),
                        mCoursePurchaseNeedTeacher.getMemberInfo().id(), () -> {
                            dataBindingView.qvReserve.refresh();
                        });
            }

            // After the level is chosen, the course-call page is opened with the teacher profile
            // and the updated purchase.
            if (getActivity() != null) {
                JsonMap jsonMap = new JsonMap();
                jsonMap.set("profile", new ServicerProfile(mCoursePurchaseNeedTeacher.getMemberInfo()));
                jsonMap.set("purchase", mCoursePurchaseNeedTeacher);

                PageRouter.INSTANCE.openUrl(getActivity(), "/freetalk/service/call/course", jsonMap);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from EventBus only if this fragment is still registered there.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Null-checked because the query exists only once initData has run.
        if (null != coursePurchaseList) {
            coursePurchaseList.unregisterOnListUpdateListener(this);
        }
        dataBindingView.qvReserve.clear();
        OrderDeadlineCache.INSTANCE.clearCache();
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // A session update or a lesson refund reloads the list and clears the deadline cache, as
        // on first load.
        if (CallEventType.kSessionUpdate == event.getEventType() ||
                LessonEvent.kEventRefundLesson == event.getEventType()) {
            dataBindingView.qvReserve.refresh();
            OrderDeadlineCache.INSTANCE.clearCache();
        }

    }

    @Override
    public void onListUpdate() {
        // With items, pull-down is enabled and the no-purchase prompt hidden; with zero items,
        // pull-down is disabled and the prompt shown.
        if (coursePurchaseList.itemCount() > 0) {
            dataBindingView.qvReserve.enablePullDownRefresh();
            dataBindingView.llNoBuyPrompt.setVisibility(View.GONE);
        } else {
            dataBindingView.qvReserve.disablePullDownRefresh();
            dataBindingView.llNoBuyPrompt.setVisibility(View.VISIBLE);
        }
    }

    private void selectTeacher(CoursePurchase coursePurchase, ServicerProfile servicerProfile) {
        // Sends the course id, sale id, sell type, course type and this fragment's request number
        // to the teacher picker, started with request code 1.
        RouteNavigator.Companion.build(this,
                "/junior_appointment/select/single/teacher")
                .withSerializable("currentTeacher", servicerProfile)
                .withLong("courseId", coursePurchase.getCourseId())
                .withLong("requestNumber", mSelectTeacherSerialNumber)
                .withLong("sid", coursePurchase.getId())
                .withInt("stype", coursePurchase.getSellType())
                .withInt("ctype", coursePurchase.courseType().value())
                .navigation(1);
    }
}

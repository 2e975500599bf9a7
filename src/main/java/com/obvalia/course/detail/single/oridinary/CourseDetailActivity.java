/*
 * Shows the detail page for an ordinary single course and drives buying, calling, scheduling and
 * the owner's management actions from it. The static open method routes each course type to its
 * own detail screen and starts this activity only for ordinary courses, passing the course,
 * channel and referrer as intent extras. initData reads those extras and builds the header holder,
 * and getViews then takes the buy-again button and sell-count label from that holder, so initData
 * has to run first. initViews requests the course detail and parses it into the shared Course, the
 * servicer profile, the recommendation list and the courseware fields, then redraws the call bar
 * and buy-again button. Later call-session events, follow changes and online servicer list updates
 * redraw parts of the same views.
 */
package com.obvalia.course.detail.single.oridinary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;
import cn.cydevex.ui.widget.ActionSheetView;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.queryview.QueryListView2;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessageType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.appointment.OtherScheduleTableOption;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.CallEventType;
import com.obvalia.baselogic.model.RendaVelLink;
import com.obvalia.baselogic.popup.dialog.SimpleAlert;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CoursePhotoActivity;
import com.obvalia.course.DrawableIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.ViewIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.course.courseware.CourseWare;
import com.obvalia.course.courseware.SelectCourseWareActivity;
import com.obvalia.course.create.CourseCreateActivity;
import com.obvalia.course.create.CourseListAdapter;
import com.obvalia.course.create.list.CreatedCourseList;
import com.obvalia.course.create.model.CreateType;
import com.obvalia.course.detail.CourseDetailOption;
import com.obvalia.course.detail.multi.official.OfficialClassDetailActivity;
import com.obvalia.course.detail.multi.ordinary.ClassCourseDetailActivity;
import com.obvalia.course.detail.other.OnShowPicturesListener;
import com.obvalia.course.detail.single.BaseCallActivity;
import com.obvalia.course.detail.single.official.OfficialCourseDetailActivity;
import com.obvalia.course.detail.single.singleclass.SingleClassDetailActivity;
import com.obvalia.course.list.CourseCategoryList;
import com.obvalia.course.model.CourseParams;
import com.obvalia.course.model.CourseWareRecord;
import com.obvalia.course.model.LessonEvent;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.course.operation.FreeTalkPermissionViewModel;
import com.obvalia.course.trade.CourseTrade;
import com.obvalia.course.utils.CourseShareHelper;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseservice.util.OnlineServicerList;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.obvalia.talk.profile.profile.ServicerStatus;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;
import com.velraria.utils.TimeUtils;

import category.CourseCategoryManager;
import app.follow.FollowManager;
import widget.refresh.LinearRecyclerView;
import v2.ResourceUtils;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as click handler, online servicer list listener, picture callback for the header and follow
 * listener. Each role is wired elsewhere in this class: clicks in registerListeners, the list
 * listener in initData for non-servicers only, the picture callback on the header holder and
 * follow changes in onCreate.
 */
public class CourseDetailActivity
    extends BaseCallActivity<LifecycleViewModel, ViewDataBinding>
    implements View.OnClickListener, ListDataSource.ListUpdateListener, OnShowPicturesListener, FollowManager.FollowChangedListener {

    /**
     * Passed as the price argument to CourseOperation.extendValidity when the user picks the
     * extend-validity entry in the action sheet.
     */
    private static final int K_EXTEND_VALIDITY_7_DAYS_PRICE = 5;
    /**
     * Request code for the course edit screen. A RESULT_OK reply with it makes onActivityResult
     * refresh mCourse and redraw the header.
     */
    private static final int K_REQUEST_CODE_COURSE_CREATE = 1000;
    /**
     * Request code for the recharge page opened during a purchase. A RESULT_OK reply re-runs
     * buy(), so the purchase resumes after topping up.
     */
    private static final int K_REQUEST_CODE_RECHARGE = 1002;
    /**
     * Keys into the course-detail response: ENT and EXT select the two top-level objects, and the
     * others select fields inside them.
     */
    private static final String SCORE = "score";
    private static final String INFO = "info";
    private static final String EXT = "ext";
    private static final String ENT = "ent";
    private static final String USERS = "users";
    /**
     * Recommended-course list. The course header view is added as its first header, so the header
     * scrolls together with the recommendations.
     */
    private QueryListView2 qvRecommendLessons;
    /**
     * Created in initData. getViews and most redraws go through it, so it must exist before the
     * views are read.
     */
    private CourseHeaderHolder headerHolder;
    /**
     * Bottom call bar. Its click calls, buys or returns to a running call depending on purchase
     * and session state.
     */
    private View vgCallStatus;
    private TextView tvCallStatus, tvPrompt, tvSchedule;
    private View imvSchedule;
    private TextView tvSellCount;
    private Button btnBuyAgain;

    /**
     * Course taken from the intent extras. It is filled in place by parseCourseDetail and the
     * purchase callbacks, and may be replaced by the edited copy after the edit screen returns.
     */
    private Course mCourse;
    /**
     * Entry channel decoded from the intent. It is sent with the detail, buy and collect requests
     * and selects the analytics event in doBuy.
     */
    private Channel mChannel;

    /**
     * Extra keys shared by the ordinary branch of open and by initData. Both sides must use the
     * same key or the value falls back to its default.
     */
    private static final String K_KEY_COURSE_OBJECT = "Course";
    private static final String K_KEY_OBJECT_CHANNEL = "channel";
    private static final String K_KEY_OBJECT_HAS_PURCHASED = "has_purchased";
    private static final String K_KEY_OBJECT_REFER = "refer";

    /**
     * Referrer user id read from the refer extra, 0 when absent. It is forwarded to the buy and
     * collect requests.
     */
    private long mSharedByThisUser = 0;

    /**
     * Courseware record and list from the detail response. onShowPictures uses them to open the
     * courseware picker at the recorded chapter.
     */
    private CourseWareRecord mCourseWareRecord;
    private ArrayList<CourseWare> mCourseWareList;
    //标记是否是再次购买
    private boolean bIsReBuy = false;
    //标记是否可退款
    private boolean bCanRefund;
    /**
     * Servicer shown for this course. It is created lazily from the course's member info by
     * parseRecommendCourseList or parseServicerProfile, whichever runs first, and reused after
     * that.
     */
    private ServicerProfile mProfile;
    /**
     * Created in initViews with an empty category id. parseRecommendCourseList replaces its items
     * with the recommended courses.
     */
    private CourseCategoryList mRecommendList;

    /**
     * Only kOrdinary starts this activity. The other known types delegate to their own detail
     * activities, and an unknown type shows a toast and opens nothing. The ordinary branch reads
     * the option's channel value, so the option needs a channel set for that branch.
     */
    public static void open(Context context, Course course, CourseDetailOption courseDetailOption) {

        if (course.courseType() == CourseType.kOfficial) {
            OfficialCourseDetailActivity.open(context, course, null, courseDetailOption);
        } else if (course.courseType() == CourseType.kOrdinaryClass) {
            ClassCourseDetailActivity.open(context, course, courseDetailOption);
        } else if (course.courseType() == CourseType.kOfficialClass) {
            OfficialClassDetailActivity.open(context, course, courseDetailOption);
        } else if (course.courseType() == CourseType.kOrdinary) {
            Intent intent = new Intent(context, CourseDetailActivity.class);
            intent.putExtra(K_KEY_COURSE_OBJECT, course);
            intent.putExtra(K_KEY_OBJECT_HAS_PURCHASED, courseDetailOption.bIsFromPurchasedList);
            intent.putExtra(K_KEY_OBJECT_CHANNEL, courseDetailOption.mChannel.value());
            intent.putExtra(K_KEY_OBJECT_REFER, courseDetailOption.mRefer);
            context.startActivity(intent);
        } else if (course.courseType() == CourseType.kSingleClass) {
            SingleClassDetailActivity.open(context, course, null, courseDetailOption);
        } else {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.course_type_not_support);
        }
    }

    /**
     * @param channel      进入课程详课内部标识
     * @param isFromPlayed 是否为已购课详情（点击已购买课程显示为true）
     */
    public static void open(final Context context, Course course, Channel channel,
                            boolean isFromPlayed) {
        // Wraps the channel and the purchased flag into an option and delegates to the type
        // dispatcher. The option's referrer keeps whatever value CourseDetailOption gives it by
        // default.
        CourseDetailOption courseDetailOption = new CourseDetailOption();
        courseDetailOption.mChannel = channel;
        courseDetailOption.bIsFromPurchasedList = isFromPlayed;
        open(context, course, courseDetailOption);
    }

    /**
     * Runs with mCourse, mChannel and headerHolder already set by initData, and with the widgets
     * already found by getViews.
     */
    @Override
    protected void initViews() {
        tvPrompt.setVisibility(View.GONE);
        // Pull-down refresh is turned off because the list is filled only from the detail
        // response, not from a refreshable source.
        qvRecommendLessons.disablePullDownRefresh();
        ((LinearRecyclerView) qvRecommendLessons.getRefreshableView())
                .addHeaderView(headerHolder.getLayoutView());

        mRecommendList = new CourseCategoryList("");
        // The adapter is given Channel.kRelativeRecommend as its channel, so opening an item from
        // this list is attributed to the recommendation channel rather than to this page's entry
        // channel.
        BaseHeaderFooterAdapter adapter = new CourseListAdapter(this, mRecommendList, Channel.kRelativeRecommend);
        adapter.setUMAnalytics("lesson_detail", "点击相关推荐课程列表");
        qvRecommendLessons.init(mRecommendList,
                adapter);
        // The progress HUD shown here is dismissed first thing in the callback, whether the
        // request succeeds or fails.
        ProgressHUD.showProgressHUB(this, true);
        CourseOperation.getCourseDetail(this, 0L, mChannel, mCourse.getId(), task -> {
            ProgressHUD.dismiss(this);
            HttpEngine.Result result = task.m_result;
            if (result._succ) {
                // parseCourseDetail runs before parseServicerProfile because it sets the course's
                // member info, and a new profile is built from that member info.
                headerHolder.setData(parseCourseDetail(mCourse, result._data), true);
                headerHolder.setProfile(parseServicerProfile(mCourse, task.m_result._data));
                // Picks the nav bar icon and the bottom bar by role. The owner gets the more menu
                // and no call or schedule controls. Another servicer gets a share icon and the
                // same hidden controls. Everyone else gets the more menu and keeps the controls.
                if (isOwner()) {
                    if (null != getMNavBar()) {
                        getMNavBar().setRightImageResource(DrawableIds.more);
                    }
                    vgCallStatus.setVisibility(View.GONE);
                    tvSchedule.setVisibility(View.GONE);
                    imvSchedule.setVisibility(View.GONE);
                } else if (BaseController.isServicer()) {
                    if (null != getMNavBar()) {
                        getMNavBar().setRightImageResource(DrawableIds.img_navbar_share);
                    }
                    vgCallStatus.setVisibility(View.GONE);
                    tvSchedule.setVisibility(View.GONE);
                    imvSchedule.setVisibility(View.GONE);
                } else {
                    if (null != getMNavBar()) {
                        getMNavBar().setRightImageResource(DrawableIds.more);
                    }
                }
                // updateCallStatusView returns at once for servicers, so for them the call bar
                // hidden above stays hidden.
                updateCallStatusView();
                checkBuyAgainButton();
            } else {
                // A missing course clears the right nav icon (resource 0) and shows the server
                // message in the prompt view. Any other failure only shows a short toast.
                if (result._errorCode == CourseOperation.K_ERROR_CODE_COURSE_NOT_EXISTS) {
                    if (null != getMNavBar()) {
                        getMNavBar().setRightImageResource(0);
                    }
                    tvPrompt.setVisibility(View.VISIBLE);
                    tvPrompt.setText(task.m_result.errMsg());
                } else {
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(result.errMsg());
                }
            }
        });
    }

    @Override
    protected void getViews() {
        // The buy-again button and sell-count label are not in the activity layout. They come from
        // the header holder, which must already have been created by initData.
        qvRecommendLessons = findViewById(ViewIds.qvRecommendLessons);
        vgCallStatus = findViewById(ViewIds.vgCallStatus);
        tvCallStatus = findViewById(ViewIds.tvCallStatus);
        tvPrompt = findViewById(ViewIds.tvPrompt);
        tvSchedule = findViewById(ViewIds.tvSchedule);
        imvSchedule = findViewById(ViewIds.imvSchedule);
        btnBuyAgain = headerHolder.getBtnBuyAgain();
        tvSellCount = headerHolder.getTvSellCount();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_detail;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key opens the same action sheet as the nav bar's right button. The
        // event is still passed to super.
        if (KeyEvent.KEYCODE_MENU == keyCode) {
            onNavBarRightViewClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean initData() {
        // A missing channel extra decodes as kUnKnown, and a missing refer extra becomes 0.
        mChannel = Channel.fromValue(getIntent().getIntExtra(K_KEY_OBJECT_CHANNEL,
                Channel.kUnKnown.value()));
        mCourse = (Course) getIntent().getSerializableExtra(K_KEY_COURSE_OBJECT);
        mSharedByThisUser = getIntent().getLongExtra(K_KEY_OBJECT_REFER, 0);
        // Without a course the method returns false, before the header holder is built and before
        // any listener is registered.
        if (mCourse == null) {
            return false;
        }

        headerHolder = new CourseHeaderHolder(this, mCourse, mChannel);
        headerHolder.setOnShowPictures(this);
        // Only non-servicers listen for online servicer list changes. onDestroy unregisters under
        // the same condition, so the calls pair up.
        if (!BaseController.isServicer()) {
            OnlineServicerList.instance().registerOnListUpdateListener(this);
        }
        return true;
    }

    @Override
    public void onListUpdate() {
        // A change in the online servicer list can show or hide the customer-service icon, so the
        // schedule and service buttons are re-evaluated.
        initServicerButton();
    }

    @Override
    protected void registerListeners() {
        imvSchedule.setOnClickListener(this);
        tvSchedule.setOnClickListener(this);
        vgCallStatus.setOnClickListener(this);
        btnBuyAgain.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventReporter.reportEvent(this, "lesson_detail", "页面进入");
        // Follow changes update the header's follow state. The listener is removed again in
        // onDestroy.
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
        if (!BaseController.isServicer()) {
            OnlineServicerList.instance().unregisterOnListUpdateListener(this);
        }
    }

    @Override
    public void onFollowChanged(long follower, boolean removed) {
        // Reacts only when the changed user id matches the shown servicer's id, and only after
        // both the profile and the header exist.
        if (null != mProfile && follower == mProfile.id()) {
            if (headerHolder != null) {
                headerHolder.initFollowed();
            }
        }
    }

    /**
     * A missing or empty array leaves mCourseWareList null rather than an empty list.
     * onShowPictures checks for that null before opening the courseware picker.
     */
    private void parseCourseWare(JSONArray array) {
        if (array != null && array.length() != 0) {
            mCourseWareList = new ArrayList<>();
            for (int i = 0; i < array.length(); i ++) {
                mCourseWareList.add(new CourseWare().parse(array.optJSONObject(i)));
            }
        } else {
            mCourseWareList = null;
        }
    }

    /**
     * Fills the given course in place and returns it. It also sets the courseware record, the
     * courseware list, the refund flag and the recommendation list. The response must carry ent
     * and ext objects and a users array in ext, and the first user in that array becomes the
     * course's member info.
     */
    private Course parseCourseDetail(Course course, JSONObject jsonObject) {
        JSONObject ent = jsonObject.optJSONObject(ENT);
        JSONObject ext = jsonObject.optJSONObject(EXT);

        course.parseCourseInfo(ent.optJSONObject(INFO));
        course.setMemberInfo(new MemberInfo().parse(ext.optJSONArray(USERS).optJSONObject(0)));
        // The parsed category is added to the shared CourseCategoryManager, so it is known outside
        // this page as well.
        CourseCategoryManager.instance().addItem(
                new CourseCategory().parse(ent.optJSONObject("category")));
        course.setCoursePurchase(new CoursePurchase().parse(ent.optJSONObject("buyinfo")));
        course.parseScores(ent.optJSONObject(SCORE));
        course.setDurationObject(new Course.Duration(ent.optInt("price")));
        course.setCollected(ent.optBoolean("collect", false));
        // Recommendations need the ext object for the member and duration lookups keyed by teacher
        // id.
        parseRecommendCourseList(course, ent.optJSONArray("recinfo"), ext);
        mCourseWareRecord = new CourseWareRecord().parse(ext.optJSONObject("recordinfo"));
        parseCourseWare(ext.optJSONArray("coursewareinfos"));
        // Defaults to false when absent. It decides whether the refund entry appears in the action
        // sheet for buyers.
        bCanRefund = ext.optBoolean("canrefund", false);
        // Pushes the teacher's current follow state into FollowManager.
        FollowManager.getFollowManager().updateFollowStatus(mCourse.getTeacherId(), mCourse.isFollowed());
        return course;
    }

    /**
     * Reuses mProfile if recommendation parsing already created it; otherwise builds it from the
     * course's member info. Status comes from ent, and the score comes from the first entry in
     * ext.userscore whose uid equals the profile id. For example, with entries for uid 7 and uid
     * 42 and profile id 42, the second entry sets the score. Without a match the earlier score is
     * kept.
     */
    private ServicerProfile parseServicerProfile(Course course, JSONObject jsonObject) {
        if (mProfile == null) {
            mProfile = new ServicerProfile(course.getMemberInfo());
        }
        JSONObject ent = jsonObject.optJSONObject(ENT);
        mProfile.setStatus(ent.optInt("status"));

        JSONObject ext = jsonObject.optJSONObject(EXT);
        JSONArray scoreArray = ext.optJSONArray("userscore");
        for (int i = 0; scoreArray != null && i < scoreArray.length(); i++) {
            JSONObject userScore = scoreArray.optJSONObject(i);
            if (userScore.optLong("uid") == mProfile.id()) {
                mProfile.setScore((float) userScore.optDouble("score"));
                mProfile.parseScores(userScore);
                break;
            }
        }
        return mProfile;
    }

    private void parseRecommendCourseList(Course course, JSONArray jsonArray,
                                          JSONObject jsonObjectExt) {
        // Returns without touching mRecommendList when ext is missing or recinfo is empty, so any
        // items set by an earlier load stay in the list.
        if (jsonObjectExt == null || jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        // Lookup tables keyed by user id. When an id appears twice, the later entry replaces the
        // earlier one.
        Map<Long, MemberInfo> membersFromUser = new HashMap<>();
        Map<Long, Course.Duration> duration = new HashMap<>();
        ArrayList<Course> categoryItems = new ArrayList<>();

        JSONArray usersObject = jsonObjectExt.optJSONArray("users");
        if (null != usersObject && usersObject.length() > 0) {
            for (int i = 0; i < usersObject.length(); ++i) {
                MemberInfo memberInfo = new MemberInfo().parse(usersObject.optJSONObject(i));
                membersFromUser.put(memberInfo.id(), memberInfo);
            }
        }

        JSONArray durations = jsonObjectExt.optJSONArray("durs");
        if (null != durations && durations.length() > 0) {
            for (int i = 0; i < durations.length(); ++i) {
                Course.Duration durationObject = new Course.Duration().parse(
                        durations.optJSONObject(i));
                duration.put(durationObject.getUid(), durationObject);
            }
        }

        // The profile may not exist yet because this runs inside parseCourseDetail, before
        // parseServicerProfile. It is created here so the profile duration can be set.
        if (mProfile == null) {
            mProfile = new ServicerProfile(course.getMemberInfo());
        }

        Course.Duration profileDuration = duration.get(mProfile.id());
        if (null != profileDuration) {
            mProfile.setDurationSecs(profileDuration.getDuration());
        }

        // Each recommended course gets its teacher's member info and duration by teacher id. A
        // teacher missing from users or durs gets null for that field.
        for (int i = 0; i < jsonArray.length(); ++i) {
            Course item = new Course().parse(jsonArray.optJSONObject(i));
            item.setMemberInfo(membersFromUser.get(item.getTeacherId()));
            item.setDurationObject(duration.get(item.getTeacherId()));
            categoryItems.add(item);
        }
        mRecommendList.setItems(categoryItems);
    }

    /**
     * A buyer sees the text schedule entry and not the icon. A non-buyer sees the service icon
     * only while the online servicer list has at least one item; for example, with an empty list
     * both controls are hidden. onClick relies on this when it reads item 0 of the list.
     */
    private void initServicerButton() {
        if (hadPurchased()) {
            tvSchedule.setVisibility(View.VISIBLE);
            imvSchedule.setVisibility(View.GONE);
        } else {
            tvSchedule.setVisibility(View.GONE);

            imvSchedule.setVisibility(View.VISIBLE);
            if (OnlineServicerList.instance().itemCount() > 0) {
                imvSchedule.setBackgroundResource(DrawableRes.rendavel_service);
            } else {
                imvSchedule.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Servicers return at once. With no call session, the bar offers a call to buyers and a
     * purchase or a shut label to everyone else. With a session, the schedule controls are hidden
     * and the bar shows the call progress.
     */
    private void updateCallStatusView() {
        if (BaseController.isServicer()) {
            return;
        }

        vgCallStatus.setVisibility(View.VISIBLE);
        Object callSession = null == getCallManagerService() ? null : getCallManagerService().getCurrentSession();
        if (callSession == null) {
            if (hadPurchased()) {
                // Offline takes precedence over busy, and busy over online. A null profile falls
                // into this first branch, so the busy check below is reached only with a non-null
                // profile.
                if (mCourse.getTeacherStatus() == ServicerStatus.kOffline.value() || null == mProfile
                        || mProfile.status() == ServicerStatus.kOffline) {
                    headerHolder.setStatus(ServicerStatus.kOffline);
                } else if (mCourse.getTeacherStatus() == ServicerStatus.kBusy.value()
                        || mProfile.status() == ServicerStatus.kBusy) {
                    headerHolder.setStatus(ServicerStatus.kBusy);
                } else {
                    headerHolder.setStatus(ServicerStatus.kOnline);
                }


                tvCallStatus.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceUtils.getDrawable(this, DrawableIds.icon_start_call), null, null, null);
                // Buyers see the call label filled with the purchase's remaining minutes.
                tvCallStatus.setText(
                        getString(StringIds.course_detail_call,
                                mCourse.getCoursePurchase().getLeftMinutes()));
            } else {
                // Passing 0 for all four ids removes the call icon that the purchased branch sets.
                tvCallStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // canPurchase is false for a full or shut course, which gives a grey bar with the
                // shut label instead of the green purchase bar.
                if (canPurchase()) {
                    vgCallStatus.setBackgroundResource(DrawableRes.bg_green_selector);
                    tvCallStatus.setText(getString(StringIds.servicer_profile_activity_purchase2));
                } else {
                    vgCallStatus.setBackgroundResource(ColorRes.color_d0);
                    tvCallStatus.setText(getString(StringIds.my_course_shut));
                }
            }
            initServicerButton();
        } else {
            imvSchedule.setVisibility(View.GONE);
            tvSchedule.setVisibility(View.GONE);

            // A session still ringing shows the calling label. Otherwise the call is treated as in
            // progress and the servicer is marked busy.
            if (null != getCallManagerService() && getCallManagerService().isCallSessionStatusCalling(callSession)) {
                tvCallStatus.setText(getString(StringIds.call_session_status_calling));
            } else {
                tvCallStatus.setText(getString(StringIds.call_session_status_in_call));
                headerHolder.setStatus(ServicerStatus.kBusy);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == K_REQUEST_CODE_COURSE_CREATE) {
                if (headerHolder != null) {
                    // For servicers the edited course is looked up by id in CreatedCourseList and
                    // replaces mCourse. If no id matches, the current course is redrawn unchanged.
                    if (BaseController.isServicer()) {
                        for (int i = 0; i < CreatedCourseList.getInstance().itemCount(); i++) {
                            if (mCourse.getId() ==
                                    ((Course) CreatedCourseList.getInstance().itemAt(i)).getId()) {
                                mCourse = (Course) CreatedCourseList.getInstance().itemAt(i);
                                break;
                            }
                        }
                    }
                    headerHolder.setData(mCourse, true);
                }
                return;
            } else if (requestCode == K_REQUEST_CODE_RECHARGE) {
                // After a successful recharge the purchase restarts through buy(), so the
                // free-talk permission check runs again before doBuy.
                buy();
            }
        }
    }

    public void doBuy() {
        if (mChannel == Channel.kJuniorFeatured) {
            EventReporter.reportEvent(this, "feature_course", "进入后购买");
        } else if (mChannel == Channel.kJuniorHomepageRecommend) {
            EventReporter.reportEvent(this, "teacher_tab",  "进入课程后购买");
        }
        // The price index is the position of the header's current price in the course's
        // extend-price list. List.indexOf gives -1 when that price is not in the list.
        CourseTrade.buyCourse(this,
                new CourseParams(mCourse.getId(), CourseType.kOrdinary, null,
                        headerHolder.getFinalPrice(), headerHolder.currentPrice(),
                        mCourse.getExtendPrices().indexOf(headerHolder.currentPrice()),
                        mSharedByThisUser, false),
                mChannel, new ServicerProfile(mCourse.getMemberInfo()), null, task -> {
                    HttpEngine.Result result = task.m_result;
                    if (result._succ) {
                        // The new purchase comes from ent.info in the buy response. It replaces
                        // the course's purchase before the header and call bar are redrawn.
                        mCourse.setCoursePurchase(new CoursePurchase().parse(
                                task.m_result._data.optJSONObject(ENT).optJSONObject(INFO)));
                        headerHolder.setData(mCourse, false);
                        updateCallStatusView();
                        // A first purchase with an expiry time gets a tip giving the days from now
                        // until expiry, which is passed to the schedule table. A repeat purchase
                        // shows a toast instead and passes an empty tip.
                        String tip = "";
                        if (!bIsReBuy) {
                            if (mCourse.getCoursePurchase().getExpireTime() > 0) {
                                tip = getString(
                                        StringIds.my_lesson_purchase_expire_tip,
                                        TimeUtils.dayIntervalBetween(System.currentTimeMillis(),
                                                mCourse.getCoursePurchase().getExpireTime()));
                            }
                        } else {
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringIds.my_lesson_title_purchase_tip));
                        }
                        // Every successful purchase ends by opening the schedule table for the new
                        // purchase id.
                        openScheduleTable(mCourse.courseType(), mCourse.getId(),
                                mCourse.getCoursePurchase().getId(), tip);
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(result.errMsg());
                    }
                }, new CourseTrade.RechargeListener() {
                    @Override
                    public void onRecharge(double yuanToRecharge) {
                        EventReporter.reportEvent(CourseDetailActivity.this, "lesson_detail",
                                "去充值按钮点击");
                        // Opens the recharge page for the missing amount with
                        // K_REQUEST_CODE_RECHARGE, so onActivityResult can resume the purchase.
                        ARouter.getInstance().build("/pay/recharge/activity")
                            .withDouble("amount", yuanToRecharge)
                            .navigation(CourseDetailActivity.this, K_REQUEST_CODE_RECHARGE);
                    }

                    @Override
                    public void onCancelRecharge() {
                        EventReporter.reportEvent(CourseDetailActivity.this, "lesson_detail",
                                "去充值情况下取消按钮点击");
                    }
                });
    }

    private void buy() {
        // A fresh FreeTalkPermissionViewModel is stored in mViewModel each time, because the
        // permission check runs on that view model.
        mViewModel = LifecycleViewModel.Companion.instance(getActivity().getApplication(),
            this, FreeTalkPermissionViewModel.class, getActivity());
        ((FreeTalkPermissionViewModel)mViewModel).checkFreeTalkPermission(mCourse.getMemberInfo().id(), (tip, show) -> {
            if (show) {
                doBuy();
                return null;
            }
            new SimpleAlert.Builder(getActivity())
                .setTipText(tip)
                .setConfirmTip(getString(StringIds.continue_buy))
                .setCancelTip(getString(StringIds.cancel))
                .setConfirmTextColorResId(ColorRes.main_green)
                .setSimpleAlert(status -> {
                    if (status == SimpleAlert.SimpleAlertStatus.kConfirm) {
                        doBuy();
                    }
                })
                .build();
            return null;
        }, () -> {
            doBuy();
            return null;
        });
    }

    private void share() {
        EventReporter.reportEvent(this, "lesson_detail", "点击分享");
        CourseShareHelper.shareCourse(getActivity(), mCourse, null, null);
    }

    private void collectOperation() {
        // The target state is taken before the request. The local collected flag changes only
        // after the server accepts it, so a failed request leaves the menu label as it was.
        boolean shouldCollect = !mCourse.isCollected();
        if (!mCourse.isCollected()) {
            EventReporter.reportEvent(this, "lesson_detail", "点击收藏");
        }
        CourseOperation
                .setCourseCollectionStatus(this, mCourse.getId(), shouldCollect, mSharedByThisUser
                        , mChannel, task -> {
                            HttpEngine.Result result = task.m_result;
                            if (result._succ) {
                                mCourse.setCollected(shouldCollect);
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                                        StringIds.course_collect_success);
                            } else {
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(result.errMsg());
                            }
                        });
    }

    private boolean isOwner() {
        // True only when the course and its member info exist and the member id equals the
        // logged-in user id.
        return null != mCourse && null != mCourse.getMemberInfo() && mCourse.getMemberInfo().id() == AccountImpl.instance().getUserId();
    }

    private boolean canPurchase() {
        // A course can be bought only while it is neither full nor shut.
        return null != mCourse && !mCourse.isFull() && !mCourse.isShut();
    }

    @Override
    protected void onNavBarRightViewClick() {
        // Labels are collected as plain strings, and the chosen label is matched back by string
        // equality below, so all labels in one sheet must differ.
        ArrayList v = new ArrayList();

        String topped = getString(StringIds.top);
        String shut = getString(StringIds.my_course_shut);
        String open = getString(StringIds.my_course_unshut);
        // collectTip is fixed when the sheet opens, so its label matches the collected state at
        // that moment.
        String collectTip = mCourse.isCollected() ? getString(StringIds.cancel_collect)
                : getString(StringIds.course_collect);
        String buyTip = getString(StringIds.my_lesson_title_purchase_again);
        String extendTip = getString(StringIds.my_lesson_title_extend_validity);
        String refundTip = getString(StringIds.my_lesson_title_drawback);
        if (isOwner()) {
            v.add(getString(StringIds.my_course_update_course));
            v.add(getString(StringIds.my_course_share_course));
            // For the owner, the top entry appears only for a course on sale and not full. Shut
            // and unshut are offered as a single toggle.
            if (!mCourse.isShut() && !mCourse.isFull()) {
                v.add(topped);
            }
            if (mCourse.isShut()) {
                v.add(open);
            } else {
                v.add(shut);
            }
            v.add(getString(StringIds.my_course_delete_course));
        } else if (BaseController.isServicer()) {
            share();
            return;
        } else {
            // Buyers and guests see share and collect, plus refund, buy-again and extend only when
            // their checks pass.
            v.add(getString(StringIds.my_course_share_course));
            v.add(collectTip);
            if (bCanRefund) {
                v.add(refundTip);
            }
            if (showBuyAgain()) {
                v.add(buyTip);
            }
            if (canExtendValidity()) {
                v.add(extendTip);
            }
        }

        ActionSheetView.show(this, v, item -> {
                if (item.equals(getString(StringIds.my_course_update_course))) {
                    EventReporter.reportEvent(CourseDetailActivity.this, "lesson_detail", "点击编辑课程");
                    CourseCreateActivity
                            .open(CourseDetailActivity.this, mCourse, CreateType.kOrdinaryCourse,
                                    K_REQUEST_CODE_COURSE_CREATE);
                } else if (item.equals(getString(StringIds.my_course_share_course))) {
                    share();
                } else if (item.equals(getString(StringIds.my_course_delete_course))) {
                    EventReporter.reportEvent(CourseDetailActivity.this, "lesson_detail", "点击删除微课");
                    // Deletion needs confirmation. On success the course is removed from
                    // CreatedCourseList, the profile is refreshed through the routed
                    // ProfileService when one is found, and the page closes.
                    AlertDialogView.showDlg(
                            getString(StringIds.my_course_update_action_delete_prompt),
                            CourseDetailActivity.this, yes -> {
                                if (yes) {
                                    ProgressHUD.showProgressHUB(CourseDetailActivity.this, true);
                                    CourseOperation.deleteCourse(CourseDetailActivity.this,
                                            mCourse.getId(), task -> {
                                                ProgressHUD.dismiss(CourseDetailActivity.this);
                                                HttpEngine.Result result = task.m_result;
                                                if (result._succ) {
                                                    CreatedCourseList.getInstance()
                                                            .removeItem(mCourse.getId());
                                                    ProfileService profileService = (ProfileService) ARouter.getInstance()
                                                            .build("/app_common/service/profile")
                                                            .navigation();
                                                    if (null != profileService) {
                                                        profileService.updateProfile();
                                                    }
                                                    finish();
                                                } else {
                                                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(result.errMsg());
                                                }
                                            });
                                }
                            });
                } else if (item.equals(getString(StringIds.top))) {
                    CourseOperation.setTop(CourseDetailActivity.this, mCourse, task -> {
                        HttpEngine.Result result = task.m_result;
                        if (result._succ) {
                            EventReporter.reportEvent(CourseDetailActivity.this, "lesson_detail", "点击_置顶");
                            // After topping, the created-course list is refreshed from the server
                            // instead of being edited locally.
                            CreatedCourseList.getInstance().refresh();
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                                    BaseController.instance().getString(StringIds.topped_successfully));
                        } else {
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(result.errMsg());
                        }
                    });
                } else if (item.equals(getString(StringIds.my_course_shut))) {
                    CourseOperation
                            .shutCourse(CourseDetailActivity.this, mCourse.getId(), true,
                                    task -> {
                                        HttpEngine.Result result = task.m_result;
                                        if (result._succ) {
                                            // After shutting or unshutting, the local flag and the
                                            // CreatedCourseList entry are both updated. The toast
                                            // text is picked by device language.
                                            mCourse.setShut(true);
                                            EventReporter.reportEvent(CourseDetailActivity.this, "lesson_detail", "暂停售卖");
                                            CreatedCourseList.getInstance().setItem(mCourse);
                                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                                                    DeviceUtils.isLanguageChinese() ? "已暂停售卖，学生不能购买" :
                                                            "Stopped selling, students can\u2018t purchase anymore");
                                        } else {
                                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(result.errMsg());
                                        }
                                    });
                } else if (item.equals(getString(StringIds.my_course_unshut))) {
                    CourseOperation
                            .shutCourse(CourseDetailActivity.this, mCourse.getId(), false,
                                    task -> {
                                        HttpEngine.Result result = task.m_result;
                                        if (result._succ) {
                                            mCourse.setShut(false);
                                            EventReporter.reportEvent(CourseDetailActivity.this, "lesson_detail", "开始售卖");
                                            CreatedCourseList.getInstance().setItem(mCourse);
                                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                                                    DeviceUtils.isLanguageChinese() ? "已开始售卖，学生可以购买了" :
                                                            "Started to sell, student can purchase now");
                                        } else {
                                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(result.errMsg());
                                        }
                                    });
                } else if (collectTip.equals(item)) {
                    collectOperation();
                } else if (buyTip.equals(item)) {
                    // Buy-again goes through the button's click path, which reports the click,
                    // sets bIsReBuy and calls buy().
                    btnBuyAgain.performClick();
                } else if (extendTip.equals(item)) {
                    EventReporter.reportEvent(CourseDetailActivity.this, "lesson_detail", "续有效期按钮点击");
                    CourseOperation.extendValidity(CourseDetailActivity.this,
                            mCourse.getCoursePurchase().getId(), K_EXTEND_VALIDITY_7_DAYS_PRICE,
                            new CourseOperation.ExtendValidityCallback() {
                                @Override
                                public void onExtendCourseValidity(CoursePurchase coursePurchase) {
                                    // The extended purchase returned by the callback replaces the
                                    // course's purchase, and the header is redrawn from it.
                                    mCourse.setCoursePurchase(coursePurchase);
                                    headerHolder.setData(mCourse, false);
                                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                                            StringIds.my_lesson_title_extend_validity_success);
                                }

                                @Override
                                public void onExtendCourseValidityFailed(String errMsg) {
                                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(errMsg);
                                }
                            });
                } else if (refundTip.equals(item)) {
                    // A purchase id of 0 means nothing was bought, and the refund entry then does
                    // nothing. With more than 5 minutes left the refund page opens for the
                    // purchase; with 5 or fewer the lesson is refunded directly with an empty
                    // reason. For example, 12 minutes opens the page and 3 minutes refunds at
                    // once.
                    long purchaseId = hadPurchased() ? mCourse.getCoursePurchase().getId() : 0;
                    int leftMinutes = purchaseId == 0 ? 0 :mCourse.getCoursePurchase().getLeftMinutes();
                    if (purchaseId != 0) {
                        if (leftMinutes > 5) {
                            JsonMap jsonMap = new JsonMap();
                            jsonMap.set("purchase_id", purchaseId);
                            PageRouter.INSTANCE.openUrl(CourseDetailActivity.this,
                                    "/course/activity/drawback", jsonMap);

                        } else {
                            DeviceUtils.hideSoftInput(CourseDetailActivity.this);
                            CourseTrade.refundLesson(CourseDetailActivity.this, purchaseId, "",
                                    new CourseTrade.RefundLessonListener() {
                                        @Override
                                        public void onRefundSuccess(int refundMoney, int refundCoupon) {
                                            // The refund arrives in cents and is converted to
                                            // yuan. The money text is coloured by finding its
                                            // offset inside the full tip.
                                            String moneyTip = getString(StringIds.money_unit,
                                                    FormatUtils.centToYuanString(refundMoney));
                                            String tip = getString(StringIds.cancel_lesson_success_tip, moneyTip);
                                            AlertDialogView.showDlg(
                                                    SpanUtils.getColoredText(tip.indexOf(moneyTip), moneyTip.length(), tip,
                                                            getResources().getColor(ColorRes.main_yellow)),
                                                    CourseDetailActivity.this,
                                                    yes -> {
                                                        // Confirming the result dialog posts the refund
                                                        // event on EventBus and closes the page. The dialog
                                                        // has no cancel button, so confirm is the only way
                                                        // out.
                                                        EventBus
                                                                .getDefault()
                                                                .post(new EventMessage(LessonEvent.kEventRefundLesson));
                                                        finish();
                                                    })
                                                    .setCancelButtonVisible(false)
                                                    .setConfirmTipTextColor(ColorRes.main_green);

                                        }

                                        @Override
                                        public void onRefundFailed(String errorMessage) {
                                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(errorMessage);
                                        }
                                    });
                        }
                    }
                }
        }).setSupportImmersion(ImmersionHelper.INSTANCE.supportImmersion());
    }

    @Override
    public void onClick(View v) {
        // Buyers go to the course call page with the profile and purchase. Non-buyers with no call
        // session start a first purchase when the course is on sale. Anyone with a session is
        // taken back to the call screen.
        if (ViewIds.vgCallStatus == v.getId()) {
            if (hadPurchased()) {
                EventReporter.reportEvent(this, "lesson_detail", "点击呼叫");
                JsonMap jsonMap = new JsonMap();
                jsonMap.set("profile", mProfile);
                jsonMap.set("purchase", mCourse.getCoursePurchase());
                PageRouter.INSTANCE.openUrl(this, "/freetalk/service/call/course", jsonMap);
                return;
            } else {
                Object callSession = null == getCallManagerService() ? null : getCallManagerService().getCurrentSession();
                if (callSession == null) {
                    if (canPurchase()) {
                        bIsReBuy = false;
                        buy();
                    }
                } else {
                    if (null != getCallManagerService()) {
                        getCallManagerService().toNewCallActivity(this);
                    }
                }
                return;
            }
        } else if (ViewIds.imvSchedule == v.getId()) {
            // For buyers this icon opens the schedule table. Otherwise it opens a chat with a
            // servicer.
            if (hadPurchased()) {
                openScheduleTable(mCourse.courseType(), mCourse.getId(),
                        mCourse.getCoursePurchase().getId(), "");
                return;
            }
            JsonMap jsonMap = new JsonMap();
            // Non-buyers see this icon only while the online servicer list is not empty, so index
            // 0 is the first online servicer.
            MemberInfo memberInfo = (MemberInfo) OnlineServicerList.instance().itemAt(0);
            jsonMap.set("chat_info", ChatManager.instance().getChatInfoWithMember(memberInfo));
            jsonMap.set("flags", Intent.FLAG_ACTIVITY_NEW_TASK);

            // When the course has a link, the chat opens with the course card ready to share and a
            // confirm step. Without one, the chat shows its history.
            RendaVelLink tWebImage = mCourse.getRendaVelLink();
            if (tWebImage != null) {
                jsonMap.set("confirm", true);
                jsonMap.set("share_content",
                        new RendaVelShareContent(ChatMessageType.kShareCourse, tWebImage.toJsonShare().toString()));
            } else {
                jsonMap.set("show_history", true);
            }
            PageRouter.INSTANCE.openUrl(null, "/message/activity/chat", jsonMap);
        } else if (ViewIds.tvSchedule == v.getId()) {
            // This label is visible only to buyers, as set in initServicerButton, so the course
            // has a purchase here.
            openScheduleTable(mCourse.courseType(), mCourse.getId(),
                    mCourse.getCoursePurchase().getId(), "");
        } else if (ViewIds.btnBuyAgain == v.getId()) {
            EventReporter.reportEvent(this, "lesson_detail", "再次购买点击");
            bIsReBuy = true;
            buy();
        }
    }

    private void openScheduleTable(final CourseType courseType, final long courseId,
                                   final long coursePurchaseId, final String tip) {
        // The option carries the shown profile together with the course and purchase ids, and it
        // is passed to the routed schedule page as a serialized extra.
        OtherScheduleTableOption option = new OtherScheduleTableOption(mProfile);
        option.mCourseId = courseId;
        option.mCoursePurchasedId = coursePurchaseId;
        option.mCourseType = courseType;
        option.mTip = tip;
        ARouter.getInstance().build("/base_appointment/schedule/activity/otherscheduletable")
            .withSerializable("option", option).navigation();
    }

    private void checkBuyAgainButton() {
        // Buy-again replaces the sell-count label. Without it, the sold count appears only when it
        // is above zero.
        if (showBuyAgain()) {
            btnBuyAgain.setVisibility(View.VISIBLE);
            tvSellCount.setVisibility(View.GONE);
        } else {
            btnBuyAgain.setVisibility(View.GONE);
            if (mCourse.getSellCount() > 0) {
                tvSellCount.setVisibility(View.VISIBLE);
                tvSellCount.setText(getString(StringIds.hand_pick_lesson_buyer_count,
                        mCourse.getSellCount()));
            } else {
                tvSellCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 是否能续有效期
     */
    private boolean canExtendValidity() {
        // A purchase can be extended only if it has a non-zero expiry time and is not flagged as
        // expired, so a purchase with an expiry time of 0 never offers the extend entry.
        if (hadPurchased()) {
            CoursePurchase coursePurchase = mCourse.getCoursePurchase();
            if (coursePurchase.getExpireTime() != 0
                    && coursePurchase.getFlag() != CoursePurchase.Flag.kExpired) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否显示再次购买按钮
     */
    private boolean showBuyAgain() {
        // A shut or full course hides buy-again even from buyers, because canPurchase fails before
        // the purchase is checked.
        if (canPurchase()) {
            //在在售状态下 已购买等于展示再次购买
            return hadPurchased();
        }
        return false;
    }

    /**
     * 是否购买了该课程
     */
    private boolean hadPurchased() {
        // A purchase with 0 minutes left counts as not purchased. The call bar then offers a
        // purchase, and the refund, extend and schedule paths treat the user as a non-buyer.
        return mCourse.getCoursePurchase() != null && mCourse.getCoursePurchase().getLeftMinutes() != 0;
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);

        // After updateCallStatusView redraws the bar, the header is set to online whenever no
        // session remains, replacing the status that call chose.
        if (CallEventType.kSessionUpdate == event.getEventType()) {
            updateCallStatusView();
            if (null == getCallManagerService() || null == getCallManagerService().getCurrentSession()) {
                headerHolder.setStatus(ServicerStatus.kOnline);
            }
        } else if (CallEventType.kSessionCloseFinish == event.getEventType()) {
            ProgressHUD.showProgressHUB(this, true);
            // When a call ends, the detail is fetched again with Channel.kAppLogic instead of the
            // entry channel, so purchase minutes and status are current. Unlike initViews, the
            // profile and nav bar are not refreshed.
            CourseOperation.getCourseDetail(this, 0L, Channel.kAppLogic, mCourse.getId(), task -> {
                ProgressHUD.dismiss(this);
                HttpEngine.Result result = task.m_result;
                if (result._succ) {
                    headerHolder.setData(parseCourseDetail(mCourse, result._data), true);
                    updateCallStatusView();
                    checkBuyAgainButton();
                } else {
                    if (result._errorCode == CourseOperation.K_ERROR_CODE_COURSE_NOT_EXISTS) {
                        if (null != getMNavBar()) {
                            getMNavBar().setRightImageResource(0);
                        }
                        tvPrompt.setVisibility(View.VISIBLE);
                        tvPrompt.setText(task.m_result.errMsg());
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(result.errMsg());
                    }
                }
            });
        } else if (LessonEvent.kEventChangeExtendPrice == event.getEventType()) {
            // A change of extend price only redraws the call bar.
            updateCallStatusView();
        }
    }

    @Override
    public void onShowPictures() {
        // The owner and buyers with remaining minutes may view the content. Others get a prompt to
        // buy.
        if (isOwner() || (null != mCourse.getCoursePurchase()
                && mCourse.getCoursePurchase().getLeftMinutes() != 0)
                || hadPurchased()) {

            // The courseware picker opens only when a chapter was recorded and there is more than
            // one courseware; otherwise the course photos are shown.
            if (mCourseWareRecord != null && mCourseWareRecord.getChapterId() != 0 && mCourseWareList != null && mCourseWareList.size() > 1) {
                // The first courseware is the default. The search starts at index 1 and stops at
                // the first chapter match. For example, with chapters 10, 20 and 30 and a recorded
                // chapter of 20, the second item is chosen; with a recorded chapter of 99, the
                // first stays selected.
                CourseWare selectedCourseWare = mCourseWareList.get(0);
                for (int i = 1; i < mCourseWareList.size(); i ++) {
                    if (mCourseWareList.get(i).getChapterId() == mCourseWareRecord.getChapterId()) {
                        selectedCourseWare = mCourseWareList.get(i);
                        break;
                    }
                }
                SelectCourseWareActivity.open(this, mCourseWareList, selectedCourseWare, 0, false, false);
            } else {
                CoursePhotoActivity.open(this, mCourse.getPhotos());
            }
        } else {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringIds.buy_course_prompt));
        }
    }
}

/*
 * Shows the detail page of one course. It is started with a serialized Course and options in an
 * Intent, fetches the full detail from the server, and fills a header view plus a list of
 * recommended courses below it. The onCreate override calls super first and sends the detail
 * request only if initData has set mCourse and headerHolder. The response is parsed into that same
 * mCourse, sets mAuditType and the recommendation list, then picks the current teacher and toggles
 * the free-trial, schedule and contact-service buttons. Whether the course counts as purchased
 * drives most button visibility and menu entries, and the servicer role hides the bottom buttons
 * and makes the nav bar's right button share directly.
 */
package com.obvalia.course.detail.single.singleclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.widget.ActionSheetView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.queryview.QueryListView2;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessageType;
import cn.weldalor.im.chat.MemberInfoManager;
import cn.weldalor.im.chat.UniqueIdGenerator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldalor.utils.PreferenceUtils;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.appointment.OtherScheduleTableOption;
import com.velraria.utils.AppStatus;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.share.RendaVelCard;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.utils.FreeTrialUrlBuilder;
import com.obvalia.course.R;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.course.courseware.ShowCoursePictureActivity;
import com.obvalia.course.create.CourseListAdapter;
import com.obvalia.course.detail.CourseDetailOption;
import com.obvalia.course.list.CourseCategoryList;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.course.utils.CourseShareHelper;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.service.AppointmentTeacherBindService;
import com.obvalia.talk.baseservice.service.TradeService;
import com.obvalia.talk.baseservice.util.OnlineServicerList;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import category.CourseCategoryManager;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;

/**
 * Acts as the click listener for the three bottom buttons, and as a list listener so the
 * contact-service button follows changes in the online servicer list.
 */
public class SingleClassDetailActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> implements View.OnClickListener, ListDataSource.ListUpdateListener {
    /**
     * Intent extra keys: open writes them, and initData and onCreate read them back.
     */
    private static final String K_KEY_COURSE_OBJECT = "Course";

    private static final String K_KEY_OBJECT_HAS_PURCHASED = "has_purchased";
    private static final String K_KEY_OBJECT_CHANNEL = "channel";
    private static final String K_KEY_OBJECT_REFER = "refer";
    private static final String K_SERVICER_PROFILE = "servicer_profile";
    private static final String K_OBJECT_IS_CALL_FREE_TRIAL = "is_call_free_trial";

    /**
     * Request codes checked in onActivityResult. A recharge result is ignored, and an appointment
     * result leaves the page.
     */
    private static final int K_REQUEST_CODE_RECHARGE = 1008;
    private static final int K_REQUEST_CODE_MAKE_APPOINTMENT = 1007;
    /**
     * Audition type 0 means no free trial, so updateCallStatusView hides the free-trial button.
     */
    private static final int K_AUDITION_TYPE_NO_FREE_TRIAL = 0;

    /**
     * Passed as the price argument when the user picks the extend-validity menu entry.
     */
    private static final int K_EXTEND_VALIDITY_7_DAYS_PRICE = 5;

    private Course mCourse;
    private Channel mChannel;
    /**
     * Read from the refer extra (default 0) and sent along when the collection status changes.
     */
    private long mSharedByThisUser = 0;
    /**
     * When true, the free-trial button is clicked automatically after the detail loads, subject to
     * the checks in onCreate.
     */
    private boolean isCallFreeTrail = false;

    private CourseDetailHeader headerHolder;
    private QueryListView2 qvRecommendLessons;
    private CourseCategoryList mRecommendList;
    private View vgFreeTrial;

    private TextView tvPrompt;

    private TextView tvSchedule;
    private View imvSchedule;

    /**
     * Reset to 0 in initData and overwritten from the response's auditiontype field in
     * parseCourseDetail.
     */
    private int mAuditType = K_AUDITION_TYPE_NO_FREE_TRIAL;
    /**
     * JSON keys shared by the detail and recommendation parsers. ext.users lists members, and ent
     * holds the course entity.
     */
    private static final String USERS = "users";
    private static final String ENT = "ent";

    /**
     * The channel is stored as its int value() and rebuilt with Channel.fromValue in initData, so
     * option.mChannel must not be null. The course and profile are passed as serializable extras.
     */
    public static void open(Context context, Course course, ServicerProfile userInfo,
                            CourseDetailOption option) {
        EventReporter.reportEvent(context, "official_lesson_detail", "\u9875\u9762\u8fdb\u5165");
        Intent intent = new Intent(context, SingleClassDetailActivity.class);
        intent.putExtra(K_KEY_COURSE_OBJECT, course);
        intent.putExtra(K_KEY_OBJECT_HAS_PURCHASED, option.bIsFromPurchasedList);
        intent.putExtra(K_KEY_OBJECT_CHANNEL, option.mChannel.value());
        intent.putExtra(K_SERVICER_PROFILE, userInfo);
        intent.putExtra(K_OBJECT_IS_CALL_FREE_TRIAL, option.bIsCallFreeTrial);
        intent.putExtra(K_KEY_OBJECT_REFER, option.mRefer);
        context.startActivity(intent);
    }

    private void share() {
        // Records the analytics event before handing the course to CourseShareHelper with no extra
        // share parameters.
        EventReporter.reportEvent(this, "official_lesson_detail", "\u70b9\u51fb\u5206\u4eab");
        CourseShareHelper.shareCourse(getActivity(), mCourse, null, null);
    }

    //是否可以延长有效期
    private boolean canExtendValidity() {
        // Extending validity is only offered for a purchase that hadPurchasedOfficialCourse
        // accepts.
        if (!hadPurchasedOfficialCourse()) {
            return false;
        }
        CoursePurchase coursePurchase = mCourse.getCoursePurchase();
        // True only when the purchase has a nonzero expire time and is not flagged expired. For
        // example, an expire time of 0 gives false, so the menu omits the extend entry.
        return !(coursePurchase.getExpireTime() == 0 || coursePurchase.getFlag() == CoursePurchase.Flag.kExpired);
    }

    /**
     * A purchase that exists and is legal still counts as not purchased when its left minutes are
     * 0. In that case the free-trial and contact-service paths are shown instead of scheduling.
     */
    private boolean hadPurchasedOfficialCourse() {
        return mCourse.getCoursePurchase() != null && mCourse.getCoursePurchase().isLegal() &&
                mCourse.getCoursePurchase().getLeftMinutes() != 0;
    }

    /**
     * Returns null unless the course's member is also the purchase's seller. It must run after
     * parseCourseDetail, which sets both from the same response.
     */
    private ServicerProfile parseServicerProfile(Course course, JSONObject jsonObject) {
        if (course.getMemberInfo() == null
                || course.getCoursePurchase() == null
                || course.getMemberInfo().id() != course.getCoursePurchase().getSeller()) {
            return null;
        }

        ServicerProfile servicerProfile = new ServicerProfile(course.getMemberInfo());
        // Only the status is copied from ent. The rest of the profile comes from the course's
        // member info.
        JSONObject jsonEnt = jsonObject.optJSONObject(ENT);
        servicerProfile.setStatus(jsonEnt.optInt("status"));
        return servicerProfile;
    }

    /**
     * Fills the given course in place and returns it, so mCourse itself gains the server data. As
     * side effects it registers the category, fills the recommendation list and sets mAuditType.
     */
    private Course parseCourseDetail(Course course, JSONObject data) {
        JSONObject jsonEnt = data.optJSONObject(ENT);
        JSONObject jsonExt = data.optJSONObject("ext");
        course.parseCourseInfo(jsonEnt.optJSONObject("info"));

        JSONArray jsonUser = jsonExt.optJSONArray(USERS);
        // The course's member is the first entry of ext.users.
        MemberInfo memberInfo = new MemberInfo().parse(jsonUser.optJSONObject(0));
        // The duration object is built from ent.price alone.
        Course.Duration duration = new Course.Duration(jsonEnt.optInt("price"));

        course.setMemberInfo(memberInfo);
        CourseCategoryManager.instance().addItem(new CourseCategory().parse(jsonEnt.optJSONObject("category")));
        CoursePurchase coursePurchase = new CoursePurchase().parse(jsonEnt.optJSONObject("buyinfo"));
        course.setCoursePurchase(coursePurchase);
        course.parseScores(jsonEnt.optJSONObject("score"));

        course.setDurationObject(duration);
        course.setCollected(jsonEnt.optBoolean("collect", false));
        course.setTeacherCount(jsonEnt.optInt("teachercount"));
        parseRecommendCourseList(jsonEnt.optJSONArray("recinfo"), jsonExt);
        mAuditType = jsonEnt.optInt("auditiontype");

        // Every user in ext.users, the first included, is pushed into MemberInfoManager's
        // in-memory cache.
        for (int i = 0; i < jsonUser.length(); i++) {
            MemberInfo memberInfoTemp = new MemberInfo().parse(jsonUser.optJSONObject(i));
            MemberInfoManager.instance().updateMemberInfoInMemory(memberInfoTemp);
        }

        return course;
    }

    //解析推荐节目数据
    private void parseRecommendCourseList(JSONArray recommendCourses, JSONObject jsonExt) {
        // With null or empty input the recommendation list keeps its previous items.
        if (jsonExt == null || recommendCourses == null || recommendCourses.length() == 0) {
            return;
        }

        // Users are indexed by member id and durations by uid, so each course can be joined by
        // teacher id. A duplicate id keeps the later entry.
        HashMap<Long, MemberInfo> users = new HashMap<>();
        HashMap<Long, Course.Duration> durations = new HashMap<>();
        ArrayList<Course> coursesList = new ArrayList<>();

        JSONArray jsonUsers = jsonExt.optJSONArray(USERS);
        if (jsonUsers != null && jsonUsers.length() > 0) {
            for (int i = 0; i < jsonUsers.length(); i++) {
                MemberInfo memberInfo = new MemberInfo().parse(jsonUsers.optJSONObject(i));
                users.put(memberInfo.id(), memberInfo);
            }
        }

        JSONArray jsonDurs = jsonExt.optJSONArray("durs");
        if (jsonDurs != null && jsonDurs.length() > 0) {
            for (int i = 0; i < jsonDurs.length(); i++) {
                Course.Duration duration = new Course.Duration().parse(jsonDurs.optJSONObject(i));
                durations.put(duration.getUid(), duration);
            }
        }

        for (int i = 0; i < recommendCourses.length(); i++) {
            Course course = new Course().parse(recommendCourses.optJSONObject(i));
            // A teacher id missing from either map leaves that course's member info or duration
            // null.
            course.setMemberInfo(users.get(course.getTeacherId()));
            course.setDurationObject(durations.get(course.getTeacherId()));
            coursesList.add(course);
        }
        // Needs mRecommendList, which initViews creates.
        mRecommendList.setItems(coursesList);
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_class_detail;
    }

    @Override
    protected void getViews() {
        qvRecommendLessons = findViewById(R.id.qvRecommendLessons);
        vgFreeTrial = findViewById(R.id.vgFreeTrial);
        tvPrompt = findViewById(R.id.tvPrompt);
        tvSchedule = findViewById(R.id.tvSchedule);
        imvSchedule = findViewById(R.id.imvSchedule);
    }

    @Override
    protected boolean initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        mAuditType = 0;
        mChannel = Channel.fromValue(intent.getIntExtra(K_KEY_OBJECT_CHANNEL, Channel.kUnKnown.value()));
        mCourse = (Course) intent.getSerializableExtra(K_KEY_COURSE_OBJECT);
        isCallFreeTrail = intent.getBooleanExtra(K_OBJECT_IS_CALL_FREE_TRIAL, false);
        mSharedByThisUser = intent.getLongExtra(K_KEY_OBJECT_REFER, 0);
        if (mCourse == null) {
            return false;
        }

        headerHolder = new CourseDetailHeader(this, mCourse);
        // Only non-servicers listen to the online servicer list. onDestroy unregisters under the
        // same condition.
        if (!AppStatus.isServicer()) {
            OnlineServicerList.instance().registerOnListUpdateListener(this);
        }
        return true;
    }

    @Override
    protected void initViews() {
        // The icon matches onNavBarRightViewClick: servicers share directly and others get the
        // action sheet.
        if (AppStatus.isServicer()) {
            getMNavBar().setRightImageResource(R.mipmap.img_navbar_share);
        } else {
            getMNavBar().setRightImageResource(R.mipmap.more);
        }

        tvPrompt.setVisibility(View.GONE);

        //加载列表
        qvRecommendLessons.disablePullDownRefresh();
        // The header is added as a list header so it scrolls together with the recommendations,
        // and pull-down refresh is disabled.
        qvRecommendLessons.getRefreshableView().addHeaderView(headerHolder.getLayoutView());

        // Starts empty. parseRecommendCourseList fills it after the detail loads.
        mRecommendList = new CourseCategoryList("");
        qvRecommendLessons.init(
                mRecommendList,
                new CourseListAdapter(this, mRecommendList, Channel.kRelativeRecommend));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and recharge results are skipped.
        if (Activity.RESULT_OK == resultCode && requestCode != K_REQUEST_CODE_RECHARGE) {
            // After an appointment, the profile is refreshed, the reservation list opens and this
            // page finishes.
            if (requestCode == K_REQUEST_CODE_MAKE_APPOINTMENT) {
                ProfileService profileService = (ProfileService) ARouter.getInstance()
                        .build("/app_common/service/profile").navigation();
                if (null != profileService) {
                    profileService.updateProfile();
                }
                PageRouter.INSTANCE.openUrl(this, "/reserve/list/0", new JsonMap());
                finish();
            } else {
                // Any other successful result refreshes the purchase on the server side.
                updatePurchaseInformation();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // imvSchedule has two roles. When the course is purchased it picks a teacher or opens that
        // teacher's schedule; otherwise it opens a chat with an online servicer.
        if (R.id.vgFreeTrial == viewId) {
            //试听
            startFreeTrialActivity();
        } else if (R.id.imvSchedule == viewId) {
            if (hadPurchasedOfficialCourse()) {
                if (headerHolder.getCurrentTeacher() == null) {
                    startSelectTeacher();
                } else {
                    // The option carries the course type, id and this page's serial number, so the
                    // schedule page's result can be matched to this page.
                    OtherScheduleTableOption option = new OtherScheduleTableOption(headerHolder.getCurrentTeacher());
                    option.mCourseType = mCourse.courseType();
                    option.mCourseId = mCourse.getId();
                    option.mSelectTeacherSerialNumber = mSelectTeacherSerialNumber;
                    ARouter.getInstance().build("/base_appointment/schedule/activity/otherscheduletable").withSerializable("option", option).navigation();
                }
            } else {
                //联系客服
                JsonMap jsonMap = new JsonMap();
                // Uses the first online servicer. initServicerButton hides this button when the
                // list is empty.
                jsonMap.set("chat_info", ChatManager.instance().getChatInfoWithMember((MemberInfo) OnlineServicerList.instance().itemAt(0)));
                jsonMap.set("flags", Intent.FLAG_ACTIVITY_NEW_TASK);
                RendaVelCard rendaVelCard = mCourse.getRendaVelCard();
                // With a course card, the chat opens with a confirm step and the card as share
                // content. Without one, it shows the chat history.
                if (rendaVelCard != null) {
                    jsonMap.set("confirm", true);
                    RendaVelShareContent content = new RendaVelShareContent(ChatMessageType.kShareOfficialCourse, rendaVelCard.toJsonShare().toString());
                    jsonMap.set("share_content", content);
                } else {
                    jsonMap.set("show_history", true);
                }
                PageRouter.INSTANCE.openUrl(null, "/message/activity/chat", jsonMap);
            }
        } else if (R.id.tvSchedule == viewId) {
            // tvSchedule replaces imvSchedule when the course is purchased, and forwards to the
            // same handler through performClick.
            imvSchedule.performClick();
        }
    }

    /**
     * Reads the purchase id and sell type, so it relies on mCourse having a purchase. The serial
     * number lets the binder result come back to this page.
     */
    private void startSelectTeacher() {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("currentTeacher", headerHolder.getCurrentTeacher());
        jsonMap.set("courseId", mCourse.getId());
        jsonMap.set("requestNumber", mSelectTeacherSerialNumber);
        jsonMap.set("sid", mCourse.getCoursePurchase().getId());
        jsonMap.set("stype", mCourse.getCoursePurchase().getSellType());
        jsonMap.set("ctype", mCourse.courseType().value());
        PageRouter.INSTANCE.openUrl(null, "/junior_appointment/select/single/teacher", jsonMap);
    }

    private void startFreeTrialActivity() {
        EventReporter.reportEvent(this, "official_lesson_detail",
                "\u4eba\u5de5\u9884\u7ea6\u8bd5\u542c\u6309\u94ae\u70b9\u51fb");
        // Opens the free-trial page in the in-app web view, using a URL from FreeTrialUrlBuilder.
        ARouter.getInstance().build("/webview/web/webview")
                .withString("url", FreeTrialUrlBuilder.INSTANCE.getFreeTrialJuniorUrl(2)).navigation();
    }

    private void updatePurchaseInformation() {
        // Does nothing without a purchase or when it has 0 minutes left.
        if (mCourse.getCoursePurchase() == null || mCourse.getCoursePurchase().getLeftMinutes() == 0) {
            return;
        }
        CoursePurchase coursePurchase = mCourse.getCoursePurchase();
        TradeService tradeService = (TradeService) ARouter.getInstance()
                .build("/course/service/update/purchase/info").navigation();
        if (null != tradeService) {
            // Sends the purchase ids, course type and the header's current teacher id, with an
            // empty completion callback.
            tradeService.updateCoursePurchase(mCourse.getId(), coursePurchase.getId(),
                    coursePurchase.getSellType(), mCourse.courseType().value(), 0,
                    headerHolder.getCurrentTeacher().id(), () -> {});
        }
    }

    /**
     * Set once per onCreate from UniqueIdGenerator, and sent as the request number when choosing a
     * teacher.
     */
    private long mSelectTeacherSerialNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when initData has set the course and header.
        if (null != mCourse && headerHolder != null) {
            mSelectTeacherSerialNumber = UniqueIdGenerator.instance().next();
            // The progress HUD stays up until the detail callback dismisses it, whatever the
            // result.
            ProgressHUD.showProgressHUB(this, true);
            CourseOperation.getCourseDetail(this, 0, mChannel, mCourse.getId(), 0, httpTask -> {
                ProgressHUD.dismiss(this);
                if (httpTask.m_result._succ) {
                    // Arguments are evaluated left to right, so parseCourseDetail updates the
                    // purchase before hadPurchasedOfficialCourse reads it.
                    headerHolder.setData(
                            parseCourseDetail(mCourse, httpTask.m_result._data),
                            hadPurchasedOfficialCourse(),
                            true
                    );
                    // A profile passed to open takes precedence over the seller parsed from the
                    // response, and the purchase info is then updated for that teacher.
                    ServicerProfile servicerProfile = (ServicerProfile) getIntent().getSerializableExtra(K_SERVICER_PROFILE);
                    if (servicerProfile != null) {
                        headerHolder.setCurrentTeacher(servicerProfile);
                        updatePurchaseInformation();
                    } else {
                        headerHolder.setCurrentTeacher(parseServicerProfile(mCourse, httpTask.m_result._data));
                    }
                    // Must follow parsing, because it reads mAuditType and the new purchase.
                    updateCallStatusView();

                    // The preference defaults to true. So with the free-trial button visible,
                    // bIsFreeTrial is true and the auto-click below is skipped unless the
                    // preference has been stored as false.
                    boolean neverFreeTrail = PreferenceUtils.getBoolean("never_free_trial", true);
                    boolean bIsFreeTrial = false;
                    if (vgFreeTrial.getVisibility() == View.VISIBLE && neverFreeTrail) {
                        bIsFreeTrial = true;
                    }
                    if (vgFreeTrial.getVisibility() == View.VISIBLE && isCallFreeTrail && !bIsFreeTrial) {
                        vgFreeTrial.performClick();
                    }
                } else if (httpTask.m_result._errorCode == CourseOperation.K_ERROR_CODE_COURSE_NOT_EXISTS) {
                    getMNavBar().setRightImageResource(0);
                    tvPrompt.setVisibility(View.VISIBLE);
                    tvPrompt.setText(httpTask.m_result.errMsg());
                } else {
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(httpTask.m_result.errMsg());
                }
            });
        }
    }

    private void updateCallStatusView() {
        // Servicers never see the bottom button group.
        if (AppStatus.isServicer()) {
            findViewById(R.id.vgButtons).setVisibility(View.GONE);
            return;
        }

        //购买过不让再显示免费领取
        if (hadPurchasedOfficialCourse() || mAuditType == K_AUDITION_TYPE_NO_FREE_TRIAL) {
            vgFreeTrial.setVisibility(View.GONE);
        } else {
            vgFreeTrial.setVisibility(View.VISIBLE);
        }
        initServicerButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!AppStatus.isServicer()) {
            OnlineServicerList.instance().unregisterOnListUpdateListener(this);
        }
        AppointmentTeacherBindService service = (AppointmentTeacherBindService) ARouter.getInstance().build("/junior_appointment/service/teacher/binder").navigation();
        if (service != null) {
            service.unRegisterBinder(this);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key opens the same menu as the nav bar's right button, and the event
        // still reaches super.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            onNavBarRightViewClick();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onListUpdate() {
        initServicerButton();
    }

    private void initServicerButton() {

        // Purchased courses show the text schedule button instead of the icon.
        if (hadPurchasedOfficialCourse()) {
            imvSchedule.setVisibility(View.GONE);
            tvSchedule.setVisibility(View.VISIBLE);
            return;
        }
        imvSchedule.setVisibility(View.VISIBLE);
        tvSchedule.setVisibility(View.GONE);

        // When nobody is online the icon is hidden, which keeps the itemAt(0) lookup in onClick
        // from running on an empty list.
        if (OnlineServicerList.instance().itemCount() > 0) {
            imvSchedule.setBackgroundResource(R.drawable.rendavel_service);
        } else {
            imvSchedule.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNavBarRightViewClick() {
        if (AppStatus.isServicer()) {
            share();
            return;
        }
        // Entry labels are kept in locals because the sheet callback tells entries apart by
        // comparing the chosen text with them.
        String shareCourse = getString(R.string.my_course_share_course);
        // The label reflects the collected state at the moment the menu opens.
        String collect = mCourse.isCollected() ? getString(R.string.cancel_collect) : getString(R.string.course_collect);
        String courseIntrodction = getString(R.string.official_course_introduction);
        String extendValidity = getString(R.string.my_lesson_title_extend_validity);

        ArrayList<String> buttons = new ArrayList<>();
        buttons.add(shareCourse);
        if (AppStatus.isServicer()) {
            if (!mCourse.getInrtos().isEmpty()) {
                buttons.add(courseIntrodction);
            }
        } else {
            buttons.add(collect);
            if (!mCourse.getInrtos().isEmpty()) {
                buttons.add(courseIntrodction);
            }
            if (canExtendValidity()) {
                buttons.add(extendValidity);
            }
        }
        ActionSheetView.show(this, buttons, s -> {
            if (s.equals(shareCourse)) {
                share();
            } else if (s.equals(collect)) {
                // The new state is the opposite of the current one. It is applied locally only
                // after the server reports success.
                boolean newStatus = !mCourse.isCollected();
                if (newStatus) {
                    EventReporter.reportEvent(this, "official_lesson_detail", "\u70b9\u51fb\u6536\u85cf");
                }
                CourseOperation.setCourseCollectionStatus(this, mCourse.getId(), newStatus, mSharedByThisUser, mChannel, httpTask -> {
                    if (httpTask.m_result._succ) {
                        mCourse.setCollected(newStatus);
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(R.string.course_collect_success);
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(httpTask.m_result.errMsg());
                    }
                });
            } else if (extendValidity.equals(s)) {
                // On success the returned purchase replaces the old one and the header is redrawn
                // with it. The static accessors reach this page from inside the anonymous
                // callback.
                CourseOperation.extendValidity(this, mCourse.getCoursePurchase().getId(),
                        K_EXTEND_VALIDITY_7_DAYS_PRICE, new CourseOperation.ExtendValidityCallback() {
                            @Override
                            public void onExtendCourseValidity(CoursePurchase coursePurchase) {
                                mCourse.setCoursePurchase(coursePurchase);
                                getHeaderHolder(SingleClassDetailActivity.this).setData(getCourse(SingleClassDetailActivity.this),
                                        hasPurchasedOfficialCourse(SingleClassDetailActivity.this), false);
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(R.string.my_lesson_title_extend_validity_success);
                            }

                            @Override
                            public void onExtendCourseValidityFailed(String errMsg) {
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(errMsg);
                            }
                        });
            } else if (courseIntrodction.equals(s)) {
                ShowCoursePictureActivity.open(this, mCourse.getInrtos(), null);
            }
        }).setSupportImmersion(ImmersionHelper.INSTANCE.supportImmersion());
    }

    /**
     * Package-level accessors used by the extend-validity callback in onNavBarRightViewClick.
     */
    static Course getCourse(SingleClassDetailActivity activity) {
        return activity.mCourse;
    }

    static CourseDetailHeader getHeaderHolder(SingleClassDetailActivity activity) {
        return activity.headerHolder;
    }

    static boolean hasPurchasedOfficialCourse(SingleClassDetailActivity activity) {
        return activity.hadPurchasedOfficialCourse();
    }

    @Override
    protected void registerListeners() {
        // Needs headerHolder, which initData creates.
        imvSchedule.setOnClickListener(this);
        vgFreeTrial.setOnClickListener(this);
        tvSchedule.setOnClickListener(this);
        // The analytics event depends on whether a teacher is already chosen. Both branches then
        // open teacher selection.
        headerHolder.setOnClickSelectTeacher(view -> {
            if (headerHolder.getCurrentTeacher() == null) {
                EventReporter.reportEvent(this, "official_lesson_detail",
                        "\u540d\u5e08\u56e2\u961f\u6309\u94ae\u70b9\u51fb");
            } else {
                EventReporter.reportEvent(this, "official_lesson_detail",
                        "\u66f4\u6362\u8001\u5e08\u6309\u94ae\u70b9\u51fb");
            }
            startSelectTeacher();
        });
        AppointmentTeacherBindService service = (AppointmentTeacherBindService) ARouter.getInstance().build("/junior_appointment/service/teacher/binder").navigation();
        if (service != null) {
            // The binder reports a chosen teacher. The header is updated only when the reported
            // package id matches this course's id.
            service.registerBinder(this, (packageId, selectedTeacher, requestNumber) -> {
                if ((Long) packageId == mCourse.getId() && headerHolder != null) {
                    headerHolder.setCurrentTeacher(new ServicerProfile((MemberInfo) selectedTeacher));
                }
            });
        }
    }
}

/*
 * Shows an official course's detail page and runs buying, free trial, teacher calls, scheduling,
 * lesson preparation and level changes from it. The course from the launching intent is refreshed
 * by a detail request, and parseCourseDetail writes the response back into that same Course
 * object. It also fills the audition type, courseware list, courseware record and preparation
 * config fields. Those fields, together with the purchase state tested by
 * hadPurchasedOfficialCourse, decide which bottom buttons updateCallStatusView shows and which
 * path each click takes. Level selection, recharge, appointment and manual free-trial pages return
 * through onActivityResult by request code, and call-session events refresh the page.
 */
package com.obvalia.course.detail.single.official;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ActionSheetView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.queryview.QueryListView2;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessageType;
import cn.weldalor.im.chat.UniqueIdGenerator;
import cn.weldalor.im.chat.MemberInfoManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldalor.utils.PreferenceUtils;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.appointment.OtherScheduleTableOption;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.CallEventType;
import com.obvalia.baselogic.popup.dialog.SimpleAlert;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.share.RendaVelCard;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CoursePhotoActivity;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.OfficialCourseFreeTrialActivity;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.base.Level;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.course.courseware.CourseWare;
import com.obvalia.course.courseware.SelectCourseWareActivity;
import com.obvalia.course.courseware.ShowCoursePictureActivity;
import com.obvalia.course.create.CourseListAdapter;
import com.obvalia.course.detail.CourseDetailOption;
import com.obvalia.course.detail.other.OnShowPicturesListener;
import com.obvalia.course.detail.single.BaseCallActivity;
import com.obvalia.course.dialog.FreeTrialReserveDialog;
import com.obvalia.course.level.OfficialCourseLevelSelectActivity;
import com.obvalia.course.list.CourseCategoryList;
import com.obvalia.course.model.CourseParams;
import com.obvalia.course.model.CourseWareRecord;
import com.obvalia.course.model.PrepareConfig;
import com.obvalia.course.operation.CourseFreeTrialHelper;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.course.operation.FreeTalkPermissionViewModel;
import com.obvalia.course.operation.PrepareLessonReporter;
import com.obvalia.course.trade.CourseTrade;
import com.obvalia.course.utils.CourseShareHelper;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.service.AppointmentTeacherBindService;
import com.obvalia.talk.baseservice.service.TradeService;
import com.obvalia.talk.baseservice.util.OnlineServicerList;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.obvalia.talk.profile.profile.ServicerStatus;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;

import app.router.PageRouter;
import app.toast.ToastActivityTracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import category.CourseCategoryManager;
import widget.refresh.LinearRecyclerView;

/**
 * Listens for clicks on its own buttons, for changes to the online servicer list (registered only
 * for non-servicer users), and for picture taps coming from the header view.
 */
public class OfficialCourseDetailActivity extends BaseCallActivity implements View.OnClickListener, ListDataSource.ListUpdateListener, OnShowPicturesListener {

    /**
     * Records why teacher selection was opened; in this class only startSelectTeacher writes it.
     */
    private enum SelectTeacherMode {
        kNone,
        kSelectOnly,
        kSelectToCall,
        kSelectToSchedule
    }

    /**
     * Intent extra keys written by open() and read back by initData, and by the onCreate callback
     * for the servicer profile.
     */
    private static final String K_KEY_COURSE_OBJECT = "Course";
    /**
     * JSON keys shared by parseCourseDetail, parseServicerProfile and the purchase parsing in
     * doBuy.
     */
    private static final String ENT = "ent";
    private static final String INFO = "info";
    private static final String USERS = "users";
    private static final String K_OBJECT_IS_CALL_FREE_TRIAL = "is_call_free_trial";
    private static final String K_OBJECT_CAN_UPLOAD_PHOTO = "can_upload_photo";
    private static final String K_SERVICER_PROFILE = "servicer_profile";
    private static final String K_KEY_OBJECT_REFER = "refer";
    private static final String K_KEY_OBJECT_CHANNEL = "channel";
    private static final String K_KEY_OBJECT_HAS_PURCHASED = "has_purchased";

    /**
     * Path parameter of the reservation list route; both callers set it to 0 to open the first
     * tab.
     */
    private static final String ROUTER_PARAM_TAB_INDEX = "tableindex";
    private static final String ROUTER_PARAM_DIVIDER = "/";

    /**
     * Values of the "auditiontype" field of the detail response. They choose the free-trial button
     * label in updateCallStatusView and the action in onClick; 0 hides the button.
     */
    private static final int K_AUDITION_TYPE_NO_FREE_TRIAL = 0;
    private static final int K_AUDITION_TYPE_APPLY_FOR_FREE_TRIAL_IMMEDIATELY = 1;
    private static final int K_AUDITION_TYPE_APPLY_FOR_ARTIFICIAL_APPOINTMENT = 2;
    /**
     * Passed as the price argument when the user extends validity from the action sheet.
     */
    private static final int K_EXTEND_VALIDITY_7_DAYS_PRICE = 5;
    /**
     * Request codes are all distinct so that onActivityResult can dispatch on them; this one also
     * goes into the query string of the appointment URL.
     */
    private static final int K_REQUEST_CODE_MAKE_APPOINTMENT = 1007;
    private static final int K_REQUEST_CODE_ASK_FOR_FREE_TRIAL = 1005;
    private static final int K_REQUEST_CODE_SELECT_LEVEL = 1000;
    private static final int K_REQUEST_CODE_SELECT_LEVEL_FOR_CALL = 1001;
    private static final int K_REQUEST_CODE_SELECT_LEVEL_FOR_PREPARE = 1006;
    private static final int K_REQUEST_CODE_RECHARGE = 1008;
    /**
     * Non-null once initData succeeds; the detail parse, purchases and validity extension all
     * change this same object in place.
     */
    private Course mCourse;
    /**
     * Its chapter id picks the courseware that onShowPictures opens first.
     */
    private CourseWareRecord mCourseWareRecord;
    /**
     * Null when the response has no courseware, which makes onShowPictures fall back to the plain
     * photo page.
     */
    private ArrayList<CourseWare> mCourseWareList;
    private Channel mChannel;
    /**
     * Stays null until a detail response is parsed; while null, the prepare button is hidden and
     * its click does nothing.
     */
    private PrepareConfig mPrepareConfig;
    /**
     * Referrer id from the intent, 0 when the extra is absent; forwarded to the collection,
     * purchase and free-trial requests.
     */
    private long mSharedByThisUser = 0;
    /**
     * When true, a successful purchase goes straight on to call(), and call() takes the free-trial
     * branch. Set from the intent, then overwritten by each buyOrStartCall that reaches the buy
     * path.
     */
    private boolean isCallFreeTrail = false;
    /**
     * Reset here and replaced by every parsed detail response, including the per-level refetch.
     */
    private int mAuditType = K_AUDITION_TYPE_NO_FREE_TRIAL;
    private boolean bCanUploadPhoto = false;
    /**
     * Keeps the rebuy flag across the recharge round trip, so a successful recharge retries the
     * same kind of purchase.
     */
    private boolean bIsReBuy = false;
    private SelectTeacherMode mSelectTeacherMode = SelectTeacherMode.kNone;

    /**
     * Generated once in onCreate and sent with both the teacher selection request and the schedule
     * page option.
     */
    private long mSelectTeacherSerialNumber = 0;

    /**
     * Built in initData; it holds the current level, teacher and prices, and it owns the buy-again
     * button and the sell-count text.
     */
    private OfficialCourseDetailView headerHolder;

    private QueryListView2 qvRecommendLessons;

    private Button btnBuyAgain;
    private TextView tvSellCount;
    private View vgPrompt;
    private View imvSchedule;
    private View vgLeftButtons;
    private View vgCallStatus;
    private View vgFreeTrial;
    private TextView tvFreeTrialPrompt;
    private View vgPrepare;
    private View imvPrepareArrow;
    private View imvPreparePrompt;
    private TextView tvFreeTrial;
    private TextView tvCallStatus;
    private TextView tvPrompt;
    private TextView tvSchedule;

    /**
     * Packs the course, profile and option flags into extras that initData and onCreate read back.
     * option.mChannel must not be null, because its value is stored as an int.
     */
    public static void open(Context context, Course course, ServicerProfile profile, CourseDetailOption option) {
        Intent intent = new Intent(context, OfficialCourseDetailActivity.class);
        intent.putExtra(K_KEY_COURSE_OBJECT, course);
        intent.putExtra(K_KEY_OBJECT_HAS_PURCHASED, option.bIsFromPurchasedList);
        intent.putExtra(K_KEY_OBJECT_CHANNEL, option.mChannel.value());
        intent.putExtra(K_SERVICER_PROFILE, profile);
        intent.putExtra(K_OBJECT_CAN_UPLOAD_PHOTO, option.bCanUploadPhoto);
        intent.putExtra(K_OBJECT_IS_CALL_FREE_TRIAL, option.bIsCallFreeTrial);
        intent.putExtra(K_KEY_OBJECT_REFER, option.mRefer);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_official_course_detail;
    }

    /**
     * btnBuyAgain and tvSellCount come from headerHolder, so initData must have created it before
     * this runs.
     */
    @Override
    protected void getViews() {
        qvRecommendLessons = findViewById(CourseResourceIds.qvRecommendLessons);
        vgPrompt = findViewById(CourseResourceIds.vgPrompt);
        vgLeftButtons = findViewById(CourseResourceIds.vgLeftButtons);
        vgCallStatus = findViewById(CourseResourceIds.vgCallStatus);
        vgFreeTrial = findViewById(CourseResourceIds.vgFreeTrial);
        vgPrepare = findViewById(CourseResourceIds.vgPrepare);
        imvPrepareArrow = findViewById(CourseResourceIds.imvPrepareArrow);
        imvPreparePrompt = findViewById(CourseResourceIds.imvPreparePrompt);
        tvFreeTrial = findViewById(CourseResourceIds.tvFreeTrial);
        tvFreeTrialPrompt = findViewById(CourseResourceIds.tvFreeTrialPrompt);
        tvCallStatus = findViewById(CourseResourceIds.tvCallStatus);
        tvPrompt = findViewById(CourseResourceIds.tvPrompt);
        tvSchedule = findViewById(CourseResourceIds.tvSchedule);
        imvSchedule = findViewById(CourseResourceIds.imvSchedule);
        btnBuyAgain = headerHolder.getBtnBuyAgain();
        tvSellCount = headerHolder.getTvSellCount();
    }

    @Override
    protected boolean initData() {
        // Returning false for a missing intent or course leaves headerHolder null; onCreate checks
        // both before loading anything.
        Intent intent = getIntent();
        if (null == intent) {
            return false;
        }

        // An absent channel extra resolves to Channel.kUnKnown through its default value.
        mChannel = Channel.fromValue(intent.getIntExtra(K_KEY_OBJECT_CHANNEL, Channel.kUnKnown.value()));
        mCourse = (Course) intent.getSerializableExtra(K_KEY_COURSE_OBJECT);
        bCanUploadPhoto = intent.getBooleanExtra(K_OBJECT_CAN_UPLOAD_PHOTO, false);
        isCallFreeTrail = intent.getBooleanExtra(K_OBJECT_IS_CALL_FREE_TRIAL, false);
        mSharedByThisUser = intent.getLongExtra(K_KEY_OBJECT_REFER, 0);

        mAuditType = K_AUDITION_TYPE_NO_FREE_TRIAL;
        if (mCourse == null) {
            return false;
        }

        headerHolder = new OfficialCourseDetailView(this, mCourse);
        headerHolder.setOnShowPictures(this);

        // Only non-servicer users register here, and onDestroy unregisters under the same
        // condition, so the two calls stay paired.
        if (!BaseController.isServicer()) {
            OnlineServicerList.instance().registerOnListUpdateListener(this);
        }
        return true;
    }

    @Override
    protected void initViews() {

        // Servicers who cannot upload photos get a share icon; everyone else gets a menu icon.
        // This matches the two branches of onNavBarRightViewClick.
        if (null != getMNavBar()) {
            if (BaseController.isServicer() && !canUploadPhoto()) {
                getMNavBar().setRightImageResource(DrawableIds.img_navbar_share);
            } else {
                getMNavBar().setRightImageResource(DrawableIds.more);
            }
        }

        tvPrompt.setVisibility(View.GONE);
        // The header is added to the recycler so it scrolls together with the recommended lessons;
        // the list starts from an empty category key.
        qvRecommendLessons.disablePullDownRefresh();
        ((LinearRecyclerView) qvRecommendLessons.getRefreshableView()).addHeaderView(headerHolder.getLayoutView());

        CourseCategoryList itemList = new CourseCategoryList("");
        qvRecommendLessons.init(itemList, new CourseListAdapter(this, itemList, Channel.kRelativeRecommend));

        // First run uses only the intent's course data; the detail callback in onCreate runs it
        // again with fresh purchase data.
        checkBuyAgainButton();
    }

    /**
     * Counts a purchase as currently usable: present, legal, with a nonzero minute balance and
     * sell type 0. A legal purchase with sell type 1 returns false whatever its minutes.
     */
    private boolean hadPurchasedOfficialCourse() {
        return mCourse.getCoursePurchase() != null && mCourse.getCoursePurchase().isLegal() && mCourse.getCoursePurchase().getLeftMinutes() != 0 && mCourse.getCoursePurchase().getSellType() == 0;
    }

    /**
     * Broader test, used to hide the free-trial button. It also accepts sell type 1 once fewer
     * than 1 minute is left. For example, a legal sell-type-1 purchase with 0 minutes returns true
     * here but false in hadPurchasedOfficialCourse.
     */
    private boolean hadEverPurchasedOfficialCourse() {
        CoursePurchase purchase = mCourse.getCoursePurchase();
        return purchase != null
                && purchase.isLegal()
                && (purchase.getSellType() == 0 || (purchase.getSellType() == 1 && purchase.getLeftMinutes() < 1));

    }

    private boolean canUploadPhoto() {
        return bCanUploadPhoto;
    }

    /**
     * True only for a usable purchase whose expire time is nonzero and whose flag is not kExpired;
     * this decides whether the action sheet offers extending validity.
     */
    private boolean canExtendValidity() {
        if (hadPurchasedOfficialCourse()) {
            CoursePurchase purchase = mCourse.getCoursePurchase();
            return !(purchase.getExpireTime() == 0 || purchase.getFlag() == CoursePurchase.Flag.kExpired);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored entirely, so updatePurchaseInformation does not
        // run for them.
        if (RESULT_OK == resultCode) {
            // Retries as a normal purchase with the rebuy flag saved by doBuy; the return skips
            // the purchase-info update, which the purchase callback replaces anyway.
            if (requestCode == K_REQUEST_CODE_RECHARGE) {
                buy(false, bIsReBuy);
                return;
            } else if (requestCode == K_REQUEST_CODE_MAKE_APPOINTMENT) {

                // After an appointment is made, this refreshes the profile service if it is
                // routed, opens the reservation list on tab 0 and closes this page.
                ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                if (null != profileService) {
                    profileService.updateProfile();
                }

                JsonMap object = new JsonMap();
                object.set(ROUTER_PARAM_TAB_INDEX, 0);
                PageRouter.INSTANCE.openUrl(this, "/reserve/list/:tableindex", object);
                finish();
                return;

            } else if (requestCode == K_REQUEST_CODE_ASK_FOR_FREE_TRIAL) {
                // A manual free-trial request that succeeded continues into the free-trial
                // purchase or call path.
                buyOrStartCall(true);
                return;
            } else if (requestCode == K_REQUEST_CODE_SELECT_LEVEL) {

                // For a usable purchase that already has a different level, the switch waits for a
                // confirmation dialog whose text names both levels. Otherwise it applies directly;
                // reselecting the same level returns early and skips the purchase-info update.
                if (null != data && null != headerHolder) {
                    Level selectedLevelOld = (Level) data.getSerializableExtra("selected_level");
                    if (hadPurchasedOfficialCourse() && null != headerHolder.getCurrentLevel()
                            && headerHolder.getCurrentLevel().levelId() != selectedLevelOld.levelId()) {
                        String tip = getString(StringIds.official_course_change_level_prompt,
                                headerHolder.getCurrentLevel().name(),
                                selectedLevelOld.name(),
                                DeviceUtils.isLanguageChinese() ? selectedLevelOld.name() : "");
                        // On confirm, the level is read again from the result intent, set on the
                        // header, and its pictures are refetched.
                        AlertDialogView.showDlg(tip, this, new AlertDialogView.AlertListener() {
                            @Override
                            public void onAlertDlgClicked(boolean bConfirm) {
                                if (bConfirm) {
                                    headerHolder.setCurrentLevel((Level) data
                                            .getSerializableExtra("selected_level"));
                                    getNewLevelCoursePhotos(headerHolder.getCurrentLevel());
                                }
                            }
                        });
                    } else {
                        if (null != headerHolder.getCurrentLevel() && headerHolder.getCurrentLevel().levelId() == selectedLevelOld.levelId()) {
                            return;
                        }
                        headerHolder.setCurrentLevel(selectedLevelOld);
                        getNewLevelCoursePhotos(headerHolder.getCurrentLevel());
                    }

                }

            } else if (requestCode == K_REQUEST_CODE_SELECT_LEVEL_FOR_CALL) {
                // A level chosen because call() needed one is applied, its pictures are refetched,
                // and call() resumes with the level now set.
                if (null != data && null != headerHolder) {
                    headerHolder.setCurrentLevel((Level) data
                            .getSerializableExtra("selected_level"));
                    getNewLevelCoursePhotos(headerHolder.getCurrentLevel());
                    call();
                }
            } else if (requestCode == K_REQUEST_CODE_SELECT_LEVEL_FOR_PREPARE) {
                if (null != data && null != headerHolder) {
                    headerHolder.setCurrentLevel((Level) data
                            .getSerializableExtra("selected_level"));
                    // Replays the prepare click, which now passes the level check because a level
                    // is set.
                    vgPrepare.performClick();
                }
            }

            // Pushes the current level and teacher to the purchase record through
            // updatePurchaseInformation for the level branches that did not return early.
            updatePurchaseInformation();
        }
    }

    @Override
    public void onClick(View v) {
        // The main bottom button: it buys or calls as a paid, non-trial action.
        if (CourseResourceIds.vgCallStatus == v.getId()) {
            buyOrStartCall(false);
        } else if (vgFreeTrial.getId() == v.getId()) {
            switch (mAuditType) {
                case K_AUDITION_TYPE_APPLY_FOR_ARTIFICIAL_APPOINTMENT:
                    startFreeTrialActivity();
                    break;
                case K_AUDITION_TYPE_APPLY_FOR_FREE_TRIAL_IMMEDIATELY:
                    checkOfficialCourseAppointed();
                    break;
                default:
                    break;
            }
        } else if (tvFreeTrialPrompt.getId() == v.getId()) {
            // Tapping the prompt text first dismisses the prompt overlay, which also clears its
            // preference, then runs the same action as the free-trial button.
            vgPrompt.performClick();
            switch (mAuditType) {
                case K_AUDITION_TYPE_APPLY_FOR_ARTIFICIAL_APPOINTMENT:
                    startFreeTrialActivity();
                    break;
                case K_AUDITION_TYPE_APPLY_FOR_FREE_TRIAL_IMMEDIATELY:
                    checkOfficialCourseAppointed();
                    break;
                default:
                    break;
            }
        } else if (vgPrompt.getId() == v.getId()) {
            // Stores false so that the onCreate check no longer shows the overlay.
            vgPrompt.setVisibility(View.GONE);
            PreferenceUtils.putBoolean("never_free_trial", false);
        } else if (imvSchedule.getId() == v.getId()) {

            // With a usable purchase this opens the chosen teacher's schedule, or teacher
            // selection when none is set. Without one, the same button opens a chat with the first
            // online servicer, attaching the course's share card when it has one.
            if (hadPurchasedOfficialCourse()) {
                if (null == headerHolder.getCurrentTeacher()) {
                    startSelectTeacher(SelectTeacherMode.kSelectToSchedule);
                } else {
                    OtherScheduleTableOption scheduleTableOption = new OtherScheduleTableOption(headerHolder.getCurrentTeacher());
                    scheduleTableOption.mCourseType = mCourse.courseType();
                    scheduleTableOption.mCourseId = mCourse.getId();
                    scheduleTableOption.mSelectTeacherSerialNumber = mSelectTeacherSerialNumber;
                    ARouter.getInstance().build("/base_appointment/schedule/activity/otherscheduletable").withSerializable("option", scheduleTableOption).navigation();
                }
            } else {
                JsonMap attach = new JsonMap();
                // initServicerButton hides this button when the online list is empty, so this path
                // expects at least one entry.
                attach.set("chat_info", ChatManager.instance().getChatInfoWithMember((MemberInfo) OnlineServicerList.instance().itemAt(0)));
                attach.set("flags", Intent.FLAG_ACTIVITY_NEW_TASK);
                RendaVelCard rendaVelCard = mCourse.getRendaVelCard();
                if (rendaVelCard != null) {
                    attach.set("confirm", true);
                    attach.set("share_content", new RendaVelShareContent(ChatMessageType.kShareOfficialCourse, rendaVelCard.toJsonShare().toString()));
                } else {
                    attach.set("show_history", Boolean.TRUE);
                }
                PageRouter.INSTANCE.openUrl(null, "/message/activity/chat", attach);
            }
        } else if (vgPrepare.getId() == v.getId()) {

            // Preparation needs a parsed config. If the course has levels and none is chosen, the
            // level picker opens and its result replays this click.
            if (null != mPrepareConfig) {
                EventReporter.reportEvent(this, "official_lesson_detail", "预习按钮点击");
                if (!mCourse.getLevels().isEmpty() && null == headerHolder.getCurrentLevel()) {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.official_course_select_level);
                    OfficialCourseLevelSelectActivity.open(this, headerHolder.getCurrentLevel(), mCourse.getLevels(), K_REQUEST_CODE_SELECT_LEVEL_FOR_PREPARE);
                    return;
                }

                // Starts an audition-type purchase; buy runs asynchronously, so the report and the
                // robot chat below go ahead without waiting for it.
                buy(true, false);
                PrepareLessonReporter.reportPrepareLesson(this, mCourse.getId(), headerHolder.getCurrentLevel() == null ? 0 : headerHolder.getCurrentLevel().levelId(), CourseType.kOfficial.value());


                JsonMap attach = new JsonMap();
                // Opens a chat with the preparation robot and passes the config's ability value
                // along.
                attach.set("chat_info", ChatManager.instance().getChatInfoWithMember(mPrepareConfig.robot()));
                attach.set("flags", Intent.FLAG_ACTIVITY_NEW_TASK);
                attach.set("ability", mPrepareConfig.ability());
                PageRouter.INSTANCE.openUrl(null, "/message/activity/chat", attach);
            }

        } else if (CourseResourceIds.btnBuyAgain == v.getId()) {
            EventReporter.reportEvent(this, "official_lesson_detail", "再次购买点击");
            // A rebuy purchase; on success doBuy shows the purchase tip toast.
            buy(false, true);
        } else if (tvSchedule.getId() == v.getId()) {
            // The text variant of the schedule button forwards to the icon's handler, so both
            // share one code path.
            imvSchedule.performClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped when initData failed. The detail is fetched with purchase id 0 and the current
        // level id, or 0 when no level is chosen.
        if (null != mCourse && null != headerHolder) {
            EventReporter.reportEvent(getActivity(), "official_lesson_detail", "页面进入");
            mSelectTeacherSerialNumber = UniqueIdGenerator.instance().next();
            ProgressHUD.showProgressHUB(this, true);

            CourseOperation.getCourseDetail(this, 0, mChannel, mCourse.getId(), headerHolder.getCurrentLevel() == null ? 0 : headerHolder.getCurrentLevel().levelId(), new HttpTask.TaskListener() {
                @Override
                public void onTaskFinish(HttpTask task) {

                    ProgressHUD.dismiss(OfficialCourseDetailActivity.this);

                    if (task.m_result._succ) {
                        // Parsing also refreshes mAuditType, mPrepareConfig and the courseware
                        // fields, which updateCallStatusView reads a few lines later.
                        headerHolder.setData(parseCourseDetail(mCourse, task.m_result._data), hadPurchasedOfficialCourse(), true);

                        // A teacher passed in the intent wins and is saved to the purchase record
                        // at once; otherwise the course owner is used when he sold the purchase,
                        // else no teacher.
                        ServicerProfile profile = (ServicerProfile) getIntent().getSerializableExtra(K_SERVICER_PROFILE);
                        if (profile != null) {
                            headerHolder.setCurrentTeacher(profile);
                            updatePurchaseInformation();
                        } else {
                            headerHolder.setCurrentTeacher(parseServicerProfile(mCourse, task.m_result._data));
                        }
                        updateCallStatusView();

                        // The prompt overlay appears only while the preference still holds its
                        // default true and the free-trial button is visible, so
                        // updateCallStatusView must run first.
                        boolean showFreeTrail = PreferenceUtils.getBoolean("never_free_trial", true)
                                && vgFreeTrial.getVisibility() == View.VISIBLE;
                        if (showFreeTrail) {
                            vgPrompt.setVisibility(View.VISIBLE);
                        } else {
                            vgPrompt.setVisibility(View.GONE);
                        }

                        // When the page was opened to start a free trial, this triggers it
                        // automatically, unless the prompt overlay is showing instead.
                        if (vgFreeTrial.getVisibility() == View.VISIBLE &&
                                isCallFreeTrail && !showFreeTrail) {
                            vgFreeTrial.performClick();
                        }
                        checkBuyAgainButton();
                    } else {

                        // For a course that no longer exists, the menu icon is removed and the
                        // server message replaces the content; any other error only shows a toast.
                        if (task.m_result._errorCode == CourseOperation.K_ERROR_CODE_COURSE_NOT_EXISTS) {

                            if (null != getMNavBar()) {
                                getMNavBar().setRightImageResource(0);
                            }

                            tvPrompt.setVisibility(View.VISIBLE);
                            tvPrompt.setText(task.m_result.errMsg());
                        } else {
                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(task.m_result.errMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!BaseController.isServicer()) {
            OnlineServicerList.instance().unregisterOnListUpdateListener(this);
            // Dismissing a still-visible overlay here stores false, so the prompt is not shown
            // again on later visits.
            if (null != vgPrompt && vgPrompt.getVisibility() == View.VISIBLE) {
                vgPrompt.performClick();
            }
        }

        // Removes the teacher binder that registerListeners added; a missing routed service is
        // skipped in both places.
        AppointmentTeacherBindService teacherBindService = (AppointmentTeacherBindService) ARouter.getInstance()
                .build("/junior_appointment/service/teacher/binder").navigation();
        if (null != teacherBindService) {
            teacherBindService.unRegisterBinder(this);
        }
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // A session update only redraws the buttons. A closed session refetches the detail with
        // channel kAppLogic so that the purchase and buttons show the finished call.
        if (CallEventType.kSessionUpdate == event.getEventType()) {
            updateCallStatusView();
        } else if (CallEventType.kSessionCloseFinish == event.getEventType()) {
            ProgressHUD.showProgressHUB(this, true);

            CourseOperation.getCourseDetail(this, 0, Channel.kAppLogic, mCourse.getId(), headerHolder.getCurrentLevel() == null ? 0 : headerHolder.getCurrentLevel().levelId(), new HttpTask.TaskListener() {

                @Override
                public void onTaskFinish(HttpTask task) {
                    ProgressHUD.dismiss(OfficialCourseDetailActivity.this);

                    if (task.m_result._succ) {
                        headerHolder.setData(parseCourseDetail(mCourse, task.m_result._data), hadPurchasedOfficialCourse(), true);
                        updateCallStatusView();
                    } else {

                        if (task.m_result._errorCode == CourseOperation.K_ERROR_CODE_COURSE_NOT_EXISTS) {

                            if (null != getMNavBar()) {
                                getMNavBar().setRightImageResource(0);
                            }

                            tvPrompt.setVisibility(View.VISIBLE);
                            tvPrompt.setText(task.m_result.errMsg());

                        } else {
                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(task.m_result.errMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key opens the same action sheet as the nav bar icon; the event still
        // goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            onNavBarRightViewClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A change in online servicers re-evaluates whether the chat and schedule button can be shown.
     */
    @Override
    public void onListUpdate() {
        initServicerButton();
    }

    @Override
    protected void onNavBarRightViewClick() {

        // Mirrors the icon choice in initViews: servicers without upload rights share directly.
        // Everyone else gets an action sheet whose items depend on role, on whether the course has
        // intro pictures, and on canExtendValidity.
        if (BaseController.isServicer() && !canUploadPhoto()) {
            share();
        } else {
            String shareTip = getString(StringIds.my_course_share_course);
            String collectTip = mCourse.isCollected() ?
                    getString(StringIds.cancel_collect) : getString(StringIds.course_collect);
            String introductionTip = getString(StringIds.official_course_introduction);
            String extendValidityTip = getString(StringIds.my_lesson_title_extend_validity);
            String uploadPhotoTip = getString(StringIds.official_course_upload_photo);
            ArrayList<String> actions = new ArrayList<>();
            actions.add(shareTip);

            if (BaseController.isServicer()) {
                actions.add(uploadPhotoTip);
                if (!mCourse.getInrtos().isEmpty()) {
                    actions.add(introductionTip);
                }
            } else {
                actions.add(collectTip);

                if (!mCourse.getInrtos().isEmpty()) {
                    actions.add(introductionTip);
                }

                if (canExtendValidity()) {
                    actions.add(extendValidityTip);
                }
            }

            // Items are matched by their text. Collect is tested before extend, upload and intro,
            // so identical strings would resolve to the earlier branch.
            ActionSheetView.show(this, actions, clickItem -> {
                if (clickItem.equals(shareTip)) {
                    share();
                } else if (clickItem.equals(collectTip)) {
                    // The requested state is captured before the request, so success stores
                    // exactly what was asked even if the flag changes meanwhile.
                    final boolean shouldCollect = !mCourse.isCollected();

                    if (!mCourse.isCollected()) {
                        EventReporter.reportEvent(OfficialCourseDetailActivity.this, "official_lesson_detail", "点击收藏");
                    }

                    CourseOperation.setCourseCollectionStatus(OfficialCourseDetailActivity.this,
                            mCourse.getId(), shouldCollect,
                            mSharedByThisUser, mChannel, new HttpTask.TaskListener() {
                                @Override
                                public void onTaskFinish(HttpTask task) {
                                    if (task.m_result._succ) {
                                        mCourse.setCollected(shouldCollect);
                                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.course_collect_success);
                                    } else {
                                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                                    }
                                }
                            });
                } else if (extendValidityTip.equals(clickItem)) {
                    // Only offered when canExtendValidity held, so the purchase is non-null here.
                    // Success replaces the purchase and redraws the header with the new state.
                    CourseOperation.extendValidity(this, mCourse.getCoursePurchase().getId(),
                            K_EXTEND_VALIDITY_7_DAYS_PRICE, new CourseOperation.ExtendValidityCallback() {
                                @Override
                                public void onExtendCourseValidity(CoursePurchase newPurchase) {
                                    mCourse.setCoursePurchase(newPurchase);
                                    headerHolder.setData(mCourse, hadPurchasedOfficialCourse(), false);
                                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.my_lesson_title_extend_validity_success);
                                }

                                @Override
                                public void onExtendCourseValidityFailed(String error) {
                                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(error);
                                }
                            });
                } else if (uploadPhotoTip.equals(clickItem)) {
                    OfficialCourseUploadPhotoActivity.open(OfficialCourseDetailActivity.this, mCourse.getId(), mCourse.getLevels());
                } else if (introductionTip.equals(clickItem)) {
                    ShowCoursePictureActivity.open(this, mCourse.getInrtos(), null);
                }
            }).setSupportImmersion(ImmersionHelper.INSTANCE.supportImmersion());
        }
    }

    @Override
    public void onShowPictures() {
        // Only buyers with a usable purchase or the course owner see the pictures; everyone else
        // gets a prompt to buy.
        if (hadPurchasedOfficialCourse() ||
                (null != mCourse && mCourse.isOwner(AccountImpl.instance().getUserId()))) {
            // With a recorded chapter and at least two coursewares, the picker opens at the
            // matching chapter. For example, with three items and a record matching index 2, it
            // opens at item 2; with no match it opens at item 0. A single courseware falls through
            // to the photo page.
            if (null != mCourseWareRecord && 0 != mCourseWareRecord.getChapterId() &&
                    null != mCourseWareList && mCourseWareList.size() > 1) {
                CourseWare courseWare = mCourseWareList.get(0);
                // Starts at 1 because item 0 is already the default choice.
                for (int i = 1; i < mCourseWareList.size(); ++i) {
                    if (mCourseWareList.get(i).getChapterId() == mCourseWareRecord.getChapterId()) {
                        courseWare = mCourseWareList.get(i);
                        break;
                    }
                }
                SelectCourseWareActivity.open(this, mCourseWareList, courseWare, 0, false, false);
            } else {
                CoursePhotoActivity.open(this, mCourse.getPhotos());
            }
        } else {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringIds.buy_course_prompt));
        }
    }

    @Override
    protected void registerListeners() {
        vgPrompt.setOnClickListener(this);
        imvSchedule.setOnClickListener(this);
        vgFreeTrial.setOnClickListener(this);
        tvFreeTrialPrompt.setOnClickListener(this);
        vgPrepare.setOnClickListener(this);
        vgCallStatus.setOnClickListener(this);
        tvSchedule.setOnClickListener(this);

        // The level bar reports whether this is a first choice or a change, then opens level
        // selection with K_REQUEST_CODE_SELECT_LEVEL.
        headerHolder.setOnClickLevelBar(view -> {

            if (headerHolder.getCurrentLevel() == null) {
                EventReporter.reportEvent(this, "official_lesson_detail", "点击选择级别");
            } else {
                EventReporter.reportEvent(this, "official_lesson_detail", "点击更换级别");
            }

            OfficialCourseLevelSelectActivity.open(OfficialCourseDetailActivity.this,
                    headerHolder.getCurrentLevel(), mCourse.getLevels(), K_REQUEST_CODE_SELECT_LEVEL);
        });

        headerHolder.setOnClickSelectTeacher(view -> {
            if (headerHolder.getCurrentTeacher() == null) {
                EventReporter.reportEvent(this, "official_lesson_detail", "名师团队按钮点击");
            } else {
                EventReporter.reportEvent(this, "official_lesson_detail", "更换老师按钮点击");
            }
            // Selection started from the header only picks a teacher; the choice comes back
            // through the binder below.
            startSelectTeacher(SelectTeacherMode.kSelectOnly);
        });
        btnBuyAgain.setOnClickListener(this);

        AppointmentTeacherBindService teacherBindService = (AppointmentTeacherBindService) ARouter.getInstance()
                .build("/junior_appointment/service/teacher/binder").navigation();

        if (null != teacherBindService) {
            // The binder delivers the chosen teacher for a service id. Only ids equal to this
            // course's id update the header, and serviceId must be a Long for the cast.
            teacherBindService.registerBinder(this, (serviceId, servicer, serviceName) -> {
                if ((Long) serviceId == mCourse.getId() && null != headerHolder) {
                    headerHolder.setCurrentTeacher(new ServicerProfile((MemberInfo) servicer));
                }
            });
        }
    }

    /**
     * Opens the course call page with the current teacher and the purchase whose minutes pay for
     * the call.
     */
    private void startCall() {
        JsonMap attach = new JsonMap();
        attach.set("profile", headerHolder.getCurrentTeacher());
        attach.set("purchase", mCourse.getCoursePurchase());
        PageRouter.INSTANCE.openUrl(this, "/freetalk/service/call/course", attach);
    }

    /**
     * With a usable purchase the text schedule button shows. Otherwise the chat icon shows, but
     * only while some servicer is online; with an empty list both are hidden.
     */
    private void initServicerButton() {
        if (hadPurchasedOfficialCourse()) {
            imvSchedule.setVisibility(View.GONE);
            tvSchedule.setVisibility(View.VISIBLE);
        } else {
            imvSchedule.setVisibility(View.VISIBLE);
            tvSchedule.setVisibility(View.GONE);
            if (OnlineServicerList.instance().itemCount() > 0) {
                imvSchedule.setBackgroundResource(DrawableRes.rendavel_service);
            } else {
                imvSchedule.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order matters. A usable purchase goes to call(). With no active session, the page buys and
     * remembers whether it is a trial. With a session in progress, the user is taken back to that
     * call.
     */
    private void buyOrStartCall(boolean bFreeTrial) {
        if (hadPurchasedOfficialCourse()) {
            EventReporter.reportEvent(this, "official_lesson_detail", "点击呼叫");
            call();
        } else if ((getCallManagerService() == null ? null : getCallManagerService().getCurrentSession()) == null) {
            isCallFreeTrail = bFreeTrial;
            if (!isCallFreeTrail) {
                EventReporter.reportEvent(this, "official_lesson_detail", "点击购买课程");
            }
            buy(bFreeTrial, false);
        } else {
            if (getCallManagerService() != null) {
                getCallManagerService().toNewCallActivity(this);
            }
        }
    }

    /**
     * Checks run in order: no teacher opens selection for calling; a free trial checks the
     * teacher's status; a purchase that needs a level with none chosen opens the level picker;
     * otherwise the call starts.
     */
    private void call() {
        if (null == headerHolder.getCurrentTeacher()) {
            startSelectTeacher(SelectTeacherMode.kSelectToCall);
        } else if (isCallFreeTrail) {
            ProgressHUD.showProgressHUB(this, true);
            // Online starts the call. Busy or offline shows a matching message and offers
            // reselection; confirming reopens selection in call mode.
            CourseFreeTrialHelper.INSTANCE.startFreeTrialCall(headerHolder.getCurrentTeacher().id(), new CourseFreeTrialHelper.FreeTrialCallback() {
                @Override
                public void onFreeTrialFailed(String error) {
                    ProgressHUD.dismiss(OfficialCourseDetailActivity.this);
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(error);
                }

                @Override
                public void onFreeTrialSuccess(ServicerStatus servicerStatus) {
                    ProgressHUD.dismiss(OfficialCourseDetailActivity.this);
                    if (servicerStatus == ServicerStatus.kOnline) {
                        startCall();
                    } else {
                        String tip = (servicerStatus == ServicerStatus.kBusy) ?
                                OfficialCourseDetailActivity.this.getString(StringIds.official_course_free_trial_busy) :
                                OfficialCourseDetailActivity.this.getString(StringIds.official_course_free_trial_offline);
                        AlertDialogView.showDlg(tip, OfficialCourseDetailActivity.this, (bConfirm) -> {
                            if (bConfirm) {
                                EventReporter.reportEvent(OfficialCourseDetailActivity.this, "official_lesson_detail", "确认重新选择按钮点击");
                                startSelectTeacher(SelectTeacherMode.kSelectToCall);
                            } else {
                                EventReporter.reportEvent(OfficialCourseDetailActivity.this, "official_lesson_detail", "取消重新选择按钮点击");
                            }
                        });
                    }
                }
            });
        } else if (mCourse.getCoursePurchase().needSelectLevel() && headerHolder.getCurrentLevel() == null) {
            OfficialCourseLevelSelectActivity.open(this, headerHolder.getCurrentLevel(),
                    mCourse.getLevels(), K_REQUEST_CODE_SELECT_LEVEL_FOR_CALL);
        } else {
            startCall();
        }
    }

    /**
     * Sends the purchase id and sell type with the request, so it needs a non-null purchase. The
     * chosen teacher comes back through the binder registered in registerListeners.
     */
    private void startSelectTeacher(SelectTeacherMode mode) {
        mSelectTeacherMode = mode;
        JsonMap attachData = new JsonMap();
        attachData.set("currentTeacher", headerHolder.getCurrentTeacher());
        attachData.set("courseId", mCourse.getId());
        attachData.set("requestNumber", mSelectTeacherSerialNumber);
        attachData.set("sid", mCourse.getCoursePurchase().getId());
        attachData.set("stype", mCourse.getCoursePurchase().getSellType());
        attachData.set("ctype", mCourse.courseType().value());

        PageRouter.INSTANCE.openUrl(null, "/junior_appointment/select/single/teacher",
                attachData);
    }

    private void checkBuyAgainButton() {
        // The buy-again button and the buyer count share one slot. The count shows only when
        // positive, for example "12" formatted into the string when 12 people bought.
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
     * Rebuying is offered only for a course that is neither full nor shut and that the user
     * currently holds as a usable purchase.
     */
    private boolean showBuyAgain() {
        if (mCourse != null && !mCourse.isFull() && !mCourse.isShut()) {
            return hadPurchasedOfficialCourse();
        }
        return false;
    }

    // Checks the free talk permission first; if it is refused, the user confirms before buying
    private void buy(boolean isAuditionPurchase, boolean bReBuy) {
        ((FreeTalkPermissionViewModel) (mViewModel = LifecycleViewModel.Companion.instance(getActivity().getApplication(),
                this, FreeTalkPermissionViewModel.class, getActivity())))
                .checkFreeTalkPermission(mCourse.getMemberInfo().id(), (tip, permitted) -> {
                    // A refused permission shows a continue/cancel alert with the server's tip;
                    // only the confirm button proceeds to doBuy.
                    if (permitted) {
                        doBuy(isAuditionPurchase, bReBuy);
                    } else {
                        new SimpleAlert.Builder(getActivity()).setTipText(tip).setConfirmTip(getString(StringIds.continue_buy))
                                .setCancelTip(getString(StringIds.cancel)).setConfirmTextColorResId(ColorRes.main_green)
                                .setSimpleAlert(new SimpleAlert.OnSimpleAlertListener() {
                                    @Override
                                    public void onSimpleAlertClick(SimpleAlert.SimpleAlertStatus status) {
                                        if (status == SimpleAlert.SimpleAlertStatus.kConfirm) {
                                            doBuy(isAuditionPurchase, bReBuy);
                                        }
                                    }
                                }).build();
                    }
                    // The lambdas return null to satisfy a Unit-returning Kotlin callback type.
                    return null;
                }, () -> {
                    // The second callback also proceeds straight to doBuy, so the purchase goes on
                    // without a permission answer.
                    doBuy(isAuditionPurchase, bReBuy);
                    return null;
                });
    }

    /**
     * Saves the rebuy flag first so that a recharge result can retry the same kind of purchase.
     */
    private void doBuy(boolean isAuditionPurchase, boolean bReBuy) {
        this.bIsReBuy = bReBuy;
        // The price index is the position of the current price in the extend-price list, or -1
        // from indexOf when the price is absent.
        CourseTrade.buyCourse(this, new CourseParams(mCourse.getId(), CourseType.kOfficial, headerHolder.getCurrentLevel(),
                        headerHolder.getFinalPrice(), headerHolder.currentPrice(),
                        mCourse.getExtendPrices().indexOf(headerHolder.currentPrice()),
                        mSharedByThisUser, isAuditionPurchase),
                mChannel, headerHolder.getCurrentTeacher(), null, new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        if (task.m_result._succ) {
                            // The new purchase is parsed from ent.info of the response and
                            // replaces the old one before the header and buttons redraw.
                            mCourse.setCoursePurchase(new CoursePurchase().parse(task.m_result._data.optJSONObject(ENT).optJSONObject(INFO)));
                            headerHolder.setData(mCourse, hadPurchasedOfficialCourse(), false);

                            // A trial purchase continues straight into call(); a normal one
                            // reports, redraws the buttons and, for a rebuy, shows the purchase
                            // tip.
                            if (isCallFreeTrail) {
                                call();
                            } else {
                                EventReporter.reportEvent(OfficialCourseDetailActivity.this, "official_lesson_detail", "确认购买课程");
                                updateCallStatusView();
                                if (bReBuy) {
                                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringIds.my_lesson_title_purchase_tip));
                                } else if (isCallFreeTrail) {
                                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringIds.buy_course_success_prompt));
                                }
                            }
                        } else {
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                        }
                    }
                }, new CourseTrade.RechargeListener() {
                    @Override
                    public void onCancelRecharge() {
                        EventReporter.reportEvent(OfficialCourseDetailActivity.this, "official_lesson_detail", "去充值情况下取消按钮点击");
                    }

                    @Override
                    public void onRecharge(double beans) {

                        EventReporter.reportEvent(OfficialCourseDetailActivity.this, "official_lesson_detail", "去充值按钮点击");
                        ARouter.getInstance().build("/pay/recharge/activity")
                                .withDouble("amount", beans)
                                .navigation(OfficialCourseDetailActivity.this, K_REQUEST_CODE_RECHARGE);
                    }
                });
    }

    private void updateCallStatusView() {
        // Servicers see none of the bottom buttons; all other visibility logic applies to buyers
        // only.
        if (BaseController.isServicer()) {
            findViewById(CourseResourceIds.vgButtons).setVisibility(View.GONE);
        } else {
            vgCallStatus.setVisibility(View.VISIBLE);
            // Free trial shows only for a course never bought under hadEverPurchasedOfficialCourse
            // and for audition type 1 or 2. For example, type 2 on an unbought course shows the
            // manual-request label.
            if (hadEverPurchasedOfficialCourse() || mAuditType == K_AUDITION_TYPE_NO_FREE_TRIAL) {
                vgFreeTrial.setVisibility(View.GONE);
            } else {
                vgFreeTrial.setVisibility(View.VISIBLE);
                if (mAuditType == K_AUDITION_TYPE_APPLY_FOR_ARTIFICIAL_APPOINTMENT) {
                    tvFreeTrial.setText(getString(StringIds.official_course_free_trial_title2));
                } else if (mAuditType == K_AUDITION_TYPE_APPLY_FOR_FREE_TRIAL_IMMEDIATELY) {
                    tvFreeTrial.setText(getString(StringIds.official_course_free_trail));
                } else {
                    vgFreeTrial.setVisibility(View.GONE);
                }
            }

            // The prepare group follows the parsed config's canPrepare flag. The left group hides
            // only when both free trial and prepare are hidden.
            if (null != mPrepareConfig && mPrepareConfig.canPrepare()) {
                vgPrepare.setVisibility(View.VISIBLE);
                imvPreparePrompt.setVisibility(View.VISIBLE);
                imvPrepareArrow.setVisibility(View.VISIBLE);
            } else {
                vgPrepare.setVisibility(View.GONE);
                imvPreparePrompt.setVisibility(View.GONE);
                imvPrepareArrow.setVisibility(View.GONE);
            }

            if (vgPrepare.getVisibility() == View.GONE && vgFreeTrial.getVisibility() == View.GONE) {
                vgLeftButtons.setVisibility(View.GONE);
            } else {
                vgLeftButtons.setVisibility(View.VISIBLE);
            }

            Object currentSession = getCallManagerService() == null ? null : getCallManagerService().getCurrentSession();
            // With no session, a usable purchase shows a call label with the remaining minutes and
            // a call icon; otherwise it shows a purchase label.
            if (currentSession == null) {
                if (hadPurchasedOfficialCourse()) {
                    tvCallStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(DrawableIds.icon_start_call),
                            null, null, null);
                    tvCallStatus.setText(getString(StringIds.course_detail_call, mCourse.getCoursePurchase().getLeftMinutes()));
                } else {
                    tvCallStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvCallStatus.setText(getString(StringIds.servicer_profile_activity_purchase2));
                }
                initServicerButton();
            } else {
                // During a session the schedule and chat buttons hide, and the label distinguishes
                // calling from in call.
                imvSchedule.setVisibility(View.GONE);
                tvSchedule.setVisibility(View.GONE);
                if (getCallManagerService() != null && getCallManagerService().isCallSessionStatusCalling(currentSession)) {
                    tvCallStatus.setText(getString(StringIds.call_session_status_calling));
                } else {
                    tvCallStatus.setText(getString(StringIds.call_session_status_in_call));
                }
            }
        }
    }

    private void updatePurchaseInformation() {
        // Runs only for a purchase with a nonzero minute balance. It needs both a current level
        // and a current teacher, since both are dereferenced for the service call.
        if (mCourse.getCoursePurchase() != null && mCourse.getCoursePurchase().getLeftMinutes() != 0) {
            CoursePurchase purchase = mCourse.getCoursePurchase();
            TradeService service = (TradeService) ARouter.getInstance()
                    .build("/course/service/update/purchase/info").navigation();
            if (null != service) {
                service.updateCoursePurchase(mCourse.getId(), purchase.getId(),
                        purchase.getSellType(), mCourse.courseType().value(), headerHolder.getCurrentLevel().levelId(),
                        headerHolder.getCurrentTeacher().id(), () -> {});
            }
            // The level id is also written into the local purchase object so that later reads
            // match what was sent.
            if (headerHolder.getCurrentLevel() != null) {
                purchase.setLevelId(headerHolder.getCurrentLevel().levelId());
            }
        }
    }

    /**
     * A failed check still continues into the free-trial path. A success arriving after the page
     * is destroyed is dropped. An existing appointment opens the reservation list; otherwise the
     * reserve dialog is offered.
     */
    private void checkOfficialCourseAppointed() {
        ProgressHUD.showProgressHUB(this);

        CourseOperation.checkOfficialCourseAppointed(this, mCourse.getId(),
                new CourseOperation.CheckAppointedCallback() {
                    @Override
                    public void onCheckFailed(String error) {
                        ProgressHUD.dismiss(OfficialCourseDetailActivity.this);
                        buyOrStartCall(true);
                    }

                    @Override
                    public void onCheckSuccess(boolean appointed, String chineseTeacherDesc, String foreignTeacherDesc) {

                        if (isDestroy()) {
                            return;
                        }

                        ProgressHUD.dismiss(OfficialCourseDetailActivity.this);

                        if (appointed) {
                            EventReporter.reportEvent(OfficialCourseDetailActivity.this, "official_lesson_detail", "点击跳转我的预约页面");
                            JsonMap object = new JsonMap();
                            object.set(ROUTER_PARAM_TAB_INDEX, 0);
                            PageRouter.INSTANCE.openUrl(OfficialCourseDetailActivity.this, "/reserve/list/:tableindex", object);
                        } else {
                            showFreeTrialDialog(chineseTeacherDesc, foreignTeacherDesc);
                        }
                    }
                });
    }

    private void showFreeTrialDialog(final String chineseTeacherDesc, String foreignTeacherDesc) {
        // Dismissing without choosing does nothing. Starting now takes the free-trial path.
        // Booking opens the appointment route with the course id, name and both teacher
        // descriptions as path segments, and the request code in the query.
        new FreeTrialReserveDialog(OfficialCourseDetailActivity.this, (don, startFreeTrial) -> {
            if (don) {
                if (startFreeTrial) {
                    buyOrStartCall(true);
                    EventReporter.reportEvent(OfficialCourseDetailActivity.this, "official_lesson_detail", "现在开始上课点击");
                } else {
                    EventReporter.reportEvent(OfficialCourseDetailActivity.this, "official_lesson_detail", "自主预约试听时间按钮点击");
                    PageRouter.INSTANCE.openUrl(OfficialCourseDetailActivity.this, "/reserve/appointment/1/freetrial/" + mCourse.getId() + "/"
                            + mCourse.getCourseName() + "/" + chineseTeacherDesc + "/" + foreignTeacherDesc + "?requestcode="
                            + K_REQUEST_CODE_MAKE_APPOINTMENT, new JsonMap());
                }
            }
            return null;
        }).show();
    }

    private void startFreeTrialActivity() {
        // Opens the manual free-trial request page; a RESULT_OK with
        // K_REQUEST_CODE_ASK_FOR_FREE_TRIAL continues into the trial path.
        EventReporter.reportEvent(this, "official_lesson_detail", "人工预约试听按钮点击");
        OfficialCourseFreeTrialActivity.open(this, K_REQUEST_CODE_ASK_FOR_FREE_TRIAL,
                mCourse.getId(), mChannel.value(), mSharedByThisUser);
    }

    /**
     * Refetches the detail for the chosen level, passing the purchase id only when the purchase is
     * usable and 0 otherwise. Failures are ignored. Success updates only the header pictures,
     * though parsing also refreshes the audition type, courseware and prepare config fields.
     */
    private void getNewLevelCoursePhotos(Level selectedLeve) {
        if (selectedLeve == null) {
            return;
        }
        long purchaseId = hadPurchasedOfficialCourse() ? mCourse.getCoursePurchase().getId() : 0;
        CourseOperation.getCourseDetail(this, purchaseId, mChannel, mCourse.getId(), selectedLeve.levelId(), new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                if (task.m_result._succ) {
                    headerHolder.setVgPictures(parseCourseDetail(mCourse, task.m_result._data), hadPurchasedOfficialCourse());
                }
            }
        });
    }

    private void share() {
        EventReporter.reportEvent(this, "official_lesson_detail", "点击分享");
        CourseShareHelper.shareCourse(getActivity(), mCourse, null, null);
    }

    /**
     * Writes the response into the given course and into this activity's fields, then returns the
     * same course. ent, ext and the users array must be present, since they are dereferenced.
     */
    private Course parseCourseDetail(Course course, JSONObject data) {
        JSONObject ent = data.optJSONObject(ENT);
        JSONObject ext = data.optJSONObject("ext");
        course.parseCourseInfo(ent.optJSONObject(INFO));
        JSONArray users = ext.optJSONArray(USERS);
        // The first user in ext.users becomes the course's member; the loop below caches every
        // listed user.
        course.setMemberInfo(new MemberInfo().parse(users.optJSONObject(0)));
        CourseCategoryManager.instance().addItem(new CourseCategory().parse(ent.optJSONObject("category")));
        // The purchase is replaced from "buyinfo" on each fetch; the header then judges purchase
        // state from it.
        course.setCoursePurchase(new CoursePurchase().parse(ent.optJSONObject("buyinfo")));
        course.parseScores(ent.optJSONObject("score"));
        course.setDurationObject(new Course.Duration(ent.optInt("price")));
        course.setCollected(ent.optBoolean("collect", false));
        course.setTeacherCount(ent.optInt("teachercount"));
        // Missing values parse as 0, which selects no free trial.
        mAuditType = ent.optInt("auditiontype");
        mCourseWareRecord = new CourseWareRecord().parse(ext.optJSONObject("recordinfo"));
        parseCourseWare(ext.optJSONArray("coursewareinfos"));
        for (int i = 0; i < users.length(); i++) {
            MemberInfoManager.instance().updateMemberInfoInMemory(new MemberInfo().parse(users.optJSONObject(i)));
        }
        mPrepareConfig = new PrepareConfig().parse(ext.optJSONObject("preparelesson"));
        return course;
    }

    private void parseCourseWare(JSONArray array) {
        // A missing or empty array leaves the list null, never empty, so onShowPictures' null
        // check covers both cases.
        if (array != null && array.length() != 0) {
            mCourseWareList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                mCourseWareList.add(new CourseWare().parse(array.optJSONObject(i)));
            }
        } else {
            mCourseWareList = null;
        }
    }

    // The course owner is the current teacher only when he is also the seller of the purchase
    private ServicerProfile parseServicerProfile(Course course, JSONObject data) {
        // The status comes from ent.status of the same response. For example, with member id 42
        // and seller 42 a profile is returned; any mismatch or a missing purchase gives null and
        // the header shows no teacher.
        if (course.getMemberInfo() != null && course.getCoursePurchase() != null
                && course.getMemberInfo().id() == course.getCoursePurchase().getSeller()) {
            ServicerProfile profile = new ServicerProfile(course.getMemberInfo());
            profile.setStatus(data.optJSONObject(ENT).optInt("status"));
            return profile;
        }
        return null;
    }
}

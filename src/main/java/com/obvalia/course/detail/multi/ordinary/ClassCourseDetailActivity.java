/*
 * Shows the detail page of a small-class course with several classes. It can be bought outright or
 * joined as a group buy. refreshCourseDetails loads the course and hands the response to
 * parseCourseDetail and parseServicerProfile, which fill mCourse, mProfile, mCurrentCourseClass,
 * mGroupBuyInfo and the courseware fields. The init* methods then redraw each section from that
 * shared state. Picking a class in the list calls onCourseClassSelected, and updateStatusBar then
 * chooses the bottom bar: enter classroom, buy, or group buy. The group-buy path may load an
 * invite or a recommended group before filling the prices. The nav-bar menu, follow button and
 * activity results feed back into the same refresh and bottom-bar logic.
 */
package com.obvalia.course.detail.multi.ordinary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.follow.FollowManager;
import app.image.ImageLoaderFactory;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.ActionSheetView;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.InfiniteLoopViewPager;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.obvalia.picture.ShowBigPictureActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.widgets.CopyableTextView;
import com.obvalia.baselogic.widgets.StatusView;
import com.obvalia.course.CoursePhotoActivity;
import com.obvalia.course.CourseStudentActivity;
import com.obvalia.course.PhotoPagerAdapter;
import com.obvalia.course.R;
import com.obvalia.course.TalkedStudentAdapter;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CourseClass;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.base.ExtendPrice;
import com.obvalia.course.base.GroupBuyInfo;
import com.obvalia.course.base.Level;
import com.obvalia.course.buy.model.CourseBuyOneQuery;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.course.courseware.CourseWare;
import com.obvalia.course.courseware.SelectCourseWareActivity;
import com.obvalia.course.create.CourseCreateActivity;
import com.obvalia.course.create.list.CreatedCourseList;
import com.obvalia.course.create.model.CreateType;
import com.obvalia.course.detail.CourseDetailOption;
import com.obvalia.course.list.CourseClassList;
import com.obvalia.course.model.CourseParams;
import com.obvalia.course.model.CourseWareRecord;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.course.share.CourseGroupBuyShareActivity;
import com.obvalia.course.trade.CourseTrade;
import com.obvalia.course.utils.CourseShareHelper;
import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.service.RatingListService;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.obvalia.talk.profile.profile.ServicerStatus;
import com.obvalia.data.EventReporter;

import cn.weldalor.im.chat.MemberInfoManager;

import country.CountryManager;

import category.CourseCategoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 小班课
 */
public class ClassCourseDetailActivity
        extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
        implements View.OnClickListener, CourseClassAdapter.OnCourseClassSelectedListener,
        ListDataSource.ListUpdateListener, FollowManager.FollowChangedListener {

    /**
     * Keys for the detail response's ext section: the userscore array, the users array, and the
     * uid and score fields inside their entries.
     */
    private final static String USER_SCORE = "userscore";
    private final static String USERS = "users";
    private final static String UID = "uid";
    private final static String SCORE = "score";
    /**
     * Extra key that carries the shortfall amount to the recharge route; both buy paths set it.
     */
    private static final String AMOUNT = "amount";
    private static final String ENT = "ent";
    private static final String INFO = "info";
    /**
     * Intent extra keys. open writes them and initData reads them back, so each pair must use the
     * same constant.
     */
    private final static String K_KEY_COURSE_OBJECT = "Course";
    private final static String K_KEY_OBJECT_GROUP_ID = "group_buy_id";
    private final static String K_KEY_OBJECT_HAS_PURCHASED = "has_purchased";
    private final static String K_KEY_OBJECT_CHANNEL = "channel";
    private final static String K_KEY_OBJECT_REFER = "refer";
    /**
     * Sent with the group-buy share page after a group is joined or started. On return,
     * onActivityResult asks for an English name if the account has none.
     */
    private final static int K_REQUEST_CODE_GROUP_SUCCESS = 1003;
    /**
     * Sent when opening the course editor. A RESULT_OK return clears the selected class and
     * reloads the detail.
     */
    private final static int K_REQUEST_CODE_COURSE_CREATE = 1002;
    /**
     * Sent with the recharge page opened from the group-buy flow. A RESULT_OK return retries
     * groupBuyCourse with the current group id.
     */
    private final static int K_REQUEST_CODE_GROUP_BUY_RECHARGE = 1004;
    /**
     * Sent with the recharge page opened from the direct-buy flow in buyCourse.
     */
    private final static int K_REQUEST_CODE_RECHARGE = 1001;
    private static final int K_TALKED_STUDENT_GRID_VIEW_COLUMNS = 7;//显示前7个订单消息
    /**
     * Also caps addPicture's preview list. A thumbnail's index is used as the start position in
     * that list.
     */
    private static final int K_COURSE_PICTURE_LIMIT = 3;

    /**
     * Comes from the intent and is updated in place by parseCourseDetail on every refresh. When it
     * is null, initData returns false and onCreate skips all loading.
     */
    private Course mCourse;
    /**
     * Created lazily by initBuyers on the first successful refresh, then reused so later refreshes
     * only re-query it.
     */
    private CourseBuyOneQuery mCoursePurchaseList;
    /**
     * Built once from the course's member info and kept across refreshes. Later refreshes update
     * its status, score and duration but not the member it wraps.
     */
    private ServicerProfile mProfile;//老师信息
    /**
     * Group id from the invite extra. A nonzero value makes updateStatusBar look up that invite.
     * It returns to 0 once the invite is resolved or rejected, after any group-buy attempt, or
     * when the user already leads a group; a recommended group can also set it.
     */
    private long mGroupBuyIdRefer; // 拼团Id
    /**
     * Filled from the detail response, from the invite or recommendation lookups, or from a
     * successful group buy. Selecting a class clears it unless bHasAlreadyGroupBuy is set.
     */
    private GroupBuyInfo mGroupBuyInfo;//开团信息
    private Channel mChannel; // 渠道
    /**
     * While true, the pre-draw listener in registerListeners re-measures the two description views
     * on every frame. initSign sets it and expanding clears it.
     */
    private boolean mMeasureTvSigns; // 是否需要测量介绍的高度
    //最近分享给你的用户的Id
    private long mSharedByThisUser = 0;
    //当前课程老师是不是自己
    private boolean bIsCurrentTeacher = false;

    private static final int K_COURSE_RATING_DISPLAY_LIMIT = 3;
    private static final String DOUBLE_STRING_SUFFIX = "%s%s";
    private static final String EXT = "ext";
    private static final String CLASS_INFO = "classinfo";
    /**
     * The class the user picked or the one in the response's classinfo. Null means no class is
     * chosen; every buy path checks for that and asks the user to select one.
     */
    private CourseClass mCurrentCourseClass;
    /**
     * The price option used for display and buying. A refresh matches it to the class's
     * extendPriceId, and initTopViews falls back to the first option. Its id also drives the class
     * list's extendPriceId.
     */
    private ExtendPrice mCurrentExtendPrice;
    private FrameLayout llEmptyPrompt;
    private TextView tvPrompt;
    private TextView tvEnter;
    private View vgEnter;
    private View vgDirectBuy;
    /**
     * Set just before the invite path calls clearExcept, and cleared again by the next
     * onListUpdate.
     */
    private boolean bIsClearNotify = false;
    private InfiniteLoopViewPager viewPager;
    private TextView tvPagePosition;
    private TextView tvCourseName;
    private FrameLayout vgSign;
    private TextView tvSign;
    private TextView tvMore;
    private CopyableTextView tvSignLong;
    private View vgPicture;
    private LinearLayout vgPictures;
    private TextView tvPictureTitle;
    private TextView tvPictureCount;
    private View vgDivider3;
    private View vgStudents;
    private GridView gvTalkedStudents;
    private View vgScore;
    private TextView tvReviewsScore;
    private TextView tvDetail;
    private TextView tvAllComment;
    private ListView lvCourseClass;
    private ImageView imvFrame;
    private ImageView pvAvatar;
    private ImageView imvFlag;
    private StatusView vStatus;
    private TextView tvNickname;
    private TextView tvScore;
    private TextView tvTimeLength;
    /**
     * Set by the pre-draw measurement; tvSign's click only expands the description when it is
     * true.
     */
    private boolean mDescriptionHasMore;
    private View vgScoreAndTimeLength;
    private View vgInfo;
    private TextView tvOwnerSign;
    private TextView tvFollow;
    private TextView tvSelectClass;
    private View vgPrice;
    private TextView tvPrice;
    private TextView tvSellCount;
    private TextView tvDuration;
    private TextView tvAction;
    private TextView tvOriginalPrice;
    private TextView tvStudentCount;
    private LinearLayout lisRating;
    private ArrayList<CourseWare> mCourseWareList;
    private CourseWareRecord mCourseWareRecord;
    private ListDataAdapter mRatingAdapter = null;
    private CourseClassList mCourseClassList;
    private CourseClassAdapter mClassAdapter;
    //是否已经有拼团
    private boolean bHasAlreadyGroupBuy = false;
    private LinearLayout vgAllComment;
    private View vgGroupBuy;
    private View vgStartGroupBuy;
    private TextView tvDirectPrice;
    private TextView tvGroupBuyPrice;
    private TextView tvGroupBuyPriceTip;
    /**
     * Class id from the response's classinfo, sent as lessonId when entering the classroom.
     * Picking a class in the list does not change it.
     */
    private long mBoughtClassId = 0;


    /**
     * Starts the page with the course and the option's fields as extras. option.mChannel must be
     * non-null because value() is called on it.
     */
    public static void open(Context context, Course course, CourseDetailOption option) {
        Intent intent = new Intent(context, ClassCourseDetailActivity.class);
        intent.putExtra(K_KEY_COURSE_OBJECT, course);
        intent.putExtra(K_KEY_OBJECT_HAS_PURCHASED, option.bIsFromPurchasedList);
        intent.putExtra(K_KEY_OBJECT_CHANNEL, option.mChannel.value());
        intent.putExtra(K_KEY_OBJECT_GROUP_ID, option.mGroupBuyId);
        intent.putExtra(K_KEY_OBJECT_REFER, option.mRefer);
        context.startActivity(intent);
    }

    @Override
    protected boolean initData() {
        Intent intent = getIntent();
        // Missing extras fall back to 0 for the referrer and to kUnKnown for the channel.
        mSharedByThisUser = intent.getLongExtra(K_KEY_OBJECT_REFER, 0);
        mChannel = Channel.fromValue(intent.getIntExtra(K_KEY_OBJECT_CHANNEL, Channel.kUnKnown.value()));
        mCourse = (Course) intent.getSerializableExtra(K_KEY_COURSE_OBJECT);
        // Without a course nothing on the page can be built, so initData reports failure.
        if (mCourse == null) {
            return false;
        }
        mGroupBuyIdRefer = getIntent().getLongExtra(K_KEY_OBJECT_GROUP_ID, 0);
        //所有班课
        mCourseClassList = new CourseClassList("/ugc/curriculum/class/list", mCourse.getId(), 0, 0);
        mCourseClassList.setFilter(0);
        return true;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_course_detail;
    }

    @Override
    protected void initViews() {
        // K_TALKED_STUDENT_GRID_VIEW_COLUMNS also caps the buyer query, so the buyers fit in one
        // row.
        gvTalkedStudents.setNumColumns(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);
        // Both bottom bars stay hidden until updateStatusBar picks one after a class is selected.
        vgEnter.setVisibility(View.INVISIBLE);
        vgGroupBuy.setVisibility(View.INVISIBLE);
        if (getMNavBar() != null) {
            // A servicer viewing another teacher's course gets a share icon; everyone else gets
            // the more menu. onNavBarRightViewClick tests the same condition.
            if (BaseController.isServicer() && mCourse.getTeacherId() != AccountImpl.instance().getUserId()) {
                getMNavBar().setRightImageResource(R.mipmap.img_navbar_share);
            } else {
                getMNavBar().setRightImageResource(R.mipmap.more);
            }
        }
        // The adapter reads mCourseClassList directly and reports taps to onCourseClassSelected.
        mClassAdapter = new CourseClassAdapter(this, mCourseClassList);
        mClassAdapter.setOnCourseClassSelected(this);
        lvCourseClass.setAdapter(mClassAdapter);
    }

    @Override
    protected void getViews() {
        vgEnter = findViewById(R.id.vgEnter);
        vgGroupBuy = findViewById(R.id.vgGroupBuy);
        vgDirectBuy = findViewById(R.id.vgDirectBuy);
        vgStartGroupBuy = findViewById(R.id.vgStartGroupBuy);
        tvDirectPrice =  findViewById(R.id.tvDirectPrice);
        tvGroupBuyPrice =  findViewById(R.id.tvGroupBuyPrice);
        tvGroupBuyPriceTip =  findViewById(R.id.tvGroupBuyPriceTip);
        llEmptyPrompt = findViewById(R.id.llEmptyPrompt);
        tvPrompt = findViewById(R.id.tvPrompt);
        tvEnter = findViewById(R.id.tvEnter);
        viewPager = findViewById(R.id.viewPager);
        // The top banner advances on its own every 8000 ms.
        viewPager.setAutoPlay(true);
        viewPager.setIntervalMillSeconds(8000);
        // The height is two thirds of the screen width, giving a 3:2 banner; for example, 1080px
        // wide gives 720px high.
        viewPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils.getDeviceScreenWidth(this) * 2 / 3));
        tvPagePosition = findViewById(R.id.tvPagePosition);
        tvCourseName = findViewById(R.id.tvCourseName);
        vgSign = findViewById(R.id.vgSign);
        tvSign = findViewById(R.id.tvSign);
        tvMore = findViewById(R.id.tvMore);
        tvSignLong = findViewById(R.id.tvSignLong);
        vgPicture = findViewById(R.id.vgPicture);
        vgPictures = findViewById(R.id.vgPictures);
        tvPictureTitle = findViewById(R.id.tvPictureTitle);
        tvPictureCount = findViewById(R.id.tvPictureCount);
        vgDivider3 = findViewById(R.id.vgDivider3);
        vgStudents = findViewById(R.id.vgStudents);
        gvTalkedStudents = findViewById(R.id.gvTalkedStudents);
        tvStudentCount = findViewById(R.id.tvStudentCount);
        vgScore = findViewById(R.id.vgScore);
        tvReviewsScore = findViewById(R.id.tvReviewsScore);
        tvDetail = findViewById(R.id.tvDetail);
        tvAllComment = findViewById(R.id.tvAllComment);
        lisRating = findViewById(R.id.lisRating);
        vgAllComment = findViewById(R.id.vgAllComment);
        vgPrice = findViewById(R.id.vgPrice);
        tvPrice = findViewById(R.id.tvPrice);
        tvSellCount = findViewById(R.id.tvSellCount);
        tvAction = findViewById(R.id.tvAction);
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice);
        // The original price is drawn struck through beside the current price.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice.getPaint().setAntiAlias(true);
        tvDuration = findViewById(R.id.tvDuration);
        lvCourseClass = findViewById(R.id.lvCourseClass);
        imvFrame = findViewById(R.id.imvFrame);
        pvAvatar = findViewById(R.id.pvAvatar);
        imvFlag = findViewById(R.id.imvFlag);
        vStatus = findViewById(R.id.vStatus);
        tvNickname = findViewById(R.id.tvNickname);
        tvScore = findViewById(R.id.tvScore);
        tvTimeLength = findViewById(R.id.tvTimeLength);
        tvOwnerSign = findViewById(R.id.tvOwnerSign);
        tvFollow = findViewById(R.id.tvFollow);
        tvSelectClass = findViewById(R.id.tvSelectClass);
        vgScoreAndTimeLength = findViewById(R.id.vgScoreAndTimeLength);
        vgInfo = findViewById(R.id.vgInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == K_REQUEST_CODE_GROUP_SUCCESS) {//开团成功
            // Reached whatever the result code is, so the English-name reminder appears on every
            // return from the share page.
            if (TextUtils.isEmpty(AccountImpl.instance().getEnglishName())) {
                AlertDialogView.showDlg(getString(R.string.class_course_buy_course_english_name_tip), this, (hasClickYes) -> {
                    if (hasClickYes){
                        PageRouter.INSTANCE.openUrl(this,"/account/modify/englishname",new JsonMap());
                    }
                });
            }
        } else if (requestCode == K_REQUEST_CODE_COURSE_CREATE && RESULT_OK == resultCode) {//编辑课程结束
            // Clearing the selection first makes refreshCourseDetails send a preset level of 0, so
            // the class comes back from the server's classinfo.
            mCurrentCourseClass = null;
            refreshCourseDetails();
        } else if(K_REQUEST_CODE_GROUP_BUY_RECHARGE == requestCode && RESULT_OK == resultCode){
            // Retries the group buy after a recharge, joining the known group or passing 0 when
            // there is no group info.
            groupBuyCourse(mGroupBuyInfo == null?0:mGroupBuyInfo.getGroupId());
        }
    }

    @Override
    public void onBackPressed() {
        // A true return means an open dialog consumed the back press, so the activity stays.
        if (AlertDialogView.onBackPressed(this)) {
            // 若弹窗在显示，点击返回键将其关闭
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The rating page needs the teacher's member id, so the tap does nothing until a refresh
        // has set the member info.
        if ((R.id.tvAllComment == viewId || R.id.tvDetail == viewId) && mCourse.getMemberInfo() != null) {
            EventReporter.reportEvent(this,"Mini_Class","查看全部评价点击");
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("isofficial",
                    (mCourse.courseType() == CourseType.kOfficial));
            jsonMap.set("ownerid", mCourse.getMemberInfo().id());
            jsonMap.set("courseid", mCourse.getId());
            jsonMap.set("commitcount", mCourse.getCommentCount());
            jsonMap.set("coursescore", mCourse.getCourseScore());
            jsonMap.set("teacherscore", mCourse.getScores());
            jsonMap.set("title", getString(R.string.rating_lesson_detail_title));
            PageRouter.INSTANCE.openUrl(null, "/rating/activity/detail/lesson", jsonMap);
        } else if (R.id.vgPicture == viewId) {
            // Non-servicers need a purchase with minutes left to see the pictures; otherwise they
            // only get a toast.
            if (!BaseController.isServicer() && (mCourse.getCoursePurchase() == null || mCourse.getCoursePurchase().getLeftMinutes() == 0)) {
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(R.string.buy_course_prompt));
                return;
            }
            EventReporter.reportEvent(this,"Mini_Class","点击课程图片更多（老师小班课）");
            // Courseware is browsed only when a chapter was recorded and more than one courseware
            // exists. With one or none, the plain photo list opens.
            if (mCourseWareRecord != null && mCourseWareRecord.getChapterId() != 0
                    && mCourseWareList != null && mCourseWareList.size() > 1) {
                // The first courseware is the fallback, so the search starts at index 1 and stops
                // at the first chapter match. For example, recorded chapter 7 with chapters 3, 5,
                // 7 opens the third.
                CourseWare currCourseWare = mCourseWareList.get(0);
                for (int index = 1; index < mCourseWareList.size(); index++) {
                    if (mCourseWareList.get(index).getChapterId() == mCourseWareRecord.getChapterId()) {
                        currCourseWare = mCourseWareList.get(index);
                        break;
                    }
                }
                SelectCourseWareActivity.open(this, mCourseWareList, currCourseWare, 0, false, false);
            } else {
                CoursePhotoActivity.open(this, mCourse.getPhotos());
            }
        } else if (R.id.tvStudentMore == viewId) {
            CourseStudentActivity.open(this, mCourse);
        } else if (R.id.vgInfo == viewId) {
            if (mProfile != null) {
                ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                if (profileService != null) {
                    profileService.openProfile(this, mProfile);
                }
            }
        } else if (R.id.vgEnter == viewId) {
            // Buyers and owners enter the classroom. With no class selected, tryBuyCourse shows
            // the select-a-class toast.
            if (hadPurchasedClassCourse() || bIsCurrentTeacher) {//已经购买过此课程,或是当前老师
                if (mCurrentCourseClass == null) {
                    tryBuyCourse();
                } else {
                    EventReporter.reportEvent(this, "Mini_Class", "进入教室点击");
                    //进入课堂
                    JsonMap jsonMap = new JsonMap();
                    jsonMap.set("lessonId", mBoughtClassId);
                    jsonMap.set("courseType", mCourse.courseType().value());
                    PageRouter.INSTANCE.openUrl(this, "/classroom/service/classroom/builder", jsonMap);
                }
            } else {
                tryBuyCourse();
            }
        }else if(R.id.vgDirectBuy == viewId){
            EventReporter.reportEvent(this, "Mini_Class", "原价购买点击");
            tryBuyCourse();
        }else if(R.id.vgStartGroupBuy == viewId){
            // A user who already leads a group, and did not arrive through an invite, is sent to
            // share it instead of buying again.
            if(mGroupBuyInfo != null && mGroupBuyInfo.getGroupId() != 0 && mGroupBuyIdRefer == 0){//如果自己已经是组团的发起人，且不是分享页面跳转，则直接跳转到分享页面
                EventReporter.reportEvent(this,"Mini_Class","底部按钮点击分享");
                CourseGroupBuyShareActivity.open(this,mCourse,mGroupBuyInfo, 0);
                return;
            }
            // Joins the group in mGroupBuyInfo, or passes 0 when there is none.
            groupBuyCourse(mGroupBuyInfo == null?0:mGroupBuyInfo.getGroupId());
        }
    }


    /**
     * Requires both mCurrentCourseClass and mCurrentExtendPrice. tryBuyCourse checks the class;
     * the price is set in initTopViews or when the refresh matches it.
     */
    private void buyCourse() {
        EventReporter.reportEvent(this, "Mini_Class","点击购买按钮（老师小班课）");
        CourseParams courseParams = new CourseParams(
                mCourse.getId(),
                CourseType.kOrdinaryClass,
                new Level(mCurrentCourseClass.getLevelId()),
                (mCurrentExtendPrice.getDirectBuyPrice() > 0 ? mCurrentExtendPrice.getDirectBuyPrice() : mCurrentExtendPrice.getPrice()) / 100.0f,
                mCurrentExtendPrice,
                0, mSharedByThisUser, false);
        CourseTrade.buyCourse(this, courseParams, mChannel, null, mCurrentCourseClass, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                if (task.m_result._succ) {
                    // Reports which kind of purchase succeeded, using the same price test as the
                    // amount above.
                    if(mCurrentExtendPrice.getDirectBuyPrice() > 0){
                        EventReporter.reportEvent(ClassCourseDetailActivity.this,"Mini_Class","原价购买成功");
                    }else{
                        EventReporter.reportEvent(ClassCourseDetailActivity.this,"Mini_Class","购买成功（老师小班课）");
                    }
                    // Reloads so the purchase info, and through it the bottom bar and classroom
                    // access, reflect the new state.
                    refreshCourseDetails();//刷新课程信息
                    if (TextUtils.isEmpty(AccountImpl.instance().getEnglishName())) {
                        AlertDialogView.showDlg(getString(R.string.class_course_buy_course_english_name_tip), ClassCourseDetailActivity.this, (hasClickYes) -> {
                            if (hasClickYes){
                                PageRouter.INSTANCE.openUrl(ClassCourseDetailActivity.this,"/account/modify/englishname",new JsonMap());
                            }
                        });
                    }
                } else {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                }
            }
        }, new CourseTrade.RechargeListener() {
            @Override
            public void onRecharge(double amount) {
                EventReporter.reportEvent(ClassCourseDetailActivity.this, "Mini_Class","去充值按钮点击（老师小班课）");
                ARouter.getInstance().build("/pay/recharge/activity")
                        .withDouble(AMOUNT, amount)
                        .navigation(ClassCourseDetailActivity.this, K_REQUEST_CODE_RECHARGE);
            }

            @Override
            public void onCancelRecharge() {
                EventReporter.reportEvent(ClassCourseDetailActivity.this, "Mini_Class", "去充值情况下取消按钮点击（老师小班课）");
            }
        });
    }


    /**
     * Counts as purchased only when the purchase record exists, isLegal is true, its sell type is
     * 0 and minutes remain. A record with 0 minutes left counts as not bought.
     */
    private boolean hadPurchasedClassCourse() {
        return mCourse.getCoursePurchase() != null && mCourse.getCoursePurchase().isLegal()
                && mCourse.getCoursePurchase().getSellType() == 0 && mCourse.getCoursePurchase().getLeftMinutes() != 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData left the course null, so nothing is registered or loaded.
        if (mCourse == null) {
            return;
        }
        // Paired with the unregister call in onDestroy; onFollowChanged then keeps the follow
        // button current.
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
        refreshCourseDetails();
    }

    /**
     * 初始化页面内容
     */
    private void initBuyers() {
        // The query is limited to the grid's column count, so it fetches as many buyers as one row
        // shows.
        if (mCoursePurchaseList == null) {
            mCoursePurchaseList = new CourseBuyOneQuery(mCourse.getId());
            mCoursePurchaseList.setLimit(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);
            gvTalkedStudents.setAdapter(new TalkedStudentAdapter(this, mCoursePurchaseList));
        }
        // With no sales the buyer section is hidden and no query is sent.
        if (mCourse.getSellCount() == 0) {
            vgStudents.setVisibility(View.GONE);
        } else {
            vgStudents.setVisibility(View.VISIBLE);
            tvStudentCount.setText(String.format(Locale.getDefault(), "%s(%d)", getString(R.string.my_favourite_title_student), mCourse.getSellCount()));
            // The grid adapter reads mCoursePurchaseList, so refreshing the query repopulates the
            // row.
            mCoursePurchaseList.refresh();
        }
    }

    /**
     * Reads the cached follow state, which refreshCourseDetails has just synced from the course.
     */
    private void initFollowed() {
        if (FollowManager.getFollowManager().isFollowed(mCourse.getTeacherId())) {
            tvFollow.setText(getString(R.string.already_followed));
            tvFollow.setTextColor(getResources().getColor(R.color.text_color_92));
            tvFollow.setBackgroundResource(R.drawable.bg_multiline_edit_selector);
        } else {
            tvFollow.setText(getString(R.string.favourite));
            tvFollow.setTextColor(getResources().getColor(R.color.main_yellow));
            tvFollow.setBackgroundResource(R.drawable.bg_multiline_edit_selector_yellow);
        }
    }

    /**
     * 初始化课程图片试图
     */
    private void initLessonPictureViews() {
        // The count label shows all photos, but at most K_COURSE_PICTURE_LIMIT thumbnails are
        // drawn. For example, 5 photos show "5" and 3 thumbnails.
        if (mCourse.getPhotos().size() > 0) {
            tvPictureTitle.setText(getString(R.string.course_pic_title));
            vgPicture.setVisibility(View.VISIBLE);
            tvPictureCount.setText(String.format(Locale.getDefault(), "%d", mCourse.getPhotos().size()));
            // Clears the previous thumbnails so a refresh does not append duplicates.
            vgPictures.removeAllViews();
            for (int index = 0; index < Math.min(mCourse.getPhotos().size(), K_COURSE_PICTURE_LIMIT); index++) {
                addPicture(mCourse.getPhotos().get(index), index);
            }
        } else {
            vgPicture.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the passed course in place from the response's ent and ext objects. It also sets
     * mCourseWareRecord, mCourseWareList, mGroupBuyInfo, bHasAlreadyGroupBuy, mCurrentCourseClass
     * and mBoughtClassId.
     */
    private void parseCourseDetail(Course course, JSONObject result) {
        JSONObject ent = result.optJSONObject("ent");
        JSONObject ext = result.optJSONObject(EXT);
        course.parseCourseInfo(ent.optJSONObject("info"));
        JSONArray array = ext.optJSONArray(USERS);
        // When a user id appears more than once in users, the first entry wins.
        HashMap<Long, MemberInfo> memberInfoHashMap = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            MemberInfo memberInfo = new MemberInfo().parse(array.optJSONObject(i));
            if (!memberInfoHashMap.containsKey(memberInfo.id())) {
                memberInfoHashMap.put(memberInfo.id(), memberInfo);
            }
        }
        // Uses the teacher's entry when it is present, else the first user in the array.
        if (course.getTeacherId() != 0 && memberInfoHashMap.containsKey(course.getTeacherId())) {
            course.setMemberInfo(memberInfoHashMap.get(course.getTeacherId()));
        } else {
            course.setMemberInfo(new MemberInfo().parse(array.optJSONObject(0)));
        }
        CourseCategory courseCategory = new CourseCategory().parse(ent.optJSONObject("category"));
        // Adds the course's category to the shared category manager.
        CourseCategoryManager.instance().addItem(courseCategory);
        course.setCoursePurchase(new CoursePurchase().parse(ent.optJSONObject("buyinfo")));
        course.parseScores(ent.optJSONObject("score"));
        course.setDurationObject(new Course.Duration(ent.optInt("price")));
        course.setCollected(ent.optBoolean("collect", false));
        course.setTeacherCount(ent.optInt("teachercount"));
        // The recorded chapter, which the picture tap uses to choose the starting courseware.
        mCourseWareRecord = new CourseWareRecord().parse(ext.optJSONObject("recordinfo"));
        parseCourseWare(ext.optJSONArray("coursewareinfos"));
        mGroupBuyInfo = new GroupBuyInfo().parse(ent.optJSONObject("groupbuyinfo"));
        // Any nonzero group id marks the user as already in a group for the life of this page.
        if(mGroupBuyInfo.getGroupId() != 0){
            bHasAlreadyGroupBuy = true;
        }
        // The server sends a class here. An id of 0 means no class, and the selection is cleared.
        if(ext.has(CLASS_INFO)){
            mCurrentCourseClass = new CourseClass().parse(ext.optJSONObject(CLASS_INFO));
            if(mCurrentCourseClass.getCourseClassId() == 0){
                mCurrentCourseClass = null;
            }else{
                // Attaches profiles for the class's teachers from the same response, and remembers
                // the class id for entering the classroom.
                mCurrentCourseClass.setTeacherProfiles(parseServicerProfiles(mCurrentCourseClass.getTeacherIds(),result));
                mBoughtClassId = mCurrentCourseClass.getCourseClassId();
            }
        }
        // Pushes every user in the response into the shared member cache, duplicates included.
        for (int i = 0; i < array.length(); i++) {
            MemberInfo memberInfo = new MemberInfo().parse(array.optJSONObject(i));
            MemberInfoManager.instance().updateMemberInfoInMemory(memberInfo);
        }

    }

    private void parseCourseWare(JSONArray arr) {
        // A missing or empty array leaves the list null, which the picture tap treats as no
        // courseware.
        if (arr == null || arr.length() == 0) {
            mCourseWareList = null;
            return;
        }
        mCourseWareList = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            CourseWare courseWare = new CourseWare().parse(arr.optJSONObject(i));
            mCourseWareList.add(courseWare);
        }
    }

    /**
     * Updates mProfile with the teacher's status, score and total teaching time from the same
     * response parseCourseDetail used. It must run after parseCourseDetail, because mProfile is
     * created from course.getMemberInfo().
     */
    private void parseServicerProfile(Course course, JSONObject result) {
        if (mProfile == null) {
            mProfile = new ServicerProfile(course.getMemberInfo());
        }
        // 解析 ent 字段
        JSONObject ent = result.optJSONObject("ent");
        mProfile.setStatus(ent.optInt("status"));
        // 解析 ext 字段
        JSONObject ext = result.optJSONObject("ext");
        JSONArray userScoreArray = ext.optJSONArray(USER_SCORE);
        // The null check sits in the loop condition, so a missing userscore array just skips the
        // score update. The first entry whose uid matches wins.
        for (int i = 0; userScoreArray != null && i < userScoreArray.length(); i++) {
            JSONObject userScore = userScoreArray.optJSONObject(i);
            if (userScore.optLong(UID) == mProfile.id()) {
                mProfile.setScore((float) userScore.optDouble(SCORE));
                mProfile.parseScores(userScore);
                break;
            }
        }
        // 解析每个睿友的总时长
        HashMap<Long, Course.Duration> durations = new HashMap<>();
        JSONArray durationsArray = result.optJSONObject("ext").optJSONArray("durs");
        if (durationsArray != null && durationsArray.length() > 0) {
            for (int i = 0; i < durationsArray.length(); i++) {
                Course.Duration duration = new Course.Duration().parse(durationsArray.optJSONObject(i));
                durations.put(duration.getUid(), duration);
            }
        }
        //获取老师总课程时长
        Course.Duration duration = durations.get(mProfile.id());
        // With no duration entry for the teacher, the previous duration is kept.
        if (duration != null) {
            mProfile.setDurationSecs(duration.getDuration());
        }
    }

    /**
     * @param teacherIdsArray : 是班课老师Id数组
     * @param result          :是request请求返回的全部内容
     */
    private ArrayList<ServicerProfile> parseServicerProfiles(ArrayList<Long> teacherIdsArray, JSONObject result) {
        ArrayList<ServicerProfile> teacherProfiles = new ArrayList<>();
        // 解析 ext 字段
        JSONObject extJsonObject = result.optJSONObject(EXT);
        JSONArray userScoreJsonArray = extJsonObject.optJSONArray(USER_SCORE);
        JSONArray userJSonArray = extJsonObject.optJSONArray(USERS);
        HashMap<Long, JSONObject> userScoreMap = new HashMap<>();
        HashMap<Long, ServicerProfile> userMap = new HashMap<>();
        for (int i = 0; userScoreJsonArray != null && i < userScoreJsonArray.length(); i++) {
            JSONObject userScore = userScoreJsonArray.optJSONObject(i);
            userScoreMap.put(userScore.optLong(UID), userScore);
        }
        for (int i = 0; i < userJSonArray.length(); i++) {
            MemberInfo memberInfo = new MemberInfo().parse(userJSonArray.optJSONObject(i));
            ServicerProfile servicerProfile = new ServicerProfile(memberInfo);
            // parseScores is passed null when a user has no score entry; the explicit score is set
            // only when an entry exists.
            servicerProfile.parseScores(userScoreMap.get(servicerProfile.id()));
            JSONObject scoreObj = userScoreMap.get(servicerProfile.id());
            //读取分数Score
            if (scoreObj != null) {
                servicerProfile.setScore((float) scoreObj.optDouble(SCORE));
            }
            userMap.put(servicerProfile.id(), servicerProfile);
        }
        for (Long teacherId : teacherIdsArray) {
            ServicerProfile profile = userMap.get(teacherId);
            if (profile != null) {
                teacherProfiles.add(profile);
            }
        }
        return teacherProfiles;
    }

    private void refreshCourseDetails() {
        // The progress overlay is dismissed inside the callback whether the request succeeds or
        // fails.
        ProgressHUD.showProgressHUB(this, true);
        Channel channel = mChannel;
        long courseId = mCourse.getId();
        long presetLevelId = 0;
        // Asks for the level of the currently selected class, or 0 when none is selected.
        if (mCurrentCourseClass != null) {
            presetLevelId = mCurrentCourseClass.getLevelId();
        }
        CourseOperation.getCourseDetail(this, 0, channel,
                courseId, presetLevelId, new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        ProgressHUD.dismiss(ClassCourseDetailActivity.this);
                        if (task.m_result._succ) {
                            llEmptyPrompt.setVisibility(View.GONE);
                            // 更新课程信息
                            parseCourseDetail(mCourse, task.m_result._data);
                            // 加入更新老师信息逻辑
                            parseServicerProfile(mCourse, task.m_result._data);
                            // Only a response that carries a class selects a price option and
                            // marks purchase or ownership.
                            if(mCurrentCourseClass !=null){
                                // Picks the option whose id equals the class's extendPriceId; with
                                // no match, the previous option stays.
                                for (ExtendPrice extendPrice : mCourse.getExtendPrices()){
                                    if(extendPrice.getId() == mCurrentCourseClass.getExtendPriceId()){
                                        mCurrentExtendPrice = extendPrice;
                                        break;
                                    }
                                }
                                // Students get the bought class marked in the list; servicers are
                                // flagged as the current teacher instead.
                                if (!BaseController.isServicer()) {
                                    mClassAdapter.setPurchasedClassId(mCurrentCourseClass.getCourseClassId());
                                }
                                if(BaseController.isServicer()){
                                    bIsCurrentTeacher = true;
                                }
                            }
                            // Copies the server's follow flag into the shared FollowManager before
                            // initFollowed reads it.
                            FollowManager.getFollowManager()
                                    .updateFollowStatus(mCourse.getTeacherId(), mCourse.isFollowed());
                            // initTopViews must come after both parse calls, because it may choose
                            // mCurrentExtendPrice and its setProfile call needs mProfile.
                            initTopViews();
                            initReviews();
                            initSign(mCourse.getDescription());
                            initLessonPictureViews();
                            initBuyers();
                            initFollowed();

                            // Runs after initReviews and initBuyers have set the visibility of the
                            // score and student sections. The divider shows only when at least one
                            // of them is visible.
                            if (vgScore.getVisibility() != View.VISIBLE
                                    && vgStudents.getVisibility() != View.VISIBLE) {
                                vgDivider3.setVisibility(View.GONE);
                            } else {
                                vgDivider3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Error code 2 replaces the page with the server's message and removes
                            // the nav-bar icon. Any other failure only shows a toast.
                            if (task.m_result._errorCode == 2) {
                                if(getMNavBar() != null) {
                                    getMNavBar().setRightImageResource(0);
                                }
                                llEmptyPrompt.setVisibility(View.VISIBLE);
                                tvPrompt.setText(task.m_result.errMsg());
                            } else {
                                llEmptyPrompt.setVisibility(View.GONE);
                                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(task.m_result.errMsg());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the list listener added in registerListeners.
        if (mCourseClassList != null) {
            mCourseClassList.unregisterOnListUpdateListener(this);
        }
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
    }

    /**
     * 初始化页面内容
     */
    private void initTopViews() {
        tvCourseName.setText(mCourse.getCourseName());
        // The banner shows the course avatars, or only the cover when there are none.
        ArrayList topPhotos = new ArrayList<>();
        if (mCourse.getAvatars().isEmpty()) {
            topPhotos.add(mCourse.getCover());
        } else {
            topPhotos.addAll(mCourse.getAvatars());
        }
        viewPager.setAdapter(new PhotoPagerAdapter(ClassCourseDetailActivity.this, topPhotos));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (!topPhotos.isEmpty()) {
                    // The position label is one-based. For example, the second of four photos
                    // reads "2 / 4".
                    tvPagePosition.setText(String.format(Locale.getDefault(), "%d / %d", position + 1, topPhotos.size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With no option chosen yet, the first one is used, and the class list is told its id.
        if(mCurrentExtendPrice == null && !mCourse.getExtendPrices().isEmpty()){
            mCurrentExtendPrice = mCourse.getExtendPrices().get(0);
            mCourseClassList.setExtendPriceId(mCurrentExtendPrice.getId());
        }
        // With no price options at all, the price block is hidden.
        if (mCurrentExtendPrice == null) {
            vgPrice.setVisibility(View.GONE);
        } else {
            vgPrice.setVisibility(View.VISIBLE);
            // The action label appears only when a direct-buy price exists.
            if (mCurrentExtendPrice.getDirectBuyPrice() > 0) {
                tvAction.setVisibility(View.VISIBLE);
            } else {
                tvAction.setVisibility(View.GONE);
            }
            if (mCurrentExtendPrice.showOriginalPrice()) {
                // The struck-through price is the direct-buy price in cents when there is one,
                // otherwise getOriginalPrice as given.
                if (mCurrentExtendPrice.getDirectBuyPrice() > 0) {
                    tvOriginalPrice.setText(String.format(Locale.getDefault(), DOUBLE_STRING_SUFFIX, getString(R.string.rmb_unit),
                            FormatUtils.centToYuanString(mCurrentExtendPrice.getDirectBuyPrice())));
                } else {
                    tvOriginalPrice.setText(String.format(Locale.getDefault(), DOUBLE_STRING_SUFFIX, getString(R.string.rmb_unit), mCurrentExtendPrice.getOriginalPrice()));
                }
            } else {
                tvOriginalPrice.setText("");
            }
            // The lesson count is the length of getLessonDescription and the minutes come from
            // whole-second division. For example, 3 lessons of 2700 s give 3 and 45, plus the "es"
            // suffix outside Chinese because the count is at least 2.
            tvDuration.setText(getString(R.string.course_class_duration, mCourse.getLessonDescription().length(),
                    mCourse.getLessonDurationSeconds() / 60, (!DeviceUtils.isLanguageChinese() && mCourse.getLessonDescription().length() >= 2 ? "es" : "")));
            tvPrice.setText(String.format(Locale.getDefault(), DOUBLE_STRING_SUFFIX, getString(R.string.rmb_unit), FormatUtils.centToYuanString(mCurrentExtendPrice.getPrice())));

            if (mCourse.getSellCount() > 0) {
                tvSellCount.setVisibility(View.VISIBLE);
                tvSellCount.setText(getString(R.string.hand_pick_lesson_buyer_count, mCourse.getSellCount()));
            } else {
                tvSellCount.setVisibility(View.GONE);
            }
            // The class list is filtered by the chosen option's id on every redraw.
            mCourseClassList.setExtendPriceId(mCurrentExtendPrice.getId());
        }
        setProfile();
    }

    /**
     * Both views get the same text and are made visible so the pre-draw listener can compare their
     * heights before hiding the long one.
     */
    private void initSign(String sign) {
        mMeasureTvSigns = true;
        tvSign.setVisibility(View.VISIBLE);
        tvSignLong.setVisibility(View.VISIBLE);
        tvSignLong.setText(sign);
        tvSign.setText(sign);
    }

    private void initReviews() {
        // Shows the course score only when positive. The format appends ")" after the localized
        // score string.
        if (mCourse.getCourseScore() > 0) {
            tvReviewsScore.setText(String.format(Locale.getDefault(),
                    "%s)", getString(R.string.servicer_profile_format_rating_point2,
                            Float.toString(mCourse.getCourseScore()))));
            tvReviewsScore.setVisibility(View.VISIBLE);
        } else {
            tvReviewsScore.setVisibility(View.GONE);
        }

        // With no comments, the rating block is hidden and no ratings are requested.
        if (mCourse.getCommentCount() == 0) {
            vgScore.setVisibility(View.GONE);
        } else {
            vgScore.setVisibility(View.VISIBLE);
            tvAllComment.setText(getString(R.string.servicer_profile_all_comment2));
            initScoreViews();
        }
    }

    private void initScoreViews() {
        RatingListService ratingListService = (RatingListService) ARouter.getInstance()
                .build("/rating/service/list/get").navigation();
        // Without the routed rating service nothing is loaded, and mRatingAdapter keeps its last
        // value.
        if (null == mCourse || null == ratingListService) {
            return;
        }
        // Requests at most K_COURSE_RATING_DISPLAY_LIMIT ratings. "All comments" is shown only
        // when the callback reports more.
        mRatingAdapter = ratingListService.getLimitedRatingAdapter(this, 0,
                mCourse.getId(), K_COURSE_RATING_DISPLAY_LIMIT, false, (hasStartUser, hasNext) -> {
                    if (hasNext) {
                        vgAllComment.setVisibility(View.VISIBLE);
                    } else {
                        vgAllComment.setVisibility(View.GONE);
                    }
                    // Each callback clears and rebuilds the rows from the adapter, so repeated
                    // loads do not stack.
                    lisRating.removeAllViews();
                    for (int i = 0; i < mRatingAdapter.getCount(); i++) {
                        lisRating.addView(mRatingAdapter.getView(i, null, null));
                    }
                    return null;
                });

        mRatingAdapter.setUMAnalytics("Mini_Class", "评价详情点击");
    }

    /**
     * Wraps a 60 dp thumbnail in a layout with 1 px padding on a grey background, which acts as a
     * border. Every thumbnail after the first gets an 8 dp left margin.
     */
    private void addPicture(InnerPhoto photo, int index) {
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setBackgroundResource(R.color.text_color_e5);
        linearLayout.setPadding(1, 1, 1, 1);
        if (index == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(DeviceUtils.dpToPx(8, this), 0, 0, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DeviceUtils.dpToPx(60, this), DeviceUtils.dpToPx(60, this)));
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(photo.getTinyStr(), imageView);
        imageView.setOnClickListener(v -> {
            EventReporter.reportEvent(this,"Mini_Class","点击课程图片（老师小班课）");
            ArrayList<String> pictures = new ArrayList<>();
            // The preview list holds only the first min(K_COURSE_PICTURE_LIMIT, n) photos, matching
            // the thumbnails. A tap on thumbnail i opens at position i.
            for (int i = 0; i < Math.min(K_COURSE_PICTURE_LIMIT, mCourse.getPhotos().size()); i++) {
                pictures.add(mCourse.getPhotos().get(i).getOriginStr());
            }
            ShowBigPictureActivity.Companion.open(this, pictures, index);
        });
        linearLayout.addView(imageView);
        vgPictures.addView(linearLayout);
    }

    @Override
    public void onCourseClassSelected(CourseClass courseClass) {
        // The selection replaces whatever the refresh chose and drives the bottom bar.
        mCurrentCourseClass = courseClass;
        EventReporter.reportEvent(this,"Mini_Class","点击选择班级（老师小班课）");
        // Without a group of their own, the user loses any group info tied to the previous class,
        // so updateStatusBar looks it up again.
        if(!bHasAlreadyGroupBuy){
            mGroupBuyInfo = null;
        }
        updateStatusBar();
    }

    @Override
    public void onListUpdate() {
        // An empty list hides the list view and shows the no-class message with 15 dp of bottom
        // padding.
        if(mCourseClassList.itemCount() == 0){
            lvCourseClass.setVisibility(View.GONE);
            tvSelectClass.setText(getString(R.string.course_class_no_class_available));
            tvSelectClass.setPadding(0,0,0,DeviceUtils.dpToPx(15,this));
        }else{
            lvCourseClass.setVisibility(View.VISIBLE);
            tvSelectClass.setText(String.format(Locale.getDefault(),"%s%s",getString(R.string.class_course_select_class_title),getString(R.string.course_class_student_total)));
            tvSelectClass.setPadding(0,0,0,0);
        }
        // Clears the flag set by the invite path once the list has reported its update.
        if (bIsClearNotify) {
            bIsClearNotify = false;
        }
    }

    @Override
    protected void onNavBarRightViewClick() {
        // Mirrors the icon choice in initViews: a servicer looking at another teacher's course
        // shares at once.
        if (BaseController.isServicer() && mCourse.getTeacherId() != AccountImpl.instance().getUserId()) {
            share();
            return;
        }
        String shareCourse = getString(R.string.my_course_share_course);
        // The collect entry toggles: it reads as cancel when the course is already collected.
        String collect = mCourse.isCollected() ? getString(R.string.cancel_collect) : getString(R.string.course_collect);
        String update = getString(R.string.my_course_update_course);
        String delete = getString(R.string.my_course_delete_course);
        ArrayList<String> data = new ArrayList<>();
        data.add(shareCourse);
        // Servicers get update and delete, plus top when the course is neither shut nor full.
        // Other users get share and collect only.
        if (BaseController.isServicer()) {
            data.add(update);
            if (!mCourse.isShut() && !mCourse.isFull()) {
                data.add(getString(R.string.top));
            }
            data.add(delete);
        } else {
            data.add(collect);
        }
        // Picks the action by comparing the tapped title with the labels built above.
        ActionSheetView.show(ClassCourseDetailActivity.this, data, title -> {
            if (title.equals(shareCourse)) {
                share();
            } else if (title.equals(collect)) {
                // The new value is captured before the request, and the course is changed only on
                // success.
                final boolean valueWillBe = !mCourse.isCollected();
                CourseOperation.setCourseCollectionStatus(this, mCourse.getId(), valueWillBe,
                        mSharedByThisUser, mChannel, task -> {
                            if (task.m_result._succ) {
                                mCourse.setCollected(valueWillBe);
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(R.string.course_collect_success);
                            } else {
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                            }
                        });
            } else if (update.equals(title)) {
                CourseCreateActivity.open(ClassCourseDetailActivity.this, mCourse, CreateType.kClassCourse, K_REQUEST_CODE_COURSE_CREATE);
            } else if (delete.equals(title)) {
                AlertDialogView.showDlg(getString(R.string.my_course_update_action_delete_prompt),
                        this, hasClickYes -> {
                            if (hasClickYes) {
                                ProgressHUD.showProgressHUB(ClassCourseDetailActivity.this, true);
                                // On success the course is removed from the shared created list
                                // and the page closes.
                                CourseOperation.deleteCourse(ClassCourseDetailActivity.this, mCourse.getId(), task -> {
                                    ProgressHUD.dismiss(ClassCourseDetailActivity.this);
                                    if (task.m_result._succ) {
                                        CreatedCourseList.getInstance().removeItem(mCourse.getId());
                                        finish();
                                    } else {
                                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(task.m_result.errMsg());
                                    }
                                });
                            }
                        });

            } else if (title.equals(getString(R.string.top))) {
                CourseOperation.setTop(ClassCourseDetailActivity.this, mCourse, task -> {
                    if (task.m_result._succ) {
                        EventReporter.reportEvent(ClassCourseDetailActivity.this,"Mini_Class","点击_置顶");
                        // Reloads the shared created list so it reflects the new top position.
                        CreatedCourseList.getInstance().refresh();
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(BaseController.instance().getString(R.string.topped_successfully));
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                    }
                });

            } else if (title.equals(getString(R.string.my_course_shut))) {
                CourseOperation.shutCourse(this, mCourse.getId(), true, task -> {
                    if (task.m_result._succ) {
                        mCourse.setShut(true);
                        EventReporter.reportEvent(this,"Mini_Class", "暂停售卖");
                        CreatedCourseList.getInstance().setItem(mCourse);
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(DeviceUtils.isLanguageChinese() ? "已暂停售卖，学生不能购买" : "Stopped selling, students can‘t purchase anymore");
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                    }
                });
            } else if (title.equals(getString(R.string.my_course_unshut))) {
                CourseOperation.shutCourse(this, mCourse.getId(), false, task -> {
                    if (task.m_result._succ) {
                        mCourse.setShut(false);
                        EventReporter.reportEvent(this,"Mini_Class", "开始售卖");
                        CreatedCourseList.getInstance().setItem(mCourse);
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(DeviceUtils.isLanguageChinese() ? "已开始售卖，学生可以购买了" : "Started to sell, student can purchase now");
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                    }
                });
            }
        }).setSupportImmersion(ImmersionHelper.INSTANCE.supportImmersion());
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    @Override
    protected void registerListeners() {
        // Registered here and removed in onDestroy.
        mCourseClassList.registerOnListUpdateListener(this);
        tvDetail.setOnClickListener(this);
        tvAllComment.setOnClickListener(this);
        vgPicture.setOnClickListener(this);
        vgInfo.setOnClickListener(this);
        findViewById(R.id.tvStudentMore).setOnClickListener(this);
        vgEnter.setOnClickListener(this);
        vgDirectBuy.setOnClickListener(this);
        vgStartGroupBuy.setOnClickListener(this);
        // Returning true lets every frame draw. The measuring work runs only while mMeasureTvSigns
        // is set.
        vgSign.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (mMeasureTvSigns) {
                int longHeight = tvSignLong.getMeasuredHeight();
                int shortHeight = tvSign.getMeasuredHeight();
                // After measuring, the short view is shown and the long one hidden until the user
                // expands.
                tvSignLong.setVisibility(View.GONE);
                tvSign.setVisibility(View.VISIBLE);
                // Heights are in pixels. The description counts as truncated when the full view is
                // at least one text size taller, which is about one extra line. For example, with
                // a 42px text size, 300px against 180px gives 120 ≥ 42, so "view all" is shown.
                if (longHeight - shortHeight >= tvSign.getTextSize()) {
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setText(getString(R.string.view_all));
                    mDescriptionHasMore = true;
                } else {
                    tvMore.setVisibility(View.GONE);
                    mDescriptionHasMore = false;
                }
            }
            return true;
        });
        tvMore.setOnClickListener(v -> {
            EventReporter.reportEvent(this,"Mini_Class","课程简介展开");
            // Stops re-measurement so the expanded state is not collapsed on the next frame.
            mMeasureTvSigns = false;
            tvSignLong.setVisibility(View.VISIBLE);
            tvSign.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        });
        tvSign.setOnClickListener(v -> {
            if (mDescriptionHasMore) {
                EventReporter.reportEvent(this,"Mini_Class","课程简介展开");
                mMeasureTvSigns = false;
                tvSign.setVisibility(View.GONE);
                tvSignLong.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
            }
        });
        // Tapping the full text collapses it again. Since mMeasureTvSigns stays false, there is no
        // re-measure until the next initSign.
        tvSignLong.setOnClickListener(v -> {
            tvSign.setVisibility(View.VISIBLE);
            tvSignLong.setVisibility(View.GONE);
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText(getString(R.string.view_all));
        });

        tvFollow.setOnClickListener(v -> {
            EventReporter.reportEvent(this,"Mini_Class","点击关注（老师小班课）");
            ProgressHUD.showProgressHUB(this);
            // Toggles the follow state for the teacher. Either outcome dismisses the overlay;
            // success redraws the button.
            FollowManager.getFollowManager().changeFollowStatus(this, mCourse.getTeacherId(), new FollowManager.FollowActionListener() {
                @Override
                public void onActionSuccess(long userId, boolean isFollowed) {
                    ProgressHUD.dismiss(ClassCourseDetailActivity.this);
                    initFollowed();
                }

                @Override
                public void onActionFailure(long userId, boolean isFollowed, String error) {
                    ProgressHUD.dismiss(ClassCourseDetailActivity.this);
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(error);
                }
            });
        });
    }

    /**
     * Fills the teacher card from mProfile and returns at once while no profile has been built.
     */
    public void setProfile() {
        if (mProfile == null) {
            return;
        }
        if (!TextUtils.isEmpty(mProfile.getTitle())) {
            tvOwnerSign.setText(mProfile.getTitle());
        } else {
            tvOwnerSign.setText("");
        }
        // Scores at or below 0.001 hide the score and duration row.
        if (mProfile.getScore() > 0.001) {
            vgScoreAndTimeLength.setVisibility(View.VISIBLE);
            // The score times 1000 is rounded, divided by 100 and followed by "%". For example,
            // 0.9567 becomes 957, then 9.57, shown as "9.57%".
            tvScore.setText(getString(R.string.good_rating_rate2, (Math.round(mProfile.getScore() * 1000) / 100f) + "%"));
            tvTimeLength.setText(getString(R.string.servicer_search_item_time2, mProfile.serviceHours()));
        } else {
            vgScoreAndTimeLength.setVisibility(View.GONE);
        }
        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(mProfile.avatarStr(),
                pvAvatar, R.mipmap.default_avatar);
        pvAvatar.setOnClickListener((view) -> {
            EventReporter.reportEvent(this,"Mini_Class","点击老师头像（老师小班课）");
            ProfileService profileService = (ProfileService) ARouter.getInstance()
                    .build("/app_common/service/profile").navigation();
            if (profileService != null) {
                profileService.openProfile(this, mProfile);
            }
        });
        // The frame image appears only for profiles with a hat and is fetched for their vipType2.
        if (mProfile.hasHat()) {
            imvFrame.setVisibility(View.VISIBLE);
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(
                    OnlineConfig.getInstance().getGovLogoUrl(1, mProfile.vipType2()), imvFrame);
        } else {
            imvFrame.setVisibility(View.GONE);
        }
        // The flag is shown only when the country and its flag URL exist. No branch hides it
        // again.
        if (!TextUtils.isEmpty(mProfile.countryCode())) {
            Country country = CountryManager.getInstance().getCountry(mProfile.countryCode());
            if (country != null && !TextUtils.isEmpty(country.countryFlagUrl())) {
                imvFlag.setVisibility(View.VISIBLE);
                ImageLoaderFactory.INSTANCE.getInstance().displayImage(country.countryFlagUrl(), imvFlag);
            }
        }

        tvNickname.setText(mProfile.showName());
        // The badge test reads the course's member info, not mProfile.
        if (mCourse.getMemberInfo().isRendavelTeacher()) {
            tvNickname.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rendavel_teacher, 0, 0, 0);
        } else {
            tvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        setStatus(mProfile.status());
    }

    public void setStatus(ServicerStatus status) {
        vStatus.setData(status);
    }

    private void share() {
        EventReporter.reportEvent(this,"Mini_Class","右上角点击分享");
        CourseShareHelper.shareCourse(getActivity(), mCourse, mGroupBuyInfo, null);
    }

    /**
     * Chooses the bottom bar. Owners and buyers get enter classroom. Servicers and full classes
     * get nothing. With a direct-buy price the group bar shows, otherwise a plain buy button.
     */
    private void updateStatusBar() {
        boolean hadBuyCourse = this.hadPurchasedClassCourse();
        if (bIsCurrentTeacher || hadBuyCourse) {//已经购买过此课程,或是当前老师
            vgEnter.setVisibility(View.VISIBLE);
            vgGroupBuy.setVisibility(View.INVISIBLE);
            tvEnter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.enter_classsroom_white,0,0,0);
            tvEnter.setText(getString(R.string.go_in_class_room));
        } else {
            // Servicers who are not the current teacher and students viewing a full class see no
            // bottom bar.
            if (BaseController.isServicer() || (mCurrentCourseClass != null && mCurrentCourseClass.full())) {
                vgEnter.setVisibility(View.INVISIBLE);
                vgGroupBuy.setVisibility(View.INVISIBLE);
                return;
            }
            // Requires mCurrentExtendPrice. Only the group-buy bar is filled when a direct-buy
            // price exists.
            if (mCurrentExtendPrice.getDirectBuyPrice() > 0) {//原价购买时选中班级显示拼团情况,否则显示直接购买按钮
                vgGroupBuy.setVisibility(View.VISIBLE);
                vgEnter.setVisibility(View.INVISIBLE);
                // The user already has a group here. Direct buy is removed, class selection is
                // locked, and the button invites others, showing the remaining count when
                // positive.
                if (mGroupBuyInfo != null && mGroupBuyInfo.getGroupId() > 0) {//组团情况
                    mGroupBuyIdRefer = 0;
                    //不能直接购买
                    vgDirectBuy.setVisibility(View.GONE);
                    mClassAdapter.setSelectAble(false);
                    vgStartGroupBuy.setBackgroundResource(R.drawable.bg_green_selector);
                    tvGroupBuyPrice.setVisibility(View.GONE);
                    if(mGroupBuyInfo.getGroupLeftCount() > 0){
                        tvGroupBuyPriceTip.setText(getString(R.string.course_group_invite_button,
                                mGroupBuyInfo.getGroupLeftCount()));
                    }else{
                        tvGroupBuyPriceTip.setText(getString(R.string.course_group_invite_button2));
                    }
                } else {//非组团阶段
                    // Not yet in a group. An invite id loads that invite; otherwise a recommended
                    // group for the selected class is looked up.
                    if (mGroupBuyIdRefer > 0) {//受邀
                        getGroupBuyInviteInfo();
                    } else {//主动选择班级
                        getRecommendGroupBuyInfo();
                    }
                }
            } else {
                vgEnter.setVisibility(View.VISIBLE);
                vgGroupBuy.setVisibility(View.INVISIBLE);
                tvEnter.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tvEnter.setText(getString(R.string.servicer_profile_activity_purchase2));
            }
        }
    }


    /**
     * Requires a selected class. A null result, a result with group id 0, or a failed request
     * falls back to the price option's prices. A real group is adopted and its id stored as the
     * refer id.
     */
    private void getRecommendGroupBuyInfo(){
        CourseTrade.getRecommendGroupBuyInfo(this, mCourse.getId(), mCurrentCourseClass.getCourseClassId(),
                new CourseTrade.GroupBuyInfoListener() {
                    @Override
                    public void onGetGroupBuyInfo(GroupBuyInfo groupBuyInfo) {
                        if(groupBuyInfo == null || groupBuyInfo.getGroupId() == 0){
                            showGroupBuyDependsExtendPrice();
                            return;
                        }
                        mGroupBuyIdRefer = groupBuyInfo.getGroupId();
                        mGroupBuyInfo = groupBuyInfo;
                        showGroupBuyInfo();
                    }

                    @Override
                    public void onGetGroupBuyInfoFailed(String error) {
                        showGroupBuyDependsExtendPrice();
                    }
                });
    }

    /**
     * Loads the invited group. If its class is in the list, the list is cut to that class and the
     * group's prices are shown. A missing group or class falls back to a recommendation; a failed
     * request falls back to the option prices and toasts.
     */
    private void getGroupBuyInviteInfo() {
        ProgressHUD.showProgressHUB(this);
        CourseTrade.getGroupBuyInfo(this, mGroupBuyIdRefer, new CourseTrade.GroupBuyInfoListener() {
            @Override
            public void onGetGroupBuyInfo(GroupBuyInfo groupBuyInfo) {
                ProgressHUD.dismiss(ClassCourseDetailActivity.this);
                if (groupBuyInfo == null) {
                    mGroupBuyIdRefer = 0;
                    getRecommendGroupBuyInfo();
                    EventReporter.reportEvent(ClassCourseDetailActivity.this,"Mini_Class","无效邀请下的页面进入");
                    return;
                }
                // Only the already loaded list items are searched, so an invite whose class is not
                // loaded is treated as invalid.
                for(int i = 0; i < mCourseClassList.itemCount();i++){
                    CourseClass courseClass = (CourseClass) mCourseClassList.itemAt(i);
                    if(courseClass.getCourseClassId() == groupBuyInfo.getClassId()){
                        mGroupBuyInfo = groupBuyInfo;
                        bIsClearNotify = true;
                        mCourseClassList.clearExcept(courseClass);
                        showGroupBuyInfo();
                        EventReporter.reportEvent(ClassCourseDetailActivity.this,"Mini_Class","有效邀请下的页面进入");
                        return;
                    }
                }
                EventReporter.reportEvent(ClassCourseDetailActivity.this,"Mini_Class","无效邀请下的页面进入");
                mGroupBuyIdRefer = 0;
                getRecommendGroupBuyInfo();
            }

            @Override
            public void onGetGroupBuyInfoFailed(String error) {
                ProgressHUD.dismiss(ClassCourseDetailActivity.this);
                mGroupBuyIdRefer = 0;
                showGroupBuyDependsExtendPrice();
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(error);
            }
        });
    }

    /**
     * Fills the group bar from mGroupBuyInfo. In each formatted price, the span starting at the
     * amount's index and running its length is drawn at 18 sp.
     */
    private void showGroupBuyInfo(){
        String directText = getString(R.string.money_unit,
                FormatUtils.centToYuanString(mGroupBuyInfo.getDirectPrice()));
        tvDirectPrice.setText(SpanUtils.getSizedText(
                directText.indexOf(FormatUtils.centToYuanString(mGroupBuyInfo.getDirectPrice())),
                FormatUtils.centToYuanString(mGroupBuyInfo.getDirectPrice()).length(),
                directText,
                DeviceUtils.spToPx(18.0f, this)));
        String priceText = getString(R.string.money_unit,
                FormatUtils.centToYuanString(mGroupBuyInfo.getPrice()));
        tvGroupBuyPrice.setText(SpanUtils.getSizedText(
                priceText.indexOf(FormatUtils.centToYuanString(mGroupBuyInfo.getPrice())),
                FormatUtils.centToYuanString(mGroupBuyInfo.getPrice()).length(),
                priceText,
                DeviceUtils.spToPx(18.0f, this)));
        // Shows the count of missing members when positive, else the text without a count.
        if(mGroupBuyInfo.getGroupLeftCount() > 0){
            tvGroupBuyPriceTip.setText(getString(R.string.course_group_buy_text,
                    mGroupBuyInfo.getGroupLeftCount()));
        }else{
            tvGroupBuyPriceTip.setText(getString(R.string.course_group_buy_text2));
        }
    }

    /**
     * Same layout as showGroupBuyInfo, with prices and remaining count taken from
     * mCurrentExtendPrice when no group applies.
     */
    private void showGroupBuyDependsExtendPrice(){
        String directText = getString(R.string.money_unit,
                FormatUtils.centToYuanString(mCurrentExtendPrice.getDirectBuyPrice()));
        tvDirectPrice.setText(SpanUtils.getSizedText(
                directText.indexOf(FormatUtils.centToYuanString(mCurrentExtendPrice.getDirectBuyPrice())),
                FormatUtils.centToYuanString(mCurrentExtendPrice.getDirectBuyPrice()).length(),
                directText,
                DeviceUtils.spToPx(18.0f, this)));
        String priceText = getString(R.string.money_unit,
                FormatUtils.centToYuanString(mCurrentExtendPrice.getPrice()));
        tvGroupBuyPrice.setText(SpanUtils.getSizedText(
                priceText.indexOf(FormatUtils.centToYuanString(mCurrentExtendPrice.getPrice())),
                FormatUtils.centToYuanString(mCurrentExtendPrice.getPrice()).length(),
                priceText,
                DeviceUtils.spToPx(18.0f, this)));
        if(mCurrentExtendPrice.getGroupLeftCount() > 0){
            tvGroupBuyPriceTip.setText(getString(R.string.course_group_buy_text,
                    mCurrentExtendPrice.getGroupLeftCount()));
        }else{
            tvGroupBuyPriceTip.setText(getString(R.string.course_group_buy_text2));
        }
    }

    /**
     * Entry point for direct buying. It requires a selected class and asks for confirmation when
     * that class has already started.
     */
    private void tryBuyCourse() {
        if (mCurrentCourseClass == null) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(R.string.class_course_select_class_tip);
            return;
        }
        // The start time is in seconds. The L suffix makes the product a long before it is
        // compared with the millisecond clock.
        if (mCurrentCourseClass.getStartTime() * 1000L < System.currentTimeMillis()) {
            //提示班课已开课
            AlertDialogView.showDlg(getString(R.string.class_course_buy_course_dialog_message), ClassCourseDetailActivity.this, (hasClickYes) -> {
                if (hasClickYes) {
                    buyCourse();
                }
            });
        } else {
            buyCourse();
        }
    }

    /**
     * Joins the group with the given id, or passes 0 when there is none. It uses the current
     * option's price, id and period and the selected class.
     */
    private void groupBuyCourse(long groupId){
        if(mCurrentCourseClass == null){
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(R.string.class_course_select_class_tip);
            return;
        }
        if(groupId > 0){
            EventReporter.reportEvent(this,"Mini_Class","有效邀请下的参团点击");
        }
        // The price is in cents and divided by 100, so 9900 becomes 99.0.
        CourseTrade.groupBuyCourse(this, groupId,mCourse.getId(),
                mCurrentExtendPrice.getPrice()/100.0f, null,
                mCurrentExtendPrice.getId(), mCurrentExtendPrice.getPeriod(), 0,
                mCurrentCourseClass == null? 0 : mCurrentCourseClass.getCourseClassId(), task -> {
                    if(task.m_result._succ){
                        EventReporter.reportEvent(ClassCourseDetailActivity.this,"Mini_Class","有效邀请下的参团成功");
                        // The new group info comes from ent.info in the response and is handed to
                        // the share page.
                        JSONObject ent = task.m_result._data.optJSONObject("ent");
                        mGroupBuyInfo = new GroupBuyInfo().parse(ent.optJSONObject("info"));
                        CourseGroupBuyShareActivity.open(ClassCourseDetailActivity.this, mCourse, mGroupBuyInfo, K_REQUEST_CODE_GROUP_SUCCESS);
                    }else{
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                    }
                    // Either outcome drops the invite id and redraws the bottom bar, so the next
                    // tap does not repeat the invite lookup.
                    mGroupBuyIdRefer = 0;
                    updateStatusBar();
                }, new CourseTrade.RechargeListener() {
                    @Override
                    public void onRecharge(double amount) {
                        ARouter.getInstance().build("/pay/recharge/activity")
                                .withDouble(AMOUNT, amount)
                                .navigation(ClassCourseDetailActivity.this, K_REQUEST_CODE_GROUP_BUY_RECHARGE);
                    }

                    @Override
                    public void onCancelRecharge() {

                    }
                });
    }

    @Override
    public void onFollowChanged(long userId, boolean isFollowed) {
        // Only a change for the profile's teacher redraws the follow button.
        if (mProfile != null && userId == mProfile.id()) {
            initFollowed();
        }
    }
}

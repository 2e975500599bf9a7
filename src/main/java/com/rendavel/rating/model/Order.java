/*
 * Holds one order record built from a server JSON object and exposes its values to the rest of the
 * app. parse copies each known key into a field, falling back to alternate keys in a few places,
 * and returns this so it can be chained after the constructor. A null object leaves every field as
 * it was. Nested objects go to their own model classes, while course data, scores and the product
 * pass through the private helpers below. A few setters overwrite values after parsing, and
 * toJsonShareCheckIn turns the check-in fields plus the signed-in account into a share payload.
 */
package com.rendavel.rating.model;

import android.text.TextUtils;

import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.product.model.PictureBookProduct;
import com.obvalia.account.AccountImpl;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.profile.checkin.CheckIn;
import com.obvalia.talk.profile.rating.ScoreStudent;
import com.obvalia.talk.profile.rating.ScoreTeacher;
import com.velraria.utils.DeviceUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Order implements Serializable {

    /**
     * These key names are shared by parse and toJsonCheckInInfo, so the share payload reuses the
     * server's names for the same values.
     */
    private static final String SHARE_TEXT = "share_text";
    private static final String SIGN_ZH = "signcn";
    private static final String SHARE_TITLE = "share_title";
    private static final String SHARE_ICON = "share_icon";
    private static final String ACC_DURATION = "acc_duration";
    private static final String DURATION = "duration";

    private static final String KEY_C_TYPE = "ctype";
    private static final String COURSE_INFO = "curriculum_info";
    private static final String STUTALKDATA = "stutalkdata";
    private static final String INVITE_VIDEO = "invite_video";
    private static final String HOMEWORK_INFO = "homework_info";

    public Order parse(JSONObject object) {
        if (null != object) {
            // Falls back to the orderid key when order_id is absent or zero, since optLong yields
            // 0 for a missing key.
            mId = object.optLong("order_id");
            if (mId == 0) {
                mId = object.optLong("orderid");
            }

            mLessonId = object.optLong("lessonid");
            // The server value is in seconds and is stored as milliseconds, so startTime() returns
            // millis.
            mStartTime = object.optLong("time_start") * 1000;
            mDurationSecs = object.optInt("duration");
            {
                double price = object.optDouble("payment", 0);
                // Rounds to two decimals: 9.999 becomes 999.9, rounds to 1000, and is divided back
                // to 10.0.
                mPayment = (int) Math.round(price * 100) / 100.0;
            }
            mScore = object.optInt("score");
            // This always yields a list, empty when sepscores is missing, so getScores can iterate
            // it once parse has run.
            mScores = parseScores(object.optJSONArray("sepscores"));
            mComment = object.optString("comment");
            mRemark = object.optString("remark");
            mStartCount = object.optInt("starcn");
            mCommentReply = object.optString("replycont");
            mAudioUrl = object.optString("audio");
            bIsFollowed = object.optBoolean("isfollowed", false);
            // The final mUserInfo instance is never replaced; its own parse receives user_info,
            // which is null when the key is absent.
            mUserInfo.parse(object.optJSONObject("user_info"));
            mSignGroup = object.optBoolean("sign_group", false);
            mDiscount = object.optString("discount");
            mLessonTitle = object.optString("sectiontitle");
            mStudentDurationSeconds = object.optLong("stuelapse", 0);
            mAccountDurationSeconds = object.optLong(ACC_DURATION, 0);

            // Course fields are only touched when curriculum_info is an object. Otherwise they
            // keep their defaults or the values given through setCourseData.
            if (object.optJSONObject(COURSE_INFO) != null) {
                parseCourseData(object.optJSONObject(COURSE_INFO));
            }
            bAudioRecordOpened = object.optBoolean("openrecord", false);
            bShareCheckIn = object.optBoolean("openshare", false);
            mCheckInShareIcon = object.optString(SHARE_ICON);
            mCheckInShareTitle = object.optString(SHARE_TITLE);
            mCheckInShareText = object.optString(SHARE_TEXT);
            mCheckInCount = object.optInt(SIGN_ZH, 0);
            bIsScore = object.optBoolean("isscore");
            // A new CheckIn is built on every parse, even when sign_rtc_info is absent;
            // getCheckInCount reads the daily count from it.
            mCheckIn = new CheckIn().parse(object.optJSONObject("sign_rtc_info"));
            mPlayTimes = object.optInt("cnmyplay", 0);
            mRoomId = object.optLong("roomid");
            mBaluse = object.optLong("baluse");
            mCoupuse = object.optLong("coupuse");
            mCourseWareId = object.optLong("coursewareid", 0);
            mPreviewID = object.optLong("reviewid", 0);
            mExpireStamp = object.optLong("expire", 0);
            // optString returns an empty string for a missing key. When the whole stutalkdata
            // object is absent, these two fields are not assigned at all and stay null on a new
            // Order.
            if (object.optJSONObject(STUTALKDATA) != null) {
                stusaidcontent = object.optJSONObject(STUTALKDATA).optString("stusaidcontent");
                stusaidwordcn = object.optJSONObject(STUTALKDATA).optString("stusaidwordcn");
            }
            mPictureBookId = object.optLong("picbookid", 0);
            mPictureBookProductId = object.optLong("productid", 0);
            // The picture book model is only created for a positive id. Otherwise getPictureBook
            // keeps returning its earlier value, which is null on a new Order.
            if (mPictureBookId > 0) {
                mPictureBook = new PictureBook();
                mPictureBook.parse(object.optJSONObject("picbookinfo"));
            }
            mOrderType = OrderType.fromValue(object.optInt("currtype"));
            mTaskRoute = object.optString("taskroute");
            bHomeworkFinished = object.optBoolean("ishomeworkover");
            mHomeWorkRoute = object.optString("homework");
            mEvalReportLink = object.optString("evalreport");

            // Each flag is true only when its step value equals 2; any other value, or a missing
            // key, gives false.
            bTaskTreated = object.optInt("taskstep") == 2;
            bReporterTreated = object.optInt("evalstep") == 2;
            mFeedbackLink = object.optString("trailfeedback");
            mVideoCreateStatus = VideoStatus.fromValue(object.optInt("videostatus"));
            // parseProduct skips a missing productinfo, so mProduct then keeps its earlier value.
            parseProduct(object.optJSONObject("productinfo"));
            mCourseWareVersion = object.optInt("coursewarever");
            mRtcVersion = object.optInt("rtcver");
            // This is read from the top-level ctype, unlike mCourseType, which parseCourseData
            // reads from the same key inside curriculum_info.
            mClassType = object.optInt("ctype");
            mReviewStatus = object.optInt("reviewstatus");
            route = object.optString("after_class_url");
            reportRoute = object.optString("report_url");

            isgray = object.optBoolean("isgray");

            orderTaskStep = object.optInt("ordertaskstep");
            teachingMark = TeachingMark.parse(object.optJSONObject("teaching_mark"));

            mStudentName = object.optString("stu_name");

            // corrrate keeps its earlier value, 0 on a new Order, when homework_info is missing.
            JSONObject jsonHomeworkInfo = object.optJSONObject(HOMEWORK_INFO);
            if (jsonHomeworkInfo != null) {
                corrrate = jsonHomeworkInfo.optInt("corrrate");
            }
            this.level = object.optString("levelstr");
            JSONObject inviteVideoJson = object.optJSONObject(INVITE_VIDEO);
            if (inviteVideoJson != null) {
                // The status passed here drives showInviteVideo (1 to 3) and isInviteVideoFinished
                // (2 to 3).
                inviteVideo = new InviteVideo(inviteVideoJson.optString("url"), inviteVideoJson.optInt("duration"),inviteVideoJson.optInt("status"));
            }
        }
        return this;
    }

    /**
     * Lets a caller set the four course fields directly. Unlike parseCourseData, it can also set
     * isPurchasedCourse to false.
     */
    public void setCourseData(boolean bIsPurchasedCourse,
                              long courseId, CourseType mCourseType, String courseName) {
        this.isPurchasedCourse = bIsPurchasedCourse;
        this.courseId = courseId;
        this.mCourseType = mCourseType;
        this.courseName = courseName;
    }

    /**
     * Any curriculum_info object marks the order as a purchased course. course_id is chosen by
     * presence, not by value, so a course_id of 0 stays 0 rather than falling back to kid.
     */
    private void parseCourseData(JSONObject object) {

        isPurchasedCourse = true;
        if (object.has("course_id")) {
            courseId = object.optLong("course_id");
        } else {
            courseId = object.optLong("kid");
        }

        mCourseType = CourseType.fromValue(object.optInt(KEY_C_TYPE));

        courseName = object.optString("titleen");
        // The English title is replaced when it is empty or the device language is Chinese. name
        // wins over title whenever the key exists, even if its value is empty.
        if (TextUtils.isEmpty(courseName) || DeviceUtils.isLanguageChinese()) {
            if (object.has("name")) {
                courseName = object.optString("name");
            } else {
                courseName = object.optString("title");
            }
        }
    }

    private void parseProduct(JSONObject json) {
        if (json != null) {
            mProduct = new PictureBookProduct();
            mProduct.parse(json);
        }
    }

    /**
     * Each array slot, null or not, is passed to a new ScoreTeacher, so the list length always
     * equals the array length.
     */
    private ArrayList<ScoreTeacher> parseScores(JSONArray jsonScores) {
        ArrayList<ScoreTeacher> scores = new ArrayList<>();

        if (null != jsonScores) {
            for (int i = 0; i < jsonScores.length(); i++) {
                JSONObject object = jsonScores.optJSONObject(i);

                ScoreTeacher scoreTeacher = new ScoreTeacher();
                scoreTeacher.parse(object);

                scores.add(scoreTeacher);
            }
        }
        return scores;
    }

    /**
     * Unlike parseScores, slots that are not JSON objects are skipped here, so the list can be
     * shorter than the array.
     */
    private ArrayList<ScoreStudent> parseStudentScores(JSONArray jsonScores) {
        ArrayList<ScoreStudent> scores = new ArrayList<>();

        if (null != jsonScores) {
            for (int i = 0; i < jsonScores.length(); i++) {
                JSONObject object = jsonScores.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                ScoreStudent scoreTeacher = new ScoreStudent();
                scoreTeacher.parse(object);
                scores.add(scoreTeacher);
            }
        }
        return scores;
    }

    public long getBaluse() {
        return mBaluse;
    }

    public long getCoupuse() {
        return mCoupuse;
    }

    public boolean isScore() {
        return bIsScore;
    }

    public boolean isStudentAbsent() {
        // Integer division truncates the minutes: 899 seconds gives 14 and counts as absent, while
        // 900 gives 15 and does not. Only single classes can be absent.
        return getCourseType() == CourseType.kSingleClass && mStudentDurationSeconds / 60 < 15;
    }

    public int getOrderTaskStep() {
        return orderTaskStep;
    }

    public String getReportRoute() {
        return reportRoute;
    }

    public String getRoute() {
        return route;
    }

    public int getReviewStatus() {
        return mReviewStatus;
    }

    public boolean isAiClass() {
        return mClassType == 1;
    }

    public int getClassType() {
        return mClassType;
    }

    public int getRtcVersion() {
        return mRtcVersion;
    }

    public int getCourseWareVersion() {
        return mCourseWareVersion;
    }

    public PictureBookProduct getProduct() {
        return mProduct;
    }

    public VideoStatus getVideoStatus() {
        return mVideoCreateStatus;
    }

    public String getFeedBackLink() {
        return mFeedbackLink;
    }

    public boolean isOpened() {
        return bAudioRecordOpened;
    }

    public boolean shareCheckIn() {
        return bShareCheckIn;
    }

    public String getHomeWorkRoute() {
        return mHomeWorkRoute;
    }

    public String getEvalReportLink() {
        return mEvalReportLink;
    }

    public boolean homeworkFinished() {
        return bHomeworkFinished;
    }

    public long startTime() {
        return mStartTime;
    }

    public int durationSecs() {
        return mDurationSecs;
    }

    public double payment() {
        return mPayment;
    }

    /**
     * A linear search by key that returns the first match or null. mScores is only assigned in
     * parse, so parse must run first.
     */
    public ScoreTeacher getScores(ScoreTeacher compareScoreTeacher) {

        for (ScoreTeacher scoreTeacher : mScores) {
            if (scoreTeacher.key().equals(compareScoreTeacher.key())) {
                return scoreTeacher;
            }
        }
        return null;
    }

    public String comment() {
        return mComment;
    }

    public String getRemark() {
        // Trimmed on read. This needs parse to have run first, because mRemark starts null and is
        // only assigned there.
        return mRemark.trim();
    }

    public int getStartCount() {
        return mStartCount;
    }

    public String commentReply() {
        return mCommentReply;
    }

    public String audioUrl() {
        return mAudioUrl;
    }

    public boolean isFollowed() {
        return bIsFollowed;
    }

    public boolean isInviteVideoFinished() {
        // Both range checks include their ends. Status 2 and 3 count as finished, while status 1
        // only makes the video visible through showInviteVideo.
        return inviteVideo != null && inviteVideo.getStatus() >= 2 && inviteVideo.getStatus() <= 3;
    }

    public boolean showInviteVideo() {
        return inviteVideo != null && inviteVideo.getStatus() >= 1 && inviteVideo.getStatus() <= 3;
    }

    public String getInviteVideoUrl() {
        return inviteVideo != null ? inviteVideo.getUrl() : null;
    }

    public MemberInfo userInfo() {
        return mUserInfo;
    }

    public long id() {
        return mId;
    }

    public boolean signGroup() {
        return mSignGroup;
    }

    public long leftSeconds() {
        // mExpireStamp is in seconds, so the current time is converted from millis before
        // subtracting. An expiry 3600 seconds ahead gives 3600, and a past one goes negative.
        // Check showExpire first, since an absent expire key leaves 0 and gives a large negative
        // result.
        return mExpireStamp - System.currentTimeMillis() / 1000;
    }

    public int getCheckInCount() {
        // Returns the daily count from the nested CheckIn, unlike getAddUpCheckInCount, which
        // returns the top-level signcn value.
        if (mCheckIn != null) {
            return mCheckIn.checkedInCount();
        }
        return 0;
    }

    public int getAddUpCheckInCount() {
        return mCheckInCount;
    }

    public String getCheckInShareTitle() {
        return mCheckInShareTitle;
    }

    public String getCheckInShareText() {
        return mCheckInShareText;
    }

    public long getAccountDuration() {
        return mAccountDurationSeconds;
    }

    public String discount() {
        return mDiscount;
    }

    public CourseType getCourseType() {
        // Orders without course data report kOrdinary instead of null.
        if (mCourseType != null) {
            return mCourseType;
        }
        return CourseType.kOrdinary;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getName() {
        // Falls back to the user's display name when no course name was parsed or set.
        if (TextUtils.isEmpty(getCourseName())) {
            return userInfo().showName();
        } else {
            return getCourseName();
        }
    }

    public String getCourseName() {
        return courseName;
    }

    public String getLessonTitle() {
        return mLessonTitle;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public String getTaskRoute() {
        return mTaskRoute;
    }

    public void setRoomId(long mRoomId) {
        this.mRoomId = mRoomId;
    }

    public int getPlayTimes() {
        return mPlayTimes;
    }

    /**
     * Reuses the parse key constants so the payload carries the same names, and daily_check_in
     * carries the CheckIn count. On a JSONException the partly filled object is returned rather
     * than null.
     */
    private JSONObject toJsonCheckInInfo() {
        JSONObject jsonCheckIn = new JSONObject();

        try {
            jsonCheckIn.put(SHARE_TEXT, mCheckInShareText);
            jsonCheckIn.put(SIGN_ZH, getAddUpCheckInCount());
            jsonCheckIn.put(SHARE_TITLE, mCheckInShareTitle);
            jsonCheckIn.put(SHARE_ICON, mCheckInShareIcon);
            jsonCheckIn.put(ACC_DURATION, mAccountDurationSeconds);
            jsonCheckIn.put(DURATION, mDurationSecs);
            jsonCheckIn.put("daily_check_in", getCheckInCount());
        }
        catch (JSONException e) {
            e.printStackTrace();
            return jsonCheckIn;
        }
        return jsonCheckIn;
    }

    public JSONObject toJsonShareCheckIn() {
        JSONObject jsonobjectAll = new JSONObject();

        try {
            // The user block describes the signed-in account from AccountImpl, not this order's
            // mUserInfo. The avatar URL fills two of the parameters.
            AccountImpl account = AccountImpl.instance();
            MemberInfo memberInfo = new MemberInfo(account.getUserId(),
                    account.getNickName(), account.getAvatarUrl(), account.getAvatarUrl(), 1);
            jsonobjectAll.put("user", memberInfo.toJson());

            jsonobjectAll.put("check_in", toJsonCheckInInfo());
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            // Returns whatever was put before the failure, so callers get a non-null object in
            // both paths.
            return jsonobjectAll;
        }
        return jsonobjectAll;
    }

    public int getCorrrate() {
        return corrrate;
    }

    public boolean hasCoursePurchase() {
        return isPurchasedCourse;
    }

    public boolean isReporterTreated() {
        return bReporterTreated;
    }

    public boolean isTaskTreated() {
        return bTaskTreated;
    }

    public void setTaskTreated() {
        // This only ever sets the flag; the next parse overwrites it from taskstep.
        bTaskTreated = true;
    }

    public boolean isIsgray() { return isgray;}

    public PictureBook getPictureBook() {
        return mPictureBook;
    }

    public OrderType getOrderType() {
        return mOrderType;
    }

    public String getStusaidcontent() {
        return stusaidcontent;
    }

    public String getStusaidwordcn() {
        return stusaidwordcn;
    }

    public TeachingMark getTeachingMark() {
        return teachingMark;
    }

    /**
     * mStartTime holds milliseconds after parse scales it, while mExpireStamp holds seconds, since
     * leftSeconds compares it with the clock in seconds.
     */
    private CheckIn mCheckIn;
    private long mId;
    private long mLessonId;
    private long mStartTime;
    private int mDurationSecs;
    private String mLessonTitle;
    private long mStudentDurationSeconds;
    private double mPayment;
    private ArrayList<ScoreTeacher> mScores;
    private String mComment;
    private int mScore;
    private int mStartCount;
    private String mCommentReply;
    private String mAudioUrl;
    private String mRemark;
    private boolean bIsFollowed;
    private final MemberInfo mUserInfo = new MemberInfo();
    private boolean mSignGroup;
    private String mDiscount;
    private long mAccountDurationSeconds;

    private boolean isPurchasedCourse = false;
    private long courseId;
    private CourseType mCourseType;
    private String courseName;
    private boolean bAudioRecordOpened; // 是否开启录音
    private int mCheckInCount;
    private String mCheckInShareText;
    private String mCheckInShareTitle;
    private String mCheckInShareIcon;
    private boolean bShareCheckIn; // 是否显示分享入口
    private boolean bIsScore;
    private int mPlayTimes;
    private long mRoomId;
    private long mBaluse;
    private long mCoupuse;
    private long mCourseWareId;
    private long mPreviewID;
    private long mExpireStamp;
    private long mPictureBookProductId;
    private long mPictureBookId;
    private int corrrate = 0;
    private String level; // 级别

    private PictureBook mPictureBook;
    private PictureBookProduct mProduct;

    private OrderType mOrderType;
    private String mTaskRoute;
    private boolean bHomeworkFinished;  //作业是否完成
    private String mHomeWorkRoute; // 作业路由地址
    private String mEvalReportLink;  // 反馈报告链接
    private String mFeedbackLink;
    private VideoStatus mVideoCreateStatus;

    private boolean bTaskTreated;
    private boolean bReporterTreated;
    private String mRemarkTranslate;
    private String mStudentName;

    private int mClassType;
    private int mRtcVersion;
    private int mCourseWareVersion;
    private int mReviewStatus;
    private int orderTaskStep;
    private InviteVideo inviteVideo;

    private String route;
    private String reportRoute;

    private TeachingMark teachingMark;

    private String mCommentTranslation;
    private String mCommentReplyTranslation;
    private String stusaidcontent;
    private String stusaidwordcn;
    private boolean isgray;

    public String getCommentTranslation() {
        return mCommentTranslation;
    }

    public String getRemarkTranslate() {
        return mRemarkTranslate;
    }

    public void setRemarkTranslate(String remarkTranslate) {
        this.mRemarkTranslate = remarkTranslate;
    }

    public String getCommentReplyTranslation() {
        return mCommentReplyTranslation;
    }

    public void setCommentTranslation(String mCommentTranslation) {
        this.mCommentTranslation = mCommentTranslation;
    }

    public void setCommentReplyTranslation(String mCommentReplyTranslation) {
        this.mCommentReplyTranslation = mCommentReplyTranslation;
    }

    public long getLessonId() {
        return mLessonId;
    }

    public long getPictureBookId() {
        return mPictureBookId;
    }

    public long getPictureBookProductId() {
        return mPictureBookProductId;
    }

    public long getCourseWareId() {
        return mCourseWareId;
    }

    public void setStarCount(int startCount) {
        mStartCount = startCount;
    }

    public long previewId() {
        return mPreviewID;
    }

    public boolean showExpire() {
        // Zero means the expire key was absent or zero, so no countdown applies.
        return mExpireStamp != 0;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setScore(int score) {
        this.mScore = score;
    }

    public double score() {
        // The int score is widened to double on return.
        return mScore;
    }

    public void setOpened(boolean isOpen){
        bAudioRecordOpened = isOpen;
    }

    public String getLevel() {
        return level;
    }

}

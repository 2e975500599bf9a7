/*
 * Describes one schedule slot: a time stamp in seconds, occupancy, course, class and lesson ids,
 * and many display flags, all filled from JSON by parse. Related objects, such as the purchase,
 * course, course class, official lesson, teacher profile and tags, are attached afterwards through
 * setters. Derived getters combine these. The course is the explicit course or else that of a
 * valid purchase. The course name prefers the grade text. The lesson title picks the interview
 * title, then the official lesson, then the class name.
 */
package com.obvalia.base.appointment.module;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import com.obvalia.base.appointment.StringResources;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CourseClass;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.velraria.utils.TimeUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class Schedule implements Serializable {
    private long mUid;
    private long mStamp;
    /**
     * A nonzero value means the slot is taken; see occupied().
     */
    private long mOccupyId;
    private long mCourseId;
    private long mClassId;
    private long mLessonId;
    private String mTip;
    private CoursePurchase mPurchase;
    private ServicerProfile memberInfo;
    private CourseClass courseClass;
    private Course course;
    private boolean bIsAutoAppointment;
    private ReserveType mReserveType;
    private boolean bIsHighLight;
    private boolean bIsFirstLesson;
    private boolean bOnlyOfficial;
    private OfficialLesson mOfficialLesson;
    private boolean bIsWeekly;
    private boolean bIsHot;
    private boolean bIsDouble;
    private boolean bIsTriple;
    private boolean bIsInterviewLesson;

    private String prepareurl;
    private String thenexttitle;
    ///TPR视频
    private String mTprVideo;
    ///是否显示有固定预约成本标签
    private boolean havefixedcost;
    ///是否显示内部预览标签
    private boolean isenalblepreview;
    ///是否显示高意向体验课标签
    private boolean ishighwillTrial;
    ///是否是高意向正课标签
    private boolean ishighwillVip;
    ///试听课预览地址
    private String previewurl;
    ///标签列表
    private ObservableArrayList<String> tags;
    /**
     * Remaining course count from courseleft, 0 when absent.
     */
    private int mLeftCourse;
    private String mStudentName;
    private String mGradeText;
    private boolean isDoubleBonus;
    ///老师头像
    private String profileUrl;
    ///老师擅长的语种
    private String commLanguage;
    private String saleName;

    private int monthCourseCount;//课程消耗
    private int monthCourseGoal;//课程目标
    private int monthCourseAppoint;//课程已预约


    public static final int K_SCHEDULE_APPLY_TO_EVERY_WEEK = 0;
    public static final int K_SCHEDULE_APPLY_TO_EVERY_DAY = 1;
    public static final int K_SCHEDULE_APPLY_TO_TODAY = 10;
    public static final int K_SCHEDULE_APPLY_OFFICIAL_ONLY = 11;

    public long getClassId() {
        return mClassId;
    }

    public String getCommLanguage() {
        return commLanguage;
    }

    public Course getCourse() {
        // An explicitly set course wins. Otherwise the course of a purchase with a nonzero course
        // id is used; otherwise the result is null.
        if (null != course) return course;
        if (null != getPurchase()) return getPurchase().getCourse();
        return null;
    }

    public long getCourseId() {
        return mCourseId;
    }

    public String getCourseName() {
        // Grade text from JSON takes precedence over the course name. The result is an empty
        // string when neither exists, and TextUtils.isEmpty treats a null text as empty.
        if (!TextUtils.isEmpty(mGradeText)) {
            return mGradeText;
        }
        if (getCourse() != null) {
            return getCourse().getCourseName();
        }
        return "";
    }

    public CourseType getCourseType() {
        if (null != getCourse()) {
            return getCourse().courseType();
        }
        return CourseType.kOrdinary;
    }
    /// 课程开始日0点

    public long getDayBeginning() {
        // The stamp is in seconds, so it is scaled to ms before TimeUtils finds the start of that
        // day.
        return TimeUtils.dayBeginningOf2(mStamp * 1000L);
    }

    public int getLeftCourse() {
        return mLeftCourse;
    }

    public long getLessonId() {
        return mLessonId;
    }

    public String getLessonTitle() {
        // Interview lessons use a fixed localized title even when an official lesson or class is
        // attached.
        if (isInterviewLesson()) {
            return BaseController.instance().getString(StringResources.interview_lesson_title);
        }
        if (null != mOfficialLesson) {
            return mOfficialLesson.getTitle();
        }
        if (null != courseClass) {
            return courseClass.getClassName();
        }
        return "";
    }

    public ServicerProfile getMemberInfo() {
        return memberInfo;
    }

    public int getMonthCourseAppoint() {
        return monthCourseAppoint;
    }

    public int getMonthCourseCount() {
        return monthCourseCount;
    }

    public int getMonthCourseGoal() {
        return monthCourseGoal;
    }

    public String getPrepareurl() {
        return prepareurl;
    }

    public String getPreviewurl() {
        return previewurl;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public CoursePurchase getPurchase() {
        // A purchase whose course id is 0 is treated as absent, so getCourse, getCourseType and
        // isFreeTrial ignore it.
        if (null != mPurchase && 0 != mPurchase.getCourseId()) {
            return mPurchase;
        }
        return null;
    }

    public ReserveType getReserveType() {
        return mReserveType;
    }

    public String getSaleName() {
        return saleName;
    }

    public long getStamp() {
        return mStamp;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public ObservableArrayList<String> getTags() {
        return tags;
    }

    public String getThenexttitle() {
        return thenexttitle;
    }

    public String getTip() {
        return mTip;
    }

    public String getTprVideo() {
        return mTprVideo;
    }

    public long getUid() {
        return mUid;
    }

    public boolean isAutoAppointment() {
        return bIsAutoAppointment;
    }

    public boolean isDouble() {
        return bIsDouble;
    }

    public boolean isDoubleBonus() {
        return isDoubleBonus;
    }

    public boolean isFirstLesson() {
        return bIsFirstLesson;
    }


    public boolean isFreeTrial() {
        // Sell type 1 marks a free trial. The result is false when no valid purchase is set.
        return null != getPurchase() && getPurchase().getSellType() == 1;
    }

    public boolean isHavefixedcost() {
        return havefixedcost;
    }

    public boolean isHighLight() {
        return bIsHighLight;
    }

    public boolean isHighWillTrial() {
        return ishighwillTrial;
    }

    public boolean isHighwillVip() {
        return ishighwillVip;
    }

    public boolean isHot() {
        return bIsHot;
    }

    public boolean isInterviewLesson() {
        return bIsInterviewLesson;
    }

    public boolean isIsenalblepreview() {
        return isenalblepreview;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public boolean isTriple() {
        return bIsTriple;
    }

    public boolean isWeekly() {
        return bIsWeekly;
    }

    public boolean isbOnlyOfficial() {
        return bOnlyOfficial;
    }

    public boolean occupied() {
        // An occupy id of 0 means the slot is free; any other value, including a negative one,
        // means it is occupied.
        return mOccupyId != 0;
    }

    public long occupyId() {
        return mOccupyId;
    }

    /**
     * Overwrites every parsed field on this instance and returns it. Absent keys fall back to the
     * opt* defaults of 0, false or an empty string. Attached objects such as the purchase, course
     * and tags are not touched. A null argument throws NullPointerException on the first line.
     */
    public Schedule parse(JSONObject jsonObject) {
        mUid = jsonObject.optLong("uid");
        mOccupyId = jsonObject.optLong("occupy");
        mStamp = jsonObject.optLong("stamp");
        mOpen = jsonObject.optBoolean("open");
        mCourseId = jsonObject.optLong("kid");
        mClassId = jsonObject.optLong("classid");
        mLessonId = jsonObject.optLong("lessonid");
        // The questions array is flattened into numbered text; see buildTips.
        mTip = buildTips(jsonObject.optJSONArray("questions"));
        bIsHighLight = jsonObject.optBoolean("ishighlight");
        bIsFirstLesson = jsonObject.optBoolean("isfirstlesson");
        bOnlyOfficial = jsonObject.optBoolean("onlyofficial");
        bIsWeekly = jsonObject.optBoolean("isweekly");
        bIsHot = jsonObject.optBoolean("ishot");
        bIsDouble = jsonObject.optBoolean("isdouble");
        bIsTriple = jsonObject.optBoolean("istriple");
        bIsInterviewLesson = jsonObject.optBoolean("isreview");
        bIsAutoAppointment = jsonObject.optBoolean("ispreset");
        // A missing rtype reads as 0, and both that and any unknown code map to kOrdinary.
        mReserveType = ReserveType.fromValue(jsonObject.optInt("rtype"));
        mTprVideo = jsonObject.optString("guidevideo");
        prepareurl = jsonObject.optString("prepareurl");
        havefixedcost = jsonObject.optBoolean("havefixedcost");
        previewurl = jsonObject.optString("previewurl");
        isenalblepreview = jsonObject.optBoolean("isenalblepreview");
        ishighwillTrial = jsonObject.optBoolean("ishighwill");
        // Only exclusivedispatchtype 100 sets the double-bonus flag; any other value, including an
        // absent key (0), clears it.
        isDoubleBonus = jsonObject.optInt("exclusivedispatchtype") == 100;
        ishighwillVip = jsonObject.optBoolean("ishighwilltag");
        mLeftCourse = jsonObject.optInt("courseleft", 0);
        mStudentName = jsonObject.optString("stu_name");
        mGradeText =jsonObject.optString("gradekidtitle");
        profileUrl =jsonObject.optString("profile_url");
        commLanguage=jsonObject.optString("language");
        saleName=jsonObject.optString("sale_name");
        //月度课程任务完成
        monthCourseCount=jsonObject.optInt("month_coursecut");
        monthCourseGoal=jsonObject.optInt("month_coursetotal");
        monthCourseAppoint=jsonObject.optInt("month_coursereserve");

        return this;
    }

    public String reserveTime() {
        return TimeUtils.getTimeStr(mStamp * 1000L, "HH:mm");
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setCourseClass(CourseClass courseClass) {
        this.courseClass = courseClass;
    }

    public void setHavefixedcost(boolean havefixedcost) {
        this.havefixedcost = havefixedcost;
    }

    public void setIsenalblepreview(boolean isenalblepreview) {
        this.isenalblepreview = isenalblepreview;
    }

    public void setOccupyId(long id) {
        mOccupyId = id;
    }

    public void setOfficialLesson(OfficialLesson officialLesson) {
        mOfficialLesson = officialLesson;
    }

    public void setPrepareurl(String prepareurl) {
        this.prepareurl = prepareurl;
    }

    public void setPreviewurl(String previewurl) {
        this.previewurl = previewurl;
    }

    public void setProfile(ServicerProfile profile) {
        memberInfo = profile;
    }

    public void setPurchase(CoursePurchase purchase) {
        mPurchase = purchase;
    }

    public void setReserveType(ReserveType reserveType) {
        mReserveType = reserveType;
    }

    public void setStamp(long stamp) {
        mStamp = stamp;
    }

    public void setTags(ObservableArrayList<String> tags) {
        this.tags = tags;
    }

    public void setThenexttitle(String thenexttitle) {
        this.thenexttitle = thenexttitle;
    }

    public void setUid(long uid) {
        // The uid is set only once. A nonzero uid from parse or from an earlier call is kept, so
        // later calls are ignored.
        if (0 == mUid) {
            mUid = uid;
        }
    }

    public int weekDay() {
        // mStamp is a long, so multiplying it by the int 1000 is done in long arithmetic.
        return TimeUtils.weekDay(mStamp * 1000);
    }

    /**
     * Read from the open key in parse and exposed through isOpen.
     */
    private boolean mOpen;


    private static final String N = "\n";

    /**
     * Builds one line per question in the form "index.qname:answer", numbered from 1 by array
     * position. For example, [{qname:"Age",answer:"5"}] gives "1.Age:5\n". An entry that is not an
     * object is logged and skipped, but it still uses up its number, so the next line is numbered
     * i + 2.
     */
    public String buildTips(JSONArray jsonArray) {
        if (null == jsonArray) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String txt = jsonArray.getJSONObject(i).optString("answer", "");
                // An answer of 101 characters or more gets an extra newline before its entry; an
                // answer of exactly 100 does not.
                if (txt.length() > 100) {
                    sb.append(N);
                }
                sb.append(i + 1).append(".")
                        .append(jsonArray.getJSONObject(i).optString("qname", ""))
                        .append(":")
                        .append(txt)
                        .append(N);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }
}

/*
 * Holds one course purchase record. parse fills it from a server JSON object, and toJson writes
 * part of it back. Raw values are stored as they arrive, and the getters convert them: price and
 * consumption are divided by 100, duration and remaining amounts by 60, and expiry times are
 * multiplied by 1000. The sub-kids array is kept twice, as a transient JSONArray and as its string
 * form, so getSubKids can rebuild the array after Java serialization. Course, class, member info
 * and teacher status are not read by parse; they are attached afterwards through setters.
 */
package com.obvalia.course.base;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.profile.profile.ServicerStatus;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoursePurchase implements Serializable {

    /**
     * Maps the integer read from "finflag" to a named state.
     */
    public enum Flag {
        kUnclosed(0),
        kClosed(1),
        kRefunded(2),
        kExpired(3);

        /**
         * Scans the constants in order and falls back to kUnclosed for any unmatched integer, so 7
         * gives kUnclosed.
         */
        public static Flag fromValue(int value) {
            for (Flag flag : Flag.values()) {
                if (flag.value == value) {
                    return flag;
                }
            }

            return kUnclosed;
        }

        Flag(int iFlag) {
            value = iFlag;
        }

        int value;
    }

    /**
     * Keys shared by parse and toJson. parse reads several other keys as inline literals,
     * including "stype", which toJson writes through STYPE.
     */
    private static final String SID = "sid";
    private static final String UID = "uid";
    private static final String BUYER = "buyer";
    private static final String KID = "kid";
    private static final String DURATION = "duration";
    private static final String PRICE = "price";
    private static final String LEFT = "left";
    private static final String CON_SUM = "consum";
    private static final String CT = "ct";
    private static final String CLID = "clid";
    private static final String JUMPROUTE = "jumproute";
    private static final String STYPE = "stype";

    private long mId;
    private long mSeller;
    private long mBuyer;
    private int mDuration;
    private long mCourseId;
    private int mSectionCount;
    private int mPrice;
    private int mFlag;
    private int mLeft;
    private int mConsume;
    private int mCreateTime;
    private long mFinishTime;
    private int mStatus;
    private long mClassId;
    /**
     * Read from "courseexpirets". 0 makes getExpireTime fall back to mExpireTime, and -1 makes it
     * return 0.
     */
    private long mOffcialNewExpireTime;

    private Course mCourse;
    private MemberInfo memberInfo;
    private long mExpireTime;
    private long levelId;

    public int getLeftWorthLessSections() {
        return mLeftWorthLessSections;
    }

    private int mLeftWorthLessSections;

    private int k12Grade;

    private int mLeftSectionCount;

    private CourseClass mCourseClass;

    private String jumproute;

    private CourseType courseType;

    /**
     * Skipped by Java serialization. mSubKidsJson keeps the text so getSubKids can rebuild the
     * array lazily after deserialization.
     */
    private transient JSONArray subKids;

    private String mSubKidsJson;

    public int getLeftSectionCount() {
        return mLeftSectionCount;
    }

    public String getJumproute() {
        return jumproute;
    }

    public void setJumproute(String jumproute) {
        this.jumproute = jumproute;
    }

    private int sellType;

    public int getSellType() {
        return sellType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public long getLevelId() {
        return levelId;
    }

    /**
     * True only when a course is attached, that course has at least one level, no level is chosen
     * yet (id 0) and the sell type is not 1. The attached course's getLevels() is used directly,
     * so it must not return null.
     */
    public boolean needSelectLevel() {
        return getCourse() != null && getCourse().getLevels().size() != 0
                && getLevelId() == 0
                && sellType != 1;
    }

    public long getFinishTime() {
        return mFinishTime;
    }

    public CourseType courseType() {
        return courseType;
    }

    public void setLevelId(long levelId) {
        this.levelId = levelId;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    private Boolean mFixedForBid;
    private String mFixedForBidAlert;
    public Boolean getFixedForBid() {
        return mFixedForBid;
    }
    public String getFixedForBidAlert() {
        return mFixedForBidAlert;
    }

    public CoursePurchase() {

    }

    /**
     * Sets only the course id and type. isLegal stays false until setSid or parse gives a non-zero
     * id.
     */
    public CoursePurchase(long courseId, CourseType courseType) {
        this.mCourseId = courseId;
        this.courseType = courseType;
    }

    public ServicerStatus getTeacherStatus() {
        return ServicerStatus.statusOf(mStatus);
    }

    public void setTeacherStatus(int status) {
        mStatus = status;
    }

    /**
     * An absent "sid" key parses to 0, so a record without one is never legal.
     */
    public boolean isLegal() {
        return mId != 0;
    }

    public long getBuyer() {
        return mBuyer;
    }

    public long getCourseId() {
        return mCourseId;
    }

    public long getSeller() {
        return mSeller;
    }

    public long getId() {
        return mId;
    }

    /**
     * Integer division truncates, so a stored 1999 returns 19.
     */
    public int getConsume() {
        return mConsume / 100;
    }

    public int getCreateTime() {
        return mCreateTime;
    }

    public int getLeft() {
        return mLeft;
    }

    /**
     * Truncates mLeft in sixtieths: 150 gives 2.
     */
    public int getLeftMinutes() {
        return mLeft / 60;
    }

    public int getPrice() {
        return mPrice / 100;
    }

    public int getDuration() {
        return mDuration / 60;
    }

    /**
     * Mirrors getDuration's units: mDuration 3600 and mLeft 1500 give 2100 / 60 = 35.
     */
    public int completed() {
        return (mDuration - mLeft) / 60;
    }

    /**
     * Subtracts raw units with no lower bound, so mLeft can go negative.
     */
    public void decrease(int used) {
        mLeft -= used;
    }

    public long getClassId() {
        return mClassId;
    }

    /**
     * courseexpirets of 0, which includes a missing key, uses "expire" times 1000. -1 returns 0.
     * Any other value is multiplied by 1000, so 1700 gives 1700000.
     */
    public long getExpireTime() {
        if (mOffcialNewExpireTime == 0) {
            return mExpireTime * 1000;
        } else if (mOffcialNewExpireTime == -1) {
            return 0;
        }

        return mOffcialNewExpireTime * 1000;
    }

    public Flag getFlag() {
        return Flag.fromValue(mFlag);
    }

    /**
     * 获取已完成节数
     * */
    public int getCompletedSectionCount() {
        // Both counts come from parse, and a missing key reads as 0. The result is negative if
        // leftsectioncn exceeds sectioncn.
        return mSectionCount - mLeftSectionCount;
    }

    public int getSectionCount() {
        return mSectionCount;
    }

    public void setSid(long sid) {
        mId = sid;
    }

    public Course getCourse() {
        return mCourse;
    }

    public void setCourse(Course course) {
        mCourse = course;
    }

    public CourseClass getCourseClass() {
        return mCourseClass;
    }

    public void setCourseClass(CourseClass courseClass) {
        mCourseClass = courseClass;
    }

    public int getK12Grade(){
        return k12Grade;
    }

    /**
     * Rebuilds the array from mSubKidsJson only when the cached one is missing. If parsing fails,
     * the error is printed and a fresh empty array is returned, without caching.
     */
    public JSONArray getSubKids() {
        if (subKids == null && mSubKidsJson != null) {
            try {
                // Caches the result so later calls skip parsing.
                subKids = new JSONArray(mSubKidsJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return subKids == null ? new JSONArray() : subKids;
    }

    /**
     * Overwrites every field listed below. Missing keys become 0, false or an empty string,
     * following the opt defaults. Returns this for chaining, or null for null input, leaving the
     * instance unchanged.
     */
    public CoursePurchase parse(JSONObject jsonObject) {
        if (null != jsonObject) {
            mId = jsonObject.optLong(SID);
            mSeller = jsonObject.optLong(UID);
            mBuyer = jsonObject.optLong(BUYER);
            mCourseId = jsonObject.optLong(KID);
            mDuration = jsonObject.optInt(DURATION);
            mPrice = jsonObject.optInt(PRICE);
            mLeft = jsonObject.optInt(LEFT);
            mConsume = jsonObject.optInt(CON_SUM);
            mCreateTime = jsonObject.optInt(CT);
            mFlag = jsonObject.optInt("finflag");
            mFinishTime = jsonObject.optLong("finstamp");
            mExpireTime = jsonObject.optLong("expire");
            this.levelId = jsonObject.optLong(CLID);
            courseType = CourseType.fromValue(jsonObject.optInt("ctype"));
            sellType = jsonObject.optInt("stype");
            mClassId = jsonObject.optLong("classid");
            mSectionCount = jsonObject.optInt("sectioncn");
            mLeftSectionCount = jsonObject.optInt("leftsectioncn");
            mLeftWorthLessSections = jsonObject.optInt("leftworthlesssections");
            mOffcialNewExpireTime = jsonObject.optLong("courseexpirets");
            jumproute = jsonObject.optString("jumproute");

            // optBoolean yields a primitive that is autoboxed, so mFixedForBid is non-null after
            // parse but null before it.
            mFixedForBid = jsonObject.optBoolean("fixedforbid");
            mFixedForBidAlert = jsonObject.optString("fixedforbidalert");
            k12Grade = jsonObject.optInt("k12grade");
            subKids = jsonObject.optJSONArray("subkids");
            // Keeps the text form so the sub kids survive serialization of the transient array.
            mSubKidsJson = subKids == null ? null : subKids.toString();
            return this;
        }
        return null;
    }

    /**
     * Writes only ids, duration, price, left, consumption, create time, level id, sell type and
     * jump route, all in raw stored units. Flag, expiry, section counts and sub kids are dropped,
     * so parsing this output leaves them at zero. On a JSONException, the error is printed and the
     * keys already put are returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(SID, mId);
            json.put(UID, mSeller);
            json.put(BUYER, mBuyer);
            json.put(KID, mCourseId);
            json.put(DURATION, mDuration);
            json.put(PRICE, mPrice);
            json.put(LEFT, mLeft);
            json.put(CON_SUM, mConsume);
            json.put(CT, mCreateTime);
            json.put(CLID, this.levelId);
            json.put(STYPE, this.sellType);
            // org.json drops a key whose value is null, so a null jump route leaves "jumproute"
            // out.
            json.put(JUMPROUTE, this.jumproute);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}

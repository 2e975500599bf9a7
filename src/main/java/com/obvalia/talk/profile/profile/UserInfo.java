/*
 * Extends the shared member record with a student's profile data: counts, follow state, price,
 * check-in, labels, badges, class info and region info. parse first lets the superclass read
 * either a nested user_info object or the top-level object. It then reads the remaining fields
 * from the top level and finally rebuilds the label and badge lists. Getters and formatting
 * helpers read the state parse leaves behind, while a few setters and counter methods let callers
 * adjust follow, price, duration and block state locally afterwards.
 */
package com.obvalia.talk.profile.profile;

import android.content.Context;
import android.text.TextUtils;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.badge.Badge;
import com.obvalia.talk.baseservice.StringResourceIds;
import com.obvalia.talk.profile.checkin.CheckIn;
import com.obvalia.talk.profile.filter.UserLabel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo extends MemberInfo implements Serializable {
    private static final String K_KEY_PRICE_TYPE = "price_type";
    private static final String K_KEY_CHECK_IN = "sign_rtc_info";
    private static final String K_KEY_FOLLOWING = "following";
    private static final String K_KEY_PLACE_HOLDER_ZERO = "0";
    private static final String K_KEY_AUDIO_PLAY_COUNT = "playcn";
    private static final String K_KEY_BADGES = "badges";
    private static final String K_KEY_USER_INFO = "user_info";

    private double mPrice;
    private String mStudentName;
    private int mNoteCount;
    private int mPhotoCount;
    private long mDurationSecs;
    private int mFollowings;
    private CheckIn mCheckIn;
    private boolean mFollowed;
    private boolean mFans;
    private PriceType mPriceType;
    private int mBuyCourseCount;
    private int mAudioPlayCount;
    private UserLabel mLabel;
    private boolean bIsOfficialStudent = false;
    private boolean bNeedRemind;
    private long mNextAppointmentTime = 0;
    private int mUnTalkedDays = 0;
    private int lessonNum;
    /**
     * Holds the region object as JSON text rather than a JSONObject, so it stays within Java
     * serialization; getIpRegionInfo turns it back into an object.
     */
    private String ipRegionInfo;
    private boolean isBlack;
    private int mFollowers;
    private ClassInfo classInfo = null;
    private String adjustLevelUrl = null;

    /**
     * Both lists are cleared and refilled on each parse, so a second parse replaces their contents
     * rather than appending.
     */
    private ArrayList<Badge> mBadges = new ArrayList<>();

    private ArrayList<UserLabel> labels = new ArrayList<>();

    public UserInfo(MemberInfo info) {
        super(info);
    }

    public UserInfo() {
        super();
    }

    /**
     * Skips array entries that are not objects and any Badge whose parse returns null; a missing
     * badges key leaves the list empty.
     */
    private void parseBadges(JSONObject jsonObject) {
        if (mBadges != null) {
            mBadges.clear();
        } else {
            mBadges = new ArrayList<>();
        }

        JSONArray badgesJson = jsonObject.optJSONArray(K_KEY_BADGES);
        if (badgesJson != null) {
            for (int i = 0; i < badgesJson.length(); i++) {
                JSONObject badgeJson = badgesJson.optJSONObject(i);
                if (badgeJson != null) {
                    Badge cur = new Badge().parse(badgeJson);
                    if (cur != null) {
                        mBadges.add(cur);
                    }
                }
            }
        }
    }

    /**
     * Same rebuild as parseBadges, but reads the ulabels array into labels.
     */
    private void parseUserLabels(JSONObject jsonObject) {
        if (labels != null) {
            labels.clear();
        } else {
            labels = new ArrayList<>();
        }

        JSONArray labelsJson = jsonObject.optJSONArray("ulabels");
        if (labelsJson != null) {
            for (int i = 0; i < labelsJson.length(); i++) {
                JSONObject labelJson = labelsJson.optJSONObject(i);
                if (labelJson != null) {
                    UserLabel cur = new UserLabel().parse(labelJson);
                    if (cur != null) {
                        labels.add(cur);
                    }
                }
            }
        }
    }

    /**
     * Adjusts the local count only, with no floor at zero.
     */
    public void decreaseFollowers() {
        this.mFollowers--;
    }

    /**
     * Falls back to the default student sign string resource when the inherited mSign is null or
     * empty.
     */
    @Override
    public String sign(Context context) {
        if (!TextUtils.isEmpty(mSign)) {
            return mSign;
        }
        return context.getResources().getString(StringResourceIds.default_student_sign);
    }

    public boolean followed() {
        return mFollowed;
    }

    public int followers() {
        return mFollowers;
    }

    public void increaseFollowers() {
        this.mFollowers++;
    }

    public int followings() {
        return mFollowings;
    }

    public String getAdjustLevelUrl() {
        return this.adjustLevelUrl;
    }

    public int getAudioPlayCount() {
        return mAudioPlayCount;
    }

    /**
     * Pre-increments, so the stored count and the returned value are both the new total, e.g. 7
     * becomes 8.
     */
    public int getAudioPlayCountPlus() {
        return ++mAudioPlayCount;
    }

    public ArrayList<Badge> getBadges() {
        return this.mBadges;
    }

    public int getBuyCourseCount() {
        return this.mBuyCourseCount;
    }

    public CheckIn getCheckIn() {
        return mCheckIn;
    }

    public ClassInfo getClassInfo() {
        return this.classInfo;
    }

    public int getDurationSecs() {
        return (int)mDurationSecs;
    }

    /**
     * Builds a new JSONObject from the stored text on each call. Returns null when no regionInfo
     * was parsed, or when the text fails to parse after the stack trace is printed.
     */
    public JSONObject getIpRegionInfo() {
        JSONObject object = null;
        if (ipRegionInfo != null) {
            try {
                object = new JSONObject(this.ipRegionInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * Returns "" instead of null when no label was parsed or its name is empty.
     */
    public String getLabelName() {
        return (mLabel == null || TextUtils.isEmpty(mLabel.name())) ? "" : mLabel.name();
    }

    public ArrayList<UserLabel> getLabels() {
        return labels;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public long getNextAppointmentTime() {
        return mNextAppointmentTime;
    }

    public int getNoteCount() {
        return mNoteCount;
    }

    public int getPhotoCount() {
        return this.mPhotoCount;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public int getUnTalkedDays() {
        return mUnTalkedDays;
    }

    /**
     * Scans the labels in order, matching labelKey against each name; the first match wins, and
     * null means none matched.
     */
    public UserLabel getUserLabel(String labelKey) {
        for (UserLabel label : labels) {
            if (label.name().equals(labelKey)) {
                return label;
            }
        }

        return null;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public boolean isFans() {
        return mFans;
    }

    public boolean isOfficialStudent() {
        return bIsOfficialStudent;
    }

    public boolean needRemind() {
        return bNeedRemind;
    }

    /**
     * Shows the photo count plus one, capped: 0 photos gives "1", 98 gives "99", 99 or more gives
     * "99+", and a count of -1 or below gives "0".
     */
    public String photoCountString() {
        int count = this.mPhotoCount + 1;
        if (count <= 0) {
            return K_KEY_PLACE_HOLDER_ZERO;
        }

        if (count > 99) {
            return "99+";
        }

        return "" + count;
    }

    /**
     * Rounds to cents, formats with two decimals in the default locale, then drops one trailing
     * zero. So 12.5 gives "12.50" then "12.5", 12.0 gives "12.0", and 12.34 stays "12.34".
     */
    public String priceNumberStr() {
        float number = (int) Math.round(mPrice * 100) / 100.0f;
        String string = String.format(Locale.getDefault(), "%.2f", number);
        if (string.endsWith("0")) {
            //如果结尾是 “0” 就去掉最后一位。
            return string.substring(0, string.length() - 1);
        }

        return string;
    }

    public PriceType priceType() {
        return mPriceType;
    }

    /**
     * Converts seconds to hours. Below 100 hours it shows one decimal in the default locale, e.g.
     * 5400 s gives "1.5"; from 100 hours up it truncates, e.g. 361800 s gives "100".
     */
    public String serviceHours() {
        float hour = mDurationSecs / 3600f;
        if (hour < 100.0f) {
            return String.format(Locale.getDefault(), "%.1f", hour);
        } else {
            return Integer.toString((int) hour);
        }
    }

    public void setDurationSecs(long durationSecs) {
        this.mDurationSecs = durationSecs;
    }

    public void setFollowed(boolean followed) {
        mFollowed = followed;
    }

    public void setIsBlack(boolean isBlack) {
        this.isBlack = isBlack;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    public void setPriceType(PriceType priceType) {
        mPriceType = priceType;
    }

    /**
     * When user_info is present the superclass reads that nested object, yet every field below
     * still comes from the outer object. Missing keys give 0, false or "" (url, stu_name), and
     * ipRegionInfo is reset to null. Check-in, label and class info are replaced only when their
     * keys are present, so otherwise a repeat parse keeps the earlier values.
     */
    @Override
    public UserInfo parse(JSONObject jsonObject) {
        if (jsonObject.has(K_KEY_USER_INFO)) {
            JSONObject userInfoJson = jsonObject.optJSONObject(K_KEY_USER_INFO);
            super.parse(userInfoJson);
        } else {
            super.parse(jsonObject);
        }
        mPrice = jsonObject.optDouble("price", 0);
        mNoteCount = jsonObject.optInt("notecn");
        mDurationSecs = jsonObject.optLong("duration");
        mFollowings = jsonObject.optInt(K_KEY_FOLLOWING, 0);

        if (jsonObject.has(K_KEY_CHECK_IN)) {
            mCheckIn = new CheckIn().parse(jsonObject.optJSONObject(K_KEY_CHECK_IN));
        }

        mFollowed = jsonObject.optBoolean("isfollowed", false);
        mFollowers = jsonObject.optInt("followers", 0);
        isBlack = jsonObject.optBoolean("isblack", false);
        mFans = jsonObject.optBoolean("isfans", false);
        mPhotoCount = jsonObject.optInt("photocn");
        mBuyCourseCount = jsonObject.optInt("curriculumbuy", 0);
        mAudioPlayCount = jsonObject.optInt(K_KEY_AUDIO_PLAY_COUNT, 0);
        // A missing price_type reaches typeOf as 0.
        mPriceType = PriceType.typeOf(jsonObject.optInt(K_KEY_PRICE_TYPE));

        bIsOfficialStudent = jsonObject.optBoolean("isofficial");
        mNextAppointmentTime = jsonObject.optLong("reserve");
        mUnTalkedDays = jsonObject.optInt("untalkday");
        bNeedRemind = jsonObject.optBoolean("suggest");
        lessonNum = jsonObject.optInt("lesson_num");

        JSONObject ipRegionInfoObject = jsonObject.optJSONObject("regionInfo");
        this.ipRegionInfo = ipRegionInfoObject != null ? ipRegionInfoObject.toString() : null;

        JSONObject labelObject = jsonObject.optJSONObject("label");
        if (labelObject != null) {
            mLabel = new UserLabel().parse(labelObject);
        }

        JSONObject classInfoObject = jsonObject.optJSONObject("classinfo");
        if (classInfoObject != null) {
            classInfo = new ClassInfo().parse(classInfoObject);
        }

        this.adjustLevelUrl = jsonObject.optString("url");
        mStudentName = jsonObject.optString("stu_name");

        // Runs last and clears the old lists first, so the lists reflect only this payload.
        parseUserLabels(jsonObject);
        parseBadges(jsonObject);
        return this;
    }
}

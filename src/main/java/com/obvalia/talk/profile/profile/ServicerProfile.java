/*
 * Extends MemberInfo with a servicer's pricing, status, rating, counters, labels and per-item
 * scores, filled mainly by parse from a server JSON object. parse passes the nested "user_info"
 * object, or the whole object when absent, to MemberInfo.parse, then reads its own keys and
 * rebuilds the label and score lists. The other constructors and setUserViews fill only a subset
 * of fields from other profile types. Several getters format values for display: prices drop one
 * trailing zero, hours show one decimal under 100, and photo counts cap at "99+".
 */
package com.obvalia.talk.profile.profile;

import android.text.TextUtils;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.profile.account.Privilege;
import com.obvalia.talk.profile.account.ServerAccountProfile;
import com.obvalia.talk.profile.filter.UserLabel;
import com.obvalia.talk.profile.rating.ScoreTeacher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称：服务者信息
 */

public class ServicerProfile extends MemberInfo implements Serializable {
    /**
     * Used both as the suffix trimmed from formatted prices and as the text shown for a
     * non-positive photo count.
     */
    private final static String ZERO = "0";
    private final static String FLOAT_TWO = "%.2f";

    /**
     * Raw status code. status() maps it through ServicerStatus.statusOf, so any unknown code reads
     * as kOnline.
     */
    protected int mStatus;
    protected double mPrice;
    private double mAssignPrice;                // 指定需求价格
    private PriceType mPriceType;               // 指定价格类型
    private long mDurationSecs;                 // 服务时间
    private float mScore;                       // 评分
    private int mRankingCount;                  // 评分次数
    private int mPrivilege;
    private int mPhotoCount;
    private int mPodcastCount;
    private int mLiveCastCount;
    private int mCourseNumber;                  // 课时数
    private int mTalkedStudentCount = 0;
    private boolean mOnTrail = false;
    private boolean bIsOfficial;
    /**
     * Only the value 1 counts as favourited in favourite(); every other value reads as false.
     */
    private int mFavourite;
    private boolean mFollowed;
    private int mFollowers;
    private boolean mFans;
    private int mAudioPlayCount;
    private long mStartTeachTime;
    private String mColorBar;
    private String mOperationDescription;
    private String mUserDescrition;
    private boolean isBlack;
    private int teacherRegion;
    private String teachingAge; // 教龄
    /**
     * Stored as text rather than as a JSONObject, which is not Serializable. getIpRegionInfo
     * builds a new object from it on each call.
     */
    private String ipRegionInfo;
    private String teacertificationtype; // 教师认证
    private String mfullName;

    private UserLabel mLabel;
    private ArrayList<UserLabel> labels = new ArrayList<>();  // 标签

    private ArrayList<ScoreTeacher> scores = new ArrayList<>();

    public ServicerProfile() {
        super();
    }

    public ServicerProfile(MemberInfo acr) {
        super(acr);
    }

    /**
     * Copies only the ranking count, price and status from the account profile, on top of the
     * MemberInfo fields. status must be non-null.
     */
    public ServicerProfile(ServerAccountProfile acr, ServicerStatus status) {
        super(acr);
        mRankingCount = acr.rankingCount();
        mPrice = acr.priceNumber();
        mStatus = status.value();
    }

    /**
     * Clears and refills labels from the "ulabels" array, skipping non-object entries. A missing
     * array leaves the list empty.
     */
    private void parseUserLabels(JSONObject json) {
        if (labels != null) {
            labels.clear();
        } else {
            labels = new ArrayList<>();
        }

        JSONArray itemList = json.optJSONArray("ulabels");
        if (itemList != null) {
            for (int i = 0; i < itemList.length(); i++) {
                JSONObject item = itemList.optJSONObject(i);
                if (item != null) {
                    UserLabel label = new UserLabel().parse(item);
                    if (label != null) {
                        labels.add(label);
                    }
                }
            }
        }
    }


    /**
     * Null json leaves the current scores untouched. Otherwise the list is cleared and refilled
     * from "sepscores", skipping non-object entries.
     */
    public void parseScores(JSONObject json) {
        if (json != null) {
            JSONArray itemList = json.optJSONArray("sepscores");
            if (scores != null) {
                scores.clear();
            } else {
                scores = new ArrayList<>();
            }
            if (itemList != null) {
                for (int i = 0; i < itemList.length(); i++) {
                    JSONObject item = itemList.optJSONObject(i);
                    if (item != null) {
                        ScoreTeacher scoreTeacher = new ScoreTeacher().parse(item);
                        if (scoreTeacher != null) {
                            scores.add(scoreTeacher);
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats to two decimals in the default locale, then drops a single trailing zero. For
     * example, 12.5 gives "12.5", 12 gives "12.0", and 12.35 stays "12.35".
     */
    public String assignPriceStr() {
        String price = String.format(Locale.getDefault(), FLOAT_TWO, mAssignPrice);
        if (price.endsWith(ZERO)) {
            price = price.substring(0, price.length() - 1);
        }

        return price;
    }

    public String colorBar() {
        return mColorBar;
    }

    public int courseNumber() {
        return mCourseNumber;
    }

    /**
     * There is no lower bound, so calling this with 0 followers gives -1.
     */
    public void decreaseFollowers() {
        --mFollowers;
    }

    public boolean favourite() {
        return 1 == mFavourite;
    }

    public boolean followed() {
        return mFollowed;
    }

    public int followers() {
        return mFollowers;
    }

    public int getAudioPlayCount() {
        return mAudioPlayCount;
    }

    /**
     * Changes state: it increments the stored play count and returns the new value, so 4 becomes
     * 5.
     */
    public int getAudioPlayCountPlus() {
        return ++mAudioPlayCount;
    }

    public long getDurationSecs() {
        return mDurationSecs;
    }

    /**
     * Returns null when no region info was parsed, or when the stored text fails to parse; the
     * failure is only printed.
     */
    public JSONObject getIpRegionInfo() {
        if (null != ipRegionInfo) {
            try {
                return new JSONObject(ipRegionInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;

    }

    /** The teacher's full name ("fullname"), shown under the nickname when not blank. */
    public String getMfullName() {
        return mfullName;
    }

    /**
     * Falls back to "" when no label object is set or its name is empty.
     */
    public String getLabelName() {
        if (mLabel != null && !TextUtils.isEmpty(mLabel.name())) {
            return mLabel.name();
        }

        return "";
    }

    public ArrayList<UserLabel> getLabels() {
        return labels;
    }

    public int getLiveCastCount() {
        return mLiveCastCount;
    }

    public String getOperationDescription() {
        return mOperationDescription;
    }

    public int getPhotoCount() {
        return mPhotoCount;
    }

    public float getScore() {
        // Rounds to two decimals. For example, 4.567 times 100 is 456.7, which rounds to 457 and
        // is divided back to 4.57.
        return (float) Math.round(mScore * 100) / 100;
    }

    public ArrayList<ScoreTeacher> getScores() {
        return scores;
    }

    public long getStartTeachTime() {
        return mStartTeachTime;
    }

    public String getTeacertificationtype() {
        return teacertificationtype;
    }

    public String getTeacherAge() {
        return teachingAge;
    }

    public int getTeacherRegion() {
        // Only 0 and 1 are passed through. Any other stored region, such as 2, reads as 0.
        if (0 == teacherRegion || 1 == teacherRegion) {
            return teacherRegion;
        }

        return 0;
    }

    public String getTeachingAge() {
        return teachingAge;
    }

    public String getUserDescrition() {
        return mUserDescrition;
    }

    /**
     * Matches by name(), not label(), and returns the first matching label or null.
     */
    public UserLabel getUserLabel(String labelName){
        for (UserLabel label : labels) {
            if (label.name().equals(labelName)) {
                return label;
            }
        }
        return null;
    }

    public void increaseFollowers() {
        ++mFollowers;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public boolean isFans() {
        return mFans;
    }

    public boolean isOfficial() {
        return bIsOfficial;
    }

    public boolean isOnTrail() {
        return mOnTrail;
    }

    @Override
    public ServicerProfile parse(JSONObject json) {
        // When "user_info" is present, the MemberInfo fields come from that nested object, while
        // all the fields below are still read from the top level.
        if (json.has("user_info")) {
            super.parse(json.optJSONObject("user_info"));
        } else {
            super.parse(json);
        }
        mStatus = json.optInt("status");
        mPrice = json.optDouble("price", 0);
        mAssignPrice = json.optDouble("assign_price", 0);
        // A missing "price_type" reads as 0, which typeOf maps to kAssignPrice.
        mPriceType = PriceType.typeOf(json.optInt("price_type"));
        mDurationSecs = json.optLong("duration");
        mScore = (float) json.optDouble("score", 0);
        mRankingCount = json.optInt("count");
        mPrivilege = json.optInt("privilege2");
        mPhotoCount = json.optInt("photocn");
        mPodcastCount = json.optInt("livecn");
        mAudioPlayCount = json.optInt("playcn", 0);
        mCourseNumber = json.optInt("curriculumcn");
        mLiveCastCount = json.optInt("livecastcn", 0);
        mTalkedStudentCount = json.optInt("talked_std_cnt");
        mStartTeachTime = json.optLong("startteachtime2", 0);
        mOnTrail = json.optBoolean("ontrail");
        mFavourite = json.optInt("favorite");
        mFollowed = json.optBoolean("isfollowed", false);
        mFollowers = json.optInt("followers", 0);
        mFans = json.optBoolean("isfans", false);
        isBlack = json.optBoolean("isblack", false);
        bIsOfficial = json.optBoolean("isofficial", false);
        mOperationDescription = json.optString("opdesc");
        mUserDescrition = json.optString("userdesc");
        teacherRegion = json.optInt("teacherregion");
        teachingAge = json.optString("teachingage");
        mfullName = json.optString("fullname");

        // Region info is reset to null when absent. The label below, by contrast, is replaced only
        // when present, so a reparse keeps an earlier label.
        JSONObject ipRegionInfo = json.optJSONObject("regionInfo");
        if (null != ipRegionInfo) {
            this.ipRegionInfo = ipRegionInfo.toString();
        } else {
            this.ipRegionInfo = null;
        }

        JSONObject label = json.optJSONObject("label");
        if (label != null) {
            mLabel = new UserLabel().parse(label);
        }
        parseUserLabels(json);
        parseScores(json);
        return this;
    }

    public int podcastCount() {
        return mPodcastCount;
    }

    public double priceNumber() {
        return mPrice;
    }

    public String priceNumberStr() {
        String price = String.format(Locale.getDefault(), FLOAT_TWO, mPrice);
        if (price.endsWith(ZERO)) {
            price = price.substring(0, price.length() - 1);
        }

        return price;
    }

    public PriceType priceType() {
        return mPriceType;
    }

    /**
     * Shows the photo count plus one, capped. For example, 0 photos gives "1", 99 gives "99+", and
     * -5 gives "0".
     */
    public String photoCountString() {
        String countString = "";
        int retPhotoCount = mPhotoCount;
        retPhotoCount++;

        if (retPhotoCount <= 0) {
            countString = ZERO;
        } else if (retPhotoCount > 99) {
            countString = "99+";
        } else {
            countString = "" + retPhotoCount;
        }

        return countString;
    }

    public Privilege privilege() {
        // Converts the raw "privilege2" code through Privilege.privilegeOf on every call.
        return Privilege.privilegeOf(mPrivilege);
    }

    public int rankingCount() {
        return mRankingCount;
    }

    /**
     * Converts seconds to hours. For example, 5400 s gives "1.5", while 360000 s is 100 hours and
     * is shown as the truncated integer "100".
     */
    public String serviceHours() {
        float hours = mDurationSecs / (float) (60 * 60);
        if (hours < 100.0f) {
            return String.format(Locale.getDefault(), "%.1f", hours);
        }

        return Integer.toString((int) hours);
    }

    public void setColorBar(String colorBar) {
        this.mColorBar = colorBar;
    }

    public void setCourseNumber(int courseNumber) {
        mCourseNumber = courseNumber;
    }

    public void setDurationSecs(long durationSecs) {
        mDurationSecs = durationSecs;
    }

    public void setFavourite(int favourite) {
        mFavourite = favourite;
    }

    public void setIsBlack(boolean black) {
        isBlack = black;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    public final void setScore(float score) {
        mScore = score;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTeacertificationtype(String teacertificationtype) {
        this.teacertificationtype = teacertificationtype;
    }

    public void setTeachingAge(String teachingAge) {
        this.teachingAge = teachingAge;
    }

    /**
     * Null views are ignored. Otherwise status, duration and label are all overwritten from the
     * views.
     */
    public void setUserViews(UserHatInfo views) {
        if (null != views) {
            mStatus = views.status();
            mDurationSecs = views.duration();
            mLabel = views.getLabel();
        }
    }

    public ServicerStatus status() {
        return ServicerStatus.statusOf(mStatus);
    }

    public int talkedStudentCount() {
        return mTalkedStudentCount;
    }
}

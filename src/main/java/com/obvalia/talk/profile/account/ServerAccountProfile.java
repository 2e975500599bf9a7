/*
 * Keeps one process-wide copy of the signed-in account's profile, filled from the
 * "/profile/teacher/me/v2" response and mirrored in preferences. On first use the constructor
 * parses the last cached JSON, so getters return values before any network call, and then
 * subscribes to account member-info changes. update() fetches, parses, caches the raw JSON,
 * notifies profile listeners and posts a privilege event on the EventBus. reload() first zeroes
 * many fields and drops the cache. Getters read fields written by parse, clear and
 * updateVideoMode, and every notification path shares one copy-on-write listener set.
 */
package com.obvalia.talk.profile.account;

import android.text.TextUtils;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.account.AccountBase;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.profile.rating.ScoreTeacher;
import com.velraria.utils.EventMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerAccountProfile extends MemberInfo implements AccountProfileSource, Serializable, AccountBase.MemberInfoUpdateListener {
    private static volatile ServerAccountProfile instance;

    /**
     * Replaced only when a response carries a non-empty "titlepictures" array; otherwise the
     * previous entries stay.
     */
    private final ArrayList<InnerPhoto> mTitlePictures;
    private final ArrayList<InnerPhoto> mCountryPictures;

    private double mBalance;
    protected double mPrice;
    private double mTrailPrice;
    private double mRanking;
    /**
     * Seconds on calls, read from "duration"; serviceHours converts it to hours.
     */
    private long mDurationSecs;
    private int mRankingCount;
    private int mFollowings;
    private int mFollowers;
    private int mCourseNum;
    /**
     * Raw privilege code from "privilege2"; getPrivilege maps it through Privilege.privilegeOf on
     * every call.
     */
    private int mPrivilege;
    private int mTalkedStudentCount;
    private boolean mDefaultOpenVideo;
    private JSONObject ipRegionInfo;

    private UserTitle mUserTitle;

    private int mRecordCount;
    private int mPhotoCount;
    private int mPodcastCount;
    private int mAppointments;
    private int mDirectBroadcastingCount;
    private int mExternalOrderCount;

    private int mIdentityType;
    private int mUnTreatedOrderCount;
    private boolean mIsOpenReserve;
    private boolean mCanLive;
    private boolean mCanSeriesLive;
    private boolean mCanSeeTarget;
    private boolean mCanSeeExternalOrder;
    private boolean mShowPreview;
    private boolean mShowPictureBook;
    private boolean mShowPictureBookI18n;
    private PronounceTestState mPronounceTestState;

    private int mFollowingTeachers;
    private int mFollowingStudents;
    private int mCreatedGroupCount;
    private int mEvaluationCount;
    private AutoReplyRadio mAutoReplyRadio;
    private long mLatestTeacherSchoolTime;
    private long mStartTeachTime;
    private boolean showTprEnterence;
    private boolean showRecordTask;
    private boolean showTaskCenterEnterence;

    private boolean bIsOfficial;
    private int teacherRegion;
    private String mTipstitle;
    private String mTipsaltertitle;
    private String mTipsaltercontent;
    private boolean mIsprobation;
    private boolean mDenytrail;

    private static final String K_KEY_USER_INFO = "user_info";
    private static final String K_KEY_FOLLOWING = "following";
    private static final String K_KEY_DURATION = "duration";
    private static final String K_KEY_LIVE_CAST_COUNT = "livecastcn";
    private static final String K_KEY_RESERVES = "reservedcn";
    private static final String K_KEY_IS_OPEN_RESERVE = "isopenreserve";
    private static final String K_KEY_PHOTO_COUNT = "photocn";
    private static final String K_KEY_PODCAST_COUNT = "livecn";
    private static final String K_KEY_FOLLOWING_TEA = "followingtea";
    private static final String K_KEY_FOLLOWING_STU = "followingstu";
    private static final String K_OBJECT_KEY_DEFAULT_OPEN_VIDEO = "openvideo";
    /**
     * ZERO and FLOAT_SUFFIX drive price formatting: format to two decimals, then drop one trailing
     * zero.
     */
    private static final String ZERO = "0";
    private static final String FLOAT_SUFFIX = "%.2f";

    private final ArrayList<ScoreTeacher> scores;

    /**
     * A copy-on-write set keeps one entry when the same listener is added twice. Iteration runs on
     * a snapshot, so a listener may unregister itself inside onProfileUpdate.
     */
    private final CopyOnWriteArraySet<OnProfileUpdateListener> mOnProfileUpdateListeners;

    /**
     * Field order matters here. The lists and the listener set must exist before loadCache,
     * because parse clears scores, fills the picture lists and calls notifyProfileUpdate through
     * parseUserTitle. At that point the set is empty, so parsing cached data notifies no one.
     */
    private ServerAccountProfile() {
        mTitlePictures = new ArrayList<>();
        mCountryPictures = new ArrayList<>();
        mIdentityType = 0;
        scores = new ArrayList<>();
        mCourseNum = 0;
        mTalkedStudentCount = 0;
        mDefaultOpenVideo = false;
        mOnProfileUpdateListeners = new CopyOnWriteArraySet<>();
        mLatestTeacherSchoolTime = 0L;

        loadCache();
        // Registered after the cache is parsed, so member-info changes are forwarded through
        // onMemberInfoUpdate only once the instance holds its cached state.
        AccountManager.INSTANCE.getAccount().registerOnMemberInfoUpdateListener(this);
    }

    /**
     * Double-checked locking. The volatile field lets the unsynchronized first check see a fully
     * built instance. The second check inside the lock stops two threads that both saw null from
     * each constructing one.
     */
    public static ServerAccountProfile getInstance() {
        if (instance == null) {
            synchronized (ServerAccountProfile.class) {
                if (instance == null) {
                    instance = new ServerAccountProfile();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live internal list, not a copy, so holders see changes made by later parses.
     */
    public ArrayList<InnerPhoto> getTitlePictures() {
        return mTitlePictures;
    }

    public ArrayList<InnerPhoto> getCountryPictures() {
        return mCountryPictures;
    }

    /**
     * Resets counters, balance, region, identity and privilege, and deletes the cached JSON.
     * Fields not listed here, such as price, rating, follower counts and display flags, keep their
     * values until the next parse.
     */
    private void clear() {
        mBalance = 0.;
        mCourseNum = 0;
        mPrivilege = Privilege.kAuditDidNotCarried.value();
        mRecordCount = 0;
        mPhotoCount = 0;
        mPodcastCount = 0;
        mDirectBroadcastingCount = 0;
        mExternalOrderCount = 0;
        mFollowingTeachers = 0;
        mFollowingStudents = 0;
        mUnTreatedOrderCount = 0;
        mLatestTeacherSchoolTime = 0L;
        teacherRegion = 0;
        mStartTeachTime = 0;
        mIdentityType = 0;
        ipRegionInfo = null;
        saveCache(null);
    }

    public long inCallDuration() {
        return mDurationSecs;
    }

    public int followers() {
        return mFollowers;
    }

    public int followings() {
        return mFollowings;
    }

    public boolean isVideoMode() {
        return mDefaultOpenVideo;
    }


    @Override
    public int getFollowingTeachers() {
        return mFollowingTeachers;
    }

    public int getFollowingStudents() {
        return mFollowingStudents;
    }

    public int getUnTreatedOrderCount() {
        return mUnTreatedOrderCount;
    }

    public double priceNumber() {
        return mPrice;
    }

    @Override
    public double getBalance() {
        return mBalance;
    }

    public int getCourseNum() {
        return mCourseNum;
    }

    public int getEvaluationCount() {
        return mEvaluationCount;
    }

    public AutoReplyRadio getAutoReplyRadio() {
        return mAutoReplyRadio;
    }

    public long getLatestTeacherSchoolTime() {
        return mLatestTeacherSchoolTime;
    }

    public long getStartTeachTime() {
        return mStartTeachTime;
    }

    public boolean showTpr() {
        return showTprEnterence;
    }

    public boolean showRecordTask() {
        return showRecordTask;
    }

    public boolean showTaskCenterEnterence() {
        return showTaskCenterEnterence;
    }

    public boolean denytrail() {
        return mDenytrail;
    }

    /**
     * Formats to two decimals, then removes one trailing zero: 12.5 formats as "12.50" and returns
     * "12.5", 12.0 gives "12.0", and 12.34 stays "12.34". The default locale picks the decimal
     * separator, so some locales yield "12,5".
     */
    public String priceNumberStr() {
        String price = String.format(Locale.getDefault(), FLOAT_SUFFIX, mPrice);
        if (price.endsWith(ZERO)) {
            price = price.substring(0, price.length() - 1);
        }
        return price;
    }

    public double trailNumber() {
        return mTrailPrice;
    }

    /**
     * Same trimming as priceNumberStr, applied to the trial price.
     */
    public String trailNumberStr() {
        String price = String.format(Locale.getDefault(), FLOAT_SUFFIX, mTrailPrice);
        if (price.endsWith(ZERO)) {
            price = price.substring(0, price.length() - 1);
        }
        return price;
    }

    public double ranking() {
        return mRanking;
    }

    public int rankingCount() {
        return mRankingCount;
    }

    public Privilege getPrivilege() {
        return Privilege.privilegeOf(mPrivilege);
    }

    @Override
    public int talkedStudentCount() {
        return mTalkedStudentCount;
    }

    public int getIdentityType() {
        return mIdentityType;
    }

    public UserTitle getUserTitle() {
        return mUserTitle;
    }

    public ArrayList<ScoreTeacher> getScores() {
        return scores;
    }

    /**
     * Posts to the default EventBus, so subscribers that never registered a profile listener still
     * learn that the privilege may have changed.
     */
    private void notifyPrivilegeUpdate() {
        EventMessage event = new EventMessage(EventType.kServicerPrivilegeUpdate);
        EventBus.getDefault().post(event);
    }

    /**
     * Iterates a snapshot of the set and calls each listener on the calling thread.
     */
    private void notifyProfileUpdate() {
        for (OnProfileUpdateListener listener : mOnProfileUpdateListeners) {
            listener.onProfileUpdate();
        }
    }

    @Override
    public void update() {
        // With no signed-in user (id 0) nothing is requested, so reload then leaves the cleared
        // state in place.
        if (AccountImpl.instance().getUserId() == 0) {
            return;
        }

        HttpRequestBuilder builder = new HttpRequestBuilder(
                "/profile/teacher/me/v2").setListener(task -> {
                    parse(task.m_result._data);
                    saveCache(task.m_result._data);
                    notifyProfileUpdate();
                    notifyPrivilegeUpdate();
        });
        builder.build();
    }

    public PronounceTestState pronounceTestState() {
        return mPronounceTestState;
    }

    public int photoCount() {
        return mPhotoCount;
    }

    public boolean recordPictureBookInternal() {
        return mShowPictureBookI18n;
    }

    /**
     * Account fields go through the superclass, read from the nested "user_info" object when that
     * key exists and from the top level otherwise. Every other field is read from the top level.
     * Missing keys fall back to 0, false or an empty string, except privilege, which falls back to
     * kAuditDidNotPass. A null argument leaves every field untouched.
     */
    @Override
    public ServerAccountProfile parse(JSONObject json) {
        if (json == null) {
            return this;
        }
        if (json.has(K_KEY_USER_INFO)) {
            super.parse(json.optJSONObject(K_KEY_USER_INFO));
        } else {
            super.parse(json);
        }
        mPrice = json.optDouble("price", 0.0);
        mTrailPrice = json.optDouble("trail_price", 0.0);
        mDurationSecs = json.optLong(K_KEY_DURATION);
        mRanking = json.optDouble("score", 0.0);
        mRankingCount = json.optInt("count");
        mFollowings = json.optInt(K_KEY_FOLLOWING, 0);
        mBalance = json.optDouble("balance", 0.0);
        mCourseNum = json.optInt("curriculumcn", 0);
        mPrivilege = json.optInt("privilege2", Privilege.kAuditDidNotPass.value());
        mTalkedStudentCount = json.optInt("talked_std_cnt_v2");
        mRecordCount = json.optInt("order_cnt");
        mPhotoCount = json.optInt(K_KEY_PHOTO_COUNT);
        mPodcastCount = json.optInt(K_KEY_PODCAST_COUNT);
        mAppointments = json.optInt(K_KEY_RESERVES, 0);
        mIsOpenReserve = json.optBoolean(K_KEY_IS_OPEN_RESERVE, false);
        mDirectBroadcastingCount = json.optInt(K_KEY_LIVE_CAST_COUNT);
        mCanLive = json.optBoolean("canlive");
        mCanSeriesLive = json.optBoolean("canlessonlive");
        mCanSeeTarget = json.optBoolean("showtarget");
        mExternalOrderCount = json.optInt("showexternalordercn");
        mCanSeeExternalOrder = json.optBoolean("showexternalorder");
        mShowPreview = json.optBoolean("showreview");
        mShowPictureBook = json.optBoolean("showpicturebook");
        mShowPictureBookI18n = json.optBoolean("showpicturebooki18n");
        showRecordTask = json.optBoolean("showrecordingtask");
        mEvaluationCount = json.optInt("evalucn", 0);
        // Read here but applied below. When "setinfo" is absent, the video-mode flag keeps its
        // current value.
        JSONObject settingsObject = json.optJSONObject("setinfo");
        mCreatedGroupCount = json.optInt("groupcn", 0);
        mFollowers = json.optInt("followers", 0);
        bIsOfficial = json.optBoolean("isofficial", false);
        // This call notifies profile listeners partway through parsing, before the fields below it
        // are assigned. update notifies them again after parse returns.
        parseUserTitle(json.optJSONObject("usertitle"));
        mUnTreatedOrderCount = json.optInt("undealcn");
        mPronounceTestState = PronounceTestState.fromValue(json.optInt("pronounceteststate"));
        mFollowingTeachers = json.optInt(K_KEY_FOLLOWING_TEA);
        mFollowingStudents = json.optInt(K_KEY_FOLLOWING_STU);
        // AutoReplyRadio.parse returns its object even for null input, so mAutoReplyRadio is never
        // null after a parse. mUserTitle, by contrast, becomes null when "usertitle" is missing.
        mAutoReplyRadio = new AutoReplyRadio().parse(json.optJSONObject("autoreply"));
        mLatestTeacherSchoolTime = json.optLong("teaschoolmodify");

        if (settingsObject != null) {
            // The current value is the fallback, so a value set by updateVideoMode survives a
            // response whose setinfo lacks "openvideo".
            mDefaultOpenVideo = settingsObject.optBoolean(K_OBJECT_KEY_DEFAULT_OPEN_VIDEO, mDefaultOpenVideo);
        }

        parseScores(json);
        parseTitlePictures(json.optJSONArray("titlepictures"));
        parseCountryPictures(json.optJSONArray("countrypictures"));
        mIdentityType = json.optInt("idtype", 0);
        teacherRegion = json.optInt("teacherregion");
        mStartTeachTime = json.optLong("startteachtime2", 0L);
        showTprEnterence = json.optBoolean("showtprvideotask", false);
        showTaskCenterEnterence = json.optBoolean("showrecordclasstask", false);
        mIsprobation = json.optBoolean("isprobation", false);
        mTipstitle = json.optString("tipstitle");
        mTipsaltertitle = json.optString("tipsalerttitle");
        mTipsaltercontent = json.optString("tipsalertcontent");
        mDenytrail = json.optBoolean("denytrail");

        // Null when the response has no "regionInfo" object.
        ipRegionInfo = json.optJSONObject("regionInfo");

        return this;
    }
    /**
     * Public, so a caller can replace the title alone. It notifies listeners on every call,
     * including with a null object, which leaves mUserTitle null.
     */
    public void parseUserTitle(JSONObject jsonObject) {
        mUserTitle = new UserTitle().parse(jsonObject);
        notifyProfileUpdate();
    }

    /**
     * Unlike the picture lists, scores are cleared even when "sepscores" is missing, so an absent
     * array empties the list. Non-object entries and entries whose parse returns null are skipped.
     */
    private void parseScores(JSONObject json) {
        JSONArray array = json.optJSONArray("sepscores");
        scores.clear();

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                ScoreTeacher score = new ScoreTeacher().parse(object);
                if (score == null) {
                    continue;
                }
                scores.add(score);
            }
        }
    }

    /**
     * A missing or empty array keeps the previous pictures. If an element is not a JSON object,
     * getJSONObject throws and entries added before it remain, so the list can end up partly
     * refilled.
     */
    private void parseTitlePictures(JSONArray array) {
        if (array == null || array.length() <= 0) {
            return;
        }

        mTitlePictures.clear();

        try {
            for (int i = 0; i < array.length(); i++) {
                mTitlePictures.add(new InnerPhoto().parse(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rules as parseTitlePictures, applied to the country pictures list.
     */
    private void parseCountryPictures(JSONArray array) {
        if (array == null || array.length() <= 0) {
            return;
        }

        mCountryPictures.clear();

        try {
            for (int i = 0; i < array.length(); i++) {
                mCountryPictures.add(new InnerPhoto().parse(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument deletes the stored entry. clear uses this so that a reload does not leave
     * the old response in preferences.
     */
    private void saveCache(JSONObject serverCache) {
        if (serverCache == null) {
            PreferenceUtils.remove("ServicerAccountProfile");
            return;
        }
        PreferenceUtils.putString("ServicerAccountProfile", serverCache.toString());
    }

    /**
     * A missing or unparsable entry is ignored, and fields keep their constructor defaults.
     * Otherwise the cached JSON goes through the same parse as a live response.
     */
    private void loadCache() {
        String cached = PreferenceUtils.getString("ServicerAccountProfile", null);
        if (cached == null) {
            return;
        }
        JSONObject serverCacheAccountProfile;
        try {
            serverCacheAccountProfile = new JSONObject(cached);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        parse(serverCacheAccountProfile);
    }

    @Override
    public int directBroadcastingCount() {
        return mDirectBroadcastingCount;
    }

    @Override
    public int orderCount() {
        return mRecordCount;
    }

    @Override
    public int podcastCount() {
        return mPodcastCount;
    }


    @Override
    public int appointments() {
        return mAppointments;
    }

    public boolean isOpenReserve() {
        return mIsOpenReserve;
    }

    public boolean canSeeExternalOrder() {
        return mCanSeeExternalOrder;
    }

    public int getExternalOrderCount() {
        return mExternalOrderCount;
    }

    public boolean canLive() {
        return mCanLive;
    }

    public boolean canSeeTarget() {
        return mCanSeeTarget;
    }

    public boolean canSeriesLive() {
        return mCanSeriesLive;
    }

    public boolean showPreview() {
        return mShowPreview;
    }

    /**
     * True when either the regular or the international picture-book flag is set.
     */
    public boolean showPictureBook() {
        return mShowPictureBook || mShowPictureBookI18n;
    }


    public boolean isOfficial() {
        return bIsOfficial;
    }

    /**
     * Forwards account member-info changes to profile listeners without refetching the profile.
     */
    @Override
    public void onMemberInfoUpdate() {
        notifyProfileUpdate();
    }

    /**
     * Always 0; no coupon value is read from the response.
     */
    @Override
    public int getCoupon() {
        return 0;
    }

    /**
     * Divides seconds by 3600, then shows one decimal under 100 hours and a truncated whole number
     * otherwise. For example, 5400 s gives "1.5", 359999 s gives 99.99972, which formats as
     * "100.0", and 360000 s gives "100".
     */
    public String serviceHours() {
        float hoursFp = mDurationSecs / 3600.0f;

        String hours;
        if (hoursFp < 100) {
            hours = String.format(Locale.getDefault(), "%.1f", hoursFp);
        } else {
            hours = Integer.toString((int) hoursFp);
        }

        return hours;
    }

    @Override
    public void registerOnProfileUpdateListener(OnProfileUpdateListener listener) {
        mOnProfileUpdateListeners.add(listener);
    }

    @Override
    public void unregisterOnProfileUpdateListener(OnProfileUpdateListener listener) {
        mOnProfileUpdateListeners.remove(listener);
    }

    /**
     * clear drops the cache first, so getters return the zeroed fields until a response arrives.
     */
    @Override
    public void reload() {
        this.clear();
        this.update();
    }

    /**
     * Sets the flag locally before fetching. In parse, the response's setinfo "openvideo" value
     * overwrites it when present.
     */
    public void updateVideoMode(boolean isVideoMode) {
        this.mDefaultOpenVideo = isVideoMode;
        update();
    }

    public String tipstitle() {
        return mTipstitle;
    }

    public String tipsalerttitle() {
        return mTipsaltertitle;
    }

    public String tipsalertcontent() {
        return mTipsaltercontent;
    }

    public boolean isProbation() {
        return mIsprobation;
    }

    public int getCreatedGroupCount() {
        return mCreatedGroupCount;
    }

    /**
     * Only 0 and 1 pass through; any other stored region, such as 2 or -1, is reported as 0.
     */
    public int getTeacherRegion() {
        return teacherRegion == 1 || teacherRegion == 0 ? teacherRegion : 0;
    }

    @Override
    public JSONObject getIpRegionInfo() {
        return ipRegionInfo;
    }

    public static class UserTitle implements Serializable {

        private String mTitle;
        private int mVerify;

        /**
         * Unknown verify codes map to kVerifying through TitleVerifyStatus.fromValue.
         */
        public TitleVerifyStatus getStatus() {
            return TitleVerifyStatus.fromValue(mVerify);
        }

        public String getTitle() {
            return mTitle;
        }

        /**
         * Returns null rather than this for a null object, which is how mUserTitle becomes null.
         */
        public UserTitle parse(JSONObject object) {
            if (object == null) {
                return null;
            }

            mTitle = object.optString("title");
            mVerify = object.optInt("verify");
            return this;
        }

    }

    public static class AutoReplyRadio implements Serializable {

        private String mUrl;
        private int mDurationSeconds;

        public AutoReplyRadio parse(JSONObject object) {
            if (object != null) {
                mDurationSeconds = object.optInt("duration");
                mUrl = object.optString("url");
            }
            return this;
        }

        public int getDurationSeconds() {
            return mDurationSeconds;
        }

        public String getUrl() {
            return mUrl;
        }

        /**
         * True only when a non-empty url was parsed; a missing "url" yields an empty string from
         * optString.
         */
        public boolean hasRadio() {
            return !TextUtils.isEmpty(mUrl);
        }

    }

    /**
     * Used as the payload type of the EventMessage posted by notifyPrivilegeUpdate.
     */
    public enum EventType {
        kServicerPrivilegeUpdate,
    }
}

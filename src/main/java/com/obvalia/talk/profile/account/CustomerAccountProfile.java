/*
 * Holds the signed-in member's profile counters as one process-wide instance, filling them from a
 * per-user preference cache when it is built and from the "/profile/stu/me" response on update().
 * Both sources go through parse(), which accepts either the server shape with a "user_info"
 * wrapper or the flat cached shape. Changes made by clear() or by a finished request go through
 * handleProfileUpdate(), which rewrites the cache first and then calls each registered listener.
 * reload() runs clear() and then update(), so listeners hear the zeroed state before the fresh
 * one.
 */
package com.obvalia.talk.profile.account;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.profile.checkin.CheckIn;
import com.obvalia.talk.profile.filter.UserLabel;
import com.velraria.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerAccountProfile extends MemberInfo
        implements AccountProfileSource {
    private static final String USER_INFO = "user_info";
    private static final String K_KEY_FOLLOWING = "following";
    private static final String K_KEY_RESERVES = "reserving";
    private static final String K_CURRICULUM_BUY_COUNT = "curriculumbuy";
    private static final String K_KEY_LIVE_CAST_COUNT = "livecastcn";
    private static final String K_KEY_PODCAST_COUNT = "livecn";
    private static final String K_KEY_BALANCE = "balance2";
    private static final String K_NOTE_COUNT = "notecn";
    private static final String K_KEY_ORDER_COUNT = "order_cnt";
    private static final String K_KEY_DURATION = "duration";
    private static final String K_KEY_PHOTO_COUNT = "photocn";
    private static final String K_KEY_COUPON = "couponcn";
    private static final String K_KEY_STAR_COUNT = "coincn";
    private static final String K_KEY_LEFT_STAR_COUNT = "leftcoincn";
    private static final String K_UN_FINISHED_LESSON_COUNT = "unfincurricn";
    private static final String K_KEY_REACHED_TARGETS = "targetfincn";
    private static final String K_KEY_AUDIO_PLAY_COUNT = "playcn";
    private static final String K_KEY_FOLLOWING_TEA = "followingtea";
    private static final String K_KEY_FOLLOWING_STU = "followingstu";
    private static final String K_KEY_TEST_LEVEL = "leveleval";
    private static final String K_KEY_CURRENT_ORDER_COUNT = "curriordercn";
    private static final String K_KEY_CURRENT_ORDER_DEAD_LINE = "curriorderexpire";
    private static final String K_KEY_EVAL_BAR_TEXT = "evalbartext";
    private static final String K_KEY_IP_REGION_INFO = "regionInfo";
    private static final String K_KEY_CHECK_IN = "sign_rtc_info";
    /**
     * Volatile so the unlocked first check in instance() sees a fully constructed object once the
     * reference is set.
     */
    private static volatile CustomerAccountProfile mInstance;
    private CheckIn mCheckIn;
    private int mFollowings;
    private int mAppointments;
    /**
     * Raw "balance2" value; getBalance() passes it through FormatUtils.centToYuan instead of
     * returning it directly.
     */
    private long mBalance;
    /**
     * Filled from "order_cnt" and exposed as orderCount(); saveCache() writes it back under the
     * same key.
     */
    private int mRecordCount;
    private int mPhotoCount;
    private long mDurationSeconds;
    private int mCurriculumBuyCount;
    private int mNoteCount;
    private int mUnFinishedLessonCount;
    private int mDirectBroadcastingCount;
    private int mReachedTargets;
    private int mAudioPlayCount;
    private int mPodcastCount;
    private int mStarCount;
    private int mLeftStarCount;
    /**
     * Copy-on-write set: a listener registered twice is stored once, and a listener may register
     * or unregister while handleProfileUpdate() iterates, because the loop walks a snapshot.
     */
    private final CopyOnWriteArraySet<OnProfileUpdateListener> mOnProfileUpdateListeners;
    private int mCoupon;
    private int mFollowingTeachers;
    private int mFollowingStudents;
    private int mTestLevel;
    private int mCurrentOrderCount;
    private long mCurrentOrderDeadLine;
    private String mEvalBarText;
    /**
     * Cleared and refilled in place by parseUserLabels(), so a list obtained from getLabels()
     * changes with later parses.
     */
    private ArrayList<UserLabel> mLabels = new ArrayList<>();
    private JSONObject ipRegionInfo;


    public static CustomerAccountProfile instance() {
        // The first check runs without the lock so later calls stay cheap; the second check inside
        // the lock stops two threads that both saw null from building two instances.
        if (null == mInstance) {
            synchronized (CustomerAccountProfile.class) {
                if (null == mInstance) {
                    mInstance = new CustomerAccountProfile();
                }
            }
        }
        return mInstance;
    }

    private CustomerAccountProfile() {
        super();
        mOnProfileUpdateListeners = new CopyOnWriteArraySet<>();
        // The cache is read only here, under the user id current when instance() first runs;
        // neither a later account switch nor reload() reads it again.
        loadCache();
    }

    /**
     * Zeroes balance, follow, appointment, order, duration, photo, target, play, podcast, teacher
     * and student, test-level and current-order fields, empties the evaluation text and drops the
     * region info; coupon, star, note, curriculum, unfinished-lesson and live-cast counts, labels
     * and check-in keep their values. The reset state is saved and broadcast at once.
     */
    private void clear() {
        this.mBalance = 0;
        this.mFollowings = 0;
        this.mAppointments = 0;
        this.mRecordCount = 0;
        this.mDurationSeconds = 0;
        this.mPhotoCount = 0;
        this.mReachedTargets = 0;
        this.mAudioPlayCount = 0;
        this.mPodcastCount = 0;
        this.mFollowingTeachers = 0;
        this.mFollowingStudents = 0;
        this.mTestLevel = 0;
        this.mCurrentOrderCount = 0;
        this.mCurrentOrderDeadLine = 0;
        mEvalBarText = "";
        this.ipRegionInfo = null;
        handleProfileUpdate();
    }

    private void handleProfileUpdate() {
        // Saving first means the stored copy already matches the fields listeners read when they
        // are called.
        saveCache();
        for (OnProfileUpdateListener listener : mOnProfileUpdateListeners) {
            listener.onProfileUpdate();
        }
    }

    private void loadCache() {
        // The key is the class name plus the current user id, so each account keeps its own entry;
        // with no entry, all fields stay at their defaults.
        String cache = PreferenceUtils.getString("CustomerAccountProfile"
                + AccountManager.INSTANCE.getAccount().getUserId(), null);

        if (null != cache) {
            JSONObject cacheObject = null;
            try {
                cacheObject = new JSONObject(cache);
            } catch (JSONException e) {
                // An unreadable cache is ignored and the profile stays empty until update()
                // succeeds.
                e.printStackTrace();
                return;
            }
            // The cached object has no "user_info" key, so parse() takes base member fields from
            // its top level, matching what saveCache() wrote.
            parse(cacheObject);

            mBalance = cacheObject.optLong(K_KEY_BALANCE);
            if (cacheObject.has(K_KEY_CHECK_IN)) {
                mCheckIn = new CheckIn().parse(cacheObject.optJSONObject(K_KEY_CHECK_IN));
            }
        }
    }

    private void parseUserLabels(JSONObject json) {
        if (null != mLabels) {
            mLabels.clear();
        } else {
            mLabels = new ArrayList<>();
        }
        // Entries that are not objects, or for which UserLabel.parse returns null, are skipped, so
        // the list can be shorter than the array; a missing "ulabels" leaves the list empty.
        JSONArray array = json.optJSONArray("ulabels");
        if (null != array) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (null != object) {
                    UserLabel label = new UserLabel().parse(object);
                    if (null != label) {
                        mLabels.add(label);
                    }
                }
            }
        }
    }

    /**
     * Writes the flat form read back by loadCache(): member fields from toJson() at top level,
     * with no "user_info" wrapper, and the check-in as the object CheckIn.parse reads. A null
     * ipRegionInfo leaves the key out. On a JSONException the
     * partly filled object is still stored.
     */
    private void saveCache() {
        JSONObject json = super.toJson();
        try {
            json.put(K_KEY_BALANCE, mBalance);
            json.put(K_KEY_FOLLOWING, followings());
            json.put(K_KEY_RESERVES, mAppointments);
            json.put(K_KEY_PODCAST_COUNT, mPodcastCount);
            json.put(K_KEY_ORDER_COUNT, orderCount());
            json.put(K_KEY_DURATION, mDurationSeconds);
            json.put(K_KEY_PHOTO_COUNT, mPhotoCount);
            json.put(K_KEY_COUPON, mCoupon);
            json.put(K_CURRICULUM_BUY_COUNT, mCurriculumBuyCount);
            json.put(K_NOTE_COUNT, mNoteCount);
            json.put(K_UN_FINISHED_LESSON_COUNT, mUnFinishedLessonCount);
            json.put(K_KEY_LIVE_CAST_COUNT, mDirectBroadcastingCount);
            json.put(K_KEY_REACHED_TARGETS, mReachedTargets);
            json.put(K_KEY_AUDIO_PLAY_COUNT, mAudioPlayCount);
            json.put(K_KEY_STAR_COUNT, mStarCount);
            json.put(K_KEY_LEFT_STAR_COUNT, mLeftStarCount);
            json.put(K_KEY_FOLLOWING_TEA, mFollowingTeachers);
            json.put(K_KEY_FOLLOWING_STU, mFollowingStudents);
            json.put(K_KEY_TEST_LEVEL, mTestLevel);
            json.put(K_KEY_CURRENT_ORDER_COUNT, mCurrentOrderCount);
            json.put(K_KEY_CURRENT_ORDER_DEAD_LINE, mCurrentOrderDeadLine);
            json.put(K_KEY_EVAL_BAR_TEXT, mEvalBarText);
            json.put(K_KEY_IP_REGION_INFO, ipRegionInfo);
            if (mCheckIn != null) {
                json.put(K_KEY_CHECK_IN, new JSONObject().put("uid", mCheckIn.userId())
                        .put("cn", mCheckIn.checkedInCount()).put("reward", mCheckIn.reward())
                        .put("reward_show", mCheckIn.rewardShow())
                        .put("acccn", mCheckIn.getAddUpCheckInCount()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Written under the same per-user key that loadCache() reads, with the user id taken at
        // save time, so a save after an account switch goes to the new user's entry.
        PreferenceUtils.putString("CustomerAccountProfile"
                + AccountManager.INSTANCE.getAccount().getUserId(), json.toString());
    }

    @Override
    public int appointments() {
        return mAppointments;
    }

    @Override
    public int directBroadcastingCount() {
        return mDirectBroadcastingCount;
    }

    @Override
    public int followers() {
        // Always 0; no follower count is read from the response or the cache.
        return 0;
    }

    @Override
    public int followings() {
        return mFollowings;
    }

    @Override
    public double getBalance() {
        return FormatUtils.centToYuan(mBalance);
    }

    public CheckIn getCheckIn() {
        return mCheckIn;
    }

    @Override
    public int getCoupon() {
        return mCoupon;
    }

    public int getCurrentOrderCount() {
        return mCurrentOrderCount;
    }

    public long getCurrentOrderDeadLine() {
        return mCurrentOrderDeadLine;
    }

    public int getCurriculumBuyCount() {
        return mCurriculumBuyCount;
    }

    public String getEvalBarText() {
        return mEvalBarText;
    }

    @Override
    public int getFollowingStudents() {
        return mFollowingStudents;
    }

    @Override
    public int getFollowingTeachers() {
        return mFollowingTeachers;
    }

    @Override
    public JSONObject getIpRegionInfo() {
        return ipRegionInfo;
    }

    public ArrayList<UserLabel> getLabels() {
        return mLabels;
    }

    public int getLeftStarCount() {
        return mLeftStarCount;
    }

    public int getNoteCount() {
        return mNoteCount;
    }

    public int getStarCount() {
        return mStarCount;
    }

    public int getTestLevel() {
        return mTestLevel;
    }

    public int getUnFinishedLessonCount() {
        return mUnFinishedLessonCount;
    }

    public UserLabel getUserLabel(String name) {
        for (UserLabel label : mLabels) {
            // Linear scan that returns the first label whose name equals the argument, or null
            // when none match.
            if (label.name().equals(name)) {
                return label;
            }
        }
        return null;
    }

    @Override
    public long inCallDuration() {
        // Returns the same stored seconds as practiceDuration(); both come from "duration".
        return mDurationSeconds;
    }

    @Override
    public int orderCount() {
        return mRecordCount;
    }

    @Override
    public int podcastCount() {
        return mPodcastCount;
    }

    public long practiceDuration() {
        return mDurationSeconds;
    }

    public String practiceHours() {
        // Example: 5400 s gives 1.5 and "1.5"; 366000 s gives about 101.67 and "101", truncated
        // with no decimal. The one-decimal form follows the default locale, so its separator may
        // be a comma.
        float hour = mDurationSeconds / 3600.0f;
        String hourStr = "0.0";
        if (hour < 100) {
            hourStr = String.format(Locale.getDefault(), "%.1f", hour);
        } else {
            hourStr = Integer.toString((int) hour);
        }
        return hourStr;
    }

    @Override
    public void registerOnProfileUpdateListener(OnProfileUpdateListener listener) {
        mOnProfileUpdateListeners.add(listener);
    }

    @Override
    public void reload() {
        // clear() saves and notifies, so listeners see zeroed counters before the request is even
        // sent; for a guest account update() does nothing and the zeroed state stays.
        clear();
        update();
    }

    @Override
    public int talkedStudentCount() {
        return 0;
    }

    @Override
    public void unregisterOnProfileUpdateListener(OnProfileUpdateListener listener) {
        mOnProfileUpdateListeners.remove(listener);
    }

    @Override
    public void update() {
        // Guests get no request, and their fields keep whatever the cache or clear() left.
        if (AccountManager.INSTANCE.getAccount().isGuest()) {
            return;
        }

        HttpRequestBuilder requestBuilder = new HttpRequestBuilder("/profile/stu/me");
        // The response body is parsed before the save-and-notify step, so the cache and listeners
        // change only once the request calls back.
        requestBuilder.setListener(httpTask -> {
            parse(httpTask.m_result._data);
            handleProfileUpdate();
        }).build();
    }

    @Override
    public CustomerAccountProfile parse(JSONObject jsonObject) {
        if (null == jsonObject) {
            return this;
        }

        // Server responses wrap base member fields in "user_info", while the cached form keeps
        // them at top level. The counters below are read from the top level in both cases.
        if (jsonObject.has(USER_INFO)) {
            super.parse(jsonObject.optJSONObject(USER_INFO));
        } else {
            super.parse(jsonObject);
        }

        // Every counter is overwritten: a key absent from this object sets it to 0, and a missing
        // "evalbartext" becomes the empty string, so a partial object erases earlier values.
        mBalance = jsonObject.optLong(K_KEY_BALANCE, 0);
        mFollowings = jsonObject.optInt(K_KEY_FOLLOWING, 0);
        mAppointments = jsonObject.optInt(K_KEY_RESERVES, 0);
        mRecordCount = jsonObject.optInt(K_KEY_ORDER_COUNT);
        mPhotoCount = jsonObject.optInt(K_KEY_PHOTO_COUNT);
        mDurationSeconds = jsonObject.optLong(K_KEY_DURATION);
        mCurriculumBuyCount = jsonObject.optInt(K_CURRICULUM_BUY_COUNT);
        mNoteCount = jsonObject.optInt(K_NOTE_COUNT);
        mUnFinishedLessonCount = jsonObject.optInt(K_UN_FINISHED_LESSON_COUNT);
        mDirectBroadcastingCount = jsonObject.optInt(K_KEY_LIVE_CAST_COUNT);
        mReachedTargets = jsonObject.optInt(K_KEY_REACHED_TARGETS, 0);
        mAudioPlayCount = jsonObject.optInt(K_KEY_AUDIO_PLAY_COUNT, 0);
        mPodcastCount = jsonObject.optInt(K_KEY_PODCAST_COUNT);
        mStarCount = jsonObject.optInt(K_KEY_STAR_COUNT, 0);
        mLeftStarCount = jsonObject.optInt(K_KEY_LEFT_STAR_COUNT, 0);
        mCoupon = jsonObject.optInt(K_KEY_COUPON);
        mFollowingTeachers = jsonObject.optInt(K_KEY_FOLLOWING_TEA);
        mFollowingStudents = jsonObject.optInt(K_KEY_FOLLOWING_STU);
        mTestLevel = jsonObject.optInt(K_KEY_TEST_LEVEL);
        mEvalBarText = jsonObject.optString(K_KEY_EVAL_BAR_TEXT);
        mCurrentOrderCount = jsonObject.optInt(K_KEY_CURRENT_ORDER_COUNT);
        mCurrentOrderDeadLine = jsonObject.optLong(K_KEY_CURRENT_ORDER_DEAD_LINE);

        // Null when the key is absent or is not an object, and saveCache() then leaves the key
        // out.
        this.ipRegionInfo = jsonObject.optJSONObject(K_KEY_IP_REGION_INFO);
        parseUserLabels(jsonObject);

        // An absent key clears any earlier check-in, and a present key builds a new CheckIn each
        // time.
        if (jsonObject.has(K_KEY_CHECK_IN)) {
            mCheckIn = new CheckIn().parse(jsonObject.optJSONObject(K_KEY_CHECK_IN));
        } else {
            mCheckIn = null;
        }

        return this;
    }
}
